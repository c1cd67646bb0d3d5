/*
 * Builds one write of device options. Each setter stores a key and value in a local JSON object,
 * inside a Channel<n> block when a channel has been chosen, and nothing reaches the device until
 * commit. When the device runs the session, all values go out in a single writeOptions call. On
 * success the same values are merged into the shared CommonOption, channel blocks into Channels[n]
 * and the rest at the top level, so getters reflect the write without reading the device again; on
 * failure the cache is left as it was.
 */
package com.dalvafen.bussiness.device.option;

import com.dalvafen.bussiness.device.base.MonitorDevice;
import com.dalvafen.bussiness.device.option.base.CommonOption;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * 设置选项的会话, 设置项先收集在本地, commit 后一并下发
 */
public class SetOptionSession extends OptionSession<SetOptionSession> {
    /**
     * Keys here are also the names merged into the option cache, so a key that a getter reads
     * shows the written value after a successful write.
     */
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
        // A put that org.json rejects, such as a NaN or infinite double, is swallowed and that
        // value is not stored; a null value removes the key instead of storing it.
        try {
            // Once a channel is set it applies to every later set in this session: after
            // enableChannelSetting(2), set("A", 1) gives {"Channel2":{"channel":2,"A":1}}, while
            // values set before that call stay at the top level.
            if (mChannel >= 0) {
                JSONObject ch = mValues.optJSONObject("Channel" + mChannel);
                // The block is created on first use with its channel number inside, and execute
                // later reads that number back to find the target channel.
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
        // Routes each top-level entry through set, so the current channel choice applies to all of
        // them; nested objects are stored whole, not split into separate keys.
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
    /**
     * true sends "all" and false sends "nvr", under the same key that the no-argument form sets to
     * true; whichever call comes last wins.
     */
    public SetOptionSession upgradeFirmware(boolean all) { return set("UpgradeFirmware", all ? "all" : "nvr"); }
    public SetOptionSession reboot() { return set("Reboot", true); }
    public SetOptionSession setNetAPIVersion(String version) { return set("NetAPIVersion", version); }
    public SetOptionSession setOutputVolume(int volume) { return set("OutputVolume", volume); }
    public SetOptionSession enableAudio(boolean enable) { return set("AudioEnable", enable); }
    public SetOptionSession enableAlexa(boolean enable) { return set("AlexaEnable", enable); }
    public SetOptionSession enableHumanDetection(boolean enable) { return set("HumanDetectionEnable", enable); }
    public SetOptionSession enableMotionRing(boolean enable) { return set("MotionRing", enable); }
    public SetOptionSession enableTimeRecord(boolean enable) { return set("TimeRecordEnable", enable); }
    /**
     * Both keys are set in the same session, so user and password go out in one write.
     */
    public SetOptionSession modifyPassword(String user, String password) {
        set("User", user);
        return set("Password", password);
    }

    public SetOptionSession setNetAPIRecordDuration(int duration) { return set("NetAPIRecordDuration", duration); }
    public SetOptionSession setNetAPIWakeUpDurationPerEvent(int duration) { return set("NetAPIWakeUpDurationPerEvent", duration); }
    public SetOptionSession setNetAPIRecoverBattery(int battery) { return set("RecoverBattery", battery); }
    public SetOptionSession setNetAPILowBattery(int battery) { return set("LowBattery", battery); }
    public SetOptionSession setNetAPIRecordTriggersEvent(boolean enable) { return set("RecordTriggersEvent", enable); }
    public SetOptionSession setNetAPIRecordTriggersContinuous(boolean enable) { return set("RecordTriggersContinuous", enable); }
    public SetOptionSession setNetAPIAovFrameInterval(int interval) { return set("AovFrameInterval", interval); }
    public SetOptionSession setNetAPIWorkModeDescribe(String describe) { return set("WorkModeDescribe", describe); }
    public SetOptionSession setNetAPIRecordSchedule(Object schedule) { return set("NetAPIRecordSchedule", schedule); }

    /**
     * Writes eight keys at once; SleepDuration and RecordDuration are the same keys that
     * setSleepDuration and setRecordDurationV2 use, so whichever call comes last decides the value
     * sent.
     */
    public SetOptionSession setNetAPIDetectWorkMode(String mode, int sleepDuration, int delayedWakeUp, boolean realtimeView, int recordDuration,
                                                    String detectLevel, Object schedule, boolean scheduleEnable) {
        set("DetectWorkMode", mode);
        set("SleepDuration", sleepDuration);
        set("DelayedWakeUp", delayedWakeUp);
        set("NetAPIRealtimeView", realtimeView);
        set("RecordDuration", recordDuration);
        set("DetectLevel", detectLevel);
        set("DetectSchedule", schedule);
        return set("DetectScheduleEnable", scheduleEnable);
    }

    public SetOptionSession toggleRedBlueLight(boolean on, int duration) {
        set("RedBlueLight", on);
        return set("RedBlueLightDuration", duration);
    }

    public SetOptionSession setSoundManCtrl(boolean enable, Object sound) {
        set("SoundManEnable", enable);
        return set("SoundMan", sound);
    }

    /**
     * Switches the whole session to the given channel before setting, so this value and every
     * later one go into that channel's block.
     */
    public SetOptionSession setAIServerExpiredOperateHumanOID(String uid, int channel, boolean enable) { return enableChannelSetting(channel).set("AIServerExpiredHumanOID", enable); }
    public SetOptionSession modifyWifi(String ssid, String password, String bundle) {
        set("WifiSSID", ssid);
        set("WifiPassword", password);
        return set("WifiBundle", bundle);
    }
    public SetOptionSession switchRecordStream(Object stream) { return set("RecordStreamV2", stream); }
    public SetOptionSession setWirelessChannel(Object channel) { return set("WirelessChannel", channel); }
    public SetOptionSession enableMotionRingV2(boolean enable) { return set("MotionRingV2Enabled", enable); }
    public SetOptionSession setWorkMode(Object mode) { return set("WorkMode", mode); }
    public SetOptionSession setUsageScenario(Object scenario) { return set("UsageScenario", scenario); }
    /**
     * Also switches the session to the channel; getTimerSchedule reads Channels[channel] first,
     * which is where execute merges this value.
     */
    public SetOptionSession setTimerSchedule(Object schedule, int channel) { return enableChannelSetting(channel).set("TimerSchedule", schedule); }
    public SetOptionSession setRecordVideo(boolean enable) { return set("enableRecordVideo", enable); }
    public SetOptionSession setRecordPic(boolean enable) { return set("enableRecordPic", enable); }
    public SetOptionSession setDetectSch(String schedule) { return set("DetectSch", schedule); }
    public SetOptionSession setRecordPicNum(int num) { return set("RecordPicNum", num); }
    public SetOptionSession setRecordDurationV2(int duration) { return set("RecordDuration", duration); }
    public SetOptionSession setPIRMediaPushTime(int time) { return set("PIRMediaPushTime", time); }
    public SetOptionSession setMotionType(Object type) { return set("MotionType", type); }
    public SetOptionSession setMotionRecordDuration(int duration) { return set("MotionRecordDuration", duration); }
    public SetOptionSession setMotionAreaLine(String json) { return set("MotionAreaLine", json); }
    public SetOptionSession setMotionAreaGrid(String json) { return set("MotionAreaGrid", json); }
    public SetOptionSession setCoolRecordDuration(int duration) { return set("CoolRecordDuration", duration); }
    public SetOptionSession setAlarmDuration(int duration) { return set("AlarmSoundDurationV2", duration); }
    public SetOptionSession systemBound(boolean bound) { return set("SystemBound", bound); }
    public SetOptionSession setAlarmVolume(int volume) { return set("AlarmVolume", volume); }
    public SetOptionSession formatTFCard() { return set("TFCardFormat", true); }
    public SetOptionSession enableMotionRecord(boolean enable) { return set("MotionRecordEnabled", enable); }
    public SetOptionSession setSleepDuration(int duration) { return set("SleepDuration", duration); }
    public SetOptionSession setNetAPIWorkMode(String mode) { return set("NetAPIWorkMode", mode); }
    public SetOptionSession setRecordSchedule(String schedule) { return set("TimeRecordSchedule", schedule); }
    /**
     * With v2, both keys get the same flag; without it, only MotionRingEnabled is written.
     */
    public SetOptionSession enableMotionRing(boolean enable, boolean v2) {
        set("MotionRingEnabled", enable);
        return v2 ? set("MotionRingV2Enabled", enable) : this;
    }

    @Override
    public int execute(MonitorDevice device) {
        // The device's result code is returned unchanged, and only RESULT_OK updates the cache.
        int ret = device.writeOptions(mValues, mUsePassword);
        if (ret == RESULT_OK) {
            JSONObject applied = new JSONObject();
            Iterator<String> keys = mValues.keys();
            while (keys.hasNext()) {
                String k = keys.next();
                // String.matches needs the whole key to match, so Channel3 counts as a block while
                // ChannelInfo or Channel3x stay ordinary keys.
                if (k.matches("Channel\\d+")) {
                    // The target channel comes from the block's own channel field, not from the
                    // digits in its key.
                    mOption.mergeChannel(mValues.optJSONObject(k).optInt("channel"), mValues.optJSONObject(k));
                } else {
                    try {
                        applied.put(k, mValues.opt(k));
                    } catch (Exception ignored) {
                    }
                }
            }
            // Called even when only channel blocks were written, so the option is still marked as
            // got and its time stamped.
            mOption.merge(applied);
        }
        return ret;
    }
}
