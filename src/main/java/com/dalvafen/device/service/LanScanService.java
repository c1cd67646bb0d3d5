/*
 * Bound service whose observable stores each reported LanDeviceInfo in an insertion-ordered map
 * keyed by device ID, then sends the whole map to observers. Clients bind, fetch the service
 * through LanScanBinder, and call onDeviceFound.
 */
package com.dalvafen.device.service;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.dalvafen.device.pojo.LanDeviceInfo;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 联合接入时在后台保存局域网搜索到的设备，按设备 ID 去重后通知观察者
 */
public class LanScanService extends BaseScanService {

    private final Map<String, LanDeviceInfo> mDevices = new LinkedHashMap<>();
    private final LanScanBinder mBinder = new LanScanBinder();

    @Override
    public void onCreate() {
        super.onCreate();
        mObservable = new IObservable() {
            @Override
            public void notifyChanged(Object object) {
                if (object instanceof LanDeviceInfo) {
                    LanDeviceInfo info = (LanDeviceInfo) object;
                    // A repeated ID replaces the stored info but keeps its original position in
                    // the map.
                    mDevices.put(info.getDeviceID(), info);
                }
                // Without setChanged, notifyObservers does nothing. Observers receive the live
                // map, not a copy.
                setChanged();
                notifyObservers(mDevices);
            }
        };
    }

    public void onDeviceFound(LanDeviceInfo info) {
        // Needs onCreate to have run, since mObservable is created there.
        mObservable.notifyChanged(info);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    public final class LanScanBinder extends Binder {
        public LanScanService getService() {
            return LanScanService.this;
        }
    }
}
