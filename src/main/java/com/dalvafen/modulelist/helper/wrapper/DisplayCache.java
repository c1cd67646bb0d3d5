/*
 * Keeps one device's display preferences in a private SharedPreferences file named from its UID,
 * through small typed get/put helpers. Per-channel values append the channel number to the key, so
 * the scene for channel 2 is stored under scene2. Four flags are kept only in fields and reset to
 * false with each new object. Writes use apply, which updates the in-memory copy at once, so a
 * read in the same process sees the new value while the disk write finishes later.
 */
package com.dalvafen.modulelist.helper.wrapper;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalvafen.modulelist.ModuleList;
import com.dalvafen.modulelist.absInterface.DisplayOption;

/**
 * 设备的显示偏好, 按设备保存在 SharedPreferences
 */
public class DisplayCache implements DisplayOption {
    private final SharedPreferences mSp;
    // 仅本次运行有效的项
    private boolean mOptionGot, mObtainLte, mHardwareDisabled, mDormancy;

    public DisplayCache(String uid) {
        mSp = ModuleList.getContext().getSharedPreferences("display_" + uid, Context.MODE_PRIVATE);
    }

    private int getInt(String key, int def) {
        return mSp.getInt(key, def);
    }

    private void put(String key, int v) {
        mSp.edit().putInt(key, v).apply();
    }

    private boolean getBoolean(String key, boolean def) {
        return mSp.getBoolean(key, def);
    }

    private void put(String key, boolean v) {
        mSp.edit().putBoolean(key, v).apply();
    }

    private String getString(String key) {
        return mSp.getString(key, null);
    }

    private void put(String key, String v) {
        mSp.edit().putString(key, v).apply();
    }

    @Override public void setPlayType(int type) { put("playType", type); }
    @Override public int getPlayType() { return getInt("playType", 0); }
    /**
     * Stores a list position, not an offset; -1 means it was never set.
     */
    @Override public int getTimezone() { return getInt("timezone", -1); }
    @Override public void setTimezone(int position) { put("timezone", position); }
    /**
     * -1 means no definition was remembered for that channel.
     */
    @Override public int getLastDefinition(int currentChannel) { return getInt("definition" + currentChannel, -1); }
    @Override public void setLastDefinition(int currentChannel, int displayIndex) { put("definition" + currentChannel, displayIndex); }
    @Override public int getScene(int channel) { return getInt("scene" + channel, 0); }
    @Override public void setScene(int channel, int mode) { put("scene" + channel, mode); }
    @Override public void setDisplayMode(int channel, int mode) { put("displayMode" + channel, mode); }
    @Override public int getDisplayMode(int channel) { return getInt("displayMode" + channel, 0); }
    @Override public boolean isSupportPTZ() { return getBoolean("supportPTZ", false); }
    @Override public void setSupportPTZ(boolean isSupportPTZ) { put("supportPTZ", isSupportPTZ); }
    @Override public boolean isSupportRecPicRecord() { return getBoolean("recPicRecord", false); }
    @Override public void setSupportRecPicRecord(boolean isSupportPicRecord) { put("recPicRecord", isSupportPicRecord); }
    @Override public int getAspectMode() { return getInt("aspectMode", 0); }
    /**
     * Defaults to 16/9 (about 1.78) when no aspect was saved.
     */
    @Override public float getAspectValue() { return mSp.getFloat("aspectValue", 16f / 9f); }

    @Override
    public void setAspect(int type, float aspectValue) {
        // Mode and value are written in one edit, so they are saved together.
        mSp.edit().putInt("aspectMode", type).putFloat("aspectValue", aspectValue).apply();
    }

