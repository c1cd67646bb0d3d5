/*
 * Pusher for the VIVO config that adds nothing to CommonPusher's registration. getRegId() returns
 * null, enable, disable and cancelNotify do nothing, and isPushStopped reports false.
 */
package com.dalvafen.eseecloud30.push.pusher;

import android.content.Context;

import com.dalvafen.bussiness.push.PushCallback;

public class VivoPusher extends CommonPusher{
    
    private boolean mInitialize = false;
    
    private boolean mSupport;
    
    protected VivoPusher(PushConfig config) {
        super(config);
    }
    
    @Override
    public boolean register(PushCallback callback) {
        // False when the base class is already registering or registered, in which case no second
        // receiver is added.
        if (!super.register(callback)) {
            return false;
        }
        return true;
    }
    
    @Override
    public void unregister() {
        super.unregister();
    }
    
    private boolean initialize() {
        if (mInitialize) {
            return true;
        }
        return mInitialize;
    }

    @Override
    public String getRegId() {
        return null;
    }
    
    @Override
    public void enable() {
        
    }
    
    @Override
    public void disable() {
        
    }
    
    @Override
    public boolean isPushStopped(Context context) {
        return false;
    }
    
    @Override
    public void cancelNotify(int notifyId) {
        
    }
    
}
