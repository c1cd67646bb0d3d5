/*
 * Abstract base for add-device tracking log entries: the public record methods store what happened
 * during the flow in fields, and the protected put helpers later copy those fields into the entry
 * through the inherited put. Two of the record methods write straight into the entry instead of
 * storing a value: recordSearchType always does, and recordAbility fills a list. The inherited
 * hooks do the rest: beforeGenContent adds the UID, genSLSLogParams merges user parameters, and
 * afterUpload sets the flag read by isUploaded. A put helper only sees values recorded before it
 * runs, so record calls must come first, and a stay time needs both page times recorded.
 */
package com.dalvafen.device.log.tracker;

import android.text.TextUtils;

import com.dalvafen.device.pojo.CodeExtra;
import com.dalvafen.http.log.CommonStsLog;
import com.bravora.commonutils.log.ReportSLSUserParamUtils;
import com.bravora.commonutils.utils.Opt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * @description: 添加设备埋点上传基类
 */
public abstract class BaseAddDeviceTracker extends CommonStsLog implements IAddDeviceTracker {
    protected static final String LOG_SOURCE_SCAN_DEVICE_QRCODE = "ScanDeviceQRCode";
    protected static final String LOG_SOURCE_DEVICE_SCANS_APP_CODE = "DeviceScansAppCode";
    protected static final String LOG_SOURCE_RESET_DEVICE = "ResetDevice";
    protected static final String LOG_SOURCE_CONFIGURE_NETWORK = "ConfigureNetwork";
    protected static final String LOG_SOURCE_CONFIRM_PRESSBELL = "ConfirmPressbell";
    protected static final String LOG_SOURCE_CHECK_DEVICE_STATUS = "CheckDeviceStatus";
    protected static final String LOG_SOURCE_ADD_DEVICE_SUCCESS = "AddDeviceSuccess";
    protected static final String LOG_SOURCE_ADD_DEVICE_FAIL = "AddDeviceFail";
    protected static final String LOG_SOURCE_LOCAL_NET_ADD_DEVICE = "LocalNetAddDevice";
    protected static final String LOG_SOURCE_LOCAL_NET_ADD_WI_FI = "LocalNetAddWiFi";
    protected static final String LOG_SOURCE_IDADD_DEVICE = "IDAddDevice";
    protected static final String LOG_SOURCE_IPDDNS_ADD_DEVICE = "IPDDNSAddDevice";
    protected static final String LOG_SOURCE_DESELECTED_CHECKBOX = "DeselectedCheckbox";
    protected static final String LOG_SOURCE_DEVICE_SHARE_ADD = "DeviceShareAdd";
    /**
     * The constants from here to LOG_SOURCE_IS_CHOOSE_PACKAGE are used by the put helpers in this
     * class as field keys.
     */
    protected static final String LOG_SOURCE_FLOW_API_STATUS = "flow_API_status";
    protected static final String LOG_SOURCE_PACKAGE_NAME = "packagename";
    protected static final String LOG_SOURCE_PACKAGE_ID = "packageID";
    protected static final String LOG_SOURCE_ORDER_TYPE = "Ordertype";
    protected static final String LOG_SOURCE_PACKAGE_PRICE = "packageprice";
    protected static final String LOG_SOURCE_IS_CHOOSE_PACKAGE = "is_choose_package";
    protected static final String LOG_SOURCE_ADD_DEVICE_POP = "add_device_pop";
    protected static final String LOG_SOURCE_BLUETOOTH_SEARCH = "BluetoothSearch";
    protected static final String LOG_SOURCE_ADD_FAIL_CALLBACK = "add_fail_callback";
    protected static final String LOG_SOURCE_ADD_SUCCESS_CALLBACK = "add_success_callback";
    protected static final String LOG_SOURCE_DEVICE_BIND = "DeviceBind";
    protected static final String LOG_SOURCE_TURN_ON_INDOOR_UNIT = "TurnOnIndoorUnit";


