package com.bravora.commonutils.mvpbase;

import com.bravora.commonutils.base.CommonActivity;

/**
 * Base of the live view screens: what a push message needs to know of the screen on top (its
 * device, a call or recording in progress) and how it ends a call.
 */
public abstract class X35BaseDisplayActivity extends CommonActivity {

    public abstract String getCurrentDeviceId();

    public abstract boolean isLivePlay();

    public abstract boolean isRecording();

    public abstract boolean isOneKeyCalling();

    public abstract boolean isVideoCalling();

    public abstract boolean isTalkCalling();

    /**
     * Ends the call with the device for the given reason (hung up elsewhere, timeout...).
     */
    public abstract void cancelCall(boolean isVideoCall, String eseeId, int reason);
}
