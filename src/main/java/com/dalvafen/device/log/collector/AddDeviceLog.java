/*
 * Builds the "AddDeviceV2" add-device log record as key-value entries that callers fill in as the
 * add flow runs. result() keeps the Msg entry consistent with the result value. code() and msg()
 * ignore blank input so earlier values survive. Just before content is generated, beforeGenContent
 * copies the page steps and AP steps from the AddDeviceLogManage singleton. It also writes
 * ThirdType as 0 when it was never set.
 */
package com.dalvafen.device.log.collector;

import android.text.TextUtils;

import com.dalvafen.modulelist.manager.AddDeviceLogManage;

import java.util.List;

import org.json.JSONArray;

/**
 * 添加设备日志新
 */
public class AddDeviceLog extends AddDeviceLogCollector {

    /**
     * AddDeviceLogV3 declares its own constant with this name, and its getSource returns that one
     * instead.
     */
    protected static final String LOG_MODULE_ADD_DEVICE = "AddDeviceV2";
    protected static final String LOG_KEY_ADD_TYPE = "AddType";
    protected static final String LOG_KEY_DEVICE_TYPE = "DeviceType";
    protected static final String LOG_KEY_THIRD_TYPE = "ThirdType";
    protected static final String LOG_KEY_DEVICE_ID = "DeviceID";
    protected static final String LOG_KEY_STEP = "Step";
    protected static final String LOG_KEY_AP_STEP = "APStep";
    protected static final String LOG_KEY_RESULT = "Result";
    protected static final String LOG_KEY_CODE = "Code";
    protected static final String LOG_KEY_MSG = "Msg";
    /**
     * Placeholder Msg written by result(0) when no message exists. AddDeviceLogV3.msg treats it as
     * replaceable.
     */
    protected static final String DEFAULT_MSG = "[unknown]";

    @Override
    protected boolean verifySelf() {
        return true;
    }

    @Override
    public String getSource() {
        return LOG_MODULE_ADD_DEVICE;
    }

    @Override
    public void type(int type) {
        put(LOG_KEY_ADD_TYPE, type);
    }

    @Override
    public int getType() {
        // Returns -1 when type() was never called. Otherwise the stored Integer is unboxed to int.
        Object type = get(LOG_KEY_ADD_TYPE);
        if (null == type) {
            return -1;
        }
        return (int) get(LOG_KEY_ADD_TYPE);
    }

    @Override
    public void deviceType(int deviceType) {
        put(LOG_KEY_DEVICE_TYPE, deviceType);
    }

    public void thirdType(int thirdType) {
        put(LOG_KEY_THIRD_TYPE, thirdType);
    }

    @Override
    public void deviceId(String deviceId) {
        put(LOG_KEY_DEVICE_ID, deviceId);
    }

    @Override
    public void step(Object jsonStep) {
        put(LOG_KEY_STEP, jsonStep);
    }

    @Override
    public void result(int result) {
        put(LOG_KEY_RESULT, result);
        // Result 0 guarantees a Msg entry, using "[unknown]" if none was set, and result 1 drops
        // any Msg. Any other value leaves Msg untouched, so the order of msg() and result() calls
        // matters.
        if (result == 0) {
            if (get(LOG_KEY_MSG) == null) {
                put(LOG_KEY_MSG, DEFAULT_MSG);
            }
        } else if (result == 1) {
            if (get(LOG_KEY_MSG) != null) {
                remove(LOG_KEY_MSG);
            }
        }
    }

    @Override
    public void code(String code) {
        // A null or empty code is ignored, so a blank value never erases an earlier code.
        if (!TextUtils.isEmpty(code)) {
            put(LOG_KEY_CODE, code);
        }
    }

    @Override
    public void msg(String msg) {
        // Same rule for messages: a blank msg keeps the existing one.
        if (!TextUtils.isEmpty(msg)) {
            put(LOG_KEY_MSG, msg);
        }
    }

    @Override
    public void FW(String fwVer) {

    }

    @Override
    public void Word(String pwd) {

    }

    @Override
    public void cleanMsg() {

    }

    @Override
    public void model(String modelStr) {

    }

    @Override
    protected void beforeGenContent() {
        // Step is overwritten here with the manager's page JSON, replacing anything passed to
        // step() earlier.
        put(LOG_KEY_STEP, AddDeviceLogManage.getInstance().getPageJson());
        JSONArray apStepInfos = AddDeviceLogManage.getInstance().getApStepJsonArray();
        // AP steps are written only when at least one exists.
        if (apStepInfos != null && apStepInfos.length() > 0) {
            put(LOG_KEY_AP_STEP, apStepInfos);
        }

        // Defaulting to 0 makes sure the ThirdType key is always present.
        if (get(LOG_KEY_THIRD_TYPE) == null) {
            put(LOG_KEY_THIRD_TYPE, 0);
        }
    }

    @Override
    public boolean isUploaded() {
        // Always reports not uploaded.
        return false;
    }

    @Override
    public void ChannelCnt(int channelCnt) {
        put("ChannelCnt", channelCnt);
    }

    @Override
    public void setDeviceFailedCode(int errCode) {

    }

    @Override
    public void setDeviceFailedMessage(List<String> errCodeList) {

    }

    @Override
    public void setAbilityServer(List<Integer> devCaps) {

    }

    @Override
    public void setWiFiName(String wifiName) {
    }


    @Override
    public void setWiFiPassword(String wifiPassword) {

    }

    @Override
    public void setWiFiMAC(String wifiMAC) {
    }

    @Override
    public void setWifiFrequency(int wifiFrequency) {

    }

    @Override
    public void setWifiSignal(int wifiSignal) {

    }

}
