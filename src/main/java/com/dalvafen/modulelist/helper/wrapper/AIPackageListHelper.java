/*
 * Holds a device's purchased AI packages, whose start and end times are in seconds, and derives
 * the current, latest and overall time spans from them, returned in milliseconds. Every read scans
 * the list under the object's lock, and setPackageList replaces the list in place.
 */
package com.dalvafen.modulelist.helper.wrapper;

import com.bravora.commonutils.base.CommonCallBack;
import com.dalvafen.modulelist.pojo.AIPackageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备已购的 AI 套餐(starttime/endtime 为秒), 按时间先后使用
 */
public class AIPackageListHelper {
    private static final int STATUS_IN_SERVICE = 1;
    private final List<AIPackageInfo> mPackages = new ArrayList<>();

    public synchronized void setPackageList(List<AIPackageInfo> list) {
        mPackages.clear();
        if (list != null) mPackages.addAll(list);
    }

    /**
     * The callback runs synchronously while this lock is held and receives the same copy that is
     * returned.
     */
    public synchronized List<AIPackageInfo> getPackageList(CommonCallBack<List<AIPackageInfo>> callBack) {
        List<AIPackageInfo> list = new ArrayList<>(mPackages);
        if (callBack != null) callBack.onSuccess(list);
        return list;
    }

    /**
     * Fetches nothing new; it delivers the list currently held, so it is only as fresh as the last
     * setPackageList.
     */
    public void refreshPackageList(CommonCallBack<List<AIPackageInfo>> callBack) {
        getPackageList(callBack);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * 当前生效中的套餐
     */
    public synchronized AIPackageInfo queryCurrentUsePackageInfo() {
        long now = now();
        for (AIPackageInfo info : mPackages) {
            // The interval is half-open, so a package whose end equals now no longer counts; if
            // packages overlap, the first in list order wins.
            if (info.getStarttime() <= now && info.getEndtime() > now) return info;
        }
        return null;
    }

    public synchronized AIPackageInfo getLastUsePackageInfo() {
        AIPackageInfo last = null;
        for (AIPackageInfo info : mPackages) {
            // Picks the package that ends latest; on equal end times the earlier one in the list
            // is kept.
            if (last == null || info.getEndtime() > last.getEndtime()) last = info;
        }
        return last;
    }

    public long getCurrentUsePackageStartTime() {
        AIPackageInfo info = queryCurrentUsePackageInfo();
        return info == null ? 0 : info.getStarttime() * 1000;
    }

    public long getCurrentUsePackageEndTime() {
        AIPackageInfo info = queryCurrentUsePackageInfo();
        return info == null ? 0 : info.getEndtime() * 1000;
    }

    public synchronized long getTotalStartTime() {
        long start = 0;
        for (AIPackageInfo info : mPackages) {
            // 0 serves as "nothing yet", so starts of 300 and 100 give 100, returned as 100000 ms,
            // and an empty list returns 0.
            if (start == 0 || info.getStarttime() < start) start = info.getStarttime();
        }
        return start * 1000;
    }

    public long getTotalEndTime() {
        AIPackageInfo last = getLastUsePackageInfo();
        return last == null ? 0 : last.getEndtime() * 1000;
    }

    public long getTotalLeftTime() {
        // Clamped at 0, so expired or absent packages give 0 rather than a negative span.
        return Math.max(0, getTotalEndTime() - System.currentTimeMillis());
    }

    boolean isInService(int channel) {
        AIPackageInfo info = queryCurrentUsePackageInfo();
        // Only the package active now is checked. If it serves channel 1, asking about channel 0
        // returns false even when another package covers channel 0.
        return info != null && info.getChannel() == channel && info.getServiceStatus() == STATUS_IN_SERVICE;
    }
}
