/*
 * Reports whether location is on, and tells a listener when a provider change leaves it on.
 * addGpsListener registers a receiver for provider changes on the application context and replaces
 * any earlier receiver, so each instance holds at most one; removeGpsListener unregisters it.
 */
package com.bravora.commonutils.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;

/**
 * 定位开关状态，以及开关变化的监听
 */
public class GPSUtil {
    private final Context mContext;
    private BroadcastReceiver mReceiver;

    public GPSUtil(Context context) {
        mContext = context.getApplicationContext();
    }

    public static boolean isEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either the GPS or the network provider counts as enabled.
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    public void addGpsListener(GpsListener listener) {
        // A previous receiver is unregistered first, so calling this twice does not leave the
        // earlier receiver registered.
        removeGpsListener();
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The broadcast fires on every provider change; only changes that leave location
                // enabled reach the listener, and turning it off is not reported.
                if (isEnabled(context)) {
                    listener.onGpsOpen();
                }
            }
        };
        mContext.registerReceiver(mReceiver, new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION));
    }

    public void removeGpsListener() {
        if (mReceiver != null) {
            mContext.unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }

    public interface GpsListener {
        void onGpsOpen();
    }
}
