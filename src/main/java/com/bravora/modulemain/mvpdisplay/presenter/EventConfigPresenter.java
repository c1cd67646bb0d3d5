/*
 * Backs the playback event panel, connecting its view to the selected device or group channel.
 * setArguments resolves the wrapper and device from the bundle, and selectChannel stores the
 * channel and rebinds the channel, panorama, cloud-service and play-mode controls. Most later
 * queries go through getRealWrapper, which maps a group position back to the member device that
 * owns that camera, so a channel should be selected before group-dependent calls. The cloud store
 * and cloud migrate paths check buy eligibility on the server, make sure the device is connected,
 * and then route to the target page. The rest answers view questions such as whether to show
 * TF-card store, guide or call entrances, and several answers are fixed.
 */
package com.bravora.modulemain.mvpdisplay.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.nordatra.base.utils.util.JsonUtils;
import com.dalvafen.bussiness.device.base.MonitorCamera;
import com.dalvafen.bussiness.device.base.MonitorDevice;
import com.dalvafen.bussiness.device.dispatcher.DeviceEventCallback;
import com.dalvafen.bussiness.device.option.Options;
import com.dalvafen.bussiness.device.option.base.CommonOption;
import com.dalvafen.bussiness.helper.DevSettingOptionsHelper;
import com.dalvafen.device.pojo.DeviceDetailInfo;
import com.dalvafen.http.http.response.JAResultListener;
import com.dalvafen.http.pojo.cloud.LocalCloudServiceInfo;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.manager.GroupListManager;
import com.dalvafen.modulelist.pojo.list.ADInfo;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.dalvafen.modulelist.util.HelpCenterUtils;
import com.bravora.commonutils.cache.HabitCache;
import com.bravora.commonutils.helper.SettingSharePreferencesManager;
import com.bravora.commonutils.mvpbase.BasePresenter;
import com.bravora.commonutils.odm.JAODMManager;
import com.bravora.commonutils.odm.ListConstants;
import com.bravora.commonutils.odm.ReferConstant;
import com.bravora.commonutils.router.RouterUtil;
import com.bravora.commonutils.utils.ServerErrorCodeToString;
import com.bravora.modulemain.mvpdisplay.contact.EventConfigContact;
import com.bravora.modulemain.utils.CloudSupportManager;
import com.bravora.modulemain.utils.DisplayODMUtil;
import com.bravora.modulesrc.SrcStringManager;

import java.io.IOException;

import org.json.JSONObject;

/**
 * <p> 类描述：面板上层与设备对接的相关控制 </p>
 */
public class EventConfigPresenter extends BasePresenter<EventConfigContact.IView> implements EventConfigContact.Presenter {

    /**
     * Either a single device or a group, looked up by uid in setArguments; it stays null when
     * neither list knows the uid.
     */
    protected DeviceWrapper mWrapper;
    /**
     * Position within mWrapper's cameras; -1 until selectChannel runs. For a group this is the
     * group position, not the member device's own channel index.
     */
    protected int mChannel = -1;

    /**
     * Device behind mWrapper. For a group, getCamera on it returns member cameras whose parent
     * device leads to the real wrapper.
     */
    private MonitorDevice mDevice;
    /**
     * One-shot play type from the "event_type" argument (default 0). configPlayType uses it once
     * in place of the computed value and then resets it to 0.
     */
    private int mPlayMode;
    /**
     * Entry source from the "from" argument. configPlayType and showGuideTip branch on its values
     * 4, 5, 7 and 21.
     */
    private int mFromType;

    /**
     * Created lazily by checkSettingManager, so any method that reads or writes it must call that
     * first.
     */
    private SettingSharePreferencesManager mSettingManager;

    @Override
    protected void init() {

    }

    /**
     * The device list is searched before the group list, so a uid found in both resolves to the
     * device. If neither has it, mWrapper and mDevice stay null, and only the null-guarded getters
     * such as getDeviceEseeId, getDeviceName, isNoTFCardDev and showTFCardStoreEntrance stay
     * usable.
     */
    @Override
    public void setArguments(Bundle arguments) {
        String uid = arguments.getString("uid_key");
        mFromType = arguments.getInt("from");
        mPlayMode = arguments.getInt("event_type", 0);
        mWrapper = DeviceListManager.getDefault().findDevice(uid);
        if (mWrapper == null) {
            mWrapper = GroupListManager.getDefault().findGroup(uid);
        }
        if (mWrapper != null) {
            mDevice = mWrapper.getDevice();
        }
    }

