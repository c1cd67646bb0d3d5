/*
 * Read-only record of one service for a channel: id, goods name, bind status and start and end
 * times, all ints except the name.
 */
package com.dalvafen.http.pojo.cloud;

/**
 * Lv 平台的云服务
 */
public class LvCloudServiceInfo {
    private int id;
    private int channel;
    private String goodsName;
    private int startTime;
    private int endTime;
    private int bindStatus;

    public int getId() { return id; }
    public int getChannel() { return channel; }
    public String getGoodsName() { return goodsName; }
    public int getStartTime() { return startTime; }
    public int getEndTime() { return endTime; }
    public int getBindStatus() { return bindStatus; }
}
