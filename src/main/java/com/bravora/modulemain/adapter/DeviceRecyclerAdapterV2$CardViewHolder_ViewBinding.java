/*
 * Binds a device card holder on top of the shared device-row binding. The parent constructor runs
 * first and fills the common fields, then this constructor looks up thumbnail, video-service, PIR,
 * storage and no-flow views and wires five debounced click handlers to the holder. Some views are
 * optional and may stay null. unbind clears this class's fields and listeners, then hands off to
 * the parent so it can clear what it bound.
 */
package com.bravora.modulemain.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.commonutils.weight.JAImageView;
import com.bravora.commonutils.weight.SwitchButton;
import com.bravora.modulemain.R;

public class DeviceRecyclerAdapterV2$CardViewHolder_ViewBinding extends DeviceRecyclerAdapterV2$CommonDeviceViewHolder_ViewBinding {
  /**
   * Typed as the card holder so card-only fields can be assigned; the parent stores its own
   * reference under its own type.
   */
  private DeviceRecyclerAdapterV2.CardViewHolder target;

  private View videoServiceBtnView;

  private View pirCheckboxView;

  private View noFlowTipLlView;

  private View tfCardExLlView;

  private View itemCardView;

  public DeviceRecyclerAdapterV2$CardViewHolder_ViewBinding(DeviceRecyclerAdapterV2.CardViewHolder target,
      View source) {
    // This call must come first: if the parent finds any of its required views missing it throws,
    // and none of this class's lookups start.
    super(target, source);

    this.target = target;

    View view;
    target.itemThumbIv = Utils.findRequiredViewAsType(source, R.id.item_thumb_iv, "field 'itemThumbIv'", JAImageView.class);
    target.itemPlayIv = Utils.findRequiredViewAsType(source, R.id.item_play_iv, "field 'itemPlayIv'", ImageView.class);
    target.itemVsLl = Utils.findRequiredViewAsType(source, R.id.item_video_service_ll, "field 'itemVsLl'", LinearLayout.class);
    target.itemVsTv = Utils.findRequiredViewAsType(source, R.id.item_video_service_tv, "field 'itemVsTv'", TextView.class);
    target.itemVsSubTv = Utils.findRequiredViewAsType(source, R.id.item_video_service_sub_tv, "field 'itemVsSubTv'", TextView.class);
    // The view is found once and cast to Button for the field, and the same instance is kept so
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.item_video_service_btn, "field 'itemVsBtn' and method 'onVideoServiceClicked'");
    target.itemVsBtn = Utils.castView(view, R.id.item_video_service_btn, "field 'itemVsBtn'", Button.class);
    videoServiceBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVideoServiceClicked(p0);
      }
    });
    target.itemPIRLl = Utils.findRequiredViewAsType(source, R.id.pir_ll, "field 'itemPIRLl'", LinearLayout.class);
    // A rapid second tap on the switch within the debounce window is dropped, so onPIRClicked sees
    // one call.
    view = Utils.findRequiredView(source, R.id.pir_checkbox_cb, "field 'itemPIRSwitch' and method 'onPIRClicked'");
    target.itemPIRSwitch = Utils.castView(view, R.id.pir_checkbox_cb, "field 'itemPIRSwitch'", SwitchButton.class);
    pirCheckboxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPIRClicked(p0);
      }
    });
    // Optional lookup: layouts without ap_iv leave itemApIv null, and the same holds for
    // no_flow_tip_tv and tfcard_ex_tv and their fields below.
    target.itemApIv = Utils.findOptionalViewAsType(source, R.id.ap_iv, "field 'itemApIv'", ImageView.class);
    // Required and clickable: this one view is stored in itemNoFlowLl and is also the source of
    // onNoFlowClicked calls.
    view = Utils.findRequiredView(source, R.id.no_flow_tip_ll, "method 'onNoFlowClicked'");
    target.itemNoFlowLl = Utils.castView(view, R.id.no_flow_tip_ll, "field 'itemNoFlowLl'", LinearLayout.class);
    noFlowTipLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoFlowClicked(p0);
      }
    });
    target.itemNoFlowTv = Utils.findOptionalViewAsType(source, R.id.no_flow_tip_tv, "field 'itemNoFlowTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tfcard_ex_ll, "method 'onTfCardExClicked'");
    target.itemTfCardExLl = Utils.castView(view, R.id.tfcard_ex_ll, "field 'itemTfCardExLl'", LinearLayout.class);
    tfCardExLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTfCardExClicked(p0);
      }
    });
    target.itemTfCardExTv = Utils.findOptionalViewAsType(source, R.id.tfcard_ex_tv, "field 'itemTfCardExTv'", TextView.class);
    target.itemTfCardExiv = Utils.findRequiredViewAsType(source, R.id.tfcard_ex_iv, "field 'itemTfCardExiv'", ImageView.class);
    // The card root is bound only for background clicks and the holder gets no field for it, so
    // only this binding can detach its listener.
    view = Utils.findRequiredView(source, R.id.item_card_view, "method 'onBgClicked'");
    itemCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBgClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceRecyclerAdapterV2.CardViewHolder target = this.target;
    // A second call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemThumbIv = null;
    target.itemPlayIv = null;
    target.itemVsLl = null;
    target.itemVsTv = null;
    target.itemVsSubTv = null;
    target.itemVsBtn = null;
    target.itemPIRLl = null;
    target.itemPIRSwitch = null;
    target.itemApIv = null;
    target.itemNoFlowLl = null;
    target.itemNoFlowTv = null;
    target.itemTfCardExLl = null;
    target.itemTfCardExTv = null;
    target.itemTfCardExiv = null;

    videoServiceBtnView.setOnClickListener(null);
    videoServiceBtnView = null;
    pirCheckboxView.setOnClickListener(null);
    pirCheckboxView = null;
    noFlowTipLlView.setOnClickListener(null);
    noFlowTipLlView = null;
    tfCardExLlView.setOnClickListener(null);
    tfCardExLlView = null;
    itemCardView.setOnClickListener(null);
    itemCardView = null;

    // Parent unbind runs last, after the card fields and listeners are cleared, and performs its
    // own already-cleared check on its own target reference.
    super.unbind();
  }
}
