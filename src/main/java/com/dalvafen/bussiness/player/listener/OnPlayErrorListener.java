/*
 * Reports a channel together with the error code of its playback failure.
 */
package com.dalvafen.bussiness.player.listener;

public interface OnPlayErrorListener {
    /**
     * @param errorCode DevicePlayer.ERR_*
     */
    void onPlayError(int channel, int errorCode);
}
