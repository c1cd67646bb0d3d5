/*
 * Declares the option set that device code reads and updates: capability, setting and status
 * getters, a few update and clear methods, and PTZ capability constants. Many getters take a
 * boolean byDefault argument, and the per-channel getters take an int channel index. Getters that
 * return boxed Boolean, Integer or Double can yield null, so callers must check before unboxing.
 * bindDevice attaches a MonitorDevice, and newGetSession, newSetSession and restoreSession hand
 * out session objects. disableMatchExistsGettingObj and restoreExistsGettingObj work as a pair
 * around temporary use.
 */
package com.dalvafen.bussiness.device.option;

import com.dalvafen.bussiness.device.base.MonitorDevice;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Description: 组件无关能力定义
 */
public interface Options {

    /**
     * These values work as bit flags: vertical is bit 0 (1), horizontal is bit 1 (2), and none is
     * 0, with neither bit set.
     */
    int PTZ_NONE = 0;
    int PTZ_VERTICAL = 1;
    int PTZ_HORIZONTAL = 2;
    /**
     * Equals PTZ_VERTICAL | PTZ_HORIZONTAL, since 1 | 2 = 3, so a test such as (cap &
     * PTZ_HORIZONTAL) != 0 holds for both 2 and 3.
     */
    int PTZ_HORIZONTAL_VERTICAL = 3;

    /**
     * With SOURCE retention the compiler discards this annotation, so it only marks values in
     * source and cannot be read by reflection at run time. It declares no elements.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface PTZ_CAPABILITY {
    }

    /**
     * Returns a primitive boolean, so it can never be null, unlike the boxed Boolean getters
     * below.
     */
    boolean isGot();

    /**
     * Queried separately from isGot. This interface fixes no order between the two flags.
     */
    boolean isGetting();

    /**
     * 是否支持录音
     */
    Boolean supportAudioInput(boolean byDefault);

    /**
     * 是否支持对讲
     */
    Boolean supportAudioOutput(boolean byDefault);

    /**
     * 当前音量
     */
    Integer getInputVolume(boolean byDefault);
    /**
     * Output counterpart of getInputVolume. Unboxing a null Integer result into an int throws
     * NullPointerException.
     */
    Integer getOutputVolume(boolean byDefault);


    /**
     * 更新通话模式
     */
    void updateTalkMode(String talkMode);

    /**
     * 是否支持双向传输(对讲)
     */
    boolean supportTwoWayTalk();

    /**
     * 是否实时预览可选
     */
    Boolean getRealtimeView(boolean byDefault);

    /**
     * 门铃铃声是否自定义
     */
    Boolean isDoorbellRingCustom(boolean byDefault);

    /**
     * Returns a primitive, so it always answers true or false and never null.
     */
    boolean isSupportChannelSetting();

    /**
     * 是否第三方ptz
     */
    boolean isThirdPartyPtz();

    /**
     * 是否支持聚焦
     */
    Boolean supportAF();

    /**
     * Returns a boxed Boolean. Putting the result straight into an if condition unboxes it and
     * throws NullPointerException when it is null. Boolean.TRUE.equals(...) avoids that.
     */
    Boolean supportNetAPI();

    /**
     * Needs the same null caution as supportNetAPI. getPTZCapability answers per axis as a
     * primitive int.
     */
    Boolean supportPTZ();

    /**
     * 是否支持多网络
     */
    Boolean supportMultiNet();

    /**
     * Returns a plain int with no PTZ_CAPABILITY annotation on it. The PTZ_* constants cover 0 to
     * 3, and a bit test against PTZ_VERTICAL matches both 1 and 3.
     */
    int getPTZCapability();

    /**
     * 是否支持网络检测
     */
    Boolean supportNetCheck();

    /**
     * 门铃响铃是否开启
     */
    Boolean isDoorbellRingEnabled(boolean byDefault);

    /**
     * 是否支持智能检测
     */
    Boolean isSmartDetectEnable();

    /**
     * 门铃推送事件列表
     */
    List<String> getDoorbellPushEventList();

    /**
     * 是否支持回放
     */
    Boolean isPlaybackFeatureEnabled(boolean byDefault);

    /**
     * 是否支持实况。
     */
    Boolean isLiveFeatureEnabled(boolean byDefault);

    /**
     * 更新移动检测开启状态
     */
    void updateMotionEnabled(boolean isEnabled);

