/*
 * Represents one listed device by joining the server's DeviceInfo, a MonitorDevice connection and
 * feature helpers that are built on first use. The constructor registers a connect callback that
 * follows channel 0 only. It stores the status, turns the result into a display string id, and
 * notifies Observers when that id changes. Type checks come from the server devicetype, the
 * channel count and the device Options, and many return 0, null or false when mInfo is null.
 * updateInfo replaces the info, copies new credentials into a JADevProperty and then notifies
 * observers.
 */
package com.dalvafen.modulelist.pojo.wrapper;

import android.content.Context;
import android.text.TextUtils;

import com.app.jagles.realDevice.JADevProperty;
import com.bravora.modulesrc.SrcStringManager;
import com.dalvafen.bussiness.device.base.MonitorDevice;
import com.dalvafen.bussiness.device.dispatcher.DeviceEventCallback;
import com.dalvafen.bussiness.device.option.Options;
import com.dalvafen.bussiness.listener.CommandResultListener;
import com.dalvafen.http.pojo.device.DeviceInfo;
import com.dalvafen.modulelist.absInterface.AlarmMessageAPI;
import com.dalvafen.modulelist.absInterface.CloudAPI;
import com.dalvafen.modulelist.absInterface.CustomConfigAPI;
import com.dalvafen.modulelist.absInterface.LTEAPI;
import com.dalvafen.modulelist.helper.wrapper.AIPackageAPI;
import com.dalvafen.modulelist.helper.wrapper.AIServiceHelper;
import com.dalvafen.modulelist.helper.wrapper.AlarmHelper;
import com.dalvafen.modulelist.helper.wrapper.ApHelper;
import com.dalvafen.modulelist.helper.wrapper.ApnHelper;
import com.dalvafen.modulelist.helper.wrapper.CloudHelper;
import com.dalvafen.modulelist.helper.wrapper.CustomConfigHelper;
import com.dalvafen.modulelist.helper.wrapper.DisplayHelper;
import com.dalvafen.modulelist.helper.wrapper.LTEOptionHelper;
import com.dalvafen.modulelist.helper.wrapper.ShareHelper;
import com.dalvafen.modulelist.helper.wrapper.WechatCallAPI;
import com.dalvafen.modulelist.helper.wrapper.WechatCallHelper;

import org.json.JSONObject;

import java.util.List;
import java.util.Observer;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 设备列表中的一台设备: 服务器设备信息 + 设备连接 + 各项业务能力
 */
public class DeviceWrapper extends BaseDevWrapper {
    // 服务器设备类型(devicetype)
    public static final int TYPE_IPC = 49;
    public static final int TYPE_DVR = 50;
    public static final int TYPE_NVR = 51;
    public static final int TYPE_DOORBELL = 54;
    public static final int TYPE_GATEWAY = 55;
    public static final int TYPE_BATTERY = 57;
    public static final int TYPE_BATTERY_DOORBELL = 65;
    public static final int TYPE_MONEY_BOX_DOORBELL = 66;
    public static final int TYPE_BINOCULAR = 67;
    public static final int TYPE_STATION_DOORBELL = 68;
    public static final int TYPE_MULTI_LENS = 69;
    public static final int TYPE_POWER_DOORBELL = 70;
    public static final int TYPE_TRIPLE = 72;
    public static final int TYPE_BATTERY_SINGLE_DOORBELL = 73;
    public static final int TYPE_BATTERY_DUAL_DOORBELL = 74;

    /**
     * May be null (DemoWrapper passes null), so most readers check it and fall back to the UID, 0,
     * false or null.
     */
    protected DeviceInfo mInfo;
    /**
     * String resource id for the current connection state, or 0 until the first description is
     * set.
     */
    private int mConnectDescription;
    /**
     * The previous nonzero description. A value of 0 makes getLastConnectDescriptionId read the
     * display cache instead.
     */
    private int mLastConnectDescription;
    /**
     * Channel 0 connect status, or -1 until the first status arrives.
     */
    private int mConnectStatus = -1;
    private boolean mForceOffline, mNew, mNVRFixFailed, mSupportServiceSdk = true, mBatteryBusy;
    private boolean mHasConnectedBefore, mHasUploadLteCloudLogger;
    private boolean mPreConnect = true;
    /**
     * Three states: null until mapping or unMapping runs, then true or false.
     */
    private Boolean mMapped;
    /**
     * Copy-on-write, so notifyObservers can keep iterating while an observer adds or removes
     * itself during update.
     */
    private final List<Observer> mObservers = new CopyOnWriteArrayList<>();
    private LTEOptionHelper mLTE;
    private DisplayHelper mDisplay;
    private CustomConfigHelper mCustomConfig;
    private ShareHelper mShare;
    private CloudHelper mCloud;
    private AlarmHelper mAlarm;
    private AIServiceHelper mAIHelper;
    private WechatCallHelper mWechatCall;
    private ApHelper mAp;
    private ApnHelper mApn;

