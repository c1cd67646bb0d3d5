/*
 * AdListener in which every callback does nothing. Callers extend it and override only the events
 * they handle, instead of writing all eight methods.
 */
package com.dalvafen.bussiness.ad;

public class SimpleAdListener implements AdListener {

    @Override
    public void onAdLoading(String impression, String click) {
    }

    @Override
    public void onAdShow(boolean isFake, Object... o) {
    }

    @Override
    public void onAdFailed(boolean isFake, String msg) {
    }

    @Override
    public void onAdClick(String url) {
    }

    @Override
    public void onAdReady() {
    }

    @Override
    public void onAdReward() {
    }

    @Override
    public void onAttachView(Object... viewAndParams) {
    }

    @Override
    public void onAdDismissed() {
    }
}
