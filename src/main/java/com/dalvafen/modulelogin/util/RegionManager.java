/*
 * Finds the device's country code from the newest last-known location of any enabled provider,
 * reverse-geocoded with an English Geocoder. Each call does its work on a new thread, and the
 * listener is called there. It receives a code on success, or -1 for no location, -2 for no usable
 * address, or -3 for any exception, such as a missing permission or a geocoder failure.
 */
package com.dalvafen.modulelogin.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import java.util.List;
import java.util.Locale;

/**
 * 根据当前位置获取所在国家/地区（ISO 国家码）
 */
public class RegionManager {

    /**
     * 需已有定位权限；结果在子线程回调
     */
    @SuppressLint("MissingPermission")
    public static void checkLocation(Context context, OnGetLocationInfoListener listener) {
        // The application context is captured so the thread keeps no reference to a possibly
        // finished Activity.
        Context appContext = context.getApplicationContext();
        new Thread(() -> {
            try {
                LocationManager manager = (LocationManager) appContext.getSystemService(Context.LOCATION_SERVICE);
                Location location = null;
                for (String provider : manager.getProviders(true)) {
                    Location last = manager.getLastKnownLocation(provider);
                    // Keeps the newest fix by time. Providers with no cached location are skipped.
                    if (last != null && (location == null || last.getTime() > location.getTime())) {
                        location = last;
                    }
                }
                if (location == null) {
                    listener.onError("-1", "no location");
                    return;
                }
                List<Address> addresses = new Geocoder(appContext, Locale.ENGLISH)
                        .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (addresses == null || addresses.isEmpty() || addresses.get(0).getCountryCode() == null) {
                    listener.onError("-2", "no address");
                    return;
                }
                listener.onSuccess(addresses.get(0).getCountryCode());
            } catch (Exception e) {
                listener.onError("-3", e.getMessage());
            }
        }, "RegionManager").start();
    }

    public interface OnGetLocationInfoListener {
        void onSuccess(String countryCode);

        void onError(String errorCode, String errorMsg);
    }
}
