/*
 * Contract for the overlay drawn over live video. The view shows signal strength, page numbers,
 * battery, talk and cruise state, 4G traffic, stream speed, disconnection, and cloud transfer and
 * trial tips. The presenter answers questions about the selected device and channel, its
 * permissions, and its cloud and 4G support, and it starts navigation to settings, the cloud store
 * or migration. The channel is held by the presenter through selectChannel and getSelectChannel,
 * while isPlaying takes the channel as a parameter.
 */
package com.bravora.modulemain.mvpdisplay.contact;

import android.content.Intent;
import android.os.Bundle;

import com.bravora.commonutils.mvpbase.IBasePresenter;
import com.bravora.commonutils.mvpbase.IBaseView;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

/**
 * Func : 播放画面浮层 (播放按钮, 错误/提示, 电量, 信号, 页码, 录像/对讲状态, 云迁移提示)
 */
public class FloatWidgetContact {

    public interface IView extends IBaseView {

        void showSignalNUmber(boolean show, int signalNUmber);

        void showPage(int currentPage, int totalPage);

        void showBatteryInfo(String tag, int energy, boolean isCharging);

        void showTalkStatus(int status, int imgRes);

        void hideTalkStatus();

        void showCruise(boolean cruise);

        void switchCruise(boolean start);

        void showLTEDataTraffic(float lteData);

        void showWeekNetworkUI(boolean visible);

        void showStreamSpeed(String speed);

        void showSteamDisconnectStatus();

        void showTransferCloudTips();

        void handleLastPlayBackTo(int playBackToTime, String hmsTime);

        void changeControlCurtain(boolean isDisplay);

        void updateOnTrialTips(int kbs);

        void updateSurfaceViewHalfScreenStyle(boolean isHalfScreen);

        void showMobileDataTips(boolean show);
    }

    public interface Presenter extends IBasePresenter<IView> {

        void setArguments(Bundle arguments);

        DeviceWrapper getDeviceWrapper();

        String getDeviceUid();

        void selectChannel(int channel);

        int getSelectChannel();

        boolean isPlaying(int channel);

        /**
         * 正在录像时提示先停止录像并返回 false
         */
        boolean checkRecording();

        boolean shouldShowPage();

        boolean isShareDevice();

        boolean isGroupDevice();

        boolean hasSettingPermission();

        void goSetting();

        boolean supportCloud();

        boolean hasCloudBought();

        boolean canBuyExperienceCloud();

        boolean shouldShowBuyCloudTip();

        /**
         * TF卡引导购买云存储的策略 (1: 预览, 2: 回放)
         */
        boolean supportTFCard2CloudStrategy(int type);

        void goCloudStore(String referTag);

        void checkCanShowCloudTransfer();

        boolean enhanceMigrationTips();

        void gotoCloudMigrateIfCan();

        void closeCloudMigrateTips();

        void signalNumber();

        int getIOTOnTrialPlayOnce();

        /**
         * @param manage true 时进入4G卡管理页
         * @return 是否为4G设备
         */
        boolean checkAndManagementLte(boolean manage);

        boolean devSupportBLEConfig();

        void resetStartPlayTime();

        /**
         * The presenter returns an Intent for the caller to start instead of starting a page
         * itself.
         */
        Intent handleOnlineServices();
    }
}
