// Stand-in for the TradPlus ad SDK (com.tradplus.ads, not served by the registry): splash callbacks.
package com.tradplus.ads.open.splash;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.base.bean.TPBaseAd;

public abstract class SplashAdListener {

    public void onAdLoaded(TPAdInfo tpAdInfo, TPBaseAd ad) {
    }

    public void onAdClicked(TPAdInfo tpAdInfo) {
    }

    public void onAdImpression(TPAdInfo tpAdInfo) {
    }

    public void onAdLoadFailed(TPAdError error) {
    }

    public void onAdClosed(TPAdInfo tpAdInfo) {
    }
}
