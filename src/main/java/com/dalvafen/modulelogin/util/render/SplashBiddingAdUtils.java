package com.dalvafen.modulelogin.util.render;

import com.dalvafen.bussiness.ad.ADService;
import com.dalvafen.bussiness.ad.ADTYPE;
import com.dalvafen.bussiness.ad.IAD;
import com.bravora.commonutils.helper.ApplicationHelper;

/**
 * 开屏插屏 (splash bidding interstitial).
 */
public class SplashBiddingAdUtils {

    /**
     * True when the bidding interstitial is loaded and may take the first screen's place.
     */
    public static boolean canShowInterBiddingAd() {
        ApplicationHelper helper = ApplicationHelper.getInstance();
        if (helper == null || helper.getContext() == null) {
            return false;
        }
        IAD ad = ADService.obtain(helper.getContext(), ADTYPE.SPLASH_BIDDING_AD);
        return ad != null && ad.isAdReady() && ad.allowShow();
    }
}
