/*
 * Base for the ANS page loggers: it buffers device details such as abilities, ID, model, channel
 * count and network type, and writes them into the log fields in beforeGenContent, which the
 * subclasses shown here call before adding their own. Other setters write straight into the
 * fields. SLS parameters are extended with user parameters, and every instance reports the
 * ONLY_ANS platform.
 */
package com.dalvafen.http.log.ans;

import android.text.TextUtils;

import com.dalvafen.http.log.CommonStsLog;
import com.bravora.commonutils.log.ReportSLSUserParamUtils;
import com.bravora.commonutils.utils.ANSConstant;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CommonANSLogger extends CommonStsLog implements CommonANSCollector {

    protected int mChannelCnt;
    protected List<String> mAbility;
    protected String mDeviceType;
    protected String mModel;
    protected String mDeviceID;
    protected String mDeviceNetType;

    @Override
    public String getSource() {
        return "";
    }

    @Override
    protected boolean verifySelf() {
        return false;
    }

    @Override
    protected void beforeGenContent() {
        // Only non-empty or positive values are written, so unset details add no keys;
        // appendLogUID runs last.
        if (null != mAbility && !mAbility.isEmpty()) {
            put("Abilityserver", mAbility);
        }
        if (!TextUtils.isEmpty(mDeviceID)) {
            put("DeviceID", mDeviceID);
        }
        if (!TextUtils.isEmpty(mModel)) {
            put("Model", mModel);
        }
        if (mChannelCnt > 0) {
            put("ChannelCnt", mChannelCnt);
        }
        if (!TextUtils.isEmpty(mDeviceNetType)) {
            put("DeviceNetType", mDeviceNetType);
        }
        appendLogUID();
    }

    @Deprecated
    @Override
    public void DeviceType(int deviceType) {

    }

    @Override
    public void DeviceType(String deviceType) {
        if (!TextUtils.isEmpty(deviceType)) {
            put("DeviceType", deviceType);
        }
    }

    @Deprecated
    @Override
    public void Ability(List<Integer> deviceCapabilities) {

    }

    @Override
    public void Ability(List<Integer> deviceCapabilities, boolean... hasLinkVisual) {
        // Capabilities accumulate across calls, so calling twice adds the mapped texts twice; a
        // true first flag also appends linkvisual.
        if (null != deviceCapabilities && !deviceCapabilities.isEmpty()) {
            if (null == mAbility) {
                mAbility = new ArrayList<>();
            }
            mAbility.addAll(ANSConstant.cap2Content(deviceCapabilities));
        }

        if (hasLinkVisual != null && hasLinkVisual.length > 0 && hasLinkVisual[0]) {
            if (null == mAbility) {
                mAbility = new ArrayList<>();
            }
            mAbility.add("linkvisual");
        }
    }

    @Override
    public void EntranceName(String entranceName) {
        if (!TextUtils.isEmpty(entranceName)) {
            put("Entrancename", entranceName);
        }
    }

    @Override
    public void msg(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            List<String> msgArr = new ArrayList<>();
            msgArr.add(msg);
            put("msg", msgArr);
        }
    }

    @Override
    public void Status(String status) {
        if (!TextUtils.isEmpty(status)) {
            put("Status", status);
        }
    }

    @Override
    public void Model(String model) {
        // The literal text "null" is ignored like an empty value, keeping any earlier model.
        if (!TextUtils.isEmpty(model) && !"null".equals(model)) {
            this.mModel = model;
        }
    }

    @Override
    public void ChannelCnt(int channelCnt) {
        this.mChannelCnt = channelCnt;
    }

    @Override
    public void Msg(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            List<String> msgArr = new ArrayList<>();
            msgArr.add(msg);
            put("Msg", msgArr);
        }
    }

    public void recordJsonObject(JSONObject msg) {
        try {
            // Copies each key of the JSON object; the first exception ends the copy silently,
            // leaving keys already copied in place.
            Iterator<String> msgIterator = msg.keys();
            while (msgIterator.hasNext()) {
                String msgKey = msgIterator.next();
                put(msgKey, msg.get(msgKey));
            }
        } catch (Exception ignored) {

        }
    }

    @Override
    public void DeviceNetType(int netType) {
        // Codes other than 0, 1 and 2 leave the earlier network type unchanged.
        switch (netType) {
            case 0:
                mDeviceNetType = "UNDEFINED(多通道)";
                break;
            case 1:
                mDeviceNetType = "Wi-Fi";
                break;
            case 2:
                mDeviceNetType = "4G";
                break;
            default:
                break;
        }
    }

    @Override
    public void DeviceID(String deviceID) {
        this.mDeviceID = deviceID;
    }

    @Override
    public Map<String, Object> genSLSLogParams() {
        Map<String, Object> slsMap = super.genSLSLogParams();
        // User parameters are merged last, so they replace base entries with the same key.
        slsMap.putAll(ReportSLSUserParamUtils.genUserParamMap());
        return slsMap;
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
