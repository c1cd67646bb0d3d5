/*
 * Defines the contract between the live-preview presenter and its view. Presenter extends
 * IBasePresenter typed with the IView declared beside it, so a presenter is bound to this exact
 * view type, while IView extends IBaseView. The presenter side takes the screen's arguments,
 * answers device and channel capability checks, and drives playback, light, zoom, storage, Wi-Fi,
 * advert and log actions. The view side exposes bind and unbind hooks plus display updates for the
 * presenter to call back into. Many view methods have empty default bodies, so a view compiles
 * without overriding them and calls to them then do nothing.
 */
package com.bravora.modulemain.mvpdisplay.contact;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.dalvafen.bussiness.player.RenderPipe;
import com.dalvafen.device.pojo.APHotShotInfo;
import com.dalvafen.modulelist.absInterface.LTEAPI;
import com.dalvafen.modulelist.helper.constant.AIPackageServiceStatus;
import com.dalvafen.modulelist.helper.wrapper.WechatCallAPI;
import com.dalvafen.modulelist.pojo.DeviceLocationInfo;
import com.dalvafen.modulelist.pojo.list.ADInfo;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.bravora.commonutils.mvpbase.IBasePresenter;
import com.bravora.commonutils.mvpbase.IBaseView;
import com.bravora.modulemain.helper.log.DisplayLogCollector;
import com.bravora.modulemain.mvpdisplay.helper.lte.LteOverseaPreviewHelper;
import com.bravora.modulemain.pojo.MultiItemData;

import java.util.List;
import java.util.Map;

/**
 * Acts as a namespace: the two trial package codes and both interfaces are reached through this
 * class name.
 */
public class X35LiveConfigContact {
    //套餐类型
    public static int ON_TRIAL_PACKAGE_TYPE_NUM = 1;
    /**
     * The two trial package type codes are the distinct ints 1 and 2. They are static but not
     * final, so they are not compile-time constants, and each read fetches the field's current
     * value.
     */
    public static int ON_TRIAL_PACKAGE_TYPE_DAY = 2;

    /**
     * Implemented by the live-preview presenter. The type argument ties it to the IView below, so
     * the view it holds exposes the bind, show and update hooks declared there.
     */
    public interface Presenter extends IBasePresenter<IView> {

        void changeScreenVisibility(int visibility);

        void setArguments(Bundle bundle);

        DeviceWrapper getDeviceWrapper();

        String getUID();

        void onPause();

        /**
         * Paired with saveSplitOption, which takes the chosen split option as an int. The view
         * receives split data through updateSplitDialog as a map from Integer to Integer.
         */
        void configSplitOption();

        void saveSplitOption(int splitOption);

        boolean supportODMSpecialSplitMode();

        /**
         * Both selectChannel and realPlaying take the channel as an int, the same type
         * getCurrentChannel returns.
         */
        void selectChannel(int channel);

        void realPlaying(int channel);

        boolean isPreSpeedLimited();

        /**
         * Takes two flags, so one call carries both the enabled state and the history case.
         */
        void setEnable(boolean enable, boolean history);

        void toggleWhiteLight(boolean isOpen);

        boolean isLightEnabled();

        void updateChannelStatus();

        boolean isKeepHDStyle();

        boolean canSwitchDefinition();

        List<MultiItemData> getDefinitionWindowData();

        int getCurrentChannel();

        DeviceLocationInfo getDeviceLocationMapInfo();

        boolean supportDefinitionMemory();

        void uploadPlotLog();

        void checkExistFreeTrailPackage();

        void refreshWitheLight();

        void configPlayChannel();

        /**
         * Reports through its boolean result, and cancelForceFormatTFCard is the matching call
         * with no result. The view shows this state through showTFCardForceFormatTips and its
         * three flags.
         */
        boolean forceFormatTFCard();

        void cancelForceFormatTFCard();

        void onResume();

        /**
         * Returns a boolean for the chosen access point, while wifiSetResult is the separate view
         * callback for an outcome. cancelSetWifi is the matching abort call, and showNearAps hands
         * the view a list of APHotShotInfo entries.
         */
        boolean setWifiWhitApHost(APHotShotInfo hotShotInfo);

        void cancelSetWifi();

