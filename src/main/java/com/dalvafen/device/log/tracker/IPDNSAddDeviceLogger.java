/*
 * Logs adding a device by IP or dynamic DNS address: the outcome, the failure message, and the
 * connection details the user entered. recordInfo replaces all of the details at once, and a
 * non-empty password is masked before it is written.
 */
package com.dalvafen.device.log.tracker;

import android.text.TextUtils;

import com.dalvafen.http.log.sls.AppDeviceReporter;

import java.util.LinkedList;
import java.util.List;

public class IPDNSAddDeviceLogger extends BaseAddDeviceTracker implements IIPAddDeviceCollector {
    private Boolean mAddResult = null;
    private List<String> mAddResultMessage = null;
    private String mIP = "";
    private String mPort = "";
    private String mPWD = "";
    private String mDeviceNickname = "";
    private String mUser = "";
    /**
     * Stays -1 until recordInfo supplies a channel count.
     */
    private int mChannelCnt = -1;

    @Override
    public void recordResult(boolean result) {
        this.mAddResult = result;
    }

    /**
     * Keeps only the latest failure message, in a reused one-element list.
     */
    @Override
    public void recordAddFailedMessage(String message) {
        if(null == mAddResultMessage) {
            mAddResultMessage = new LinkedList<>();
        }
        mAddResultMessage.clear();
        mAddResultMessage.add(message);
    }

    @Override
    protected void beforeGenContent() {
        super.beforeGenContent();
        putExistClick();
        // Msg is logged only once a result exists. Even on success it still carries any message
        // stored earlier.
        if(null == mAddResult) {
            put("Result", null);
            put("Msg", null);
        } else {
            put("Result", mAddResult ? "添加成功" : "添加失败");
            put("Msg", mAddResultMessage);
        }
        put("IPDDNS", mIP);
        // 密码不写入日志, 仅标记是否填写
        put("Password", TextUtils.isEmpty(mPWD) ? mPWD : "******");
        put("Port", mPort);

        put("device_name", mDeviceNickname);
        put("user_name", mUser);
        put("ChannelCnt", mChannelCnt);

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
    public void reportSLSLog() {
        AppDeviceReporter.reportIPDDNSAddDevice(genSLSLogParams());
    }

    @Override
    public String getSource() {
        return "IPDDNSAddDevice";
    }

    @Override
    public void recordInfo(String ip, String pwd, String port, String deviceName, String user, int channelCnt) {
        // All six values are stored as given, including null, and none of them is checked.
        mIP = ip;
        mPort = port;
        mPWD = pwd;
        mDeviceNickname = deviceName;
        mUser = user;
        mChannelCnt = channelCnt;
    }
}
