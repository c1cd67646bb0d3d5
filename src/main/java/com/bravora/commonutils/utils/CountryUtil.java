/*
 * Decides from a two-letter ISO country code whether the user is in a Chinese region. isInChina
 * and isInChineseMainland both read the SIM card's country. They fall back to the default locale's
 * country when there is no context, no telephony service or an empty SIM country, and differ only
 * in the final check.
 */
package com.bravora.commonutils.utils;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Locale;

/**
 * 国家/地区判断
 */
public class CountryUtil {

    /**
     * 中国大陆、香港、澳门、台湾
     */
    public static boolean isChinaArea(String isoCountryCode) {
        // The match ignores case, so "cn" counts; a null code gives false because
        // equalsIgnoreCase(null) is false.
        return "CN".equalsIgnoreCase(isoCountryCode) || "HK".equalsIgnoreCase(isoCountryCode)
                || "MO".equalsIgnoreCase(isoCountryCode) || "TW".equalsIgnoreCase(isoCountryCode);
    }

    /**
     * 按 SIM 卡国家判断是否在中国地区，没有 SIM 卡时按系统地区
     */
    public static boolean isInChina(Context context) {
        String iso = null;
        TelephonyManager tm = context == null ? null : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            iso = tm.getSimCountryIso();
        }
        // An empty SIM country lets the locale decide; e.g. SIM "hk" gives true here but false in
        // isInChineseMainland.
        if (TextUtils.isEmpty(iso)) {
            iso = Locale.getDefault().getCountry();
        }
        return isChinaArea(iso);
    }

    /**
     * In mainland China (Hong Kong, Macao and Taiwan not): by the SIM card, else the system region.
     */
    public static boolean isInChineseMainland(Context context) {
        String iso = null;
        TelephonyManager tm = context == null ? null : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            iso = tm.getSimCountryIso();
        }
        if (TextUtils.isEmpty(iso)) {
            iso = Locale.getDefault().getCountry();
        }
        return "CN".equalsIgnoreCase(iso);
    }
}
