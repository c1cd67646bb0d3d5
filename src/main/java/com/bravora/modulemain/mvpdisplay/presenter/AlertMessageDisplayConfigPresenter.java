/*
 * Presenter behind an alert-message screen for one device. setArguments resolves the device
 * wrapper from the uid and channel in the Bundle. init, configBeforeSurfaceCreate and
 * configAfterSurfaceCreate then prepare the title, the settings entry and the RenderPipe that
 * draws message snapshots. The view asks it for filterable event types, message pages, AI keyword
 * search results and snapshot textures, and it routes the user to playback, settings, storage and
 * store pages. Much of it decides whether to show cloud buy or renew banners by chaining
 * asynchronous loads of services, contracts and buy eligibility before the view is told to show or
 * hide them. Most methods dereference mWrapper, so setArguments must run before them.
 */
package com.bravora.modulemain.mvpdisplay.presenter;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;

import com.app.jagles.view.GLTextureView;
import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;
import com.nordatra.base.log.JALog;
import com.nordatra.base.utils.rom.RomUtil;
import com.nordatra.base.utils.util.JsonUtils;
import com.dalvafen.bussiness.device.base.MonitorCamera;
import com.dalvafen.bussiness.device.option.Options;
import com.dalvafen.bussiness.device.option.base.CommonOption;
import com.dalvafen.bussiness.helper.DevSettingOptionsHelper;
import com.dalvafen.bussiness.player.RenderPipe;
import com.dalvafen.device.cloud.helper.LteDevCloudHelper;
import com.dalvafen.http.api.extraService.FromSourceType;
import com.dalvafen.http.business.EseeDeviceApi;
import com.dalvafen.http.business.EseeExtraServiceApi;
import com.dalvafen.http.http.response.JAResultListener;
import com.dalvafen.http.log.ans.AlarmPlaybackCloudShowLogger;
import com.dalvafen.http.log.ans.AlarmPlaybackCloudTipsLogger;
import com.dalvafen.http.log.ans.ClickAlarmPlaybackCloudLogger;
import com.dalvafen.http.log.ans.MessageCenterPlayBackLogger;
import com.dalvafen.http.log.ans.MessageCenterPlotLogger;
import com.dalvafen.http.log.stat.EventSourceDefine;
import com.dalvafen.http.log.stat.NewAliStatLog;
import com.dalvafen.http.pojo.cloud.CloudServiceInfoList;
import com.dalvafen.http.pojo.cloud.GetUserContractInfo;
import com.dalvafen.http.pojo.cloud.LocalCloudServiceInfo;
import com.dalvafen.http.pojo.cloud.LvCloudServiceInfoList;
import com.dalvafen.http.pojo.device.ThirdDeviceInfo;
import com.dalvafen.http.pojo.message.AISearchRemainTimeInfo;
import com.dalvafen.http.pojo.message.AlertMessageInfo;
import com.dalvafen.http.pojo.message.PushAlertSimpleMessageListV6;
import com.dalvafen.http.pojo.user.LoginUserInfo;
import com.dalvafen.modulelist.absInterface.LTEAPI;
import com.dalvafen.modulelist.helper.wrapper.CloudHelper;
import com.dalvafen.modulelist.helper.wrapper.LvCloudHelper;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.dalvafen.modulelist.util.HelpCenterUtils;
import com.dalvafen.modulelist.util.IOTOnTrialBeanHelper;
import com.dalvafen.modulelist.util.IOTOnTrialTipsTool;
import com.dalvafen.modulelist.util.ReportSLSDeviceParamUtils;
import com.bravora.commonutils.cache.HabitCache;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.helper.ApplicationHelper;
import com.bravora.commonutils.mvpbase.BasePresenter;
import com.bravora.commonutils.mvpbase.X35BaseDisplayActivity;
import com.bravora.commonutils.odm.JAODMManager;
import com.bravora.commonutils.odm.ReferConstant;
import com.bravora.commonutils.router.RouterUtil;
import com.bravora.commonutils.utils.CountryUtil;
import com.bravora.commonutils.utils.DateUtil;
import com.bravora.modulemain.R;
import com.bravora.modulemain.feature.binocular.mvvm.view.X35DevSettingBinocularActivity;
import com.bravora.modulemain.helper.UserContractHelper;
import com.bravora.modulemain.mvpdisplay.contact.AlertMessageDisplayConfigContact;
import com.bravora.modulemain.mvpdisplay.contact.X35LiveConfigContact;
import com.bravora.modulemain.pojo.FilterTypeInfo;
import com.bravora.modulemain.utils.BuyCloudTipsTool;
import com.bravora.modulemain.utils.CloudRemindActionTool;
import com.bravora.modulemain.utils.TripleCameraDeviceBulletPositionUtil;
import com.bravora.modulemain.x350.view.X35DevSettingGwChannelSettingActivity;
import com.bravora.modulemain.x350.view.X35DevSettingNvrActivity;
import com.bravora.modulemain.x350.view.X35DevSettingSingleActivity;
import com.bravora.modulesrc.SrcStringManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

public class AlertMessageDisplayConfigPresenter extends BasePresenter<AlertMessageDisplayConfigContact.IView> implements AlertMessageDisplayConfigContact.Presenter{

    private final static String TAG = "AlertMessageDisplayDl";

    /**
     * Only set in configAfterSurfaceCreate; before the surface exists it stays null, which is why
     * every use checks it first.
     */
    protected RenderPipe mRenderPipe;

    /**
     * Device looked up in setArguments; null when the uid is unknown, which makes init,
     * requestAlertMessageList and readMessage return early.
     */
    private DeviceWrapper mWrapper;
    /**
     * Camera for mChannel, assigned in configMaxDuration and selectChannel and read by
     * handleNoMessage, hasTFCard and shouldShowCompleteVideoWhenBuyCloud.
     */
    private MonitorCamera mCamera;
    private int mChannel;
    /**
     * Created lazily, on the first check that passes every device condition.
     */
    private BuyCloudTipsTool buyCloudTipsTool;
    /**
     * Created lazily and shared by the channel, buy and renew checks and by
     * markTodayCloseCloudTips.
     */
    private CloudRemindActionTool mCloudTipsTool;
    /**
     * Channels passed to checkTodayShowCloudTips. checkTodayShouldRemindChannelActionTips runs
     * later in a callback and reads this copy, falling back to every channel when it is null or
     * empty.
     */
    private List<Integer> selectChannleList;
    /**
     * Permission value passed to the share's isAllow before a shared device may open
     * complete-video playback.
     */
    public final static int SHARE_PLAYBACK = 2;

    /**
     * Tri-state: null means not yet fetched for the current device, so
     * shouldShowCompleteVideoWhenBuyCloud asks again; init and onDeviceChange reset it to null.
     */
    private Boolean mSupportAlarmCompleteVideo;
    /**
     * Whether a free trial package can still be taken; lowered in checkExistFreeTrailPackage and
     * raised by the trial-eligibility callbacks.
     */
    private boolean mHasFreeTrailPackage;

    {
        mSupportAlarmCompleteVideo = null;
        mHasFreeTrailPackage = false;
    }

    /**
     * Runs after setArguments has resolved the device. The settings entry is visible for owned
     * devices and for shared devices whose share allows 8. The complete-video flag is cleared so
     * the next check queries again.
     */
    @Override
    protected void init() {
        if(mWrapper == null) {
            return;
        }
        // Nvr 通道信息缓存
        getNvrOption();
        getView().showTitle(mWrapper.getNickname());
        getView().showSettingEntry(!mWrapper.isFromShare() || mWrapper.getShare().isAllow(8));
        mSupportAlarmCompleteVideo = null;
        checkExistFreeTrailPackage();
    }

    /**
     * Lowers the flag before the asynchronous query so a true left from the previous device is not
     * shown while waiting; the view only gets the answer if it is still attached.
     */
    private void checkExistFreeTrailPackage() {
        mHasFreeTrailPackage = false;
        mWrapper.getCloud().checkWhetherCanBuyExperienceOrNot(new JAResultListener<Integer, Object>() {

            @Override
            public void onResultBack(Integer resultCode, Object extra, IOException e) {
                // Only resultCode 1 with a true extra counts as eligible; any other code leaves
                // the flag false.
                if(1 == resultCode && (Boolean) extra) {
                    mHasFreeTrailPackage = true;
                }
                if(getView() != null) {
                    getView().showExistFreeTrailPackage(mHasFreeTrailPackage);
                }
            }
        });
    }

    /**
     * Only multi-channel devices run this. The session fetches channel info using the password and
     * closes when finished; its listener is empty, so nothing here reads the response.
     */
    private void getNvrOption() {
        if(mWrapper.getChannelCount() > 1) {
            mWrapper.getDevice().getOptions()
                    .newGetSession()
                    .usePassword()
                    .closeAfterFinish()
                    .appendChannelInfo()
                    .addListener((type, seq, value, extra) -> {
                    })
                    .commit();
        }
    }

    /**
     * Maps a display mode to a width/height ratio: 0 → 1.0, 1 → 4/3, 2 → 16/9. Mode 3 clamps the
     * first custom value: 0.75 → 16/9, 1.0 → 4/3, 2.0 → 2.0, and no value → 0. A result of 0, from
     * an unknown mode or a missing custom value, leaves both the cache and the view untouched.
     */
    @Override
    public void configDisplayAspect(int showMode, float... customAspect) {
        float aspect;
        switch (showMode) {
            case 0:
                aspect = 1.0f;
                break;
            case 1:
                aspect = 4 / 3.0f;
                break;
            case 2:
                aspect = 16 / 9.0f;
                break;
            case 3:
                if (customAspect.length <= 0) {
                    aspect = 0;
                } else if (customAspect[0] < 1.0f) {
                    aspect = 16 / 9.0f;
                } else if (customAspect[0] == 1.0f) {
                    aspect = 4 / 3.0f;
                } else {
                    aspect = customAspect[0];
                }
                break;
            default:
                aspect = 0;
                break;
        }

        // The cache receives the computed aspect; the group-device adjustment below only changes
        // the value handed to the view.
        if (aspect > 0) {
            mWrapper.getDisplay().getCache().setAspect(showMode, aspect);
            if(getView() != null) {
                if(showMode == 3
                        && aspect == 1.0f
                        && mWrapper.isGroup()) {
                    // 组合设备特殊处理
                    aspect = 4 / 3.0f;
                }
                getView().setDisplayAspect(aspect);
            }
        }
    }

