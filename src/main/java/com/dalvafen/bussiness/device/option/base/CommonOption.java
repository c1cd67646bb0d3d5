/*
 * Caches a device's option replies as one JSON tree and answers typed capability and setting
 * queries from it. Replies enter through merge, which works object by object in depth, or through
 * mergeChannel into the Channels array, and the get and set sessions created here write back into
 * the same tree. Every getter goes through opt, which reads either the tree or a temporary
 * override object, checks Channels[channel] first when given a channel, then searches the tree by
 * key with find. bool, integer, string, dbl and list then convert the raw value. The mGot and
 * mGetting flags and the merge time tell callers whether options arrived and how recently.
 */
package com.dalvafen.bussiness.device.option.base;

import com.dalvafen.bussiness.device.base.MonitorDevice;
import com.dalvafen.bussiness.device.option.GetOptionSession;
import com.dalvafen.bussiness.device.option.Options;
import com.dalvafen.bussiness.device.option.SetOptionSession;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 通用的设备能力集, 以设备回应的选项 JSON 为数据源.
 * 每项能力以其名称(去掉 get/is 前缀)为键, 在 JSON 树中查找; 带通道的能力先查 Channels[channel].
 * 未获取到的项返回 null, byDefault 为 true 时返回默认值(false/0/"").
 */
public class CommonOption implements Options {
    /**
     * Name of the per-channel array; find never descends into it, so channel values are reachable
     * only through the channel-first step in opt.
     */
    public static final String KEY_CHANNELS = "Channels";

    /**
     * Accumulated tree of every merged reply and local update; clearAllOptions replaces it rather
     * than emptying it, so a reference taken earlier through toJson keeps the old content.
     */
    private JSONObject mOptions = new JSONObject();
    /**
     * When non-null, opt and getGettingOptionObj read this object instead of mOptions, while
     * writes still go to mOptions, so updates stay invisible to getters until it is cleared.
     */
    private JSONObject mGettingOptionObj;
    /**
     * Holds the override between disableMatchExistsGettingObj and restoreExistsGettingObj.
     */
    private JSONObject mSavedGettingObj;
    private MonitorDevice mDevice;
    /**
     * Only stored and returned here; lookups take their channel as an argument instead.
     */
    private int mChannel;
    /**
     * Volatile because isGot and isGetting read these flags without the lock that merge and
     * clearAllOptions hold.
     */
    private volatile boolean mGot, mGetting;
    /**
     * Wall-clock milliseconds of the last merge; 0 means nothing has been merged since creation or
     * the last clear.
     */
    private long mGotTime;

    public CommonOption(MonitorDevice device) {
        mDevice = device;
    }

    public MonitorDevice getDevice() {
        return mDevice;
    }

    public int getChannel() {
        return mChannel;
    }

    /**
     * Makes the same choice of root as opt, so callers see the object the getters actually read.
     */
    public synchronized JSONObject getGettingOptionObj() {
        return mGettingOptionObj != null ? mGettingOptionObj : mOptions;
    }

    public synchronized void setGettingOptionObj(JSONObject obj) {
        mGettingOptionObj = obj;
    }

    /**
     * Written without the lock; the field is volatile, so readers on other threads see the new
     * value.
     */
    public void setGetting(boolean getting) {
        mGetting = getting;
    }

    /**
     * 合并设备回应的选项
     */
    public synchronized void merge(JSONObject got) {
        // Objects merge key by key, so a partial reply keeps keys already got: merging
        // {"ChannelInfo":{"MaxChannel":4}} into a tree whose ChannelInfo already has Version keeps
        // Version and adds MaxChannel. The timestamp set below feeds gotTimeFromNowInSec.
        merge(mOptions, got);
        mGot = true;
        mGetting = false;
        mGotTime = System.currentTimeMillis();
    }

