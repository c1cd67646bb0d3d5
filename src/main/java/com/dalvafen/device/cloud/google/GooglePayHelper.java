/*
 * Reports whether Google services are present by checking that the Play Store package is
 * installed.
 */
package com.dalvafen.device.cloud.google;

import android.content.pm.PackageManager;

import com.bravora.commonutils.helper.ApplicationHelper;

/**
 * Google Play 支付：是否有 Google 服务（Play 商店）
 */
public class GooglePayHelper {

    private static final GooglePayHelper INSTANCE = new GooglePayHelper();

    public static GooglePayHelper getInstance() {
        return INSTANCE;
    }

    public boolean supportGoogleService() {
        try {
            // Flags 0 only checks that the package exists; a missing package or any runtime error
            // counts as no support.
            ApplicationHelper.getInstance().getContext().getPackageManager().getPackageInfo("com.android.vending", 0);
            return true;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return false;
        }
    }
}
