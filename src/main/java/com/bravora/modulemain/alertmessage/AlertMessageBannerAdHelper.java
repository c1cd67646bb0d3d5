/*
 * Sizes, places and shows a banner ad inside a ShadowLayout container on the alert message screen.
 * The constructor sizes the container for portrait. If the container's context is an
 * AppCompatActivity, it logs ad clicks from a bus event and, on Android Q and later, tracks that
 * activity's resume and pause. preload loads the ad and puts its view into the container;
 * attachContrastView ties the container's visibility to other views. showContainer logs an
 * impression once the shown container has a real size, and landscape sizing is derived from the
 * last portrait sizing.
 */
package com.bravora.modulemain.alertmessage;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.dalvafen.bussiness.ad.ADService;
import com.dalvafen.bussiness.ad.ADTYPE;
import com.dalvafen.bussiness.ad.IAD;
import com.dalvafen.bussiness.ad.SimpleAdListener;
import com.dalvafen.http.log.StatLog;
import com.lihang.ShadowLayout;
import com.bravora.commonutils.mvvmbase.LiveDataBus;
import com.bravora.commonutils.utils.ViewUtil;
import com.bravora.modulemain.R;

import java.util.concurrent.atomic.AtomicBoolean;

public class AlertMessageBannerAdHelper {
    /**
     * Set by each portrait init; landscape init scales these, so they stay 0 if portrait sizing
     * never ran with a positive screen width.
     */
    private int widthPortrait;
    private int heightPortrait;
    /**
     * Reported in stat logs as 0 for portrait and 1 for landscape.
     */
    private boolean isPortrait;
    /**
     * Updated only by the lifecycle callbacks, which are registered only on Q and later; while
     * true, showContainer ignores requests.
     */
    private boolean inTheBackground;
    /**
     * Last visibility applied by showContainer, so a repeated request with the same value does
     * nothing.
     */
    private final AtomicBoolean currentState = new AtomicBoolean();
    private final ShadowLayout container;

    public AlertMessageBannerAdHelper(ShadowLayout container) {
        this.container = container;
        //设置宽度、高度、距离顶部、距离开始坐标位置
        init(true);
        registerAdListener();
    }