    /**
     * The key carries no channel suffix, so one maximum is kept per device and the channel
     * argument does not affect the result.
     */
    @Override public int getDigitalZoomShowMax(int channel) { return getInt("zoomMax", 0); }
    /**
     * Only maxDefault is stored; the version argument is not used.
     */
    @Override public void setDigitalZoomShowMax(int currentDeviceVersion, int maxDefault) { put("zoomMax", maxDefault); }
    @Override public float getDigitalZoomShowValue(int channel) { return mSp.getFloat("zoomValue" + channel, 1f); }
    @Override public void setDigitalZoomShowValue(float value, int channelIndex) { mSp.edit().putFloat("zoomValue" + channelIndex, value).apply(); }
    @Override public String getMultiNetStyle() { return getString("multiNetStyle"); }
    @Override public void setMultiNetStyle(String string) { put("multiNetStyle", string); }
    @Override public boolean getPtzShouldShow(int channelIndex) { return getBoolean("ptzShow" + channelIndex, false); }
    @Override public void setPtzShouldShow(boolean flag, int channelIndex) { put("ptzShow" + channelIndex, flag); }
    /**
     * Returns true while mOptionGot is false. resetGetDeviceOption(true) blocks further fetches
     * for this object, and clearAllOption allows them again.
     */
    @Override public boolean canGetDeviceOption() { return !mOptionGot; }
    @Override public void resetGetDeviceOption(boolean currentOptionSessionVersion) { mOptionGot = currentOptionSessionVersion; }
    /**
     * Checks only that some version string was stored, not its value.
     */
    @Override public boolean alreadyObtainOptionSessionVersion() { return getString("optionSessionVersion") != null; }
    @Override public void setOptionSessionVersion(String optionSessionVersion) { put("optionSessionVersion", optionSessionVersion); }
    @Override public String getOptionSessionVersion() { return getString("optionSessionVersion"); }
    @Override public boolean alreadyObtainOptionLte() { return mObtainLte; }
    @Override public void setObtainOptionLte(boolean currentOptionVersionObtainLte) { mObtainLte = currentOptionVersionObtainLte; }
    @Override public int getLastBackToCloudTime() { return getInt("backToCloud", 0); }
    @Override public void setLastBackToCloudTime(int time) { put("backToCloud", time); }
    @Override public int getLastBackToTFTime() { return getInt("backToTF", 0); }
    @Override public void setLastBackToTFTime(int time) { put("backToTF", time); }
    @Override public boolean isCruiseEnabled() { return getBoolean("cruise", false); }
    @Override public void setCruiseEnabled(boolean isCruise) { put("cruise", isCruise); }
    @Override public void cacheSplitMode(int nDataValue) { put("splitMode", nDataValue); }
    @Override public int getCacheSplitMode() { return getInt("splitMode", -1); }
    @Override public String getAlertMsgDotCache() { return getString("alertMsgDot"); }
    @Override public void setAlertMsgDotCache(String type) { put("alertMsgDot", type); }
    @Override public String getOptionSessionVirtualSplicing() { return getString("virtualSplicing"); }
    @Override public void setOptionSessionVirtualSplicing(String virtualSplicing) { put("virtualSplicing", virtualSplicing); }
    /**
     * Removes every stored key for this device and resets the fetch and LTE flags. The
     * hardware-decode and dormancy fields keep their values.
     */
    @Override public void clearAllOption() { mSp.edit().clear().apply(); mOptionGot = false; mObtainLte = false; }
    @Override public boolean isAudioEnabled() { return getBoolean("audio", false); }
    @Override public void setAudioEnabled(boolean audioEnabled) { put("audio", audioEnabled); }
    @Override public boolean canUseHardwareDecode() { return !mHardwareDisabled; }
    /**
     * One-way for this object: no method turns hardware decoding back on.
     */
    @Override public void disableHardwareDecode() { mHardwareDisabled = true; }
    @Override public void setDormancy(boolean isDormancy) { mDormancy = isDormancy; }
    @Override public boolean isDormancy() { return mDormancy; }
    @Override public boolean isODMCruiseShouldShow() { return getBoolean("odmCruise", false); }
    @Override public void setODMCruiseShouldShow(boolean isODMCruiseShouldShow) { put("odmCruise", isODMCruiseShouldShow); }
    @Override public boolean isRealTripleDeviceRightBullet() { return getBoolean("tripleRightBullet", false); }
    @Override public boolean isRealTripleDeviceTriplePtz() { return getBoolean("triplePtz", false); }
    @Override public void setRealTripleDeviceRightBullet(boolean isRealTripleDeviceRightBullet) { put("tripleRightBullet", isRealTripleDeviceRightBullet); }
    @Override public void setRealTripleDeviceTriplePtz(boolean isRealTripleDeviceTriplePtz) { put("triplePtz", isRealTripleDeviceTriplePtz); }
    @Override public boolean hasShowBinocularDeviceCallPermissionTips() { return getBoolean("binocularCallTips", false); }
    /**
     * Sets the flag to true and never back to false, except through clearAllOption.
     */
    @Override public void setShowBinocularDeviceCallPermissionTips() { put("binocularCallTips", true); }

    @Override
    public void closeTransferCloudTips() {
        // Counts dismissals and stores the time of the last one in milliseconds; both are written
        // in a single edit.
        mSp.edit().putInt("closeTransferTimes", getCloseTransferCloudTimes() + 1)
                .putLong("closeTransferTime", System.currentTimeMillis()).apply();
    }

    @Override public int getCloseTransferCloudTimes() { return getInt("closeTransferTimes", 0); }
    /**
     * Returns 0 when the tips were never closed.
     */
    @Override public long getCloseTransferCloudTimestamp() { return mSp.getLong("closeTransferTime", 0); }
    @Override public void setInstallMode(int installMode, int channel) { put("installMode" + channel, installMode); }
    @Override public int getInstallMode(int channel) { return getInt("installMode" + channel, 0); }
    @Override public void cacheDevStatusHelper(String data) { put("devStatusHelper", data); }
    @Override public String getDevStatusHelper() { return getString("devStatusHelper"); }
    @Override public void cacheLastConnectDescription(int status) { put("lastConnectDescription", status); }
    @Override public int getLastConnectDescription() { return getInt("lastConnectDescription", 0); }
    /**
     * The mode is part of the key and the sn is the stored value, so one sn is kept per mode.
     */
    @Override public void setX35DefaultLightMode(int mode, String sn) { put("lightMode" + mode, sn); }
    @Override public String getX35DefaultLightMode(int mode) { return getString("lightMode" + mode); }
}
