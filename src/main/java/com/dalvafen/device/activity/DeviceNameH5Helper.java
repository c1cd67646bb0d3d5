/*
 * Static helpers for the screens that follow adding a device. getDeviceInfo builds a temporary
 * device, opens a one-shot session, and reads the ICCID and channel model from it. The other query
 * methods call cloud, device and IoT endpoints and report to listener interfaces, giving fixed
 * fallback values on error. handleNextPage uses the setup info, cached switches and ROM type to
 * pick the next screen, and the first matching branch wins. The private predicates that drive that
 * choice test device type codes, ability flags and capabilities on the setup info.
 */
package com.dalvafen.device.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;
import com.nordatra.base.utils.app.PackageUtils;
import com.nordatra.base.utils.rom.RomUtil;
import com.dalvafen.bussiness.device.option.Options;
import com.dalvafen.device.pojo.CodeExtra;
import com.dalvafen.device.pojo.DeviceSetupInfo;
import com.dalvafen.http.business.EseeCloudApi;
import com.dalvafen.http.business.EseeDeviceApi;
import com.dalvafen.http.business.EseeIOTApi;
import com.dalvafen.http.database.request.DeviceDBDataServer;
import com.dalvafen.http.pojo.cloud.DeviceEligibleGoodsResponse;
import com.dalvafen.http.pojo.device.AddDeviceConfigDetailInfo;
import com.dalvafen.http.pojo.device.AddDeviceConfigSwitchInfo;
import com.dalvafen.http.pojo.device.DeviceInfo;
import com.dalvafen.http.pojo.device.DistributorTrafficMallCustomizationInfo;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.bravora.commonutils.base.CommonCallBack;
import com.bravora.commonutils.cache.HabitCache;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.router.RouterUtil;

import java.util.List;

public class DeviceNameH5Helper {

    /**
     * Receives the redirect URL, the redirect page type and the boot page button text value; on
     * HTTP error it gets ("", -1, 1).
     */
    public interface OnDetailResultListener {
        void onDetailResult(String eventUrl, int type, int title);
    }

    /**
     * Carries four integer flags; each caller in this class fills them from a different source, so
     * the meaning of a zero depends on which method answered.
     */
    public interface onSwitchResultListener {
        void onSwitchResult(int isEnabled,int preloadH5 ,int readDeviceInfo,int storeStyle);
    }

    /**
     * Reports whether the session succeeded, plus the ICCID and model; on failure the ICCID is ""
     * and the model is DEFAULT_MODEL.
     */
    public interface onDeviceInfoListener {
        void onDeviceInfoResult(boolean isSuccess, String iccid, String model);
    }

    /**
     * 获取跳转h5时的必要的iccid和模组型号
     */
    public static void getDeviceInfo(Context context, DeviceSetupInfo setupInfo, onDeviceInfoListener listener) {
        // The listener is called here without a null check, so callers must always pass one.
        if (context == null || setupInfo == null) {
            listener.onDeviceInfoResult(false, "", DEFAULT_MODEL);
            return;
        }
        // A temporary device lets a session run against a device that is not yet in the device
        // list.
        DeviceWrapper deviceWrapper = genDeviceWrapper(setupInfo);
        // The session uses the stored password, auto-connects, requests the LTE and device-info
        // fields, and closes after it finishes; the result arrives once in the listener below.
        deviceWrapper.getDevice().getOptions().newGetSession()
                .usePassword()
                .closeAfterFinish()
                .autoConnect(true)
                .appendLTE()
                .appendDeviceInfo()
                .addListener((device, handlerId, options, error) -> {
                    // A handlerId of 0 counts as success; any other value reports failure with the
                    // fallback values.
                    if (handlerId == 0) {
                        String iccid = "";
                        // Defaults stay in place when the options are null or a field is empty.
                        // For example, an empty ICCID with model "X" reports (true, "", "X").
                        String model = DEFAULT_MODEL;
                        Options option = device.getOptions();
                        if (option != null) {
                            String iccId = option.getLTEICCID();
                            String channelModel = option.getChannelModel(-1);
                            if (!TextUtils.isEmpty(iccId)) {
                                iccid = iccId;
                            }
                            if (!TextUtils.isEmpty(channelModel)) {
                                model = channelModel;
                            }
                        }
                        listener.onDeviceInfoResult(true, iccid, model);
                    } else {
                        listener.onDeviceInfoResult(false, "", DEFAULT_MODEL);
                    }
                }).commit();
    }
    /**
     * Both constants are passed as the type argument to getActionCompletionRedirectUrl, and the
     * two callers parse the reply as different classes.
     */
    public static final int TYPE_DETAIL = 1;
    public static final int TYPE_SWITCH = 2;
    /**
     * Fallback model used when none can be read; it is also sent as speType by the switch query.
     */
    public static final String DEFAULT_MODEL = "unknowSepType";

