/*
 * Decides, per device, whether to show the cloud-storage intro page, using the last bind time and
 * last check time kept by CloudBootShare.
 */
package com.dalvafen.device.cloud;

import com.dalvafen.bussiness.cloudBoot.CloudBootShare;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 云存储引导页: 设备最近一次绑定后还没检查过、支持云存储且未购买时显示一次
 */
public class CloudBootPageManager {

    /**
     * 返回需要显示引导页的设备, 并记下检查时间(秒), 同一次绑定只返回一次
     */
    public static List<DeviceWrapper> checkDeviceShouldShowCloudBootPage(List<DeviceWrapper> list) {
        // A null list gives an empty result rather than an error.
        List<DeviceWrapper> result = new ArrayList<>();
        if (list == null) {
            return result;
        }
        long now = System.currentTimeMillis() / 1000;
        for (DeviceWrapper wrapper : list) {
            String uid = wrapper.getUID();
            long bindTime = CloudBootShare.getDeviceLastBindTime(uid, 0);
            // Skips devices never bound and devices already checked since their last bind: with
            // bind 1000 and check 0 the device goes on and its check time becomes now, e.g. 1200;
            // the next call skips it, until a new bind at 1500 makes it eligible again.
            if (bindTime <= 0 || CloudBootShare.getDeviceCheckTime(uid, 0) >= bindTime) {
                continue;
            }
            // The check time is written before the support and purchase test, so a device that
            // does not qualify is also not checked again for the same bind.
            CloudBootShare.updateDeviceCheckTime(uid, now);
            if (wrapper.getCloud().isSupport() && !wrapper.getCloud().hasBought(0)) {
                result.add(wrapper);
            }
        }
        return result;
    }
}
