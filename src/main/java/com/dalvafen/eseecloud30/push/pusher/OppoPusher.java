/*
 * Pusher for the OPPO config that relies on CommonPusher for registration state and receivers.
 * enable, disable and cancelNotify do nothing, and isPushStopped reports false.
 */
package com.dalvafen.eseecloud30.push.pusher;

import android.content.Context;

import com.dalvafen.bussiness.push.PushCallback;

public class OppoPusher extends CommonPusher{
    
    private String mRegId;
    
    protected OppoPusher(PushConfig config) {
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
    
    @Override
    public String getRegId() {
        // CommonPusher.onTokenAvailable falls back to this value when its argument is empty.
        return mRegId;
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
