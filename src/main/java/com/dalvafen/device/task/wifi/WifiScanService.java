/*
 * Bound service that lets a client start Wi-Fi scans and receive the results through an
 * observable. startScan asks WifiManager for a scan, and the system's scan-results broadcast then
 * triggers the receiver, which pushes the result list to observers. The receiver is registered
 * from onCreate to onDestroy, and clients reach the service through WifiScanBinder.
 */
package com.dalvafen.device.task.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Binder;
import android.os.IBinder;

import com.dalvafen.device.service.BaseScanService;
import com.dalvafen.device.service.IObservable;

/**
 * 联合接入时在后台扫描 Wi-Fi，扫描结果列表通知观察者
 */
public class WifiScanService extends BaseScanService {

    private final WifiScanBinder mBinder = new WifiScanBinder();
    private WifiManager mWifiManager;

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Observers receive either the scan result list or, when the call is refused, the
                // SecurityException itself, so they must check the type.
                mObservable.notifyChanged(mWifiManager.getScanResults());
            } catch (SecurityException e) {
                mObservable.notifyChanged(e);
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        mWifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        mObservable = new IObservable() {
            @Override
            public void notifyChanged(Object object) {
                setChanged();
                notifyObservers(object);
            }
        };
        registerReceiver(mReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
    }

    public boolean startScan() {
        // False when the manager is missing or the system refuses the scan request.
        return mWifiManager != null && mWifiManager.startScan();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    public final class WifiScanBinder extends Binder {
        /**
         * Lets a client in the same process call startScan directly.
         */
        public WifiScanService getService() {
            return WifiScanService.this;
        }
    }
}