        void refreshDetectionAlarm();

        boolean isDeviceContain4GAbility();

        boolean isLteCardStateException();

        boolean isUsingOtherCard();

        boolean isShareDevice();
        Intent getWifiSetIntent();

        void configFunction();

        boolean haveDeviceVideoControlPermission();

        boolean isSupportTwoWayTalk();
        boolean isSupportAF();
        boolean isSupportPreset();
        boolean isSupportCloud();

        void handleVNDeviceWhiteLightRecover();

        /**
         * Takes isOpen and returns a boolean. The trial countdown and the trial information are
         * reached separately, through getIOTOnTrialCanUseTime and checkIOTOnTrialInfo.
         */
        boolean isIOTOnTrialPackage(boolean isOpen);
        //ipcone射灯值
        int getPwmLightBrightness();

        /**
         * Setter paired with getPwmLightBrightness. Both use a plain int, and no range is declared
         * here.
         */
        void setPwmLightBrightness(int value);

        boolean isVideoCallDev();

        boolean shouldShowUseTraffic2MinToast();

        void configPTZOrientation();

        boolean isGroup();

        boolean isMonopolyDevice();

        boolean isAlarmLightDevice();

        int getBinocularDoorbellStatus();

        boolean isMultiChannelDevice();

        boolean isSingleChannel();

        void getCurrentChannelIrCutMode(int devChannel);

        void getPreviewCloudCardText();

        /**
         * All three cloud card upload methods take the card status as an int.
         * uploadPreviewCloudCardTextLog adds a needUpload flag and the text to log.
         */
        void uploadPreviewCloudCardShowLog(int cardStatus);

        void uploadClickPreviewCloudCardShowLog(int cardStatus);

        void uploadPreviewCloudCardTextLog(boolean needUpload, int cardStatus, String cardLogContent);

        boolean shouldSetLastDefinition();

        /**
         * Paired with setZoomValue below; both use a float.
         */
        float getZoomValue();
        /**
         * 设置焦距
         * @param zoomValue
         */
        void setZoomValue(float zoomValue);

        /**
         * Takes the RenderPipe together with show and playing flags, so the presenter gets both
         * visibility and playback state in one call.
         */
        void configRenderStatus(RenderPipe renderPipe,boolean show,boolean playing);
        //获取倒计时时间
        int getIOTOnTrialCanUseTime();
        //查询物联网套餐试用信息
        void checkIOTOnTrialInfo();

        boolean isCloseupDevice();

        void handleCloudServiceClick();

        void handleCloudStoreBundle(boolean needCheckBranchType);

        /**
         * handleIOTRecharge and handleCloudService return a Bundle. handleCloudStoreBundle returns
         * nothing and instead takes a needCheckBranchType flag.
         */
        Bundle handleIOTRecharge();

        Bundle handleCloudService();
        /**
         * 是否为对角云台分波画面
         * @return
         */
        boolean isTriplePtzRealTripleCameraDevice();
        /**
         * 是否是真三摄像头(与有无套餐无关，只与是否能支持分三个画面有关)
         * @return
         */
        boolean isRealTripleCameraDevice();
        /**
         * 是否是三摄
         * @return
         */
        boolean isTripleCameraDevice();

        boolean isSingleDoorbellCanLive();

        /**
         * Takes four ints, the page index, an offset, a count and the page size, with no range
         * declared.
         */
        void pageChange(int index,int offset, int count, int pageSize);

        boolean supportShowLocationMap();

        void loadFloatAd();

        void loadBannerAd();

        /**
         * Builds a Bundle from the advert entry, its width in pixels and the full flag. The view's
         * clickFloatOrBannerAd takes the same three values.
         */
        Bundle handleSelfAd(ADInfo.DataBean adInfo, int widthPx, boolean isFull);

        boolean hasVideoCallPermission();

        void goCallSetting();

        void goVideoCall();
    }


    /**
     * Implemented by the live-preview view. Every method without a default must be provided, while
     * the default ones are optional.
     */
    public interface IView extends IBaseView {

        void initPlayChannel(int playChannel);

        void bindPTZFunction(boolean isOpenNewPtz, boolean isOpenPreset,boolean isAF);

        void unbindPTZFunction();

        void bindPTZAdjust();

