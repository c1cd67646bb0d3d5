/*
 * Builds the ad show event with a cache flag, eCPM, identifiers, source and time cost; each setter
 * stores its value and returns this instance for chaining.
 */
package com.dalvafen.http.log.ad.data;

public class AdShowTracker extends TrackerData {

    public AdShowTracker() {
        super("AdShow", "广告展示");
    }

    private String adCache;
    /**
     * The conditional unboxes the Boolean, so a null argument throws NullPointerException. True
     * stores the first fixed string and false stores the second.
     */
    public AdShowTracker setAdCache(Boolean adCache) {
        this.adCache = adCache ? "是" : "否";
        return this;
    }

    public static AdShowTracker create() {
        return new AdShowTracker();
    }

    private Number adEcpm;
    private String adGroupId;
    private String adIntType;
    private String adNetworkId;
    private String adSource;
    private Long adTimeCost;

    /**
     * Number keeps both integer and decimal eCPM values as passed.
     */
    public AdShowTracker setAdEcpm(Number adEcpm) {
        this.adEcpm = adEcpm;
        return this;
    }

    public AdShowTracker setAdGroupId(String adGroupId) {
        this.adGroupId = adGroupId;
        return this;
    }

    public AdShowTracker setAdIntType(String adIntType) {
        this.adIntType = adIntType;
        return this;
    }

    public AdShowTracker setAdNetworkId(String adNetworkId) {
        this.adNetworkId = adNetworkId;
        return this;
    }

    public AdShowTracker setAdSource(String adSource) {
        this.adSource = adSource;
        return this;
    }

    public AdShowTracker setAdTimeCost(Long adTimeCost) {
        this.adTimeCost = adTimeCost;
        return this;
    }
}