    /**
     * Reads uid_key and channel from the Bundle, resolves the device, then derives the replay
     * durations and the check window. configMaxDuration skips a missing device, but the lines
     * after it dereference mWrapper, so the uid must match a known device.
     */
    @Override
    public void setArguments(Bundle bundle) {
        String uid = bundle.getString("uid_key");
        mChannel = bundle.getInt("channel");
        mWrapper = DeviceListManager.getDefault().findDevice(uid);
        configMaxDuration();
        // 7 days when any channel has cloud or any channel has an active AI package, otherwise 3;
        // a device with cloud only on channel 1 still gets 7.
        mMaxCheckDay = hasBoughtCloudService() || isAIPackageIsService() ? 7 : 3;
        // Starts loading the AI package list with no listener, and only when a package is already
        // in service.
        if(isAIPackageIsService()) {
            mWrapper.getAIHelper().getAIPackageListHelper().getPackageList(null);
        }
    }

    /**
     * Sets the maximum replay length for TF card and cloud clips. Multi-channel devices, or a
     * current channel with cloud, get 30. When a cloud purchase should be prompted, the cached
     * no-cloud duration is used, or 6 when that is not positive. Otherwise the previous values
     * stay, initially 10. It also binds mCamera to mChannel, so mChannel must be set first.
     */
    public void configMaxDuration(){
        if (mWrapper != null) {
            mCamera = mWrapper.getDevice().getCamera(mChannel);
            mWrapper.getAlarm().updatePMNodeIfNeed();
            if(mWrapper.getChannelCount() > 1){
                mTFCardRecordMaxDuration = 30;
                mCloudRecordMaxDuration = 30;
            } else if(mWrapper.getCloud().hasBought(mChannel)){
                mTFCardRecordMaxDuration = 30;
                mCloudRecordMaxDuration = 30;
            } else if(shouldPromptBuyCloud()){
                int duration = HabitCache.getAlarmReplayDurationForNoCloudUser();
                if (duration > 0){
                    mTFCardRecordMaxDuration =  duration;
                    mCloudRecordMaxDuration =  duration;
                }else {
                    mTFCardRecordMaxDuration =  6;
                    mCloudRecordMaxDuration =  6;
                }
            }
        }
    }

    /**
     * Keeps mChannel and mCamera in step so later option and cloud checks use the new channel; the
     * pipe is only touched once the surface exists.
     */
    @Override
    public void selectChannel(int i) {
        mChannel = i;
        mCamera = mWrapper.getDevice().getCamera(i);
        if(mRenderPipe != null) {
            mRenderPipe.selectScreen(i);
            // reset default scale
            mRenderPipe.resetScaleScreen(i);
        }
    }

    /**
     * Reconfigures for the current mWrapper: rebuilds the pipe layout for its channel count, drops
     * the previous channel's snapshot texture, then repeats init's title, settings entry, flag
     * reset and free-trial query.
     */
    @Override
    public void onDeviceChange(int lastChannel) {
        if(mRenderPipe != null) {
            mRenderPipe.setScreenCount(mWrapper.getChannelCount());
            mRenderPipe.setSplit(0);
            mRenderPipe.setBorderColor(0);
            mRenderPipe.enableScale(true);
            mRenderPipe.disableOSDTexture();
            mRenderPipe.removeImageTexture(lastChannel);
        }
        getView().showTitle(mWrapper.getNickname());
        getView().showSettingEntry(!mWrapper.isFromShare() || mWrapper.getShare().isAllow(8));
        mSupportAlarmCompleteVideo = null;
        checkExistFreeTrailPackage();
    }


    /**
     * Applies 16:9 through mode 2 so the view is sized before any frame is drawn.
     */
    @Override
    public void configBeforeSurfaceCreate() {
        configDisplayAspect(2);
    }

    /**
     * Stores the pipe and sets a single-screen, borderless layout on mChannel. Keep-aspect is
     * disabled for binocular devices, double-click and scroll are turned off, and pinch scaling
     * stays on.
     */
    @Override
    public void configAfterSurfaceCreate(RenderPipe renderPipe) {
        mRenderPipe = renderPipe;
        mRenderPipe.setScreenCount(mWrapper.getChannelCount());
        mRenderPipe.setSplit(0);
        mRenderPipe.setBorderColor(0);
        mRenderPipe.selectScreen(mChannel);
        mRenderPipe.enableKeepAspect(false == mWrapper.isBinocularDevice(), mChannel);
        mRenderPipe.enableDoubleClick(false);
        mRenderPipe.enableScroll(false);
        mRenderPipe.enableScale(true);
        mRenderPipe.disableOSDTexture();
    }

    /**
     * Toggles full-screen keep-aspect on non-binocular devices; binocular devices keep what
     * configAfterSurfaceCreate set.
     */
    @Override
    public void switchFullScreen() {
        if(!mWrapper.isBinocularDevice()){
            if(mRenderPipe != null) {
                if(mRenderPipe.isKeepAspect(mChannel)) {
                    mRenderPipe.switchFullScreenEnableKeepAspect(false);
                } else {
                    mRenderPipe.switchFullScreenEnableKeepAspect(true);
                }
            }
        }
    }

    /**
     * Shared devices without SHARE_PLAYBACK get a permission notice instead. Later route checks
     * override earlier ones: panorama beats the dual-camera family, which beats triple versus
     * common, so a panorama device that is also triple-camera goes to CommonDisplayActivityV3. The
     * bundle carries the timestamp, the current channel, the list position and a from code chosen
     * by isFromCloud.
     */
    @Override
    public void gotoCompleteVideo(int timestamp, boolean isFromCloud, int position) {
        String uid = mWrapper.getUID();

        if(mWrapper.isFromShare() && !mWrapper.getShare().isAllow(SHARE_PLAYBACK)) {
            getView().showNoPlaybackPermission();
            return;
        }

        String targetArouter = mWrapper.isTripleCameraDevice() ?
                "/ModuleMain/X35TripleCameraDeviceDisplayActivity"
                : "/ModuleMain/X35CommonDisplayActivity";

        if (mWrapper.isLensSupportLinkageDevice() || mWrapper.isLensNotSupportLinkageDevice() || mWrapper.isCloseupDevice() || mWrapper.isBatteryDualDoorBellDev()) {
            targetArouter = "/ModuleMain/X35DualCameraDeviceDisplayActivity";
        }
        if (mWrapper.isPanoramaDev()) {
            targetArouter = "/ModuleMain/CommonDisplayActivityV3";
        }
        Bundle bundle = new Bundle();
        bundle.putString("uid_key", uid);
        bundle.putInt("from", isFromCloud ? 21 : 7);
        bundle.putInt("timestamp", timestamp);
        bundle.putInt("channel", mChannel);
        bundle.putInt("message_display_tag", position);
        // With FLAG_ACTIVITY_CLEAR_TOP, an instance of the target already in the task is brought
        // forward and the activities above it are finished, so no second copy is stacked.
        RouterUtil.build(targetArouter)
                .with(bundle)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .navigation(getContext());
    }

    /**
     * Gateways and touch NVRs go to the channel-setting screen. NVRs go there when
     * nvrSupportSetting holds, otherwise to the NVR screen. Other devices go to the binocular or
     * single screen. Only that last group keeps isPush, which adds page_to_push_setting; the
     * channel-based branches add channel and force isPush false.
     */
    @Override
    public void goSetting(boolean isPush) {
        Bundle bundle = new Bundle();
        String uid = mWrapper.getUID();
        bundle.putString("uid_key", uid);
        bundle.putInt("from", 7);
        Class aClass = null;
        if (!mWrapper.isGateway() && !mWrapper.isTouchNVR()) {
            if (!mWrapper.isNVR()) {
                if (mWrapper.isBinocularDevice()){
                    aClass = X35DevSettingBinocularActivity.class;
                }else {
                    aClass = X35DevSettingSingleActivity.class;
                }

            } else {
                bundle.putInt("channel", mChannel);
                isPush = false;
                boolean nvr4ChannelSpecial = mWrapper.nvrSupportSetting();
                CommonOption commonOption = (CommonOption) mWrapper.getDevice().getOptions();
                JSONObject gettingOptionObj = commonOption.getGettingOptionObj();
                // When this page never fetched the NVR options, the database copy keyed by the
                // connect key is installed, and nvrSupportSetting is evaluated again after that.
                if(!nvr4ChannelSpecial && gettingOptionObj == null) {
                    if(DevSettingOptionsHelper.getInstance() != null) {
                        // nvr page not cache option, check db data
                        String uidAndPsd = mWrapper.getDevice().getConnectKey();
                        if(DevSettingOptionsHelper.getInstance().hasDbCache(uidAndPsd)) {
                            JSONObject optionObj = DevSettingOptionsHelper.getInstance().getCache(uidAndPsd);
                            // Checked again so that an option object arriving since the outer
                            // check is not replaced by the database copy.
                            if(commonOption.getGettingOptionObj() == null) {
                                commonOption.setGettingOptionObj(optionObj);
                            }
                            nvr4ChannelSpecial = mWrapper.nvrSupportSetting();
                        }
                    }
                }
                if (nvr4ChannelSpecial) {
                    aClass = X35DevSettingGwChannelSettingActivity.class;
                } else {
                    aClass = X35DevSettingNvrActivity.class;
                }
            }

        }else{
            bundle.putInt("channel", mChannel);
            aClass = X35DevSettingGwChannelSettingActivity.class;
            isPush = false;
        }
        if (isPush){
            bundle.putBoolean("page_to_push_setting", true);
        }
        Intent intent = new Intent(getContext(), aClass);
        intent.putExtras(bundle);
        getContext().startActivity(intent);
    }

