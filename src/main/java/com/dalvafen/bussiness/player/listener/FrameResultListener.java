/*
 * Receives the width and height reported for a channel's frame.
 */
package com.dalvafen.bussiness.player.listener;

public interface FrameResultListener {
    void onFrameResult(int channel, int width, int height);
}
