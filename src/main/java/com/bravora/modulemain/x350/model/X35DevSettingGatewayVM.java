/*
 * Drives the settings screen for a gateway-style device and its attached channels. On entry it
 * takes one of two paths. If the device is offline but supports BLE config, it reuses cached
 * options and shows a short list; otherwise it queues two get-option sessions and runs them one
 * after another through a shared callback that counts successes. When the queue drains,
 * handleRemoteInfo builds the header and item list the first time, and on later calls only
 * refreshes the channel rows and the WiFi row. Item clicks and checks are routed by item tag,
 * either to LiveData that the view observes or to set-sessions that write settings to the device.
 * Header battery and signal values are taken from LiveData first, then from a per-device pool,
 * then from the device options.
 */
package com.bravora.modulemain.x350.model;

import android.app.Application;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bradelor.moduleperson.activity.help.HelpAndFeedBackActivity;
import com.google.gson.JsonSyntaxException;
import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;
import com.nordatra.base.log.JALog;
import com.nordatra.base.utils.util.JsonUtils;
import com.dalvafen.bussiness.device.base.MonitorDevice;
import com.dalvafen.bussiness.device.option.GetOptionSession;
import com.dalvafen.bussiness.device.option.OptionSessionCallback;
import com.dalvafen.bussiness.device.option.base.CommonOption;
import com.dalvafen.bussiness.helper.DevSettingOptionsHelper;
import com.dalvafen.device.cloud.helper.ModelUploadHelper;
import com.dalvafen.device.dev.PasswordSetupType;
import com.dalvafen.device.pojo.DeviceSetupInfo;
import com.dalvafen.device.utils.LimitStringTool;
import com.dalvafen.device.utils.NickHandleTool;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.http.business.EseeDeviceApi;
import com.dalvafen.http.http.response.JAResultListener;
import com.dalvafen.http.log.ans.EnterDeviceSettingLogger;
import com.dalvafen.http.log.stat.EventSourceDefine;
import com.dalvafen.http.pojo.base.BaseInfo;
import com.dalvafen.http.pojo.device.DevProductInfo;
import com.dalvafen.http.pojo.device.DeviceCheckFWInfo;
import com.dalvafen.http.pojo.device.DeviceFWInfo;
import com.dalvafen.http.pojo.device.SimCardInfo;
import com.dalvafen.modulelist.absInterface.LTEAPI;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.bravora.commonutils.cache.HabitCache;
import com.bravora.commonutils.mvvmbase.Event;
import com.bravora.commonutils.mvvmbase.ViewAction;
import com.bravora.commonutils.odm.JAODMManager;
import com.bravora.commonutils.odm.ReferConstant;
import com.bravora.commonutils.router.RouterUtil;
import com.bravora.commonutils.utils.ANSConstant;
import com.bravora.commonutils.utils.CountryUtil;
import com.bravora.commonutils.utils.Opt;
import com.bravora.modulemain.R;
import com.bravora.modulemain.helper.DevPowerSignalInfoPool;
import com.bravora.modulemain.helper.DevPowerSignalLoggerHelper;
import com.bravora.modulemain.helper.log.SettingLogCollector;
import com.bravora.modulemain.helper.log.SettingLogger;
import com.bravora.modulemain.manager.DataTrafficLogger;
import com.bravora.modulemain.manager.DataTrafficManager;
import com.bravora.modulemain.pojo.X35SettingItem;
import com.bravora.modulemain.utils.CloudSupportManager;
import com.bravora.modulemain.utils.SettingUtil;
import com.bravora.modulemain.x350.bean.X35DevSettingHeaderInfo;
import com.bravora.modulemain.x350.view.X35DevSettingGwChannelSettingActivity;
import com.bravora.modulesrc.SrcStringManager;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class X35DevSettingGatewayVM extends X35BaseSettingCommonListVM {

    /**
     * Return codes of handlerLteManager. 0 means the LTE card is limited because another card is
     * in use; 1 means the card state is an exception and cardStateException has also been posted.
     */
    public static final int CARD_MANAGER_4G_USING_OTHER_CARD = 0;
    public static final int CARD_MANAGER_4G_STATE_EXCEPTION = 1;


    /**
     * Set in initData only when the current channel is disconnected and the wrapper supports BLE
     * config. When true, no get-option sessions are queued and initSettingItems builds the short
     * BLE list.
     */
    private boolean mShowBleOperate;

    /**
     * Created lazily by initHeader during the first handleRemoteInfo and null before that. Several
     * callers check it for null before use.
     */
    private X35DevSettingHeaderInfo mHeaderInfo;
    /**
     * Recomputed on every refreshDevicePowerAndSignal from is4GSignalWeak and copied into the
     * header's weak flags.
     */
    private boolean isShouldShowSignalWeak = false;

    /**
     * Stays null until refreshDevicePowerAndSignal has run once. While it is null,
     * getSignalWeakHelpIntent adds neither signal extra.
     */
    private Boolean isDevice4GSignalWeak = null;
    /**
     * True while the battery/signal log query started in initData is pending.
     * refreshDevicePowerAndSignal then shows blank placeholders and loading spinners instead of
     * values.
     */
    private boolean isLoadingBatteryAndSignal = false;
    /**
     * Each fail flag is consumed once: refreshDevicePowerAndSignal shows "--" for the field and
     * clears the flag, so the next refresh shows the real value again.
     */
    private boolean isLoadBatteryFromAliFail = false;
    private boolean isLoadSignalFromAliFail = false;

    /**
     * Set only in the non-BLE list, and only when the device reported an output volume. Both
     * changeAlarmVolume and refreshBaseStationOutputVolume update its right text, and both check
     * it for null.
     */
    private X35SettingItem mSoundVolumeItem;
    /**
     * FIFO queue of pending get sessions. getOption removes and commits the head. Any error code
     * clears the whole queue, so the remaining sessions are skipped.
     */
    private final List<GetOptionSession> mGetOptionSessions = new ArrayList<>();
    /**
     * Shared by every queued session. Each result either advances the chain by calling getOption
     * again or stops it and reports the error.
     */
    private final OptionSessionCallback mGetOptionCallback = new OptionSessionCallback() {
        @Override
        public void onSessionListener(MonitorDevice device, int code, int optStatus, int optID) {
            // Success decrements the package counter. When the counter reaches zero every queued
            // session has succeeded, so the traffic logger is closed out. leavePage is called only
            // when the device supports traffic upload, and the logger is then released and nulled
            // so onCleared does not release it a second time.
            if (code == 0) {
                if (null != mPackageSuccessCount) {
                    mPackageSuccessCount.decrementAndGet();
                }

                if (null != mPackageSuccessCount && mPackageSuccessCount.get() == 0) {
                    if (mDataTrafficLogger != null && DataTrafficManager.isSupportUploadDataTraffic(mDeviceWrapper, mCurrentChannel)) {
                        mDataTrafficLogger.leavePage();
                    }
                    if (mDataTrafficLogger != null) {
                        mDataTrafficLogger.release();
                        mDataTrafficLogger = null;
                    }
                }
                // Commits the next queued session, or finishes with handleRemoteInfo once the
                // queue is empty.
                getOption();
            } else {
                // Code 4 shows the timeout message. If some options were already obtained,
                // getOption is called on the now-empty queue so the screen still renders from what
                // is known. That path returns early, so no failure log is uploaded.
                if (code == 4) {
                    dismissLoading();
                    showHideSkeleton(false);
                    showErrorMsg(getString(SrcStringManager.SRC_deviceSetting_setupTimeout));
                    mGetOptionSessions.clear();
                    if (hasGotOption()) {
                        getOption();//回调超时还是加载其它信息
                        return;
                    }
                } else if (code == 2) {
                    dismissLoading();
                    showHideSkeleton(false);
                    showErrorMsg(getString(SrcStringManager.SRC_devicelist_wrong_user_name_password));
                    mGetOptionSessions.clear();
                } else {
                    dismissLoading();
                    showHideSkeleton(false);
                    showErrorMsg(getString(SrcStringManager.SRC_deviceSetting_setupFail));
                    mGetOptionSessions.clear();
                    if (hasGotOption()) {
                        getOption();//如果有配置项加载了，就需要全部加载完
                        return;
                    }
                }
                // Reached for code 2, and for codes 4 or other when hasGotOption is false. The
                // message sent also includes the last connect status cached by
                // onConnectStatusChange.
                uploadANSLog(false, code, optStatus);
            }
        }

        @Override
        public void onConnectStatusChange(MonitorDevice device, int channel, int status) {
            JALog.d("DEVICE_SETTING", () ->"onConnectStatusChange: "+status);
            // Only cached here, for uploadANSLog to include in the logged message.
            connectStatusCache = status;
        }
    };

    /**
     * Holds the most recent status from onConnectStatusChange, and stays 0 until that callback
     * fires.
     */
    private int connectStatusCache = 0;
    private final SettingLogCollector mSettingLogger = new SettingLogger();
    /**
     * Channel rows in channel order. initSettingItems adds exactly one row per loop index, so a
     * row's position in this list is its channel index. onItemClick and refreshChannelInfo both
     * rely on that.
     */
    private final List<X35SettingItem> mChannelItems = new ArrayList<>();
    /**
     * Created by initGetOptionList with the number of queued sessions. It stays null when initData
     * skips the fetch, in which case getOption takes its cache branch.
     */
    private volatile AtomicInteger mPackageSuccessCount;
    /**
     * Built by initHeader as two lines: the device ID and the firmware version. It stays null
     * until the header has been built.
     */
    private String needCopyString;

    public X35DevSettingGatewayVM(@NonNull Application application) {
        super(application);
    }

    /**
     * After the base class has loaded the device, option and wrapper, this picks BLE mode or fetch
     * mode. BLE mode renders at once from cache. Fetch mode queues sessions only on the first
     * visit for this UID, and may render from the DB cache before those sessions return.
     */
    @Override
    public void initData(Intent intent) {
        super.initData(intent);
        // BLE mode requires both conditions: the channel is disconnected and the wrapper supports
        // BLE config.
        if (false == mDevice.isConnected(mCurrentChannel)) {
            if (mDeviceWrapper.isSupportBLEConfig()) {
                mShowBleOperate = true;
            }
        }

        if (mDevice.isConnected(mCurrentChannel)) {
        } else {
            // For an offline BLE-config device, battery and signal are fetched from the log
            // service. The loading flag makes the header show placeholders until
            // setBatterySignalData or queryFailure clears it.
            if (mDeviceWrapper.isSupportBLEConfig()) {
                isLoadingBatteryAndSignal = true;
                loadBatterySignalFromAliLog();
            }
        }
        String uid = mDevice.getConnectKey();
        // BLE path: no sessions are queued. Cached options, if any, are synced, and the list is
        // built right away through handleRemoteInfo.
        if (isShowBleOperate()) {
            if (DevSettingOptionsHelper.getInstance().hasDbCache(uid)) {
                    //同步数据
                    synchronized (this) {
                        JSONObject json;
                        CommonOption option = (CommonOption) mDeviceOption;
                        json = option.getGettingOptionObj();
                        if (json == null) {
                            JSONObject jsonObject = DevSettingOptionsHelper.getInstance().getCache(mDevice.getConnectKey());
                            ((CommonOption) mDeviceOption).setGettingOptionObj(jsonObject);
                        }
                        if (json != null) {
                            JALog.i("DEVICE_SETTING", "读取db " + json);
                        }
                        DevSettingOptionsHelper.getInstance().sync(uid, json);
                    }
            }

            handleRemoteInfo();

        } else {//非蓝牙配置

            // setInitBasic is only called after every session has succeeded, so a later visit for
            // the same UID skips the fetch and renders through getOption's cache branch.
            if (!DevSettingOptionsHelper.getInstance().isInitBasic(uid)) {
                initGetOptionList();
                // Tracks data traffic for this load. The success callback releases it once the
                // counter reaches zero, or onCleared does.
                mDataTrafficLogger = new DataTrafficLogger(mDeviceWrapper, mCurrentChannel, EventSourceDefine.DATA_TRAFFIC_LOAD_DEVICE_SETTING);
                mDataTrafficLogger.enterPage();

                if (DevSettingOptionsHelper.getInstance().hasDbCache(uid)) {
                    //同步数据
                    synchronized (this) {
                        JSONObject json;
                        CommonOption option = (CommonOption) mDeviceOption;
                        json = option.getGettingOptionObj();
                        if (json == null) {
                            JSONObject jsonObject = DevSettingOptionsHelper.getInstance().getCache(mDevice.getConnectKey());
                            ((CommonOption) mDeviceOption).setGettingOptionObj(jsonObject);
                        }
                        if (json != null) {
                            JALog.i("DEVICE_SETTING", "读取db " + json);
                        }
                        DevSettingOptionsHelper.getInstance().sync(uid, json);
                    }

                    // When channel settings are supported and the max channel is known, the cached
                    // options are enough to draw the list now. Otherwise the skeleton is shown
                    // until the sessions finish. handleRemoteInfo runs again later, but its guard
                    // limits that second run to a refresh.
                    if (!(mDeviceOption.isSupportChannelSetting() && mDeviceOption.getMaxChannel() != null)) {
                        showHideSkeleton(true);

                    }else {

                        handleRemoteInfo();
                    }
                } else {
                    // With no cache, only the no-flow tip check and the skeleton run here. The
                    // list waits for the session chain that the following getOption call starts.
                    checkNeedShowNoFlowTips();
                    showHideSkeleton(true);
                }
            }

            //获取下一包
            getOption();
        }
    }

    /**
     * Runs the queue one session at a time: each session's callback calls this method again.
     * Example with two sessions: the counter starts at 2, each success brings it down, and at 0
     * the empty-queue branch marks the LTE obtained and the UID initialized, then logs success.
     * After a failure the queue is cleared with the counter still above 0, so the cache branch
     * runs instead. Both branches end in handleRemoteInfo.
     */
    private void getOption() {
        if (!mGetOptionSessions.isEmpty()) {
            mGetOptionSessions.remove(0).
                    addListener(mGetOptionCallback)
                    .commit();
        } else {
            if (null != mPackageSuccessCount && mPackageSuccessCount.get() == 0) {
                String uid = mDeviceWrapper.getDevice().getConnectKey();
                mDeviceWrapper.getDisplay().getCache().setObtainOptionLte(true);
                // Marks this UID as loaded, so later visits skip initGetOptionList.
                DevSettingOptionsHelper.getInstance().setInitBasic(uid);
                //成功日志
                uploadANSLog(true, 0, 0);
            } else {
                String uid = mDevice.getConnectKey();
                // Not every session succeeded, or none ran. Cached options are synced with the
                // current option object before rendering.
                if (DevSettingOptionsHelper.getInstance().hasDbCache(uid)) {
                    JSONObject json = ((CommonOption) mDeviceOption).getGettingOptionObj();
                    DevSettingOptionsHelper.getInstance().sync(uid, json);
                    if (json != null) {
                        JALog.i("DEVICE_SETTING", "读取db " + json);
                    }
                }
            }
            handleRemoteInfo();
        }
    }

    /**
     * Hides the skeleton and loading, saves the device info, and updates the BLE offline header
     * state. It can run twice in one visit, once from the cache and once after the sessions
     * finish, which is why mHasHandleRemoteInfo is checked.
     */
    private void handleRemoteInfo() {
        showHideSkeleton(false);
        dismissLoading();
        mDeviceWrapper.saveDeviceInfo(OpenAPIManager.getInstance().isLocalMode());
        if (null != mHeaderInfo) {
            // For BLE-config devices the offline background and status text follow the live
            // connection state, because it may have changed since initHeader ran.
            if (isSupportBLEConfig()) {
                boolean showOffline = !mDevice.isConnected(mCurrentChannel);
                mHeaderInfo.setShowOfflineBg(showOffline);
                if (showOffline) {
                    mHeaderInfo.setDeviceStatusText(getString(SrcStringManager.SRC_myDevice_offline));
                }
            }
        }
        if (mHasHandleRemoteInfo) {
            //重复获取设备option成功后，只需要刷新item的状态。
            refreshChannelInfo();
            refreshWifiItem();
        } else {
            // The first call builds everything: header, items, the firmware check, the model
            // upload and the volume refresh. Later calls only update the channel rows and insert
            // the WiFi row if it has become visible.
            mHasHandleRemoteInfo = true;
            initHeader();
            initSettingItems();
            checkFirmware();
            uploadModel();
            refreshBaseStationOutputVolume();
        }

    }

    /**
     * Uploads one enter-settings log entry with success or failure, a message derived from code,
     * optStatus and the cached connect status, and the device's UID, channel count, model and type
     * name.
     */
    private void uploadANSLog(boolean optSuc, int code, int optStatus) {
        if (mDeviceWrapper == null) {
            return;
        }
        EnterDeviceSettingLogger logger = new EnterDeviceSettingLogger();
        logger.Status(optSuc);
        logger.Msg(ANSConstant.getOptCode2Content(code, optStatus, connectStatusCache));
        logger.DeviceID(mDeviceWrapper.getUID());
        logger.ChannelCnt(mDeviceWrapper.getChannelCount());
        logger.Model(mDeviceWrapper.getModel());
        logger.DeviceType(mDeviceWrapper.getDeviceTypeName());
        logger.upload();
    }
    /**
     * Queues two sessions. The first reads most of the settings and has a timeout and auto-connect
     * set. The second reads device info and wireless station data. The success counter is then set
     * to the queue size, 2.
     */
    private void initGetOptionList() {
        GetOptionSession session;

        session = mDeviceOption.newGetSession()
                .usePassword()
                .closeAfterFinish()
                .appendDeviceInfo()
                .appendModeSetting()
                .setTimeout(20)
                .autoConnect(mFrom != 10)
                .appendTFCardManager(true);

        // LTE data is not requested for NVR devices.
        if (!mDeviceWrapper.isNVR()) {
            session.appendLTE();
        }
        session.appendAlexa();
        session.appendChannelStatus()
                .appendCapabilitySet();
        session.appendChannelInfo()
                .appendSystemOperation(false, true)
                .appendWirelessManager()
                .appendChannelManager()
                .appendOSSCloudSetting()
                .appendFeature()
                .appendPromptSounds();
        mGetOptionSessions.add(session);

        GetOptionSession getOptionSession2 =
                mDeviceOption.newGetSession()
                        .usePassword()
                        .closeAfterFinish()
                        .appendDeviceInfo()
                        .appendWirelessStationWithoutAps();

        mGetOptionSessions.add(getOptionSession2);
        mPackageSuccessCount = new AtomicInteger(mGetOptionSessions.size());
    }




    /**
     * Builds the whole list in one pass and then posts it. The non-BLE variant adds sections in
     * this order: siren, base station settings, network, about, and connected devices. The BLE
     * variant adds about, share and help, and sets reboot and reset visibility. Each section
     * header is added only when it has rows, except the base station settings header, which is
     * always added.
     */
    private void initSettingItems() {
        if (false == isShowBleOperate()) {//非蓝牙配置
            Boolean isMotionRingEnabled = mDeviceOption.isGatewayMotionRingEnabled(false);
            Integer outputVolume = mDeviceOption.getOutputVolume(false);
            // The siren section header is added only when at least one of its two rows will
            // follow.
            if (isMotionRingEnabled != null || outputVolume != null) {
                addSection(getString(SrcStringManager.SRC_preview_Siren));
            }
            if (isMotionRingEnabled != null) {
                addCheckboxItem(getString(SrcStringManager.SRC_devicesetting_Base_station_alarm), getString(SrcStringManager.SRC_devicesetting_Base_station_alarm_describe))
                        .withChecked(isMotionRingEnabled)
                        .withItemTag("base_station_setting_motion_alarm");
            }
            if (outputVolume != null) {
                mSoundVolumeItem = addCommonItem(getString(SrcStringManager.SRC_Devicesetting_Alarm_volume_device), null, "" + outputVolume)
                        .withItemTag("base_station_setting_alarm_volume");
            }
            addSection(getString(SrcStringManager.SRC_deviceSetting_Base_station_settings));

            // The 4G card row needs an LTE object, a non-IPDDNS device and a non-empty ICCID. As
            // side effects it saves the LTE data and starts a traffic check when getAllFlow still
            // returns -1.0F. A null LTE gives false through orElse.
            if (Opt.ofNullable(mDeviceWrapper.getLTE()).map(lteapi -> {

                boolean isSupportLTE =  !mDeviceWrapper.isIPDDNSDev()
                        && !TextUtils.isEmpty(lteapi.getICCID());

                if (isSupportLTE) {
                    lteapi.trySaveData();
                    if (lteapi.getAllFlow() == -1.0F) {
                        lteapi.checkMobileTraffic(null, false);
                    }
                }
                return isSupportLTE;
            }).orElse(false)) {
                addCommonItem(getString(SrcStringManager.SRC_devicesetting_4G_card_management))
                        .withItemTag("base_station_setting_lte_manager");
            }

            // Storage is hidden for devices with no TF card unless showWithPurchasedCloud4GDev
            // allows it. It is also hidden for shared devices whose share fails isAllow(2).
            boolean noTFDev_hide = mDeviceWrapper.isNoTFCardDev() && !CloudSupportManager.showWithPurchasedCloud4GDev(mDeviceWrapper);
            boolean showTfSetting = !(mDeviceWrapper.isFromShare() && !mDeviceWrapper.getShare().isAllow(2));
            if (!noTFDev_hide && showTfSetting) {
                addCommonItem(getString(SrcStringManager.SRC_deviceSetting_Storage_settings))
                        .withItemTag("base_station_setting_storage");
            }

            addCommonItem(getString(SrcStringManager.SRC_devicesetting_time_set))
                    .withItemTag("base_station_setting_time");


            // The password row is skipped for forced-random password setup, for devices whose
            // monopoly flag is "1", for shared devices and for Lv devices.
            boolean showPswSetting = DeviceSetupInfo.passwordSetupType != PasswordSetupType.FORCE_RANDOM
                    && !"1".equals(mDeviceInfo.getMonopoly()) && !mDeviceWrapper.isFromShare() && !mDeviceWrapper.isLvDevice();
            boolean isGTGModel = mDeviceWrapper.isGateway() && ("G4S-3".equals(mDeviceWrapper.getModel()) || "G4H".equals(mDeviceWrapper.getModel()));
            if (showPswSetting) {
                // Only the two gateway models listed, when the device already has a password, get
                // the change-password row. Every other case gets the plain set-password row. Both
                // rows use the same tag, so onItemClick handles them the same way.
                if (TextUtils.isEmpty(mDeviceWrapper.getInfo().getDevice_password()) || !isGTGModel) {
                    //普通密码设置
                    addCommonItem(getString(SrcStringManager.SRC_setting_password_module),
                            getString(SrcStringManager.SRC_deviceSetting_Set_device_password_prevent_others))
                            .withItemTag("base_station_setting_password_setting");
                } else {
                    //修改密码
                    addCommonItem(getString(SrcStringManager.SRC_userInfo_change_password), getString(R.string.devicesetting_change_password_content))
                            .withItemTag("base_station_setting_password_setting");
                }
            }
            boolean showWifiSetting = true;
            Integer wifi_channel = mDeviceOption.getWirelessChannel(false);
            // A reported wireless channel of 0 is treated as unknown, the same as null.
            if (wifi_channel != null && wifi_channel == 0) {
                wifi_channel = null;
            }
            boolean showAlexaSettings = false;
            Boolean alexaEnabled = mDeviceOption.getAlexa();
            // The row named for getAlexa is offered only outside China, only when the ODM style is
            // not isLieJuStyle, and only when the device reports a value.
            if (!CountryUtil.isInChina(getApplication()) && !JAODMManager.mJAODMManager.getJaMe().isLieJuStyle()) {
                showAlexaSettings = alexaEnabled != null;
            }
            
            // Inside China an enabled setting is switched off on the device through turnoffAlexa,
            // and no row is shown for it.
            if (CountryUtil.isInChina(getApplication()) && alexaEnabled != null && alexaEnabled) {
                turnoffAlexa();
            }

            // WiFi is hidden only when the enable state is unknown and either the channel is
            // unknown or the device is a gateway. For example, a gateway reporting channel 6 with
            // a null enable state gets no row, while a non-gateway with the same values does.
            // refreshWifiItem repeats this rule.
            if (mDeviceOption.getWirelessEnable() == null && (wifi_channel == null || mDeviceWrapper.isGateway())) {
                showWifiSetting = false;
            }
            if (showAlexaSettings || showWifiSetting) {
                addSection(getString(SrcStringManager.SRC_devicesetting_network_set));
            }
            if (showWifiSetting) {
                addCommonItem(getString(SrcStringManager.SRC_deviceSetting_Configure_WiFi_connection))
                        .withItemTag("base_station_setting_wifi_connect");
            }
            if (showAlexaSettings) {
                addCommonItem(getString(SrcStringManager.SRC_devicesetting_Alexa_service_authorization), null,
                        SettingUtil.getSwitchState(getApplication(), alexaEnabled))
                        .withItemTag("base_station_setting_alexa_setting");

            }
            boolean isSupportSetting = mDeviceWrapper.nvrSupportSetting();
            if (isSupportSetting || mDeviceWrapper.isGateway()) {
                addSection(getString(SrcStringManager.SRC_person_about));
                addCommonItem(getString(SrcStringManager.SRC_deviceSetting_About_this_machine))
                        .withItemTag("setting_item_single_about_device");
            }
            // Channel rows need channel-setting support and a known max channel. Consumer-pair
            // devices also get a LAN search row and a section header with a divider.
            if (mDeviceOption.isSupportChannelSetting() && mDeviceOption.getMaxChannel() != null) {
                if (mDeviceOption.isSupportConsumerPair()) {
                    addSection(getString(R.string.adddevice_connect_device));
                    addCommonItem(getString(R.string.devicesetting_Add_via_LAN))
                            .withSubtitle(getString(R.string.devicesetting_Add_via_LAN_content))
                            .withItemTag("nvr_setting_search_add");
                    addSectionWithDivider(getString(R.string.devicesetting_already_added));
                } else {
                    addSection(getString(SrcStringManager.SRC_deviceSetting_Connected_device));
                }

                // Clearing the top bit halves the alpha channel. For example, opaque 0xFF333333
                // becomes 0x7F333333, giving a dimmed title for disabled or offline rows.
                int disableColor = getApplication().getResources().getColor(R.color.src_text_c40) & 0x7fffffff;
                // The loop bound is the smaller of the max channel and the channel count. Each
                // iteration adds exactly one row, so row position matches channel index.
                for (int i = 0; i < mDeviceOption.getMaxChannel() && i < mDeviceWrapper.getChannelCount(); i++) {
                    boolean channelEnable = true;
                    boolean channelStatusNotConnect = false;
                    // On gateways, channel status 0 or null means the row is disabled, and status
                    // 2 means enabled but styled offline with offline right text. Any other status
                    // is a normal row. Other devices use the isChannelEnabled boolean instead.
                    if (mDeviceWrapper.isGateway()) {
                        //根据通道状态，来显示
                        Integer channelStatus = mDeviceOption.getChannelStatus(i);
                        if (Integer.valueOf(0).equals(channelStatus) || null == channelStatus) {
                            channelEnable = false;
                        } else if (Integer.valueOf(2).equals(channelStatus)) {
                            channelStatusNotConnect = true;
                        }
                    } else {
                        Boolean chanelEnable = mDeviceOption.isChannelEnabled(i);
                        channelEnable = (chanelEnable != null && chanelEnable);
                    }
                    String cameraName = "";
                    if (mDeviceWrapper.getCameraInfo(i) != null) {
                        cameraName = mDeviceWrapper.getCameraInfo(i).getName();
                    }
                    // IPDDNS devices with no name get a 1-based fallback, so channel 0 shows the
                    // camera string followed by 1.
                    if (TextUtils.isEmpty(cameraName) && mDeviceWrapper.isIPDDNSDev()) {
                        cameraName = getString(SrcStringManager.SRC_Camera) + (i + 1);
                    }
                    // Enabled rows get the channel tag and checked=true, which onItemClick
                    // requires before opening the channel page. Disabled rows have no tag and fall
                    // through to the generic action.
                    if (channelEnable) {
                        if (channelStatusNotConnect) {
                            X35SettingItem item = addCommonItem(cameraName, null, getString(SrcStringManager.SRC_myDevice_offline))
                                    .withItemTag("base_station_setting_channel")
                                    .withChecked(true);
                            item.setTitleColor(disableColor);
                            mChannelItems.add(item);
                        } else {
                            mChannelItems.add(addCommonItem(cameraName).withItemTag("base_station_setting_channel")
                                    .withChecked(true));
                        }

                    } else {
                        X35SettingItem item = addCommonItem(cameraName).withChecked(false);
                        item.setTitleColor(disableColor);
                        mChannelItems.add(item);
                    }

                }
            }
            // Reboot is offered only to owners, and only when the device supports reboot.
            mRebootDev.postValue(!mDeviceWrapper.isFromShare() && mDeviceOption.isSupportReboot());

        } else {
            // BLE variant. The device is offline, so only local actions are listed here.
            addSection(getString(SrcStringManager.SRC_person_about));
            addCommonItem(getString(SrcStringManager.SRC_deviceSetting_About_this_machine))
                    .withItemTag("setting_item_single_about_device");

            if (false == mShowBleOperate) {
                if (!mDeviceWrapper.isFromShare()
                        && !mDeviceWrapper.isTemporaryDev()
                        && !mDeviceWrapper.isIPDDNSDev()) {
                    addCommonItem(getString(SrcStringManager.SRC_deviceSetting_Sharing_equipment))
                            .withItemTag("setting_item_single_share_device");
                }
            }

            // The help row is hidden when the ODM user settings hide online service.
            if (false == JAODMManager.mJAODMManager.getJaGeneral().getUserSettings().isHideOnlineKf()) {
                addCommonItem(getString(SrcStringManager.SRC_me_help))
                        .withItemTag("setting_item_single_help");
            }

            // Sharers and owners each have their own HabitCache flag for hiding reboot and reset.
            // The chosen flag drives both LiveData values.
            if (isShowBleOperate()) {
                boolean isHideSharerOrOwner;
                if (mDeviceWrapper.isFromShare()) {
                    isHideSharerOrOwner = HabitCache.isHideBleRebootSharer();
                } else {
                    isHideSharerOrOwner = HabitCache.isHideBleRebootOwner();
                }
                rebootCamera.postValue(!isHideSharerOrOwner);
                resetCamera.postValue(!isHideSharerOrOwner);
            }
        }
        // Posts the finished list. The device picture then loads asynchronously into the header.
        postItems();

        loadDevicePicture();

    }



    /**
     * Dispatches on item tag. The tags handled here post a LiveData event for the view. Untagged
     * rows and any other tag fall through to a generic ViewAction with code 0 that carries the
     * item.
     */
    public void onItemClick(X35SettingItem item) {
        if (item.getItemTag() != null) {
            switch (item.getItemTag()) {
                case "base_station_setting_channel": {
                    // The row's position in mChannelItems is its channel index, and only checked
                    // rows, meaning enabled channels, open the page. The "from" extra keeps 10 and
                    // maps every other value to 17.
                    int index = mChannelItems.indexOf(item);
                    if (index >= 0 && item.isChecked()) {
                        mChannelItem.postValue(new Intent(getApplication(), X35DevSettingGwChannelSettingActivity.class).putExtra("uid_key", mDeviceWrapper.getUID())
                                .putExtra("from", mFrom == 10 ? 10 : 17)
                                .putExtra("channel", index));
                    }
                    return;
                }
                case "base_station_setting_password_setting": {
                    Bundle bundle = new Bundle();
                    bundle.putString("uid_key", mDeviceWrapper.getUID());
                    bundle.putInt("channel", mCurrentChannel);
                    mPwdSetting.postValue(bundle);
                    return;
                }
                case "base_station_setting_signal_path": {
                    // Posts the current wireless channel. The view can then call
                    // changWirelessChannel with the user's choice.
                    mSignalChannel.postValue(mDeviceOption.getWirelessChannel(false));
                    return;
                }
                case "base_station_setting_alarm_volume": {
                    // Posts the current output volume for the view to edit. The change comes back
                    // through changeAlarmVolume.
                    mAlarmVolume.postValue(mDeviceOption.getOutputVolume(false));
                    return;
                }
            }
        }
        setAction(new ViewAction<>(0, item));
    }

    /**
     * Only the motion alarm checkbox writes to the device. By the time this runs the view has
     * already toggled the item, so a failure reverts it to !check.
     */
    public void onItemCheck(int position, X35SettingItem item, boolean check) {
        if ("base_station_setting_motion_alarm".equals(item.getItemTag())) {
            showLoading();
            mDeviceOption.newSetSession().usePassword().closeAfterFinish()
                    .enableCombine(true)
                    .addListener((device, code, optStatus, optID) -> {
                        dismissLoading();
                        if (code != 0) {
                            item.setChecked(!check);
                        }
                    })
                    .enableMotionRing(check, true)
                    .commit();
        }
    }


    /**
     * 网关重启
     */
    public void rebootDev() {
        // commit returns a submit code. A non-zero value means the session never started, so the
        // error shows at once. In the callback, result codes 0 and 4 are both handled as success:
        // a gateway's cached options are cleared so the next visit refetches them, and the app
        // navigates to the main activity with from=2 and action=1.
        int code = mDeviceOption.newSetSession().closeAfterFinish()
                .usePassword()
                .reboot()
                .addListener((device, resultCode, optStatus, optID) -> {
                    if (resultCode == 0 || resultCode == 4) {
                        //清空所有配置项
                        if (mDeviceWrapper.isGateway()) {
                            mDeviceOption.clearAllOptions();
                        }
                        RouterUtil.build("/ModuleMain/X35MainActivity")
                                .withInt("from", 2)
                                .withInt("action", 1)
                                .navigation();
                    } else {
                        dismissLoading();
                        showErrorMsg(getString(SrcStringManager.SRC_devicesetting_setup_fail));
                    }
                }).commit();
        if (code != 0) {
            dismissLoading();
            showErrorMsg(getString(SrcStringManager.SRC_devicesetting_setup_fail));
        }
    }

    /**
     * Does nothing before the list exists. Otherwise it rewrites the right text of the matching
     * row, if there is one, from the current option value.
     */
    public void updateAlexaState() {
        if (getSettingItemsData().isEmpty()) {
            return;
        }
        if (mDeviceOption.getAlexa() != null) {
            X35SettingItem item = getItemByTag("base_station_setting_alexa_setting");
            if (null != item) {
                item.setRightText(SettingUtil.getSwitchState(getApplication(), mDeviceOption.getAlexa()));
            }
        }

    }


    /**
     * Refreshes existing channel rows in place and never adds or removes any. The row at a given
     * position is treated as that channel. Channels without camera info are skipped.
     */
    public void refreshChannelInfo() {
        if (mChannelItems.isEmpty()){
            return;
        }

        for (int channelId = 0; channelId < mChannelItems.size(); channelId++) {
            if (mDeviceWrapper.getCameraInfo(channelId) != null) {
                X35SettingItem item = mChannelItems.get(channelId);
                String cameraName = mDeviceWrapper.getCameraInfo(channelId).getName();
                if (TextUtils.isEmpty(cameraName) && mDeviceWrapper.isIPDDNSDev()) {
                    cameraName = getString(SrcStringManager.SRC_Camera) + (channelId + 1);
                }
                item.withTitle(cameraName);

                boolean channelEnabled = true;
                boolean channelEnableStatusError = false; //true=offline false=online
                // Uses the same status rules as initSettingItems, so a channel that changes state
                // between loads is restyled the same way.
                if (mDeviceWrapper.isGateway()) {
                    /*
                     * GW-connect、不connect、断线重连，根据通道状态，区分是否在线
                     */

                    Integer channelStatus = mDeviceOption.getChannelStatus(channelId);
                    if (Integer.valueOf(0).equals(channelStatus) || null == channelStatus) {
                        channelEnabled = false;
                    } else if (Integer.valueOf(2).equals(channelStatus)) {
                        channelEnableStatusError = true;
                    }
                } else {
                    Boolean chanelEnable = mDeviceOption.isChannelEnabled(channelId);
                    channelEnabled = (chanelEnable != null && chanelEnable);
                }
                int disableColor = getApplication().getResources().getColor(R.color.src_text_c40) & 0x7fffffff;
                if (channelEnabled) {
                    if (channelEnableStatusError) {
                        item.withItemTag("base_station_setting_channel")
                                .withChecked(true)
                                .setTitleColor(disableColor);
                    } else {
                        // A healthy channel gets the full c40 colour, which undoes a dimmed colour
                        // it may have had earlier.
                        item.withItemTag("base_station_setting_channel")
                                .withChecked(true)
                                .setTitleColor(getApplication().getResources().getColor(R.color.src_text_c40));
                    }
                } else {
                    // Clearing the tag and right text makes a disabled row inert in onItemClick,
                    // even if it was previously a clickable channel row.
                    item.withChecked(false)
                            .withRightText("")
                            .withItemTag("")
                            .setTitleColor(disableColor);
                }
            }
        }
    }


    /**
     * Returns the used share of the card as a percentage with one decimal. For example, total
     * "1000" and leave "250" give 750 used, so "75.0%". It returns "" when the total is 0. Both
     * inputs must parse as integers, otherwise Integer.parseInt throws NumberFormatException.
     * String.format uses the default locale, so the decimal separator can vary.
     */
    private String getAvailableSpacePercentageStr(String rtn_total_space, String rtn_leave_space) {
        float usedSpace;
        float totalSpace = Integer.parseInt(rtn_total_space);
        float availableSpace = Integer.parseInt(rtn_leave_space);
        usedSpace = totalSpace - availableSpace;//已经使用的存储数量
        return totalSpace == 0 ? "" : String.format("%.1f", ((usedSpace * 100) / totalSpace)) + "%";
    }

    /**
     * Takes a size in MB. Values of 1024 or more become GB with one decimal, for example "2048"
     * gives "2.0GB". Smaller values stay in MB, for example "500" gives "500MB". Empty or null
     * input gives "-".
     */
    private String strToGM(String spaceStr) {
        if (TextUtils.isEmpty(spaceStr)) return "-";
        int spaceInMb = Integer.parseInt(spaceStr);
        DecimalFormat df = new DecimalFormat("0.0");//格式化小数
        String space;//包装单位后的存储容量值
        if ((spaceInMb / 1024) >= 1) {
            space = df.format((float) spaceInMb / 1024) + "GB";//转换单位后的存储容量值
        } else {
            space = spaceInMb + "MB";//转换单位后的存储容量值
        }
        return space;
    }

    public void changWirelessChannel(int channel) {
        // Only channels 1 to 14 are sent. Any other value is ignored with no message. The callback
        // refreshes the row from the option regardless of the result code.
        if (channel >= 1 && channel <= 14) {
            showLoading();
            mDeviceOption.newSetSession().usePassword().closeAfterFinish()
                    .enableCombine(true)
                    .addListener((device, code, optStatus, optID) -> {
                        dismissLoading();
                        getItemByTag("base_station_setting_signal_path").setRightText(mDeviceOption.getWirelessChannel(false).toString());
                    })
                    .setWirelessChannel(channel)
                    .commit();
        }
    }

    /**
     * Validates the name in the edit field, makes it unique among the user's other devices, and
     * sends it to the server only when it differs from the current nickname. Shared devices cannot
     * be renamed.
     */
    public void doDeviceRename() {
        if (mDeviceWrapper.isFromShare()) {
            return;
        }
        String editNick = mEditDeviceName.get();
        if (TextUtils.isEmpty(editNick) || NickHandleTool.isContainEmoji(editNick)) {
            getAction().postValue(new ViewAction<>(ACTION_MESSAGE_SHOW, getString(SrcStringManager.SRC_devicelist_name_cannot_be_empty)));
            return;
        }
        // LimitStringTool decides whether the name exceeds the limit of 25.
        if (LimitStringTool.isMoreThanLimitCount(editNick, 25)) {
            getAction().postValue(new ViewAction<>(ACTION_MESSAGE_SHOW, getString(SrcStringManager.SRC_devSetting_name_length_not_more_than_15)));
            return;
        }

        showLoading();

        // The device's own UID is excluded, so keeping the current name does not count as a clash.
        List<String> nickList = new ArrayList<>();
        for (DeviceWrapper wrapper : DeviceListManager.getDefault().getList()) {
            if (!mDeviceWrapper.getUID().equals(wrapper.getUID())) {
                nickList.add(wrapper.getNickname());
            }
        }
        // A clashing name is replaced with a generated unique one, which is written back to the
        // field so the saved name and the shown name match.
        if (NickHandleTool.isNickExist(editNick, nickList)) {
            editNick = NickHandleTool.genNewNick(editNick, nickList);
            mEditDeviceName.set(editNick);
        }
        // Runs after the uniqueness step. An unchanged name just closes the dialog, with no
        // request.
        if (mDeviceWrapper.getNickname().equals(editNick)) {
            dismissLoading();
            postAction(() -> ACTION_DISMISS_RENAME_DIALOG);
            return;
        }
        OpenAPIManager.getInstance().getDeviceController().modifyDevice(mAccessToken,
                mDeviceInfo.getDevice_id(), null, null, null,
                editNick, mDeviceInfo.getDevicetype(), mDeviceWrapper.getChannelCount(), mDeviceInfo.getSerial_id(), mDeviceWrapper.isTemporaryDev(), BaseInfo.class, new JAResultListener<Integer, BaseInfo>() {
                    @Override
                    public void onResultBack(Integer requestCode, @Nullable BaseInfo result, @Nullable IOException e) {

                        // A request code of 1 is the only success. On success the header name, the
                        // device's nickname and OSD are updated from the edit field, and other
                        // screens are told through a local broadcast.
                        if (requestCode.intValue() == 1) {
                            mHeaderInfo.setDeviceName(mEditDeviceName.get());
                            mDeviceInfo.setNickname(mEditDeviceName.get());
                            mDeviceWrapper.updateInfo(mDeviceInfo);
                            postAction(() -> ACTION_DISMISS_RENAME_DIALOG);
                            LocalBroadcastManager.getInstance(getApplication()).sendBroadcast(new Intent("device_nick_changed"));
                            //修改OSD特殊处理
                            SettingUtil.handleOsd(mDeviceWrapper.getUID(), mEditDeviceName.get());
                        } else {
                            getAction().postValue(new ViewAction<>(ACTION_MESSAGE_SHOW, getString(SrcStringManager.SRC_devicesetting_setup_fail)));
                        }
                        // Loading is dismissed on both the success and failure paths.
                        dismissLoading();

                    }

                });
    }

    /**
     * Discards an unsaved edit by restoring the name the header currently shows.
     */
    public void cancelRename() {
        mEditDeviceName.set(mHeaderInfo.getDeviceName());
    }

    /**
     * Returns early without a request when the new volume equals the known one. On success the
     * value is read back from the options rather than taken from the argument, and written into
     * the volume row.
     */
    public void changeAlarmVolume(int volume) {
        Integer oldVolume = mDeviceOption.getOutputVolume(false);
        if (oldVolume != null && oldVolume == volume) {
            return;
        }
        showLoading();
        mDeviceOption.newSetSession().usePassword().closeAfterFinish()
                .addListener((device, code, optStatus, optID) -> {
                    dismissLoading();
                    if (code == 0) {
                        Integer newVolume = mDeviceOption.getOutputVolume(true);
                        if (newVolume != null) {
                            if (null != mSoundVolumeItem) {
                                mSoundVolumeItem.setRightText("" + newVolume);
                            }
                        }
                    }
                })
                .setOutputVolume(volume)
                .enableCombine(true)
                .commit();
    }


    /**
     * Uploads the device's eseeid together with its model for non-IPDDNS devices. Nothing is sent
     * if either value is empty or the device or option object is missing.
     */
    private  void uploadModel(){
        if (mDeviceWrapper == null) {
            return;
        }
        if (mDeviceOption == null) {
            return;
        }
        if (mDeviceWrapper.isIPDDNSDev()) {
            //spot不取eseeId
            return;
        }
        String eseeid = mDeviceWrapper.getInfo().getEseeid();
        String deviceModel = mDeviceOption.getChannelModel(-1);
        if ((TextUtils.isEmpty(eseeid)) || TextUtils.isEmpty(deviceModel) || mDeviceWrapper.isIPDDNSDev()) {
            return;
        }
        ModelUploadHelper.getInstance(getApplication()).uploadDeviceModel(eseeid, deviceModel);
    }




    /**
     * True only when authentication on the current channel has not failed, the options were
     * fetched, and channel setting is supported. The session callback uses it to decide whether to
     * render partial data after an error.
     */
    public boolean hasGotOption() {
        return (!mDevice.isAuthFailed(mCurrentChannel)
                && mDeviceOption.isGot()
                && mDeviceOption.isSupportChannelSetting());
    }



    /**
     * Asks the server whether newer firmware exists for this device. It is skipped when the
     * version is unknown or OTA is explicitly unsupported. The first result with newFirmware == 1
     * sets the header's new-version flag. Parse errors are only printed, and HTTP errors are
     * ignored, so the flag stays false.
     */
    private void checkFirmware() {
        String magic = mDeviceOption.getChannelFWMagic(-1);
        String version = mDeviceOption.getChannelFWVersion(-1);
        String odm = mDeviceOption.getChannelODMNum(-1);
        String serial = mDeviceOption.getDeviceId();
        if (version == null || isNonSupportOTA()) {
            return;
        }
        DeviceFWInfo deviceFWInfo = new DeviceFWInfo();
        deviceFWInfo.setFirmwareMagic(magic);
        deviceFWInfo.setDeviceSn(serial);
        deviceFWInfo.setSwVersion(version);
        deviceFWInfo.setOdmNum(odm);
        deviceFWInfo.setRelease(1);
        EseeDeviceApi.checkFWVersion(new DeviceFWInfo[]{deviceFWInfo}, new IHttpObserver<String>() {
            @Override
            public void onHttpSuccess(String s, String data) {
                try {
                    List<DeviceCheckFWInfo> deviceCheckFWInfoList = JsonUtils.fromJsonToList(data.toString(), DeviceCheckFWInfo.class);
                    if (null != deviceCheckFWInfoList && !deviceCheckFWInfoList.isEmpty()) {
                        for (DeviceCheckFWInfo deviceCheckFWInfo : deviceCheckFWInfoList) {
                            if (deviceCheckFWInfo.getNewFirmware() == 1) {
                                mHeaderInfo.setHasNewVersion(true);
                                break;
                            }
                        }
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHttpError(String s, int i, HttpError httpError) {
            }
        });
    }


    @Override
    protected void onCleared() {
        // Releases the traffic logger if the session callback did not already do so, for example
        // when the user leaves before every session has succeeded.
        if (mDataTrafficLogger != null) {
            mDataTrafficLogger.release();
            mDataTrafficLogger = null;
        }
        super.onCleared();
    }

    //单设备 加载实物图片
    private void loadDevicePicture() {

        // Skipped in local mode or without an access token, because the product-info call needs
        // both. A non-empty side-image URL replaces the placeholder drawables set in initHeader.
        if (OpenAPIManager.getInstance().isLocalMode() || mAccessToken == null) return;

        String deviceId = mDeviceWrapper.getUID();

        if (TextUtils.isEmpty(deviceId)) return;


        int site = 6;//侧面图

        EseeDeviceApi.getIotPfDevProductInfo(mAccessToken, deviceId, site,

                new IHttpObserver<DevProductInfo>() {
                    @Override
                    public void onHttpSuccess(String s, DevProductInfo data) {
                        String url;
                        url = data.getSideImgUrl();
                        if (!TextUtils.isEmpty(url)) {

                            mHeaderInfo.setDeviceImgUrl(url);

                        }
                    }


                    @Override
                    public void onHttpError(String s, int i, HttpError httpError) {
                    }
                });


    }

    /**
     * Uses postValue, so session callbacks on any thread can toggle the skeleton. The boolean is
     * wrapped in an Event.
     */
    private void showHideSkeleton(boolean show) {
        showSkeleton.postValue(new Event<>(show));
    }

    /**
     * Runs only when the device reports a non-empty channel list. It re-reads the mode settings
     * and updates the volume row on success.
     */
    private void refreshBaseStationOutputVolume() {
        if (mDeviceOption != null) {
            Object channelList = mDeviceOption.getChannelList(false);
            if (channelList != null && !TextUtils.isEmpty(channelList.toString())) {
                mDeviceOption.newGetSession().usePassword().closeAfterFinish().appendModeSetting()
                        .addListener((device, code, optStatus, optID) -> {
                            if (code == 0) {
                                Integer outputVolume = mDeviceOption.getOutputVolume(false);
                                if (null != mSoundVolumeItem && outputVolume != null) {
                                    mSoundVolumeItem.setRightText("" + outputVolume);
                                }
                            }
                        })
                        .commit();
            }
        }
    }

    /**
     * True only when the OTA flag is explicitly false. A null flag counts as supported, so
     * checkFirmware still runs.
     */
    public boolean isNonSupportOTA() {
        return null != mDeviceOption.getOTA() && !mDeviceOption.getOTA();
    }

    /**
     * Writes the setting off on the device. Only loading is dismissed afterwards, and the result
     * code is not checked.
     */
    private void turnoffAlexa() {
        showLoading();
        mDeviceOption.newSetSession().usePassword().closeAfterFinish()
                .enableCombine(true)
                .addListener((device, code, optStatus, optID) -> dismissLoading())
                .enableAlexa(false)
                .commit();
    }

    /**
     * Adds the WiFi row after a refetch, when the options now meet the same visibility rule as
     * initSettingItems. The row is inserted only once, because its tag is checked first.
     */
    private void refreshWifiItem() {
        //是否已经插入了设置项
        if (null != getItemByTag("base_station_setting_wifi_connect")) {
            return;
        }

        boolean showWifiSetting = true;
        Boolean wirelessEnable = mDeviceOption.getWirelessEnable();
        Integer wifi_channel = mDeviceOption.getWirelessChannel(false);
        if (wifi_channel != null && wifi_channel == 0) {
            wifi_channel = null;
        }

        if (wirelessEnable == null && (wifi_channel == null || mDeviceWrapper.isGateway())) {
            showWifiSetting = false;
        }
        if (!showWifiSetting) {
            return;
        }
        List<X35SettingItem> items = new ArrayList<>();

        // When the getAlexa row exists, the network section is already there, so only the WiFi row
        // goes after it. Otherwise a non-clickable section label and the WiFi row go after the
        // password row, or after the time row if there is no password row. For example, with time
        // at position 5 and password at position 6, both rows are inserted at position 7.
        int insertPosition = -1;
        X35SettingItem item = getItemByTag("base_station_setting_alexa_setting");
        if (null != item) {//如果alexa项存在，刷新列表
            insertPosition = getItemPosition(item);
            X35SettingItem wifiItem = new X35SettingItem(0, getString(SrcStringManager.SRC_deviceSetting_Configure_WiFi_connection))
                    .withItemTag("base_station_setting_wifi_connect");
            items.add(wifiItem);
        } else {
            X35SettingItem labelItem = new X35SettingItem(1, getString(SrcStringManager.SRC_devicesetting_network_set)).withClickable(false);
            items.add(labelItem);
            X35SettingItem wifiItem = new X35SettingItem(0, getString(SrcStringManager.SRC_deviceSetting_Configure_WiFi_connection))
                    .withItemTag("base_station_setting_wifi_connect");
            items.add(wifiItem);

            item = getItemByTag("base_station_setting_password_setting");
            if (null != item) {//(密码设置项存在)
                insertPosition = getItemPosition(item);
            } else {
                item = getItemByTag("base_station_setting_time");
                if (null != item) {//(时间设置项存在 但不存在密码项)
                    insertPosition = getItemPosition(item);
                }
            }
        }
        // When no anchor row exists, nothing is inserted and the built rows are dropped.
        if (insertPosition >= 0) {
            addItems(insertPosition + 1, items);
        } else {
            items.clear();
        }
    }

    /**
     * nvr处理,主动搜索局域网设备，添加
     */
    public boolean performLanSearchAdd() {
        // Returns false when consumer pairing is not supported.
        if (!mDeviceOption.isSupportConsumerPair()) {
            return false;
        }

        // Counts enabled channels up to the max. When all of them are in use the full tip is shown
        // and false is returned. For example, a max of 4 with 4 enabled channels returns false. An
        // unknown max returns true.
        int pairedCount = 0;
        Integer maxChannel = mDeviceOption.getMaxChannel();
        for (int i = 0; maxChannel != null && i < maxChannel; i++) {
            Boolean channelEnable = mDeviceOption.isChannelEnabled(i);
            if (channelEnable != null && channelEnable) {
                pairedCount++;
            }
        }
        if (maxChannel != null && pairedCount == maxChannel) {
            showTipsMsg(getString(R.string.devicesetting_add_nvr_channel_full));
            return false;
        } else {
            return true;
        }
    }

    /**
     * Opens help and feedback with the device-settings refer tag, so the help page knows where it
     * was opened from.
     */
    public Intent getHelpPageIntent() {
        Intent intent = new Intent(getApplication(), HelpAndFeedBackActivity.class);
        intent.putExtra("newhelpandfeedback", false);
        intent.putExtra(ReferConstant.REFER_FROM, ReferConstant.HelpCenter.REFER_DEV_SETTING_HELP_SERVICE.referTag);
        return intent;
    }

    public DeviceWrapper getWrapper() {
        return mDeviceWrapper;
    }

    /**
     * Hides the weak-signal tip in the header. The weak flag itself stays set until the next
     * refresh.
     */
    public void handleSignalWeakClick() {

        if (null != mHeaderInfo) {
            mHeaderInfo.setShowSignalWeakTips(false);
        }
    }

    /**
     * Applies only to BLE-config devices that have LTE. The other-card check comes first, and the
     * exception check also posts cardStateException. Null means neither condition applies.
     */
    public Integer handlerLteManager() {
        if (isSupportBLEConfig()) {
            if (null != mDeviceWrapper && null != mDeviceWrapper.getLTE()) {
                final LTEAPI lteapi = mDeviceWrapper.getLTE();
                if (lteapi.isLimitByUsingOtherCard()) {
                    return CARD_MANAGER_4G_USING_OTHER_CARD;
                }

                if (lteapi.isCardStateException() || isCardExceptionOnlyTips()) {
                    cardStateException.postValue(mDeviceWrapper);
                    return CARD_MANAGER_4G_STATE_EXCEPTION;
                }

            }
        }

        return null;

    }

    /**
     * True only when LTE is supported, the tips type is ONLY_TIPS and the card status is exactly
     * 100.
     */
    private boolean isCardExceptionOnlyTips() {
        if (mDeviceWrapper != null && mDeviceWrapper.getLTE() != null && mDeviceWrapper.getLTE().isSupport()) {
            SimCardInfo.TipsType type = mDeviceWrapper.getLTE().getTipsType();
            int cardStatus = mDeviceWrapper.getLTE().getCardStatus();
            if (SimCardInfo.TipsType.ONLY_TIPS.equals(type) && 100 == cardStatus) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * Chooses the signal in this order: the signal LiveData, then, when the channel is offline,
     * the pool value if it is 0 or more, then the LTE signal from the options. Returns null when
     * none is available.
     */
    private Integer get4GDisplaySignalValue() {
        Integer signalValue = null;
        Integer cloudValue = signal.getValue();
        if (mDeviceWrapper != null) {
            if (!mDevice.isConnected(mCurrentChannel) && cloudValue == null) {
                String uid = mDeviceWrapper.getUID();
                int poolValue = DevPowerSignalInfoPool.getDeviceSignal(uid);
                if (poolValue >= 0) {
                    cloudValue = poolValue;
                }
            }
        }


        if (cloudValue != null) {
            signalValue = cloudValue;
        } else if (mDeviceOption != null) {
            signalValue = mDeviceOption.getLTESignal();
        }
        return signalValue;
    }

    /**
     * An unknown signal counts as not weak, so no tip is shown.
     */
    private boolean is4GSignalWeak() {
        Integer signalInt = get4GDisplaySignalValue();
        if (null == signalInt) {
            return false;
        }
        return SettingUtil.is4GDeviceSignalWeak(signalInt);
    }

    /**
     * An unknown signal gives an empty string, and the header then shows just the signal label.
     */
    private String get4GDisplaySignal() {
        Integer signalValue = get4GDisplaySignalValue();
        JALog.i("DEVICE_SETTING", "get4GDisplaySignal：" + signalValue);
        if (null == signalValue) {
            return "";
        }
        return SettingUtil.get4GDeviceSignal(getApplication(), signalValue);
    }

    /**
     * Uses the battery LiveData only when it holds a value from 0 to 100. An offline device falls
     * back to the pool value, truncated to an int, for example 57.8 becomes 57. Without either,
     * the gateway battery level is used. Anything outside 0 to 100 displays as "-".
     */
    private String getDisplayPower() {
        int battery = -1;
        Integer cloudValue = this.battery.getValue() != null && this.battery.getValue() >= 0 && this.battery.getValue() <= 100 ? this.battery.getValue() : -1;
        if (mDevice != null && !mDevice.isConnected(mCurrentChannel)) {
            if (cloudValue == -1) {
                String uid = mDeviceWrapper.getUID();
                float value = DevPowerSignalInfoPool.getDevicePower(uid);
                if (value >= 0 && value <= 100) {
                    cloudValue = (int) value;
                }
            }
        }

        if (cloudValue != -1) {
            battery = cloudValue;
        } else {
            battery = mDeviceOption.getGatewayBatteryLevel() != null ? mDeviceOption.getGatewayBatteryLevel() : -1;
        }
        return battery >= 0 && battery <= 100 ? battery + "%" : "-";
    }

    /**
     * Same order as get4GDisplaySignalValue, but the last fallback is the current channel's signal
     * rather than the LTE signal.
     */
    private Integer getDisplaySignalValue() {
        Integer signalValue = null;
        Integer cloudValue = signal.getValue();
        if (mDeviceWrapper != null) {
            if (!mDevice.isConnected(mCurrentChannel) && cloudValue == null) {
                String uid = mDeviceWrapper.getUID();
                int value = DevPowerSignalInfoPool.getDeviceSignal(uid);
                if (value >= 0) {
                    cloudValue = value;
                }
            }
        }


        if (cloudValue != null) {
            signalValue = cloudValue;
        } else if (mDeviceOption != null) {
            signalValue = mDeviceOption.getChannelSignal(mCurrentChannel);
        }
        return signalValue;
    }

    /**
     * An unknown signal gives an empty string. Otherwise SettingUtil turns the value into display
     * text.
     */
    private String getDisplaySignal() {
        Integer signalValue = getDisplaySignalValue();
        JALog.i("DEVICE_SETTING", "getDisplaySignal：" + signalValue);
        if (null == signalValue) {
            return "";
        }
        return SettingUtil.getDeviceSignal(getApplication(), signalValue);
    }

    /**
     * An unknown signal counts as not weak. Otherwise SettingUtil decides from the value.
     */
    private boolean isSignalWeak() {
        Integer signalInt = getDisplaySignalValue();
        if (null == signalInt) {
            return false;
        }
        return SettingUtil.isDeviceSignalWeak(signalInt);
    }

    private boolean isSupportBLEConfig() {
        return mDeviceWrapper.isSupportBLEConfig();
    }


    /**
     * Rebuilds the battery and signal text in the header for BLE-config devices. It first writes
     * the real values and weak flags. Then, while loading or after a failed log query, it
     * overrides them with a blank placeholder or "--" and clears the weak flags. The header is
     * posted through batterySignalLoading.
     */
    private void refreshDevicePowerAndSignal() {
        JALog.d("DEVICE_SETTING", () -> "refreshDevicePowerAndSignal");

        if (null == mHeaderInfo || null == mDeviceOption || null == mDeviceWrapper) {
            JALog.d("DEVICE_SETTING", () -> "refreshDevicePowerAndSignal failed");
            return;
        }

        if (!isSupportBLEConfig()) {
            JALog.d("DEVICE_SETTING", () -> "refreshDevicePowerAndSignal failed unSupport BLEConfig");

            return;
        }

        // Formatted with Locale.US so the value is inserted the same way in every locale.
        String baseInfo = getString(SrcStringManager.SRC_Battery) + "%1$s ";
        mHeaderInfo.setDeviceBaseInfoText(String.format(Locale.US, baseInfo, getDisplayPower()));

        mHeaderInfo.setShowDeviceSignal(true);
        mHeaderInfo.setDeviceSignalDesc(String.format(getString(SrcStringManager.SRC_Signal_1) + "%1$s", get4GDisplaySignal()));

        isShouldShowSignalWeak = is4GSignalWeak();
        isDevice4GSignalWeak = isShouldShowSignalWeak;
        mHeaderInfo.setSignalWeak(isShouldShowSignalWeak);
        mHeaderInfo.setShowSignalWeakTips(isShouldShowSignalWeak);
        JALog.d("DEVICE_SETTING", () -> "refreshDevicePowerAndSignal: case 1");

        //Battery加载处理
        if (null != mHeaderInfo.getDeviceBaseInfoText() && mHeaderInfo.getDeviceBaseInfoText().startsWith(getString(SrcStringManager.SRC_Battery))) {
            String loadingBatteryFormat = getString(SrcStringManager.SRC_Battery) + "%1$s";
            if (isLoadingBatteryAndSignal) {
                // Four spaces keep the label's width while the spinner shows.
                mHeaderInfo.setDeviceBaseInfoText(String.format(loadingBatteryFormat, "    "));
            } else if (isLoadBatteryFromAliFail) {
                mHeaderInfo.setDeviceBaseInfoText(String.format(loadingBatteryFormat, "--"));
                isLoadBatteryFromAliFail = false;
            }
            mHeaderInfo.setShowBatteryLoading(isLoadingBatteryAndSignal);
        }
        //signal加载处理
        if (null != mHeaderInfo.getDeviceSignalDesc() && mHeaderInfo.getDeviceSignalDesc().startsWith(getString(SrcStringManager.SRC_Signal_1))) {
            String loadingSingleFormat = getString(SrcStringManager.SRC_Signal_1) + "%1$s";
            // A signal that is loading or failed never shows the weak state, so a stale or missing
            // value raises no tip.
            if (isLoadingBatteryAndSignal || isLoadSignalFromAliFail) {
                if (isLoadingBatteryAndSignal) {
                    mHeaderInfo.setDeviceSignalDesc(String.format(loadingSingleFormat, "    "));
                } else {
                    mHeaderInfo.setDeviceSignalDesc(String.format(loadingSingleFormat, "--"));
                    isLoadSignalFromAliFail = false;
                }
                mHeaderInfo.setSignalWeak(false);
                mHeaderInfo.setShowSignalWeakTips(false);
            }
            mHeaderInfo.setShowSignalLoading(isLoadingBatteryAndSignal);
        }
        batterySignalLoading.postValue(mHeaderInfo);
    }

    /**
     * Chooses the 4G or WiFi help section from the last weak-signal result. Before the first
     * refresh no extra is added.
     */
    public Intent getSignalWeakHelpIntent() {
        Intent intent = new Intent(getApplication(), HelpAndFeedBackActivity.class);
        intent.putExtra("newhelpandfeedback", false);
        if (isDevice4GSignalWeak != null) {
            if (isDevice4GSignalWeak) {

                intent.putExtra("tofourGSignal", true);
            } else {
                intent.putExtra("toWifiSignal", true);
            }
        }
        return intent;
    }

    /**
     * Fills the header from the wrapper and options: default image by device type, name, TF usage,
     * battery and signal, ID, firmware, model and status. It then posts the header and seeds the
     * rename field and the copy text. It is called once from handleRemoteInfo, and reuses the
     * header object if one already exists.
     */
    public void initHeader() {
        if (null == mHeaderInfo) {
            mHeaderInfo = new X35DevSettingHeaderInfo();
        }
        mHeaderInfo.setCanEdit(!mDeviceWrapper.isFromShare());
        mHeaderInfo.setShowCheckBox(false);
        int imgId = R.mipmap.setting_4gstation_img_default;
        if (mDeviceWrapper.isTouchNVR()) {
            imgId = R.mipmap.setting_monstation_img_default;
        } else if (mDeviceWrapper.isNVR()) {
            imgId = R.mipmap.setting_nvr_img_default;
        }

        Drawable sd = ResourcesCompat.getDrawable(getApplication().getResources(), imgId, null);
        mHeaderInfo.setPlaceDrawable(sd);
        mHeaderInfo.setErrorDrawable(sd);
        mHeaderInfo.setDeviceName(mDeviceWrapper.getNickname());
        String TFUsageSpace;
        String totalSpace;
        String capacity;
        // TF status "ok" shows used space, "no_format" shows the exception text, and any other
        // status, including null, shows "--".
        if ("ok".equals(mDeviceOption.getTFCardStatus())) {
            //  存储容量
            TFUsageSpace = getString(SrcStringManager.SRC_adddevice_used) + getAvailableSpacePercentageStr(mDeviceOption.getTFCardTotalSpace(), mDeviceOption.getTFCardLeaveSpace());
        } else if ("no_format".equals(mDeviceOption.getTFCardStatus())) {
            totalSpace = getString(SrcStringManager.SRC_tfCard_exception);
            TFUsageSpace = totalSpace;
        } else {
            capacity = "--";
            TFUsageSpace = capacity;
        }
        capacity = getString(SrcStringManager.SRC_deviceSetting_capacity) + "%1$s";
        // BLE-config devices keep capacity in its own field, because refreshDevicePowerAndSignal
        // writes battery into the base-info text. Other devices show capacity there and never get
        // a battery line.
        if (isSupportBLEConfig()) {
            mHeaderInfo.setDeviceBaseCapacityText(String.format(capacity, TFUsageSpace));
        } else {
            mHeaderInfo.setDeviceBaseInfoText(String.format(capacity, TFUsageSpace));
        }
        refreshDevicePowerAndSignal();

        String firmwareVersion = mDeviceOption.getChannelFWVersion(-1);
        if (firmwareVersion == null) {
            firmwareVersion = "";
        }
        mHeaderInfo.setDeviceIDText(getString(SrcStringManager.SRC_text_ID_1) + mDeviceWrapper.getUID());
        String version = getString(SrcStringManager.SRC_deviceSetting_firmware) + firmwareVersion;
        mHeaderInfo.setDeviceVersionText(version);
        mHeaderInfo.setHasNewVersion(false);
        mHeaderInfo.setShowStatus(true);
        mHeaderInfo.setShowDevModel(true);
        String model = mDeviceOption.getChannelModel(-1) != null ? mDeviceOption.getChannelModel(-1) : "";
        mHeaderInfo.setDevModelText(getString(SrcStringManager.SRC_devicesetting_Model) + model);
        mHeaderInfo.setDeviceStatusTitle(getString(SrcStringManager.SRC_cloud_feedback_status));
        Boolean wirelessEnable = mDeviceOption.getWirelessEnable();
        String state = getString(SrcStringManager.SRC_myDevice_online);
        // For gateways with a known wireless enable state, "connected" changes the online text to
        // WiFi online.
        if (wirelessEnable != null && mDeviceWrapper.isGateway()) {
            boolean isOnline = "connected".equals(mDeviceOption.getWirelessState());
            if (isOnline) {
                state = getString(SrcStringManager.SRC_deviceSetting_WiFi_online);
            }
        }

        // For BLE-config devices the offline state overrides both online texts and turns on the
        // offline background.
        if (isSupportBLEConfig()) {
            boolean show = !mDevice.isConnected(mCurrentChannel);
            mHeaderInfo.setShowOfflineBg(show);
            if (show) {
                state = getString(SrcStringManager.SRC_myDevice_offline);
            }
        }
        mHeaderInfo.setDeviceStatusText(state);

        mHeadInfo.postValue(mHeaderInfo);
        // Seeds the rename field with the current name, which cancelRename restores later.
        mEditDeviceName.set(mHeaderInfo.getDeviceName());

        needCopyString = getString(SrcStringManager.SRC_device_id) + "：" + mDeviceWrapper.getUID() + "\n" +
                getString(SrcStringManager.SRC_devSetting_firmware_version) + "：" + firmwareVersion;
    }


    /**
     * Posts the no-flow tip only for BLE-config devices with LTE whose speed is pre-limited, and
     * whose plan is neither unlimited nor lifetime nor in a flow-package exception.
     */
    private void checkNeedShowNoFlowTips() {
        if (null != mDeviceWrapper
                && null != mDeviceWrapper.getLTE()
                && isSupportBLEConfig()
                && mDeviceWrapper.getLTE().isPreSpeedLimited()
                && !mDeviceWrapper.getLTE().isUnlimited()
                && !mDeviceWrapper.getLTE().lifeTimePackage()
                && !mDeviceWrapper.getLTE().isFlowPackageException()) {
            noFlowTips.postValue(mDeviceWrapper);
        }

    }

    /**
     * Entry point for battery and signal data. Calls with a null value are ignored. Data from
     * "ali_log" counts as failed for any field that is 0 or less, while any other source clears
     * both failures. The values are stored in the pool under their source, and the header is
     * refreshed.
     */
    public void setBatterySignalData(Integer powerPercent, Integer signalDB, String dataFrom) {
        if (powerPercent == null || signalDB == null) {
            return;
        }
        JALog.d("DEVICE_SETTING", () -> "setBatterySignalData，power = " + powerPercent + " , signal = " + signalDB + " , dataFrom = " + dataFrom);
        isLoadingBatteryAndSignal = false;
        if ("ali_log".equals(dataFrom)) {
            if (powerPercent.intValue() <= 0) {
                isLoadBatteryFromAliFail = true;
            }
            if (signalDB.intValue() <= 0) {
                isLoadSignalFromAliFail = true;
            }
        } else {
            isLoadBatteryFromAliFail = false;
            isLoadSignalFromAliFail = false;
        }
        DevPowerSignalInfoPool.updateDevicePowerInfo(mDeviceWrapper.getUID(), powerPercent.intValue(), dataFrom);
        DevPowerSignalInfoPool.updateDeviceSignalInfo(mDeviceWrapper.getUID(), signalDB, dataFrom);
        refreshDevicePowerAndSignal();
    }

    /**
     * Queries battery and signal with duration 4. Success converts the battery fraction to a
     * percentage, for example 0.5 gives 50, and passes it on with the "ali_log" source. Failure
     * marks both fields failed, so the next refresh shows "--".
     */
    private void loadBatterySignalFromAliLog() {
        int duration = 4;
        DevPowerSignalLoggerHelper.queryBatteryIPCInfo(getApplication(), mDeviceWrapper.getUID(), new DevPowerSignalLoggerHelper.QueryResultListener() {
            @Override
            public void querySuccess(float batteryPercent, int signal, String recordTime) {
                int batteryInt = (int) (batteryPercent * 100);
                setBatterySignalData(batteryInt, signal, "ali_log");
            }

            @Override
            public void queryFailure(int code, String msg) {
                JALog.d("DEVICE_SETTING", () -> "query battery signal from ali logger failed，code = " + code + " , msg = " + msg);
                isLoadingBatteryAndSignal = false;
                isLoadBatteryFromAliFail = true;
                isLoadSignalFromAliFail = true;
                refreshDevicePowerAndSignal();
            }
        }, duration);
    }

    /**
     * The accessors below expose the final LiveData and observable fields declared at the end of
     * the class, so the view can observe them.
     */
    public MutableLiveData<Integer> getAlarmVolume() {
        return mAlarmVolume;
    }

    public MutableLiveData<Integer> getBattery() {
        return battery;
    }

    public MutableLiveData<X35DevSettingHeaderInfo> getBatterySignalLoading() {
        return batterySignalLoading;
    }

    public MutableLiveData<DeviceWrapper> getCardStateException() {
        return cardStateException;
    }

    public MutableLiveData<Intent> getChannelItem() {
        return mChannelItem;
    }

    public ObservableField<String> getEditDeviceName() {
        return mEditDeviceName;
    }

    public MutableLiveData<X35DevSettingHeaderInfo> getHeadInfo() {
        return mHeadInfo;
    }

    public String getNeedCopyString() {
        return needCopyString;
    }

    public MutableLiveData<DeviceWrapper> getNoFlowTips() {
        return noFlowTips;
    }

    public MutableLiveData<Bundle> getPwdSetting() {
        return mPwdSetting;
    }

    public MutableLiveData<Boolean> getRebootCamera() {
        return rebootCamera;
    }

    public MutableLiveData<Boolean> getRebootDev() {
        return mRebootDev;
    }

    public MutableLiveData<Boolean> getResetCamera() {
        return resetCamera;
    }

    public MutableLiveData<ScanResult> getScanResult() {
        return scanResult;
    }

    public MutableLiveData<Event<Boolean>> getShowSkeleton() {
        return showSkeleton;
    }

    public MutableLiveData<Integer> getSignal() {
        return signal;
    }

    public MutableLiveData<Integer> getSignalChannel() {
        return mSignalChannel;
    }

    public boolean isShowBleOperate() {
        return mShowBleOperate;
    }

    /**
     * Volatile because handleRemoteInfo can be reached from session callbacks as well as from
     * initData. It stays false until the first full build of the header and list.
     */
    private volatile boolean mHasHandleRemoteInfo = false;

    /**
     * Posted from callbacks and click handlers with postValue, and observed by the view through
     * the getters above.
     */
    private final MutableLiveData<Boolean> mRebootDev = new MutableLiveData<>();
    private final MutableLiveData<Bundle> mPwdSetting = new MutableLiveData<>();
    private final MutableLiveData<Intent> mChannelItem = new MutableLiveData<>();
    private final MutableLiveData<X35DevSettingHeaderInfo> mHeadInfo = new MutableLiveData<>();
    private final MutableLiveData<Integer> mSignalChannel = new MutableLiveData<>();
    private final ObservableField<String> mEditDeviceName = new ObservableField<>();
    private final MutableLiveData<Integer> mAlarmVolume = new MutableLiveData<>();
    /**
     * Each skeleton toggle is wrapped in an Event before it is posted.
     */
    private final MutableLiveData<Event<Boolean>> showSkeleton = new MutableLiveData<>();
    private final MutableLiveData<DeviceWrapper> noFlowTips = new MutableLiveData<>();
    private final MutableLiveData<Integer> signal = new MutableLiveData<>();
    private final MutableLiveData<Integer> battery = new MutableLiveData<>();
    private final MutableLiveData<Boolean> rebootCamera = new MutableLiveData<>();
    private final MutableLiveData<Boolean> resetCamera = new MutableLiveData<>();
    private final MutableLiveData<DeviceWrapper> cardStateException = new MutableLiveData<>();
    private final MutableLiveData<X35DevSettingHeaderInfo> batterySignalLoading = new MutableLiveData<>();
    private final MutableLiveData<ScanResult> scanResult = new MutableLiveData<>();

    /**
     * Created in initData only on a first non-BLE load. It is released and nulled once every
     * session succeeds, or in onCleared.
     */
    private DataTrafficLogger mDataTrafficLogger;

    /**
     * Action codes for ViewAction. ACTION_MESSAGE_SHOW carries the message string to display, and
     * ACTION_DISMISS_RENAME_DIALOG is posted through postAction when a rename finishes or is a
     * no-op.
     */
    public static final int ACTION_DISMISS_RENAME_DIALOG = 81;
    public static final int ACTION_MESSAGE_SHOW = 82;

}
