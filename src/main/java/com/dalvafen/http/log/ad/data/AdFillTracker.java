/*
 * Builds the ad fill event, which records how a fill attempt turned out. The fixed name comes from
 * the constructor, and chained setters store the source, identifiers, eCPM, time cost, failure
 * reason and status on this instance before upload.
 */
package com.dalvafen.http.log.ad.data;

public class AdFillTracker extends TrackerData {

    public AdFillTracker() {
        super("AdFill", "广告填充");
    }

    public static AdFillTracker create() {
        return new AdFillTracker();
    }

    private Number adEcpm;
    private String adFailReason;
    private String adGroupId;
    private String adIntType;
    private String adNetworkId;
    private String adSource;
    private String adStatus;
    private Long adTimeCost;

    public AdFillTracker setAdEcpm(Number adEcpm) {
        this.adEcpm = adEcpm;
        return this;
    }

    public AdFillTracker setAdFailReason(String adFailReason) {
        this.adFailReason = adFailReason;
        return this;
    }

    public AdFillTracker setAdGroupId(String adGroupId) {
        this.adGroupId = adGroupId;
        return this;
    }

    public AdFillTracker setAdIntType(String adIntType) {
        this.adIntType = adIntType;
        return this;
    }

    public AdFillTracker setAdNetworkId(String adNetworkId) {
        this.adNetworkId = adNetworkId;
        return this;
    }

    public AdFillTracker setAdSource(String adSource) {
        this.adSource = adSource;
        return this;
    }

    /**
     * Turns the flag into one of two fixed status strings, the first for true and the second for
     * false, so the field holds text rather than a boolean. If this is never called, adStatus
     * stays null.
     */
    public AdFillTracker setAdStatus(boolean isSuccess) {
        this.adStatus = isSuccess ? "成功" : "失败";
        return this;
    }

    public AdFillTracker setAdTimeCost(Long adTimeCost) {
        this.adTimeCost = adTimeCost;
        return this;
    }
}
