/*
 * Builds the skipped-ad-request event, which carries only a free-text reason besides the shared ad
 * fields from TrackerData.
 */
package com.dalvafen.http.log.ad.data;

public class AdFilterTracker extends TrackerData {

    public AdFilterTracker() {
        super("AdFilter", "跳过广告请求");
    }

    public static AdFilterTracker create() {
        return new AdFilterTracker();
    }

    private String adReason;

    public AdFilterTracker setAdReason(String adReason) {
        this.adReason = adReason;
        return this;
    }
}