    @Override
    public void selectChannel(int newChannel) {
        // Short form used outside the playback flow: not user-initiated and playback not yet
        // created, so the play mode is recomputed from scratch.
        selectChannel(newChannel, false, false);
    }

    @Override
    public void selectChannel(int newChannel, boolean isPlaybackCreated, boolean byUser) {
        // The channel is stored before the rebind because the helpers below read mChannel rather
        // than the parameter.
        mChannel = newChannel;
        configFunctionWhenChannelChanged(newChannel, isPlaybackCreated, byUser);
    }

    @Override
    public void configFunction(boolean isLand) {
        // Block kinds 1 and 2 take their colours from the display utility; isLand plays no part
        // here.
        getView().setEventBlockColor(1, DisplayODMUtil.getTimingRecordColor());
        getView().setEventBlockColor(2, DisplayODMUtil.getMotionRecordColor());

        // Only aspect mode 1 forces a square ratio; any other cached mode leaves the current
        // aspect alone.
        if (mWrapper.getDisplay().getCache().getAspectMode() == 1) {
            getView().updateAspect(1.0f);
        }
    }

    @Override
    public void configDownloadFunction(boolean isShow) {
        // Only Lv devices get the download binding toggled; for other devices the view is left as
        // it is.
        if (mWrapper.isLvDevice()) {
            if (isShow) {
                getView().bindDownloadVideoFunction();
            } else {
                getView().unbindDownloadVideoFunction();
            }

        }
    }

    @Override
    public void gotoCloudStoreIfCan(final String... referTag) {
        DeviceWrapper wrapper = getRealWrapper(mChannel);
        // A group entry whose member device counts as offline stops here with a toast and makes no
        // server request.
        if (mWrapper.isGroup() && wrapper.isLookAsOffline()) { // 离线设备云录像购买转移错误提示
            getView().showToast(SrcStringManager.SRC_cloud_offline_device_not_buy);
        } else {
            // Only the first vararg is used as the refer tag; a null or empty array gives null,
            // and gotoCloudStore then uses the default playback tag.
            final String goStoreReferTag = referTag != null && referTag.length >= 1 ? referTag[0] : null;
            getView().showLoadingDialog();
            wrapper.getCloud().checkWhetherCanBuyOrNot(new JAResultListener<Integer, Object>() {
                @Override
                public void onResultBack(Integer code, Object target, IOException exception) {
                    // The response may arrive after the view has been detached, so nothing is
                    // touched in that case.
                    if (getView() == null || getContext() == null) {
                        return;
                    }

                    getView().hideLoadingDialog();
                    // Code 1 carries a Boolean in target (whether this account may buy) and code
                    // -2 carries an Integer server error code that is mapped to text. Any other
                    // code is shown as a network anomaly.
                    if (code == 1) {
                        if ((boolean) target) {
                            // Eligible: checkConnect makes sure the device is online before
                            // opening the store page.
                            checkConnect(true, goStoreReferTag);
                        } else {
                            getView().showToast(SrcStringManager.SRC_devicelist_cloud_other_bound);
                        }
                    } else if (code == -2) {
                        getView().showToast(ServerErrorCodeToString.getBackString(getContext(), (int) target));
                    } else {
                        getView().showToast(SrcStringManager.SRC_cloud_network_anomalies);
                    }
                }
            });
        }

    }

    @Override
    public void gotoCloudMigrateIfCan() {
        // Same eligibility check as the store path, but without the group offline pre-check and
        // with no refer tag.
        getView().showLoadingDialog();
        DeviceWrapper wrapper = getRealWrapper(mChannel);
        wrapper.getCloud().checkWhetherCanBuyOrNot(new JAResultListener<Integer, Object>() {
            @Override
            public void onResultBack(Integer code, Object target, IOException exception) {
                if (getView() == null || getContext() == null) {
                    return;
                }

                getView().hideLoadingDialog();
                if (code == 1) {
                    if ((boolean) target) {
                        // false selects the migrate page once the device is connected.
                        checkConnect(false, null);
                    } else {
                        getView().showToast(SrcStringManager.SRC_devicelist_cloud_other_bound);
                    }
                } else if (code == -2) {
                    getView().showToast(ServerErrorCodeToString.getBackString(getContext(), (int) target));
                } else {
                    getView().showToast(SrcStringManager.SRC_cloud_network_anomalies);
                }
            }
        });
    }