    protected static final String LOG_SOURCE_IS_ENTER_ACTIVATION_FLOW = "isEnterActivationFlow";
    protected static final String LOG_SOURCE_CHANGE_ADD_DEVICE_TYPE = "ChangeAddDeviceType";
    protected static final String LOG_SOURCE_DEVICE_ADD_PATH = "DeviceAddPath";
    protected static final String LOG_SOURCE_DEVICE_NAME_PROMPT_POP = "device_naming_prompt_pop";
    protected static final String LOG_SOURCE_MANUALLY_ADD = "ManuallyAdd";
    protected static final String LOG_SOURCE_TURN_ON_DOORBELL = "TurnOnDoorbell";

    protected static final String LOG_SOURCE_TURN_ON_DEVICE = "TurnOnDevice";
    protected static final String LOG_SOURCE_SCAN_BLUETOOTH_SEARCH = "ScanBluetoothSearch";
    protected static final String LOG_SOURCE_AUTO_CONN_DEVICE_WI_FI = "AutoConnDeviceWiFi";
    protected static final String LOG_SOURCE_SELECT_WI_FI = "SelectWiFi";
    protected static final String LOG_SOURCE_AUTO_JOIN_DEVICE_HOTSPOT = "AutoJoinDeviceHotspot";
    protected static final String LOG_SOURCE_AUTO_JOIN_DEVICE_HOTSPOT_FAIL = "AutoJoinDeviceHotspotFail";
    protected static final String LOG_SOURCE_MANUAL_JOIN_DEVICE_HOTSPOT = "ManualJoinDeviceHotspot";

    /**
     * Keys written with put; the FILED_ prefix is used as it stands, and only part of these keys
     * are written by this class itself.
     */
    protected static final String FILED_TIME = "Time";
    protected static final String FILED_SEARCH_TYPE = "SearchType";
    protected static final String FILED_ADD_WAY = "AddType";

    protected static final String FILED_ADD_PATH = "add_path";
    protected static final String FILED_DEVICE_ID_SET = "device_id_set";
    protected static final String FILED_DEVICE_NAME = "device_name";
    protected static final String FILED_IPC_PASSWORD = "ipc_password";
    protected static final String FILED_WIFI_TYPE = "wifi_type";
    protected static final String FILED_USER_NAME = "user_name";
    protected static final String FILED_IPC_NAME = "ipc_name";
    protected static final String FILED_WIFI_SIGNAL = "wifi_signal";
    protected static final String FILED_CLICK_ADD = "click_add";
    protected static final String FILED_CLICK_BTN = "click_btn";
    protected static final String FILED_CLICK_SET_BUTTON = "click_set_button";
    protected static final String FILED_CLICK_NEXT_BUTTON = "click_next_button";
    protected static final String FILED_CLICK_MANUAL_CONNECTION_BUTTON = "click_manual_connection_button";
    protected static final String FILED_CONNECTION_EXCEPTION_COUNT = "connection_exception_count";
    protected static final String FILED_CLICK_CUSTOMER_SERVICE_BUTTON = "click_customer_service_button_count";
    protected static final String FILED_CONFIGURATION_NETWORK_RESULT_TIME = "configuration_network_result_time";
    protected static final String FILED_FAILURE_HANDLING_BEHAVIOR = "failure_handling_behavior";
    protected static final String FILED_IS_FIRST_TIME_SUCCESS = "is_firsttime_success";
    protected static final String FILED_MANUAL_ADDITION = "manual_addition";
    protected static final String FILED_CLICK_HELP = "click_help";
    protected static final String FILED_CLICK_NO_HEAR_BEEP_BUTTON = "click_no_hear_beep_button";
    protected static final String FILED_SEARCH_DEVICE_QUANTITY = "search_device_quantity";

