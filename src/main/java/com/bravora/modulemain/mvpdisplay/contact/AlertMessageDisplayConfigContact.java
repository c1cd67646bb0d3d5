/*
 * Declares the contract between an alert-message playback screen and its presenter. IView lists
 * what the screen can render: titles, message lists, AI search results, cloud and trial tips.
 * Presenter lists the requests the screen makes, from channel selection and message-list loading
 * to store navigation and log uploads. requestAlertMessageList and getAISearchResult return
 * nothing, so their data can reach the screen only through IView calls. UIState travels with AI
 * search results to tell the view which outcome it is showing.
 */
package com.bravora.modulemain.mvpdisplay.contact;

import android.os.Bundle;

import com.app.jagles.view.GLTextureView;
import com.dalvafen.bussiness.player.RenderPipe;
import com.dalvafen.http.pojo.message.AlertMessageInfo;
import com.dalvafen.http.pojo.message.AlertMessageList;
import com.dalvafen.http.pojo.message.AlertSimpleInfo;
import com.dalvafen.modulelist.absInterface.LTEAPI;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.bravora.commonutils.mvpbase.IBasePresenter;
import com.bravora.commonutils.mvpbase.IBaseView;
import com.bravora.commonutils.weight.GLSurfaceViewOrg;
import com.bravora.modulemain.pojo.FilterTypeInfo;

import java.util.List;

/**
 * Holds no state of its own; it groups the view interface, the presenter interface and the UIState
 * enum so both sides import one type.
 */
public class AlertMessageDisplayConfigContact {
    public interface IView extends IBaseView {
        GLSurfaceViewOrg getGLSurfaceView();

        void setDisplayAspect(float ratio);

        /**
         * Defaults to null, so views without a texture surface need not implement it. Callers must
         * check for null before using the result, and the same holds for getGLTextureView1.
         */
        default GLTextureView getGLTextureView(){
            return null;
        }

        default GLTextureView getGLTextureView1(){
            return null;
        }

        void showTitle(String title);

        void showAlertMessageListResult(boolean hasResult, boolean requestNew, AlertMessageList list);

        void showAISearchNoResult(UIState uiState);

        void showAISearchResult(List<AlertSimpleInfo> alertSimpleInfoList, String searchPrompt, UIState uiState);

        void showCloudActionTips(boolean todayHasCloudRecord, boolean todayHasEventRecordFileCloud, boolean todayHasEventRecordAIFileCloud);

        void hideCloudActionTips();

        void showSearchCountLimitToast();

        void showSearchError();

        void showExistFreeTrailPackage(boolean isIOTStore);

        void showNoPlaybackPermission();

        void showIOTOnTrialTips(DeviceWrapper dev, int channel, String iotPlayTime);

        void hideIOTOnTrialTips(DeviceWrapper dev, int channel, boolean shouldPlay);

        void showNoMessageHelpTips(boolean show);

        void showSettingEntry(boolean show);

        void openMiniProgram(LTEAPI lteApi, Bundle args);
    }

    /**
     * Binding IBasePresenter to this IView ties a presenter to exactly this screen contract.
     */
    public interface Presenter extends IBasePresenter<IView> {
        void setArguments(Bundle args);

        void selectChannel(int channel);

        void analyseMsgInfo(List<AlertMessageInfo> infoList);

        void goSetting(boolean onlyAddIPC);

        void goCloudStore(String strategy);

        void showCloudStoreDialog();

        int getTimezoneOffset();

        void gotoCompleteVideo(int channel, boolean nvrPlayback, int devTime);

        void goCallSetting();

        boolean shouldShowOneKeyCallGuideTips();

        void handleBatteryBusyStatus(boolean withRestart);

        DeviceWrapper getSelectDevice();

        boolean shouldShowCompleteVideoWhenBuyCloud();

        boolean hasBoughtCloudService();

        void goAIStore(boolean isAIStore, String fromTag);

        /**
         * Returns a boxed Boolean, so null is a third possible result besides true and false.
         * Unboxing it in a condition without a null check throws NullPointerException.
         */
        Boolean hasTFCard();

        void gotoTfCardSetting();

        void uploadClickAlarmPlaybackCloudLog(String cloudVideoPlayStatus, int intelligentTabState);

        void uploadAlarmPlaybackCloudShowLog(String eventType, int intelligentTabState);

        void onDeviceChange(int alertEnableType);

        int getCloudRecordMaxDuration();

        int getTFCardRecordMaxDuration();

        int getMaxCheckDay();

        boolean existFreeTrailPackage();

        void goIOTStore(String eventType);

        void switchFullScreen();

        void uploadANSPlayBackLog(boolean isSuccess, int timeConsuming, int eventDuration, int intelligentTabState, int type);

        void uploadANSPlayPlotLog();

        void uploadCloudActionTipsLog(boolean appear, boolean todayHasCloudRecord, boolean todayHasEventRecordFile, boolean todayHasEventRecordAIFile, boolean toShowTips);

        int getSelectedChannel();

        boolean checkTodayShowCloudTips(List<Integer> offlineCloudChannelList, boolean todayHasEventRecordFile, int intelligentTabState);

        void getAISearchResult(String eventTimeList, int timezoneOffset, int selectedCloudAIChannel);

        List<FilterTypeInfo> getFilterTypeList();

        void handleNoMessage();

        void configAfterSurfaceCreate(RenderPipe renderPipe);

        void configBeforeSurfaceCreate();

        void readMessage(AlertMessageInfo infoBean);

        void checkIOTOnTrialInfo();

        int getIOTOnTrialPlayOnce();

        int getIOTOnTrialCanUseTime();

        boolean isIOTOnTrialPackage(boolean check);

        void loadPicture(String pictureUrl, int channel);

        /**
         * The ratio varargs may be empty, so an implementation cannot assume ratio[0] exists for
         * every mode.
         */
        void configDisplayAspect(int mode, float... ratio);

        /**
         * Returns nothing, so the fetched list can only reach the screen through an IView callback
         * such as showAlertMessageListResult.
         */
        void requestAlertMessageList(boolean addHead, int channel, int deviceType, int intelligentTabType, String[] cloudEventTypes, List<Integer> recordType);

        boolean shouldPromptBuyCloud();

        boolean isKeepHDStyle();

        boolean isAIProIsService();

        boolean isAIPackageIsService();

        boolean isLimitTraffic();

        Bundle handleIOTRecharge();

        boolean hasBoughtAIPackageToday();

        boolean checkTodayShouldShowBuyCloudTips(int channel);

        boolean hasBoughtCloud();

        boolean isUsingOtherCard();

        boolean isLteCardStateException();

        void markTodayCloseCloudTips(int channel, boolean checkHasEvent);

        boolean shouldPromptBuyAIService();

        boolean shouldChaneBulletPosition();

        boolean isNoSharePermissionDev(DeviceWrapper dev);

        boolean haveDeviceVideoControlPermission();
    }

    /**
     * Five outcomes for an AI search display. NONE and UNKNOWN are separate values, so code that
     * switches on this enum should handle both.
     */
    public enum UIState{
        TIME_LIMIT, NETWORK_ERROR, NO_RESULT, UNKNOWN, NONE
    }
}