    /**
     * Door bells open the single-device settings, every other device the binocular settings, both
     * with page_to_call_setting set.
     */
    @Override
    public void goCallSetting() {
        Bundle bundle = new Bundle();
        String uid = mWrapper.getUID();
        bundle.putString("uid_key", uid);
        bundle.putInt("from", 7);
        Class aClass = mWrapper.isDoorBellDev() ? X35DevSettingSingleActivity.class : X35DevSettingBinocularActivity.class;
        bundle.putBoolean("page_to_call_setting", true);
        Intent intent = new Intent(getContext(), aClass);
        intent.putExtras(bundle);
        getContext().startActivity(intent);
    }

    /**
     * The three store entries open the same store route and differ only in the from code and the
     * refer tag; goAIStore picks its code by whether cloud was already bought.
     */
    @Override
    public void goCloudStore(String sourceFromStr) {
        Bundle bundle = new Bundle();
        bundle.putString("uid_key", mWrapper.getUID());
        bundle.putInt("channel", mChannel);
        bundle.putInt("from", 10);
        bundle.putString(ReferConstant.REFER_FROM, sourceFromStr);
        RouterUtil.build("/ModuleDevice/CloudStoreActivity03").with(bundle).navigation(getContext());
    }

    @Override
    public void goIOTStore(String sourceFromStr) {
        Bundle bundle = new Bundle();
        bundle.putString("uid_key", mWrapper.getUID());
        bundle.putInt("channel", mChannel);
        bundle.putInt("from", 22);
        bundle.putString(ReferConstant.REFER_FROM, sourceFromStr);
        RouterUtil.build("/ModuleDevice/CloudStoreActivity03").with(bundle).navigation(getContext());
    }

    @Override
    public void goAIStore(boolean hasBoughtCloudService, String sourceTag) {
        Bundle bundle = new Bundle();
        bundle.putString("uid_key", mWrapper.getUID());
        bundle.putInt("channel", mChannel);
        bundle.putInt("from", hasBoughtCloudService ? 14 : 61);
        bundle.putString(ReferConstant.REFER_FROM, sourceTag);
        RouterUtil.build("/ModuleDevice/CloudStoreActivity03").with(bundle).navigation(getContext());
    }

    /**
     * True only when the device supports cloud and the current channel has it; unlike
     * hasBoughtCloudService, other channels don't count.
     */
    @Override
    public boolean hasBoughtCloud() {
        return mWrapper.getCloud().isSupport() && mWrapper.getCloud().hasBought(mChannel);
    }

    /**
     * Delegates the time-range, type and channel query to the device's alarm helper. The result is
     * dropped if the view is gone, and isPulldown is handed back so the view can tell a pull-down
     * refresh from other loads.
     */
    @Override
    public void requestAlertMessageList(boolean isPulldown, int startTime, int endTime, int size, String[] types, List<Integer> channels) {
        if (mWrapper == null) {
            return;
        }

        mWrapper.getAlarm().refreshAlertMessage(startTime, endTime, size, types, channels, (isSuccess, messageInfoList) -> {
            if(getView() == null) {
                return;
            }
            getView().showAlertMessageListResult(isSuccess, isPulldown, messageInfoList);
        });
    }

