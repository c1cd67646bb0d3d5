/*
 * Adds the offline-state views shared by device holders on top of the base device bindings. The id
 * text may be missing from the layout, but the offline frame, text, help button and time text must
 * be present. Clicks on the help button reach onOfflineHelpClicked. unbind clears these fields and
 * the button's listener, then lets the parent clear its own.
 */
package com.bravora.modulemain.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.modulemain.R;

public class DeviceRecyclerAdapterV2$CommonDeviceViewHolder_ViewBinding extends DeviceRecyclerAdapterV2$DeviceViewHolder_ViewBinding {
  private DeviceRecyclerAdapterV2.CommonDeviceViewHolder target;

  private View view7f0b0209;

  public DeviceRecyclerAdapterV2$CommonDeviceViewHolder_ViewBinding(
      final DeviceRecyclerAdapterV2.CommonDeviceViewHolder target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // This is an optional lookup, so a layout without this id leaves itemEseeId null, and holder
    // code must check it before use.
    target.itemEseeId = Utils.findOptionalViewAsType(source, R.id.item_eseeid_tv, "field 'itemEseeId'", TextView.class);
    target.itemOfflineFl = Utils.findRequiredViewAsType(source, R.id.item_offline_fl, "field 'itemOfflineFl'", FrameLayout.class);
    target.itemOfflineTv = Utils.findRequiredViewAsType(source, R.id.item_offline_tv, "field 'itemOfflineTv'", TextView.class);
    // If the id is missing, this required lookup makes construction throw, and the description
    // string, which names both the field and the handler, is used in that error.
    view = Utils.findRequiredView(source, R.id.item_offline_btn, "field 'itemOfflineBtn' and method 'onOfflineHelpClicked'");
    target.itemOfflineBtn = Utils.castView(view, R.id.item_offline_btn, "field 'itemOfflineBtn'", TextView.class);
    view7f0b0209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOfflineHelpClicked(p0);
      }
    });
    target.itemOfflineTimeTv = Utils.findRequiredViewAsType(source, R.id.item_offline_time_tv, "field 'itemOfflineTimeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DeviceRecyclerAdapterV2.CommonDeviceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemEseeId = null;
    target.itemOfflineFl = null;
    target.itemOfflineTv = null;
    target.itemOfflineBtn = null;
    target.itemOfflineTimeTv = null;

    // No null check is needed, because the required lookup guarantees this view was found.
    view7f0b0209.setOnClickListener(null);
    view7f0b0209 = null;

    super.unbind();
  }
}
