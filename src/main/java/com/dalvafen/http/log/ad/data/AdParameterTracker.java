/*
 * Builds the ad parameter event with a data change note, failure reason, status and time cost,
 * each stored by a chained setter on the same instance.
 */
package com.dalvafen.http.log.ad.data;

public class AdParameterTracker extends TrackerData {

    public AdParameterTracker() {
        super("AdParameter", "获取广告分量");
    }

    public static AdParameterTracker create() {
        return new AdParameterTracker();
    }

    private String adDataChange;
    private String adFailReason;
    private String adStatus;
    private Long adTimeCost;

    public AdParameterTracker setAdDataChange(String adDataChange) {
        this.adDataChange = adDataChange;
        return this;
    }

    public AdParameterTracker setAdFailReason(String adFailReason) {
        this.adFailReason = adFailReason;
        return this;
    }

    /**
     * Stores one of two fixed strings instead of the boolean: the first for true, the second for
     * false.
     */
    public AdParameterTracker setAdStatus(boolean isSuccess) {
        this.adStatus = isSuccess ? "成功" : "失败";
        return this;
    }

    public AdParameterTracker setAdTimeCost(Long adTimeCost) {
        this.adTimeCost = adTimeCost;
        return this;
    }
}
