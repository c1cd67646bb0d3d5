/*
 * Callback that is run once the TradPlus SDK has finished initializing.
 */
package com.nordatra.ad.tradplus;

public interface InitResponse {
    void onInitSuccess();
}
