/*
 * Reports a change in a device's connection state. beforeGenContent turns the numeric device type,
 * error and status codes into readable labels, and the event also goes to SLS through
 * AppDeviceReporter. A process-wide map keyed by device id holds the last uploaded status:
 * verifySelf consults it through shouldUploadLog and afterUpload updates it through changeStatus.
 * So when a device reports the same status twice in a row, verifySelf returns false the second
 * time. The setters only store values, so they must be called before content is generated.
 */
package com.dalvafen.http.log.ans;

import android.text.TextUtils;

import com.nordatra.base.log.JALog;
import com.nordatra.base.utils.phone.NetworkUtil;
import com.dalvafen.http.ModuleHttp;
import com.dalvafen.http.log.sls.AppDeviceReporter;
import com.bravora.commonutils.helper.ApplicationHelper;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 更新设备状态发送的日志
 */
public class UpdateDeviceCompatLogger extends CommonANSLogger {

    /**
     * Shared by all instances and threads. Entries are only ever put, never removed, so the map
     * holds one status for each device id seen while the process runs.
     */
    private static final ConcurrentHashMap<String, Integer> sStatusSegment = new ConcurrentHashMap<>();

    /**
     * -1 means no error code was supplied; mDeviceType uses -1 in the same way and falls through
     * to UNDEFINED.
     */
    protected int mErrorStatus = -1;
    protected int mStatus;
    protected int mDeviceType = -1;
    protected String mWord;

    @Override
    protected boolean verifySelf() {
        return shouldUploadLog(mDeviceID, mStatus);
    }

    @Override
    protected void afterUpload() {
        super.afterUpload();
        changeStatus(mDeviceID, mStatus);
    }

    @Override
    protected void beforeGenContent() {
        super.beforeGenContent();
        put("Model", mModel);
        put("DeviceType", convertDeviceType(mDeviceType));
        // ErrorStatus is removed rather than just skipped, so any ErrorStatus already in the
        // payload is cleared when no error code is set.
        if (-1 == mErrorStatus) {
            remove("ErrorStatus");
        } else {
            put("ErrorStatus", convertErrorInfo(mErrorStatus));
        }
        put("Status", convertStatusInfo(mStatus));
        if (null != mWord) {
            put("Word", mWord);
        }
        put("$is_from_background", ApplicationHelper.getInstance().isHotLaunch());
    }
    public void deviceType(int deviceType) {
        mDeviceType = deviceType;
    }
    public void errorStatus(int errorStatus) {
        mErrorStatus = errorStatus;
    }
    public void model(String model) {
        mModel = model;
    }

    public void status(int status) {
        mStatus = status;
    }
    public void word(String word) {
        mWord = word;
    }

    private String convertErrorInfo(int statusInt) {
        String result = "";
        switch (statusInt) {
            case 0:
                result = "无流量";
                break;
            case 1:
                result = "套餐过期";
                break;
            case 2:
                result = "锁卡";
                break;
            case 3:
                result = "合约卡/第三方卡";
                break;
            case 4:
                // Code 4 depends on live connectivity: when the phone is online the device itself
                // is treated as offline, otherwise the phone's network is blamed.
                if (NetworkUtil.isNetworkConnected(ModuleHttp.getContext())) {
                    result = "设备离线";
                } else {
                    result = "网络异常";
                }
                break;
            case 5:
                result = "密码错误";
                break;
            case 6:
                result = "卡已失效";
                break;
            case 7:
                result = "卡可激活";
                break;
            case 8:
                result = "卡可替换";
                break;
            case 9:
                result = "卡库存";
                break;
            case 10:
                result = "卡可测试";
                break;
            case 11:
                result = "LKV验证失败";
                break;
        }
        // 未知错误码: 连接失败且手机无网络时视为网络异常
        if (TextUtils.isEmpty(result) && mStatus == 0 && !NetworkUtil.isNetworkConnected(ModuleHttp.getContext())) {
            result = "网络异常";
        }
        return result;
    }

    private String convertDeviceType(int deviceType) {
        String result;
        switch (deviceType) {
            case 1:
                result = "IPCAM";
                break;
            case 2:
                result = "DVR";
                break;
            case 3:
                result = "NVR";
                break;
            case 4:
                result = "钱柜门铃";
                break;
            case 5:
                result = "GATEWAY";
                break;
            case 6:
                result = "7寸屏";
                break;
            case 7:
                result = "电池机";
                break;
            case 8:
                result = "枪球摇头机";
                break;
            case 9:
                result = "枪球摄像机";
                break;
            case 10:
                result = "基站门铃（双目）";
                break;
            case 11:
                result = "特写镜头摄像机";
                break;
            default:
                result = "UNDEFINED";
                break;
        }
        return result;
    }

    private String convertStatusInfo(int statusInt) {
        // Statuses 0 and 2 share the failed label; any code outside 0 to 3 produces an empty
        // string.
        switch (statusInt) {
            case 0:
            case 2:
                return "连接失败";
            case 1:
                return "连接成功";
            case 3:
                return "休眠";
        }
        return "";
    }

    @Override
    public void reportSLSLog() {
        AppDeviceReporter.reportUpdateDevice(genSLSLogParams());
    }

    @Override
    public boolean supportSLSInjectBaseMap() {
        return true;
    }

    @Override
    public boolean supportSLSReport() {
        return true;
    }

    @Override
    public String getSource() {
        return "UpdateDevice";
    }

    /**
     * Returns false for an empty id, true for a device with no recorded status, and otherwise true
     * only when the status differs. For example, recorded 1 with a new 1 gives false, while a new
     * 3 gives true.
     */
    protected static boolean shouldUploadLog(String deviceId, int status) {
        if (TextUtils.isEmpty(deviceId)) {
            return false;
        }

        Integer segment = sStatusSegment.get(deviceId);
        JALog.d("UpdateDeviceCompat", () -> "shouldUploadLog: " + segment + " >>> " + status);
        if (null == segment) {
            return true;
        }

        return segment != status;
    }

    /**
     * Empty ids are never recorded, which matches shouldUploadLog rejecting them.
     */
    protected static void changeStatus(String deviceId, int status) {
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }

        JALog.d("UpdateDeviceCompat", () -> "changeStatus: " + sStatusSegment.get(deviceId) + "-" + status);
        sStatusSegment.put(deviceId, status);
    }
}
