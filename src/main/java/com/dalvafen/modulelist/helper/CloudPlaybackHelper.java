/*
 * Works out which label the home playback tab shows, from the cloud service state of a single
 * device. It uses static state shared across the app: device counts, a 4G flag and the one cloud
 * device wrapper, which other code fills in and clearDeviceData resets. getCloudStatus reports a
 * status code through a listener rather than returning it. Label display times are stored in
 * HabitCache per device and status. STATUS_NEW is stored under the fixed key "app" because it
 * belongs to no device. A single static listener lets callers tell the home page to refresh its
 * tab type, and a static list collects cloud device ids.
 */
package com.dalvafen.modulelist.helper;

import android.text.TextUtils;

import com.nordatra.base.log.JALog;
import com.dalvafen.http.pojo.cloud.LocalCloudServiceInfo;
import com.dalvafen.modulelist.absInterface.CloudAPI;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.bravora.commonutils.cache.HabitCache;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CloudPlaybackHelper {

    /**
     * 首页云回放Tab生效标识
     */
    public interface OnRefreshListener {
        /**
         * 通知首页刷新回放TAB类型
         *
         * @param pageType 回放TAB类型
         */
        void onRefresh(int pageType);
    }

    /**
     * Holds one listener; setting a new one replaces the old. refreshCloudPlaybackTab does nothing
     * while it is null.
     */
    private static OnRefreshListener sOnRefreshListener;

    public static void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        sOnRefreshListener = onRefreshListener;
    }

    public static void refreshCloudPlaybackTab(int pageType) {
        if (sOnRefreshListener != null) {
            sOnRefreshListener.onRefresh(pageType);
        }
    }

    /**
     * 保存提示标签展示时间
     */
    public static void saveCloudTabLabelDisplayTime(int pageType) {
        if (pageType == STATUS_NEW) {
            HabitCache.saveCloudTabLabelDisplayTime("app", STATUS_NEW);//没有DeviceID的标签特殊处理
            return;
        }
        if (pageType <= STATUS_NORMAL) {
            return;
        }
        if (sCloudDeviceWrapper != null) {
            HabitCache.saveCloudTabLabelDisplayTime(sCloudDeviceWrapper.getUID(), pageType);
        }
    }

    /**
     * Mirrors the save rules and returns 0 whenever the save path would have stored nothing.
     */
    public static long getCloudTabLabelDisplayTime(int pageType) {
        if (pageType == STATUS_NEW) {
            return HabitCache.getCloudTabLabelDisplayTime("app", STATUS_NEW);//没有DeviceID的标签特殊处理
        }
        if (pageType <= STATUS_NORMAL) {
            return 0L;
        }
        if (sCloudDeviceWrapper != null) {
            return HabitCache.getCloudTabLabelDisplayTime(sCloudDeviceWrapper.getUID(), pageType);
        }
        return 0L;
    }

    /**
     * 获取回放TAB类型（是云回放TAB还是免费云回放TAB还是推广回放TAB，没有），主要用于控制回放TAB打印的标签
     */
    public static final int STATUS_NORMAL = 0;
    /**
     * Values 1 to 4 are device-level label statuses. save and get treat anything above
     * STATUS_NORMAL as a label to time.
     */
    public static final int STATUS_CLOSE_EXPIRES = 1;
    public static final int STATUS_EXPIRED = 2;
    public static final int STATUS_UNPAID = 3;
    public static final int STATUS_UNBOUND = 4;

    /**
     * Kept far above the device statuses and always handled before the STATUS_NORMAL comparison.
     */
    public static final int STATUS_NEW = 100;

    /**
     * 有云设备的数量，=0：没有，显示没有标签
     */
    public static int sCloudDevice = 0;

    /**
     * 有IOT设备的数量
     */
    public static int sIOTDevice = 0;

    /**
     * 是否有4G设备
     */
    public static boolean sHasJuan4GDevice = false;

    /**
     * 有云设备的数量为1台，且有云服务，此设备，=null：没有，显示没有标签
     */
    public static DeviceWrapper sCloudDeviceWrapper = null;

    /**
     * Seven days in milliseconds, 604,800,000.
     */
    private static final long TIME_7_DAYS = 1000L * 60 * 60 * 24 * 7;

    /**
     * 获取云回放类型
     *
     */
    public static void getCloudStatus(OnCloudStatusListener listener) {
        // More than one cloud device, or no wrapper, reports NORMAL. A count of 0 or 1 with a
        // wrapper set goes on to the per-device check.
        if (sCloudDevice > 1 || sCloudDeviceWrapper == null) {//没有，显示没有标签
            listener.onCloudStatus(STATUS_NORMAL);
            return;
        }
        getCloudStatus(sCloudDeviceWrapper, listener);
    }

    /**
     * deviceWrapper must be non-null, since getCloud is called on it without a check. Every
     * CloudAPI query passes index 0. Each branch reports exactly one status and returns, and cases
     * no branch matches fall through to NORMAL at the end.
     */
    public static void getCloudStatus(DeviceWrapper deviceWrapper, OnCloudStatusListener listener) {
        if (listener == null) {
            return;
        }
        CloudAPI cloudApi = deviceWrapper.getCloud();
        if (cloudApi.hasBought(0)) {//已有云服务
            int cloudLeftDay = cloudApi.getEndTime(0);
            JALog.i("HOME_CLOUD_TAB", "剩余天数：" + cloudLeftDay);
            // Zero or negative days left skips the risk check and falls through to NORMAL.
            if (cloudLeftDay > 0) {//有剩余天数
                boolean isFreeCloud = cloudApi.isFreeService(0);
                JALog.i("HOME_CLOUD_TAB", "是否免费云存：" + isFreeCloud);
                // Free service is at risk at 3 days or fewer, paid service at 7 or fewer. Paid
                // with 5 days left is at risk; paid with 8 days left reports NORMAL.
                int riskDay = isFreeCloud ? 3 : 7;
                if (cloudLeftDay <= riskDay) {//存在到期风险
                    LocalCloudServiceInfo cloudServiceInfo = cloudApi.getCloudInfo(0);
                    if (cloudServiceInfo != null) {
                        JALog.i("HOME_CLOUD_TAB", "待生效的套餐服务天数：" + cloudServiceInfo.getTotalLeftDay());
                    }
                    // The pending total minus the current days left must be at least 30. With 5
                    // days left, a total of 40 gives 35 and reports NORMAL; a total of 20 gives 15
                    // and reports CLOSE_EXPIRES.
                    if (cloudServiceInfo != null && cloudServiceInfo.getTotalLeftDay() - cloudLeftDay >= 30) {//已有套餐待生效，且待生效天数大于剩余天数至少30天
                        listener.onCloudStatus(STATUS_NORMAL);
                    } else {
                        listener.onCloudStatus(STATUS_CLOSE_EXPIRES);
                    }
                    return;
                }
            }
        } else {//无云服务
            // An unpaid order wins over the expiry and recently-added checks.
            if (UnpaidOrderHelper.hasUnpaidOrder()) {//有未支付订单
                listener.onCloudStatus(STATUS_UNPAID);
                return;
            }
            int expiredDay = cloudApi.getExpireDay(0);
            JALog.i("HOME_CLOUD_TAB", "过期天数：" + expiredDay);
            // Expiry of 1 to 15 days reports EXPIRED. Both 0 and 16 or more fall through to the
            // add-time check.
            if (expiredDay > 0 && expiredDay <= 15) {//0-15天内过期
                listener.onCloudStatus(STATUS_EXPIRED);
                return;
            }
            long addTime = HabitCache.getDeviceAddTime(deviceWrapper.getUID(), -1L);
            JALog.i("HOME_CLOUD_TAB", "设备添加时间=" + addTime);
            // -1 means no add time is stored and skips this case. A device added 3 days ago
            // reports UNBOUND.
            if (addTime != -1 && (System.currentTimeMillis() - addTime < TIME_7_DAYS)) {//设备7天内添加的
                listener.onCloudStatus(STATUS_UNBOUND);
                return;
            }
        }
        // Reached when service is bought and not at risk, or when there is no service and none of
        // the three cases matched.
        listener.onCloudStatus(STATUS_NORMAL);
    }

    public interface OnCloudStatusListener {
        void onCloudStatus(int status);
    }

    /**
     * 是否需要查询未支付订单
     */
    public static boolean needRequestUnpaidOrder() {
        return false;
    }

    public static List<String> sCloudDeviceIDList;

    /**
     * The list is created lazily on first call. As a CopyOnWriteArrayList, iteration is not
     * disturbed by concurrent adds. Empty or null ids are ignored, but the same id can be added
     * more than once.
     */
    public static void markCloudDeviceID(String deviceId) {
        if (sCloudDeviceIDList == null) {
            sCloudDeviceIDList = new CopyOnWriteArrayList<>();
        }
        if (!TextUtils.isEmpty(deviceId)) {
            sCloudDeviceIDList.add(deviceId);
        }
    }

    /**
     * Empties the list but keeps the object, so a later markCloudDeviceID reuses it.
     */
    public static void cleanCloudDeviceIDList() {
        if (sCloudDeviceIDList != null) {
            sCloudDeviceIDList.clear();
        }
    }

    /**
     * 是否支持云回放
     */
    public static boolean supportCloudPlayback() {
        return false;
    }

    /**
     * 获取NEW标签初始显示时间戳
     */
    public static long getNEWCloudLabelInitTime() {
        return HabitCache.getCloudTabNEWLabelInitTime();
    }

    /**
     * 更新NEW标签初始显示时间戳
     */
    public static void updateNEWCloudLabelInitTime() {
    }

    /**
     * Shows NEW only while no display time has been saved for it. It also needs the init time to
     * be unset or within 7 days: an init 3 days ago shows, 8 days ago does not, and an init time
     * of 0 always shows.
     */
    public static boolean shouldShowNEWLabel() {
        if (getCloudTabLabelDisplayTime(STATUS_NEW) <= 0) {
            long initTime = getNEWCloudLabelInitTime();
            if (initTime > 0) {
                return System.currentTimeMillis() - initTime <= TIME_7_DAYS;
            }
            return true;
        }
        return false;
    }

    /**
     * 清除设备相关的数据
     */
    public static void clearDeviceData() {
        sCloudDevice = 0;
        sIOTDevice = 0;
        sHasJuan4GDevice = false;
        sCloudDeviceWrapper = null;
    }
}
