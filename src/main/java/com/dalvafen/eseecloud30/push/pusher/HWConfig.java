/*
 * Config for the HMS platform type, which produces an HWPusher. It counts as usable when the ODM
 * config enables HUAWEI and the checked package is installed with a version code at or above the
 * required one.
 */
package com.dalvafen.eseecloud30.push.pusher;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.nordatra.base.log.JALog;
import com.dalvafen.bussiness.push.IPushFactory;

public class HWConfig extends PushConfig {

    private static final String ALIAS = "huawei";
    
    private static final String TYPE_HUAWEI = "HUAWEI";
    private static final IPushFactory.PlatformType PLATFORM_TYPE = IPushFactory.PlatformType.HMS;
    
    @Override
    public boolean isCompleted(Context context) {
        return isSupport(context);
    }

    @Override
    public CommonPusher configAndProductInstance(){
        return new HWPusher(this);
    }
    
    public static boolean isSupport(Context c) {
        return isODMSupported(name()) && isSupportHMSService(c);
    }

    /**
     * A missing package is caught and leaves isSupport at its initial false.
     */
    private static boolean isSupportHMSService(Context c) {
        PackageManager pm = c.getPackageManager();
        boolean isSupport = false;
        try {
            PackageInfo packageInfo = pm.getPackageInfo("com.huawei.hwid", 0);
            String currentVersion = packageInfo.versionName;
            long currentVer;
            // getLongVersionCode exists from API 28 (P) onward; older releases only provide the
            // int versionCode field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                currentVer = packageInfo.getLongVersionCode();
            } else {
                currentVer = packageInfo.versionCode;
            }
            String requestVersion = "4.0.0.300";
            // Only this number decides the result; requestVersion is used just in the log line.
            // Example: an installed code of 40000200 gives false, while 40000300 or higher gives
            // true.
            long requestVer = 40000300L;
            JALog.d(TYPE_HUAWEI, () -> "PushManager.initHWPush() # HMS Core # request version: " + requestVersion + "/" + requestVer + ", current version: " + currentVersion + "/" + currentVer);
            isSupport = currentVer >= requestVer;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return isSupport;
    }
    
    public static String name(){
        return TYPE_HUAWEI;
    }
    
    @Override
    public String getAlias() {
        return ALIAS;
    }
    
    @Override
    public String getName() {
        return TYPE_HUAWEI;
    }
    
    @Override
    public IPushFactory.PlatformType getPlatformType() {
        return PLATFORM_TYPE;
    }
    
}
