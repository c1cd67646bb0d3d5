/*
 * Config for the HONOR platform type that produces a HonorPusher when config() is called.
 * isCompleted reports false for every context, because isSupport returns false without checking
 * anything.
 */
package com.dalvafen.eseecloud30.push.pusher;

import android.content.Context;

import com.dalvafen.bussiness.push.IPushFactory;

public class HonorConfig extends PushConfig {

    private static final String ALIAS = "honor";

    private static final String TYPE_HONOR = "HONOR";
    private static final IPushFactory.PlatformType PLATFORM_TYPE = IPushFactory.PlatformType.HONOR;

    @Override
    public boolean isCompleted(Context context) {
        return isSupport(context);
    }

    @Override
    public CommonPusher configAndProductInstance() {
        return new HonorPusher(this);
    }
    
    /**
     * Unlike the FCM and HMS configs, this does not consult isODMSupported, so the ODM config's
     * HONOR entry does not change the result.
     */
    public static boolean isSupport(Context c) {
        return  false;
    }
    
    public static String name(){
        return TYPE_HONOR;
    }
    
    @Override
    public String getAlias() {
        return ALIAS;
    }
    
    @Override
    public String getName() {
        return TYPE_HONOR;
    }
    
    @Override
    public IPushFactory.PlatformType getPlatformType() {
        return PLATFORM_TYPE;
    }
}
