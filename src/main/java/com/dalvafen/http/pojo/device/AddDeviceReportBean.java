/*
 * Carries one device-adding report for JSON conversion, with SerializedName fixing each field's
 * key independently of the Java field and accessor names. The add result is kept as an int but
 * exposed as a boolean, the Wi-Fi band and signal are boxed so an unset value stays null in the
 * object while their getters report 0, and messages collect in an insertion-ordered set that drops
 * duplicates. The Wi-Fi name, password and router address start as empty strings rather than null.
 */
package com.dalvafen.http.pojo.device;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class AddDeviceReportBean {
    /**
     * Written and read under the key Msg; the accessors are getAddMessage and setAddMessage, so
     * the field name appears in neither the JSON nor the API.
     */
    @SerializedName("Msg")
    private String addMessageSet;
    @SerializedName("deviceID")
    private String deviceId;
    @SerializedName("DeviceType")
    private int deviceType;
    @SerializedName("AddType")
    private int addType;
    /**
     * Stored as an int on the wire; setAddResult writes 1 for true and 0 for false, and
     * isAddResult treats only 1 as success, so a parsed value of 2 reads as false.
     */
    @SerializedName("Result")
    private int addResult;
    @SerializedName("addTime")
    private long addTime;
    @SerializedName("wifiname")
    private String wifiName = "";
    @SerializedName("wifipassword")
    private String wifiPassword = "";
    @SerializedName("wifimac")
    private String routerMac = "";
    @SerializedName("WiFifrequencyband")
    private Integer wifiFrequency;
    @SerializedName("WiFisignal")
    private Integer wifiSignal;
    @SerializedName("failmsg")
    private Set<String> deviceMessageList = new LinkedHashSet<>();

//  app及手机信息
    @SerializedName("apprb")
    private String appBundle;
    @SerializedName("appv")
    private String appVersion;
    @SerializedName("urid")
    private String userID;
    @SerializedName("user")
    private String userName;
    @SerializedName("ipaddr")
    private String phoneIP;
    @SerializedName("sysb")
    private String phoneBrand;
    @SerializedName("pmod")
    private String phoneMode;
    @SerializedName("sysn")
    private String systemName;
    @SerializedName("netp")
    private String phoneOperators;
    @SerializedName("pma")
    private String phoneUUID;

    public int getWifiFrequency() {
        // Returns 0 for an unset field; without the null check, auto-unboxing a null Integer would
        // throw NullPointerException.
        return wifiFrequency == null ? 0 : wifiFrequency;
    }

    public void setWifiFrequency(int wifiFrequency) {
        this.wifiFrequency = wifiFrequency;
    }

    public int getWifiSignal() {
        return wifiSignal == null ? 0 : wifiSignal;
    }

    public void setWifiSignal(int wifiSignal) {
        this.wifiSignal = wifiSignal;
    }

    public void addDeviceMessage(String deviceMessage) {
        // A message already present leaves the set unchanged.
        deviceMessageList.add(deviceMessage);
    }

    public void addDeviceMessage(List<String> deviceMessage) {
        // Adds the list in order and skips entries already present; passing a null list makes
        // addAll throw NullPointerException.
        deviceMessageList.addAll(deviceMessage);
    }

    @Override
    public String toString() {
        // Prints the boxed Wi-Fi fields raw, so an unset one shows as null here while its getter
        // returns 0.
        return "AddDeviceReportBean{" +
                "addMessageSet='" + addMessageSet + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", deviceType=" + deviceType +
                ", addType=" + addType +
                ", addResult=" + addResult +
                ", addTime=" + addTime +
                ", wifiName='" + wifiName + '\'' +
                ", wifiPassword='" + wifiPassword + '\'' +
                ", routerMac='" + routerMac + '\'' +
                ", wifiFrequency=" + wifiFrequency +
                ", wifiSignal=" + wifiSignal +
                ", deviceMessageList=" + deviceMessageList +
                ", appBundle='" + appBundle + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", userID='" + userID + '\'' +
                ", userName='" + userName + '\'' +
                ", phoneIP='" + phoneIP + '\'' +
                ", phoneBrand='" + phoneBrand + '\'' +
                ", phoneMode='" + phoneMode + '\'' +
                ", systemName='" + systemName + '\'' +
                ", phoneOperators='" + phoneOperators + '\'' +
                ", phoneUUID='" + phoneUUID + '\'' +
                '}';
    }

    public String getAddMessage() {
        return addMessageSet;
    }

    public long getAddTime() {
        return addTime;
    }

    public int getAddType() {
        return addType;
    }

    public String getAppBundle() {
        return appBundle;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public Set<String> getDeviceMessageList() {
        // Returns the live set itself, so anything a caller adds or removes changes what is later
        // serialized.
        return deviceMessageList;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public String getPhoneBrand() {
        return phoneBrand;
    }

    public String getPhoneIP() {
        return phoneIP;
    }

    public String getPhoneMode() {
        return phoneMode;
    }

    public String getPhoneOperators() {
        return phoneOperators;
    }

    public String getPhoneUUID() {
        return phoneUUID;
    }

    public String getRouterMac() {
        return routerMac;
    }

    public String getSystemName() {
        return systemName;
    }

    public String getUserID() {
        return userID;
    }

    public String getUserName() {
        return userName;
    }

    public String getWifiName() {
        return wifiName;
    }

    public String getWifiPassword() {
        return wifiPassword;
    }

    public boolean isAddResult() {
        // Turns the stored int back into a boolean by comparing it with 1.
        return addResult == 1;
    }

    public void setAddMessage(String addMessage) {
        this.addMessageSet = addMessage;
    }

    public void setAddResult(boolean addResult) {
        // Collapses the boolean to 1 or 0, the only two values this setter can store.
        this.addResult = addResult ? 1 : 0;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public void setAddType(int addType) {
        this.addType = addType;
    }

    public void setAppBundle(String appBundle) {
        this.appBundle = appBundle;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setPhoneBrand(String phoneBrand) {
        this.phoneBrand = phoneBrand;
    }

    public void setPhoneIP(String phoneIP) {
        this.phoneIP = phoneIP;
    }

    public void setPhoneMode(String phoneMode) {
        this.phoneMode = phoneMode;
    }

    public void setPhoneOperators(String phoneOperators) {
        this.phoneOperators = phoneOperators;
    }

    public void setPhoneUUID(String phoneUUID) {
        this.phoneUUID = phoneUUID;
    }

    public void setRouterMac(String routerMac) {
        this.routerMac = routerMac;
    }

    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }

    public void setWifiPassword(String wifiPassword) {
        this.wifiPassword = wifiPassword;
    }
}
