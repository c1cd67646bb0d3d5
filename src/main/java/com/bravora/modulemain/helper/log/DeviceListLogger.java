/*
 * Collects one device's state in the device list: id, model, channel count, connection status,
 * attempt count, connect time, a link flag and a word, plus the total device count. startConnect
 * counts an attempt and stamps the time, and connectSuccess turns that stamp into the connect
 * duration. beforeGenContent always writes id, Lkv and Status, and the other keys only when set.
 * mId and mStatus are protected so that subclasses can read them.
 */
package com.bravora.modulemain.helper.log;

import com.dalvafen.http.log.CommonStsLog;

/**
 * 设备列表页统计数据
 */
public class DeviceListLogger extends CommonStsLog implements DeviceListLogCollector {

    public static final String LOG_DEVICE_LIST = "DeviceList";

    //设备未连接成功
    public static final int STATUS_OFFLINE = 0;
    //设备已连接成功
    public static final int STATUS_ONLINE = 1;
    //设备密码错误
    public static final int STATUS_PWD_ERROR = 2;
    //设备未连接成功，处于休眠状态
    public static final int STATUS_DORMANCY = 3;

    public static final String LOG_KEY_DEVICE_COUNT = "DeviceCnt";
    public static final String LOG_KEY_DEVICE_MODEL = "Model";
    public static final String LOG_KEY_DEVICE_CHANNEL_COUNT = "ChannelCnt";
    public static final String LOG_KEY_DEVICE_ID = "DeviceID";
    public static final String LOG_KEY_CONNECT_DURATION = "ConnectDur";
    public static final String LOG_KEY_CONNECT_CNT = "ConnectCnt";
    public static final String LOG_KEY_LKV = "Lkv";
    public static final String LOG_KEY_DEVICE_STATUS = "Status";
    public static final String LOG_KEY_DEVICE_WORD = "Word";


    private int mDeviceCount;
    private String mModel;
    private int mChannelCount;
    protected String mId;
    private long mStartConnectTime;
    private long mConnectDuration;
    private int mConnectCount;
    private boolean mIsLinkVisual;
    protected int mStatus;
    private String mWord;

    @Override
    public void id(String id) {
        mId = id;
    }

    @Override
    public void deviceCnt(int deviceCnt) {
        mDeviceCount = deviceCnt;
    }

    @Override
    public void status(int status) {
        mStatus = status;
    }

    @Override
    public void model(String model) {
        mModel = model;
    }

    @Override
    public void channelCount(int channelCount) {
        mChannelCount = channelCount;
    }

    @Override
    public void startConnect() {
        // Each attempt restarts the clock, so the duration covers only the latest attempt:
        // attempts at 0 and 5,000 ms with success at 6,200 give 1,200 ms and a count of 2.
        mConnectCount++;
        mStartConnectTime = System.currentTimeMillis();
    }

    @Override
    public void connectSuccess() {
        // Without an earlier startConnect the stamp is 0 and nothing is measured; repeated calls
        // overwrite the duration, measuring again from the same start.
        if (mStartConnectTime > 0) {
            mConnectDuration = System.currentTimeMillis() - mStartConnectTime;
        }
    }

    @Override
    public void isLinkVisual(boolean isLkv) {
        mIsLinkVisual = isLkv;
    }

    @Override
    public void word(String word) {
        mWord = word;
    }

    @Override
    protected void beforeGenContent() {
        put(LOG_KEY_DEVICE_ID, mId);
        // The count defaults to 0, which passes this test, so DeviceCnt is left out only for a
        // negative count.
        if (mDeviceCount >= 0){
            put(LOG_KEY_DEVICE_COUNT, mDeviceCount);
        }
        if (mModel != null){
            put(LOG_KEY_DEVICE_MODEL, mModel);
        }
        if (mChannelCount > 0){
            put(LOG_KEY_DEVICE_CHANNEL_COUNT, mChannelCount);
        }
        if (mConnectDuration > 0){
            put(LOG_KEY_CONNECT_DURATION, mConnectDuration);
        }
        if (mConnectCount > 0){
            put(LOG_KEY_CONNECT_CNT, mConnectCount);
        }
        // The flag is written as 1 or 0.
        put(LOG_KEY_LKV, mIsLinkVisual ? 1 : 0);
        put(LOG_KEY_DEVICE_STATUS, mStatus);
        if (mWord != null){
            put(LOG_KEY_DEVICE_WORD, mWord);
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
    public String getSource() {
        return LOG_DEVICE_LIST;
    }
}
