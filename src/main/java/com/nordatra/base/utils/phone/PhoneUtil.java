/*
 * Reads the device model, brand and maker straight from Build; isHuaWei matches huawei
 * case-insensitively in either the manufacturer or the brand field.
 */
package com.nordatra.base.utils.phone;

import android.os.Build;

/**
 * 手机信息
 */
public class PhoneUtil {

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static boolean isHuaWei() {
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER) || "huawei".equalsIgnoreCase(Build.BRAND);
    }
}
