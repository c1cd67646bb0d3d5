/*
 * Holds device details for a record under source "ListCloudIcon" with accept platform "ALL".
 * Setters store the values in fields, beforeGenContent writes all five keys at build time, and
 * verifySelf always passes.
 */
package com.dalvafen.http.log.collector;

import com.dalvafen.http.log.CommonStsLog;

/**
 * 设备列表的展示云服务弹窗的统计日志
 */
public class DeviceListShowCloudLogger extends CommonStsLog implements DeviceListShowCloudCollector {

    /**
     * 设备ID
     */
    private String deviceId;

    /**
     * 设备型号
     */
    private String model;

    /**
     * 设备所在网络的类型
     */
    private String deviceNetType;

    /**
     * 设备类型
     */
    private String deviceType;

    /**
     * 通道数量
     */
    private int channelCnt;

    @Override
    public String getSource() {
        return "ListCloudIcon";
    }

    @Override
    public String getAcceptPlatform() {
        return  "ALL";
    }

    @Override
    protected boolean verifySelf() {
        return true;
    }

    @Override
    public boolean isUploaded() {
        return false;
    }

    @Override
    protected void beforeGenContent() {
        put("DeviceID", deviceId);
        // channelCnt is a primitive int, so it is written as 0 when never set, while the String
        // fields are written as null.
        put("ChannelCnt", channelCnt);
        put("DeviceNetType", deviceNetType);
        put("Model", model);
        put("DeviceType", deviceType);
    }

    @Override
    public void deviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public void model(String model) {
        this.model = model;
    }

    @Override
    public void deviceNetType(String deviceNetType) {
        this.deviceNetType = deviceNetType;
    }

    @Override
    public void deviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    @Override
    public void channelCnt(int channelCnt) {
        this.channelCnt = channelCnt;
    }
}