    /**
     * Owned devices always open storage settings; shared ones only when the share allows 8,
     * otherwise nothing happens. The from value is given both in the bundle and through a separate
     * withInt on the same router call.
     */
    @Override
    public void gotoTfCardSetting() {

        if (mWrapper.isFromShare()) {
            if(mWrapper.getShare().isAllow(8)) {
                Bundle bundle = new Bundle();
                bundle.putInt("from", 23);
                RouterUtil.build("/ModuleMain/X35DevSettingStorageActivity").with(bundle)
                        .withString("uid_key", mWrapper.getUID())
                        .withInt("channel", mChannel)
                        .withInt("from", 4)
                        .navigation(getContext());
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("from", 23);
            RouterUtil.build("/ModuleMain/X35DevSettingStorageActivity").with(bundle)
                    .withString("uid_key", mWrapper.getUID())
                    .withInt("channel", mChannel)
                    .withInt("from", 4)
                    .navigation(getContext());
        }
    }

    /**
     * Only messages with a positive time that are still unread are reported. Marking the local
     * object read afterwards keeps a second tap from reporting it again.
     */
    @Override
    public void readMessage(AlertMessageInfo messageInfo) {
        if(mWrapper == null) {
            return;
        }

         if(messageInfo.getTime() > 0 && !messageInfo.isRead()) {
             mWrapper.getAlarm().readMessage(messageInfo);
             messageInfo.setRead(true);
         }
    }

    /**
     * Explains an empty list: the help tip shows only when alarm or motion detection is explicitly
     * off, and null (not yet known) counts as enabled. Needs mCamera, which setArguments or
     * selectChannel sets.
     */
    @Override
    public void handleNoMessage() {
        Options options = mCamera.getOptions();
        Boolean isAlarm = options.getAlarmEnableV2();
        if (isAlarm != null && !isAlarm){
            getView().showNoMessageHelpTips(true);
            return;
        }

        Boolean isMotionDetect = options.isMotionEnabled(true);
        if (isMotionDetect != null && !isMotionDetect) {
            getView().showNoMessageHelpTips(true);
            return;
        }

        getView().showNoMessageHelpTips(false);
    }

    /**
     * Ignored for non-battery devices and while a display activity is showing this same device.
     * Otherwise busy sets the flag at once, while not busy clears it only when the device reports
     * online, so an offline device keeps its current flag.
     */
    @Override
    public void handleBatteryBusyStatus(boolean isBusy) {
        if (!mWrapper.isBatteryDev()){
            return;
        }
        Activity activity = ApplicationHelper.getInstance().findActivityWithSuper(X35BaseDisplayActivity.class);
        if(activity != null && mWrapper.getUID().equals(((X35BaseDisplayActivity) activity).getCurrentDeviceId())){
            JALog.d(TAG,()->"handleBatteryBusyStatus: [" + mWrapper.getUID() + "] " + mWrapper.isBatteryBusy() + " -> " + isBusy + ", ON DISPLAY");
            return;
        }
        JALog.d(TAG,()->"handleBatteryBusyStatus: [" + mWrapper.getUID() + "] " + mWrapper.isBatteryBusy() + " -> " + isBusy);
        if (isBusy){
            mWrapper.setBatteryBusyStatus(true);
        } else if (mWrapper.getConnectDescription() == SrcStringManager.SRC_myDevice_online){
            mWrapper.setBatteryBusyStatus(false);
        }
    }

    /**
     * Requires the view, the cloud store to be enabled, cloud support, ownership or a share that
     * allows buying, and a non-LTE device. Position 2 never shows tips. For other positions the
     * tool decides per device, and a positive answer is stamped at once so the tool can see it was
     * shown.
     */
    @Override
    public boolean checkTodayShouldShowBuyCloudTips(int position) {
        if (getView() != null && mWrapper != null && HabitCache.enableCloudStore()
                && mWrapper.getCloud().isSupport()
                && (!mWrapper.isFromShare() || mWrapper.shareDeviceSupportBuyCloudService())
                && !mWrapper.getLTE().isSupport()) {
            if(2 == position) {
                // 报警消息入口不提示
                return false;
            }
            if (buyCloudTipsTool == null) {
                buyCloudTipsTool = new BuyCloudTipsTool();
            }
            if (buyCloudTipsTool.checkDeviceShouldShow(position, mWrapper.getUID())) {
                buyCloudTipsTool.appendBuyCloudTipStampData(position, mWrapper.getUID());
                return true;
            }
        }
        return false;
    }

    /**
     * Gate for the cloud action banner. When checkLocalAlertIsSupport is true, it clears cached
     * services, reloads them (the Lv variant for Lv devices) and then all user contracts before
     * deciding; the returned true only says the refresh started. Otherwise it decides from cached
     * data. Either way the banner is shown or hidden later, through the view, from callbacks.
     */
    @Override
    public boolean checkTodayShowCloudTips(List<Integer> selectChannleList,boolean checkLocalAlertIsSupport, int position) {
        if (getView() != null && mWrapper != null && HabitCache.enableCloudStore()
                && mWrapper.getCloud().isSupport()
                && (!mWrapper.isFromShare() || mWrapper.shareDeviceSupportBuyCloudService())
                && (!mWrapper.getLTE().isSupport() || LteDevCloudHelper.getInstance().isAllowBuyCloud(mWrapper))
                && (mWrapper.getLTE().isLimitTraffic() == null || !mWrapper.getLTE().isLimitTraffic())) {
            // Devices with a TF card slot only see the banner when their custom config enables the
            // OSS cloud guide for the alarm page.
            if (!mWrapper.isNoTFCardDev() && !mWrapper.getCustomConfig().supportOssCloudGuideForAlarmPage()) {
                return false;
            }
            this.selectChannleList = selectChannleList;
            if (checkLocalAlertIsSupport) {
                JALog.d(TAG, () -> "checkTodayShowCloudTips refresh!");
                // 需要重新加载
                if(mWrapper.isLvDevice()) {
                    LvCloudHelper.clearServicesAndGoods();
                    mWrapper.getCloud().loadLvServices(new JAResultListener<Integer, LvCloudServiceInfoList>() {
                        @Override
                        public void onResultBack(Integer resultCode, LvCloudServiceInfoList extra, IOException e) {
                            UserContractHelper.getAllUserContract(new JAResultListener<Integer, GetUserContractInfo>() {
                                @Override
                                public void onResultBack(Integer resultCode, GetUserContractInfo extra, IOException e) {
                                    // The result codes of the reload and contract calls are
                                    // ignored; the decision uses whatever cache they left.
                                    checkTodayShouldRemindActionTips(position);
                                }
                            });
                        }
                    });
                } else {
                    CloudHelper.clearServicesAndGoods();
                    mWrapper.getCloud().loadServices(new JAResultListener<Integer, CloudServiceInfoList>() {

                        @Override
                        public void onResultBack(Integer resultCode, CloudServiceInfoList extra, IOException e) {
                            UserContractHelper.getAllUserContract(new JAResultListener<Integer, GetUserContractInfo>() {
                                @Override
                                public void onResultBack(Integer resultCode, GetUserContractInfo extra, IOException e) {
                                    checkTodayShouldRemindActionTips(position);
                                }
                            });
                        }
                    });
                }

                return true;
            }
            return checkTodayShouldRemindActionTips(position);
        }
        // Reached when any device condition fails, so a banner from an earlier check is removed.
        JALog.d(TAG, () -> "checkTodayShowCloudTips no support!");
        if (getView() != null) {
            getView().hideCloudActionTips();
        }
        return false;
    }

    /**
     * Returns false at once; the real decision comes in the callback. Buying counts as possible
     * unless resultCode 1 arrives with false; a null or non-Boolean extra throws in the cast or
     * unboxing and is caught as buyable. Single-channel devices then take the renew path if
     * channel 0 has cloud, else the buy path. Multi-channel devices take the per-channel path, and
     * a device reporting zero channels gets no decision.
     */
    private boolean checkTodayShouldRemindActionTips(int position) {
        if(getView() != null && mWrapper != null) {
            mWrapper.getCloud().checkWhetherCanBuyOrNot(new JAResultListener<Integer, Object>() {

                @Override
                public void onResultBack(Integer resultCode, Object canBuy, IOException e) {
                    // The presenter may have been detached, or the device cleared, while the
                    // request was pending.
                    if(mWrapper == null || getView() == null) {
                        return;
                    }
                    // 仅在明确返回不可购买时隐藏
                    boolean canBuyCloud = true;
                    if (resultCode == 1) {
                        try {
                            canBuyCloud = (Boolean) canBuy;
                        } catch (Exception ex) {
                            canBuyCloud = true;
                        }
                    }
                    if(!canBuyCloud) {
                        JALog.d(TAG, () -> "checkTodayShouldRemindActionTips: can't buy");
                        if (getView() != null) {
                            getView().hideCloudActionTips();
                        }
                        return;
                    }
                    if (mWrapper.getChannelCount() == 1) {
                        if (mWrapper.getCloud().hasBought(0)) {
                            checkTodayShouldRemindRenewActionTips(position);
                        } else {
                            checkTodayShouldRemindBuyActionTips(position);
                        }
                    } else if (mWrapper.getChannelCount() > 1) {
                        checkTodayShouldRemindChannelActionTips(position);
                    }
                }
            });
        }
        return false;
    }

    /**
     * Scans the selected channels, or all of them, to choose buy, renew or no banner. A channel
     * with a contract, or a bought channel with more than 7 current days or more than 30 days
     * queued after them, stops the scan with no banner. Example: channel 0 not bought, channel 1
     * with 5 current and 20 total days; 20 − 5 = 15 and 5 are within limits, so a renew banner is
     * considered.
     */
    private boolean checkTodayShouldRemindChannelActionTips(int position) {
        List<Integer> checkChannelList;
        boolean hadBought = true, haveNearExpired = false;
        boolean showCloudTips = true;
        boolean showBuyTips = false;

        if (selectChannleList != null && !selectChannleList.isEmpty()) {
            checkChannelList = new LinkedList<>(selectChannleList);
        } else {
            checkChannelList = new LinkedList<>();
            for (int i = 0; i < mWrapper.getChannelCount(); i++) {
                checkChannelList.add(i);
            }
        }

        for (Integer channel : checkChannelList) {
            if (channel == null) {
                continue;
            }
            if (devHasCloudContract(mWrapper, channel)) {
                showCloudTips = false;
                break;
            }

            if (!mWrapper.getCloud().hasBought(channel)) {
                hadBought = false;
            } else {
                LocalCloudServiceInfo cloudInfo = mWrapper.getCloud().getCloudInfo(channel);
                if (cloudInfo == null) {
                    continue;
                }
                // Near expiry means at most 7 days in the current period and at most 30 queued
                // after it. A current count of 0 stays in this branch without counting as near
                // expiry.
                if (cloudInfo.getCurrentLeftDay() <= 7 && cloudInfo.getTotalLeftDay() - cloudInfo.getCurrentLeftDay() <= 30) {
                    if (cloudInfo.getCurrentLeftDay() > 0) {
                        haveNearExpired = true;
                    }
                } else {
                    showCloudTips = false;
                    break;
                }
            }
        }
        boolean finalHadBought = hadBought;
        boolean finalHaveNearExpired = haveNearExpired;
        boolean finalShowCloudTips = showCloudTips;
        JALog.d(TAG, () -> "checkTodayShouldRemindChannelActionTips: " + finalShowCloudTips + ", " + !finalHadBought + ", " + finalHaveNearExpired);
        // Renew wins over buy when any channel is near expiry. If everything scanned was bought
        // and nothing is near expiry, for example every bought channel has 0 current days or no
        // info, no banner shows.
        if (showCloudTips) {
            if (haveNearExpired) {
                showBuyTips = false;
            } else if (!hadBought) {
                showBuyTips = true;
            } else {
                showCloudTips = false;
            }
        }
        if (showCloudTips) {
            if (mCloudTipsTool == null) {
                mCloudTipsTool = new CloudRemindActionTool();
            }
            // A tool result of 1 shows the banner without the expire-period flag and 2 with it.
            // Any other value shows nothing, yet the method still returns true without hiding the
            // view.
            int result = mCloudTipsTool.checkDeviceShowStatus(position, showBuyTips ? "buy" : "renew", mWrapper.getUID(), 0);
            if (1 == result) {
                checkShowCloudActionTips(showBuyTips, false);
            } else if (2 == result) {
                checkShowCloudActionTips(showBuyTips, true);
            }
        }
        if (!showCloudTips && getView() != null) {
            getView().hideCloudActionTips();
        }
        return showCloudTips;
    }

    /**
     * Buy path for a single-channel device without cloud on channel 0. A contract on channel 0
     * hides the banner; otherwise the tool's status uses the same 1/2 mapping as the channel path.
     */
    private boolean checkTodayShouldRemindBuyActionTips(int position) {
        if (mCloudTipsTool == null) {
            mCloudTipsTool = new CloudRemindActionTool();
        }
        if (devHasCloudContract(mWrapper, 0)) {
            JALog.d(TAG, () -> "checkTodayShouldRemindBuyActionTips has contract!");
            if (getView() != null) {
                getView().hideCloudActionTips();
            }
            return false;
        }
        int result = mCloudTipsTool.checkDeviceShowStatus(position, "buy", mWrapper.getUID(), 0);
        if (1 == result) {
            checkShowCloudActionTips(true, false);
        } else if (2 == result) {
            checkShowCloudActionTips(true, true);
        }
        return true;
    }

    /**
     * Shows the renew banner only with no contract on channel 0, 1 to 7 days left in the current
     * period and at most 30 days queued after it. Current 3 with total 25 qualifies; current 3
     * with total 40 does not, since 37 are queued. Missing cloud info or failing conditions hide
     * the banner.
     */
    private boolean checkTodayShouldRemindRenewActionTips(int position) {
        // 已购买, 且剩余天数不足7天
        LocalCloudServiceInfo cloudInfo = mWrapper.getCloud().getCloudInfo(0);
        if (cloudInfo != null) {
            JALog.d(TAG, () -> "checkTodayShouldShowRenewCloudTips: total=" + cloudInfo.getTotalLeftDay() + ", current=" + cloudInfo.getCurrentLeftDay());
            if (!devHasCloudContract(mWrapper, 0) && cloudInfo.getTotalLeftDay() - cloudInfo.getCurrentLeftDay() <= 30 && cloudInfo.getCurrentLeftDay() > 0
                    && cloudInfo.getCurrentLeftDay() <= 7) {
                if (mCloudTipsTool == null) {
                    mCloudTipsTool = new CloudRemindActionTool();
                }
                int result = mCloudTipsTool.checkDeviceShowStatus(position, "renew", mWrapper.getUID(), 0);
                if (1 == result) {
                    checkShowCloudActionTips(false, false);
                } else if (2 == result) {
                    checkShowCloudActionTips(false, true);
                }
                return true;
            }
        }
        JALog.d(TAG, () -> "checkTodayShouldRemindRenewActionTips can't show!");
        if (getView() != null) {
            getView().hideCloudActionTips();
        }
        return false;
    }


    /**
     * Renew banners are shown straight away with no free-trial flag. Buy banners first look up
     * this device's last bind time from cached user data, in seconds, hence the ×1000. Only when
     * that time exists and lies more than 3 natural days back is free-trial eligibility queried
     * and passed to the view. Devices bound more recently, or without a parsable time, get the
     * plain buy banner.
     */
    private void checkShowCloudActionTips(boolean buyCloudBanner, boolean buyCloudShowPeriodExpire) {
        if (!buyCloudBanner) {
            if(getView() != null) {
                getView().showCloudActionTips(buyCloudBanner, buyCloudShowPeriodExpire, false);
            }
            return;
        }
        List<LoginUserInfo.DeviceBindTime> deviceBindTimeList = JsonUtils.fromJsonToList(UserCache.getInstance().getUserDevBindTime(), LoginUserInfo.DeviceBindTime.class);
        long deviceLastBindTime = -1;
        if(deviceBindTimeList != null && !deviceBindTimeList.isEmpty()) {
            // When several entries match the uid, the last parsable one wins; a parse failure
            // keeps the previous value.
            for (LoginUserInfo.DeviceBindTime deviceBindTimeInfo : deviceBindTimeList) {
                if (deviceBindTimeInfo.getEseeid().equals(mWrapper.getUID())) {
                    try {
                        deviceLastBindTime = Long.parseLong(deviceBindTimeInfo.getDeviceLastBindTime());
                    } catch (Exception e) {
                        // NO OP
                    }
                }
            }
        }

        // 绑定超过3天才判断是否可免费升级
        if (deviceLastBindTime != -1
                && DateUtil.getNaturalDaysBetween(System.currentTimeMillis(), deviceLastBindTime * 1000) > 3) {
            mWrapper.getCloud().checkWhetherCanBuyExperienceOrNot(new JAResultListener<Integer, Object>() {

                @Override
                public void onResultBack(Integer resultCode, Object canBuyFreePackage, IOException e) {
                    if(1 == resultCode && (boolean)canBuyFreePackage) {
                        // This only raises the flag; lowering it is left to
                        // checkExistFreeTrailPackage.
                        mHasFreeTrailPackage = true;
                    }
                    if(getView() != null) {
                        getView().showCloudActionTips(buyCloudBanner, buyCloudShowPeriodExpire, mHasFreeTrailPackage);
                    }
                }
            });
        } else if (getView() != null) {
            getView().showCloudActionTips(buyCloudBanner, buyCloudShowPeriodExpire, false);
        }
    }


    /**
     * True when the contract helper returns at least one cloud contract for this uid and channel;
     * null and empty lists both mean none.
     */
    private boolean devHasCloudContract(DeviceWrapper deviceWrapper, int channel) {
        List<GetUserContractInfo.UserContractItem> contractList = UserContractHelper.findCloudContractByEseeId(deviceWrapper.getUID(), channel);
        return contractList != null && !contractList.isEmpty();
    }

    /**
     * Stamps the close under "buy" for true and "renew" for false, the same names the checks pass
     * to checkDeviceShowStatus.
     */
    @Override
    public void markTodayCloseCloudTips(int position, boolean tipsType) {
        if(mCloudTipsTool == null) {
            mCloudTipsTool = new CloudRemindActionTool();
        }
        mCloudTipsTool.appendCloseStampData(position, tipsType ? "buy" :"renew", mWrapper.getUID(), 0);
    }

    /**
     * buyStyle selects the float-box event pair, otherwise the float-button pair, and clickSure
     * picks the click event over the show event. In the box, the button label is the close label
     * when clickClose. Otherwise it is the renew label for contracts, or the free-upgrade or
     * upgrade label depending on hasFreeTrailPackage. The button variant leaves the button empty
     * and puts that same choice into status.
     */
    @Override
    public void uploadCloudActionTipsLog(boolean isContract, boolean buyStyle, boolean clickSure, boolean clickClose, boolean hasFreeTrailPackage) {
        if(mWrapper == null) {
            return;
        }
        AlarmPlaybackCloudTipsLogger logger = new AlarmPlaybackCloudTipsLogger();
        String event;
        String status;
        String button;
        if(buyStyle) {
            event = clickSure ? "alarm_float_box_click" : "alarm_float_box_show";
            status = isContract ? "将过期" : "未开通";
            button = clickClose ? "关闭" : (isContract ? "立即续费" : (hasFreeTrailPackage ? "免费升级" : "去升级"));
        } else {
            event = clickSure ? "alarm_float_button_click" : "alarm_float_button_show";
            status = isContract ? "将过期" : (hasFreeTrailPackage ? "免费升级" : "去升级");
            button = "";
        }
        logger.recordLogger(event, mWrapper.getUID(), mWrapper.getModel(), status, button);
        logger.upload();
    }

    /**
     * Removes the previous channel's texture before loading the new snapshot. Dual-camera devices
     * that are not fake triple draw part of the image in the pipe and the rest in the view's extra
     * texture views: real triple devices fill the left and right views, others only the first. All
     * other devices load the whole image into the pipe for mChannel. Nothing loads before the
     * surface has supplied a pipe.
     */
    @Override
    public void loadPicture(String picurePath, int lastChannel) {
        if(mRenderPipe != null) {
            mRenderPipe.removeImageTexture(lastChannel);
            if (mWrapper.isDualCameraDevice() && !mWrapper.isFakeTripleCameraDevice()){
                GLTextureView mGLTextureView = getView().getGLTextureView();
                GLTextureView mGLTextureView1 = getView().getGLTextureView1();
                if(mWrapper.isRealTripleCameraDevice()){
                    mRenderPipe.loadPartOfImageTexture(picurePath, mWrapper.getChannelCount(), mChannel, true);
                    if (mGLTextureView != null && mGLTextureView.getRenderHelper() != null) {
                        mGLTextureView.getRenderHelper().loadImageTextureLeftRealTriple(picurePath);
                    }
                    if (mGLTextureView1 != null && mGLTextureView1.getRenderHelper() != null) {
                        mGLTextureView1.getRenderHelper().loadImageTextureRightRealTriple(picurePath);
                    }
                }else{
                    mRenderPipe.loadPartOfImageTexture(picurePath, mWrapper.getChannelCount(), mChannel, false);
                    if (mGLTextureView != null && mGLTextureView.getRenderHelper() != null) {
                        mGLTextureView.getRenderHelper().loadImageTexture(picurePath);
                    }
                }
            } else {
                mRenderPipe.loadImageTexture(picurePath, mWrapper.getChannelCount(), mChannel);
            }
        }
    }

    /**
     * True only for call-capable devices that are owned or shared with permission 8, on ROMs that
     * RomUtil flags for the call-push guide.
     */
    @Override
    public boolean shouldShowOneKeyCallGuideTips() {
        if(!mWrapper.isSupportCallDevice()) {
            return false;
        }
        if(mWrapper != null && mWrapper.isFromShare() && !mWrapper.getShare().isAllow(8)) {
            return false;
        }
        if (RomUtil.isCallPushGuideRomType()){
            return true;
        }
        return false;
    }

    /**
     * A shared device lacking permission 16 counts as lacking share permission; a null device does
     * not.
     */
    @Override
    public boolean isNoSharePermissionDev(DeviceWrapper deviceWrapper) {
        return deviceWrapper != null && deviceWrapper.isFromShare() && !deviceWrapper.getShare().isAllow(16);
    }

    /**
     * Fills the playback logger with the view's counters, the message types collected by
     * analyseMsgUnImg, cloud, TF and AI status and device identity, then uploads it. Failures
     * while adding the collected types are swallowed, so the rest of the log still goes out.
     */
    @Override
    public void uploadANSPlayBackLog(boolean hasPlot,
                                     int playCompleteCnt, int chooseTimeCnt,
                                     int screenShotCnt, int recordingCnt) {
        MessageCenterPlayBackLogger messageCenterPlayBackLogger = new MessageCenterPlayBackLogger();
        if(hasPlot) {
            messageCenterPlayBackLogger.PlaybackNum();
        }
        try {
            if(mAnalyseMsgUnImgTypeList != null && !mAnalyseMsgUnImgTypeList.isEmpty()) {
                messageCenterPlayBackLogger.UnImgMsgType(mAnalyseMsgUnImgTypeList);
            }
        }catch (Exception e){}
        messageCenterPlayBackLogger.PlaybackendCnt(playCompleteCnt);
        messageCenterPlayBackLogger.recordChooseTime(chooseTimeCnt);
        messageCenterPlayBackLogger.recordScreenShot(screenShotCnt);
        messageCenterPlayBackLogger.recordRecording(recordingCnt);
        messageCenterPlayBackLogger.recordCloudStatus(hasBoughtCloudService());
        Boolean tfCardStatus = hasTFCard();
        // hasTFCard is null while options are loading, and null is logged as no card.
        messageCenterPlayBackLogger.recordTFStatus(tfCardStatus != null && hasTFCard());
        messageCenterPlayBackLogger.recordAIStatus(isAIPackageIsService());

        messageCenterPlayBackLogger.DeviceID(mWrapper.getUID());
        messageCenterPlayBackLogger.Model(mWrapper.getModel());
        messageCenterPlayBackLogger.ChannelCnt(mWrapper.getChannelCount());
        messageCenterPlayBackLogger.DeviceType(mWrapper.getDeviceTypeName());
        ThirdDeviceInfo thirdDeviceInfo = null;
        if(mWrapper.getInfo() != null) {
            thirdDeviceInfo = mWrapper.getInfo().getThirdDeviceInfo();
        }
        // Ability receives the capability data and whether the third-party info reports channel
        // "2"; without device info it is not recorded.
        if(mWrapper.getInfo() != null) {
            messageCenterPlayBackLogger.Ability(mWrapper.getInfo().getCapabilities(),
                    thirdDeviceInfo != null && "2".equals(thirdDeviceInfo.getThirdChannel())
            );
        }
        messageCenterPlayBackLogger.upload();
    }

    /**
     * Uses the shared logger from get() instead of a new one. TF status is recorded only when the
     * options report a non-empty status, and an offline device adds an offline message.
     */
    @Override
    public void uploadANSPlayPlotLog() {
        MessageCenterPlotLogger messageCenterPlotLogger = MessageCenterPlotLogger.get();
        Options options = mWrapper.getDevice().getOptions();
        if(options != null) {
            String tfCardStatus = options.getTFCardStatus();
            if(!TextUtils.isEmpty(tfCardStatus)) {
                messageCenterPlotLogger.TFStatus(!"no_tfcard".equals(tfCardStatus));
            }
        }
        messageCenterPlotLogger.CloudStatus(hasBoughtCloud());
        if (mWrapper.getConnectDescription() == SrcStringManager.SRC_myDevice_offline){
            messageCenterPlotLogger.Msg("离线");
        }
        messageCenterPlotLogger.DeviceID(mWrapper.getUID());
        messageCenterPlotLogger.Model(mWrapper.getModel());
        messageCenterPlotLogger.ChannelCnt(mWrapper.getChannelCount());
        messageCenterPlotLogger.DeviceType(mWrapper.getDeviceTypeName());
        ThirdDeviceInfo thirdDeviceInfo = null;
        if(mWrapper.getInfo() != null) {
            thirdDeviceInfo = mWrapper.getInfo().getThirdDeviceInfo();
        }
        if(mWrapper.getInfo() != null) {
            messageCenterPlotLogger.Ability(mWrapper.getInfo().getCapabilities(),
                    thirdDeviceInfo != null && "2".equals(thirdDeviceInfo.getThirdChannel())
            );
        }

        messageCenterPlotLogger.upload();
    }


    private List<String> mAnalyseMsgUnImgTypeList;

    /**
     * Entry point for the view; any exception during collection is swallowed so one bad message
     * cannot break list display.
     */
    @Override
    public void analyseMsgInfo(final List<AlertMessageInfo> messageInfoList) {
        if(getView() == null || messageInfoList == null || messageInfoList.isEmpty()) {
            return;
        }
        try {
            analyseMsgUnImg(messageInfoList);
        } catch (Exception e) {
            // NO OP
        }
    }

    /**
     * Appends the type of each message that has a type but no OSS image URL. The list lives as
     * long as the presenter and grows over repeated calls, duplicates included;
     * uploadANSPlayBackLog reads it.
     */
    private void analyseMsgUnImg(final List<AlertMessageInfo> messageInfoList) {
        if(getView() == null || messageInfoList == null || messageInfoList.isEmpty()) {
            return;
        }
        if(mAnalyseMsgUnImgTypeList == null) {
            mAnalyseMsgUnImgTypeList = new ArrayList<>();
        }
        for(AlertMessageInfo msgInfo : messageInfoList) {
            if(!TextUtils.isEmpty(msgInfo.getOssImageUrl()) || TextUtils.isEmpty(msgInfo.getType())) {
                continue;
            }
            mAnalyseMsgUnImgTypeList.add(msgInfo.getType());
        }
    }

    /**
     * Set by checkIOTOnTrialInfo: a count package with uses left, or a day or time package whose
     * stop time is still ahead. isIOTOnTrialPackage reads them, so that check must run first.
     */
    private boolean isIOTOnTrialTime, isIOTOnTrialDay;
    /**
     * Remaining uses returned by getIOTOnTrialCanUseTime; it starts at -100 and keeps that value
     * until a count-based package has been read.
     */
    private int currentIOTOnTrialCanUse = -100;

    /**
     * For non-group LTE devices, reads the cached trial bean, preferring the IoT card counters
     * whenever the card total is positive. Count packages set isIOTOnTrialTime, store remaining
     * minus one (3 left → 2) for this play, may show a seconds-left tip, and call
     * decrementPackCanUseCnt. Time or day packages set isIOTOnTrialDay when no paid package
     * follows and the stop time, in seconds, is later than now.
     */
    @Override
    public void checkIOTOnTrialInfo() {
        LTEAPI lteapi = mWrapper.getLTE();
        if(mWrapper.isGroup() || !lteapi.isSupport()) {
            return;
        }
        boolean shouldHandleDeviceIOTPackageInfo = shouldHandleDeviceOnTrialInfo();
        if(!shouldHandleDeviceIOTPackageInfo) {
            // Devices that should not handle trial info, for example a multi-net device on a
            // non-Gsm network, get the count-package tip hidden.
            getView().hideIOTOnTrialTips(mWrapper, X35LiveConfigContact.ON_TRIAL_PACKAGE_TYPE_NUM, true);
            return;
        }

        IOTOnTrialTipsTool.OnTrialCacheBean cacheBean = IOTOnTrialBeanHelper.getCacheBean(mWrapper);

        long packageStopTime = cacheBean.getStopTime();
        long packageStartTime = cacheBean.getStartTime();

        int packageCanUseCnt = cacheBean.getIotCardTotalTimes() > 0 ? cacheBean.getIotCardCanUseCnt() : cacheBean.getPackageCanUseCnt(),
                packageTotalTimes = cacheBean.getIotCardTotalTimes() > 0 ? cacheBean.getIotCardTotalTimes() : cacheBean.getPackageTotalTimes();

        if(packageTotalTimes > 0) {
            // 按次包
            isIOTOnTrialTime = packageCanUseCnt > 0;
            currentIOTOnTrialCanUse = packageCanUseCnt - 1;
            // The tip appears only when nothing paid follows the trial, uses remain and a positive
            // per-play length is known.
            if(!lteapi.hasCanUsePackAfterOnTrial() && packageCanUseCnt > 0 && getIOTOnTrialPlayOnce() > 0) {
                String guideTips = getContext().getString(SrcStringManager.SRC_preview_seconds_left_trial, getIOTOnTrialPlayOnce() + "");
                getView().showIOTOnTrialTips(mWrapper, X35LiveConfigContact.ON_TRIAL_PACKAGE_TYPE_NUM, guideTips);
            }
            lteapi.decrementPackCanUseCnt(lteapi.getPackageType() == -1);
        } else {
            // 包时/包天
            if(!lteapi.hasCanUsePackAfterOnTrial() && packageStopTime > 0 && packageStartTime > 0) {
                // 判断到期时间
                isIOTOnTrialDay = System.currentTimeMillis() < packageStopTime * 1000;
            }
        }


    }

    /**
     * Uses the same gates as checkIOTOnTrialInfo and also requires that no paid package follows
     * the trial; containDay adds the day or time flag to the count flag.
     */
    @Override
    public boolean isIOTOnTrialPackage(boolean containDay) {
        LTEAPI lteapi = mWrapper.getLTE();
        if(mWrapper.isGroup() || !lteapi.isSupport()) {
            return false;
        }

        boolean shouldHandleDeviceIOTPackageInfo = shouldHandleDeviceOnTrialInfo();
        if(!shouldHandleDeviceIOTPackageInfo) {
            return false;
        }

        boolean hasCanUsePackAfterOnTrial = lteapi.hasCanUsePackAfterOnTrial();
        if(hasCanUsePackAfterOnTrial) {
            return false;
        }

        return containDay ? isIOTOnTrialDay || isIOTOnTrialTime : isIOTOnTrialTime;
    }

    /**
     * Re-reads the cache for count packages and stores the raw remaining count, without the minus
     * one used in checkIOTOnTrialInfo. For non-LTE devices or other package types it returns the
     * last stored value.
     */
    @Override
    public int getIOTOnTrialCanUseTime() {
        if(mWrapper.getLTE().isSupport()) {
            IOTOnTrialTipsTool.OnTrialCacheBean onTrialCacheBean = IOTOnTrialBeanHelper.getCacheBean(mWrapper);
            int packageCanUseCnt = onTrialCacheBean.getIotCardTotalTimes() > 0 ? onTrialCacheBean.getIotCardCanUseCnt() : onTrialCacheBean.getPackageCanUseCnt(),
                    packageTotalTimes = onTrialCacheBean.getIotCardTotalTimes() > 0 ? onTrialCacheBean.getIotCardTotalTimes() : onTrialCacheBean.getPackageTotalTimes();
            if(packageTotalTimes > 0) {
                currentIOTOnTrialCanUse = packageCanUseCnt;
            }
        }
        return currentIOTOnTrialCanUse;
    }

    /**
     * -1 for non-LTE devices.
     */
    @Override
    public int getIOTOnTrialPlayOnce() {
        LTEAPI lteapi = mWrapper.getLTE();
        return lteapi.isSupport() ? lteapi.getIOTOnTrialPlayOnce() : -1;
    }

    /**
     * Gated by the ODM switch. With loaded options, multi-net support and the current network come
     * from the options, and the current network is cached for calls made before options load.
     * Without options the cached network decides, and any cached value means multi-net. The result
     * is true when options are missing or an ICCID is present, and the device is not a multi-net
     * device on a non-Gsm network.
     */
    private boolean shouldHandleDeviceOnTrialInfo() {
        if(!JAODMManager.mJAODMManager.getJaMe().isEnableLTEOnTrialPackage()) {
            return false;
        }

        boolean supportMultiNet, isUsingGsmNet;
        Options options = mWrapper.getDevice().getOptions();
        if(options != null && options.supportMultiNet() != null) {
            supportMultiNet = options.supportMultiNet() != null && options.supportMultiNet();
            isUsingGsmNet = supportMultiNet && "Gsm".equals(options.getCurNetworkV2());
            if(!TextUtils.isEmpty(options.getCurNetworkV2())) {
                // 多网路, 缓存当前处于的网络类型, 方便非option获取时进行判断
                mWrapper.getDisplay().getCache().setMultiNetStyle(options.getCurNetworkV2());
            }
            // The current network may read non-Gsm while the configured mode is Gsm; either one
            // counts as using Gsm.
            if(supportMultiNet && !isUsingGsmNet) {
                isUsingGsmNet = "Gsm".equals(options.getNetworkModeV2(false));
            }
        } else {
            // 使用缓存的网络模式信息进行判断
            String multiNetCurNet = mWrapper.getDisplay().getCache().getMultiNetStyle();
            supportMultiNet = !TextUtils.isEmpty(multiNetCurNet);
            isUsingGsmNet = "Gsm".equals(multiNetCurNet);
        }
        boolean finalSupportMultiNet = supportMultiNet;
        boolean finalIsUsingGsmNet = isUsingGsmNet;
        JALog.d(TAG, ()-> "[NetworkMode] alert shouldHandleDeviceOnTrialInfo: " + finalSupportMultiNet + ", " + finalIsUsingGsmNet);
        boolean usingOtherNet = supportMultiNet && !isUsingGsmNet;

        return (options == null || !TextUtils.isEmpty(options.getLTEICCID())) && !usingOtherNet;
    }

    /**
     * Builds the recharge bundle. With HabitCache IoT flag 1, a recharge mini program is opened by
     * the view and the bundle keeps only the uid. A plain recharge URL without an official-account
     * URL returns null. Otherwise from 22 is added, plus the official URL when present. Any other
     * flag value adds from 24 and the first channel with cloud. Non-LTE devices get only the uid.
     */
    @Override
    public Bundle handleIOTRecharge() {
        Bundle bundle = new Bundle();
        bundle.putString("uid_key", mWrapper.getUID());
        LTEAPI lteapi = mWrapper.getLTE();
        if(lteapi.isSupport()) {
            if(HabitCache.getIOT4G() == 1) {
                String rechargeUrl = lteapi.getRechargeUrl();
                String officialRechargeUrl = lteapi.getOfficialAccountRechargeUrl();
                if(lteapi.getRechargeMiniProgram() != null) {
                    // 优先打开小程序
                    getView().openMiniProgram(lteapi, bundle);
                } else if(TextUtils.isEmpty(officialRechargeUrl) && !TextUtils.isEmpty(rechargeUrl)) {
                    return null;
                } else {
                    bundle.putInt("from", 22);
                    if (!TextUtils.isEmpty(officialRechargeUrl)) {
                        bundle.putString("recharge_url", officialRechargeUrl);
                    }
                }
            } else {
                bundle.putInt("from", 24);
                bundle.putInt("channel", mWrapper.getCloud().findFirstBoughtChannel());
            }
        }
        return bundle;
    }

    /**
     * True when cloud is supported, the device is owned or its share allows buying, an LTE device
     * is allowed to buy, and the current channel has no cloud yet.
     */
    @Override
    public boolean shouldPromptBuyCloud() {
        if(mWrapper.getCloud().isSupport()
                && (!mWrapper.isFromShare() || mWrapper.shareDeviceSupportBuyCloudService())
                && (!mWrapper.getLTE().isSupport() || LteDevCloudHelper.getInstance().isAllowBuyCloud(mWrapper))
        ) {
            return !mWrapper.getCloud().hasBought(mChannel);
        }
        return false;
    }

    /**
     * Hidden when the channel already has cloud, when camera options are missing, or when there is
     * no TF card. Otherwise the help-center answer decides; it is fetched once per device and
     * cached in mSupportAlarmCompleteVideo, and an unknown (null) answer counts as supported.
     */
    @Override
    public boolean shouldShowCompleteVideoWhenBuyCloud(){
        // 已购买的不显示
        if(mWrapper != null && mWrapper.getCloud().hasBought(mChannel)) {
            return false;
        }
        // 支持完整录像才显示
        if (mCamera != null) {
            Options options = mCamera.getOptions();
            if (options != null){
                String tfCardStatus = options.getTFCardStatus();
                if("no_tfcard".equals(tfCardStatus)) {
                    return false;
                }
                // A null answer leaves the field null, so the next call asks again.
                if(mSupportAlarmCompleteVideo == null) {
                    // 每次切换, 需要刷新是否获取到服务端数据
                    mSupportAlarmCompleteVideo = HelpCenterUtils.getInstance().checkDeviceSupportAlarmCompleteVideo(getContext(), mWrapper.getUID());
                }

                return mSupportAlarmCompleteVideo == null || mSupportAlarmCompleteVideo;
            }
        }
        return false;
    }

    /**
     * Prompts only on AI-capable devices where no channel has an active AI package.
     */
    @Override
    public boolean shouldPromptBuyAIService() {
        return mWrapper.getAIHelper().deviceIsSupportAI() && !isAIPackageIsService();
    }

    /**
     * An active AI package on any channel counts for the whole device; a device with 0 channels
     * gives false.
     */
    @Override
    public boolean isAIPackageIsService() {
        for(int i = 0; i < mWrapper.getChannelCount(); i++) {
            if (mWrapper.getAIHelper().isAIPackageIsService(i)){
                return true;
            }
        }
        return false;
    }

    /**
     * Same channel scan as isAIPackageIsService, but for AI Pro.
     */
    @Override
    public boolean isAIProIsService() {
        for(int i = 0; i < mWrapper.getChannelCount(); i++) {
            if (mWrapper.getAIHelper().isAIPro(i)){
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the start time of the package in use (held in expireTime) and reports true when an
     * active package started today, that is, when the day difference is 0.
     */
    @Override
    public boolean hasBoughtAIPackageToday() {
        long expireTime = mWrapper.getAIHelper().getAIPackageListHelper().getCurrentUsePackageStartTime();
        return isAIPackageIsService() && DateUtil.getDateBetweenToDay(new Date(expireTime)) == 0;
    }

    /**
     * Builds filter chips in display order. "all" comes first; an active AI service puts human,
     * pet and vehicle right after it, and AI Pro outside the Chinese mainland adds package. Fire
     * detection follows, then either camera types (hd, call for call-capable devices, md) or
     * door-bell types. AI-capable devices without a service get human, pet and vehicle at the end,
     * plus package outside the mainland without AI Pro, so for AI devices each of these appears
     * exactly once.
     */
    @Override
    public List<FilterTypeInfo> getFilterTypeList() {
        List<FilterTypeInfo> typeInfoList = new ArrayList<>();
        Resources resources = ApplicationHelper.getInstance().getContext().getResources();
        typeInfoList.add(new FilterTypeInfo(FilterTypeInfo.TYPE_EVENT, "all", resources.getString(R.string.devicesetting_4G_card_all), R.mipmap.events_ic_all_detection));
        if(isAIPackageIsService()) {
            FilterTypeInfo filterTypeInfo = new FilterTypeInfo(FilterTypeInfo.TYPE_EVENT, "human", resources.getString(SrcStringManager.SRC_message_Alarm_AI_accurate_human_shape));
            typeInfoList.add(filterTypeInfo);
            FilterTypeInfo pet = new FilterTypeInfo(FilterTypeInfo.TYPE_EVENT, "pet", resources.getString(SrcStringManager.SRC_message_Pet));
            typeInfoList.add(pet);
            FilterTypeInfo car = new FilterTypeInfo(FilterTypeInfo.TYPE_EVENT, "vehicle", resources.getString(SrcStringManager.SRC_message_Car));
            typeInfoList.add(car);
        }
        if(isAIProIsService() && !CountryUtil.isInChineseMainland(getContext())) {
            typeInfoList.add(new FilterTypeInfo(FilterTypeInfo.TYPE_EVENT, "package", resources.getString(SrcStringManager.SRC_message_Package)));
        }
        // 如果支持火焰检测
        if (mWrapper.isSupportFireDetect()){
            typeInfoList.add(new FilterTypeInfo(FilterTypeInfo.TYPE_EVENT, "fire_detect", resources.getString(R.string.message_fire_detection_type)));
        }
        if (!mWrapper.isBinocularDevice() && !mWrapper.isBatterySingleDoorBellDev() && !mWrapper.isBatteryDualDoorBellDev()) {
            // 生物移动侦测
            int hd_label = mWrapper.isHuntIPC() ? R.string.message_biological_motion_detected :
                    SrcStringManager.SRC_alarmMessage_someone_is_active;
            typeInfoList.add(new FilterTypeInfo(FilterTypeInfo.TYPE_EVENT, "hd", resources.getString(hd_label), R.mipmap.events_ic_person_detection));
            if (mWrapper.isOneKeyCallDev() || mWrapper.isVideoCallDev() || mWrapper.isDoorBellDev()) {
                FilterTypeInfo one_key_call = new FilterTypeInfo(FilterTypeInfo.TYPE_EVENT, "one_key_call", resources.getString(SrcStringManager.SRC_call_device_called_in), R.mipmap.icon_one_key_call);
                typeInfoList.add(one_key_call);
            }
            typeInfoList.add(new FilterTypeInfo(FilterTypeInfo.TYPE_EVENT, "md", resources.getString(SrcStringManager.SRC_Screen_change), R.mipmap.events_ic_motion_detection));
        } else {
            typeInfoList.add(new FilterTypeInfo(FilterTypeInfo.TYPE_EVENT, "doorbell_call", resources.getString(SrcStringManager.SRC_message_Someone_rings_doorbell), R.mipmap.events_ic_bell));
            typeInfoList.add(new FilterTypeInfo(FilterTypeInfo.TYPE_EVENT, "someone_pass", resources.getString(SrcStringManager.SRC_message_Someone_passed_by), R.mipmap.events_ic_person_detection));
            typeInfoList.add(new FilterTypeInfo(FilterTypeInfo.TYPE_EVENT, "someone_stays", resources.getString(SrcStringManager.SRC_message_Someone_stopped), R.mipmap.events_ic_stay));
            // Single-button battery door bells skip the forced-demolition type.
            if (!mWrapper.isBatterySingleDoorBellDev()){
                typeInfoList.add(new FilterTypeInfo(FilterTypeInfo.TYPE_EVENT, "forced_demolition", resources.getString(SrcStringManager.SRC_message_demoli_alarm), R.mipmap.events_ic_break));
            }
        }

        // Devices without AI support stop here, so they never get the trailing AI entries.
        if(!mWrapper.getAIHelper().deviceIsSupportAI()) {
            return typeInfoList;
        }
        if(!isAIPackageIsService()) {
            FilterTypeInfo filterTypeInfo = new FilterTypeInfo(FilterTypeInfo.TYPE_EVENT, "human", resources.getString(SrcStringManager.SRC_message_Alarm_AI_accurate_human_shape));
            typeInfoList.add(filterTypeInfo);
            FilterTypeInfo pet = new FilterTypeInfo(FilterTypeInfo.TYPE_EVENT, "pet", resources.getString(SrcStringManager.SRC_message_Pet));
            typeInfoList.add(pet);
            FilterTypeInfo car = new FilterTypeInfo(FilterTypeInfo.TYPE_EVENT, "vehicle", resources.getString(SrcStringManager.SRC_message_Car));
            typeInfoList.add(car);
        }
        if(!isAIProIsService() && !CountryUtil.isInChineseMainland(getContext())) {
            typeInfoList.add(new FilterTypeInfo(FilterTypeInfo.TYPE_EVENT, "package", resources.getString(SrcStringManager.SRC_message_Package)));
        }
        return typeInfoList;
    }

    /**
     * Any channel with cloud counts; findFirstBoughtChannel gives a negative value when none has
     * it.
     */
    @Override
    public boolean hasBoughtCloudService() {
        return mWrapper.getCloud().findFirstBoughtChannel() >= 0;
    }

    /**
     * Only single-channel, cloud-capable, non-LTE, non-battery, non-binocular devices whose
     * current channel has cloud keep the HD style.
     */
    @Override
    public boolean isKeepHDStyle() {
        return mWrapper.getChannelCount() <= 1 &&
                mWrapper.getCloud().isSupport() && !mWrapper.getLTE().isSupport() && !mWrapper.isBatteryDev() && !mWrapper.isBinocularDevice() && mWrapper.getCloud().hasBought(mChannel);
    }

    /**
     * Converts the channel 0 timezone to milliseconds, reading its last two digits as minutes: 530
     * → 30 minutes become 50 hundredths → 550 × 36000 = 19,800,000 (5 h 30 min). Negative values
     * keep their sign, because Java's % does: -530 → -19,800,000. Returns -1 when the options or
     * the timezone are missing.
     */
    @Override
    public int getTimezoneOffset() {
        if(mWrapper != null && mWrapper.getDevice() != null && mWrapper.getDevice().getOptions(0) != null) {
            Options options = mWrapper.getDevice().getOptions(0);
            Integer timezoneInfo = options.getTimezone(true);
            if(timezoneInfo == null) {
                return -1;
            }
            int absTimezone = timezoneInfo % 100;
            return (timezoneInfo - absTimezone + (int) (absTimezone * 1.0f / 60f * 100f)) * 36000;
        }
        return -1;
    }

    /**
     * Null-safe at each step; a missing device or LTE helper gives false.
     */
    @Override
    public boolean isUsingOtherCard() {
        return mWrapper != null && mWrapper.getLTE() != null && mWrapper.getLTE().isLimitByUsingOtherCard();
    }

    @Override
    public boolean isLteCardStateException() {
        return mWrapper != null && mWrapper.getLTE() != null && mWrapper.getLTE().isCardStateException();
    }

    /**
     * Opens the store as a dialog activity with the alert-message cloud card refer tag;
     * navigation() is called here without a context.
     */
    @Override
    public void showCloudStoreDialog() {
        Bundle bundle = new Bundle();
        bundle.putInt("from", 10);
        bundle.putString("uid_key", mWrapper.getUID());
        bundle.putInt("channel", mChannel);
        bundle.putString(ReferConstant.REFER_FROM, ReferConstant.CloudStoreV03.REFER_ALERT_MESSAGE_CLOUD_CARD.referTag);
        RouterUtil.build("/ModuleDevice/CloudStoreDialogActivity").with(bundle).navigation();
    }

    /**
     * Sends the same facts to two sinks, a NewAliStatLog event and the dedicated show logger. TF
     * status goes into both only when the options report a non-empty status, as 0 or 1 in the stat
     * log. The net type is 0 for multi-channel devices, 2 for LTE and 1 otherwise.
     */
    @Override
    public void uploadAlarmPlaybackCloudShowLog(String buttonName, int timeInSeconds){
        if(mWrapper == null) {
            return;
        }
        NewAliStatLog logger = new NewAliStatLog(EventSourceDefine.ALARM_PLAYBACK_CLOUD_SHOW, "ConstraintLayout");
        logger.putStatItem("recordingtime", timeInSeconds);
        logger.putStatItem("button_name", buttonName);
        logger.putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mWrapper));

        AlarmPlaybackCloudShowLogger cloudShowLogger = new AlarmPlaybackCloudShowLogger();
        cloudShowLogger.DeviceID(mWrapper.getUID());
        cloudShowLogger.Model(mWrapper.getModel());
        cloudShowLogger.DeviceType(mWrapper.getDeviceTypeName());
        cloudShowLogger.setRecordingTime(timeInSeconds);
        cloudShowLogger.setButtonName(buttonName);
        Options options = mWrapper.getDevice().getOptions();
        if(options != null) {
            String tfCardStatus = options.getTFCardStatus();
            if(!TextUtils.isEmpty(tfCardStatus)) {
                logger.putStatItem("CardStorageStatus", "no_tfcard".equals(tfCardStatus) ? 0 : 1);
                cloudShowLogger.TFStatus(!"no_tfcard".equals(tfCardStatus));
            }
        }
        if(mWrapper.getChannelCount() > 1) {
            cloudShowLogger.DeviceNetType(0);
        } else {
            cloudShowLogger.DeviceNetType(mWrapper.getLTE().isSupport() ? 2 : 1);
        }

        cloudShowLogger.upload();
        logger.upload();
    }

    /**
     * Mirrors uploadAlarmPlaybackCloudShowLog with the click event source and the click logger.
     */
    @Override
    public void uploadClickAlarmPlaybackCloudLog(String buttonName, int timeInSeconds) {
        if(mWrapper == null) {
            return;
        }
        NewAliStatLog logger = new NewAliStatLog(EventSourceDefine.CLICK_ALARM_PLAYBACK, "Button");
        logger.putStatItem("recordingtime", timeInSeconds);
        logger.putStatItem("button_name", buttonName);
        logger.putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(mWrapper));

        ClickAlarmPlaybackCloudLogger cloudShowLogger = new ClickAlarmPlaybackCloudLogger();
        cloudShowLogger.DeviceID(mWrapper.getUID());
        cloudShowLogger.Model(mWrapper.getModel());
        cloudShowLogger.DeviceType(mWrapper.getDeviceTypeName());
        cloudShowLogger.setRecordingTime(timeInSeconds);
        cloudShowLogger.setButtonName(buttonName);
        Options options = mWrapper.getDevice().getOptions();
        if(options != null) {
            String tfCardStatus = options.getTFCardStatus();
            if(!TextUtils.isEmpty(tfCardStatus)) {
                logger.putStatItem("CardStorageStatus", "no_tfcard".equals(tfCardStatus) ? 0 : 1);
                cloudShowLogger.TFStatus(!"no_tfcard".equals(tfCardStatus));
            }
        }
        if(mWrapper.getChannelCount() > 1) {
            cloudShowLogger.DeviceNetType(0);
        } else {
            cloudShowLogger.DeviceNetType(mWrapper.getLTE().isSupport() ? 2 : 1);
        }

        cloudShowLogger.upload();
        logger.upload();
    }

    @Override
    public boolean shouldChaneBulletPosition() {
        return TripleCameraDeviceBulletPositionUtil.shouldChaneBulletPosition(mWrapper);
    }

    /**
     * Three-valued: false when the device or camera is unknown, null while options are not fetched
     * or the status is empty, otherwise true unless the status is no_tfcard.
     */
    @Override
    public Boolean hasTFCard(){
        if(mWrapper == null || mCamera == null) {
            return false;
        }
        Options options = mCamera.getOptions();
        String tfCardStatus = "";
        if(options != null) {
            tfCardStatus = options.getTFCardStatus();
        }
        if(options == null || !options.isGot() || TextUtils.isEmpty(tfCardStatus)) {
            return null;
        }

        return !"no_tfcard".equals(tfCardStatus);
    }

    /**
     * Checks the user's daily AI search quota first and searches only when success is 1 and uses
     * remain. Results get OSS URLs and device times filled in by the device's alert helper before
     * reaching the view. An empty list or any HTTP error shows the no-result state. Success 0 with
     * 0 remaining shows the limit toast, and any other quota answer does nothing.
     */
    @Override
    public void getAISearchResult(final String keyWord, int startTime, int endTime) {
        DeviceWrapper device = getSelectDevice();
        if (device == null){
            return;
        }
        String select = JsonUtils.toJson(new String[]{device.getUID()});
        EseeExtraServiceApi.getIncruserDailyUsage(FromSourceType.AI_PUSH, new IHttpObserver<AISearchRemainTimeInfo>() {
            @Override
            public void onHttpSuccess(String taskId, final AISearchRemainTimeInfo result) {
                if (result.getSuccess() == 1 && result.getRemain() > 0){
                    EseeDeviceApi.getAbstractSearch(select, startTime, endTime, keyWord,
                            new IHttpObserver<PushAlertSimpleMessageListV6>() {
                                @Override
                                public void onHttpSuccess(String taskId, PushAlertSimpleMessageListV6 result) {
                                    JALog.i("getAbstractSearch",result.toString());
                                    if (result.getList() != null && !result.getList().isEmpty()){
                                        // Read at callback time rather than captured from the
                                        // outer call.
                                        DeviceWrapper device = getSelectDevice();
                                        if (device != null){
                                            device.getAlarm().getAlertSimpleHelper().handleOSSUrl(result.getReadToken(), result.getList());
                                            device.getAlarm().getAlertSimpleHelper().handleDeviceTime(result.getList());
                                        }
                                        if (getView() != null){
                                            getView().showAISearchResult(result.getList(), keyWord, AlertMessageDisplayConfigContact.UIState.NONE);
                                        }
                                    }else {
                                        if (getView() != null){
                                            getView().showAISearchNoResult(AlertMessageDisplayConfigContact.UIState.NO_RESULT);
                                        }
                                    }
                                }

                                @Override
                                public void onHttpError(String taskId, int statusCode, HttpError error) {
                                    if (getView() != null){
                                        getView().showAISearchNoResult(AlertMessageDisplayConfigContact.UIState.NO_RESULT);
                                    }
                                }
                            });
                }else if (result.getSuccess() == 0 && result.getRemain() == 0 && getView() != null){
                    getView().showSearchCountLimitToast();
                }
            }

            @Override
            public void onHttpError(String taskId, int statusCode, HttpError error) {
                if (getView() != null){
                    getView().showAISearchNoResult(AlertMessageDisplayConfigContact.UIState.NO_RESULT);
                }
            }
        });
    }

    /**
     * isLimitTraffic may return null, which counts as not limited.
     */
    @Override
    public boolean isLimitTraffic(){
        return mWrapper.getLTE() != null && mWrapper.getLTE().isLimitTraffic() != null && mWrapper.getLTE().isLimitTraffic();
    }

    @Override
    public boolean existFreeTrailPackage() {
        return mHasFreeTrailPackage;
    }

    @Override
    public int getCloudRecordMaxDuration() {
        return mCloudRecordMaxDuration;
    }

    /**
     * Defaults kept until configMaxDuration picks 30, the cached duration or 6; they stay at 10
     * when none of its cases apply.
     */
    private int mTFCardRecordMaxDuration = 10;
    private int mCloudRecordMaxDuration = 10;

    @Override
    public int getTFCardRecordMaxDuration() {
        return mTFCardRecordMaxDuration;
    }


    /**
     * This presenter always grants video control.
     */
    @Override
    public boolean haveDeviceVideoControlPermission() {
        return true;
    }

    @Override
    public DeviceWrapper getSelectDevice() {
        return mWrapper;
    }

    @Override
    public int getSelectedChannel() {
        return mChannel;
    }

    @Override
    public int getMaxCheckDay() {
        return mMaxCheckDay;
    }

    /**
     * Initial window, replaced in setArguments by 7 or 3.
     */
    private int mMaxCheckDay = 3;

}
