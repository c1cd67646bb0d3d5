/*
 * Pairs one nested DeviceProductInfoList.DeviceInfo entry with a long cacheTime; nothing here
 * reads a clock or checks the entry's age.
 */
package com.dalvafen.http.pojo.device;

/**
 * 设备相关的产品信息
 */

public class DeviceProductCacheInfo {
    // 产品信息缓存时间
    private long cacheTime;
    // 相关产品信息
    private DeviceProductInfoList.DeviceInfo deviceInfo;

    /**
     * Leaves cacheTime at 0 and deviceInfo null until the setters run.
     */
    public DeviceProductCacheInfo() {

    }

    public long getCacheTime() {
        return cacheTime;
    }

    public DeviceProductInfoList.DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public void setDeviceInfo(DeviceProductInfoList.DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }
}
