/*
 * Binds the four-channel NVR card holder on top of the generic NVR holder binding. After the
 * parent fills the shared fields, four channel text views each get a debounced click handler that
 * calls clickItem with the tapped view. Three lists collect the thumbnails, frame containers and
 * channel text views in channel order 01 to 04. unbind drops the lists, detaches the four
 * listeners and then lets the parent clear its part.
 */
package com.bravora.modulemain.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.commonutils.weight.JAImageView;
import com.bravora.modulemain.R;

public class DeviceRecyclerAdapterV2$CardViewNVR4_ViewBinding extends DeviceRecyclerAdapterV2$CardViewNVRHolder_ViewBinding {
  private DeviceRecyclerAdapterV2.CardViewNVR4 target;

  /**
   * Each channel label has one field here, kept only so unbind can remove the click listener set
   * on it.
   */
  private View nvr01TvView;

  private View nvr02TvView;

  private View nvr03TvView;

  private View nvr04TvView;

  public DeviceRecyclerAdapterV2$CardViewNVR4_ViewBinding(DeviceRecyclerAdapterV2.CardViewNVR4 target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // All four labels share clickItem, so the handler can tell them apart only by the View
    // argument it receives.
    view = Utils.findRequiredView(source, R.id.item_nvr_01_tv, "method 'clickItem'");
    nvr01TvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_nvr_02_tv, "method 'clickItem'");
    nvr02TvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_nvr_03_tv, "method 'clickItem'");
    nvr03TvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_nvr_04_tv, "method 'clickItem'");
    nvr04TvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickItem(p0);
      }
    });
    // Every lookup is required, so none can be null and the null filter leaves exactly four items:
    // index 0 is channel 01, up to index 3 for channel 04.
    target.itemThumbIvs = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.item_nvr_01_iv, "field 'itemThumbIvs'", JAImageView.class), Utils.findRequiredViewAsType(source, R.id.item_nvr_02_iv, "field 'itemThumbIvs'", JAImageView.class), Utils.findRequiredViewAsType(source, R.id.item_nvr_03_iv, "field 'itemThumbIvs'", JAImageView.class), Utils.findRequiredViewAsType(source, R.id.item_nvr_04_iv, "field 'itemThumbIvs'", JAImageView.class));
    target.itemGroupFls = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.item_nvr_01_fl, "field 'itemGroupFls'", FrameLayout.class), Utils.findRequiredViewAsType(source, R.id.item_nvr_02_fl, "field 'itemGroupFls'", FrameLayout.class), Utils.findRequiredViewAsType(source, R.id.item_nvr_03_fl, "field 'itemGroupFls'", FrameLayout.class), Utils.findRequiredViewAsType(source, R.id.item_nvr_04_fl, "field 'itemGroupFls'", FrameLayout.class));
    // The label views that received click listeners above are stored here as well, so the view
    // passed to clickItem is the object at the matching index of this list.
    target.itemBtnTvs = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.item_nvr_01_tv, "field 'itemBtnTvs'", TextView.class), Utils.findRequiredViewAsType(source, R.id.item_nvr_02_tv, "field 'itemBtnTvs'", TextView.class), Utils.findRequiredViewAsType(source, R.id.item_nvr_03_tv, "field 'itemBtnTvs'", TextView.class), Utils.findRequiredViewAsType(source, R.id.item_nvr_04_tv, "field 'itemBtnTvs'", TextView.class));
  }

  @Override
  public void unbind() {
    DeviceRecyclerAdapterV2.CardViewNVR4 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the list references are dropped here; the label views are still reachable through the
    // per-channel fields until their listeners are cleared below.
    target.itemThumbIvs = null;
    target.itemGroupFls = null;
    target.itemBtnTvs = null;

    nvr01TvView.setOnClickListener(null);
    nvr01TvView = null;
    nvr02TvView.setOnClickListener(null);
    nvr02TvView = null;
    nvr03TvView.setOnClickListener(null);
    nvr03TvView = null;
    nvr04TvView.setOnClickListener(null);
    nvr04TvView = null;

    // Parent cleanup follows so that its own target check and field clearing still run.
    super.unbind();
  }
}
