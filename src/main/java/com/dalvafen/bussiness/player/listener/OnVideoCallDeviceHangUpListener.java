/*
 * Called with the channel on which the device hung up a video call.
 */
package com.dalvafen.bussiness.player.listener;

public interface OnVideoCallDeviceHangUpListener {
    void onDeviceHangUp(int channel);
}
