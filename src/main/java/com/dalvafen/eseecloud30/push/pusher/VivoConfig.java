/*
 * Config for the VIVO platform type that produces a VivoPusher, while isSupport returns false for
 * any context. The app id and key are read first from the application's manifest meta-data, with
 * the ODM entry as the fallback.
 */
package com.dalvafen.eseecloud30.push.pusher;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.dalvafen.bussiness.push.IPushFactory;

public class VivoConfig extends PushConfig {
    public static final String ALIAS = "vivo";
    public static final String TYPE_VIVO_PUSH = "VIVO";
    private static final IPushFactory.PlatformType PLATFORM_TYPE = IPushFactory.PlatformType.VIVO;

    @Override
    public boolean isCompleted(Context context) {
        return isSupport(context);
    }

    @Override
    public CommonPusher configAndProductInstance() {
        return new VivoPusher(this);
    }

    @Override
    public String getAPPID() {
        try {
            // Needs config(context) to have stored a context. A null context, a missing meta-data
            // bundle or a missing entry throws inside the try, and the code then falls back to the
            // ODM id.
            ApplicationInfo info = this.getContext().getPackageManager().getApplicationInfo(this.getContext().getPackageName(), PackageManager.GET_META_DATA);
            // toString() turns any stored value into text, since Android parses a purely numeric
            // meta-data value into a number rather than a String.
            return info.metaData.get("com.vivo.push.app_id").toString();
        } catch (Exception e) {
            return super.getAPPID();
        }
    }

    @Override
    public String getAPPKey() {
        try {
            // Same lookup as getAPPID, but using the api_key entry and falling back to the ODM
            // key.
            ApplicationInfo info = this.getContext().getPackageManager().getApplicationInfo(this.getContext().getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData.get("com.vivo.push.api_key").toString();
        } catch (Exception e) {
            return super.getAPPKey();
        }
    }

    public static boolean isSupport(Context context) {
        return false;
    }

    public static String name(){
        return TYPE_VIVO_PUSH;
    }

    @Override
    public String getAlias() {
        return ALIAS;
    }

    @Override
    public String getName() {
        return TYPE_VIVO_PUSH;
    }
    
    @Override
    public IPushFactory.PlatformType getPlatformType() {
        return PLATFORM_TYPE;
    }
}
