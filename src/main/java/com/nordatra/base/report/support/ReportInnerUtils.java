/*
 * Static helpers that gather device, network and app facts for reports. Several catch their own
 * exceptions and return a fallback such as an empty string, null, "official", "NONE" or "UNKNOWN".
 * The Build, screen, locale and time-zone getters read values directly, without handling
 * exceptions. getAndroidID caches the system Android ID through ReportShareUtils.
 */
package com.nordatra.base.report.support;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import org.json.JSONArray;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 上报模块内部使用的工具方法
 */
public class ReportInnerUtils {

    /**
     * A null collection gives "[]"; otherwise JSONArray wraps the elements.
     */
    public static String toJson(Collection collection) {
        return collection == null ? "[]" : new JSONArray(collection).toString();
    }

    /**
     * @return [ipv4, ipv6]，没有时为空字符串
     */
    public static String[] getIPAddress(Context context) {
        // Both start empty, so the first qualifying address of each family wins and later
        // interfaces cannot overwrite it.
        String v4 = "", v6 = "";
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (nif.isLoopback() || !nif.isUp()) continue;
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (address instanceof Inet4Address && v4.isEmpty()) {
                        v4 = address.getHostAddress();
                    } else if (address instanceof Inet6Address && v6.isEmpty() && !address.isLinkLocalAddress()) {
                        v6 = address.getHostAddress();
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return new String[]{v4, v6};
    }

    public static String getVersionName(Context context) {
        try {
            // Any lookup failure, such as a missing package, returns an empty string.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }

    public static String getNetworkType(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
            // No capabilities for the active network gives "NONE"; any exception gives "UNKNOWN".
            if (caps == null) return "NONE";
            // Transports are checked in this order, so a network reporting both Wi-Fi and cellular
            // counts as WIFI.
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) return "WIFI";
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) return "MOBILE";
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) return "ETHERNET";
            return "OTHER";
        } catch (Exception e) {
            return "UNKNOWN";
        }
    }

    public static String getCarrierName(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Null when the telephony service is missing or the lookup throws.
            return tm == null ? null : tm.getNetworkOperatorName();
        } catch (Exception e) {
            return null;
        }
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static String getDeviceLanguage() {
        // Language tag of the default locale, such as en-US or zh-CN.
        return Locale.getDefault().toLanguageTag();
    }

    public static String getTimeZone() {
        // Zone ID of the default time zone, such as Asia/Shanghai, not an offset.
        return TimeZone.getDefault().getID();
    }

    /**
     * Prefers the ID cached in ReportShareUtils, and an empty cached value counts as a miss. On a
     * miss it reads Settings.Secure.ANDROID_ID and caches it when non-null, so later calls skip
     * the system lookup.
     */
    public static String getAndroidID(Context context) {
        String id = ReportShareUtils.getPhoneDeviceID();
        if (id != null && !id.isEmpty()) return id;
        id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id != null) ReportShareUtils.setPhoneDeviceID(id);
        return id;
    }

    /**
     * 渠道名取自manifest的meta-data "CHANNEL"
     */
    public static String getDisplayChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object channel = info.metaData == null ? null : info.metaData.get("CHANNEL");
            // Any non-null meta-data value is turned into text, so an integer 12 becomes "12". A
            // missing key, missing meta-data or failed lookup gives "official".
            return channel == null ? "official" : String.valueOf(channel);
        } catch (Exception e) {
            return "official";
        }
    }

    /**
     * Compares year and day of year in the default time zone, so 23:59 and 00:01 on the next day
     * are different days despite being two minutes apart.
     */
    public static boolean isTheSameDay(long time1, long time2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(time1);
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(time2);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }
}
