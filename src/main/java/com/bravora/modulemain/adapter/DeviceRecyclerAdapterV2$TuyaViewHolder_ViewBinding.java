/*
 * Extends the base device bindings for TuyaViewHolder by finding its device-name text and content
 * row, both required, and sending clicks on the content row to onAdClickTuyaDevice. unbind clears
 * these two fields and the row's listener before the parent clears the shared device views.
 */
package com.bravora.modulemain.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.modulemain.R;

public class DeviceRecyclerAdapterV2$TuyaViewHolder_ViewBinding extends DeviceRecyclerAdapterV2$DeviceViewHolder_ViewBinding {
  private DeviceRecyclerAdapterV2.TuyaViewHolder target;

  private View view7f0b021b;

  public DeviceRecyclerAdapterV2$TuyaViewHolder_ViewBinding(
      final DeviceRecyclerAdapterV2.TuyaViewHolder target, View source) {
    // Base lookups run first, so this layout must also contain every view the base binding
    // requires, or construction throws.
    super(target, source);

    this.target = target;

    View view;
    target.itemDeviceName = Utils.findRequiredViewAsType(source, R.id.item_device_name, "field 'itemDeviceName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_tuya_content_ll, "field 'itemTuYaContentLl' and method 'onAdClickTuyaDevice'");
    target.itemTuYaContentLl = Utils.castView(view, R.id.item_tuya_content_ll, "field 'itemTuYaContentLl'", LinearLayout.class);
    view7f0b021b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdClickTuyaDevice(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceRecyclerAdapterV2.TuyaViewHolder target = this.target;
    // A repeated call throws here, before the parent's unbind runs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemDeviceName = null;
    target.itemTuYaContentLl = null;

    // The content row came from a required lookup, so it is never null here.
    view7f0b021b.setOnClickListener(null);
    view7f0b021b = null;

    super.unbind();
  }
}
