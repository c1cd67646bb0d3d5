/*
 * Selects the 4G devices that should show a discount tab, using the shared device list. A device
 * qualifies when it is the account's own, supports LTE, can be recharged and has no current
 * package. The IDs of devices removed by the user or by a paid order are kept in memory. They stay
 * hidden for as long as this single instance lives.
 */
package com.dalvafen.device.cloud;

import android.text.TextUtils;

import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 4G设备的优惠（红包）标签：可充值且没有有效套餐的4G设备显示优惠；已下单或用户关闭的不再显示
 */
public class Lte4GManager {

    private static final Lte4GManager INSTANCE = new Lte4GManager();

    /**
     * Guarded by its own lock because it is read during list scans and written by
     * removePreferentialDevice.
     */
    private final Set<String> mRemovedIds = new HashSet<>();

    public static Lte4GManager getInstance() {
        return INSTANCE;
    }

    /**
     * Keeps the device list order and skips null entries, shared devices and devices without LTE
     * before testing the other conditions.
     */
    private List<String> getPreferentialDeviceIds() {
        List<String> ids = new ArrayList<>();
        List<DeviceWrapper> list = DeviceListManager.getDefault().getList();
        if (list == null) {
            return ids;
        }
        synchronized (mRemovedIds) {
            for (DeviceWrapper wrapper : list) {
                if (wrapper == null || wrapper.isFromShare() || !wrapper.getLTE().isSupport()) {
                    continue;
                }
                String id = wrapper.getUID();
                if (!mRemovedIds.contains(id) && wrapper.getLTE().canRecharge()
                        && wrapper.getLTE().getCurrentBoughtPackageList(true).isEmpty()) {
                    ids.add(id);
                }
            }
        }
        return ids;
    }

    /**
     * @return 以逗号分隔的设备id，无则为空字符串
     */
    public String getShowPreferentialTabDeviceIds() {
        // Joins the IDs with commas, e.g. ["a1", "b2"] becomes "a1,b2", and an empty list becomes
        // "".
        return TextUtils.join(",", getPreferentialDeviceIds());
    }

    public String getFirstShowPreferentialTabDeviceId() {
        List<String> ids = getPreferentialDeviceIds();
        // The first qualifying device in list order, or "" when none qualifies.
        return ids.isEmpty() ? "" : ids.get(0);
    }

    public void removePreferentialDevice(String eseeid) {
        // Empty IDs are ignored, so they never enter the removed set.
        if (TextUtils.isEmpty(eseeid)) {
            return;
        }
        synchronized (mRemovedIds) {
            mRemovedIds.add(eseeid);
        }
    }

    /**
     * 订单支付后刷新：该设备不再显示优惠，并刷新卡信息
     */
    public void updateOrderState(String eseeid) {
        // Hides the discount first, then asks the device, when it supports LTE, to reload its
        // traffic data.
        removePreferentialDevice(eseeid);
        DeviceWrapper wrapper = DeviceListManager.getDefault().findDevice(eseeid);
        if (wrapper != null && wrapper.getLTE().isSupport()) {
            wrapper.getLTE().checkMobileTraffic(null, true);
        }
    }
}