    protected static final String FILED_DEVICE_TYPE = "DeviceType";
    protected static final String FILED_IPDDNS = "IPDDNS";
    protected static final String FILED_PORT = "Port";
    protected static final String FILED_REFER_MODEL = "refermodel";
    protected static final String FILED_CLICK = "click";
    protected static final String FILED_PSD_CHECK_CLICK_COUNT = "psd_check_click_count";
    protected static final String FILED_PAGE_STOP_TIME = "page_stop_time";
    protected static final String FILED_CHANNEL_CNT = "ChannelCnt";
    protected static final String FILED_DEVICE_ID = "DeviceID";
    protected static final String FILED_ID_ADD_COUNT = "ID_add_count";
    protected static final String FILED_SCAN_CLICK_COUNT = "scan_click_count";
    protected static final String FILED_PHOTO_ALBUM_CLICK_COUNT = "photo_album_click_count";
    protected static final String FILED_VIEW_RESET_BUTTON_CLICKS = "view_reset_button_clicks";
    protected static final String FILED_WIFINAME = "wifiname";
    protected static final String FILED_WIFIPASSWORD = "wifipassword";
    protected static final String FILED_PASSWORD = "Password";
    protected static final String FILED_WIFI_BAND = "Wifi_band";
    protected static final String FILED_NET_TYPE = "NetType";
    protected static final String FILED_PHONE_WIFI_NAME = "phone_wifi_name";
    protected static final String FILED_ROUTERMAC = "routermac";
    protected static final String FILED_ABILITY = "Ability";
    protected static final String FILED_RESULT = "Result";
    protected static final String FILED_MSG = "Msg";
    protected static final String FILED_PAGE = "page";
    protected static final String FILED_ENTER_PAGE = "enter_page";


    /**
     * Set only in afterUpload and never cleared here, so after one successful upload isUploaded
     * stays true for the life of the instance.
     */
    protected boolean hasUpload = false;

    protected String mDeviceID;
    protected String mDeviceType;
    protected List<String> mAbilityList;
    /**
     * Holds a label from recordAddDeviceWay; a code with no case leaves the earlier label in
     * place.
     */
    protected String mAddDeviceWayFrom;
    /**
     * Only whether this is above zero is logged, by putExistClick, not the count itself.
     */
    protected int mClickExistCnt = 0;

    /**
     * -1 means not recorded; calculatePageStayTime treats any value at or below zero as missing.
     */
    protected long mPageStartTime = -1;
    protected long mPageEndTime = -1;

    /**
     * These package fields stay null until recorded, and their put helpers skip null or empty
     * values.
     */
    protected String mFlowAPIStatus;
    protected String mPackageName;
    protected String mPackageID;
    protected String mOrderType;
    protected String mPackagePrice;
    protected String mIsChoosePackage;

    /**
     * Double-brace initialisation: an anonymous HashMap subclass filled by an instance
     * initializer, keyed by device type codes 49 to 57 and 65 to 74; a code outside these gives
     * null in recordDeviceType.
     */
    private static final Map<Integer, String> DEVICE_TYPE_MAP = new HashMap<Integer, String>() {
        {
            put(49, "IPCAM");
            put(50, "DVR");
            put(51, "NVR");
            put(52, "LAMP");
            put(53, "FLOORLIGHT");
            put(54, "DOORBELL");
            put(55, "GATEWAY");
            put(56, "7寸屏");
            put(57, "电池机");
            put(65, "门铃电池机");
            put(66, "钱柜门铃");
            put(67, "枪球两目摄像机");
            put(68, "基站门铃");
            put(69, "多目非融合广角摄像机");
            put(70, "常电门铃");
            put(71, "低功耗门锁");
            put(72, "枪球三目摄像机");
            put(73, "低功耗单目门铃");
            put(74, "低功耗双目门铃");
        }
    };

    /**
     * Runs before the content is generated, so the UID is in every entry this base produces.
     */
    @Override
    protected void beforeGenContent() {
        //添加UID到日志中
        appendLogUID();
    }

    /**
     * The superclass hook runs first, and only then is the upload flag set.
     */
    @Override
    protected void afterUpload() {
        super.afterUpload();
        hasUpload = true;
    }

    @Override
    public String getAcceptPlatform() {
        return "ALL";
    }

    @Override
    public boolean isUploaded() {
        return hasUpload;
    }

    /**
     * 记录添加的目标设备ID
     */
    @Override
    public void recordAddDeviceID(String id) {
        mDeviceID = id;
    }

