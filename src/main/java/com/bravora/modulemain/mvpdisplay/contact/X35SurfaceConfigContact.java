/*
 * Defines the contract for configuring playback around the display surface. The presenter reports
 * device and channel capabilities, builds setting and signal intents, and sets up aspect, channel
 * and title options. The view, which extends IDisplayView, switches between live and playback in
 * portrait and landscape, updates dialogs and sound state, and hosts map fragments.
 * configDisplayAspect takes its aspect values as varargs, so it may receive an empty array.
 * Several view hooks have empty defaults, and getLtePreviewHelper on the presenter returns null
 * unless overridden.
 */
package com.bravora.modulemain.mvpdisplay.contact;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.dalvafen.bussiness.player.RenderPipe;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.bravora.commonutils.mvpbase.IBasePresenter;
import com.bravora.modulemain.mvpdisplay.helper.lte.LteOverseaPreviewHelper;
import com.bravora.modulemain.mvpdisplay.view.IDisplayView;

import java.util.Map;

/**
 * Func : 播放监控后续配置
 */

public class X35SurfaceConfigContact {

    public interface IView extends IDisplayView {

        void showSettingEntry(boolean isVisible);

        default void updateSmallScreenTopMargin(boolean isMenuShown) {}

        /**
         * Re-declared without a body, so every implementation of this IView must provide it even
         * if IDisplayView supplied a default. setDisplayAspect below is treated the same way.
         */
        @Override
        void requestOrientation(int orientation);

        @Override
        void setDisplayAspect(float aspect);

        void setDisplaySplitMode(int mode);

        void showTitle(String title);

        void updateChannelDialog(int channelCount);

        /**
         * Receives the aspect choices as a map from String to Integer, plus the index of the
         * selected one.
         */
        void updateAspectDialog(Map<String, Integer> aspect, int selectedIndex);

        void keepOriginAspect(boolean isKeep, int channel);

        void markSingleScreen(boolean isSingle);

        Dialog getCalendarDialog(boolean isLand);

        void change2Live();

        /**
         * Unlike change2Live, this takes both the channel and a position.
         */
        void change2Playback(int channel, int position);

        void change2LandPlayback();

        void change2LandLive();

        void updateSoundStatus(boolean isOpen);

        void updateKeepCallSoundOpenStatus(boolean isOpen);

        boolean getKeepCallSoundOpenStatus();

        void updateDeviceItemAfterExit();

        boolean getSoundStatus();

        void goSettings(Intent intent);

        void updateSecurityLevel();

        /**
         * Takes two separate created flags and returns a single boolean.
         */
        boolean isPlaybackCreated(boolean isPlaybackCreated1, boolean isPlaybackCreated2);

        void showNotSupportDialog();

        void updateSurfaceHelpEnable();

        void showCloudPromotion(String text, Object data);

        /**
         * An empty default, so a view that does not override it ignores the call. Every other
         * default void hook in this interface is empty too.
         */
        default void showMobileDataTips(boolean visible) {}

        default void addCustomMapFragment(int id, Fragment fragment, String tag, FrameLayout.LayoutParams frameLayoutParams) {}

        default void hideCustomMapFragment(String tag) {}

        default void showCustomMapFragment(String tag, FrameLayout.LayoutParams params) {}

        default void shouldShowSignalWeakTips(boolean deviceSettingGeneralPage, boolean showWifiDialog) {}

        default void refreshDeviceSignalStatus(boolean forceHide) {}

        default void showAddChannelTip() {}

        default void performAddChannel(Bundle bundle) {}
        default void changeDisplayMode() {}

    }

    public interface Presenter extends IBasePresenter<IView> {

        void updateDisplayAspect(int mode, float value);

        int configPTZSupport();

        /**
         * Returns a boxed Integer, which the type allows to be null. Unboxing a null into an int
         * throws NullPointerException, so callers should check before comparing.
         */
        Integer supportCloudEntry();

        boolean isSingleDev();

        void configChannelOption();

        boolean isSingleChannelDevice();

        /**
         * Returns an array of strings whose length and order this contract does not fix.
         */
        String[] getDeviceInfo();

        void configTitle();

        boolean supportLinkage();

        boolean isOnODMSpecialSplitMode();

        void configSettingPath();

        void selectChannel(int channel);

        //让屏幕的分割按钮初始化 & bind 功能
        void configDisplayAspect(int aspectMode, float... aspect);

        void configAspectOption(boolean isLand);

        boolean supportODMSpecialSplitMode();

        /**
         * Takes the RenderPipe and an aspect float, whereas its counterpart
         * configBeforeSurfaceCreate takes no arguments.
         */
        void configAfterSurfaceCreate(RenderPipe renderPipe, float aspect);//init function

        void setArguments(Bundle bundle);

        /**
         * Returns null unless overridden, so callers must check for null before use.
         */
        default LteOverseaPreviewHelper getLtePreviewHelper() {
            return null;
        }

        void addCloudAdNoTips(String ucId);

        /**
         * Takes a channel count and returns a boolean. configAddChannel and the view's
         * updateChannelDialog also take a count.
         */
        boolean shouldShowChannelAdd(int channelCount);

        DeviceWrapper getWrapper();

        int getChannel();

        boolean hasBoughtCloud();

        boolean checkTransferCloud();

        void checkShouldShowSignalWeakTips(boolean deviceSettingGeneralPage);

        Intent getDeviceSignalWeakPageIntent();

        void configBeforeSurfaceCreate();

        void configAddChannel(int count);

        boolean isCloseupDevice();
        // 判断为三摄机型
        boolean isTripleCameraDevice();
        // 真三摄如4-4-4属于真三摄，如1，2-2，鱼眼套壳时属于假三摄
        boolean isRealTripleCameraDevice();
        // 判断为假三摄机型
        boolean isFakeTripleCameraDevice();
        // 是否是对角云台分波画面
        boolean isTriplePtzRealTripleCameraDevice();

        boolean needShowZoomBarView();

        boolean isLensLinkageDevice();
        // 是否需要更换机器人mark位置
        boolean shouldChaneBulletPosition();

        boolean isBinocularDevice();

        boolean isSupportFireDetect();
    }

}
