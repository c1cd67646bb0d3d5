/*
 * Wires the base device holder to its item layout. It finds the background, name, state, network
 * tip, the more, online and cloud frames, and the row of function entries (0 to 4, charge and
 * scene). Each view is stored on the holder, and clicks on each clickable entry go to the matching
 * holder method through a debouncing listener. A missing required view makes construction throw,
 * while a missing optional view leaves its field null. Subclass bindings call this constructor
 * first and this unbind last, so these base fields are cleared after the subclass ones.
 */
package com.bravora.modulemain.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.commonutils.weight.ScrollTextView;
import com.bravora.modulemain.R;

public class DeviceRecyclerAdapterV2$DeviceViewHolder_ViewBinding implements Unbinder {
  /**
   * The constructor sets this and unbind clears it, so null here marks the binding as already
   * released.
   */
  private DeviceRecyclerAdapterV2.DeviceViewHolder target;

  /**
   * Each view field below holds one clickable view so unbind can later remove its listener; three
   * of them (online, function 0 and scene) stay null when their view is absent from the layout.
   */
  private View view7f0b019e;

  private View view7f0b0210;

  private View view7f0b01e6;

  private View view7f0b0146;

  private View view7f0b0149;

  private View view7f0b0148;

  private View view7f0b014a;

  private View view7f0b0145;

  private View view7f0b014d;

  private View view7f0b0147;

