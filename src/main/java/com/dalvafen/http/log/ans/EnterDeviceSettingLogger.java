/*
 * Logs the result of entering device settings: setters buffer the status, error messages, the
 * latest signal description and signal messages, and beforeGenContent writes them after the base
 * fields. verifySelf accepts every record.
 */
package com.dalvafen.http.log.ans;

import android.text.TextUtils;

import com.bravora.commonutils.utils.ANSConstant;

import java.util.ArrayList;
import java.util.List;

public class EnterDeviceSettingLogger extends CommonANSLogger implements DeviceSettingCollector {
    private String status; // 是否成功
    private List<String> msg;  // 失败原因描述集合
    private String signalDesc; // 当前信号描述
    private List<String> signalMsgArr; // 信号相关失败原因描述集合

    @Override
    public String getSource() {
        return "EnterDeviceSetting";
    }

    @Override
    public void Status(boolean status) {
        // Stores the success or failure text rather than the boolean.
        this.status = status ? "成功" : "失败";
    }

    @Override
    public void Msg(String deviceErrorMsg) {
        if (null == msg) {
            msg = new ArrayList<>();
        }
        if (!TextUtils.isEmpty(deviceErrorMsg)) {
            // Messages are kept as given, without the code conversion the playback loggers apply.
            msg.add(deviceErrorMsg);
        }
    }

    @Override
    public void AcceSigType(boolean isTFPlayback, Integer signalType) {
        if (null == signalType) return;
        String acceSigDesc = ANSConstant.getSignalDescByValue(isTFPlayback, signalType);
        // Only the latest description is kept; if it is empty, nothing is logged for it.
        this.signalDesc = acceSigDesc;
    }

    @Override
    public void signalmsg(String signalError) {
        if (null == signalMsgArr) {
            signalMsgArr = new ArrayList<>();
        }
        if (!TextUtils.isEmpty(signalError)) {
            signalMsgArr.add(signalError);
        }
    }

    @Override
    protected void beforeGenContent() {
        super.beforeGenContent();

        // Written even when Status was never called, in which case the value passed is null.
        put("Status", status);

        if (null != msg && !msg.isEmpty()) {
            put("Msg", msg);
        }
        if (!TextUtils.isEmpty(signalDesc)) {
            // The single description is wrapped in a list to match the list form the playback
            // loggers use.
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.add(signalDesc);
            put("AcceSigType", arrayList);
        }
        if (null != signalMsgArr && !signalMsgArr.isEmpty()) {
            put("signalmsg", signalMsgArr);
        }
    }

    @Override
    protected boolean verifySelf() {
        return true;
    }

    @Override
    public boolean isUploaded() {
        return false;
    }

    @Override
    public String getAcceptPlatform() {
        return "ONLY_ANS";
    }
}
