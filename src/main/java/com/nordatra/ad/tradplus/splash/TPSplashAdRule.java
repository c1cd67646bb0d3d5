/*
 * Splash rule bound to a placement, adding nothing beyond CommonSplashRule.
 */
package com.nordatra.ad.tradplus.splash;

import com.dalvafen.modulelogin.ad.placement.BaseAD;
import com.dalvafen.modulelogin.ad.rule.CommonSplashRule;

public class TPSplashAdRule extends CommonSplashRule {
    public TPSplashAdRule(BaseAD placement) {
        super(placement);
    }
}