    /**
     * Opens the cloud store page for the real device. The bundle carries the member device's own
     * channel index, not the group position, plus from value 10 and a refer tag.
     */
    private void gotoCloudStore(String referTag) {
        DeviceWrapper wrapper = getRealWrapper(mChannel);
        // The camera is taken from mDevice by group position and then looked up in the real
        // device; for example, group position 3 may be channel 0 of its parent device.
        MonitorCamera camera = mDevice.getCamera(mChannel);
        int channel = wrapper.getDevice().indexOf(camera);
        Bundle bundle = new Bundle();
        bundle.putString("uid_key", wrapper.getUID());
        bundle.putInt("channel", channel);
        bundle.putInt("from", 10);
        if (TextUtils.isEmpty(referTag)) {
            bundle.putString(ReferConstant.REFER_FROM, ReferConstant.CloudStoreV03.REFER_COULD_PLAYBACK.referTag);
        } else {
            bundle.putString(ReferConstant.REFER_FROM, referTag);
        }
        RouterUtil.build("/ModuleDevice/CloudStoreActivity03").with(bundle).navigation(getContext());
    }

    /**
     * Opens the cloud rebind page for the real device's uid with a fixed refer label.
     */
    private void gotoCloudMigrate() {
        DeviceWrapper wrapper = getRealWrapper(mChannel);
        RouterUtil.build("/ModulePerson/CloudRebindActivityV2")
                .withString("uid_key", wrapper.getUID())
                .withString(ReferConstant.REFER_FROM, "设备回放页")
                .navigation(getContext());
    }

    /**
     * Moves on to the store or migrate page only once the real device's channel is connected.
     * Otherwise it starts a connection and waits for connection events.
     */
    private void checkConnect(final boolean goStore, String goStoreReferTag) {
        final DeviceWrapper wrapper = getRealWrapper(mChannel);
        MonitorCamera camera = mDevice.getCamera(mChannel);
        final MonitorDevice device = wrapper.getDevice();
        int channel = device.indexOf(camera);

        // Already connected: navigate at once with no callback registered.
        if (device.isConnected(channel)) {
            if (goStore) {
                gotoCloudStore(goStoreReferTag);
            } else {
                gotoCloudMigrate();
            }
        } else {
            getView().showLoadingDialog();
            // The callback is registered before connect is called so that no state change in
            // between is missed. It unregisters itself on the states handled below.
            device.registerEventCallback(new DeviceEventCallback() {
                @Override
                public int onRegisterParamGet() {
                    // Subscribes only to connection events.
                    return DeviceEventCallback.EVENT_CONNECTION;
                }

                @Override
                public void onConnectChanged(MonitorDevice changedDevice, int state, int channel) {
                    super.onConnectChanged(changedDevice, state, channel);
                    // If the view is gone, the callback just unregisters so it stops reacting.
                    if (getView() == null) {
                        device.unregisterEventCallback(this);
                        return;
                    }
                    switch (state) {
                        case 2:
                        case 3:
                        case 9:
                        case 11:
                        case 12:
                            // 设备离线
                            getView().hideLoadingDialog();
                            if (goStore) {
                                getView().showToast(SrcStringManager.SRC_cloud_offline_device_not_buy);
                            } else {
                                getView().showToast(SrcStringManager.SRC_Playback_migrate_device_offline);
                            }
                            device.unregisterEventCallback(this);
                            break;
                        case 10:
                            getView().hideLoadingDialog();
                            getView().showToast(SrcStringManager.SRC_password_errorAndRetry_again);
                            device.unregisterEventCallback(this);
                            break;
                        // State 6 is the only one that continues to navigation; the callback is
                        // removed first so later events cannot navigate twice.
                        case 6:
                            getView().hideLoadingDialog();
                            device.unregisterEventCallback(this);
                            if (goStore) {
                                gotoCloudStore(goStoreReferTag);
                            } else {
                                gotoCloudMigrate();
                            }
                            break;
                        // Any other state leaves the callback registered and the dialog showing
                        // while further events arrive.
                        default:
                    }
                }
            });
            // Avoids starting a second connection when one is already in progress; the registered
            // callback still receives its result.
            if (!device.isConnecting(channel)) {
                device.connect(channel);
            }
        }
    }

