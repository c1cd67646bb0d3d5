/*
 * Supplies a short-drama feed placement: a top bar plus a list of media cards, fetched from a
 * remote service. The assembled ShortTvView.Builder is kept in memory and as JSON in a preference
 * table named after TAG. A cached, unexpired builder avoids a network call. show() reuses one
 * ShortTvView, which renders the current builder each time it is attached and skips the render
 * when the content is unchanged. A separate on/off switch is kept in the default preference
 * instance through static helpers.
 */
package com.dalvafen.modulelogin.ad.placement.nat;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.nordatra.base.log.JALog;
import com.nordatra.base.utils.util.JsonUtils;
import com.dalvafen.bussiness.ad.IADPlatform;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.http.api.yrService.YRServiceController;
import com.dalvafen.http.log.StatLog;
import com.dalvafen.http.pojo.yrService.ShortTvSourceInfo;
import com.dalvafen.modulelogin.ad.rule.ShortTvRule;
import com.dalvafen.modulelogin.ad.shortTv.ShortTvView;
import com.bravora.commonutils.utils.ViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告位描述：短剧流
 */
public class ShortTvAD extends BaseNativeAD {

    private static final String TAG = "ShortTvAD";

    /**
     * Lives in the default SPUtils instance, not in the TAG table that holds the material.
     */
    public static final String SP_KEY_SHORT_SWITCH = TAG + "_switch";
    private final String SP_KEY_MATERIAL = TAG + "_material";

    private ShortTvView shortTvView;
    private ShortTvView.Builder builder;

    public ShortTvAD(Context context, IADPlatform adPlatform) {
        super(context, adPlatform);
        mRule = new ShortTvRule(this);
    }

    @Override
    public void destroy() {
        if (shortTvView != null) {
            shortTvView.destroy();
            shortTvView = null;
        }
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void load() {
        if (!allowLoad()) {
            return;
        }
        // Stored material is read only once, when no builder exists yet. The show stat is reported
        // if that cached data is usable.
        if (builder == null) {
            String json = SPUtils.getInstance(TAG).getString(SP_KEY_MATERIAL);
            builder = JsonUtils.fromJson(json, ShortTvView.Builder.class);
            if (builder != null && builder.isAvailable()) {
                reportDeviceListContentShow();
            }
        }
        // Usable data reports ready even when expired. An expired builder is still shown while a
        // refresh is fetched.
        if (builder != null && builder.isAvailable()) {
            onAdReady();
            if (!builder.isExpired()) {
                // 素材有效
                return;
            }
        }

        OpenAPIManager.getInstance().getYRServiceController().shortTvSource(ShortTvSourceInfo.class, new YRServiceController.HttpRequestListener<ShortTvSourceInfo>() {
            @Override
            public void onResponse(ShortTvSourceInfo data) {
                // An empty response clears the stored JSON but keeps the in-memory builder.
                if (data == null || data.getMediaList() == null || data.getMediaList().isEmpty()) {
                    SPUtils.getInstance(TAG).put(SP_KEY_MATERIAL, "");
                    return;
                }
                ShortTvView.DataTemplate topBar = ShortTvView.DataTemplate.build(data.getInletTitle(), data.getInletLogo(), "", data.getDiscoverMoreLink());
                List<ShortTvView.DataTemplate> content = new ArrayList<>();
                for (ShortTvSourceInfo.Media media : data.getMediaList()) {
                    // Null media entries are skipped, so the content list can be shorter than the
                    // response list.
                    if (media != null) {
                        content.add(ShortTvView.DataTemplate.build(media.getTitle(), media.getCoverUrl(), media.getPlaybackUrl(), media.getActionLink()));
                    }
                }
                builder = ShortTvView.Builder.build()
                        .setTopBarTemplate(topBar)
                        .setContentTemplates(content)
                        .updateTimestamp();
                // save
                reportDeviceListContentShow();
                SPUtils.getInstance(TAG).put(SP_KEY_MATERIAL, JsonUtils.toJson(builder));
                // The old view is dropped on the main thread so the next show() builds a new one
                // for the new builder.
                ViewUtil.switchMainThread(() -> {
                    if (shortTvView != null) {
                        shortTvView.destroy();
                    }
                    shortTvView = null;
                    onAdReady();
                });
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }

    /**
     * Always notifies on the main thread, because it is called from both load() and the network
     * callback.
     */
    private void onAdReady() {
        if (mListener != null) {
            ViewUtil.switchMainThread(() -> mListener.onAdReady());
        }
    }

    @Override
    public void show() {
        if (!allowShow()) {
            return;
        }
        if (mContext instanceof Activity) {
            Activity activity = (Activity) mContext;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        // The view and its attach listener are created once and reused until a refresh or
        // destroy() clears them.
        if (shortTvView == null) {
            shortTvView = new ShortTvView(mContext);
            shortTvView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {

                // Builder last rendered by this view. It lets re-attachment skip the render when
                // the content is the same.
                private ShortTvView.Builder hisBuilder;

                @Override
                public void onViewAttachedToWindow(View v) {
                    if (builder == null) {
                        // 素材数据为空
                        return;
                    }
                    Runnable render = () -> {
                        // 记录本地数据
                        this.hisBuilder = builder;
                        shortTvView.syncDataTemplate(hisBuilder).render();
                    };
                    if (hisBuilder == null) {
                        render.run();
                    } else {
                        if (!hisBuilder.isContentEquals(builder)) {
                            // 数据内容有更新，重新同步并render
                            render.run();
                        }
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
        performAttachView(shortTvView, null);
    }

    private void reportDeviceListContentShow() {
        new StatLog("deviceListContentShow").upload();
    }

    /**
     * Defaults to false when no value was saved.
     */
    public static boolean isOpen() {
        JALog.d(TAG, () -> "获取开关状态:" + SPUtils.getInstance().getBoolean(SP_KEY_SHORT_SWITCH, false));
        return SPUtils.getInstance().getBoolean(SP_KEY_SHORT_SWITCH, false);
    }

    /**
     * Only 1 means on; for example 0 or 2 store false.
     */
    public static void saveSwitch(int value) {
        JALog.d(TAG, () -> "更新开关状态:" + (value == 1));
        SPUtils.getInstance().put(SP_KEY_SHORT_SWITCH, value == 1);
    }

}
