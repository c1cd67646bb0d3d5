package com.dalvafen.http.pojo.device;

/**
 * 4G 卡已购套餐
 */
public class PackageListInfo {
    private String orderId;
    private String packageName;
    /** 2为扣次模式 */
    private int packageType;
    /** 2为使用中 */
    private int status;
    private long startTime;
    private long stopTime;

    public String getOrderId() { return orderId; }
    public String getPackageName() { return packageName; }
    public int getPackageType() { return packageType; }
    public int getStatus() { return status; }
    public long getStartTime() { return startTime; }
    public long getStopTime() { return stopTime; }
}