    @Override
    public Bundle configDownloadPage(boolean isCloud, long taskStartTime) {
        DeviceWrapper wrapper = getRealWrapper(mChannel);

        // Local (card) downloads are refused for Lv devices with a toast and a null bundle, so
        // callers must handle null.
        if (!isCloud && wrapper.isLvDevice()) {
            if (getView() != null) {
                getView().showToast(SrcStringManager.SRC_Devicesetting_feature_not_currently_supported);
            }
            return null;
        }

        MonitorCamera camera = mDevice.getCamera(mChannel);
        int channel = wrapper.getDevice().indexOf(camera);
        Bundle bundle = new Bundle();
        // The download type is 1 for local and 0 for cloud; the channel is the real device's own
        // index.
        bundle.putInt("key_download_type", !isCloud ? 1 : 0);
        bundle.putString("uid_key", wrapper.getUID());
        bundle.putInt("channel", channel);
        bundle.putLong("key_select_info_time", taskStartTime);
        return bundle;
    }

    @Override
    public Bundle getCloudServiceBundle() {
        // Minimal bundle for cloud service pages: the real device uid and the real device's
        // channel index.
        DeviceWrapper wrapper = getRealWrapper(mChannel);
        MonitorCamera camera = mDevice.getCamera(mChannel);
        int channel = wrapper.getDevice().indexOf(camera);
        Bundle bundle = new Bundle();
        bundle.putString("uid_key", wrapper.getUID());
        bundle.putInt("channel", channel);
        return bundle;
    }

    @Override
    public String getDeviceEseeId() {
        // Returns "" when no wrapper was resolved. Otherwise it reads from the real device, so for
        // a group it reflects the selected member device.
        if (mWrapper == null) return "";
        return getRealWrapper(mChannel).getInfo().getEseeid();
    }

    @Override
    public String getDeviceName() {
        if (mWrapper == null) return "";
        return getRealWrapper(mChannel).getInfo().getNickname();
    }

    @Override
    public boolean isLTEDevDisableOtherCard() {
        // Taken from the real device's LTE state for the selected channel.
        return getRealWrapper(mChannel).getLTE().isLimitByUsingOtherCard();
    }

    @Override
    public boolean isAlertNvrTimeSync() {
        // The NVR time-sync prompt flag is stored per real device uid, so group members share it
        // with their standalone entries.
        checkSettingManager();
        DeviceWrapper wrapper = getRealWrapper(mChannel);
        return mSettingManager.isAlertNvrTimeSync(wrapper.getUID());
    }

    @Override
    public void setAlertNvrTimeSync(boolean yes) {
        checkSettingManager();
        DeviceWrapper wrapper = getRealWrapper(mChannel);
        mSettingManager.setAlertNvrTimeSync(wrapper.getUID(), yes);
    }

    @Override
    public boolean isAlertCloudClose() {
        checkSettingManager();
        DeviceWrapper wrapper = getRealWrapper(mChannel);
        MonitorCamera camera = mDevice.getCamera(mChannel);
        int channel = wrapper.getDevice().indexOf(camera);
        // The cloud-close tip flag is stored per device channel under the key "uid#channel", for
        // example "uid#2" for channel 2 of that device.
        return mSettingManager.isTipCloudClose(wrapper.getUID() + "#" + channel);
    }

    @Override
    public void setAlertCloudClose(boolean yes) {
        checkSettingManager();
        DeviceWrapper wrapper = getRealWrapper(mChannel);
        MonitorCamera camera = mDevice.getCamera(mChannel);
        int channel = wrapper.getDevice().indexOf(camera);
        // Uses the same "uid#channel" key as isAlertCloudClose so the two stay paired.
        mSettingManager.setTipCloudClose(wrapper.getUID() + "#" + channel, yes);
    }

    @Override
    public boolean isShareDevice() {
        return getRealWrapper(mChannel).isFromShare();
    }

    @Override
    public boolean isSupportAndWithoutCloud() {
        DeviceWrapper wrapper = getRealWrapper(mChannel);
        // True when cloud is supported but no channel has been bought; findFirstBoughtChannel
        // returns a negative value when none is bought, matching isCloudBought.
        return wrapper.getCloud().isSupport() && wrapper.getCloud().findFirstBoughtChannel() < 0;
    }

    @Override
    public boolean isMonopolyDevice() {
        return getRealWrapper(mChannel).isMonopolyDevice();
    }

    @Override
    public boolean isBatteryDevice() {
        // Checks mWrapper directly, so a group is reported as not battery powered whatever its
        // members are.
        return !mWrapper.isGroup() && mWrapper.isBatteryDev();
    }

    /**
     * Builds the preferences manager on the application context with the "setting" store; every
     * caller of mSettingManager runs this first.
     */
    private void checkSettingManager() {
        if (mSettingManager == null) {
            mSettingManager = new SettingSharePreferencesManager(getContext().getApplicationContext(), "setting");
        }
    }

