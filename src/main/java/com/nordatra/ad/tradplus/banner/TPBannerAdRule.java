/*
 * Native load and show rules for TPBannerAd, inherited unchanged from CommonNativeRule.
 */
package com.nordatra.ad.tradplus.banner;

import com.dalvafen.modulelogin.ad.placement.BaseAD;
import com.dalvafen.modulelogin.ad.rule.CommonNativeRule;

public class TPBannerAdRule extends CommonNativeRule {

    public TPBannerAdRule(BaseAD baseAD) {
        super(baseAD);
    }
}
