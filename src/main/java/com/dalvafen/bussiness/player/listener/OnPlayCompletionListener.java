/*
 * Called with the channel number whose playback has completed.
 */
package com.dalvafen.bussiness.player.listener;

public interface OnPlayCompletionListener {
    void onPlayCompletion(int channel);
}
