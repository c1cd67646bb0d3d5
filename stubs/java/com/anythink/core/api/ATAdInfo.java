// Stand-in for the AnyThink/TopOn ad SDK (com.anythink, not served by the registry): information on a filled ad.
package com.anythink.core.api;

public class ATAdInfo {

    public double getEcpm() {
        return 0;
    }

    public int getNetworkFirmId() {
        return 0;
    }

    public int isHeaderBiddingAdsource() {
        return 0;
    }

    public int getSegmentId() {
        return 0;
    }

    public String getScenarioId() {
        return "";
    }
}