    /**
     * 记录设备搜索方式
     */
    @Override
    public void recordSearchType(int way) {
        // Several codes share one label (2 and 12, 3 and 8, 9 to 11). An unlisted code such as 6
        // or 7 maps to an empty string and nothing is written, so a SearchType already in the
        // entry is kept.
        String searchType;
        switch (way) {
            case 1:
                searchType = "蓝牙搜索";
                break;
            case 2:
            case 12:
                searchType = "扫描机身二维码";
                break;
            case 3:
            case 8:
                searchType = "对码配网";
                break;
            case 4:
                searchType = "热点配网";
                break;
            case 5:
                searchType = "本地直连";
                break;
            case 9:
            case 10:
            case 11:
                searchType = "ID输入";
                break;
            case 13:
                searchType = "局域网搜索ID";
                break;
            case 14:
                searchType = "IP直接添加";
                break;
            default:
                searchType = "";
                break;
        }
        // The value is put at once rather than stored in a field, so no put helper is needed for
        // it.
        if (!TextUtils.isEmpty(searchType)) {
            put(FILED_SEARCH_TYPE, searchType);
        }
    }

    /**
     * 记录设备添加方式
     *
     * @param addDeviceWay 添加方式编号
     */
    @Override
    public void recordAddDeviceWay(int addDeviceWay) {
        // Only stores the label; putAddDeviceWay writes it later. These codes overlap with
        // recordSearchType but give other labels: 8 is a pairing search there and a manual WiFi
        // add here. Code 7 has no case and keeps the previous value.
        switch (addDeviceWay) {
            case 13:
                mAddDeviceWayFrom = "手动添加_其他添加方式_局域网添加";//手动
                break;
            case 14:
                mAddDeviceWayFrom = "手动添加_其他添加方式_IP/DDNS添加";//手动
                break;
            case 1:
                mAddDeviceWayFrom = "蓝牙添加";
                break;
            case 2:
                mAddDeviceWayFrom = "扫码添加";
                break;
            case 6:
                mAddDeviceWayFrom = "设备分享添加";
                break;
            case 4:
                mAddDeviceWayFrom = "手动添加_其他添加方式_热点添加";//手动
                break;
            case 5:
                mAddDeviceWayFrom = "本地直连";
                break;
            case 8:
                mAddDeviceWayFrom = "手动添加_WiFi设备添加";
                break;
            case 9:
                mAddDeviceWayFrom = "手动添加_4G设备添加";
                break;
            case 10:
                mAddDeviceWayFrom = "手动添加_网线设备添加";
                break;
            case 11:
                mAddDeviceWayFrom = "手动添加_无线套装添加";
                break;
            case 3:
                mAddDeviceWayFrom = "手动添加_其他添加方式_设备扫码添加";//手动
                break;
            case 12:
                mAddDeviceWayFrom = "手动添加_行车记录仪添加";
                break;
            default:
                break;
        }
    }

    @Override
    public void recordDeviceType(int deviceType) {
        // Overwrites any earlier type, even with null for an unmapped code; putDeviceType can then
        // fall back to the unknown placeholder.
        mDeviceType = DEVICE_TYPE_MAP.get(deviceType);
    }