    /**
     * 获取修改名字传值
     */
    public static void getAddDeviceConfigDetailInfo(Context context, String eseeId, String iccid, String speType,
                                                    OnDetailResultListener onDetailResultListener) {
        // Sends the cached access token and the app version name with the device id, ICCID and
        // model.
        String token = UserCache.getInstance().getAccessToken();
        EseeDeviceApi.getActionCompletionRedirectUrl(token, PackageUtils.getVersionName(context), eseeId, iccid,
                TYPE_DETAIL, speType,
                new IHttpObserver<AddDeviceConfigDetailInfo>() {
                    @Override
                    public void onHttpSuccess(String action, AddDeviceConfigDetailInfo addDeviceConfigDetailInfo) {
                        if (onDetailResultListener != null) {
                            onDetailResultListener.onDetailResult(addDeviceConfigDetailInfo.getRedirectUrl(),
                                    addDeviceConfigDetailInfo.getRedirectPageType(),
                                    addDeviceConfigDetailInfo.getBootPageButtonText());
                        }
                    }

                    @Override
                    public void onHttpError(String action, int code, HttpError error) {
                        if (onDetailResultListener != null) {
                            // On error the fallback gives an empty URL, page type -1 and text
                            // value 1.
                            onDetailResultListener.onDetailResult("", -1, 1);
                        }
                    }
                });
    }

    /**
     * 获取4G流量购买引导页开关
     */
    public static void getFourGAddDeviceConfigSwitchInfo(Context context, String eseeId, String iccid, onSwitchResultListener switchResultListener) {
        // With an empty ICCID no request is made and the listener is never called, so callers get
        // no result at all.
        if (!TextUtils.isEmpty(iccid)) {
            EseeIOTApi.getDistributorTrafficMallCustomization(iccid, eseeId, new IHttpObserver<DistributorTrafficMallCustomizationInfo>() {
                @Override
                public void onHttpSuccess(String s, DistributorTrafficMallCustomizationInfo distributorTrafficMallCustomizationInfo) {
                    if (switchResultListener != null) {
                        // Only the first flag comes from the response; preloadH5 is always
                        // reported as 1 and the other two as 0.
                        switchResultListener.onSwitchResult(distributorTrafficMallCustomizationInfo.getTrafficPurchaseBootPageSwitch(), 1,0,0);
                    }
                }

                @Override
                public void onHttpError(String s, int i, HttpError httpError) {
                    if (switchResultListener != null) {
                        // Any HTTP error reports all four flags as 0.
                        switchResultListener.onSwitchResult(0, 0,0,0);
                    }
                }
            });
        }
    }

    /**
     * 获取修改名字是否可以弹出
     */
    public static void getAddDeviceConfigSwitchInfo(Context context, String eseeId, onSwitchResultListener switchResultListener) {
        String token = UserCache.getInstance().getAccessToken();
        // Only the switch flags are wanted here, so the ICCID is empty and the model is
        // DEFAULT_MODEL.
        EseeDeviceApi.getActionCompletionRedirectUrl(token, PackageUtils.getVersionName(context), eseeId, "",
                TYPE_SWITCH, DEFAULT_MODEL,
                new IHttpObserver<AddDeviceConfigSwitchInfo>() {
                    @Override
                    public void onHttpSuccess(String action, AddDeviceConfigSwitchInfo addDeviceConfigSwitchInfo) {
                        if (switchResultListener != null) {
                            switchResultListener.onSwitchResult(addDeviceConfigSwitchInfo.getIsEnabled(),
                                    addDeviceConfigSwitchInfo.getPreloadH5(),
                                    addDeviceConfigSwitchInfo.getReadDeviceInfo(),
                                    addDeviceConfigSwitchInfo.getStoreStyle());

                        }
                    }

                    @Override
                    public void onHttpError(String action, int code, HttpError error) {
                        if (switchResultListener != null) {
                            // An isEnabled of -1 lets callers tell an HTTP failure apart from a
                            // server answer.
                            switchResultListener.onSwitchResult(-1, 0,0,0);
                        }
                    }
                });
    }