    /**
     * Called with channel equal to mChannel, so getRealWrapper(channel) and getCamera(mChannel)
     * refer to the same position.
     */
    private void configFunctionWhenChannelChanged(int channel, boolean isPlaybackCreated, boolean byUser) {
        // The channel switch is bound only for groups or multi-channel devices; it is not unbound
        // here otherwise.
        if (mWrapper.isGroup() || mWrapper.getChannelCount() > 1) {
            getView().bindChangeChannelFunction();
        }

        configPanoramaFunction();

        DeviceWrapper wrapper = getRealWrapper(channel);
        MonitorCamera camera = mDevice.getCamera(mChannel);

        // 云录像外部配置
        if (wrapper.getCloud().isSupport()) {
            // A shared device that may not buy cloud service never shows the cloud service entry.
            if (wrapper.isFromShare() && !wrapper.shareDeviceSupportBuyCloudService()) {
                getView().unbindCloudServiceFunction();
            } else {
                int realChannel = wrapper.getDevice().indexOf(camera);
                // Inside a group, the entry shows only if that member channel has already bought
                // cloud; standalone devices show it whenever cloud is supported.
                if (mWrapper.isGroup() && !wrapper.getCloud().hasBought(realChannel)) {
                    getView().unbindCloudServiceFunction();
                } else {
                    getView().bindCloudServiceFunction();
                }
            }
        } else {
            getView().unbindCloudServiceFunction();
        }

        // A user-driven change always recomputes the play mode from the cache. An automatic change
        // recomputes only before playback exists, so a running playback is not switched.
        if (byUser) {
            configPlayMode(true);
        } else {
            if (!isPlaybackCreated) {
                configPlayMode(false);
            }
        }
    }

    /**
     * Works out the storage label, whether the cloud/local switch is shown, and the initial play
     * type, then pushes all three to the view.
     */
    private void configPlayMode(boolean byUser) {
        DeviceWrapper wrapper = getRealWrapper(mChannel);

        // The card storage label is the default; the compact wording is used when X35 style is on.
        String storageText = getContext().getResources()
                .getString(ListConstants.X35_STYLE_ENABLED ?
                        SrcStringManager.SRC_playback_Card_storage_simplify : SrcStringManager.SRC_playback_tf_card_record);
        // Non-demo single entries that are NVRs, or multi-channel devices that are neither gateway
        // nor touch NVR, use the device storage label instead.
        if (!wrapper.isDemo() && !wrapper.isGroup() && (wrapper.isNVR() || (wrapper.getChannelCount() > 1
                && !wrapper.isGateway() && !wrapper.isTouchNVR()))) {
            storageText = getContext().getResources().getString(SrcStringManager.SRC_playback_Device_storage_simplify);
        }

        // Same condition as showSwitch(): cloud supported and purchasedCloud4GDev reporting 0.
        boolean showSwitch = wrapper.getCloud().isSupport() && CloudSupportManager.purchasedCloud4GDev(getRealWrapper(mChannel)) == 0;

        getView().updatePlayModeSwitch(showSwitch, configPlayType(wrapper, showSwitch, byUser), mChannel, storageText);
    }

    @Override
    public void setPlayMode(int playMode) {
        // no-op
    }

    @Override
    public boolean isBinocularDevice() {
        return false;
    }

