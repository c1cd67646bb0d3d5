/*
 * Builds the show-trigger event, which carries only the ad int type beyond the shared fields of
 * TrackerData.
 */
package com.dalvafen.http.log.ad.data;

public class AdShowTriggerTracker extends TrackerData {

    public AdShowTriggerTracker() {
        super("AdShowTrigger", "开始调用展示");
    }

    public static AdShowTriggerTracker create() {
        return new AdShowTriggerTracker();
    }

    private String adIntType;

    public AdShowTriggerTracker setAdIntType(String adIntType) {
        this.adIntType = adIntType;
        return this;
    }
}
