package com.dalvafen.bussiness.device.option;

import com.dalvafen.bussiness.device.base.MonitorDevice;
import com.dalvafen.bussiness.device.option.base.CommonOption;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * 设置选项的会话, 设置项先收集在本地, commit 后一并下发
 */
public class SetOptionSession extends OptionSession<SetOptionSession> {
    private final JSONObject mValues = new JSONObject();
    private boolean mSkipMatchExists;

    public SetOptionSession(CommonOption option) {
        super(option);
    }

    public SetOptionSession skipMatchExistsGettingField() {
        mSkipMatchExists = true;
        return this;
    }

    public SetOptionSession set(String key, Object value) {
        try {
            if (mChannel >= 0) {
                JSONObject ch = mValues.optJSONObject("Channel" + mChannel);
                if (ch == null) mValues.put("Channel" + mChannel, ch = new JSONObject().put("channel", mChannel));
                ch.put(key, value);
            } else {
                mValues.put(key, value);
            }
        } catch (Exception ignored) {
        }
        return this;
    }

    public void putAll(JSONObject values) {
        Iterator<String> keys = values.keys();
        while (keys.hasNext()) {
            String k = keys.next();
            set(k, values.opt(k));
        }
    }

    public JSONObject getValues() {
        return mValues;
    }

    public SetOptionSession upgradeFirmware() { return set("UpgradeFirmware", true); }
    public SetOptionSession upgradeFirmware(boolean all) { return set("UpgradeFirmware", all ? "all" : "nvr"); }
    public SetOptionSession reboot() { return set("Reboot", true); }
    public SetOptionSession setNetAPIVersion(String version) { return set("NetAPIVersion", version); }
    public SetOptionSession setOutputVolume(int volume) { return set("OutputVolume", volume); }
    public SetOptionSession enableAudio(boolean enable) { return set("AudioEnable", enable); }
    public SetOptionSession enableAlexa(boolean enable) { return set("AlexaEnable", enable); }
    public SetOptionSession enableHumanDetection(boolean enable) { return set("HumanDetectionEnable", enable); }
    public SetOptionSession enableMotionRing(boolean enable) { return set("MotionRing", enable); }
    public SetOptionSession enableTimeRecord(boolean enable) { return set("TimeRecordEnable", enable); }
    public SetOptionSession modifyPassword(String user, String password) {
        set("User", user);
        return set("Password", password);
    }

    @Override
    public int execute(MonitorDevice device) {
        int ret = device.writeOptions(mValues, mUsePassword);
        if (ret == RESULT_OK) {
            JSONObject applied = new JSONObject();
            Iterator<String> keys = mValues.keys();
            while (keys.hasNext()) {
                String k = keys.next();
                if (!k.startsWith("Channel")) {
                    try {
                        applied.put(k, mValues.opt(k));
                    } catch (Exception ignored) {
                    }
                }
            }
            mOption.merge(applied);
        }
        return ret;
    }
}
