/*
 * Callback that gets the current sound level as a double during two-way talk.
 */
package com.dalvafen.bussiness.device.talk;

/**
 * 对讲时的音量回调
 */
public interface TalkingCallback {
    void talking(double db);
}
