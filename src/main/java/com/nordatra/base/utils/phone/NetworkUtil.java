/*
 * Classifies the phone's current connection and reads operator, traffic and Wi-Fi facts through
 * Android system services. isNetworkConnected and getNetWorkType both go through
 * getActiveNetworkInfo, which turns a missing service or an exception into null. A null or
 * unconnected result maps to NETWORK_NONE, and getNetWorkType only ever returns one of the
 * NETWORK_* constants.
 */
package com.nordatra.base.utils.phone;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Process;
import android.telephony.TelephonyManager;

/**
 * 网络状态工具
 */
public class NetworkUtil {
    public static final int NETWORK_NONE = 0;
    public static final int NETWORK_WIFI = 1;
    public static final int NETWORK_2G = 2;
    public static final int NETWORK_3G = 3;
    public static final int NETWORK_4G = 4;

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    /**
     * @return NETWORK_NONE、NETWORK_WIFI 或 2G/3G/4G
     */
    public static int getNetWorkType(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        // Ethernet is also reported as NETWORK_WIFI, so this value means a non-cellular link
        // rather than strictly Wi-Fi.
        if (info.getType() == ConnectivityManager.TYPE_WIFI || info.getType() == ConnectivityManager.TYPE_ETHERNET) {
            return NETWORK_WIFI;
        }
        // Only the listed subtypes map to 2G or 3G; any other subtype, such as LTE, unknown, or
        // the subtype of a non-cellular link, falls to NETWORK_4G. For example, HSPAP gives 3 and
        // LTE gives 4.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
                return NETWORK_2G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return NETWORK_3G;
            default:
                return NETWORK_4G;
        }
    }

    public static String getNetWorkOperatorName(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Without a telephony service the operator name is an empty string.
        return tm == null ? "" : tm.getNetworkOperatorName();
    }

    /**
     * 本应用收发的总字节数
     */
    public static long getDataTrafficValue(Context context) {
        // TrafficStats gives a negative value when counts are unsupported; each such side counts
        // as 0, so the sum is never negative. For example, rx -1 and tx 300 give 300.
        int uid = Process.myUid();
        long rx = TrafficStats.getUidRxBytes(uid);
        long tx = TrafficStats.getUidTxBytes(uid);
        return (rx < 0 ? 0 : rx) + (tx < 0 ? 0 : tx);
    }

    /**
     * @return [0] 当前WiFi的SSID（无引号），[1] BSSID；未连接WiFi时为null
     */
    public static Object[] getCurrentConnectWifi(Context context) {
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wm == null ? null : wm.getConnectionInfo();
        // A network id of -1 means no Wi-Fi network is joined, so the method returns null just as
        // it does when there is no connection info.
        if (info == null || info.getSSID() == null || info.getNetworkId() == -1) {
            return null;
        }
        String ssid = info.getSSID();
        // A named SSID comes wrapped in double quotes; the quotes are stripped only when both ends
        // have one. The length check keeps a lone quote from being cut to an invalid range.
        if (ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return new Object[]{ssid, info.getBSSID()};
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        // Catching every exception lets the public callers treat a failed lookup the same as
        // having no network.
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return cm == null ? null : cm.getActiveNetworkInfo();
        } catch (Exception e) {
            return null;
        }
    }
}
