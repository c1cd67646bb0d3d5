/*
 * Logs the device count of a list refresh, at most once per GMT day across all instances.
 */
package com.dalvafen.http.log.ans;

import com.dalvafen.http.log.CommonStsLog;
import com.bravora.commonutils.cache.HabitCache;
import com.bravora.commonutils.utils.DateUtil;

@Deprecated
public class DeviceRefreshLogger extends CommonStsLog implements DeviceRefreshLogCollector {

    private int deviceCnt;
    /**
     * Static, so the last upload time is shared by every instance and loaded from HabitCache only
     * while it is 0.
     */
    private static long mUploadTime = 0;

    @Override
    public String getSource() {
        return "RefreshList";
    }

    @Override
    public void deviceCnt(int deviceCnt) {
        this.deviceCnt = deviceCnt;
    }

    @Override
    protected void beforeGenContent() {
        put("DeviceCnt", deviceCnt);
    }

    @Override
    protected boolean verifySelf() {
        if (mUploadTime == 0) {
            mUploadTime = HabitCache.getKeyUploadRefreshListTime();
        }
        if (DateUtil.isTheSameDay(mUploadTime, System.currentTimeMillis(), "GMT")) {
            return false;
        }
        // The time is saved before the count check, so a negative count still uses up that day.
        mUploadTime = System.currentTimeMillis();
        HabitCache.setKeyUploadRefreshListTime(mUploadTime);

        return deviceCnt >= 0;
    }

    @Override
    public boolean isUploaded() {
        return false;
    }

    @Override
    public String getAcceptPlatform() {
        return "ONLY_ANS";
    }
}
