/*
 * Loads one alarm native ad and shows it in a container supplied by the caller.
 * loadAndShowNativeAd gets the ad from ADService and calls onCreate, then handlerNativeAd, on the
 * main thread, either shows an ad that is already ready or sets style parameters and loads it. The
 * listener built by obtainEvent shows the ad once it is ready, places its view in the container
 * when attached, and on dismissal clears the container, records the close time and notifies the
 * interaction callback. After destroy the context is gone, so further load calls only log.
 */
package com.dalvafen.modulelogin.ad;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.nordatra.base.log.JALog;
import com.dalvafen.bussiness.ad.ADService;
import com.dalvafen.bussiness.ad.ADTYPE;
import com.dalvafen.bussiness.ad.AdListener;
import com.dalvafen.bussiness.ad.IAD;
import com.dalvafen.bussiness.ad.SimpleAdListener;
import com.bravora.commonutils.cache.GlobalCache;
import com.bravora.commonutils.utils.ViewUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告展示
 */
public class AdController {
    /**
     * Keys for the extra parameters passed to the native ad before loading.
     */
    private static final String NATIVE_AD_PLACE = "nativeAdPlace";
    private static final String NATIVE_AD_STYLE = "nativeAdStyle";
    private static final Integer NATIVE_AD_STYLE_SMALL = 0;
    private static final Integer NATIVE_AD_STYLE_NORMAL = 1;
    private String TAG = AdController.class.getSimpleName();

    private Context mContext;

    private IAD mNativeAd;

    private AdLoaderListener mListener;

    private ViewGroup mContainer;

    public AdController(Context ctx) {
        this.mContext = ctx;
    }

    /**
     * The ad is paused rather than destroyed; clearing mContext makes every later restoreNativeAd
     * call return false.
     */
    public void destroy() {
        log("ad controller destroy ..");
        if (mContainer != null) {
            mContainer.removeAllViews();
        }
        if (mNativeAd != null) {
            mNativeAd.onPause();
            mNativeAd = null;
        }
        mContext = null;
        mContainer = null;
    }

    /**
     * Returns true only with a live context and an obtained ad. It replaces any earlier mNativeAd
     * and calls onCreate with a null bundle.
     */
    private boolean restoreNativeAd(ViewGroup container) {
        if (mContext == null) {
            return false;
        } else {
            mNativeAd = ADService.obtain(mContext, ADTYPE.ALARM_NATIVE);
            if (mNativeAd == null) {
                return false;
            } else {
                mContainer = container;
                mNativeAd.onCreate(mContext, null);
                return true;
            }
        }
    }

    private void handlerNativeAd() {
        // Posted to the main thread; it relies on mNativeAd being set by restoreNativeAd just
        // before.
        ViewUtil.switchMainThread(() -> {
            if (mNativeAd.isAdReady()) {
                toast("cache native ad ..");
                log("cache native ad ..");
                log("show native ad..");
                mNativeAd.setAdListener(obtainEvent());
                mNativeAd.show();
            } else {
                log("start to load native ad..");
                mNativeAd.setAdListener(obtainEvent());
                Map<String, Object> param = new HashMap<>();
                // Requests the small style (0) and sets the place flag to true before loading.
                param.put(NATIVE_AD_STYLE, NATIVE_AD_STYLE_SMALL);
                param.put(NATIVE_AD_PLACE, true);
                mNativeAd.extraParam(param);
                mNativeAd.load();
            }
        });
    }

    /**
     * 加载展示信息流广告
     *
     * @param container
     */
    public void loadAndShowNativeAd(ViewGroup container) {
        // This overload leaves mListener untouched, so a listener from an earlier two-argument
        // call still receives loaded and silence.
        if (restoreNativeAd(container)) {
            handlerNativeAd();
        } else {
            log("context or alarm native ad destroy");
        }
    }

    /**
     * 加载展示信息流广告
     *
     * @param container
     */
    public void loadAndShowNativeAd(ViewGroup container, AdLoaderListener listener) {
        if (restoreNativeAd(container)) {
            mListener = listener;
            handlerNativeAd();
        } else {
            log("context or alarm native ad destroy");
        }
    }

    /**
     * 事件
     */
    private AdListener obtainEvent() {
        // The callbacks read the fields when they fire, so after destroy the null checks stop
        // showing and attaching.
        return new SimpleAdListener() {
            @Override
            public void onAdLoading(String impression, String click) {

            }

            @Override
            public void onAdShow(boolean isFake, Object... obj) {

            }

            @Override
            public void onAdFailed(boolean isFake, String errorMessage) {
                if (mListener != null) {
                    // Failures always report code "0" along with the ad's error message.
                    mListener.silence("0", errorMessage);
                }
            }

            @Override
            public void onAdClick(String ad) {

            }

            @Override
            public void onAdReady() {
                if (mNativeAd != null) {
                    log("show native ad..");
                    mNativeAd.show();
                }
                if (mListener != null) {
                    mListener.loaded();
                }
            }

            @Override
            public void onAdReward() {

            }

            @Override
            public void onAttachView(Object... objects) {
                // Only the first argument is used, and a non-View is ignored. The container is
                // re-checked on the main thread, so a destroy in between skips the add.
                Object object = objects[0];
                if (object instanceof View) {
                    ViewUtil.switchMainThread(() -> {
                        View view = (View) object;
                        if (mContainer == null) {
                            return;
                        }
                        mContainer.removeAllViews();
                        mContainer.addView(view);
                    });
                }
            }

            @Override
            public void onAdDismissed() {
                if (mContainer != null) {
                    mContainer.removeAllViews();
                }
                // 设置关闭的时间
                GlobalCache.ADSetting.get(mContext).putShutTimeOf(ADTYPE.ALARM_NATIVE.getName(), System.currentTimeMillis());
                if (mInteraction != null) {
                    mInteraction.onAdClosed();
                }
            }
        };
    }

    private void toast(String msg) {
        toast(msg, false);
    }

    private void toast(String msg, boolean show) {
        // Toasts appear only when show is true; the one-argument overload always passes false.
        if (show)
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    private void log(String msg) {
        JALog.d(TAG, () -> { return msg; });
    }

    private AdInteraction mInteraction;

    public void setInteraction(AdInteraction interaction) {
        this.mInteraction = interaction;
    }

    public interface AdInteraction {
        /**
         * Fires only when the ad is dismissed, after the container is cleared and the close time
         * is saved.
         */
        void onAdClosed();
    }
    public interface AdLoaderListener {
        /**
         * Called on ready, after show has been requested.
         */
        void loaded();

        void silence(String code, String msg);
    }
}