    /**
     * 获取设备可用商品，优先返回出厂推广商品
     */
    public static void getDeviceEligibleGoods(String eseeId, String speType, String iccId, CommonCallBack<DeviceEligibleGoodsResponse.Goods> listener) {
        EseeCloudApi.getDeviceEligibleGoods(UserCache.getInstance().getAccessToken(), 1, eseeId,
                speType, iccId, 1, new IHttpObserver<DeviceEligibleGoodsResponse>() {
                    @Override
                    public void onHttpSuccess(String s, DeviceEligibleGoodsResponse deviceEligibleGoodsResponse) {
                        List<DeviceEligibleGoodsResponse.Goods> goodsList = deviceEligibleGoodsResponse.getList();
                        // The first factory-promoted item wins; if there is none, the first item
                        // is used. For example, [A(0), B(1), C(1)] gives B, and [A(0), B(0)] gives
                        // A.
                        if (goodsList != null && !goodsList.isEmpty()) {
                            DeviceEligibleGoodsResponse.Goods goods = null;
                            for (DeviceEligibleGoodsResponse.Goods mGoods : goodsList) {
                                if (mGoods.getIs_factory_promote() == 1) {
                                    goods = mGoods;
                                    break;
                                }
                            }
                            if (goods == null) {
                                goods = goodsList.get(0);
                            }
                            if (listener != null) {
                                listener.onSuccess(goods);
                            }
                        } else {
                            // A null or empty list is reported as onError(-1, ""), the same as an
                            // HTTP failure.
                            if (listener != null) {
                                listener.onError(-1, "");
                            }
                        }
                    }

                    @Override
                    public void onHttpError(String s, int i, HttpError httpError) {
                        if (listener != null) {
                            listener.onError(-1, "");
                        }
                    }
                });
    }

    /**
     * Builds a DeviceInfo from the setup info and registers it through createTemporaryDevice,
     * marked for pre-connection.
     */
    public static DeviceWrapper genDeviceWrapper(DeviceSetupInfo setupInfo) {
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setEseeid(setupInfo.getEseeId());
        deviceInfo.setTutkid(setupInfo.getTutkId());

        // The system is "TUTK" only when a TUTK id is present; otherwise it is an empty string.
        if (!TextUtils.isEmpty(setupInfo.getTutkId())) {
            deviceInfo.setSystem("TUTK");
        } else {
            deviceInfo.setSystem("");
        }
        deviceInfo.setDevice_user(setupInfo.getDeviceUser());
        deviceInfo.setDevice_password(setupInfo.getDevicePassword());
        // The verify value comes from the current time, the device user and the password through
        // genDeviceVerify, so it differs on each call.
        deviceInfo.setVerify(DeviceDBDataServer.genDeviceVerify(System.currentTimeMillis(),
                deviceInfo.getDevice_user(), setupInfo.getDevicePassword()));
        deviceInfo.setChannel_count(setupInfo.getChannelCount());
        DeviceWrapper deviceWrapper = DeviceListManager.getDefault().createTemporaryDevice(deviceInfo);
        deviceWrapper.setPreConnect(true);
        return deviceWrapper;
    }

    /**
     * Null input does nothing. A temporary setup skips every guide and goes straight to the main
     * screen.
     */
    public static void handleNextPage(Context context, DeviceSetupInfo setupInfo) {
        if (setupInfo == null || context == null) {
            return;
        }
        // Device types 0x44 and 0x4A get the install guide; on ROMs flagged by
        // isCallPushGuideRomType, the notification-permission screen opens first.
        if (!setupInfo.isTemp() && supportInstallGuide(setupInfo)) {
            if (RomUtil.isCallPushGuideRomType()) {
                Intent intent = new Intent(context, X35NotificationPermissionsActivity.class);
                // The destinations read different extra keys, "INTENT_SETUP_INFO" here and
                // "intent_setup_info" below, so each key must match its target.
                intent.putExtra("INTENT_SETUP_INFO", setupInfo);
                context.startActivity(intent);
            } else {
                RouterUtil.build("/ModuleDevice/X35BatteryDoorbellInstallGuideActivity")
                        .withSerializable("INTENT_SETUP_INFO", setupInfo).navigation();
            }
        } else if (!setupInfo.isTemp() && supportDetectionGuide(setupInfo)) {
            Intent intent = new Intent(context, DetectionGuideActivity.class);
            intent.putExtra("intent_setup_info", setupInfo);
            // CLEAR_TASK together with NEW-activity launch discards the existing task, so Back
            // does not return into the setup screens.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        } else if (!setupInfo.isTemp() && (isSingleDoorBellDev(setupInfo) || supportFireDetect(setupInfo))
                && RomUtil.isCallPushGuideRomType()) {
            Intent intent = new Intent(context, X35NotificationPermissionsActivity.class);
            intent.putExtra("INTENT_SETUP_INFO", setupInfo);
            // Tells the permission screen whether fire detection applies.
            intent.putExtra("support_fire_detect", supportFireDetect(setupInfo));
            context.startActivity(intent);
        } else if (!setupInfo.isTemp() && supportCheckSignal(setupInfo)) {
            Intent intent = new Intent(context, CheckSignalActivity.class);
            intent.putExtra("intent_setup_info", setupInfo);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        } else if (!setupInfo.isTemp() && setupInfo.isSupportShare()) {
            Intent intent = new Intent(context, ShareToFamilyGuideActivity.class);
            intent.putExtra("intent_setup_info", setupInfo);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        } else {
            // Default route to the main screen, with from=1 and result=true.
            RouterUtil.build("/ModuleMain/X35MainActivity")
                    .withInt("from", 1).withBoolean("result", true)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation();
        }
    }

