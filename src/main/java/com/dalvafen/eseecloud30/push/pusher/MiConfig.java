/*
 * Config for the MI platform type, looked up as MIPUSH in the ODM config, which produces a
 * MiPusher. It counts as usable only on a ROM that RomUtil reports as MIUI and only when the ODM
 * config has an enabled MIPUSH entry.
 */
package com.dalvafen.eseecloud30.push.pusher;

import android.content.Context;

import com.nordatra.base.utils.rom.RomUtil;
import com.dalvafen.bussiness.push.IPushFactory;

public class MiConfig extends PushConfig {
    
    /**
     * The pusher's getPlatform() returns this value, and CommonPusher's constructor caches it as
     * the push platform.
     */
    public static final String ALIAS = "xm";
    
    public static final String TYPE_MIPUSH = "MIPUSH";
    private static final IPushFactory.PlatformType PLATFORM_TYPE = IPushFactory.PlatformType.MI;
    
    @Override
    public boolean isCompleted(Context context) {
        return isSupport(context);
    }
    
    @Override
    public CommonPusher configAndProductInstance() {
        return new MiPusher(this);
    }
    
    public static boolean isSupport(Context c) {
        // The ROM check comes first, so the ODM scan and its caching in PushConfig only happen on
        // matching ROMs.
        return RomUtil.getRomType() == RomUtil.ROM.MIUI
                && isODMSupported(name());
    }
    
    public static String name() {
        return TYPE_MIPUSH;
    }
    
    @Override
    public String getAlias() {
        return ALIAS;
    }
    
    @Override
    public String getName() {
        return TYPE_MIPUSH;
    }
    
    @Override
    public IPushFactory.PlatformType getPlatformType() {
        return PLATFORM_TYPE;
    }
    
}