  public DeviceRecyclerAdapterV2$DeviceViewHolder_ViewBinding(
      final DeviceRecyclerAdapterV2.DeviceViewHolder target, View source) {
    this.target = target;

    View view;
    // Required lookups like this one throw if the id is missing, so a constructor that returns
    // means every required field is non-null.
    target.itemBgLl = Utils.findRequiredViewAsType(source, R.id.item_bg_ll, "field 'itemBgLl'", LinearLayout.class);
    target.itemDiscripll = Utils.findOptionalViewAsType(source, R.id.item_discrip_ll, "field 'itemDiscripll'", LinearLayout.class);
    target.itemNameTv = Utils.findRequiredViewAsType(source, R.id.item_name_tv, "field 'itemNameTv'", TextView.class);
    // The state label is typed as ScrollTextView, and a view of another class under this id makes
    // the lookup throw rather than assign a wrong type.
    target.itemStateTv = Utils.findRequiredViewAsType(source, R.id.item_state_tv, "field 'itemStateTv'", ScrollTextView.class);
    target.itemNetworkTipIv = Utils.findRequiredViewAsType(source, R.id.item_network_tip_iv, "field 'itemNetworkTipIv'", ImageView.class);
    // The view is fetched once and then used both to fill the field and to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.item_more_fl, "field 'itemMoreFl' and method 'onMoreClicked'");
    target.itemMoreFl = Utils.castView(view, R.id.item_more_fl, "field 'itemMoreFl'", FrameLayout.class);
    view7f0b019e = view;
    // The listener captures the holder passed to the constructor and keeps calling it until unbind
    // removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreClicked(p0);
      }
    });
    target.itemMoreTv = Utils.findRequiredViewAsType(source, R.id.item_more_tv, "field 'itemMoreTv'", TextView.class);
    target.itemMoreiv = Utils.findOptionalViewAsType(source, R.id.item_more_iv, "field 'itemMoreiv'", ImageView.class);
    // This uses a plain findViewById instead of a required lookup because the online frame is
    // optional; when it is missing, no view is stored and no click handler is attached.
    view = source.findViewById(R.id.item_online_fl);
    target.itemOnlineFl = Utils.castView(view, R.id.item_online_fl, "field 'itemOnlineFl'", FrameLayout.class);
    // The view is remembered only when it exists, because unbind uses a null stored field to mean
    // there is no listener to remove.
    if (view != null) {
      view7f0b0210 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onOnlineClicked(p0);
        }
      });
    }
    target.itemOnlineTv = Utils.findOptionalViewAsType(source, R.id.item_online_tv, "field 'itemOnlineTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_cloud_fl, "field 'itemCloudFl' and method 'onCloudClicked'");
    target.itemCloudFl = Utils.castView(view, R.id.item_cloud_fl, "field 'itemCloudFl'", FrameLayout.class);
    view7f0b01e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloudClicked(p0);
      }
    });
    target.itemCloudTv = Utils.findRequiredViewAsType(source, R.id.item_cloud_tv, "field 'itemCloudTv'", TextView.class);
    // Function entry 0 follows the same optional pattern as the online frame, so layouts without
    // it just skip its click handler.
    view = source.findViewById(R.id.item_function_0_ll);
    target.itemFunc0Ll = Utils.castView(view, R.id.item_function_0_ll, "field 'itemFunc0Ll'", LinearLayout.class);
    if (view != null) {
      view7f0b0146 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onFunction0Clicked(p0);
        }
      });
    }
    target.itemFunc0Tv = Utils.findOptionalViewAsType(source, R.id.item_function_0_tv, "field 'itemFunc0Tv'", ScrollTextView.class);
    target.service_iv = Utils.findOptionalViewAsType(source, R.id.service_iv, "field 'service_iv'", ImageView.class);
    // The function 1, charge, 2, 3 and 4 entries are required, so every holder layout must contain
    // all five, although their text and icon children are optional.
    view = Utils.findRequiredView(source, R.id.item_function_1_ll, "method 'onFunction1Clicked'");
    target.itemFunc1Ll = Utils.castView(view, R.id.item_function_1_ll, "field 'itemFunc1Ll'", LinearLayout.class);
    view7f0b0149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFunction1Clicked(p0);
      }
    });
    target.itemFunc1Tv = Utils.findOptionalViewAsType(source, R.id.item_function_1_tv, "field 'itemFunc1Tv'", ScrollTextView.class);
    target.share_iv = Utils.findOptionalViewAsType(source, R.id.share_iv, "field 'share_iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.item_function_charge_ll, "method 'onFunctionChargeClicked'");
    target.itemFuncChargeLl = Utils.castView(view, R.id.item_function_charge_ll, "field 'itemFuncChargeLl'", LinearLayout.class);
    view7f0b0148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFunctionChargeClicked(p0);
      }
    });
    target.itemFuncChargeTv = Utils.findOptionalViewAsType(source, R.id.item_function_charge_tv, "field 'itemFuncChargeTv'", ScrollTextView.class);
    target.charge_iv = Utils.findOptionalViewAsType(source, R.id.charge_iv, "field 'charge_iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.item_function_2_ll, "method 'onFunction2Clicked'");
    target.itemFunc2Ll = Utils.castView(view, R.id.item_function_2_ll, "field 'itemFunc2Ll'", LinearLayout.class);
    view7f0b014a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFunction2Clicked(p0);
      }
    });
    target.itemFunc2Tv = Utils.findOptionalViewAsType(source, R.id.item_function_2_tv, "field 'itemFunc2Tv'", ScrollTextView.class);
    target.message_iv = Utils.findOptionalViewAsType(source, R.id.message_iv, "field 'message_iv'", ImageView.class);
    // This is the optional indicator text next to function 2, and it is null when the layout does
    // not define it.
    target.itemFunc2IndicateTv = Utils.findOptionalViewAsType(source, R.id.item_function_2_indicate_tv, "field 'itemFunc2IndicateTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_function_3_ll, "method 'onFunction3Clicked'");
    target.itemFunc3Ll = Utils.castView(view, R.id.item_function_3_ll, "field 'itemFunc3Ll'", LinearLayout.class);
    view7f0b0145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFunction3Clicked(p0);
      }
    });
    target.playback_iv = Utils.findOptionalViewAsType(source, R.id.playback_iv, "field 'playback_iv'", ImageView.class);
    target.itemFunc3Tv = Utils.findOptionalViewAsType(source, R.id.item_function_3_tv, "field 'itemFunc3Tv'", ScrollTextView.class);
    view = Utils.findRequiredView(source, R.id.item_function_4_fl, "method 'onFunction4Clicked'");
    target.itemFunc4Fl = Utils.castView(view, R.id.item_function_4_fl, "field 'itemFunc4Fl'", FrameLayout.class);
    view7f0b014d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFunction4Clicked(p0);
      }
    });
    target.setting_iv = Utils.findOptionalViewAsType(source, R.id.setting_iv, "field 'setting_iv'", ImageView.class);
    target.itemFunc4Tv = Utils.findOptionalViewAsType(source, R.id.item_function_4_tv, "field 'itemFunc4Tv'", ScrollTextView.class);
    // The scene entry is optional like the online frame and entry 0, and when present its view is
    // kept in view7f0b0147 for unbind.
    view = source.findViewById(R.id.item_function_Scene_ll);
    target.itemFuncSceneLl = Utils.castView(view, R.id.item_function_Scene_ll, "field 'itemFuncSceneLl'", LinearLayout.class);
    if (view != null) {
      view7f0b0147 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onFunctionSceneClicked(p0);
        }
      });
    }
    target.itemFuncSceneTv = Utils.findOptionalViewAsType(source, R.id.item_function_scene_tv, "field 'itemFuncSceneTv'", ScrollTextView.class);
    target.scene_iv = Utils.findOptionalViewAsType(source, R.id.scene_iv, "field 'scene_iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    DeviceRecyclerAdapterV2.DeviceViewHolder target = this.target;
    // This guards against a second unbind, which would otherwise call setOnClickListener on views
    // already set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the holder's fields drops its references to the item's view tree once the binding
    // is released.
    target.itemBgLl = null;
    target.itemDiscripll = null;
    target.itemNameTv = null;
    target.itemStateTv = null;
    target.itemNetworkTipIv = null;
    target.itemMoreFl = null;
    target.itemMoreTv = null;
    target.itemMoreiv = null;
    target.itemOnlineFl = null;
    target.itemOnlineTv = null;
    target.itemCloudFl = null;
    target.itemCloudTv = null;
    target.itemFunc0Ll = null;
    target.itemFunc0Tv = null;
    target.service_iv = null;
    target.itemFunc1Ll = null;
    target.itemFunc1Tv = null;
    target.share_iv = null;
    target.itemFuncChargeLl = null;
    target.itemFuncChargeTv = null;
    target.charge_iv = null;
    target.itemFunc2Ll = null;
    target.itemFunc2Tv = null;
    target.message_iv = null;
    target.itemFunc2IndicateTv = null;
    target.itemFunc3Ll = null;
    target.playback_iv = null;
    target.itemFunc3Tv = null;
    target.itemFunc4Fl = null;
    target.setting_iv = null;
    target.itemFunc4Tv = null;
    target.itemFuncSceneLl = null;
    target.itemFuncSceneTv = null;
    target.scene_iv = null;

    // Required views are cleared without a check because the constructor guaranteed them; each
    // optional view below is checked first.
    view7f0b019e.setOnClickListener(null);
    view7f0b019e = null;
    // This is null when the online frame was absent at bind time, and then there is no listener to
    // remove.
    if (view7f0b0210 != null) {
      view7f0b0210.setOnClickListener(null);
      view7f0b0210 = null;
    }
    view7f0b01e6.setOnClickListener(null);
    view7f0b01e6 = null;
    if (view7f0b0146 != null) {
      view7f0b0146.setOnClickListener(null);
      view7f0b0146 = null;
    }
    view7f0b0149.setOnClickListener(null);
    view7f0b0149 = null;
    view7f0b0148.setOnClickListener(null);
    view7f0b0148 = null;
    view7f0b014a.setOnClickListener(null);
    view7f0b014a = null;
    view7f0b0145.setOnClickListener(null);
    view7f0b0145 = null;
    view7f0b014d.setOnClickListener(null);
    view7f0b014d = null;
    // This is the last optional view. The base binding has no parent unbind to call, so teardown
    // ends here.
    if (view7f0b0147 != null) {
      view7f0b0147.setOnClickListener(null);
      view7f0b0147 = null;
    }
  }
}
