/*
 * Builds the ad click event. The constructor fixes the event name and description through
 * TrackerData, and each fluent setter stores one ad attribute and returns this same instance, so
 * calls can be chained before upload.
 */
package com.dalvafen.http.log.ad.data;

public class AdClickTracker extends TrackerData {

    public AdClickTracker() {
        super("AdClick", "广告点击");
    }

    public static AdClickTracker create() {
        return new AdClickTracker();
    }

    /**
     * Held as Number so that both integer and decimal eCPM values are accepted as passed.
     */
    private Number adEcpm;
    private String adGroupId;
    private String adIntType;
    private String adNetworkId;
    private String adSource;

    public AdClickTracker setAdEcpm(Number adEcpm) {
        this.adEcpm = adEcpm;
        return this;
    }

    public AdClickTracker setAdGroupId(String adGroupId) {
        this.adGroupId = adGroupId;
        return this;
    }

    public AdClickTracker setAdIntType(String adIntType) {
        this.adIntType = adIntType;
        return this;
    }

    public AdClickTracker setAdNetworkId(String adNetworkId) {
        this.adNetworkId = adNetworkId;
        return this;
    }

    public AdClickTracker setAdSource(String adSource) {
        this.adSource = adSource;
        return this;
    }
}