    /**
     * 更新功能开启状态
     */
    void updateFeatureEnabled(boolean isEnabled);

    /**
     * 是否开启移动侦测推送
     */
    Boolean isMotionDetectPushEnable();

    /**
     * 是否开启门铃呼叫推送
     */
    Boolean isDoorbellCallPushEnable();

    /**
     * 是否支持火情侦测
     */
    boolean supportFireDetect();

    /**
     * 是否开启火情侦测
     */
    Boolean isFireDetectEnable();

    /**
     * Returns a primitive boolean, so no null check is needed.
     */
    boolean isSupportSetWifi();

    /**
     * Device-level V2 channel flag. The per-channel V2 checks below take an explicit channel index
     * instead.
     */
    boolean isSupportChannelV2();

    /**
     * 是否支持通道ptz控制
     */
    boolean isChannelSupportPtzV2(int channel);

    /**
     * 通道版本是否为最新版
     */
    Boolean isChannelVersionLastest(int channel);

    /**
     * Takes byDefault like getRealtimeView, and its Boolean result can be null in the same way.
     */
    Boolean getNetAPIRealtimeView(boolean byDefault);

    /**
     * 是否支持云台步进控制
     */
    Boolean isSupportPTZStepCtrl();

    /**
     * @return 网关电池电量
     */
    Integer getGatewayBatteryLevel();

    /**
     * Returns a boxed Boolean, so it needs the same null check as the other support flags.
     */
    Boolean isSupportLv();

    /**
     * 是否支持WIFI5
     */
    Boolean supportWifi5();

    /**
     * 通道信息
     */
    String getChannelInfo(boolean byDefault);

    String getConvenientSetting();

    boolean isLedEnabled();

    /**
     * 获取OSD显示文字
     */
    String getOSDTextStr(boolean byDefault);

    /**
     * Takes no byDefault flag, unlike getNetworkStatus below.
     */
    String getCurNetworkV2();

    /**
     * 网络状态
     */
    String getNetworkStatus(boolean byDefault);

    Boolean isMotionTrackEnabled(boolean byDefault);

    /**
     * Declared as Object, so callers need an instanceof check before they cast the result.
     */
    Object getChannelList(boolean byDefault);

    /**
     * Returns a boxed Integer, so handle null before doing arithmetic with it.
     */
    Integer getAlarmVolume(boolean byDefault);

    /**
     * 获取侦测时间
     */
    List<Integer> getAlarmSchedule(boolean byDefault, int period);

    /**
     * Like getAlarmSchedule, takes byDefault plus an int period and returns a List of Integer. As
     * boxed values, its elements can also be null.
     */
    List<Integer> getWTSch(boolean byDefault, int period);

    /**
     * Has the same signature as getAlarmSchedule and getWTSch, so all three can be read through
     * one helper that takes a period.
     */
    List<Integer> getMotionSchedule(boolean byDefault, int period);

    /**
     * 获取侦测事件类型列表
     */
    List<String> getMotionTypeOptList();

    /**
     * 获取时间表录像时间段设置
     */
    String getTimeRecordSchedule(boolean byDefault);

    String getSplicing();

    /**
     * Paired with getSplicing. Both return raw Strings and take no arguments.
     */
    String getVirtualSplicing();

    /**
     * 删除保存指定的配置项，返回是否删除了某项配置
     */
    boolean clearExistingOption(String... optionName);

    /**
     * 是否双目设备
     */
    boolean isChannelBinocularDeviceV2(int channel);

    /**
     * 通道是否启用
     */
    Boolean isChannelEnabled(int channel);

    /**
     * 通道状态
     */
    Integer getChannelStatus(int channel);

    /**
     * Separate from getChannelStatus despite the similar name. Both take the channel index and
     * return a nullable Integer.
     */
    Integer getChannelStatusStatus(int channel);

    /**
     * Returns a primitive int count, so it can never be null.
     */
    int getCloudChannelCount();

    /**
     * 获取通道版本号
     */
    String getChannelFWVersion(int channel);

    /**
     * 获取通道FW MAGIC
     */
    String getChannelFWMagic(int channel);

    /**
     * 获取通道设备类型
     */
    String getChannelDevType(int channel);

    /**
     * 获取通道电量
     */
    Integer getChannelBattery(int channel);

    /**
     * 获取通道电量状态
     */
    String getChannelBatteryStatus(int channel);

