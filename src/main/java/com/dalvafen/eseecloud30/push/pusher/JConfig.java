/*
 * Config for the JPUSH platform type that produces a JPusher and reports itself usable on every
 * device.
 */
package com.dalvafen.eseecloud30.push.pusher;

import android.content.Context;

import com.dalvafen.bussiness.push.IPushFactory;

public class JConfig extends PushConfig {

    private static final String ALIAS = "jpush_android";

    private static final String TYPE_JPUSH = "JPUSH";
    private static final IPushFactory.PlatformType PLATFORM_TYPE = IPushFactory.PlatformType.JPUSH;

    @Override
    public boolean isCompleted(Context context) {
       return isSupport(context);
    }

    @Override
    public CommonPusher configAndProductInstance() {
        return new JPusher(this);
    }

    /**
     * Checks neither the ODM config nor the device, so the inherited getAPPID and getAPPKey can
     * still return empty strings when no enabled JPUSH entry exists.
     */
    public static boolean isSupport(Context c) {
        //极光 一定会有 保留极光
        return true;
    }

    public static String name(){
        return TYPE_JPUSH;
    }

    @Override
    public String getAlias() {
        return ALIAS;
    }

    @Override
    public String getName() {
        return TYPE_JPUSH;
    }

    @Override
    public IPushFactory.PlatformType getPlatformType() {
        return PLATFORM_TYPE;
    }
}
