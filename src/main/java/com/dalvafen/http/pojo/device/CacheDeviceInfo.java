/*
 * Snapshot of a device's identity, model, firmware, channel count and push node; its own fields
 * are set once in the constructor and have no setters, while the inherited error fields stay
 * mutable.
 */
package com.dalvafen.http.pojo.device;

import com.dalvafen.http.pojo.base.BaseInfo;

/**
 * 本地缓存的设备全局信息（型号、固件、通道数）
 */
public class CacheDeviceInfo extends BaseInfo {
    private String connectKey;
    private String serialId;
    private String model;
    private String firmware;
    private int channelCount;
    private String pushNode;

    /**
     * No argument is checked, so null strings and a channel count of 0 are stored as given.
     */
    public CacheDeviceInfo(String connectKey, String serialId, String model, String firmware, int channelCount, String pushNode) {
        this.connectKey = connectKey;
        this.serialId = serialId;
        this.model = model;
        this.firmware = firmware;
        this.channelCount = channelCount;
        this.pushNode = pushNode;
    }

    public String getConnectKey() { return connectKey; }
    public String getSerialId() { return serialId; }
    public String getModel() { return model; }
    public String getFirmware() { return firmware; }
    public int getChannelCount() { return channelCount; }
    public String getPushNode() { return pushNode; }
    /** 设备型号, 同 getModel */
    public String getDeviceType() { return model; }
}
