/*
 * Once per round until stopped, checks that Wi-Fi is on, then that location is on from Android 10,
 * then starts a scan and publishes the manager's current scan results. A failed check publishes
 * its error code and finishes the task.
 */
package com.dalvafen.device.task.wifi;

import android.content.Context;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Build;

import com.dalvafen.device.dev.DeviceSetupTag;
import com.dalvafen.device.task.base.BaseTask;

/**
 * 扫描附近的 Wi-Fi，每轮回调一次 List&lt;ScanResult&gt;。
 * 错误：-1 没有权限，-2 Wi-Fi 未打开，-3 定位服务未打开（Android 10 起扫描需要）
 */
public class TaskScanAP extends BaseTask {

    public TaskScanAP(Context context, DeviceSetupTag tag, long timeoutMs) {
        super(context, tag, timeoutMs);
    }

    @Override
    protected Object runRound(Object... args) throws Exception {
        WifiManager wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null || !wifiManager.isWifiEnabled()) {
            publishError(-2);
            finish();
            return null;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            LocationManager lm = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
            // A missing location manager skips this check.
            if (lm != null && !lm.isLocationEnabled()) {
                publishError(-3);
                finish();
                return null;
            }
        }
        try {
            wifiManager.startScan();
            // Read right after startScan, so this is the list the system holds from its latest
            // finished scan, not necessarily from the scan just started.
            Object results = wifiManager.getScanResults();
            publish(results, true);
            return results;
        } catch (SecurityException e) {
            publishError(-1);
            finish();
            return null;
        }
    }
}
