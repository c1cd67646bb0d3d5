/*
 * Declares the contract for an event playback configuration screen. IView exposes bind and unbind
 * pairs that switch single controls on or off: channel change, cloud service, downloads, cruise,
 * panorama and fast replay. It also shows banner ads and trial tips. Presenter answers capability
 * questions about the current device and prepares Bundles for navigation to store, download and
 * cloud pages.
 */
package com.bravora.modulemain.mvpdisplay.contact;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.dalvafen.modulelist.absInterface.LTEAPI;
import com.dalvafen.modulelist.pojo.list.ADInfo;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.bravora.commonutils.mvpbase.IBasePresenter;
import com.bravora.commonutils.mvpbase.IBaseView;

/**
 * The constants are plain ints shared by both sides. The REFER_MODEL_TYPE and TYPE_RECORD families
 * overlap, both using 0, 1 and 2, so a value alone does not say which family it belongs to.
 */
public class EventConfigContact {
    /**
     * Zero means no referring page, which is also the value an unset int field holds by default.
     */
    public static final int REFER_MODEL_TYPE_NONE = 0;
    public static final int REFER_MODEL_TYPE_LIVE_PAGE = 1;
    public static final int REFER_MODEL_TYPE_ALERT_MESSAGE_PAGE = 2;
    public static final int REFER_MODEL_TYPE_DEVICE_LIST_PAGE = 3;
    /**
     * Zero means no record source; cloud is 1 and TF card is 2.
     */
    public static final int TYPE_RECORD_NONE = 0;
    public static final int TYPE_RECORD_CLOUD = 1;
    public static final int TYPE_RECORD_TF_CARD = 2;

    public interface IView extends IBaseView {
        void bindChangeChannelFunction();

        void unbindInstallModeFunction();

        void bindCloudServiceFunction();

        void unbindCloudServiceFunction();

        void bindDownloadVideoFunction();

        void unbindDownloadVideoFunction();

        void bindAspectFunction();

        void bindCruiseFunction();

        void unbindCruiseFunction();

        void bindPanoramaFunction();

        void unbindPanoramaFunction();

        void bindFastReplayFunction();

        void unbindFastReplayFunction();

        void setEventBlockColor(int res, int startTimeOffset);

        void updateAspect(float value);

        void startBrowserWithIntent(Uri uri);

        void updatePlayModeSwitch(boolean central, int strategy, int timeZone, String lang);

        void configAITypeViews(DeviceWrapper deviceWrapper);

        void showIOTOnTrialTips(DeviceWrapper dev, int channel, String iotPlayTime);

        void hideIOTOnTrialTips(DeviceWrapper dev, int channel, boolean shouldPlay);

        void showTFBannerAd(View image, View text);

        void showCloudBannerAd(View image, View text);

        void closeCloudBannerAd();

        void clickBannerAd(ADInfo.DataBean dataBean, int entrance);

        void closeTFBannerAd();

        /**
         * Default no-op, so a view that cannot open a mini program silently ignores the call;
         * showCloudBannerMiddleAd below follows the same rule.
         */
        default void openMiniProgram(LTEAPI lteApi, Bundle args){}

        default void showCloudBannerMiddleAd(ImageView image) {}
    }

    public interface Presenter extends IBasePresenter<IView> {
        void setArguments(Bundle args);

        void configFunction(boolean switchControlEnabled);

        void selectChannel(int channel);

        /**
         * This overload takes explicit flags for zero-channel playback and for whether the call
         * counts as a channel change. The one-argument form leaves those choices to the
         * implementation.
         */
        void selectChannel(int channel, boolean playZeroChannel, boolean isChangeChannel);

        DeviceWrapper getDeviceWrapper();

        void configDownloadFunction(boolean reconfigDownloadPage);

        /**
         * initStartTimeInMills is a long in milliseconds, and the prepared page arguments come
         * back as a Bundle for the caller to pass on.
         */
        Bundle configDownloadPage(boolean initDownloadOnly, long initStartTimeInMills);

        boolean shouldShowUseTraffic2MinToast();

        boolean showGuideTip();

        boolean isSupportAndWithoutCloud();

        /**
         * Varargs, so it can be called with no strings at all, and implementations must handle an
         * empty array.
         */
        void gotoCloudStoreIfCan(String... strings);

        void gotoCloudMigrateIfCan();

        Bundle getCloudServiceBundle();

        /**
         * Boxed Integer, so null is a possible result distinct from any number; unboxing it
         * without a check throws NullPointerException.
         */
        Integer supportCloudEntry();

        boolean isTripleCameraDevice();

        boolean isRealTripleCameraDevice();

        boolean showSwitch();

        boolean hasBought();

        int getIOTOnTrialCanUseTime();

        boolean isIOTOnTrialPackage(boolean check);

        Bundle handleIOTRecharge();

        void checkIOTOnTrialInfo();

        void loadCloudBannerAd();

        void loadTFBannerAd();

        boolean canBuyExperienceCloud();

        boolean showWechatCallEntrance(boolean activityIsBusy);

        void loadCloudBannerMiddleAd();

        void handleTFPlaybackUsageRemindClose();

        void setPlayMode(int playMode);

        boolean isBatteryDevice();

        void handleTFPlaybackStorageRemindClose();

        String getDeviceName();

        String getDeviceEseeId();

        Bundle handleSelfAd(ADInfo.DataBean dataBean, int entrance);

        boolean showTFCardStoreEntrance();

        boolean isMonopolyDevice();

        boolean isLTEDevDisableOtherCard();

        boolean isBinocularDevice();

        boolean isGroup();

        boolean isAlertCloudClose();

        void setAlertCloudClose(boolean alertCloudClose);

        boolean isAlertNvrTimeSync();

        void setAlertNvrTimeSync(boolean alertNvrTimeSync);

        boolean isShareDevice();

        /**
         * Returns a float proportion rather than a byte count.
         */
        float getTFStorageLeaveProportion();

        boolean supportTFPlaybackUsageRemind();

        boolean supportTFPlaybackStorageRemind();

        int supportTFPlaybackCloudEmpty();

        boolean isNoTFCardDev();

        boolean devHasAIProService();

        void uploadCloudEventEmptyLog(int temporaryStatus, String deviceVolume);

        boolean supportTFCard2CloudStrategy(int temporaryStatus);

        boolean checkTodayShouldShowBuyCloudTips();
    }
}
