/*
 * Builds the ad SDK initialization event with status, failure reason, time cost and a
 * first-launch-today flag, each stored by a chained setter.
 */
package com.dalvafen.http.log.ad.data;

public class AdSDKInitializeTracker extends TrackerData {

    public AdSDKInitializeTracker() {
        super("AdSDKInitialize", "初始化广告SDK");
    }

    /**
     * Takes a primitive long, which is boxed into the Long field, so unlike the Long time setters
     * of the other trackers this one cannot be passed null.
     */
    public AdSDKInitializeTracker setAdTimeCost(long adTimeCost) {
        this.adTimeCost = adTimeCost;
        return this;
    }

    public static AdSDKInitializeTracker create() {
        return new AdSDKInitializeTracker();
    }

    private String adFailReason;
    private String adFirstLaunchToday;
    private String adStatus;
    private Long adTimeCost;

    public AdSDKInitializeTracker setAdFailReason(String adFailReason) {
        this.adFailReason = adFailReason;
        return this;
    }

    /**
     * The flag is stored as one of two fixed strings, the first for true and the second for false.
     */
    public AdSDKInitializeTracker setAdFirstLaunchToday(boolean firstLaunchToday) {
        this.adFirstLaunchToday = firstLaunchToday ? "是" : "否";
        return this;
    }

    public AdSDKInitializeTracker setAdStatus(boolean isSuccess) {
        this.adStatus = isSuccess ? "成功" : "失败";
        return this;
    }
}
