/*
 * Holds one battery-camera log record as strings, filled from JSON by field name and ordered
 * newest first by its numeric time. Three keys with double underscores and three keys starting
 * with 4g are mapped through SerializedName. The other fields have no annotation, so their key
 * names come from the exact Java field spelling. compareTo parses the time string on every
 * comparison, so sorting needs every record's time to be a decimal number that fits in a long.
 */
package com.dalvafen.http.pojo.device;

import com.google.gson.annotations.SerializedName;
import com.dalvafen.http.pojo.base.BaseInfo;

public class BatteryIPCInfo extends BaseInfo implements Comparable<BatteryIPCInfo> {

    /**
     * Mapped to the key __source__; this field, time and topic keep Java-style names only because
     * of these annotations.
     */
    @SerializedName("__source__")
    private String source;
    /**
     * Must hold decimal digits, since compareTo passes it to Long.parseLong.
     */
    @SerializedName("__time__")
    private String time;
    @SerializedName("__topic__")
    private String topic;
    /**
     * With no annotation these fields only match JSON keys of exactly the same spelling and case,
     * Battry and CpuIdel included, so renaming one stops it from being filled.
     */
    private String ChargingState;
    private String CpuIdel;
    private String DeviceID;
    private String WakeUpType;
    private String IMEI;
    private String ICCID;
    private String TfStatus;
    private String LogType;
    private String WifiVersion;
    private String Uptime;
    private String IMSI;
    private String Battry;
    private String P2POfflineCnt;
    private String Lacode;
    private String WakeUpTotalTime;
    private String FwVersion;
    private String WakeUpCnt;
    private String FalseWakeUpCnt;
    private String MemFree;
    private String CfunCnt;
    private String Signal;
    private String SIMErrCnt;
    private String WakeUpTimes;
    private String cellId;
    private String batAdc;
    private String socRbReason;
    private String mcuRbReason;
    /**
     * Java names cannot begin with a digit, so keys starting with 4g are bound to fourG fields
     * here, while the accessors keep the 4g spelling.
     */
    @SerializedName("4gVersion")
    private String fourGVersion;
    @SerializedName("4gNetErrCnt")
    private String fourGNetErrCnt;
    @SerializedName("4gWakeUpType")
    private String fourGWakeUpType;

    @Override
    public int compareTo(BatteryIPCInfo another) {
        // Long.parseLong throws NumberFormatException for a null, empty or non-numeric time on
        // either side, so one bad record makes the whole sort fail.
        long current = Long.parseLong(this.getTime());
        long old = Long.parseLong(another.getTime());
        // Negating reverses natural order: times 200 and 100 give Long.compare of 1, turned into
        // -1, so the 200 record sorts first and Collections.sort yields newest first.
        return Long.compare(current, old) * -1;
    }

    public String get4gNetErrCnt() {
        return fourGNetErrCnt;
    }

    public String get4gVersion() {
        return fourGVersion;
    }

    public String get4gWakeUpType() {
        return fourGWakeUpType;
    }

    public String getBatAdc() {
        return batAdc;
    }

    public String getBattry() {
        return Battry;
    }

    public String getCellId() {
        return cellId;
    }

    public String getCfunCnt() {
        return CfunCnt;
    }

    public String getChargingState() {
        return ChargingState;
    }

    public String getCpuIdel() {
        return CpuIdel;
    }

    public String getDeviceID() {
        return DeviceID;
    }

    public String getFalseWakeUpCnt() {
        return FalseWakeUpCnt;
    }

    public String getFwVersion() {
        return FwVersion;
    }

    public String getICCID() {
        return ICCID;
    }

    public String getIMEI() {
        return IMEI;
    }

    public String getIMSI() {
        return IMSI;
    }

    public String getLacode() {
        return Lacode;
    }

    public String getLogType() {
        return LogType;
    }

    public String getMcuRbReason() {
        return mcuRbReason;
    }

    public String getMemFree() {
        return MemFree;
    }

    public String getP2POfflineCnt() {
        return P2POfflineCnt;
    }