    /**
     * Picks the initial play type. A user-driven change reuses the cached type, and several device
     * and entry cases return fixed values. Only entries 4 and 5 weigh TF status, cloud purchase,
     * online state and the cached type, and any other entry source gives 0.
     */
    private int configPlayType(DeviceWrapper wrapper, boolean showSwitch, boolean byUser) {
        int result;
        if (byUser) {
            // The cached value is used as is, and mPlayMode is not consumed on this path.
            result = wrapper.getDisplay().getCache().getPlayType();
        } else if (mWrapper.isNoTFCardDev()) {
            // 无TF卡设备
            return 1;
        } else if (mWrapper.isFromShare() && !mWrapper.shareDeviceSupportCloudPlayback()) {
            // 分享的设备不支持云录像回放
            return 2;
        } else {
            switch (mFromType) {
                case 7:
                    return 2;
                case 21:
                    return 1;
                case 5:
                case 4:
                    // When forced to local playback, entries 4 and 5 return 2 before the one-shot
                    // mPlayMode is consumed.
                    if (JAODMManager.mJAODMManager.getJaPreviewPlayback().isForcePlayLocal()) {
                        return 2;
                    }

                    // The TF card counts as valid only when its status is exactly "ok"; null or
                    // any other value gives false.
                    boolean validShowing = "ok".equals(mDevice.getOptions().getTFCardStatus());
                    int cacheType = wrapper.getDisplay().getCache().getPlayType();

                    boolean cloudBought = isCloudBought(wrapper);
                    boolean onLine = wrapper.getConnectDescription() == SrcStringManager.SRC_myDevice_online;
                    // Starts at 1 when the switch is shown and 2 when it is not, then may be
                    // overridden below.
                    int playType = showSwitch ? 1 : 2;

                    // A cached type of 0 means no play type has been cached yet.
                    boolean newTag = cacheType == 0;
                    if (showSwitch) {
                        if (cloudBought) {
                            // With cloud bought, the cached choice is kept only if it exists and
                            // the device is online with a valid card. For example, cache 2 +
                            // online + "ok" gives 2, while going offline falls back to 1.
                            if (!newTag && onLine && validShowing) {
                                playType = cacheType;
                            }
                        } else {
                            // 多通道设备默认进入回放切入云录像, 通过开关是否开启而定
                            if (validShowing) {
                                // No cloud, valid card, nothing cached and online gives 2. For
                                // example, a first visit to an online device with an "ok" card
                                // gives 2 even though the switch is shown.
                                if ((newTag && onLine)) {
                                    playType = 2;
                                } else if (wrapper.getChannelCount() > 1) {
                                    // For multi-channel devices with a cached type, that type is
                                    // restored only when the custom switch is open and the device
                                    // is online; note it can be 0 only if newTag was true, which
                                    // the branch above has already handled when online.
                                    if (wrapper.getCustomConfig().isMultyChnDevEnterPlaybackSwitchOpen()) {
                                        if (onLine) {
                                            playType = cacheType;
                                        }
                                    }
                                }
                            }
                        }
                    }

                    if (mPlayMode == 0) {
                        result = playType;
                    } else {
                        // 设置跳转的模式
                        result = mPlayMode;
                        // Reset so the jump-supplied mode applies only to the first computation
                        // after setArguments.
                        mPlayMode = 0;
                    }

                    break;
                default:
                    result = 0;
                    break;
            }
        }

        return result;
    }

    @Override
    public Bundle handleIOTRecharge() {
        return null;
    }

    @Override
    public boolean isIOTOnTrialPackage(boolean includeDay) {
        return false;
    }

    @Override
    public int getIOTOnTrialCanUseTime() {
        return 0;
    }

    /**
     * The guide tip appears only on entries 4 and 5, for cloud-capable devices with a TF card,
     * when sharing rules allow buying and it has been shown fewer than 4 times.
     */
    @Override
    public boolean showGuideTip() {
        DeviceWrapper wrapper = getRealWrapper(mChannel);
        if (wrapper.isNoTFCardDev()) {
            // 无TF卡设备不再智能提醒
            return false;
        } else if (mWrapper.isFromShare() && !mWrapper.shareDeviceSupportBuyCloudService()) {
            return false;
        } else if (mFromType != 5 &&
                mFromType != 4) {
            return false;
        } else if (!wrapper.getCloud().isSupport()) {
            return false;
        } else if (HabitCache.getEventGuideTipTimes() >= 4) {
            return false;
        }
        boolean showSwitch;
        boolean onLine = wrapper.getConnectDescription() == SrcStringManager.SRC_myDevice_online;
        boolean validShowing = "ok".equals(mDevice.getOptions().getTFCardStatus());
        boolean cloudBought = isCloudBought(wrapper);
        // Shown only when no cloud has been bought, the TF status is "ok" and the device reports
        // online.
        showSwitch = !cloudBought && validShowing && onLine;
        return showSwitch;
    }

    @Override
    public boolean showSwitch() {
        return getRealWrapper(mChannel).getCloud().isSupport() && CloudSupportManager.purchasedCloud4GDev(getRealWrapper(mChannel)) == 0;
    }

    @Override
    public boolean checkTodayShouldShowBuyCloudTips() {
        return false;
    }

    @Override
    public boolean canBuyExperienceCloud() {
        return false;
    }

    @Override
    public Integer supportCloudEntry() {
        return 0;
    }