    private final DeviceEventCallback mConnectCallback = new DeviceEventCallback() {
        @Override
        public void onConnectChanged(MonitorDevice device, int status, int channel) {
            // Only channel 0 drives the wrapper state. CONNECTING updates the status but leaves
            // the current description as it is. Any status that is not connected, auth-failed or
            // connecting maps to offline.
            if (channel != 0) return;
            setConnectStatus(status, channel);
            if (status == MonitorDevice.STATUS_CONNECTED) {
                mHasConnectedBefore = true;
                // A real connection clears the flag that setForceOffline set, so isLookAsOffline
                // turns false again.
                mForceOffline = false;
                setConnectDescription(SrcStringManager.SRC_myDevice_online);
            } else if (status == MonitorDevice.STATUS_AUTH_FAILED) {
                setConnectDescription(SrcStringManager.SRC_devicelist_wrong_user_name_password);
            } else if (status != MonitorDevice.STATUS_CONNECTING) {
                setConnectDescription(SrcStringManager.SRC_myDevice_offline);
            }
        }
    };

    public DeviceWrapper(MonitorDevice device, DeviceInfo info) {
        super(device);
        mInfo = info;
        // release does not unregister this callback, so the wrapper keeps following the connection
        // for its whole life.
        device.registerEventCallback(mConnectCallback);
        // Stores the server info as the property's extra when the device has a property. For
        // DemoWrapper this stores null.
        if (device.getProperty() != null) device.getProperty().setExtra(info);
    }

    @Override
    public DeviceInfo getInfo() {
        return mInfo;
    }

    public void updateInfo(DeviceInfo info) {
        mInfo = info;
        // Only a JADevProperty receives the new user, password, verify and extra. Other property
        // types keep their old values, but mInfo is replaced either way. A null info throws here
        // when the property is a JADevProperty.
        if (mDevice.getProperty() instanceof JADevProperty) {
            JADevProperty p = (JADevProperty) mDevice.getProperty();
            p.user = info.getDevice_user();
            p.password = info.getDevice_password();
            p.verify = info.getVerify();
            p.setExtra(info);
        }
        notifyObservers();
    }

    public String getUID() {
        // The connect key serves as the UID. GroupListManager, the display and AP helpers and
        // media keys all use this same key.
        return mDevice.getConnectKey();
    }

    public String getNickname() {
        return mInfo != null ? mInfo.getNickname() : getUID();
    }

    public int getDeviceType() {
        return mInfo != null ? mInfo.getDevicetype() : 0;
    }

    public String getDeviceTypeName() {
        // Every doorbell variant becomes DOORBELL. Any other type, including 0 when mInfo is null
        // and TYPE_BATTERY (57), becomes IPCAM.
        switch (getDeviceType()) {
            case TYPE_DVR: return "DVR";
            case TYPE_NVR: return "NVR";
            case TYPE_GATEWAY: return "GATEWAY";
            case TYPE_DOORBELL:
            case TYPE_BATTERY_DOORBELL:
            case TYPE_MONEY_BOX_DOORBELL:
            case TYPE_POWER_DOORBELL:
            case TYPE_STATION_DOORBELL:
            case TYPE_BATTERY_SINGLE_DOORBELL:
            case TYPE_BATTERY_DUAL_DOORBELL: return "DOORBELL";
            default: return "IPCAM";
        }
    }

    private Options options() {
        return mDevice.getOptions();
    }

    public String getModel() {
        // Prefers the live model from the device Options and falls back to the "model" field of
        // the server detail JSON.
        String model = options().getChannelModel(0);
        return model != null ? model : detail("model");
    }

