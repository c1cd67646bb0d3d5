package com.dalvafen.modulelogin.util.render;

import android.app.Activity;

import com.dalvafen.bussiness.ad.ADService;
import com.dalvafen.bussiness.ad.ADTYPE;
import com.dalvafen.bussiness.ad.IAD;

import java.util.HashMap;
import java.util.Map;

/**
 * 激励视频免广告: preloads the "watch a video, no ads for a while" reward ad for the page it lives on,
 * while that page is in front.
 */
public class RewardVideoFreeAdUtils {

    /**
     * page the offer is shown on (1 device list, 2 message centre ...)
     */
    private final int mSource;
    private Activity mActivity;
    private IAD mAd;
    private boolean mPagePause;

    public RewardVideoFreeAdUtils(int source, Activity activity) {
        mSource = source;
        mActivity = activity;
    }

    public void setPagePause(boolean pagePause) {
        mPagePause = pagePause;
    }

    public void start() {
        if (mPagePause || mActivity == null || mActivity.isFinishing()) {
            return;
        }
        if (mAd == null) {
            mAd = ADService.obtain(mActivity, ADTYPE.AD_FREE_REWARD);
            if (mAd == null) {
                return;
            }
            Map<String, Object> params = new HashMap<>();
            params.put("source", mSource);
            mAd.extraParam(params);
        }
        if (!mAd.isAdReady() && !mAd.isLoading()) {
            mAd.load();
        }
    }

    public void destroy() {
        if (mAd != null) {
            mAd.setAdListener(null);
            mAd.destroy();
            mAd = null;
        }
        mActivity = null;
    }
}