    /**
     * Boxed per-channel flag. isChannelSupportLightControlV2 below takes the same int channel but
     * returns a primitive boolean.
     */
    Boolean isSupportLightControl(int channel);

    /**
     * 是否支持数字缩放
     */
    Boolean isSupportDigitalZoomV2(int channel);

    Integer getChannelPIRStatus(int channel);

    /**
     * Unlike its neighbours, takes no channel argument.
     */
    Integer getChannelManagerChannel();

    /**
     * 是否支持通道红外控制
     */
    Boolean isChannelSupportIrControlV2(int channel);

    /**
     * 是否支持通道聚焦
     */
    Boolean isChannelSupportAfV2(int channel);

    Integer getChannelLightControlV2(int channel);

    /**
     * The cloud getters take the same channel index as the other per-channel methods and return
     * nullable boxed values.
     */
    Boolean isChannelCloudEnabled(int channel);

    Integer getChannelCloudType(int channel);

    /**
     * 获取通道缩放系数Magnification
     */
    Double getMagnificationCurrent(boolean byDefault);

    /**
     * 获取通道缩放范围
     */
    Integer getMagnificationMax(boolean byDefault);

    /**
     * Returns a String, whereas getMagnificationCurrent and getMagnificationMax return numbers.
     */
    String getMagnificationPreset();

    Integer getMaxPreset();

    /**
     * 获取通道联动PTZ坐标-x
     */
    Double getLinkageCurCoordinatesX(boolean byDefault);

    String getLightCtlMode(boolean byDefault);

    /**
     * 获取通道联动PTZ coordinates-y
     */
    Double getLinkageCurCoordinatesY(boolean byDefault);

    /**
     * 是否开启联动
     */
    Boolean isLinkageEnable(boolean byDefault);

    /**
     * Both light mode strings, this one and getLightCtlMode, take byDefault.
     */
    String getLightAlarmMode(boolean byDefault);

    Integer getLightSensLevel();

    /**
     * 获取PWM灯控调光大小
     */
    Integer getPwmBrightness();

    /**
     * Returns the PWM mode as a raw String. getPwmBrightness returns the numeric value.
     */
    String getPwmMode();

    boolean isSupportCoverSetting();

    /**
     * 获取产品ODM
     */
    Integer getProductOdmLcdBps();
    /**
     * The LCD getters from here through getProductOdmLcdStreamType take no arguments and return
     * boxed values. Each must be null-checked on its own.
     */
    Integer getProductOdmLcdFps();
    Integer getProductOdmLcdGop();
    Integer getProductOdmLcdH();
    Integer getProductOdmLcdW();
    Integer getProductOdmLcdPlayMode();
    String getProductOdmLcdStreamType();

    /**
     * 是否支持获取单独的OSD格式化参数
     */
    Boolean isSupportCnOsd();

    /**
     * 获取单独的OSD格式化参数
     */
    String getOSDFormat(boolean byDefault);

    Integer getRedBlueLightAlarmDuration(boolean byDefault);

    String getRecordDateInfo();

    String getWTType();

    /**
     * The three record durations share one signature: each takes byDefault and returns a nullable
     * Integer.
     */
    Integer getRecordDuration(boolean byDefault);
    Integer getCoolRecordDuration(boolean byDefault);
    Integer getMotionRecordDuration(boolean byDefault);

    /**
     * 获取最大通道数
     */
    Integer getMaxChannel();

    /**
     * 获取移动侦测灵敏度
     */
    String getMotionLevel(boolean byDefault);

    /**
     * Takes path segments as varargs. A call with no arguments passes an empty array, and the
     * Object result needs a type check before any cast.
     */
    Object optObject(String... paths);

    /**
     * 电源频率
     */
    Integer getPowerFrequency();

    Boolean supportAOV();

    /**
     * 保存原option，当前使用的option作为父option访问，
     * 可以"restoreExistsGettingObj()"恢复原option为当前使用的option
     */
    Options disableMatchExistsGettingObj();

    Integer getPTZSpeed();

    /**
     * Takes byDefault, unlike getPTZSpeed and isSupportPtzCruise next to it.
     */
    String getPTZCruiseMode(boolean byDefault);

    Boolean isSupportPtzCruise();

    Integer getAudioSample();

    Boolean isSupportMultiRecType();

    /**
     * The video and picture record flags are separate nullable Booleans, so each must be read and
     * null-checked on its own.
     */
    Boolean enableRecordVideo();

    Boolean enableRecordPic();

