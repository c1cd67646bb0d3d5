/*
 * Collects one Bluetooth device search session and turns it into a log record sent through
 * AppDeviceReporter. Callers mark the search start, each hit, the device IDs found, reset clicks,
 * the add type and the Bluetooth switch state. These values stay on the instance until
 * beforeGenContent copies them into the record. The elapsed time is taken only at the first hit,
 * so recordStartSearch has to be called before recordSearchSomething.
 */
package com.dalvafen.device.log.tracker;

import android.text.TextUtils;

import com.dalvafen.http.log.sls.AppDeviceReporter;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BluetoothSearchLogger extends BaseAddDeviceTracker implements BluetoothSearchCollector {

    /**
     * Whole seconds from the search start to the first hit. It stays -1 until a hit is recorded,
     * and any value of zero or below is reported as -1.
     */
    private long mSearchTime = -1;
    private String mAddTypeName = "";
    private long mStartSearchTime;
    private int mResetClickCnt = 0;
    /**
     * Distinct device IDs gathered across all calls. It stays null until the first non-empty list
     * arrives, so an empty search is logged as a null set with a count of zero.
     */
    private Set<String> mIDList = null;
    private boolean bluetoothHasOpen;

    @Override
    protected void beforeGenContent() {
        super.beforeGenContent();
        put("Time", mSearchTime <= 0 ? -1 : mSearchTime);
        put("AddType", mAddTypeName);
        put("Status", bluetoothHasOpen ? "开" : "关");
        putExistClick();
        if (null != mIDList && !mIDList.isEmpty()) {
            put("device_id_set", mIDList);
            put("search_device_quantity", mIDList.size());
            put("Result", "检索到设备");
        } else {
            put("device_id_set", null);
            put("search_device_quantity", 0);
            put("Result", "未检索设备");
        }

        put("view_reset_button_clicks", mResetClickCnt);
    }

    @Override
    protected boolean verifySelf() {
        return super.verifySelf();
    }

    @Override
    public boolean supportSLSInjectBaseMap() {
        return true;
    }

    @Override
    public boolean supportSLSReport() {
        return true;
    }

    @Override
    public void reportSLSLog() {
        AppDeviceReporter.reportBluetoothSearch(genSLSLogParams());
    }

    @Override
    public String getSource() {
        return "BluetoothSearch";
    }

    @Override
    public void recordStartSearch() {
        mStartSearchTime = System.currentTimeMillis();
    }

    @Override
    public void recordSearchSomething() {
        long now = System.currentTimeMillis();
        // This guard keeps the first positive time, so later hits leave it unchanged.
        if (mSearchTime > 0) {
            return;
        }
        // 记录首次检索到设备的耗时(秒), 不足1秒按1秒计
        long searchTime = now - mStartSearchTime;
        // A hit after 350 ms gives 1, and a hit after 4700 ms gives 4 because of integer division.
        // A negative gap divides to zero or below, which is reported as -1 and does not stop a
        // later hit from overwriting it.
        mSearchTime = ((searchTime <= 1000L && searchTime >= 0) ? 1 : (searchTime / 1000L));
    }

    @Override
    public void addType(String typeName) {
        if (!TextUtils.isEmpty(typeName)) {
            mAddTypeName = typeName;
        } else {
            // An empty or null name resets the field to the empty string and also removes AddType
            // from the record built so far.
            mAddTypeName = "";
            remove("AddType");
        }
    }

    @Override
    public void recordSearchDeviceData(List<String> idList) {
        if (null == idList || idList.isEmpty()) {
            return;
        }
        if (null == mIDList) {
            mIDList = new HashSet<>();
        }
        // The set drops duplicates, so an ID seen in several batches is counted once in
        // search_device_quantity.
        mIDList.addAll(idList);
    }

    @Override
    public void recordResetClick() {
        mResetClickCnt++;
    }

    @Override
    public void status(boolean hasOpen) {
        bluetoothHasOpen = hasOpen;
    }
}