    /**
     * The bus observer is bound to the activity's lifecycle; the event payload is ignored and only
     * the orientation at click time is logged.
     */
    private void registerAdListener() {
        if (container == null || container.getContext() == null) {
            return;
        }
        Context context = container.getContext();
        if (context instanceof AppCompatActivity) {
            AppCompatActivity lifecycleOwner = (AppCompatActivity) context;
            //点击事件
            LiveDataBus.getInstance().with("alert_message_ad_click", String.class).observe(lifecycleOwner, item -> new StatLog("ad_click")
                    .putStatItem("ADType", "抖音电商入口")
                    .putStatItem("ad_location", "告警视频结束")
                    .putStatItem("screen_orientation", isPortrait ? 0 : 1)
                    .upload());

            // Activity-level registerActivityLifecycleCallbacks exists only from API 29, so below
            // that inTheBackground stays false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                lifecycleOwner.registerActivityLifecycleCallbacks(lifecycleCallbacks);
            }
        }
    }

    /**
     * Field initializers run before the constructor body, so this is already set when
     * registerAdListener uses it.
     */
    private final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {
            AlertMessageBannerAdHelper.this.inTheBackground = false;
        }

        @Override
        public void onActivityPaused(Activity activity) {
            AlertMessageBannerAdHelper.this.inTheBackground = true;
        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // 仅当执行ondestroy页面和记录的是同一个时候才解绑
            Activity currentActivity = getCurrentActivity();
            // Unregisters only when the destroyed activity is the container's own, which ends
            // tracking together with that screen.
            if (activity == currentActivity && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                currentActivity.unregisterActivityLifecycleCallbacks(this);
            }
        }

        private Activity getCurrentActivity() {
            if (container != null && container.getContext() instanceof Activity) {
                return (Activity) container.getContext();
            }
            return null;
        }
    };

    /**
     * Example: a 1080 px wide screen gives a portrait width of (int)(313.2) = 313 and height
     * (int)(131.46) = 131; landscape then gives (int)(453.85) = 453 by (int)(189.95) = 189.
     * Margins are 2 dp in portrait, and 54 dp top and 16 dp end in landscape.
     */
    private void init(boolean isPortrait) {
        if (container == null) {
            return;
        }
        this.isPortrait = isPortrait;
        int screenWidth = ScreenUtils.getScreenWidth();
        ViewGroup.LayoutParams containerLayoutParams = container.getLayoutParams();
        if (containerLayoutParams != null && screenWidth > 0) {
            if (isPortrait) {
                widthPortrait = (int) (screenWidth * 0.29);
                heightPortrait = (int) (widthPortrait * 0.42);
                //设置宽度、高度
                containerLayoutParams.width = widthPortrait;
                containerLayoutParams.height = heightPortrait;
            } else {
                containerLayoutParams.width = (int) (widthPortrait * 1.45);
                containerLayoutParams.height = (int) (heightPortrait * 1.45);
            }
        }
        if (containerLayoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) containerLayoutParams;
            //距离顶部
            marginLayoutParams.topMargin = ConvertUtils.dp2px(isPortrait ? 2f : 54f);
            //距离结束位置
            marginLayoutParams.rightMargin = ConvertUtils.dp2px(isPortrait ? 2f : 16f);
            //距离结束位置
            marginLayoutParams.setMarginEnd(ConvertUtils.dp2px(isPortrait ? 2f : 16f));

            // The 54 dp top margin set above is a fallback until the posted menu height overwrites
            // it.
            if (!isPortrait) {
                //横屏的时候和上方的功能菜单view同高度,需要动态设置一下
                adjustFunctionMenuViewHeight(marginLayoutParams, R.id.alert_message_function_menu_ll_land);
            }
        }
        container.setLayoutParams(containerLayoutParams);
        container.invalidate();
    }

    /**
     * Searches the container's parent tree for the menu view and waits for a post, so the menu has
     * been measured before its height becomes the container's top margin. If the view is not
     * found, the margin set by init stays.
     */
    private void adjustFunctionMenuViewHeight(ViewGroup.MarginLayoutParams marginLayoutParams, @IdRes int parentId) {
        if (marginLayoutParams == null) {
            return;
        }
        ViewParent grandParent = container.getParent();
        if (grandParent instanceof View) {
            View parentView = (View) grandParent;
            //查找父view的子view
            View functionMenuVerticalLayout = ViewUtil.recursiveSearchView(parentView, parentId);
            if (functionMenuVerticalLayout != null) {
                //设置距离顶部
                functionMenuVerticalLayout.post(() -> {
                    marginLayoutParams.topMargin = functionMenuVerticalLayout.getHeight();
                    container.requestLayout();
                });
            }
        }
    }

    public void changeLandscape() {
        init(false);
    }

    public void changePortrait() {
        init(true);
    }

    /**
     * 预加载广告
     *
     * @param activity 上下文
     */
    public void preload(Context activity) {
        // A null result from ADService means no ad for this slot, and nothing is loaded.
        IAD alertBannerAD = ADService.obtain(activity, ADTYPE.ALARM_TOP_RIGHT_BANNER);
        if (alertBannerAD != null) {
            alertBannerAD.setAdListener(new SimpleAdListener() {
                @Override
                public void onAttachView(Object... objects) {
                    if (objects == null || objects.length < 1) {
                        return;
                    }
                    Object contentView = objects[0];
                    if (container == null || !(contentView instanceof View)) {
                        return;
                    }
                    View contentV = (View) contentView;
                    // A view may have only one parent, so the ad view is detached first;
                    // removeAllViews clears every child of that old parent, not just this view.
                    ViewParent parent = contentV.getParent();
                    if (parent instanceof ViewGroup) {
                        ((ViewGroup) parent).removeAllViews();
                    }
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    layoutParams.gravity = Gravity.CENTER;
                    container.addView(contentV, layoutParams);
                }

                @Override
                public void onAdReady() {
                    // The ad view arrives through onAttachView once show runs; load starts that
                    // sequence.
                    alertBannerAD.show();
                }
            });
            alertBannerAD.load();
        }
    }

    /**
     * 显示广告位置
     *
     * @param visible true 显示
     */
    private void showContainer(boolean visible) {
        // When a request is ignored because the activity is in the background, currentState is not
        // updated, so the same request can take effect later.
        if (currentState.get() == visible || container == null || inTheBackground) {
            return;
        }
        currentState.set(visible);
        ViewUtil.switchMainThread(() -> {
            container.setVisibility(visible ? View.VISIBLE : View.GONE);
            // The post runs after layout, so the size check reflects the new visibility before an
            // impression is counted.
            container.post(() -> {
                if (visible
                        && ViewUtil.isViewRealVisible(container)
                        && container.getHeight() > 0
                        && container.getWidth() > 0) {
                    new StatLog("ad_impression")
                            .putStatItem("ADType", "抖音电商入口")
                            .putStatItem("ad_location", "告警视频结束")
                            .putStatItem("screen_orientation", isPortrait ? 0 : 1)
                            .upload();
                }
            });
        });
    }

    /**
     * 关联其他其他view的隐藏和显示
     *
     * @param alertMessageView      告警列表view
     * @param secondContrastViews 关联的其他view数组
     */
    public void attachContrastView(View alertMessageView, View... secondContrastViews) {
        // Seeds the state from the container's real visibility, so the first callback acts only if
        // it changes something.
        currentState.set(ViewUtil.isViewRealVisible(container));
        ViewUtil.attachViewVisibilityChangedV2(alertMessageView, visible -> {
            // With no secondary views, the container mirrors the alert view. With secondary views,
            // it shows only if at least one of them is visible. No visible secondary view leaves it
            // unchanged.
            if (secondContrastViews == null || secondContrastViews.length == 0) {
                //告警信息
                showContainer(visible);
                return;
            }
            if (!visible) {
                //告警信息隐藏的情况下，隐藏广告位置
                showContainer(false);
                return;
            }
            //告警信息显示的情况下，其他任意一个view显示广告位置也显示
            for (View secondContrastView : secondContrastViews) {
                if (secondContrastView != null && ViewUtil.isViewRealVisible(secondContrastView)) {
                    showContainer(true);
                    return;
                }
            }
        });
    }
}
