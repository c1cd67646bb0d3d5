// Stand-in for the TradPlus ad SDK (com.tradplus.ads, not served by the registry): SDK init answers at once;
// every load reports "no fill", so the app's fallbacks run.
package com.tradplus.ads.open;

import android.content.Context;

import com.tradplus.ads.base.common.TPPrivacyManager;

public final class TradPlusSdk {

    public interface TradPlusInitListener {
        void onInitSuccess();
    }

    private static boolean sInit;
    private static TradPlusInitListener sInitListener;
    private static boolean sCCPADoNotSell;

    private TradPlusSdk() {
    }

    public static void setCOPPAIsAgeRestrictedUser(Context context, boolean restricted) {
    }

    public static void setCCPADoNotSell(Context context, boolean doNotSell) {
        sCCPADoNotSell = doNotSell;
    }

    public static boolean isCCPADoNotSell() {
        return sCCPADoNotSell;
    }

    public static boolean getIsInit() {
        return sInit;
    }

    public static void setTradPlusInitListener(TradPlusInitListener listener) {
        sInitListener = listener;
    }

    public static void initSdk(Context context, String appId) {
        sInit = true;
        if (sInitListener != null) {
            sInitListener.onInitSuccess();
        }
    }

    /**
     * The region comes from the system property "tradplus.region" (EEA, CCPA or none); no property fails the lookup.
     */
    public static void checkCurrentArea(Context context, TPPrivacyManager.OnPrivacyRegionListener listener) {
        String region = System.getProperty("tradplus.region");
        if (region == null) {
            listener.onFailed();
        } else {
            listener.onSuccess("EEA".equals(region), "EEA".equals(region), "CCPA".equals(region));
        }
    }
}
