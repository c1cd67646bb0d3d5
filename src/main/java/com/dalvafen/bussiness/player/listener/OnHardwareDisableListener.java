/*
 * Called with the channel number on a hardware-disable event.
 */
package com.dalvafen.bussiness.player.listener;

public interface OnHardwareDisableListener {
    void onHardwareDisable(int channel);
}