    /**
     * Recurses only where both sides hold a JSONObject under the same key; anything else, arrays
     * included, is overwritten whole. Example: merging {"A":{"y":3},"L":[9]} into
     * {"A":{"x":1,"y":2},"L":[1,2]} gives {"A":{"x":1,"y":3},"L":[9]}. Keys are compared exactly
     * here, unlike in find, so "version" and "Version" end up as two entries. A failing put is
     * skipped and the loop goes on.
     */
    private static void merge(JSONObject to, JSONObject from) {
        Iterator<String> keys = from.keys();
        while (keys.hasNext()) {
            String k = keys.next();
            Object v = from.opt(k);
            Object old = to.opt(k);
            try {
                if (v instanceof JSONObject && old instanceof JSONObject) {
                    merge((JSONObject) old, (JSONObject) v);
                } else {
                    to.put(k, v);
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * 合并某通道下发成功的选项到 Channels[channel]
     */
    public synchronized void mergeChannel(int channel, JSONObject values) {
        // The channel is a position in the Channels array. If Channels is missing or not an array,
        // a new empty array takes its place. Writing channel 2 into an empty array pads positions
        // 0 and 1 with nulls, and a null or non-object slot gets a new object before the deep
        // merge. A negative channel makes the indexed put fail, and the catch drops that update.
        try {
            JSONArray channels = mOptions.optJSONArray(KEY_CHANNELS);
            if (channels == null) mOptions.put(KEY_CHANNELS, channels = new JSONArray());
            JSONObject ch = channels.optJSONObject(channel);
            if (ch == null) channels.put(channel, ch = new JSONObject());
            merge(ch, values);
        } catch (Exception ignored) {
        }
    }

    /**
     * Returns the live tree, not a copy, so changes made through it bypass the lock the other
     * methods take.
     */
    public synchronized JSONObject toJson() {
        return mOptions;
    }

    /**
     * Top-level put. find checks an object's own keys before descending, so this value shadows a
     * same-named key nested in a device reply, unless an override object is being read.
     */
    public synchronized void put(String key, Object value) {
        try {
            mOptions.put(key, value);
        } catch (Exception ignored) {
        }
    }

    /**
     * Searches level by level: all keys of this object are checked, ignoring case, before any
     * child object, and children are searched depth first in iteration order. Arrays are never
     * entered, and neither is Channels. Example: in
     * {"DeviceInfo":{"Version":"1.0"},"version":"2.0"} a lookup of "Version" returns "2.0" from
     * the top level; without that top key it returns "1.0". A key holding JSON null counts as
     * found and ends the search.
     */
    private static Object find(JSONObject obj, String key) {
        if (obj == null) return null;
        Iterator<String> keys = obj.keys();
        List<JSONObject> children = new ArrayList<>();
        while (keys.hasNext()) {
            String k = keys.next();
            Object v = obj.opt(k);
            if (k.equalsIgnoreCase(key)) return v;
            if (v instanceof JSONObject && !KEY_CHANNELS.equals(k)) children.add((JSONObject) v);
        }
        for (JSONObject child : children) {
            Object v = find(child, key);
            if (v != null) return v;
        }
        return null;
    }

    /**
     * With channel >= 0, Channels[channel] is searched first, objects nested inside it included,
     * and only if that gives nothing is the whole root searched, which skips Channels. So with
     * {"Channels":[{},{"ChannelBattery":80}]}, channel 1 reads 80 while channel 0 falls back to
     * any device-wide ChannelBattery. JSON null and values of the wrong type both come back as
     * null, which callers treat like a missing key.
     */
    protected synchronized Object opt(String key, int channel, Class<?> type) {
        JSONObject root = mGettingOptionObj != null ? mGettingOptionObj : mOptions;
        Object v = null;
        if (channel >= 0) {
            JSONArray channels = root.optJSONArray(KEY_CHANNELS);
            if (channels != null) v = find(channels.optJSONObject(channel), key);
        }
        if (v == null) v = find(root, key);
        if (v == JSONObject.NULL || (type != null && v != null && !type.isInstance(v))) return null;
        return v;
    }

    /**
     * Accepts several encodings: booleans as they are, numbers by their int value being non-zero
     * (2 gives true, 0.5 truncates to 0 and gives false), and strings "true" in any case or "1" as
     * true. Any other string, "yes" or "0" alike, is false rather than missing; only an absent key
     * or an object or array falls to the default.
     */
    protected Boolean bool(String key, int channel, boolean byDefault) {
        Object v = opt(key, channel, null);
        if (v instanceof Boolean) return (Boolean) v;
        if (v instanceof Number) return ((Number) v).intValue() != 0;
        if (v instanceof String) return "true".equalsIgnoreCase((String) v) || "1".equals(v);
        return byDefault ? false : null;
    }

    /**
     * Numbers truncate toward zero (7.9 gives 7), booleans give 1 or 0, and strings must parse as
     * a plain int: "12" gives 12, while "12.5" or "abc" fall through to the default like a missing
     * key.
     */
    protected Integer integer(String key, int channel, boolean byDefault) {
        Object v = opt(key, channel, null);
        if (v instanceof Number) return ((Number) v).intValue();
        if (v instanceof Boolean) return (Boolean) v ? 1 : 0;
        if (v instanceof String) {
            try {
                return Integer.parseInt((String) v);
            } catch (NumberFormatException ignored) {
            }
        }
        return byDefault ? 0 : null;
    }

    /**
     * Any scalar becomes its text, so 5 gives "5" and true gives "true"; objects and arrays are
     * refused, so a structured section never comes back as JSON text.
     */
    protected String string(String key, int channel, boolean byDefault) {
        Object v = opt(key, channel, null);
        if (v != null && !(v instanceof JSONObject) && !(v instanceof JSONArray)) return String.valueOf(v);
        return byDefault ? "" : null;
    }

    /**
     * Device-wide only and only real JSON numbers: a numeric string such as "1.5" is rejected by
     * the type filter in opt and treated as missing. Integers widen, so 3 gives 3.0.
     */
    protected Double dbl(String key, boolean byDefault) {
        Object v = opt(key, -1, Number.class);
        return v != null ? Double.valueOf(((Number) v).doubleValue()) : (byDefault ? Double.valueOf(0d) : null);
    }

    /**
     * Needs the key to hold an array. With period >= 0 it takes the nested array at that position
     * instead, so for {"AlarmSchedule":[[1,2],[3]]} period 1 gives [3]; a period past the end or
     * pointing at a non-array gives null. Lookup is device-wide only.
     */
    @SuppressWarnings("unchecked")
    protected <T> List<T> list(String key, int period, Class<T> type) {
        JSONArray array = (JSONArray) opt(key, -1, JSONArray.class);
        if (array == null) return null;
        if (period >= 0) {
            array = array.optJSONArray(period);
            if (array == null) return null;
        }
        return toList(array, type);
    }

    /**
     * Converts element by element and drops what does not fit: as Integer, [1, 2.9, "3"] becomes
     * [1, 2], since numeric strings are not parsed, while as String every non-null element is kept
     * as its text. The result can be shorter than the array, and it is empty, not null, for an
     * empty array.
     */
    @SuppressWarnings("unchecked")
    private static <T> List<T> toList(JSONArray array, Class<T> type) {
        List<T> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            Object v = array.opt(i);
            if (type == Integer.class && v instanceof Number) v = ((Number) v).intValue();
            else if (type == Long.class && v instanceof Number) v = ((Number) v).longValue();
            else if (type == String.class && v != null) v = String.valueOf(v);
            if (type.isInstance(v)) list.add((T) v);
        }
        return list;
    }

    /**
     * Null when the key is missing or not an array; otherwise the converted Integer elements in
     * order.
     */
    protected Integer[] intArray(String key) {
        List<Integer> list = list(key, -1, Integer.class);
        return list != null ? list.toArray(new Integer[0]) : null;
    }

    /**
     * True from the first merge until clearAllOptions; local put calls alone never set it.
     */
    @Override
    public boolean isGot() {
        return mGot;
    }

    @Override
    public boolean isGetting() {
        return mGetting;
    }

    /**
     * Writes under the same key getTalkMode reads, so the new mode is visible at once unless an
     * override object is active.
     */
    @Override
    public void updateTalkMode(String talkMode) {
        put("TalkMode", talkMode);
    }

    @Override
    public void updateMotionEnabled(boolean isEnabled) {
        put("MotionDetectEnable", isEnabled);
    }

    @Override
    public void updateFeatureEnabled(boolean isEnabled) {
        put("FeatureEnable", isEnabled);
    }

    @Override
    public void updatePIREnabled(boolean isEnabled, int pirStatus) {
        put("PIREnable", isEnabled);
        put("PIRStatus", pirStatus);
    }

    /**
     * Stored as a number; getOSDFormat reads it through string, so updateOSDFormat(1) later comes
     * back as "1".
     */
    @Override
    public void updateOSDFormat(int formatValue) {
        put("OSDFormat", formatValue);
    }

    /**
     * Same key getTimezone reads, so the local value is returned until a merged reply replaces it.
     */
    @Override
    public void updateTimezone(int timezone) {
        put("Timezone", timezone);
    }

    /**
     * Removes only a top-level IRCutModes; a copy nested inside a merged section is still found by
     * getIRCutModes.
     */
    @Override
    public synchronized void clearIRCutModes() {
        mOptions.remove("IRCutModes");
    }

    /**
     * Only top-level keys, compared exactly; returns true when at least one name was present, so
     * naming the same key twice still reports true from the first removal.
     */
    @Override
    public synchronized boolean clearExistingOption(String... optionName) {
        boolean removed = false;
        for (String name : optionName) {
            removed |= mOptions.remove(name) != null;
        }
        return removed;
    }

    /**
     * Walks exact keys over mOptions itself, ignoring both the override and case differences:
     * ("DeviceInfo", "Version") reads DeviceInfo.Version. A missing step or a non-object part way
     * gives null, and passing no paths returns the whole tree.
     */
    @Override
    public synchronized Object optObject(String... paths) {
        Object v = mOptions;
        for (String path : paths) {
            if (!(v instanceof JSONObject)) return null;
            v = ((JSONObject) v).opt(path);
        }
        return v;
    }

    /**
     * Pairs with restoreExistsGettingObj and must not be nested: a second call before restoring
     * saves the already-cleared null, so the later restore leaves no override at all.
     */
    @Override
    public synchronized Options disableMatchExistsGettingObj() {
        mSavedGettingObj = mGettingOptionObj;
        mGettingOptionObj = null;
        return this;
    }

    /**
     * Puts back whatever disable saved and forgets it; called without an earlier disable, it
     * clears any override set in the meantime.
     */
    @Override
    public synchronized void restoreExistsGettingObj() {
        mGettingOptionObj = mSavedGettingObj;
        mSavedGettingObj = null;
    }

    /**
     * Sessions ask this option for its device when they commit and when they report, so rebinding
     * also affects sessions created earlier but not yet finished.
     */
    @Override
    public void bindDevice(MonitorDevice device) {
        mDevice = device;
    }

    @Override
    public void setChannel(int channel) {
        mChannel = channel;
    }

    /**
     * Starts a fresh tree instead of emptying the old one, so earlier toJson results stay intact;
     * afterwards isGot is false and gotTimeFromNowInSec returns -1.
     */
    @Override
    public synchronized void clearAllOptions() {
        mOptions = new JSONObject();
        mGettingOptionObj = null;
        mGot = false;
        mGotTime = 0;
    }

    /**
     * Whole seconds since the last merge, truncated, so 2,900 ms gives 2; -1 before any merge or
     * after clearAllOptions.
     */
    @Override
    public int gotTimeFromNowInSec() {
        return mGotTime == 0 ? -1 : (int) ((System.currentTimeMillis() - mGotTime) / 1000);
    }

    /**
     * Each call makes a new, independent session with its own request code; nothing is sent until
     * it is committed.
     */
    @Override
    public GetOptionSession newGetSession() {
        return new GetOptionSession(this);
    }

    @Override
    public SetOptionSession newSetSession() {
        return new SetOptionSession(this);
    }

    /**
     * 以当前已获取的选项重新下发
     */
    @Override
    public SetOptionSession restoreSession() {
        // Copies every top-level entry of the current tree into a new set session, so whole
        // sections such as a Channels array travel as single values; the new session has no
        // channel yet, so nothing goes into Channel blocks.
        SetOptionSession session = new SetOptionSession(this);
        session.putAll(toJson());
        return session;
    }

    /**
     * Found case-insensitively anywhere outside Channels, so a reply that nests supportAudioInput
     * inside any section still answers here; null when absent and byDefault is false.
     */
    @Override
    public Boolean supportAudioInput(boolean byDefault) {
        return bool("supportAudioInput", -1, byDefault);
    }

    @Override
    public Boolean supportAudioOutput(boolean byDefault) {
        return bool("supportAudioOutput", -1, byDefault);
    }

    /**
     * A volume sent as text such as "60" parses to 60, and 60.9 truncates to 60; a missing key
     * gives null unless byDefault asks for 0.
     */
    @Override
    public Integer getInputVolume(boolean byDefault) {
        return integer("InputVolume", -1, byDefault);
    }

    /**
     * setOutputVolume writes this same top-level key, so after a successful write the new volume
     * is what this returns.
     */
    @Override
    public Integer getOutputVolume(boolean byDefault) {
        return integer("OutputVolume", -1, byDefault);
    }

    /**
     * Passing true to bool turns a missing key into false, which keeps the primitive return from
     * unboxing a null.
     */
    @Override
    public boolean supportTwoWayTalk() {
        return bool("supportTwoWayTalk", -1, true);
    }

    @Override
    public Boolean getRealtimeView(boolean byDefault) {
        return bool("RealtimeView", -1, byDefault);
    }

    @Override
    public Boolean isDoorbellRingCustom(boolean byDefault) {
        return bool("DoorbellRingCustom", -1, byDefault);
    }

    /**
     * Primitive boolean, so a missing key reads as false, not null.
     */
    @Override
    public boolean isSupportChannelSetting() {
        return bool("SupportChannelSetting", -1, true);
    }

    @Override
    public boolean isThirdPartyPtz() {
        return bool("ThirdPartyPtz", -1, true);
    }

    /**
     * byDefault is false here, so a missing key returns null and callers must check before
     * unboxing.
     */
    @Override
    public Boolean supportAF() {
        return bool("supportAF", -1, false);
    }

    @Override
    public Boolean supportNetAPI() {
        return bool("supportNetAPI", -1, false);
    }

    @Override
    public Boolean supportPTZ() {
        return bool("supportPTZ", -1, false);
    }

    @Override
    public Boolean supportMultiNet() {
        return bool("supportMultiNet", -1, false);
    }

    /**
     * Missing or unparseable values become 0 through the default, so the int return never unboxes
     * a null.
     */
    @Override
    public int getPTZCapability() {
        return integer("PTZCapability", -1, true);
    }

    @Override
    public Boolean supportNetCheck() {
        return bool("supportNetCheck", -1, false);
    }

    @Override
    public Boolean isDoorbellRingEnabled(boolean byDefault) {
        return bool("DoorbellRingEnabled", -1, byDefault);
    }

    @Override
    public Boolean isSmartDetectEnable() {
        return bool("SmartDetectEnable", -1, false);
    }

    /**
     * Each non-null element is kept as text; null when the key is missing or does not hold an
     * array.
     */
    @Override
    public List<String> getDoorbellPushEventList() {
        return list("DoorbellPushEventList", -1, String.class);
    }

    @Override
    public Boolean isPlaybackFeatureEnabled(boolean byDefault) {
        return bool("PlaybackFeatureEnabled", -1, byDefault);
    }

    @Override
    public Boolean isLiveFeatureEnabled(boolean byDefault) {
        return bool("LiveFeatureEnabled", -1, byDefault);
    }

    /**
     * A numeric flag is accepted too: 1 reads as true and 0 as false; null only when the key is
     * absent or holds an object or array.
     */
    @Override
    public Boolean isMotionDetectPushEnable() {
        return bool("MotionDetectPushEnable", -1, false);
    }

    @Override
    public Boolean isDoorbellCallPushEnable() {
        return bool("DoorbellCallPushEnable", -1, false);
    }

    @Override
    public boolean supportFireDetect() {
        return bool("supportFireDetect", -1, true);
    }

    @Override
    public Boolean isFireDetectEnable() {
        return bool("FireDetectEnable", -1, false);
    }

    @Override
    public boolean isSupportSetWifi() {
        return bool("SupportSetWifi", -1, true);
    }

    @Override
    public boolean isSupportChannelV2() {
        return bool("SupportChannelV2", -1, true);
    }

    /**
     * Searches Channels[channel] first and only then the device-wide tree; a key absent from both
     * reads as false.
     */
    @Override
    public boolean isChannelSupportPtzV2(int channel) {
        return bool("ChannelSupportPtzV2", channel, true);
    }

    /**
     * Same channel-first lookup, but null when absent because the default flag is false.
     */
    @Override
    public Boolean isChannelVersionLastest(int channel) {
        return bool("ChannelVersionLastest", channel, false);
    }

    @Override
    public Boolean getNetAPIRealtimeView(boolean byDefault) {
        return bool("NetAPIRealtimeView", -1, byDefault);
    }

    @Override
    public Boolean isSupportPTZStepCtrl() {
        return bool("SupportPTZStepCtrl", -1, false);
    }

    /**
     * Numbers truncate toward zero, so 87.6 gives 87; null when the key is missing.
     */
    @Override
    public Integer getGatewayBatteryLevel() {
        return integer("GatewayBatteryLevel", -1, false);
    }

    @Override
    public Boolean isSupportLv() {
        return bool("SupportLv", -1, false);
    }

    @Override
    public Boolean supportWifi5() {
        return bool("supportWifi5", -1, false);
    }

    /**
     * Only scalar values are returned; if ChannelInfo holds an object, the result is the default
     * or null, never its JSON text.
     */
    @Override
    public String getChannelInfo(boolean byDefault) {
        return string("ChannelInfo", -1, byDefault);
    }

    @Override
    public String getConvenientSetting() {
        return string("ConvenientSetting", -1, false);
    }

    /**
     * A missing key reads as false. isLEDEnabled finds the same stored key, because lookups ignore
     * case.
     */
    @Override
    public boolean isLedEnabled() {
        return bool("LedEnabled", -1, true);
    }

    @Override
    public String getOSDTextStr(boolean byDefault) {
        return string("OSDTextStr", -1, byDefault);
    }

    @Override
    public String getCurNetworkV2() {
        return string("CurNetworkV2", -1, false);
    }

    @Override
    public String getNetworkStatus(boolean byDefault) {
        return string("NetworkStatus", -1, byDefault);
    }

    @Override
    public Boolean isMotionTrackEnabled(boolean byDefault) {
        return bool("MotionTrackEnabled", -1, byDefault);
    }

    /**
     * Returns whatever is stored, object, array or scalar, with JSON null mapped to null; the
     * boolean argument does not change the result.
     */
    @Override
    public Object getChannelList(boolean byDefault) {
        return opt("ChannelList", -1, null);
    }

    @Override
    public Integer getAlarmVolume(boolean byDefault) {
        return integer("AlarmVolume", -1, byDefault);
    }

    /**
     * period picks one inner array; with period -1 the outer array itself would be converted, and
     * its inner arrays, not being Integers, would all be dropped.
     */
    @Override
    public List<Integer> getAlarmSchedule(boolean byDefault, int period) {
        return list("AlarmSchedule", period, Integer.class);
    }

    /**
     * Same period selection as getAlarmSchedule; a period with no inner array gives null.
     */
    @Override
    public List<Integer> getWTSch(boolean byDefault, int period) {
        return list("WTSch", period, Integer.class);
    }

    @Override
    public List<Integer> getMotionSchedule(boolean byDefault, int period) {
        return list("MotionSchedule", period, Integer.class);
    }

    @Override
    public List<String> getMotionTypeOptList() {
        return list("MotionTypeOptList", -1, String.class);
    }

    /**
     * setRecordSchedule writes TimeRecordSchedule at the top level, so a successful write is read
     * back here after the merge in execute.
     */
    @Override
    public String getTimeRecordSchedule(boolean byDefault) {
        return string("TimeRecordSchedule", -1, byDefault);
    }

    @Override
    public String getSplicing() {
        return string("Splicing", -1, false);
    }

    @Override
    public String getVirtualSplicing() {
        return string("VirtualSplicing", -1, false);
    }

    /**
     * Channel-first lookup with a forced false fallback, so the primitive return is always
     * defined.
     */
    @Override
    public boolean isChannelBinocularDeviceV2(int channel) {
        return bool("ChannelBinocularDeviceV2", channel, true);
    }

    @Override
    public Boolean isChannelEnabled(int channel) {
        return bool("ChannelEnabled", channel, false);
    }

    /**
     * A value in Channels[channel] wins over any device-wide ChannelStatus, because opt searches
     * the whole tree only when the channel slot has nothing.
     */
    @Override
    public Integer getChannelStatus(int channel) {
        return integer("ChannelStatus", channel, false);
    }

    @Override
    public Integer getChannelStatusStatus(int channel) {
        return integer("ChannelStatusStatus", channel, false);
    }

    /**
     * Missing values read as 0 through the default flag.
     */
    @Override
    public int getCloudChannelCount() {
        return integer("CloudChannelCount", -1, true);
    }

    /**
     * Channel-first; a version stored as a number, such as 3, comes back as "3".
     */
    @Override
    public String getChannelFWVersion(int channel) {
        return string("ChannelFWVersion", channel, false);
    }

    @Override
    public String getChannelFWMagic(int channel) {
        return string("ChannelFWMagic", channel, false);
    }

    @Override
    public String getChannelDevType(int channel) {
        return string("ChannelDevType", channel, false);
    }

    /**
     * With {"Channels":[{},{"ChannelBattery":80}]}, channel 1 reads 80, while channel 0 falls back
     * to any ChannelBattery elsewhere in the tree.
     */
    @Override
    public Integer getChannelBattery(int channel) {
        return integer("ChannelBattery", channel, false);
    }

    @Override
    public String getChannelBatteryStatus(int channel) {
        return string("ChannelBatteryStatus", channel, false);
    }

    @Override
    public Boolean isSupportLightControl(int channel) {
        return bool("SupportLightControl", channel, false);
    }

    @Override
    public Boolean isSupportDigitalZoomV2(int channel) {
        return bool("SupportDigitalZoomV2", channel, false);
    }

    @Override
    public Integer getChannelPIRStatus(int channel) {
        return integer("ChannelPIRStatus", channel, false);
    }

    /**
     * Device-wide lookup only, so Channels is never searched for this key.
     */
    @Override
    public Integer getChannelManagerChannel() {
        return integer("ChannelManagerChannel", -1, false);
    }

    @Override
    public Boolean isChannelSupportIrControlV2(int channel) {
        return bool("ChannelSupportIrControlV2", channel, false);
    }

    @Override
    public Boolean isChannelSupportAfV2(int channel) {
        return bool("ChannelSupportAfV2", channel, false);
    }

    @Override
    public Integer getChannelLightControlV2(int channel) {
        return integer("ChannelLightControlV2", channel, false);
    }

    @Override
    public Boolean isChannelCloudEnabled(int channel) {
        return bool("ChannelCloudEnabled", channel, false);
    }

    @Override
    public Integer getChannelCloudType(int channel) {
        return integer("ChannelCloudType", channel, false);
    }

    /**
     * Only JSON numbers count: "1.5" stored as text is treated as missing, giving 0.0 with
     * byDefault and null otherwise.
     */
    @Override
    public Double getMagnificationCurrent(boolean byDefault) {
        return dbl("MagnificationCurrent", byDefault);
    }

    /**
     * Read through integer, unlike the current magnification, so 2.5 stored here becomes 2.
     */
    @Override
    public Integer getMagnificationMax(boolean byDefault) {
        return integer("MagnificationMax", -1, byDefault);
    }

    @Override
    public String getMagnificationPreset() {
        return string("MagnificationPreset", -1, false);
    }

    @Override
    public Integer getMaxPreset() {
        return integer("MaxPreset", -1, false);
    }

    /**
     * Integers widen, so a stored 100 comes back as 100.0.
     */
    @Override
    public Double getLinkageCurCoordinatesX(boolean byDefault) {
        return dbl("LinkageCurCoordinatesX", byDefault);
    }

    @Override
    public String getLightCtlMode(boolean byDefault) {
        return string("LightCtlMode", -1, byDefault);
    }

    @Override
    public Double getLinkageCurCoordinatesY(boolean byDefault) {
        return dbl("LinkageCurCoordinatesY", byDefault);
    }

    @Override
    public Boolean isLinkageEnable(boolean byDefault) {
        return bool("LinkageEnable", -1, byDefault);
    }

    @Override
    public String getLightAlarmMode(boolean byDefault) {
        return string("LightAlarmMode", -1, byDefault);
    }

    @Override
    public Integer getLightSensLevel() {
        return integer("LightSensLevel", -1, false);
    }

    @Override
    public Integer getPwmBrightness() {
        return integer("PwmBrightness", -1, false);
    }

    @Override
    public String getPwmMode() {
        return string("PwmMode", -1, false);
    }

    @Override
    public boolean isSupportCoverSetting() {
        return bool("SupportCoverSetting", -1, true);
    }

    /**
     * Text values parse as ints, so "2048" gives 2048, while "2048kbps" does not parse and gives
     * null.
     */
    @Override
    public Integer getProductOdmLcdBps() {
        return integer("ProductOdmLcdBps", -1, false);
    }

    @Override
    public Integer getProductOdmLcdFps() {
        return integer("ProductOdmLcdFps", -1, false);
    }

    @Override
    public Integer getProductOdmLcdGop() {
        return integer("ProductOdmLcdGop", -1, false);
    }

    @Override
    public Integer getProductOdmLcdH() {
        return integer("ProductOdmLcdH", -1, false);
    }

    @Override
    public Integer getProductOdmLcdW() {
        return integer("ProductOdmLcdW", -1, false);
    }

    @Override
    public Integer getProductOdmLcdPlayMode() {
        return integer("ProductOdmLcdPlayMode", -1, false);
    }

    @Override
    public String getProductOdmLcdStreamType() {
        return string("ProductOdmLcdStreamType", -1, false);
    }

    @Override
    public Boolean isSupportCnOsd() {
        return bool("SupportCnOsd", -1, false);
    }

    @Override
    public String getOSDFormat(boolean byDefault) {
        return string("OSDFormat", -1, byDefault);
    }

    @Override
    public Integer getRedBlueLightAlarmDuration(boolean byDefault) {
        return integer("RedBlueLightAlarmDuration", -1, byDefault);
    }

    @Override
    public String getRecordDateInfo() {
        return string("RecordDateInfo", -1, false);
    }

    @Override
    public String getWTType() {
        return string("WTType", -1, false);
    }

    /**
     * setRecordDurationV2 and setNetAPIDetectWorkMode both write RecordDuration at the top level,
     * and top-level keys shadow nested ones in find, so a successful write is what this returns.
     */
    @Override
    public Integer getRecordDuration(boolean byDefault) {
        return integer("RecordDuration", -1, byDefault);
    }

    @Override
    public Integer getCoolRecordDuration(boolean byDefault) {
        return integer("CoolRecordDuration", -1, byDefault);
    }

    @Override
    public Integer getMotionRecordDuration(boolean byDefault) {
        return integer("MotionRecordDuration", -1, byDefault);
    }

    @Override
    public Integer getMaxChannel() {
        return integer("MaxChannel", -1, false);
    }

    @Override
    public String getMotionLevel(boolean byDefault) {
        return string("MotionLevel", -1, byDefault);
    }

    @Override
    public Integer getPowerFrequency() {
        return integer("PowerFrequency", -1, false);
    }

    @Override
    public Boolean supportAOV() {
        return bool("supportAOV", -1, false);
    }

    @Override
    public Integer getPTZSpeed() {
        return integer("PTZSpeed", -1, false);
    }

    @Override
    public String getPTZCruiseMode(boolean byDefault) {
        return string("PTZCruiseMode", -1, byDefault);
    }

    @Override
    public Boolean isSupportPtzCruise() {
        return bool("SupportPtzCruise", -1, false);
    }

    @Override
    public Integer getAudioSample() {
        return integer("AudioSample", -1, false);
    }

    @Override
    public Boolean isSupportMultiRecType() {
        return bool("SupportMultiRecType", -1, false);
    }

    /**
     * Reads the exact key setRecordVideo writes, so the value that was set is returned after the
     * session's merge.
     */
    @Override
    public Boolean enableRecordVideo() {
        return bool("enableRecordVideo", -1, false);
    }

    @Override
    public Boolean enableRecordPic() {
        return bool("enableRecordPic", -1, false);
    }

    @Override
    public Boolean isSupportRecPicRecord() {
        return bool("SupportRecPicRecord", -1, false);
    }

    @Override
    public Boolean isSupportPtzMt() {
        return bool("SupportPtzMt", -1, false);
    }

    @Override
    public Boolean supportAPN() {
        return bool("supportAPN", -1, false);
    }

    @Override
    public Boolean isSupportPtzPreset() {
        return bool("SupportPtzPreset", -1, false);
    }

    @Override
    public Integer getRecordPicNum() {
        return integer("RecordPicNum", -1, false);
    }

    @Override
    public boolean supportAovRecFps() {
        return bool("supportAovRecFps", -1, true);
    }

    @Override
    public List<String> getAlarmSoundEventOptV2() {
        return list("AlarmSoundEventOptV2", -1, String.class);
    }

    /**
     * Elements are kept as text, so a numeric mode 1 appears as "1".
     */
    @Override
    public List<String> getWorkModes() {
        return list("WorkModes", -1, String.class);
    }

    /**
     * setWorkMode writes the same key; if it wrote an object, this gives the default or null,
     * since objects are refused.
     */
    @Override
    public String getWorkMode(boolean byDefault) {
        return string("WorkMode", -1, byDefault);
    }

    /**
     * Integer elements in order; a text entry such as "1080" is dropped, not parsed.
     */
    @Override
    public Integer[] getVideoResolution() {
        return intArray("VideoResolution");
    }

    @Override
    public boolean isChannelSupportLightControlV2(int channel) {
        return bool("ChannelSupportLightControlV2", channel, true);
    }

    @Override
    public Boolean isAlarmSoundOn(boolean default_) {
        return bool("AlarmSoundOn", -1, default_);
    }

    @Override
    public Boolean isAlarmRedBlueLightEnable(boolean byDefault) {
        return bool("AlarmRedBlueLightEnable", -1, byDefault);
    }

    @Override
    public Boolean isAlarmRedBlueLightOn(boolean byDefault) {
        return bool("AlarmRedBlueLightOn", -1, byDefault);
    }

    @Override
    public Boolean getAntiFlicker() {
        return bool("AntiFlicker", -1, false);
    }

    @Override
    public Integer getAlarmRedBlueLightSec() {
        return integer("AlarmRedBlueLightSec", -1, false);
    }

    @Override
    public Boolean isWhiteAlarmLightV2Enable(boolean byDefault) {
        return bool("WhiteAlarmLightV2Enable", -1, byDefault);
    }

    @Override
    public String getWhiteAlarmLightV2Mode(boolean byDefault) {
        return string("WhiteAlarmLightV2Mode", -1, byDefault);
    }

    @Override
    public Integer getWhiteAlarmLightV2Duration(boolean byDefault) {
        return integer("WhiteAlarmLightV2Duration", -1, byDefault);
    }

    @Override
    public String getImageStyle(boolean byDefault) {
        return string("ImageStyle", -1, byDefault);
    }

    @Override
    public Boolean isLightAlarmEnable(boolean byDefault) {
        return bool("LightAlarmEnable", -1, byDefault);
    }

    @Override
    public Integer getLightAlarmDuration(boolean byDefault) {
        return integer("LightAlarmDuration", -1, byDefault);
    }

    @Override
    public Boolean getSystemDataLimit(boolean byDefault) {
        return bool("SystemDataLimit", -1, byDefault);
    }

    @Override
    public String getDetectWorkModeType(boolean byDefault) {
        return string("DetectWorkModeType", -1, byDefault);
    }

    @Override
    public Integer getAlarmSoundSec() {
        return integer("AlarmSoundSec", -1, false);
    }

    @Override
    public List<String> getAlarmSoundEvent() {
        return list("AlarmSoundEvent", -1, String.class);
    }

    @Override
    public Integer getPIRPushTime(boolean byDefault) {
        return integer("PIRPushTime", -1, byDefault);
    }

    /**
     * A type stored as "2" parses to 2, and true or false read as 1 or 0.
     */
    @Override
    public Integer getDoorbellRingType(boolean default_) {
        return integer("DoorbellRingType", -1, default_);
    }

    @Override
    public Integer getBatteryDoorbellRingType() {
        return integer("BatteryDoorbellRingType", -1, false);
    }

    /**
     * Primitive return, so a missing key reads as false.
     */
    @Override
    public boolean isSupportReboot() {
        return bool("SupportReboot", -1, true);
    }

    @Override
    public boolean isSupportResetDefault() {
        return bool("SupportResetDefault", -1, true);
    }

    @Override
    public String getIPCam() {
        return string("IPCam", -1, false);
    }

    @Override
    public String getLte() {
        return string("Lte", -1, false);
    }

    @Override
    public String getLteModule() {
        return string("LteModule", -1, false);
    }

    @Override
    public String getLTESimType() {
        return string("LTESimType", -1, false);
    }

    @Override
    public String getIpAddress() {
        return string("IpAddress", -1, false);
    }

    @Override
    public String getMacAddress() {
        return string("MacAddress", -1, false);
    }

    /**
     * The first Version found wins, top level before nested and earlier sections before later
     * ones, so with several Version keys the answer depends on their order in the reply.
     */
    @Override
    public String getVersion() {
        return string("Version", -1, false);
    }

    @Override
    public Boolean getTamperAlarm(boolean byDefault) {
        return bool("TamperAlarm", -1, byDefault);
    }

    @Override
    public Boolean isDaylightSavingTimeEnabled(boolean byDefault) {
        return bool("DaylightSavingTimeEnabled", -1, byDefault);
    }

    @Override
    public String getDaylightSavingTime(boolean byDefault) {
        return string("DaylightSavingTime", -1, byDefault);
    }

    @Override
    public Boolean getAlexa() {
        return bool("Alexa", -1, false);
    }

    @Override
    public Integer getScreenDateFmtType(boolean byDefault) {
        return integer("ScreenDateFmtType", -1, byDefault);
    }

    @Override
    public Integer getScreenInterval() {
        return integer("ScreenInterval", -1, false);
    }

    @Override
    public String getDetectSch(boolean byDefault) {
        return string("DetectSch", -1, byDefault);
    }

    @Override
    public String getPromptLanguage(boolean byDefault) {
        return string("PromptLanguage", -1, byDefault);
    }

    @Override
    public Boolean getLightEnableV2() {
        return bool("LightEnableV2", -1, false);
    }

    /**
     * If CapabilitySet arrives as an object section, this gives null rather than its text.
     */
    @Override
    public String getCapabilitySet() {
        return string("CapabilitySet", -1, false);
    }

    @Override
    public Integer getBatteryDevMinPowerLimit() {
        return integer("BatteryDevMinPowerLimit", -1, false);
    }

    @Override
    public Integer getBatterDevMaxPowerLimit() {
        return integer("BatterDevMaxPowerLimit", -1, false);
    }

    @Override
    public Boolean isDrawFaceRegionEnabled(boolean byDefault) {
        return bool("DrawFaceRegionEnabled", -1, byDefault);
    }

    @Override
    public Boolean isDrawHumanRegionEnabled(boolean byDefault) {
        return bool("DrawHumanRegionEnabled", -1, byDefault);
    }

    @Override
    public Boolean isFaceDetectionEnabled(boolean byDefault) {
        return bool("FaceDetectionEnabled", -1, byDefault);
    }

    @Override
    public String getFaceDetectionLevel(boolean byDefault) {
        return string("FaceDetectionLevel", -1, byDefault);
    }

    @Override
    public Boolean isHumanDetectionEnabled(boolean byDefault) {
        return bool("HumanDetectionEnabled", -1, byDefault);
    }

    @Override
    public String getHumanDetectionLevel(boolean byDefault) {
        return string("HumanDetectionLevel", -1, byDefault);
    }

    @Override
    public Integer getAlarmSoundDurationV2(boolean byDefault) {
        return integer("AlarmSoundDurationV2", -1, byDefault);
    }

    @Override
    public List<String> getAlarmPushEventOptV2() {
        return list("AlarmPushEventOptV2", -1, String.class);
    }

    @Override
    public Integer getAlarmPushIntervalV2() {
        return integer("AlarmPushIntervalV2", -1, false);
    }

    @Override
    public String getAlarmPushScheduleV2() {
        return string("AlarmPushScheduleV2", -1, false);
    }

    @Override
    public Boolean getCloudAlEnable(boolean byDefault) {
        return bool("CloudAlEnable", -1, byDefault);
    }

    @Override
    public List<String> getAlarmPushEventV2() {
        return list("AlarmPushEventV2", -1, String.class);
    }

    @Override
    public Boolean getAlarmEnableV2() {
        return bool("AlarmEnableV2", -1, false);
    }

    @Override
    public Boolean getAlarmPushEnableV2() {
        return bool("AlarmPushEnableV2", -1, false);
    }

    @Override
    public String getDeviceId() {
        return string("DeviceId", -1, false);
    }

    @Override
    public String getLTEOperator() {
        return string("LTEOperator", -1, false);
    }

    @Override
    public String getTFCardStatus() {
        return string("TFCardStatus", -1, false);
    }

    @Override
    public String getWirelessAPs() {
        return string("WirelessAPs", -1, false);
    }

    @Override
    public String getTFCardTotalSpace() {
        return string("TFCardTotalSpace", -1, false);
    }

    @Override
    public String getTFCardLeaveSpace() {
        return string("TFCardLeaveSpace", -1, false);
    }

    @Override
    public String getAddChannelStatus() {
        return string("AddChannelStatus", -1, false);
    }

    @Override
    public List<String> getAddChannelErrorCode() {
        return list("AddChannelErrorCode", -1, String.class);
    }

    @Override
    public Integer getAddChannelLeftTimeout() {
        return integer("AddChannelLeftTimeout", -1, false);
    }

    @Override
    public Integer getAddConsumerChannelLeftTimeout() {
        return integer("AddConsumerChannelLeftTimeout", -1, false);
    }

    @Override
    public String getGB28181LiveStream() {
        return string("GB28181LiveStream", -1, false);
    }

    @Override
    public Integer getLedProject() {
        return integer("LedProject", -1, false);
    }

    @Override
    public String getLedProduct() {
        return string("LedProduct", -1, false);
    }

    @Override
    public Integer getLedChannelCount() {
        return integer("LedChannelCount", -1, false);
    }

    /**
     * index is passed as the channel, so Channels[index] is searched before the rest of the tree.
     */
    @Override
    public Integer getLedChannelType(int index) {
        return integer("LedChannelType", index, false);
    }

    /**
     * Same index-as-channel lookup as getLedChannelType.
     */
    @Override
    public Integer getLedChannelValue(int index) {
        return integer("LedChannelValue", index, false);
    }

    @Override
    public String getLedData(boolean byDefault) {
        return string("LedData", -1, byDefault);
    }

    @Override
    public String getWirelessSSID() {
        return string("WirelessSSID", -1, false);
    }

    /**
     * setWirelessChannel writes this key; a number or numeric text written there reads back here,
     * and anything else gives the default or null.
     */
    @Override
    public Integer getWirelessChannel(boolean byDefault) {
        return integer("WirelessChannel", -1, byDefault);
    }

    @Override
    public Integer getWirelessWlan2Channel(boolean byDefault) {
        return integer("WirelessWlan2Channel", -1, byDefault);
    }

    @Override
    public Integer getWirelessSignal() {
        return integer("WirelessSignal", -1, false);
    }

    @Override
    public String getWirelessStatus() {
        return string("WirelessStatus", -1, false);
    }

    @Override
    public String getWirelessState() {
        return string("WirelessState", -1, false);
    }

    /**
     * list has no default, so a missing key gives null whatever the flag.
     */
    @Override
    public List<Integer> getWirelessChannelList(boolean byDefault) {
        return list("WirelessChannelList", -1, Integer.class);
    }

    @Override
    public Boolean supportBluetooth() {
        return bool("supportBluetooth", -1, false);
    }

    @Override
    public Boolean getSpTamperAlarm() {
        return bool("SpTamperAlarm", -1, false);
    }

    @Override
    public Boolean getSpNvrRemoteSet() {
        return bool("SpNvrRemoteSet", -1, false);
    }

    @Override
    public String getUsageScenario(boolean byDefault) {
        return string("UsageScenario", -1, byDefault);
    }

    @Override
    public String getUpgradeStatus() {
        return string("UpgradeStatus", -1, false);
    }

    @Override
    public Integer getUpgradeProgress() {
        return integer("UpgradeProgress", -1, false);
    }

    @Override
    public String getUpgradeErrDescription() {
        return string("UpgradeErrDescription", -1, false);
    }

    @Override
    public List<Integer> getPushSchedule(boolean byDefault) {
        return list("PushSchedule", -1, Integer.class);
    }

    @Override
    public Boolean getGuardEnable() {
        return bool("GuardEnable", -1, false);
    }

    /**
     * Null when GuardSchedule is missing or not an array; elements that are not numbers are
     * skipped.
     */
    @Override
    public Integer[] getGuardSchedule() {
        return intArray("GuardSchedule");
    }

    @Override
    public Integer getGuardStay() {
        return integer("GuardStay", -1, false);
    }

    @Override
    public Integer getGuardIndex() {
        return integer("GuardIndex", -1, false);
    }

    @Override
    public List<Integer> getShutDownSchedule(boolean byDefault) {
        return list("ShutDownSchedule", -1, Integer.class);
    }

    @Override
    public List<String> getIRCutModes() {
        return list("IRCutModes", -1, String.class);
    }

    @Override
    public String getIRCutMode(boolean byDefault) {
        return string("IRCutMode", -1, byDefault);
    }

    @Override
    public List<Integer> getPIRSchedule(boolean byDefault) {
        return list("PIRSchedule", -1, Integer.class);
    }

    /**
     * setTimerSchedule stores its value in a Channel block, and execute merges that block into
     * Channels[channel], the place this reads first.
     */
    @Override
    public List<Integer> getTimerSchedule(boolean byDefault, int channel) {
        // 通道的定时计划在 Channels[channel] 下, 下发时是 JSON 文本
        Object v = opt("TimerSchedule", channel, null);
        // Text is parsed as a JSON array, so "[0,1,1]" gives [0, 1, 1]; malformed text returns
        // null instead of throwing.
        try {
            if (v instanceof String) v = new JSONArray((String) v);
        } catch (Exception e) {
            return null;
        }
        // A number or an object under the key gives null.
        return v instanceof JSONArray ? toList((JSONArray) v, Integer.class) : null;
    }

    /**
     * Elements become longs, so values above the int range keep their full value, unlike in the
     * Integer lists.
     */
    @Override
    public List<Long> getMotionAreaGrid(boolean byDefault) {
        return list("MotionAreaGrid", -1, Long.class);
    }

    @Override
    public Integer getSearchCustomerChannelSearchCount() {
        return integer("SearchCustomerChannelSearchCount", -1, false);
    }

    /**
     * The array stored in the tree itself, not a copy; any non-array value gives null.
     */
    @Override
    public JSONArray getSearchCustomerChannelSearchList() {
        return (JSONArray) opt("SearchCustomerChannelSearchList", -1, JSONArray.class);
    }

    @Override
    public Integer getUTCTime(boolean byDefault) {
        return integer("UTCTime", -1, byDefault);
    }

    @Override
    public Integer getTimezone(boolean byDefault) {
        return integer("Timezone", -1, byDefault);
    }

    @Override
    public Boolean isPIREnabled(boolean default_) {
        return bool("PIREnabled", -1, default_);
    }

    @Override
    public String getDaylightSavingCountry(boolean byDefault) {
        return string("DaylightSavingCountry", -1, byDefault);
    }

    /**
     * Always asks dbl for a default, so a missing or textual value gives 0.0, which the primitive
     * double return needs.
     */
    @Override
    public double getOSDTextX(boolean byDefault) {
        return dbl("OSDTextX", true);
    }

    /**
     * Same forced 0.0 fallback as getOSDTextX.
     */
    @Override
    public double getOSDTextY(boolean byDefault) {
        return dbl("OSDTextY", true);
    }

    @Override
    public String getImageDefinition(boolean byDefault) {
        return string("ImageDefinition", -1, byDefault);
    }

    @Override
    public Boolean isPromptEnabled(boolean byDefault) {
        return bool("PromptEnabled", -1, byDefault);
    }

    @Override
    public List<String> getNetworkModesV2() {
        return list("NetworkModesV2", -1, String.class);
    }

    @Override
    public String getNetworkModeV2(boolean byDefault) {
        return string("NetworkModeV2", -1, byDefault);
    }

    @Override
    public String getRecordMode(boolean byDefault) {
        return string("RecordMode", -1, byDefault);
    }

    @Override
    public Boolean isPushEnabled(boolean byDefault) {
        return bool("PushEnabled", -1, byDefault);
    }

    @Override
    public List<String> getNetAPIStatEvent() {
        return list("NetAPIStatEvent", -1, String.class);
    }

    /**
     * Finds the same stored key as isLedEnabled, since lookups ignore case; unlike that method,
     * this one can return null.
     */
    @Override
    public Boolean isLEDEnabled(boolean byDefault) {
        return bool("LEDEnabled", -1, byDefault);
    }

    @Override
    public Boolean isMotionEnabled(boolean byDefault) {
        return bool("MotionEnabled", -1, byDefault);
    }

    @Override
    public Boolean isAlarmDetectEnabled(boolean byDefault) {
        return bool("AlarmDetectEnabled", -1, byDefault);
    }

    @Override
    public Boolean isAudioEnabled(boolean byDefault) {
        return bool("AudioEnabled", -1, byDefault);
    }

    @Override
    public String getTalkMode(boolean byDefault) {
        return string("TalkMode", -1, byDefault);
    }

    @Override
    public String getDetectLevel(boolean byDefault) {
        return string("DetectLevel", -1, byDefault);
    }

    @Override
    public boolean supportAddChannel() {
        return bool("supportAddChannel", -1, true);
    }

    @Override
    public boolean isSupportConsumerPair() {
        return bool("SupportConsumerPair", -1, true);
    }

    @Override
    public Boolean supportIrControl() {
        return bool("supportIrControl", -1, false);
    }

    @Override
    public Boolean getOTA() {
        return bool("OTA", -1, false);
    }

    @Override
    public Boolean isMotionRecordEnabled(boolean byDefault) {
        return bool("MotionRecordEnabled", -1, byDefault);
    }

    @Override
    public Boolean isTimeRecordEnabled(boolean default_) {
        return bool("TimeRecordEnabled", -1, default_);
    }

    @Override
    public Integer getIndoorRingType(boolean default_) {
        return integer("IndoorRingType", -1, default_);
    }

    @Override
    public Integer getDoorbellVolume(boolean default_) {
        return integer("DoorbellVolume", -1, default_);
    }

    @Override
    public Integer getIndoorVolume(boolean default_) {
        return integer("IndoorVolume", -1, default_);
    }

    @Override
    public Boolean isVideoMirrorEnabled(boolean default_) {
        return bool("VideoMirrorEnabled", -1, default_);
    }

    @Override
    public Boolean isVideoFlipEnabled(boolean default_) {
        return bool("VideoFlipEnabled", -1, default_);
    }

    @Override
    public String getVideoCoverAreas(boolean default_) {
        return string("VideoCoverAreas", -1, default_);
    }

    @Override
    public Integer getPowerLineFrequency(boolean default_) {
        return integer("PowerLineFrequency", -1, default_);
    }

    @Override
    public String getFixParams(boolean default_) {
        return string("FixParams", -1, default_);
    }

    @Override
    public String getFixMode(boolean default_) {
        return string("FixMode", -1, default_);
    }

    @Override
    public Boolean isBabyCryDetectionEnabled(boolean default_) {
        return bool("BabyCryDetectionEnabled", -1, default_);
    }

    @Override
    public Integer getSleepDuration(boolean default_) {
        return integer("SleepDuration", -1, default_);
    }

    @Override
    public Integer getDelayedWakeUp(boolean default_) {
        return integer("DelayedWakeUp", -1, default_);
    }

    @Override
    public Integer getWirelessThroughput() {
        return integer("WirelessThroughput", -1, false);
    }

    @Override
    public String getLTEICCID() {
        return string("LTEICCID", -1, false);
    }

    @Override
    public Integer getNetAPIAovFrameInterval() {
        return integer("NetAPIAovFrameInterval", -1, false);
    }

    @Override
    public Integer getUpgradeIndex() {
        return integer("UpgradeIndex", -1, false);
    }

    @Override
    public String getNetAPINetworkGsmStatus() {
        return string("NetAPINetworkGsmStatus", -1, false);
    }

    /**
     * Returns the stored object itself, so changes to it alter the cached tree outside the lock.
     */
    @Override
    public JSONObject getNetAPINetWorkGsmAPN() {
        return (JSONObject) opt("NetAPINetWorkGsmAPN", -1, JSONObject.class);
    }

    @Override
    public Integer getLTESignal() {
        return integer("LTESignal", -1, false);
    }

    @Override
    public Integer getNetAPIWakeUpDurationPerEvent(boolean byDefault) {
        return integer("NetAPIWakeUpDurationPerEvent", -1, byDefault);
    }

    @Override
    public String getLteModuleIMEI() {
        return string("LteModuleIMEI", -1, false);
    }

    @Override
    public Integer getNetAPISleepDuration(boolean byDefault) {
        return integer("NetAPISleepDuration", -1, byDefault);
    }

    @Override
    public Integer getNetAPIDelayedWakeUp(boolean byDefault) {
        return integer("NetAPIDelayedWakeUp", -1, byDefault);
    }

    @Override
    public Integer getNetAPILowBattery() {
        return integer("NetAPILowBattery", -1, false);
    }

    @Override
    public Integer getNetAPIRecoverBattery() {
        return integer("NetAPIRecoverBattery", -1, false);
    }

    @Override
    public Boolean getSupportBlackLight() {
        return bool("SupportBlackLight", -1, false);
    }

    @Override
    public Boolean getSupportLightPwmCtrl() {
        return bool("SupportLightPwmCtrl", -1, false);
    }

    @Override
    public String getMotionAreaLine(boolean byDefault) {
        return string("MotionAreaLine", -1, byDefault);
    }

    @Override
    public Integer getMotionAreaMaxLine() {
        return integer("MotionAreaMaxLine", -1, false);
    }

    @Override
    public Integer[] getMotionAreaRect() {
        return intArray("MotionAreaRect");
    }

    @Override
    public String getNetAPIWorkMode() {
        return string("NetAPIWorkMode", -1, false);
    }

    @Override
    public String getNetAPIWorkModeDescribe() {
        return string("NetAPIWorkModeDescribe", -1, false);
    }

    @Override
    public Integer getLightControl() {
        return integer("LightControl", -1, false);
    }

    @Override
    public String getNetAPIRecordSchedule() {
        return string("NetAPIRecordSchedule", -1, false);
    }

    @Override
    public Boolean isNetAPIRecordTriggersContinuous(boolean byDefault) {
        return bool("NetAPIRecordTriggersContinuous", -1, byDefault);
    }

    @Override
    public Boolean isNetAPIRecordRecordTriggersEvent(boolean byDefault) {
        return bool("NetAPIRecordRecordTriggersEvent", -1, byDefault);
    }

    @Override
    public Integer getNetAPIRecordDuration() {
        return integer("NetAPIRecordDuration", -1, false);
    }

    @Override
    public Boolean isSupportDigitalZoom() {
        return bool("SupportDigitalZoom", -1, false);
    }

    /**
     * Channel-first; a model stored as a number comes back as its text.
     */
    @Override
    public String getChannelModel(int channel) {
        return string("ChannelModel", channel, false);
    }

    @Override
    public String getChannelODMNum(int channel) {
        return string("ChannelODMNum", channel, false);
    }

    @Override
    public Boolean getChannelPtzHorizontalV2(int channel) {
        return bool("ChannelPtzHorizontalV2", channel, false);
    }

    @Override
    public Boolean getChannelPtzV2(int channel) {
        return bool("ChannelPtzV2", channel, false);
    }

    @Override
    public Boolean getChannelPtzVerticalV2(int channel) {
        return bool("ChannelPtzVerticalV2", channel, false);
    }

    @Override
    public String getChannelRecordMode(int channel) {
        return string("ChannelRecordMode", channel, false);
    }

    @Override
    public String getChannelSerialNum(int channel) {
        return string("ChannelSerialNum", channel, false);
    }

    /**
     * Channel-first like the other channel getters; a signal stored as the text "-60" parses to
     * -60.
     */
    @Override
    public Integer getChannelSignal(int channel) {
        return integer("ChannelSignal", channel, false);
    }

    @Override
    public Integer getChannelSpFisheyeV2(int channel) {
        return integer("ChannelSpFisheyeV2", channel, false);
    }

    @Override
    public Boolean getDoorbellLed(boolean byDefault) {
        return bool("DoorbellLed", -1, byDefault);
    }

    @Override
    public String getLTEPhone() {
        return string("LTEPhone", -1, false);
    }

    @Override
    public String getMotionType(boolean byDefault) {
        return string("MotionType", -1, byDefault);
    }

    @Override
    public String getNetAPIDetectWorkModeType(boolean byDefault) {
        return string("NetAPIDetectWorkModeType", -1, byDefault);
    }

    @Override
    public Boolean getNetApiTamperAlarm(boolean byDefault) {
        return bool("NetApiTamperAlarm", -1, byDefault);
    }

    @Override
    public Integer getPIRDelayTime(boolean byDefault) {
        return integer("PIRDelayTime", -1, byDefault);
    }

    @Override
    public String getPTZRunStatus() {
        return string("PTZRunStatus", -1, false);
    }

    @Override
    public List<String> getPromptLanguages() {
        return list("PromptLanguages", -1, String.class);
    }

    @Override
    public String getRecordStreamV2(boolean byDefault) {
        return string("RecordStreamV2", -1, byDefault);
    }

    @Override
    public Integer getScreenBGImageIndex(boolean byDefault) {
        return integer("ScreenBGImageIndex", -1, byDefault);
    }

    @Override
    public Boolean getSystemBound(boolean byDefault) {
        return bool("SystemBound", -1, byDefault);
    }

    @Override
    public Integer getWTSample() {
        return integer("WTSample", -1, false);
    }

    @Override
    public Boolean getWirelessEnable() {
        return bool("WirelessEnable", -1, false);
    }

    @Override
    public List<Integer> getWirelessWlan2ChannelList(boolean byDefault) {
        return list("WirelessWlan2ChannelList", -1, Integer.class);
    }

    @Override
    public Boolean isChannelOnCharging(int channel) {
        return bool("ChannelOnCharging", channel, false);
    }

    @Override
    public boolean isChannelSupportLensLinkage(int channel) {
        return bool("ChannelSupportLensLinkage", channel, true);
    }

    @Override
    public boolean isChannelSupportPowerBatteryV2(int channel) {
        return bool("ChannelSupportPowerBatteryV2", channel, true);
    }

    /**
     * Reads a ChannelV2Got key from the reply; it is not tied to isGot or to any flag this class
     * keeps.
     */
    @Override
    public boolean isChannelV2Got() {
        return bool("ChannelV2Got", -1, true);
    }

    @Override
    public Boolean isCloudBound() {
        return bool("CloudBound", -1, false);
    }

    @Override
    public Boolean isGatewayMotionRingCustom(boolean byDefault) {
        return bool("GatewayMotionRingCustom", -1, byDefault);
    }

    @Override
    public Boolean isGatewayMotionRingEnabled(boolean byDefault) {
        return bool("GatewayMotionRingEnabled", -1, byDefault);
    }

    @Override
    public Boolean isMotionRingCustom(boolean byDefault) {
        return bool("MotionRingCustom", -1, byDefault);
    }

    @Override
    public Boolean isMotionRingEnabled(boolean byDefault) {
        return bool("MotionRingEnabled", -1, byDefault);
    }

    @Override
    public Boolean isMotionRingV2Enabled(boolean byDefault) {
        return bool("MotionRingV2Enabled", -1, byDefault);
    }

    @Override
    public Boolean isShutDownEnabled(boolean byDefault) {
        return bool("ShutDownEnabled", -1, byDefault);
    }

    @Override
    public Boolean isSupportOSDSet() {
        return bool("SupportOSDSet", -1, false);
    }

    @Override
    public boolean isSupportSoundEnableV2(boolean byDefault) {
        return bool("SupportSoundEnableV2", -1, true);
    }

    @Override
    public boolean isSupportWirelessCheck() {
        return bool("SupportWirelessCheck", -1, true);
    }

    /**
     * period is passed as the channel, so Channels[period] is searched before the whole tree.
     */
    @Override
    public Boolean isWTSchEnable(boolean byDefault, int period) {
        return bool("WTSchEnable", period, byDefault);
    }

    /**
     * Null when absent; 1, "1" and "TRUE" all read as true.
     */
    @Override
    public Boolean supportPir() {
        return bool("supportPir", -1, false);
    }
}
