/*
 * Config for the MEIZU platform type, looked up as FLYME in the ODM config, which produces a
 * MeizuPusher. It counts as usable only on a ROM that RomUtil reports as Flyme and only when the
 * ODM config has an enabled FLYME entry.
 */
package com.dalvafen.eseecloud30.push.pusher;

import android.content.Context;

import com.nordatra.base.utils.rom.RomUtil;
import com.dalvafen.bussiness.push.IPushFactory;

public class MeizuConfig extends PushConfig {
    
    private static final String ALIAS = "meizu";
    
    /**
     * This is the value compared with each PushManagerBean type and returned by getName().
     */
    public static final String TYPE_FLYME = "FLYME";
    
    private static final IPushFactory.PlatformType PLATFORM_TYPE = IPushFactory.PlatformType.MEIZU;
    
    @Override
    public boolean isCompleted(Context context) {
        return isSupport(context);
    }
    
    @Override
    public CommonPusher configAndProductInstance() {
        return new MeizuPusher(this);
    }
    
    public static boolean isSupport(Context c) {
        // The ROM check comes first, so the ODM scan and its caching in PushConfig only happen on
        // matching ROMs.
        return RomUtil.getRomType() == RomUtil.ROM.Flyme
                && isODMSupported(name());
    }
    
    public static String name() {
        return TYPE_FLYME;
    }
    
    @Override
    public String getAlias() {
        return ALIAS;
    }
    
    @Override
    public String getName() {
        return TYPE_FLYME;
    }
    
    @Override
    public IPushFactory.PlatformType getPlatformType() {
        return PLATFORM_TYPE;
    }
    
}
