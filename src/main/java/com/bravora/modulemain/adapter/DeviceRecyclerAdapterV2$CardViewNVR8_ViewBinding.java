/*
 * Binds the eight-channel NVR card holder on top of the generic NVR holder binding, with the same
 * shape as the four-channel version. The parent constructor fills the shared fields first. Then
 * each channel label from 01 to 08 gets a debounced click routed to clickItem, and three
 * eight-entry lists collect thumbnails, frame containers and labels in channel order. unbind
 * clears the lists, removes all eight listeners and then calls the parent; calling it again fails.
 */
package com.bravora.modulemain.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.commonutils.weight.JAImageView;
import com.bravora.modulemain.R;

public class DeviceRecyclerAdapterV2$CardViewNVR8_ViewBinding extends DeviceRecyclerAdapterV2$CardViewNVRHolder_ViewBinding {
  /**
   * Holds the holder under its eight-channel type; the parent binding keeps a separate reference
   * that it clears itself.
   */
  private DeviceRecyclerAdapterV2.CardViewNVR8 target;

  /**
   * The eight label references, 01 to 08, exist only so unbind can clear the listeners set in the
   * constructor.
   */
  private View nvr01TvView;

  private View nvr02TvView;

  private View nvr03TvView;

  private View nvr04TvView;

  private View nvr05TvView;

  private View nvr06TvView;

  private View nvr07TvView;

  private View nvr08TvView;

  public DeviceRecyclerAdapterV2$CardViewNVR8_ViewBinding(DeviceRecyclerAdapterV2.CardViewNVR8 target,
      View source) {
    // Runs first so the shared NVR fields are set before the channel views; a missing required
    // view there throws before any label here is wired.
    super(target, source);

    this.target = target;

    View view;
    // Every label uses the same handler, so clickItem receives the tapped label view and must work
    // out the channel from it.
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
    // Channels 05 to 08 follow the same pattern, and a layout lacking any of them makes this
    // constructor throw, so this binding fits only layouts that have all eight.
    view = Utils.findRequiredView(source, R.id.item_nvr_05_tv, "method 'clickItem'");
    nvr05TvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_nvr_06_tv, "method 'clickItem'");
    nvr06TvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_nvr_07_tv, "method 'clickItem'");
    nvr07TvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_nvr_08_tv, "method 'clickItem'");
    nvr08TvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickItem(p0);
      }
    });
    // Each argument is a required lookup, so the list always has eight entries and index n maps to
    // channel n+1; for example, index 4 is item_nvr_05_iv.
    target.itemThumbIvs = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.item_nvr_01_iv, "field 'itemThumbIvs'", JAImageView.class), Utils.findRequiredViewAsType(source, R.id.item_nvr_02_iv, "field 'itemThumbIvs'", JAImageView.class), Utils.findRequiredViewAsType(source, R.id.item_nvr_03_iv, "field 'itemThumbIvs'", JAImageView.class), Utils.findRequiredViewAsType(source, R.id.item_nvr_04_iv, "field 'itemThumbIvs'", JAImageView.class), Utils.findRequiredViewAsType(source, R.id.item_nvr_05_iv, "field 'itemThumbIvs'", JAImageView.class), Utils.findRequiredViewAsType(source, R.id.item_nvr_06_iv, "field 'itemThumbIvs'", JAImageView.class), Utils.findRequiredViewAsType(source, R.id.item_nvr_07_iv, "field 'itemThumbIvs'", JAImageView.class), Utils.findRequiredViewAsType(source, R.id.item_nvr_08_iv, "field 'itemThumbIvs'", JAImageView.class));
    // The frame containers line up with the thumbnails by index, so position 2 in both lists
    // belongs to channel 03.
    target.itemGroupFls = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.item_nvr_01_fl, "field 'itemGroupFls'", FrameLayout.class), Utils.findRequiredViewAsType(source, R.id.item_nvr_02_fl, "field 'itemGroupFls'", FrameLayout.class), Utils.findRequiredViewAsType(source, R.id.item_nvr_03_fl, "field 'itemGroupFls'", FrameLayout.class), Utils.findRequiredViewAsType(source, R.id.item_nvr_04_fl, "field 'itemGroupFls'", FrameLayout.class), Utils.findRequiredViewAsType(source, R.id.item_nvr_05_fl, "field 'itemGroupFls'", FrameLayout.class), Utils.findRequiredViewAsType(source, R.id.item_nvr_06_fl, "field 'itemGroupFls'", FrameLayout.class), Utils.findRequiredViewAsType(source, R.id.item_nvr_07_fl, "field 'itemGroupFls'", FrameLayout.class), Utils.findRequiredViewAsType(source, R.id.item_nvr_08_fl, "field 'itemGroupFls'", FrameLayout.class));
    // These label instances are the ones given click listeners above, so the view passed to
    // clickItem matches one entry here by identity.
    target.itemBtnTvs = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.item_nvr_01_tv, "field 'itemBtnTvs'", TextView.class), Utils.findRequiredViewAsType(source, R.id.item_nvr_02_tv, "field 'itemBtnTvs'", TextView.class), Utils.findRequiredViewAsType(source, R.id.item_nvr_03_tv, "field 'itemBtnTvs'", TextView.class), Utils.findRequiredViewAsType(source, R.id.item_nvr_04_tv, "field 'itemBtnTvs'", TextView.class), Utils.findRequiredViewAsType(source, R.id.item_nvr_05_tv, "field 'itemBtnTvs'", TextView.class), Utils.findRequiredViewAsType(source, R.id.item_nvr_06_tv, "field 'itemBtnTvs'", TextView.class), Utils.findRequiredViewAsType(source, R.id.item_nvr_07_tv, "field 'itemBtnTvs'", TextView.class), Utils.findRequiredViewAsType(source, R.id.item_nvr_08_tv, "field 'itemBtnTvs'", TextView.class));
  }

  @Override
  public void unbind() {
    DeviceRecyclerAdapterV2.CardViewNVR8 target = this.target;
    // Clearing target before anything else makes a second unbind fail here rather than dereference
    // views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemThumbIvs = null;
    target.itemGroupFls = null;
    target.itemBtnTvs = null;

    // Each listener is removed before its reference is dropped; in the reverse order the view
    // would be lost and the listener would stay attached.
    nvr01TvView.setOnClickListener(null);
    nvr01TvView = null;
    nvr02TvView.setOnClickListener(null);
    nvr02TvView = null;
    nvr03TvView.setOnClickListener(null);
    nvr03TvView = null;
    nvr04TvView.setOnClickListener(null);
    nvr04TvView = null;
    nvr05TvView.setOnClickListener(null);
    nvr05TvView = null;
    nvr06TvView.setOnClickListener(null);
    nvr06TvView = null;
    nvr07TvView.setOnClickListener(null);
    nvr07TvView = null;
    nvr08TvView.setOnClickListener(null);
    nvr08TvView = null;

    // Parent unbind comes last so its own already-cleared check and field clearing still run for
    // this holder.
    super.unbind();
  }
}
