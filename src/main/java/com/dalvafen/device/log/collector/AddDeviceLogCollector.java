/*
 * Defines the contract for add-device log records and keeps a static slot holding the most
 * recently constructed collector. Each constructor stores itself in that slot, so restore() hands
 * a later step of the flow the latest record to keep filling. After upload, only that latest
 * record clears the slot and sets DisplayUtil.ADD_DEVICE_PROCESS to 1. clean() clears the slot
 * without any upload and re-initialises the AddDeviceLogManage state.
 */
package com.dalvafen.device.log.collector;

import com.nordatra.base.utils.view.DisplayUtil;
import com.dalvafen.http.log.CommonStsLog;
import com.dalvafen.modulelist.manager.AddDeviceLogManage;

import java.util.List;

public abstract class AddDeviceLogCollector extends CommonStsLog {


    /**
     * Shared by every subclass, so constructing any new collector replaces the previous one.
     */
    protected static AddDeviceLogCollector mLastCollector;

    public AddDeviceLogCollector() {
        mLastCollector = this;
    }

    @Override
    protected void afterUpload() {
        // A record that uploads after a newer one was constructed leaves the slot and the process
        // flag alone.
        if(equals(mLastCollector)) {
            mLastCollector = null;
            //表示添加设备流程已经结束
            DisplayUtil.ADD_DEVICE_PROCESS =1;

        }
    }

    public abstract int getType();

    public abstract void type(int type);

    public abstract void deviceType(int deviceType);

    public abstract void thirdType(int thirdType);

    public abstract void deviceId(String deviceId);

    public abstract void step(Object jsonStep);

    public abstract void result(int result);

    public abstract void code(String code);

    public abstract void msg(String msg);

    public abstract void FW(String fwVer);

    public abstract void Word(String pwd);

    public abstract void cleanMsg();

    public abstract void model(String modelStr);

    public abstract void ChannelCnt(int channelCnt);

    public abstract void setDeviceFailedCode(int errCode);

    public abstract void setDeviceFailedMessage(List<String> errCodeList);

    public abstract void setAbilityServer(List<Integer> devCaps);

    public abstract void setWiFiName(String wifiName);

    public abstract void setWiFiPassword(String wifiPassword);
    public abstract void setWiFiMAC(String wifiMAC);

    public abstract void setWifiFrequency(int wifiFrequency);

    public abstract void setWifiSignal(int wifiSignal);


    public static void clean() {
        mLastCollector = null;
        AddDeviceLogManage.getInstance().init();
    }

    /**
     * Returns null after clean() or after the latest record has uploaded.
     */
    public static AddDeviceLogCollector restore() {
        return mLastCollector;
    }
}