    @Override
    public void recordAbility(CodeExtra codeExtra) {
        // A null argument returns early and keeps the previous list, rather than clearing it.
        if (null == codeExtra) {
            return;
        }

        // The list is reused and cleared, so a second call replaces the abilities instead of
        // adding to them.
        if (null == mAbilityList) {
            mAbilityList = new ArrayList<>();
        } else {
            mAbilityList.clear();
        }

        // LinkedHashMap keeps insertion order, so labels reach the log in the order written here.
        // Each key is a check bound to this codeExtra that runs later in the loop.
        Map<Opt.Supplier<Boolean>, String> tempMap = new LinkedHashMap<>();
        tempMap.put(codeExtra::hasAbility4G, "有4G上网功能");
        tempMap.put(codeExtra::hasAbilityStaWifi, "具备wifi网络功能（STA wifi）");
        tempMap.put(codeExtra::hasAbilitySonicePairing, "支持声波配对");
        tempMap.put(codeExtra::hasAbilityQrPairing, "支持二维码扫描配对（设备扫描APP的二维码）");
        tempMap.put(codeExtra::hasAbilityFisheye, "支持鱼眼吊顶功能");
        tempMap.put(codeExtra::hasAbilityLinkvisual, "支持linkvisual");
        tempMap.put(codeExtra::hasAbilityOneNet, "支持OneNet");
        tempMap.put(codeExtra::hasAbilityNVRMatch, "支持NVR扫码套装对码");
        tempMap.put(codeExtra::hasAbilityLimitMatch, "支持单品对码");
        tempMap.put(codeExtra::hasAbilityBleMatch, "支持4G蓝牙近距离配置");
        tempMap.put(codeExtra::hasAbilityMultiNet, "支持多个网络模式（4G和WiFi）");
        tempMap.put(codeExtra::hasAbility5GWiFiMatch, "支持5.8G WiFi");
        tempMap.put(codeExtra::hasAbilityCloudSimMatch, "支持云卡");
        tempMap.put(codeExtra::hasAbilityAPNQRPairMatch, "支持二维码配置APN");
        tempMap.put(codeExtra::hasAbilityBlueToothMatch, "支持蓝牙配网（中性）");
        tempMap.put(codeExtra::hasAbilityBlueToothMatchAndAp, "支持蓝牙+AP");
        tempMap.put(codeExtra::hasAbilityPresetMultiNet, "支持预设网络模式的多模设备（4G和WiFi）");

        Set<Opt.Supplier<Boolean>> keys = tempMap.keySet();
        // Each check is called once. For example, if only hasAbility4G and hasAbilityStaWifi
        // return true, the list holds those two labels in that order.
        for (Opt.Supplier<Boolean> key : keys) {
            if (key.get()) {
                mAbilityList.add(tempMap.get(key));
            }
        }

    }

    @Override
    public void recordPageStartTime() {
        // Wall-clock milliseconds; the stay time is the difference from recordPageEndTime.
        mPageStartTime = System.currentTimeMillis();
    }

    @Override
    public void recordPageEndTime() {
        mPageEndTime = System.currentTimeMillis();
    }

    /**
     * Milliseconds are divided by 1000 and truncated. Start 10000 and end 12500 give 2500, so 2
     * seconds are logged. A result at or below zero only comes from the -1000 missing marker; it
     * is written as -1 and the method returns false.
     */
    protected boolean putPageStayTime() {
        long time = calculatePageStayTime() / 1000;
        if (time <= 0) {
            put(FILED_PAGE_STOP_TIME, -1);
            return false;
        }

        put(FILED_PAGE_STOP_TIME, time);
        return true;
    }

    protected void putExistClick() {
        // Writes yes once recordExistClick has run at least once, no otherwise.
        put(FILED_CLICK, mClickExistCnt > 0 ? "是" : "否");
    }

    /**
     * This and the later put helpers return whether the field was written, and a null or empty
     * value writes nothing.
     */
    protected boolean putAddDeviceWay() {
        if (!TextUtils.isEmpty(mAddDeviceWayFrom)) {
            put(FILED_ADD_WAY, mAddDeviceWayFrom);
            return true;
        }
        return false;
    }

    protected boolean putAddDeviceID() {
        if (!TextUtils.isEmpty(mDeviceID)) {
            put(FILED_DEVICE_ID, mDeviceID);
            return true;
        }
        return false;
    }

    protected boolean putFlowAPIStatus() {
        if (!TextUtils.isEmpty(mFlowAPIStatus)) {
            // The flow status goes under the LOG_SOURCE_FLOW_API_STATUS string, used here as a
            // field key.
            put(LOG_SOURCE_FLOW_API_STATUS, mFlowAPIStatus);
            return true;
        }
        return false;
    }

