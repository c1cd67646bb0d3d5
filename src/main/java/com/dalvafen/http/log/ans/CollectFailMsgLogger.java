/*
 * Records the latest device failure code as a readable message and reports it to SLS as well as
 * the usual log. addFailCode accepts codes only in the expected callback order and keeps a single
 * message under "Msg", and shouldUpload depends on that field being set.
 */
package com.dalvafen.http.log.ans;

import com.dalvafen.http.log.sls.AppDeviceReporter;
import com.bravora.commonutils.utils.ANSConstant;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备错误码日志记录器
 */
public class CollectFailMsgLogger extends CommonANSLogger implements CollFailMsgCollector {

    /**
     * Holds at most one message; it is the list placed under "Msg" and returned by
     * getDeviceMessageContent.
     */
    private final List<String> mMsgList = new ArrayList<>();
    private List<Integer> mCapabilities;
    // 记录当前回调序号
    private int mSeq;

    public CollectFailMsgLogger(int seq) {
        // 序号小于 0 时不校验回调顺序
        this.mSeq = seq;
    }

    @Override
    public boolean shouldUpload() {
        if (mMsgList.isEmpty()) return false;
        return verifySelf();
    }

    @Override
    public void setDeviceAbility(int deviceAbility) {
        List<String> deviceAbilityList = ANSConstant.coverDeviceAbilityBySet(deviceAbility);
        if (!deviceAbilityList.isEmpty()) {
            put("Ability", deviceAbilityList);
        }
    }

    @Override
    public void setDeviceType(int deviceType) {
        this.DeviceType(ANSConstant.covertDeviceTypeByCode(deviceType));
    }

    @Override
    public boolean addFailCode(int seq, int failCode) {
        // With a stored sequence of 0, 1 or 2 only the next number is accepted, after 3 only 1 is
        // accepted, and a negative or above-3 sequence accepts any value; for example from 2, seq
        // 3 passes while seq 1 is rejected.
        if (mSeq >= 0) {
            if (mSeq == 0) {
                if (seq != mSeq + 1) {
                    return false;
                }
            } else if (mSeq > 0 && mSeq < 3) {
                if (seq != mSeq + 1) {
                    return false;
                }
            } else if (mSeq == 3) {
                if (seq != 1) {
                    return false;
                }
            }
        }
        mSeq = seq;
        String error = ANSConstant.convertBluetoothErrorCode(failCode);
        // A new known message replaces the previous one; the same message or an unmapped code
        // leaves the fields unchanged but the call still counts as accepted.
        if (null != error && !mMsgList.contains(error)) {
            mMsgList.clear();
            mMsgList.add(error);
            put("Msg", mMsgList);
        }
        return true;
    }

    @Override
    protected boolean verifySelf() {
        return get("Msg") != null;
    }

    @Override
    protected void beforeGenContent() {
        super.beforeGenContent();
        // When the capability list contains 39, the device type is overwritten with the one mapped
        // from code 255.
        if (null != mCapabilities && mCapabilities.contains(39)) {
            DeviceType(ANSConstant.covertDeviceTypeByCode(255));
        }
    }

    @Override
    public void reportSLSLog() {
        AppDeviceReporter.reportCollectFailMsg(genSLSLogParams());
    }

    public List<String> getDeviceMessageContent() {
        return mMsgList;
    }

    @Override
    public String getSource() {
        return "collect_fail_msg";
    }

    @Override
    public boolean supportSLSReport() {
        return true;
    }

    @Override
    public boolean supportSLSInjectBaseMap() {
        return true;
    }

    @Override
    public void setAbilityServer(List<Integer> abilityServer) {
        this.mCapabilities = abilityServer;
    }
}
