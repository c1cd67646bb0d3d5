/*
 * Config for the OPPO platform type that produces an OppoPusher. isSupport returns false for any
 * context, so isCompleted reports the platform unusable on every device.
 */
package com.dalvafen.eseecloud30.push.pusher;

import android.content.Context;

import com.dalvafen.bussiness.push.IPushFactory;

public class OppoConfig extends PushConfig {

    public static final String ALIAS = "oppo";

    public static final String TYPE_NAME = "OPPO";
    private static final IPushFactory.PlatformType PLATFORM_TYPE = IPushFactory.PlatformType.OPPO;

    @Override
    public CommonPusher configAndProductInstance() {
        return new OppoPusher(this);
    }

    @Override
    public boolean isCompleted(Context context) {
        return isSupport(context);
    }

    /**
     * Returns the same value as getAPPID(): the ODM entry's id, or an empty string when there is
     * no enabled OPPO entry.
     */
    public String getAppSecret() {
        return getAPPID();
    }

    public static boolean isSupport(Context c) {
        return false;
    }

    public static String name(){
        return TYPE_NAME;
    }

    @Override
    public String getAlias() {
        return ALIAS;
    }

    @Override
    public String getName() {
        return TYPE_NAME;
    }
    
    @Override
    public IPushFactory.PlatformType getPlatformType() {
        return PLATFORM_TYPE;
    }
}
