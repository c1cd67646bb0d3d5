package com.dalvafen.bussiness.push;

import java.util.Set;

/**
 * Binds a pusher's registration id to the account and keeps the per-device push switches.
 */
public abstract class PushSystem {

    protected boolean mIsRegistered;

    protected IPusher mRegisteredPusher;

    /**
     * Platform waiting for a registration id before it can be bound.
     */
    protected IPushFactory.PlatformType mBindingPushPlatform;

    public boolean isRegistered() {
        return mIsRegistered;
    }

    public IPusher getRegisteredPusher() {
        return mIsRegistered ? mRegisteredPusher : null;
    }

    public abstract Set<IPushFactory.PlatformType> getRequirePlatforms();

    public abstract void setEnabled(boolean enabled);

    public abstract void register(IPusher pusher);

    public abstract void unregister();

    public abstract void mapping(String uid);

    public abstract void mapping(String uid, PushHttpCallback callback);

    public abstract void unMapping(String uid);

    public abstract void unMapping(String uid, PushHttpCallback callback);

    public abstract Boolean getEnabledState(PushHttpCallback callback);

    public abstract Boolean isMapped(String uid);

    public abstract void checkMappingStatus(String uid, PushHttpCallback callback);
}
