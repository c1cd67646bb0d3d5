/*
 * Reports a channel's playback state as one of the four STATE constants, 0 to 3.
 */
package com.dalvafen.bussiness.player.listener;

public interface OnPlayStateListener {
    int STATE_LOADING = 0;
    int STATE_PLAYING = 1;
    int STATE_PAUSED = 2;
    int STATE_STOPPED = 3;

    void onPlayStateChanged(int channel, int state);
}
