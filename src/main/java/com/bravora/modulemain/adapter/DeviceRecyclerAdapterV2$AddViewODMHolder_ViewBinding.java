/*
 * Connects the ODM variant of the add-row holder. Two text fields and the teach link are stored on
 * the holder, while the connected-device and LAN-scan rows are looked up only to receive debounced
 * clicks routed to onConnectClicked and onLanClicked. All three clicked views are held here so
 * unbind can detach their listeners after nulling the holder fields, and calling unbind twice
 * throws.
 */
package com.bravora.modulemain.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravora.modulemain.R;

public class DeviceRecyclerAdapterV2$AddViewODMHolder_ViewBinding implements Unbinder {
  private DeviceRecyclerAdapterV2.AddViewODMHolder target;

  private View itemTeachTvView;

  /**
   * Only this binding holds this row, because the holder has no field for it; without this
   * reference unbind could not clear its listener.
   */
  private View connectedDeviceLlView;

  private View lanScanLlView;

  public DeviceRecyclerAdapterV2$AddViewODMHolder_ViewBinding(DeviceRecyclerAdapterV2.AddViewODMHolder target,
      View source) {
    this.target = target;

    View view;
    target.itemConnectTv = Utils.findRequiredViewAsType(source, R.id.item_connected_device_tv, "field 'itemConnectTv'", TextView.class);
    target.itemLanTv = Utils.findRequiredViewAsType(source, R.id.item_lan_scan_tv, "field 'itemLanTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_teach_tv, "field 'itemTeachTv' and method 'onTeachClicked'");
    target.itemTeachTv = Utils.castView(view, R.id.item_teach_tv, "field 'itemTeachTv'", TextView.class);
    itemTeachTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTeachClicked(p0);
      }
    });
    // If item_connected_device_ll is missing, this lookup throws and the constructor stops, while
    // the views bound above stay set on the holder.
    view = Utils.findRequiredView(source, R.id.item_connected_device_ll, "method 'onConnectClicked'");
    connectedDeviceLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConnectClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_lan_scan_ll, "method 'onLanClicked'");
    lanScanLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLanClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceRecyclerAdapterV2.AddViewODMHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemConnectTv = null;
    target.itemLanTv = null;
    target.itemTeachTv = null;

    // Listeners are removed so the detached views no longer call back into a holder whose fields
    // are now null.
    itemTeachTvView.setOnClickListener(null);
    itemTeachTvView = null;
    connectedDeviceLlView.setOnClickListener(null);
    connectedDeviceLlView = null;
    lanScanLlView.setOnClickListener(null);
    lanScanLlView = null;
  }
}
