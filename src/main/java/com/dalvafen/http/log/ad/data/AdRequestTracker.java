/*
 * Builds the ad request event; beyond the shared ad fields from TrackerData it records only the ad
 * int type.
 */
package com.dalvafen.http.log.ad.data;

public class AdRequestTracker extends TrackerData {

    public AdRequestTracker() {
        super("AdRequest", "广告请求");
    }

    public static AdRequestTracker create() {
        return new AdRequestTracker();
    }

    private String adIntType;

    public AdRequestTracker setAdIntType(String adIntType) {
        this.adIntType = adIntType;
        return this;
    }
}
