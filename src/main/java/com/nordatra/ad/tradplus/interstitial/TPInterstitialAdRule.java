/*
 * Passes the ad to CommonInterRule and adds nothing; all its behaviour comes from the parent.
 */
package com.nordatra.ad.tradplus.interstitial;

import com.dalvafen.modulelogin.ad.placement.BaseAD;
import com.dalvafen.modulelogin.ad.rule.CommonInterRule;

public class TPInterstitialAdRule extends CommonInterRule {
    public TPInterstitialAdRule(BaseAD ad) {
        super(ad);
    }
}
