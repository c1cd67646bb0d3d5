/*
 * Called with the device and channel once the first frame is rendered.
 */
package com.dalvafen.bussiness.player.listener;

import com.dalvafen.bussiness.device.base.MonitorDevice;

public interface OnRenderedFirstFrameListener {
    void onRenderedFirstFrame(MonitorDevice monitorDevice, int channel);
}
