/*
 * Extends the V2 record into the "AddDeviceV3" format. It adds timing, the quit page and page
 * events from the AddDeviceLogV3EventHelper singleton, plus capability flags parsed from the code,
 * firmware, model, Wi-Fi fields and a list of device failure messages. Wi-Fi values and the
 * failure list are held in fields and written only in beforeGenContent. That method replaces the
 * parent's version entirely, so Step is not filled from AddDeviceLogManage here. getContent()
 * leaves Abilityserver out unless getContent(true) is used.
 */
package com.dalvafen.device.log.collector;

import android.text.TextUtils;

import com.nordatra.base.log.JALog;
import com.dalvafen.device.pojo.CodeExtra;
import com.dalvafen.modulelist.helper.AddDeviceLogV3EventHelper;
import com.bravora.commonutils.utils.ANSConstant;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class AddDeviceLogV3 extends AddDeviceLog {

    /**
     * Hides the parent's constant, so getSource here returns "AddDeviceV3".
     */
    protected static final String LOG_MODULE_ADD_DEVICE = "AddDeviceV3";

    protected static final String LOG_KEY_TIME = "Time";
    protected static final String LOG_KEY_QUIT_PAGE = "QuitPage";
    protected static final String LOG_KEY_EVENT = "Event";
    protected static final String LOG_KEY_FW = "FW";
    protected static final String LOG_KEY_MODEL = "Model";
    protected static final String LOG_KEY_PWD = "Word";
    protected static final String LOG_KEY_DEVICE_CAP = "Abilityserver";
    protected static final String LOG_KEY_WIFI_NAME = "wifiname";
    protected static final String LOG_KEY_WIFI_PWD = "wifipassword";
    protected static final String LOG_KEY_WIFI_MAC = "wifimac";
    protected static final String LOG_KEY_DEVICE_FAILED_MSG = "failmsg";
    protected static final String LOG_KEY_WIFI_FREQUENCY = "WiFifrequencyband";
    protected static final String LOG_KEY_WIFI_SIGNAL = "WiFisignal";

    private String wifiName = "";
    private String wifiPassword = "";
    private String wifiMac = "";
    /**
     * Filled by setDeviceFailedCode, which skips duplicates, and by setDeviceFailedMessage, which
     * appends as given. It is written as "failmsg" even when empty.
     */
    private List<String> mDeviceMsgList = new ArrayList<>();
    /**
     * Kept between setAbilityServer calls and only replaced by a non-empty input.
     */
    private List<String> mDeviceCap;//设备支持能力

    /**
     * Hides AddDeviceLogCollector.clean(): calling it through this class resets the V3 event
     * helper instead of AddDeviceLogManage. Both versions clear the same shared last-collector
     * slot.
     */
    public static void clean() {
        mLastCollector = null;
        AddDeviceLogV3EventHelper.getInstance().init();
    }

    @Override
    public String getSource() {
        return LOG_MODULE_ADD_DEVICE;
    }

    @Override
    public void code(String code) {
        // The code is stored by the parent's blank check first and is then parsed for capability
        // flags.
        super.code(code);
        parseCodeExtra(code);
    }

    private void parseCodeExtra(String code) {
        CodeExtra extra = CodeExtra.build(code);
        // A code that CodeExtra cannot turn into an extra adds no flags.
        if (extra == null) {
            return;
        }
        // 网络环境能力
        if (extra.hasAbility4G()) {
            // Each ability found adds a key set to 1. Abilities not found add no key at all rather
            // than 0.
            put("4G", 1);
        }
        if (extra.hasAbilityStaWifi()) {
            put("WiFi", 1);
        }

        // 配网方式能力
        if (extra.hasAbilitySonicePairing()) {
            put("SW", 1);
        }
        if (extra.hasAbilityQrPairing()) {
            put("QR", 1);
        }

        // 其他流程
        if (extra.hasAbilityFisheye()) {
            put("FE", 1);
        }
        if (extra.hasAbilityLinkvisual()) {
            put("LKV", 1);
        }
        if (extra.hasAbilityNVRMatch()) {
            put("NVR", 1);
        }
        if (extra.hasAbilityLimitMatch()) {
            put("SIPC", 1);
        }
        if (extra.hasAbilityBleMatch()) {
            put("BlueTooth", 1);
        }
        if (extra.hasAbilityMultiNet()) {
            put("Multi", 1);
        }
        if (extra.hasAbility5GWiFiMatch()) { // 5GWiFi配网
            put("5GWiFi", 1);
        }
        if (extra.hasAbilityCloudSimMatch()) { // 云卡配网
            put("CloudCard", 1);
        }
        if (extra.hasAbilityAPNQRPairMatch()) {
            put("APN", 1);
        }
        if (extra.hasAbilityBlueToothMatch()) { // 蓝牙配网
            // The BLE check above writes the same "BlueTooth" key, so either ability sets it.
            put("BlueTooth", 1);
        }
    }

    @Override
    public void FW(String fwVer) {
        if (!TextUtils.isEmpty(fwVer)) {
            put(LOG_KEY_FW, fwVer);
        }
    }

    @Override
    public void model(String modelStr) {
        // The literal string "null" is treated like an empty value and skipped.
        if (!TextUtils.isEmpty(modelStr) && !"null".equals(modelStr)) {
            put(LOG_KEY_MODEL, modelStr);
        }
    }

    @Override
    public void Word(String pwd) {
        // Only the length reaches the debug log, computed as 0 for null.
        JALog.d(LOG_MODULE_ADD_DEVICE, () -> "Word length:  " + (pwd == null ? 0 : pwd.length()));
        // No characters of the value are logged: length 3 or more stores an empty entry.
        // Values shorter than 3 are skipped.
        if (!TextUtils.isEmpty(pwd) && pwd.length() >= 3) {
            put(LOG_KEY_PWD, "");
        }
    }

    @Override
    protected void beforeGenContent() {
        // Time is always written, from the helper's start-to-end interval.
        put(LOG_KEY_TIME, AddDeviceLogV3EventHelper.getInstance().getStartEndInterval());
        String quitPage = AddDeviceLogV3EventHelper.getInstance().getLastPageTag();
        if (!TextUtils.isEmpty(quitPage)) {
            put(LOG_KEY_QUIT_PAGE, quitPage);
        }
        // Event holds the helper's page JSON. AP steps are added only when at least one exists.
        put(LOG_KEY_EVENT, AddDeviceLogV3EventHelper.getInstance().getPageJson());
        JSONArray apStepInfos = AddDeviceLogV3EventHelper.getInstance().getApStepJsonArray();
        if (apStepInfos != null && apStepInfos.length() > 0) {
            put(LOG_KEY_AP_STEP, apStepInfos);
        }

        // The Wi-Fi fields are always written, as empty strings when never set. The password is
        // always written as an empty string.
        put(LOG_KEY_WIFI_NAME, wifiName);
        put(LOG_KEY_WIFI_PWD, passwordHint(wifiPassword));
        put(LOG_KEY_WIFI_MAC, wifiMac);
        put(LOG_KEY_DEVICE_FAILED_MSG, mDeviceMsgList);

        // Same default as the parent, needed because the parent's beforeGenContent is not called.
        if (get(LOG_KEY_THIRD_TYPE) == null) {
            put(LOG_KEY_THIRD_TYPE, 0);
        }
    }

    /**
     * Follows the same rule as Word(): no characters of the password are kept, so the result
     * is always empty.
     */
    private static String passwordHint(String pwd) {
        if (TextUtils.isEmpty(pwd) || pwd.length() < 3) {
            return "";
        }
        return "";
    }

    @Override
    public void msg(String msg) {
        // The newest message goes first. With Msg "timeout", msg("auth") stores "auth-timeout".
        // With Msg "[unknown]" it stores just "auth". With Msg "timeout", msg("[unknown]") is
        // ignored.
        if (!TextUtils.isEmpty(msg) && !"null".equals(msg)) {
            // The cast assumes Msg was stored as a String.
            String msgDes = (String) get(LOG_KEY_MSG);
            if (DEFAULT_MSG.equals(msg) && !TextUtils.isEmpty(msgDes)) {
                return;
            }
            if (!TextUtils.isEmpty(msgDes) && !DEFAULT_MSG.equals(msgDes)) {
                msg += "-" + msgDes;
            }
            put(LOG_KEY_MSG, msg);
        }
    }

    @Override
    public void cleanMsg() {
        // An empty string rather than a removal, so a later msg() starts fresh without appending.
        // Because the key still exists, result(0) no longer adds the placeholder.
        put(LOG_KEY_MSG, "");
    }

    @Override
    public void setAbilityServer(List<Integer> devCaps) {
        super.setAbilityServer(devCaps);



        // A null or empty list keeps the capabilities converted earlier, and those are written
        // again below.
        if(devCaps != null && !devCaps.isEmpty()){
            mDeviceCap =  ANSConstant.cap2Content(devCaps);
        }

        if(mDeviceCap != null && !mDeviceCap.isEmpty()){
            put(LOG_KEY_DEVICE_CAP, mDeviceCap);
        }
    }

    @Override
    public void setWiFiName(String wifiName) {
        if(!TextUtils.isEmpty(wifiName)){
            this.wifiName = wifiName;
        }
    }

    @Override
    public void setWiFiPassword(String wifiPassword) {
        if(!TextUtils.isEmpty(wifiPassword)){
            this.wifiPassword = wifiPassword;
        }
    }


    @Override
    public void setWiFiMAC(String wifiMAC) {
        if(!TextUtils.isEmpty(wifiMAC)){
            this.wifiMac = wifiMAC;
        }
    }

    @Override
    public void setWifiFrequency(int wifiFrequency) {
        put(LOG_KEY_WIFI_FREQUENCY, wifiFrequency);
    }

    @Override
    public void setWifiSignal(int wifiSignal) {
        put(LOG_KEY_WIFI_SIGNAL, wifiSignal);
    }

    @Override
    public void setDeviceFailedCode(int errCode) {
        // Codes with no converted text are dropped, and the same text is added only once.
        String errMsg = ANSConstant.convertBluetoothErrorCode(errCode);
        if (!TextUtils.isEmpty(errMsg)) {
            if (null == mDeviceMsgList) {
                mDeviceMsgList = new ArrayList<>();
            }
            if (!mDeviceMsgList.contains(errMsg)) {
                mDeviceMsgList.add(errMsg);
            }
        }
    }

    @Override
    public void setDeviceFailedMessage(List<String> errCodeList) {
        if (null == mDeviceMsgList) {
            mDeviceMsgList = new ArrayList<>();
        }
        if (null != errCodeList) {
            // Added without a duplicate check, unlike setDeviceFailedCode.
            mDeviceMsgList.addAll(errCodeList);
        }
    }

    public String getMsg() {
        return get(LOG_KEY_MSG) != null ? (String) get(LOG_KEY_MSG) : null;
    }

    public Integer getDeviceType() {
        return get(LOG_KEY_DEVICE_TYPE) != null ? (Integer) get(LOG_KEY_DEVICE_TYPE) : null;
    }

    public Integer getWiFiFrequency() {
        return get(LOG_KEY_WIFI_FREQUENCY) != null ? (Integer) get(LOG_KEY_WIFI_FREQUENCY) : null;
    }

    public Integer getWiFiSignal() {
        return get(LOG_KEY_WIFI_SIGNAL) != null ? (Integer) get(LOG_KEY_WIFI_SIGNAL) : null;
    }

    @Override
    public Map<String, Object> getContent() {
        // The default form excludes the capability list.
        return getContent(false);
    }

    /**
     * @param withAbility 是否保留设备能力集 Abilityserver
     */
    public Map<String, Object> getContent(boolean withAbility) {
        // The removal below is applied to the map that super.getContent() returns.
        Map<String, Object> pairs = super.getContent();
        if (withAbility) {
            return pairs;
        }
        if(pairs != null){
            pairs.remove(LOG_KEY_DEVICE_CAP);
        }
        return pairs;
    }

    @Override
    public String getAcceptPlatform() {
        return "ONLY_ALI";
    }

    public List<String> getDeviceMsgList() {
        return mDeviceMsgList;
    }

    public String getWifiName() {
        return wifiName;
    }

    public String getWifiPassword() {
        return wifiPassword;
    }

    public String getWifiMac() {
        return wifiMac;
    }
}