    protected boolean putPackageName() {
        // The explicit null and empty test does the same job as TextUtils.isEmpty in the other
        // helpers.
        if (null != mPackageName && !mPackageName.isEmpty()) {
            put(LOG_SOURCE_PACKAGE_NAME, mPackageName);
            return true;
        }
        return false;
    }

    protected boolean putPackageID() {
        if (!TextUtils.isEmpty(mPackageID)) {
            put(LOG_SOURCE_PACKAGE_ID, mPackageID);
            return true;
        }
        return false;
    }

    protected boolean putOrderType() {
        if (!TextUtils.isEmpty(mOrderType)) {
            put(LOG_SOURCE_ORDER_TYPE, mOrderType);
            return true;
        }
        return false;
    }

    protected boolean putPackagePrice() {
        if (!TextUtils.isEmpty(mPackagePrice)) {
            put(LOG_SOURCE_PACKAGE_PRICE, mPackagePrice);
            return true;
        }
        return false;
    }

    protected boolean putIsChoosePackage() {
        if (!TextUtils.isEmpty(mIsChoosePackage)) {
            put(LOG_SOURCE_IS_CHOOSE_PACKAGE, mIsChoosePackage);
            return true;
        }
        return false;
    }

    @Override
    public void recordExistClick() {
        mClickExistCnt++;
    }

    @Override
    public void recordFlowAPIStatus(String flowAPIStatus) {
        this.mFlowAPIStatus = flowAPIStatus;
    }

    @Override
    public void recordPackageName(String packageName) {
        this.mPackageName = packageName;
    }

    @Override
    public void recordPackageID(String packageID) {
        this.mPackageID = packageID;
    }

    @Override
    public void recordOrderType(String orderType) {
        this.mOrderType = orderType;
    }

    @Override
    public void recordPackagePrice(String packagePrice) {
        this.mPackagePrice = packagePrice;
    }

    @Override
    public void recordIsChoosePackage(boolean isChoosePackage) {
        // The boolean becomes yes or no, so after any call putIsChoosePackage always writes a
        // value.
        this.mIsChoosePackage = isChoosePackage ? "是" : "否";
    }

    /**
     * With needUnknown set, a missing type is replaced by the unknown placeholder and stored in
     * mDeviceType. Later calls then log the placeholder even when needUnknown is false.
     */
    protected void putDeviceType(boolean needUnknown) {
        if (TextUtils.isEmpty(mDeviceType) && needUnknown) {
            mDeviceType = "未知";
        }
        if (!TextUtils.isEmpty(mDeviceType)) {
            put(FILED_DEVICE_TYPE, mDeviceType);
        }
    }

    /**
     * A non-empty list is put as the List object itself. Otherwise the unknown placeholder is
     * written only when asked for, and unlike putDeviceType the field is left unchanged.
     */
    protected void putDeviceAbility(boolean needUnknown) {
        if (null != mAbilityList && !mAbilityList.isEmpty()) {
            put(FILED_ABILITY, mAbilityList);
        } else if (needUnknown) {
            put(FILED_ABILITY, "未知");
        }
    }

    @Override
    protected boolean verifySelf() {
        return !TextUtils.isEmpty(getSource());
    }

    @Override
    public Map<String, Object> genSLSLogParams() {
        // User parameters are added after the superclass map, so any key they share replaces the
        // superclass value.
        Map<String, Object> logParamMap = super.genSLSLogParams();
        logParamMap.putAll(ReportSLSUserParamUtils.genUserParamMap());
        return logParamMap;
    }

    protected long calculatePageStayTime() {
        // Either time missing gives -1000, which putPageStayTime turns into -1.
        if (mPageEndTime <= 0 || mPageStartTime <= 0) {
            return -1000;
        }

        // Traced cases: 300 ms and exactly 0 ms both become 1000, 1000 ms stays 1000, 4200 ms is
        // returned as is, and an end before the start gives -1000.
        long time = mPageEndTime - mPageStartTime;
        // 不足1秒按1秒计，结束时间早于开始时间时返回负值
        if (time <= 1000 && time >= 0) {
            return 1000;
        } else if (time < 0) {
            return -1000;
        }
        return time;
    }

}
