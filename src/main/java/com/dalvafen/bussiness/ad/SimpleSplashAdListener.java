/*
 * Adds two splash-only callbacks that also do nothing by default.
 */
package com.dalvafen.bussiness.ad;

public class SimpleSplashAdListener extends SimpleAdListener {

    public void onAdFreeClick() {
    }

    public void onAdReady(boolean isFake) {
    }
}