    /**
     * 【是否支持引导】 1.开关已开启 2.该款设备不是4G 3.该款设备支持单WIFI配网
     *
     */
    private static boolean supportDetectionGuide(DeviceSetupInfo setupInfo) {
        // The cached model switch is checked first, so when it is off every device returns false.
        if (!HabitCache.isModelSwitchConfigStatus()) {
            return false;
        }
        if (setupInfo == null) {
            return false;
        }
        CodeExtra extra = setupInfo.getCodeExtra();
        if (extra == null) {
            return false;
        }
        // True needs all of these: no 4G ability, station Wi-Fi ability, a type outside the listed
        // codes, and a serial id that is non-empty and does not start with "JAB".
        if (!extra.hasAbility4G() && extra.hasAbilityStaWifi()
                && 0x39 != extra.getDeviceType() && 0x33 != extra.getDeviceType()
                && 0x41 != extra.getDeviceType() && 0x42 != extra.getDeviceType()
                && 0x44 != extra.getDeviceType() && 0x46 != extra.getDeviceType()
                && 0x49 != extra.getDeviceType() && 0x4A != extra.getDeviceType()
                && !TextUtils.isEmpty(setupInfo.getSerialId()) && !setupInfo.getSerialId().startsWith("JAB")) {
            return true;
        }
        return false;
    }

    /**
     * 是否双目
     */
    public static boolean isBinocularDevice(DeviceSetupInfo setupInfo) {
        if (setupInfo == null) {
            return false;
        }
        if (setupInfo.getCodeExtra() != null) {
            // True only for type 0x44; a missing CodeExtra gives false.
            return 0x44 == setupInfo.getCodeExtra().getDeviceType();
        }
        return false;
    }

    /**
     * 是否支持安装引导页
     */
    private static boolean supportInstallGuide(DeviceSetupInfo setupInfo) {
        // There is no null check on setupInfo, so callers must check first, as handleNextPage
        // does.
        if (setupInfo.getCodeExtra() != null) {
            return 0x44 == setupInfo.getCodeExtra().getDeviceType()
                    || 0x4A == setupInfo.getCodeExtra().getDeviceType();
        }
        return false;
    }

    /**
     * 是否支持信号检测页
     */
    private static boolean supportCheckSignal(DeviceSetupInfo setupInfo) {
        // The cached check-signal switch gates this page for every device.
        if (!HabitCache.isSupportCheckSignal()) {
            return false;
        }

        if (setupInfo != null) {
            CodeExtra extra = setupInfo.getCodeExtra();
            // True needs a device without multi-network ability whose type is not one of the
            // listed codes.
            if (extra != null && !extra.hasAbilityMultiNet()
                    && 0x41 != extra.getDeviceType() && 0x42 != extra.getDeviceType()
                    && 0x46 != extra.getDeviceType() && 0x44 != extra.getDeviceType()
                    && 0x49 != extra.getDeviceType() && 0x4A != extra.getDeviceType()
                    && 0x33 != extra.getDeviceType() && 0x32 != extra.getDeviceType()
                    && 0x37 != extra.getDeviceType() && 0x38 != extra.getDeviceType()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否单门铃
     */
    private static boolean isSingleDoorBellDev(DeviceSetupInfo setupInfo) {
        // True for types 0x46 and 0x49; setupInfo must be non-null.
        if (setupInfo.getCodeExtra() != null) {
            return 0x46 == setupInfo.getCodeExtra().getDeviceType()
                    || 0x49 == setupInfo.getCodeExtra().getDeviceType();
        }
        return false;
    }

    /**
     * 是否支持火焰检测
     */
    private static boolean supportFireDetect(DeviceSetupInfo setupInfo) {
        // True when the capability list contains the value 45; a null list gives false.
        return setupInfo.getCapabilities() != null && setupInfo.getCapabilities().contains(45);
    }


}