    Boolean isSupportRecPicRecord();

    Boolean isSupportPtzMt();

    Boolean supportAPN();

    Boolean isSupportPtzPreset();

    Integer getRecordPicNum();

    /**
     * Returns a primitive boolean, unlike the boxed flags around it.
     */
    boolean supportAovRecFps();

    List<String> getAlarmSoundEventOptV2();

    /**
     * 获取工作模式选项数据
     */
    List<String> getWorkModes();

    /**
     * 获取工作模式
     */
    String getWorkMode(boolean byDefault);

    /**
     * Returns an array of boxed Integer, so both the array and its elements can be null.
     */
    Integer[] getVideoResolution();

    boolean isChannelSupportLightControlV2(int channel);
    /**
     * Names its flag default_ instead of byDefault. Both are plain boolean parameters.
     */
    Boolean isAlarmSoundOn(boolean default_);
    Boolean isAlarmRedBlueLightEnable(boolean byDefault);
    Boolean isAlarmRedBlueLightOn(boolean byDefault);
    Boolean getAntiFlicker();
    Integer getAlarmRedBlueLightSec();

    /**
     * The three WhiteAlarmLightV2 getters share the byDefault argument and return enable, mode and
     * duration as separate values.
     */
    Boolean isWhiteAlarmLightV2Enable(boolean byDefault);
    String getWhiteAlarmLightV2Mode(boolean byDefault);
    Integer getWhiteAlarmLightV2Duration(boolean byDefault);
    String getImageStyle(boolean byDefault);

    Boolean isLightAlarmEnable(boolean byDefault);
    Integer getLightAlarmDuration(boolean byDefault);

    Boolean getSystemDataLimit(boolean byDefault);

    String getDetectWorkModeType(boolean byDefault);

    Integer getAlarmSoundSec();

    List<String> getAlarmSoundEvent();

    Integer getPIRPushTime(boolean byDefault);

    /**
     * Takes a flag, while getBatteryDoorbellRingType below takes none.
     */
    Integer getDoorbellRingType(boolean default_);

    Integer getBatteryDoorbellRingType();

    /**
     * Counterpart of disableMatchExistsGettingObj. A caller that disabled matching should call
     * this afterwards, best in a finally block, so an exception does not leave the substitute
     * option in use.
     */
    void restoreExistsGettingObj();

    /**
     * Attaches a MonitorDevice. The interface itself fixes no order between this call and the
     * getters.
     */
    void bindDevice(MonitorDevice device);

    boolean isSupportReboot();

    boolean isSupportResetDefault();

    /**
     * Takes an int, while getOSDFormat returns a String, so the update argument and the read value
     * differ in type.
     */
    void updateOSDFormat(int formatValue);

    String getIPCam();

    String getLte();

    String getLteModule();

    String getLTESimType();

    String getIpAddress();

    String getMacAddress();

    String getVersion();

    Boolean getTamperAlarm(boolean byDefault);

    Boolean isDaylightSavingTimeEnabled(boolean byDefault);

    String getDaylightSavingTime(boolean byDefault);

    Boolean getAlexa();

    Integer getScreenDateFmtType(boolean byDefault);

    Integer getScreenInterval();

    String getDetectSch(boolean byDefault);

    String getPromptLanguage(boolean byDefault);

    Boolean getLightEnableV2();

    String getCapabilitySet();

    /**
     * The minimum and maximum power limits come from two separate calls, and each can be null
     * independently.
     */
    Integer getBatteryDevMinPowerLimit();

    Integer getBatterDevMaxPowerLimit();

    Boolean isDrawFaceRegionEnabled(boolean byDefault);

    Boolean isDrawHumanRegionEnabled(boolean byDefault);

    Boolean isFaceDetectionEnabled(boolean byDefault);

    String getFaceDetectionLevel(boolean byDefault);

    Boolean isHumanDetectionEnabled(boolean byDefault);

    String getHumanDetectionLevel(boolean byDefault);

    Integer getAlarmSoundDurationV2(boolean byDefault);

    List<String> getAlarmPushEventOptV2();

    Integer getAlarmPushIntervalV2();

    String getAlarmPushScheduleV2();

    Boolean getCloudAlEnable(boolean byDefault);

    List<String> getAlarmPushEventV2();

    Boolean getAlarmEnableV2();

    Boolean getAlarmPushEnableV2();

    String getDeviceId();

    String getLTEOperator();