    public String getSIMErrCnt() {
        return SIMErrCnt;
    }

    public String getSignal() {
        return Signal;
    }

    public String getSocRbReason() {
        return socRbReason;
    }

    public String getSource() {
        return source;
    }

    public String getTfStatus() {
        return TfStatus;
    }

    public String getTime() {
        // Returns the raw string exactly as set; nothing checks it until compareTo parses it.
        return time;
    }

    public String getTopic() {
        return topic;
    }

    public String getUptime() {
        return Uptime;
    }

    public String getWakeUpCnt() {
        return WakeUpCnt;
    }

    public String getWakeUpTimes() {
        return WakeUpTimes;
    }

    public String getWakeUpTotalTime() {
        return WakeUpTotalTime;
    }

    public String getWakeUpType() {
        return WakeUpType;
    }

    public String getWifiVersion() {
        return WifiVersion;
    }

    public void set4gNetErrCnt(String fourGNetErrCnt) {
        // Like the other 4g accessors, this setter keeps the digit-led name of the JSON key while
        // writing the fourG field.
        this.fourGNetErrCnt = fourGNetErrCnt;
    }

    public void set4gVersion(String fourGVersion) {
        this.fourGVersion = fourGVersion;
    }

    public void set4gWakeUpType(String fourGWakeUpType) {
        this.fourGWakeUpType = fourGWakeUpType;
    }

    public void setBatAdc(String batAdc) {
        this.batAdc = batAdc;
    }

    public void setBattry(String battry) {
        // Capitalized fields are assigned without this., which works because the lower-case
        // parameter names are distinct identifiers.
        Battry = battry;
    }

    public void setCellId(String cellId) {
        this.cellId = cellId;
    }

    public void setCfunCnt(String cfunCnt) {
        CfunCnt = cfunCnt;
    }

    public void setChargingState(String chargingState) {
        ChargingState = chargingState;
    }

    public void setCpuIdel(String cpuIdel) {
        CpuIdel = cpuIdel;
    }

    public void setDeviceID(String deviceID) {
        DeviceID = deviceID;
    }

    public void setFalseWakeUpCnt(String falseWakeUpCnt) {
        FalseWakeUpCnt = falseWakeUpCnt;
    }

    public void setFwVersion(String fwVersion) {
        FwVersion = fwVersion;
    }

    public void setICCID(String ICCID) {
        this.ICCID = ICCID;
    }

    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    public void setIMSI(String IMSI) {
        this.IMSI = IMSI;
    }

    public void setLacode(String lacode) {
        Lacode = lacode;
    }

    public void setLogType(String logType) {
        LogType = logType;
    }

    public void setMcuRbReason(String mcuRbReason) {
        this.mcuRbReason = mcuRbReason;
    }

    public void setMemFree(String memFree) {
        MemFree = memFree;
    }

    public void setP2POfflineCnt(String p2POfflineCnt) {
        P2POfflineCnt = p2POfflineCnt;
    }

    public void setSIMErrCnt(String SIMErrCnt) {
        this.SIMErrCnt = SIMErrCnt;
    }

    public void setSignal(String signal) {
        Signal = signal;
    }

    public void setSocRbReason(String socRbReason) {
        this.socRbReason = socRbReason;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTfStatus(String tfStatus) {
        TfStatus = tfStatus;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void setUptime(String uptime) {
        Uptime = uptime;
    }

    public void setWakeUpCnt(String wakeUpCnt) {
        WakeUpCnt = wakeUpCnt;
    }

    public void setWakeUpTimes(String wakeUpTimes) {
        WakeUpTimes = wakeUpTimes;
    }

    public void setWakeUpTotalTime(String wakeUpTotalTime) {
        WakeUpTotalTime = wakeUpTotalTime;
    }

    public void setWakeUpType(String wakeUpType) {
        WakeUpType = wakeUpType;
    }

    public void setWifiVersion(String wifiVersion) {
        WifiVersion = wifiVersion;
    }
}
