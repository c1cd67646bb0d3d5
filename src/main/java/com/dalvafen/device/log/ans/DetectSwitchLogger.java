/*
 * Collects the on/off state of a device's detect and push switches and turns it into one log
 * record for the "DetectSwitch" source. setDeviceAbility is the only setter that writes an entry
 * straight away. The other setters just store values, and beforeGenContent later writes Status,
 * Model, DeviceID, DeviceType and btn_status from those fields. Call setAbilityServer before
 * content is generated, or the capability-39 rule on DeviceType cannot apply.
 */
package com.dalvafen.device.log.ans;

import android.text.TextUtils;

import com.dalvafen.http.log.ans.CommonANSLogger;
import com.bravora.commonutils.utils.ANSConstant;

import java.util.List;

public class DetectSwitchLogger extends CommonANSLogger implements DetectSwitchCollector {
    private boolean hasOpenPushPermission;  // true：授权推送打开；false：授权推送关闭

    private boolean mEnableDetect;
    private boolean mEnablePush;
    private String mDeviceModel;
    private String mDeviceID;
    private String mDeviceType;

    /**
     * Server capability codes. They are only checked for code 39 when DeviceType is written.
     */
    private List<Integer> mCapabilities;

    @Override
    public void setDeviceAbility(int deviceAbility) {
        // The ability bitmask is converted to a list of names. An empty list writes no "Ability"
        // key at all.
        List<String> deviceAbilityList = ANSConstant.coverDeviceAbilityBySet(deviceAbility);
        if (!deviceAbilityList.isEmpty()) {
            put("Ability", deviceAbilityList);
        }
    }
    @Override
    public void setDeviceType(int deviceType) {
        // The code is converted to its name here. If the result is empty, beforeGenContent leaves
        // DeviceType out.
        mDeviceType = ANSConstant.covertDeviceTypeByCode(deviceType);
    }
    @Override
    public void setStatus(boolean hasOpenPushPermission) {
        this.hasOpenPushPermission = hasOpenPushPermission;
    }


    @Override
    public void enableDetect(boolean enable) {
        this.mEnableDetect = enable;
    }

    @Override
    public void enablePush(boolean enable) {
        this.mEnablePush = enable;
    }

    @Override
    protected void beforeGenContent() {
        put("btn_status", "");

        // Status is always written, from the push permission flag alone, independent of the two
        // switches below.
        put("Status", hasOpenPushPermission ? "开" : "关");


        if (!TextUtils.isEmpty(mDeviceModel)) {
            put("Model", mDeviceModel);
        }

        if (!TextUtils.isEmpty(mDeviceID)) {
            put("DeviceID", mDeviceID);
        }
        if(!TextUtils.isEmpty(mDeviceType)) {
            if(mCapabilities != null && mCapabilities.contains(39)) {// 能力 39 时设备类型按 255 上报
                mDeviceType = ANSConstant.covertDeviceTypeByCode(255);
            }
            // The field itself was overwritten above, so any later generation also reports the 255
            // type.
            put("DeviceType", mDeviceType);
        }

        // The two switches map to one of four labels. For example, detect on and push off fails
        // the first two tests and takes the third branch, "侦测开、推送关".
        if(mEnableDetect && mEnablePush){
            put("btn_status", "全开");
        }else if(!mEnableDetect && !mEnablePush){
            put("btn_status", "全关");
        }else if(mEnableDetect){
            put("btn_status", "侦测开、推送关");
        }else{
            put("btn_status", "侦测关、推送开");
        }
    }

    @Override
    public String getSource() {
        return "DetectSwitch";
    }
    @Override
    public void setModel(String model) {
        this.mDeviceModel = model;
    }

    @Override
    public void setDeviceID(String deviceID) {
        this.mDeviceID = deviceID;
    }


    @Override
    protected boolean verifySelf() {
        return true;
    }

    @Override
    public void setAbilityServer(List<Integer> devCaps) {
        this.mCapabilities = devCaps;
    }
}
