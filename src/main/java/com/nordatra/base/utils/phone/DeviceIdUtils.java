package com.nordatra.base.utils.phone;

import android.content.pm.PackageInfo;

import com.nordatra.base.utils.app.AppContext;

/**
 * Ids and install facts of this app on the phone.
 */
public class DeviceIdUtils {

    /**
     * Time the app was first installed, 0 when unknown.
     */
    public static long getAppInstallTime() {
        try {
            PackageInfo info = AppContext.getContext().getPackageManager().getPackageInfo(AppContext.getContext().getPackageName(), 0);
            return info.firstInstallTime;
        } catch (Exception e) {
            return 0L;
        }
    }
}