    public String getFwVersion() {
        String version = options().getVersion();
        return version != null ? version : detail("version");
    }

    private String detail(String key) {
        // Parses the detail string again on every call. Missing info, an empty string, malformed
        // JSON and an absent key all give null, because optString is given a null fallback.
        if (mInfo == null || TextUtils.isEmpty(mInfo.getDetail())) return null;
        try {
            return new JSONObject(mInfo.getDetail()).optString(key, null);
        } catch (Exception e) {
            return null;
        }
    }

    public String getSerialID() {
        return mInfo != null ? mInfo.getSerial_id() : null;
    }

    public String getVerify() {
        return mInfo != null ? mInfo.getVerify() : null;
    }

    public int getPort() {
        try {
            // Missing or non-numeric ports give -1. For example "80" gives 80 and "abc" gives -1.
            return mInfo != null && !TextUtils.isEmpty(mInfo.getPort()) ? Integer.parseInt(mInfo.getPort()) : -1;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    @Override
    public int getChannelCount() {
        return mDevice.getChannelCount();
    }

    /**
     * 通道缩略图等媒体文件的键
     */
    public String getMediaKey(int channel) {
        // For example UID "ABC" and channel 2 give "ABC_2".
        return getUID() + "_" + channel;
    }

    // ---- 连接状态 ----

    public void setConnectStatus(int status, int channel) {
        // Other channels are ignored, so mConnectStatus always describes channel 0.
        if (channel == 0) mConnectStatus = status;
    }

    public int getConnectStatus() {
        return mConnectStatus;
    }

    public int getConnectDescription() {
        return mConnectDescription;
    }

    public void setConnectDescription(int description) {
        // Repeating the current id returns early without caching or notifying. The first id is
        // never saved as the previous one because the old value is 0. For example, 0 then online
        // then offline leaves the previous id as online.
        if (mConnectDescription == description) return;
        if (mConnectDescription != 0) mLastConnectDescription = mConnectDescription;
        mConnectDescription = description;
        // Records the new id in the display cache, which getLastConnectDescriptionId reads when no
        // previous id is held in memory. This call also creates the display helper if it does not
        // exist yet.
        getDisplay().getCache().cacheLastConnectDescription(description);
        notifyObservers();
    }

    public int getLastConnectDescriptionId() {
        return mLastConnectDescription != 0 ? mLastConnectDescription : getDisplay().getCache().getLastConnectDescription();
    }

    public void setForceOffline() {
        // The flag stays set until the connect callback sees CONNECTED, so the device counts as
        // offline even while it reports connecting.
        mForceOffline = true;
        mDevice.disconnect();
    }

    public boolean isLookAsOffline() {
        return mForceOffline || mConnectDescription == SrcStringManager.SRC_myDevice_offline;
    }

    public boolean hasConnectedBefore() {
        return mHasConnectedBefore;
    }

    @Override
    public Boolean isPreConnect() {
        // Backed by a primitive, so this boxed result is never null.
        return mPreConnect;
    }

    public void setPreConnect(boolean preConnect) {
        mPreConnect = preConnect;
    }

    /**
     * 检查在线状态: 已连接直接回调, 否则连接通道0后回调连接结果
     */
    public void checkOnlineStatus(CommandResultListener listener) {
        // When channel 0 is already connected, the listener is called at once and nothing else
        // happens.
        if (mDevice.isConnected(0)) {
            listener.onCommandResult(getUID(), MonitorDevice.STATUS_CONNECTED, 0);
            return;
        }
        // A one-shot callback. It ignores other channels and CONNECTING, then unregisters itself
        // on the first final status, so the listener runs only once. The permanent connect
        // callback still sees the same events.
        mDevice.registerEventCallback(new DeviceEventCallback() {
            @Override
            public void onConnectChanged(MonitorDevice device, int status, int channel) {
                if (channel != 0 || status == MonitorDevice.STATUS_CONNECTING) return;
                device.unregisterEventCallback(this);
                listener.onCommandResult(getUID(), status, channel);
            }
        });
        // Called after registration, so a result that arrives quickly still reaches the one-shot
        // callback.
        mDevice.connect(0);
    }

    public boolean isNew() {
        return mNew;
    }

    public void setNew(boolean isNew) {
        mNew = isNew;
    }

    public void setNVRFixFailed(boolean failed) {
        mNVRFixFailed = failed;
    }

    public boolean isNVRFixFailed() {
        return mNVRFixFailed;
    }

    public void setSupportServiceSdk(boolean support) {
        mSupportServiceSdk = support;
    }

    public boolean isBatteryBusy() {
        return mBatteryBusy;
    }

    public void setBatteryBusyStatus(boolean busy) {
        mBatteryBusy = busy;
    }

    public boolean hasUpLoadListCaredLteCloudLogger() {
        return mHasUploadLteCloudLogger;
    }

    public void setHasUpLoadListCaredLteCloudLogger(boolean uploaded) {
        mHasUploadLteCloudLogger = uploaded;
    }

    public Boolean isMapped() {
        return mMapped;
    }

    /**
     * 推送映射状态, 完成后回调
     */
    public void mapping(CommandResultListener listener) {
        // Only sets the flag and reports result 0 right away. A null listener is allowed.
        mMapped = true;
        if (listener != null) listener.onCommandResult(getUID(), 0, 0);
    }

    public void unMapping(CommandResultListener listener) {
        mMapped = false;
        if (listener != null) listener.onCommandResult(getUID(), 0, 0);
    }

    /**
     * 设备信息的 json, 本地模式下带上账号密码
     */
    public String saveDeviceInfo(boolean localMode) {
        try {
            // A null nickname is left out of the JSON, because put with a null value removes that
            // key.
            JSONObject json = new JSONObject().put("eseeid", getUID()).put("nickname", getNickname())
                    .put("channel_count", getChannelCount()).put("devicetype", getDeviceType());
            // Credentials are added only in local mode and only when server info exists. Any JSON
            // error returns null instead of a string.
            if (localMode && mInfo != null) {
                json.put("device_user", mInfo.getDevice_user()).put("device_password", mInfo.getDevice_password());
            }
            return json.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 断开连接并清除观察者; 连接回调保留, 列表中的设备再次连接时仍更新在线状态
     */
    public void release() {
        mDevice.disconnect();
        // Dropping the observers stops change callbacks to anyone who registered before release.
        mObservers.clear();
    }

    public void addObserver(Observer observer) {
        // Duplicates are ignored, so each observer gets one update per change.
        if (!mObservers.contains(observer)) mObservers.add(observer);
    }

    public void removeObserver(Observer observer) {
        mObservers.remove(observer);
    }

    protected void notifyObservers() {
        for (Observer observer : mObservers) {
            // Passes null as the Observable and this wrapper as the argument, so observers must
            // read the wrapper from the second parameter.
            observer.update(null, this);
        }
    }

    // ---- 类型 ----

    private boolean hasCapability(int cap) {
        // Null info or a null capability list counts as not supported.
        return mInfo != null && mInfo.getCapabilities() != null && mInfo.getCapabilities().contains(cap);
    }

    public boolean isDemo() {
        return false;
    }

    public boolean isGroup() {
        return false;
    }

    public boolean isTemporaryDev() {
        return mInfo != null && mInfo.isTemp();
    }

    public boolean isFromShare() {
        // A share id that is empty or "0" counts as an owned device.
        return mInfo != null && !TextUtils.isEmpty(mInfo.getShare_id()) && !"0".equals(mInfo.getShare_id());
    }

    public boolean isIPDDNSDev() {
        String key = getUID();
        return key != null && (key.contains(".") || key.contains(":"));
    }

    public boolean isTutkDev() {
        return mInfo != null && (!TextUtils.isEmpty(mInfo.getTutkid()) || !TextUtils.isEmpty(mInfo.getTutk_id()));
    }

    public boolean isMGDevice() {
        // MG devices are found by a device_sn entry in the property's third property map, not by
        // devicetype.
        return mDevice.getProperty() != null && mDevice.getProperty().getThirdProperty().containsKey("device_sn");
    }

    public boolean isLvDevice() {
        // Boolean.TRUE.equals treats a null option value as false. The other Boolean option checks
        // below work the same way.
        return Boolean.TRUE.equals(options().isSupportLv());
    }

    public boolean isVnDevice() {
        return mInfo != null && mInfo.getThirdDeviceInfo() != null && "vn".equalsIgnoreCase(mInfo.getSystem());
    }

    public boolean isMonopolyDevice() {
        return mInfo != null && "1".equals(mInfo.getMonopoly());
    }

    public boolean isNVR() {
        // Besides the NVR and DVR types, a device of type 0 with more than one channel also
        // counts, for example a 4-channel device without server info.
        return getDeviceType() == TYPE_NVR || getDeviceType() == TYPE_DVR || (getDeviceType() == 0 && getChannelCount() > 1);
    }

    public boolean isNVRStrictly() {
        return getDeviceType() == TYPE_NVR;
    }

    public boolean isDVRStrictly() {
        return getDeviceType() == TYPE_DVR;
    }

    public boolean isTouchNVR() {
        // mInfo cannot be null here, because isNVRStrictly needs a nonzero type and that type can
        // only come from mInfo.
        return isNVRStrictly() && "touch".equalsIgnoreCase(mInfo.getSystem());
    }

    public boolean nvrSupportSetting() {
        return isNVR() && !isFromShare();
    }

    public boolean isSingleDev() {
        return getChannelCount() == 1;
    }

    public boolean isGateway() {
        return getDeviceType() == TYPE_GATEWAY || getDeviceType() == TYPE_STATION_DOORBELL;
    }

    public boolean isBatteryDev() {
        switch (getDeviceType()) {
            case TYPE_BATTERY:
            case TYPE_BATTERY_DOORBELL:
            case TYPE_BATTERY_SINGLE_DOORBELL:
            case TYPE_BATTERY_DUAL_DOORBELL:
                return true;
            default:
                return false;
        }
    }

    public boolean isDoorBellDev() {
        switch (getDeviceType()) {
            case TYPE_DOORBELL:
            case TYPE_BATTERY_DOORBELL:
            case TYPE_MONEY_BOX_DOORBELL:
            case TYPE_STATION_DOORBELL:
            case TYPE_POWER_DOORBELL:
            case TYPE_BATTERY_SINGLE_DOORBELL:
            case TYPE_BATTERY_DUAL_DOORBELL:
                return true;
            default:
                return false;
        }
    }

    public boolean isBatterySingleDoorBellDev() {
        return getDeviceType() == TYPE_BATTERY_SINGLE_DOORBELL;
    }

    public boolean isBatteryDualDoorBellDev() {
        return getDeviceType() == TYPE_BATTERY_DUAL_DOORBELL;
    }

    public boolean isOneKeyCallDev() {
        return isDoorBellDev();
    }

    public boolean isVideoCallDev() {
        return isDoorBellDev() && Boolean.TRUE.equals(options().supportAudioOutput(false));
    }

    public boolean isSupportCallDevice() {
        return isOneKeyCallDev() || isVideoCallDev();
    }

    public boolean isBinocularDevice() {
        // True for the binocular type, for a battery dual doorbell, or when channel 0's Options
        // report a binocular V2 device.
        return getDeviceType() == TYPE_BINOCULAR || isBatteryDualDoorBellDev() || options().isChannelBinocularDeviceV2(0);
    }

    public boolean isDualCameraDevice() {
        return isBinocularDevice();
    }

    public boolean isRealTripleCameraDevice() {
        return getDeviceType() == TYPE_TRIPLE;
    }

    public boolean isFakeTripleCameraDevice() {
        return getDeviceType() == TYPE_MULTI_LENS;
    }

    public boolean isTripleCameraDevice() {
        return isRealTripleCameraDevice() || isFakeTripleCameraDevice();
    }

    public boolean isCloseupDevice() {
        return isBinocularDevice() && options().isChannelSupportLensLinkage(0);
    }

    public boolean isLensSupportLinkageDevice() {
        return isBinocularDevice() && options().isChannelSupportLensLinkage(0);
    }

    public boolean isLensNotSupportLinkageDevice() {
        return isBinocularDevice() && !options().isChannelSupportLensLinkage(0);
    }

    public boolean isMultiOnSingle() {
        // For example, a type-IPC device with 2 channels has more than one channel and is not an
        // NVR, so this returns true.
        return getChannelCount() > 1 && !isNVR();
    }

    public boolean isPanoramaDev() {
        return isPanoramaDev(0);
    }

    public boolean isPanoramaDev(int channel) {
        Integer fisheye = options().getChannelSpFisheyeV2(channel);
        // A null or non-positive fisheye value means the channel is not panoramic.
        return fisheye != null && fisheye > 0;
    }

    public boolean isHuntIPC() {
        return "hunt".equalsIgnoreCase(options().getWorkMode(false));
    }

    public boolean isAlarmLightDevice() {
        return Boolean.TRUE.equals(options().isSupportLightControl(0));
    }

    public boolean isNoTFCardDev() {
        return "none".equalsIgnoreCase(options().getTFCardStatus());
    }

    public boolean isSupportLimitTraffic() {
        // A null limit-traffic state counts as not supported, even when LTE is supported.
        return getLTE().isSupport() && getLTE().isOpenLimitTraffic() != null;
    }

    public boolean isSupportBLEConfig() {
        return hasCapability(45);
    }

    public boolean isStandaloneDevMaybe() {
        return !isNVR() && !isGateway();
    }

    public boolean isNormalMode() {
        String mode = options().getWorkMode(false);
        // A missing work mode counts as normal, while isHuntIPC needs an explicit "hunt".
        return mode == null || "normal".equalsIgnoreCase(mode);
    }

    public boolean isSupportFireDetect() {
        return options().supportFireDetect();
    }

    public boolean isSupportWechatCallCapsDevice() {
        return isSupportCallDevice() && !isFromShare();
    }

    public boolean canRecPicRecord() {
        return getDisplay().getCache().isSupportRecPicRecord();
    }

    public String recordStatusResult() {
        return options().getRecordMode(false);
    }

    public boolean getSmartDetectionAlarmSwitchEnable() {
        return Boolean.TRUE.equals(options().isSmartDetectEnable());
    }

    public String tryGetDeviceCurNetWorkV2() {
        return options().getCurNetworkV2();
    }

    // ---- 分享 ----

    public boolean shareDeviceSupportBuyCloudService() {
        // Owned devices always allow this. Shared devices need the cloud permission from
        // ShareHelper.
        return !isFromShare() || getShare().isAllow(ShareHelper.PERMISSION_CLOUD);
    }

    public boolean shareDeviceSupportCloudPlayback() {
        return !isFromShare() || getShare().isAllow(ShareHelper.PERMISSION_PLAYBACK);
    }

    public boolean enableShareDeviceCloudPlayback(Context context) {
        return shareDeviceSupportCloudPlayback();
    }

    public boolean enableShareDeviceBuyCloudService(Context context) {
        return shareDeviceSupportBuyCloudService();
    }

    // ---- 业务能力 ----

    public CloudAPI getCloud() {
        // Built on first use and reused after that. The other feature getters below follow the
        // same pattern.
        if (mCloud == null) mCloud = new CloudHelper(this);
        return mCloud;
    }

    public AlarmMessageAPI getAlarm() {
        if (mAlarm == null) mAlarm = new AlarmHelper(this);
        return mAlarm;
    }

    public AIPackageAPI getAIHelper() {
        if (mAIHelper == null) mAIHelper = new AIServiceHelper(this);
        return mAIHelper;
    }

    public WechatCallAPI getWechatCall() {
        if (mWechatCall == null) mWechatCall = new WechatCallHelper(this);
        return mWechatCall;
    }

    public ApHelper getAp() {
        // Receives only the UID, taken at first use, unlike the helpers that receive the wrapper.
        if (mAp == null) mAp = new ApHelper(getUID());
        return mAp;
    }

    public ApnHelper getApn() {
        // Captures the Options object returned at first use and keeps it.
        if (mApn == null) mApn = new ApnHelper(options());
        return mApn;
    }

    /**
     * 设备属性, MG设备为 MGProperty
     */
    public com.dalvafen.bussiness.device.common.DevProperty getProperty() {
        return getDevice().getProperty();
    }

    public LTEAPI getLTE() {
        if (mLTE == null) mLTE = new LTEOptionHelper(this);
        return mLTE;
    }

    public DisplayHelper getDisplay() {
        if (mDisplay == null) mDisplay = new DisplayHelper(getUID());
        return mDisplay;
    }

    public CustomConfigAPI getCustomConfig() {
        if (mCustomConfig == null) mCustomConfig = new CustomConfigHelper();
        return mCustomConfig;
    }

    public ShareHelper getShare() {
        if (mShare == null) mShare = new ShareHelper(this);
        return mShare;
    }
}
