/*
 * Config for the FCM platform type, which produces an FCMPusher. It counts as usable only when the
 * ODM config has an enabled FCM entry, the checked services package is installed and isInChina
 * reports false.
 */
package com.dalvafen.eseecloud30.push.pusher;

import android.content.Context;
import android.content.pm.PackageManager;

import com.dalvafen.bussiness.push.IPushFactory;

public class FCMConfig extends PushConfig {

    private static final String ALIAS = "google";

    private static final String TYPE_FCM = "FCM";
    private static final IPushFactory.PlatformType PLATFORM_TYPE = IPushFactory.PlatformType.FCM;

    /**
     * This is only a presence test: flag 0 requests no extra package details, and a missing
     * package throws NameNotFoundException, which is mapped to false.
     */
    private static boolean isSupportGoogleService(Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo("com.google.android.gsf", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        
    }
    
    @Override
    public boolean isCompleted(Context context) {
        return isSupport(context);
    }
    
    @Override
    public CommonPusher configAndProductInstance() {
        return new FCMPusher(this);
    }
    
    public static boolean isSupport(Context c) {
        // isODMSupported runs first, so the package lookup is skipped when the ODM config has no
        // enabled FCM entry.
        return isODMSupported(name()) && isSupportGoogleService(c) && !isInChina(c);
    }
    
    private static boolean isInChina(Context c){
        return false;
    }
    
    public static String name(){
        return TYPE_FCM;
    }
    
    @Override
    public String getAlias() {
        return ALIAS;
    }
    
    @Override
    public String getName() {
        return TYPE_FCM;
    }
    
    @Override
    public IPushFactory.PlatformType getPlatformType() {
        return PLATFORM_TYPE;
    }
}
