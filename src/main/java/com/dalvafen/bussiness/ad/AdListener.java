/*
 * Callbacks for one ad placement's progress: loading, showing, failure, click, ready, reward,
 * attached view and dismissal.
 */
package com.dalvafen.bussiness.ad;

public interface AdListener {

    void onAdLoading(String impression, String click);

    void onAdShow(boolean isFake, Object... o);

    void onAdFailed(boolean isFake, String msg);

    void onAdClick(String url);

    void onAdReady();

    void onAdReward();

    void onAttachView(Object... viewAndParams);

    void onAdDismissed();
}