        void unBindPTZAdjust();

        void bindCruiseFunction();

        void unbindCruiseFunction();

        void bindSplitFunction();

        void bindDefinitionFunction();

        void unbindDefinitionFunction();

        void configSignalShow(boolean isOpenSignal);

        void configHorizontalPTZ();

        void configVerticalPTZ();

        boolean changeStream(int streamType);

        void updateSplitDialog(Map<Integer,Integer> splitDataMap);

        void setDisplaySplitMode(int splitMode);

        void bindWitheLight(boolean isOpen);

        void unbindWitheLight();

        void bindMotionAlarm(boolean isOpen);

        void bindMotionRingCustom(boolean customable);

        void requestExitWhenSetWifi();

        void showBatteryInfo(String watNum,int index,boolean isCharge);

        void wifiSetResult(boolean isSuccess);

        void supportTrack();

        void bindCommunicationFunction();
        void bindLightFunction();
        void unbindLightFunction();
        void bindPlaybackFunction();
        void bindCallFunction();

        void bindDigitalZoom(int channel, float zoomValue, boolean isInPreview);

        void unBindDigitalZoom();

        void startBrowserWithIntent(Uri uri);

        /**
         * Overload of the single-argument form that adds an isPost flag; implementations must
         * provide both.
         */
        void startBrowserWithIntent(Uri uri, boolean isPost);

        DisplayLogCollector getLogger();

        void setDisplayAspect(float displayAspectRate);

        void hideIOTOnTrialTips(DeviceWrapper deviceWrapper,int channel,boolean isSetting);
        void showIOTOnTrialTips(DeviceWrapper deviceWrapper,int channel,String iotStatus);

        void updatePtzCruiseStatus(boolean enable);

        /**
         * An empty default, like every default void method in this interface, so a view that does
         * not override it ignores the call.
         */
        default void bindRedBlueLightFunction() {

        }

        void showTFCardForceFormatTips(boolean isNeedFormat, boolean isFormatting,boolean needRepair);

        void showStreamState(int streamState);

        default void showErrorTips(String message) {

        }

        void showNearAps(List<APHotShotInfo> apHotShots);

        default void showAIStatusView(AIPackageServiceStatus status){

        }

        default void hideCloudStatusView() {

        }

        default void showCloudStatusView(int sdCardStatus) {

        }

        default void bindVideoCallFunction() {

        }

        default void bindBinocularDeviceView() {

        }

        default void unBindBinocularDeviceView(){

        }

        default void bindPreviewMode() {

        }

        default void updateVisualSplicingDisplay() {

        }

        default void showBinocularDeviceCallPermissionTips(){

        }

        default void bindActiveDefenceFunction(boolean isOpenLocationCruise){

        }

        default void bindLensLinkageView(double angle, double minDistance){

        }

        default void bindCloseupView(boolean isForeverPoint){

        }

        default void showActiveDefenceAlarmTips(boolean isAlarmSoundOpen,boolean isRedBlueLightOpen,int alarmHoldingTime){

        }

        void showFloatAd(View adView, View maskView);

        void closeFloatAd();

        /**
         * Unlike showFloatAd, which takes only the advert and mask views, this also receives the
         * width in pixels and the advert entry. closeBannerAd is the matching close call.
         */
        void showBannerAd(View adView, View maskView, int widthPx, ADInfo.DataBean adInfo);

        void closeBannerAd();

        void clickFloatOrBannerAd(ADInfo.DataBean adInfo, int widthPx, boolean isFull);

        void showGuidanceIfIsFirstTimeComeHere();//直播页面展示引导流程

        default void updatePreviewCloudCardText(String cloudCardText) {

        }

        /**
         * Returns null unless overridden, so callers must check for null before using the helper.
         */
        default LteOverseaPreviewHelper getLtePreviewHelper() {
            return null;
        }

        default void showExistFreeTrailPackage(boolean isShow) {

        }
        default void openMiniProgram(LTEAPI lteapi, Bundle bundle){}

        /**
         * Receives the quantity as a float.
         */
        void showLTEInfo(float quantity);

        default void showWechatCallStatusView(boolean isWechatCall, WechatCallAPI.WechatCallServiceStatus wechatCallSimpleState) {

        }
    }
}
