// Stand-in for the TradPlus ad SDK (com.tradplus.ads, not served by the registry): privacy region lookup callback.
package com.tradplus.ads.base.common;

public class TPPrivacyManager {

    public interface OnPrivacyRegionListener {
        void onSuccess(boolean isEEA, boolean isGDPR, boolean isCcpaRegion);

        void onFailed();
    }
}
