// Stand-in for the AnyThink/TopOn ad SDK (com.anythink, not served by the registry): cache state of a placement.
package com.anythink.core.api;

public class ATAdStatusInfo {

    private final boolean mLoading;
    private final boolean mReady;
    private final ATAdInfo mTopAdInfo;

    public ATAdStatusInfo(boolean loading, boolean ready, ATAdInfo topAdInfo) {
        mLoading = loading;
        mReady = ready;
        mTopAdInfo = topAdInfo;
    }

    public boolean isLoading() {
        return mLoading;
    }

    public boolean isReady() {
        return mReady;
    }

    public ATAdInfo getATTopAdInfo() {
        return mTopAdInfo;
    }
}
