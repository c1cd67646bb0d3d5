/*
 * Answers two questions about 4G devices with cloud storage, checking the purchase on channel 0
 * only. A null wrapper, LTE object or cloud object yields false or 0.
 */
package com.bravora.modulemain.utils;

import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

/**
 * 云存储支持情况
 */
public class CloudSupportManager {

    /**
     * 无TF卡的4G设备, 买过云存储后也显示存储设置
     */
    public static boolean showWithPurchasedCloud4GDev(DeviceWrapper wrapper) {
        return wrapper != null && wrapper.getLTE() != null && wrapper.getLTE().isSupport()
                && wrapper.getCloud() != null && wrapper.getCloud().hasBought(0);
    }

    /**
     * 无TF卡的4G设备买过云存储时为 1(只有云回放, 不切换 TF 卡), 否则 0
     */
    public static int purchasedCloud4GDev(DeviceWrapper wrapper) {
        // Adds the no-TF-card check on top of the purchase check.
        return showWithPurchasedCloud4GDev(wrapper) && wrapper.isNoTFCardDev() ? 1 : 0;
    }
}