    @Override
    public boolean showTFCardStoreEntrance() {
        // Returns false early for many device kinds: detached view, no wrapper, no-TF-card, group,
        // demo, temporary, IP/DDNS, restricted share, not single-channel, gateway/NVR, no cloud
        // support, store disabled, or multi-net with an ICCID present.
        if (!isAttach()) {
            return false;
        } else if (mWrapper == null) {
            return false;
        } else if (mWrapper.isNoTFCardDev()) {
            return false;
        } else if (mWrapper.isGroup()) {
            return false;
        } else if (mWrapper.isDemo()) {
            // 体验设备
            return false;
        } else if (mWrapper.isTemporaryDev()) {
            // 临时设备
            return false;
        } else if (mWrapper.isIPDDNSDev()) {
            return false;
        } else if (mWrapper.isFromShare() && !mWrapper.shareDeviceSupportBuyCloudService()) {
            return false;
        } else if (mWrapper.getChannelCount() != 1) {
            // 只支持单通道
            return false;
        } else if (mWrapper.isGateway() || mWrapper.isNVR() || mWrapper.isTouchNVR()) {
            return false;
        } else if (!mWrapper.getCloud().isSupport()) {
            // 不支持云录像设备
            return false;
        } else if (!HabitCache.enableCloudStore()) {
            return false;
        } else if (mWrapper.getDevice().getOptions().supportMultiNet() != null && mWrapper.getDevice().getOptions().supportMultiNet()
                && !TextUtils.isEmpty(mWrapper.getLTE().getICCID())) {
            // 4G 且设备后台插有卡
            return false;
        }

        Options options = mWrapper.getDevice().getOptions();
        String tfCardStatus;
        // When the live options have not arrived yet, the TF status is read from cached options
        // instead.
        if (options.isGot()) {
            tfCardStatus = options.getTFCardStatus();
        } else {
            // 选项未获取时，临时换上缓存的选项来读取 TF 卡状态
            JSONObject gettingOptionObj = null;
            boolean swapped = false;
            // The live option object is swapped for the cached JSON and restored afterwards. The
            // lock covers only the swap, and the restore runs only if a swap happened, putting
            // back the original object even when that was null.
            synchronized (this) {
                JSONObject cache = DevSettingOptionsHelper.getInstance().getCache(mWrapper.getDevice().getConnectKey());
                if (cache != null) {
                    gettingOptionObj = ((CommonOption) options).getGettingOptionObj();
                    ((CommonOption) options).setGettingOptionObj(cache);
                    swapped = true;
                }
            }
            tfCardStatus = options.getTFCardStatus();
            if (swapped) {
                ((CommonOption) options).setGettingOptionObj(gettingOptionObj);
            }
        }

        // An empty status or "no_tfcard" hides the entrance, and LTE-capable devices are excluded
        // as well.
        if (TextUtils.isEmpty(tfCardStatus) || "no_tfcard".equals(tfCardStatus)) {
            // 无 TF 卡 或 TF 卡状态为空
            return false;
        } else if (mWrapper.getLTE().isSupport()) {
            // 4G 设备
            return false;
        } else {
            // 仍有剩余云服务时不显示
            LocalCloudServiceInfo localCloudServiceInfo = mWrapper.getCloud().getCloudInfo(mChannel);
            // Any cloud days left on this channel hide the entrance; the remote switch for this
            // uid and the habit cache must both allow it.
            if (localCloudServiceInfo != null && localCloudServiceInfo.getTotalLeftDay() > 0) {
                return false;
            }
            if (!HelpCenterUtils.getInstance().getTFCardStoreSwitchByEseeId(getContext(), mWrapper.getUID())) {
                return false;
            }

            return HabitCache.shouldShowTfStoreTip(mWrapper.getUID());
        }
    }

    @Override
    public boolean supportTFCard2CloudStrategy(int configType) {
        return false;
    }

    @Override
    public void checkIOTOnTrialInfo() {
        // no-op
    }

    @Override
    public boolean showWechatCallEntrance(boolean cloudState) {
        // The TF-card store entrance takes priority, so the call entrance is hidden whenever that
        // one shows.
        if (showTFCardStoreEntrance()) {
            return false;
        }

        boolean wechatCallState;
        if (mWrapper.isFromShare()) {
            wechatCallState = false;
        } else if (cloudState) {
            // The cloud and card variants differ only in which store-entrance flag is read. Both
            // also need call capability and no call service active on mChannel.
            wechatCallState = mWrapper.getWechatCall().getDevCloudPlaybackStoreEntrance(getContext(), mWrapper.getUID())
                    && mWrapper.isSupportWechatCallCapsDevice() && !mWrapper.getWechatCall().isWechatCallIsService(mChannel);
        } else {
            wechatCallState = mWrapper.getWechatCall().getDevCardPlaybackStoreEntrance(getContext(), mWrapper.getUID())
                    && mWrapper.isSupportWechatCallCapsDevice() && !mWrapper.getWechatCall().isWechatCallIsService(mChannel);
        }

        return wechatCallState;
    }