    String getTFCardStatus();

    String getWirelessAPs();

    String getTFCardTotalSpace();

    String getTFCardLeaveSpace();

    String getAddChannelStatus();

    List<String> getAddChannelErrorCode();

    Integer getAddChannelLeftTimeout();

    Integer getAddConsumerChannelLeftTimeout();

    String getGB28181LiveStream();

    void clearIRCutModes();

    Integer getLedProject();

    String getLedProduct();

    Integer getLedChannelCount();

    /**
     * Takes an int index like getLedChannelValue. Both return nullable Integers.
     */
    Integer getLedChannelType(int index);

    Integer getLedChannelValue(int index);

    String getLedData(boolean byDefault);

    String getWirelessSSID();
    /**
     * Both wireless channel getters take byDefault and return nullable Integers.
     */
    Integer getWirelessChannel(boolean byDefault);
    Integer getWirelessWlan2Channel(boolean byDefault);
    Integer getWirelessSignal();
    String getWirelessStatus();
    String getWirelessState();

    List<Integer> getWirelessChannelList(boolean byDefault);

    Boolean supportBluetooth();

    Boolean getSpTamperAlarm();

    Boolean getSpNvrRemoteSet();

    String getUsageScenario(boolean byDefault);

    String getUpgradeStatus();

    Integer getUpgradeProgress();

    String getUpgradeErrDescription();

    List<Integer> getPushSchedule(boolean byDefault);

    Boolean getGuardEnable();

    /**
     * Returns a boxed Integer array like getVideoResolution, so both the array and its elements
     * can be null.
     */
    Integer[] getGuardSchedule();

    Integer getGuardStay();

    Integer getGuardIndex();

    List<Integer> getShutDownSchedule(boolean byDefault);

    List<String> getIRCutModes();

    String getIRCutMode(boolean byDefault);

    List<Integer> getPIRSchedule(boolean byDefault);

    List<Integer> getTimerSchedule(boolean byDefault, int period);

    List<Long> getMotionAreaGrid(boolean byDefault);

    Integer getSearchCustomerChannelSearchCount();

    /**
     * Returns an org.json JSONArray. Its get* accessors throw JSONException on a missing or
     * mistyped entry, while the opt* accessors return a fallback instead.
     */
    JSONArray getSearchCustomerChannelSearchList();

    Integer getUTCTime(boolean byDefault);

    Integer getTimezone(boolean byDefault);

    /**
     * Takes an enable flag and an int status in one call, unlike the single-argument update
     * methods.
     */
    void updatePIREnabled(boolean isEnabled, int pirStatus);

    Boolean isPIREnabled(boolean default_);

    String getDaylightSavingCountry(boolean byDefault);

    /**
     * Returns a primitive double, so no null check is needed here, unlike the boxed Double
     * coordinate getters.
     */
    double getOSDTextX(boolean byDefault);

    double getOSDTextY(boolean byDefault);

    String getImageDefinition(boolean byDefault);

    Boolean isPromptEnabled(boolean byDefault);

    List<String> getNetworkModesV2();

    String getNetworkModeV2(boolean byDefault);

    String getRecordMode(boolean byDefault);

    Boolean isPushEnabled(boolean byDefault);

    List<String> getNetAPIStatEvent();

    Boolean isLEDEnabled(boolean byDefault);

    Boolean isMotionEnabled(boolean byDefault);

    Boolean isAlarmDetectEnabled(boolean byDefault);

    Boolean isAudioEnabled(boolean byDefault);

    String getTalkMode(boolean byDefault);

    String getDetectLevel(boolean byDefault);

    /**
     * Takes a primitive int, while getTimezone returns a nullable Integer.
     */
    void updateTimezone(int timezone);

    boolean supportAddChannel();

    boolean isSupportConsumerPair();

    Boolean supportIrControl();

    Boolean getOTA();

    Boolean isMotionRecordEnabled(boolean byDefault);

    Boolean isTimeRecordEnabled(boolean default_);

    Integer getIndoorRingType(boolean default_);

    Integer getDoorbellVolume(boolean default_);

    Integer getIndoorVolume(boolean default_);

    Boolean isVideoMirrorEnabled(boolean default_);

    Boolean isVideoFlipEnabled(boolean default_);

    String getVideoCoverAreas(boolean default_);

    Integer getPowerLineFrequency(boolean default_);

    String getFixParams(boolean default_);

    String getFixMode(boolean default_);

