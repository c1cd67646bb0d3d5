/*
 * Config for the UMENG platform type that produces an UmengPusher when the ODM config enables
 * UMENG. Its alias is derived from the cached user name instead of being a fixed string.
 */
package com.dalvafen.eseecloud30.push.pusher;

import android.content.Context;
import android.text.TextUtils;

import com.nordatra.base.encryption.MD5Utils;
import com.dalvafen.bussiness.push.IPushFactory;
import com.bravora.commonutils.cache.UserCache;

public class UmengConfig extends PushConfig {

    public static final String TYPE_NAME = "UMENG";
    private static final IPushFactory.PlatformType PLATFORM_TYPE = IPushFactory.PlatformType.UMENG;

    @Override
    public boolean isCompleted(Context context) {
        // The context is ignored; only the ODM entry is checked.
        return isSupport();
    }

    @Override
    public String getAlias() {
        // With no user name the alias is empty; otherwise it is the MD5Utils encoding of the
        // name's bytes. The alias therefore changes with the logged-in user, and CommonPusher's
        // constructor caches whatever value is current when it runs.
        String userName = UserCache.getInstance().getUserName();
        if (TextUtils.isEmpty(userName)) {
            return "";
        } else {
            return MD5Utils.encode(userName.getBytes(), true);
        }
    }

    public static boolean isSupport() {
        return isODMSupported(TYPE_NAME);
    }

    @Override
    public CommonPusher configAndProductInstance() {
        return new UmengPusher(this);
    }

    public static String name() {
        return TYPE_NAME;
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
