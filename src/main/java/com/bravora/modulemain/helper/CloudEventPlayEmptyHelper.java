package com.bravora.modulemain.helper;

import com.dalvafen.http.pojo.cloud.LocalCloudServiceInfo;
import com.dalvafen.modulelist.absInterface.CloudAPI;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

/**
 * 云存回放无录像时判断原因
 */
public class CloudEventPlayEmptyHelper {
    private static final long DAY_IN_SECOND = 24 * 60 * 60;

    /**
     * @return 1 云存已过期(录像将被删除), 2 未购买云存, 3 服务中但无移动事件, 4 云存刚开通启动中,
     * 5 所选日期在服务开始之前, 0 未知
     */
    public static int getDeviceCurrentStatus(DeviceWrapper wrapper, int channel, long timeInMillis) {
        CloudAPI cloud = wrapper == null ? null : wrapper.getCloud();
        if (cloud == null) {
            return 0;
        }
        if (!cloud.hasBought(channel)) {
            return 2;
        }
        if (cloud.isExpired(channel)) {
            return 1;
        }
        LocalCloudServiceInfo info = cloud.getCloudInfo(channel);
        if (!cloud.hasBound(channel) || info == null) {
            return 4;
        }
        if (info.getStartTime() > 0 && timeInMillis / 1000 < info.getStartTime() - info.getStartTime() % DAY_IN_SECOND) {
            return 5;
        }
        return 3;
    }

    /**
     * 云存过期后录像还保留的天数
     */
    public static int getCloudLeftDay(DeviceWrapper wrapper, int channel) {
        CloudAPI cloud = wrapper == null ? null : wrapper.getCloud();
        if (cloud == null) {
            return 0;
        }
        long passedDays = (System.currentTimeMillis() / 1000 - cloud.getEndTime(channel)) / DAY_IN_SECOND;
        return (int) Math.max(0, cloud.getCloudDay(channel) - passedDays);
    }
}