    @Override
    public boolean devHasAIProService() {
        return false;
    }

    /**
     * Null-tolerant: a null wrapper counts as not bought, and bought means some channel index is 0
     * or higher.
     */
    private boolean isCloudBought(DeviceWrapper wrapper) {
        boolean cloudBought = wrapper != null && wrapper.getCloud().findFirstBoughtChannel() >= 0;
        return cloudBought;
    }

    @Override
    public boolean shouldShowUseTraffic2MinToast() {
        return false;
    }

    /**
     * Binds panorama and cruise when the cached scene for mChannel is above 0. It unbinds install
     * mode for models containing "F5".
     */
    private void configPanoramaFunction() {
        int type = mWrapper.getDisplay().getCache().getScene(mChannel);

        // Multi-on-single devices read the per-channel model from options and unbind panorama when
        // the scene is 0 or less.
        if (mWrapper.isMultiOnSingle()) {
            if (type > 0) {
                getView().bindPanoramaFunction();
                getView().bindCruiseFunction();

                String camera5Model = mWrapper.getDevice().getOptions().getChannelModel(mChannel);
                if (!TextUtils.isEmpty(camera5Model) && camera5Model.contains("F5")) {
                    getView().unbindInstallModeFunction();
                }
            } else {
                getView().unbindPanoramaFunction();
            }

        } else if (!mWrapper.isGroup() && mWrapper.getChannelCount() == 1) {
            if (type > 0) {
                getView().bindPanoramaFunction();
                getView().bindCruiseFunction();

                String camera5Model = mWrapper.getModel();
                if (!TextUtils.isEmpty(camera5Model) && camera5Model.contains("F5")) {
                    getView().unbindInstallModeFunction();
                } else {
                    String detailInfo = mWrapper.getInfo().getDetail();
                    if (!TextUtils.isEmpty(detailInfo)) {
                        // The detail JSON may fail to parse, hence the null checks on the bean and
                        // its nested info.
                        DeviceDetailInfo detailInfoBean = JsonUtils.fromJson(detailInfo, DeviceDetailInfo.class);
                        if (detailInfoBean != null && detailInfoBean.getDeviceInfo() != null) {
                            if (detailInfoBean.getDeviceInfo().getMode() != null &&
                                    detailInfoBean.getDeviceInfo().getMode().contains("F5")) {
                                getView().unbindInstallModeFunction();
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * For a group, the camera at this position leads through its parent device's extra to the
     * member's wrapper; otherwise mWrapper itself is returned. The group branch needs mDevice set
     * and a valid position.
     */
    protected final DeviceWrapper getRealWrapper(int channel) {
        return mWrapper.isGroup()
                ? (DeviceWrapper) mDevice.getCamera(channel).getParentDevice().getExtra()
                : mWrapper;
    }

    @Override
    public boolean isTripleCameraDevice() {
        return false;
    }

    @Override
    public boolean isRealTripleCameraDevice() {
        return false;
    }

    @Override
    public void loadCloudBannerAd() {
        // no-op
    }

    @Override
    public void loadCloudBannerMiddleAd() {
        // no-op
    }

    @Override
    public boolean isGroup() {
        // Answers false regardless of mWrapper; callers that need the real group state read the
        // wrapper instead.
        return false;
    }

    @Override
    public boolean hasBought() {
        return false;
    }

    @Override
    public boolean isNoTFCardDev() {
        // Null-guarded so it can be called before a uid resolves.
        if (mWrapper == null) return false;
        return mWrapper.isNoTFCardDev();
    }

    @Override
    public Bundle handleSelfAd(ADInfo.DataBean adDataBean, int channel) {
        return null;
    }

    @Override
    public void loadTFBannerAd() {
        // no-op
    }

    @Override
    public void handleTFPlaybackStorageRemindClose() {
        // no-op
    }

    @Override
    public void handleTFPlaybackUsageRemindClose() {
        // no-op
    }

    @Override
    public boolean supportTFPlaybackUsageRemind() {
        // no-op
        return false;
    }

    @Override
    public int supportTFPlaybackCloudEmpty() {
        // no-op
        return -1;
    }

    @Override
    public void uploadCloudEventEmptyLog(int cloudType, String speed) {
        // no-op
    }

    @Override
    public boolean supportTFPlaybackStorageRemind() {
        // no-op
        return false;
    }

    @Override
    public float getTFStorageLeaveProportion() {
        // no-op
        return -1;
    }

    @Override
    public DeviceWrapper getDeviceWrapper() {
        return null;
    }

}