    Boolean isBabyCryDetectionEnabled(boolean default_);

    Integer getSleepDuration(boolean default_);

    Integer getDelayedWakeUp(boolean default_);

    Integer getWirelessThroughput();

    String getLTEICCID();

    Integer getNetAPIAovFrameInterval();

    Integer getUpgradeIndex();

    String getNetAPINetworkGsmStatus();

    /**
     * Returns an org.json JSONObject. Read it with opt* accessors to avoid JSONException on absent
     * keys.
     */
    JSONObject getNetAPINetWorkGsmAPN();

    Integer getLTESignal();

    Integer getNetAPIWakeUpDurationPerEvent(boolean byDefault);

    String getLteModuleIMEI();

    Integer getNetAPISleepDuration(boolean byDefault);

    Integer getNetAPIDelayedWakeUp(boolean byDefault);

    Integer getNetAPILowBattery();

    Integer getNetAPIRecoverBattery();

    Boolean getSupportBlackLight();

    Boolean getSupportLightPwmCtrl();

    String getMotionAreaLine(boolean byDefault);

    Integer getMotionAreaMaxLine();

    Integer[] getMotionAreaRect();

    String getNetAPIWorkMode();

    String getNetAPIWorkModeDescribe();

    Integer getLightControl();

    String getNetAPIRecordSchedule();

    Boolean isNetAPIRecordTriggersContinuous(boolean byDefault);

    Boolean isNetAPIRecordRecordTriggersEvent(boolean byDefault);

    Integer getNetAPIRecordDuration();

    /**
     * Takes a primitive int channel. The other per-channel methods take their index on each call.
     */
    void setChannel(int channel);

    Boolean isSupportDigitalZoom();

    /**
     * Takes no names, unlike the varargs clearExistingOption, and reports nothing back.
     */
    void clearAllOptions();

    String getChannelModel(int channel);

    String getChannelODMNum(int channel);

    Boolean getChannelPtzHorizontalV2(int channel);

    Boolean getChannelPtzV2(int channel);

    Boolean getChannelPtzVerticalV2(int channel);

    String getChannelRecordMode(int channel);

    String getChannelSerialNum(int channel);

    Integer getChannelSignal(int channel);

    Integer getChannelSpFisheyeV2(int channel);

    Boolean getDoorbellLed(boolean byDefault);

    String getLTEPhone();

    String getMotionType(boolean byDefault);

    String getNetAPIDetectWorkModeType(boolean byDefault);

    Boolean getNetApiTamperAlarm(boolean byDefault);

    Integer getPIRDelayTime(boolean byDefault);

    String getPTZRunStatus();

    List<String> getPromptLanguages();

    String getRecordStreamV2(boolean byDefault);

    Integer getScreenBGImageIndex(boolean byDefault);

    Boolean getSystemBound(boolean byDefault);

    Integer getWTSample();

    Boolean getWirelessEnable();

    List<Integer> getWirelessWlan2ChannelList(boolean byDefault);

    /**
     * Returns whole seconds as a primitive int.
     */
    int gotTimeFromNowInSec();

    Boolean isChannelOnCharging(int channel);

    boolean isChannelSupportLensLinkage(int channel);

    boolean isChannelSupportPowerBatteryV2(int channel);

    boolean isChannelV2Got();

    Boolean isCloudBound();

    Boolean isGatewayMotionRingCustom(boolean byDefault);

    Boolean isGatewayMotionRingEnabled(boolean byDefault);

    Boolean isMotionRingCustom(boolean byDefault);

    Boolean isMotionRingEnabled(boolean byDefault);

    Boolean isMotionRingV2Enabled(boolean byDefault);

    Boolean isShutDownEnabled(boolean byDefault);

    Boolean isSupportOSDSet();

    boolean isSupportSoundEnableV2(boolean byDefault);

    boolean isSupportWirelessCheck();

    /**
     * Combines byDefault with a period, like the schedule getters.
     */
    Boolean isWTSchEnable(boolean byDefault, int period);

    /**
     * Get and set sessions are separate types, returned by separate factory methods.
     */
    GetOptionSession newGetSession();

    SetOptionSession newSetSession();

    /**
     * Returns a SetOptionSession, the same type that newSetSession returns.
     */
    SetOptionSession restoreSession();

    /**
     * Returns a boxed Boolean, so it needs the same null check as the other support flags.
     */
    Boolean supportPir();
}
