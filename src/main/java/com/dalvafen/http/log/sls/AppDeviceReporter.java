/*
 * Reports device-related events to the SLS reporter. Every public method is a one-line wrapper
 * that fixes an event id, a display name and one of two operation tags, and the private report
 * builds an AppDeviceEvent from them, copies the caller's params and sends it through JAReporter.
 * All events but two use the AddDevice operation; signal-state gain and device upgrade use Device.
 */
package com.dalvafen.http.log.sls;

import com.nordatra.base.report.JAReporter;
import com.nordatra.base.report.event.AppDeviceEvent;

import java.util.Map;

/**
 * 设备相关的SLS事件（logStore appDevice）
 */
public class AppDeviceReporter {
    /**
     * Operation tag shared by every step of the add-device flow, from scanning and network setup
     * to binding.
     */
    private static final String OPERATION_ADD_DEVICE = "AddDevice";
    /**
     * Operation tag for events about an already added device; used only by reportSignStateGain and
     * reportUpdateDevice.
     */
    private static final String OPERATION_DEVICE = "Device";

    public static void reportAddDevice(Map<String, Object> params) {
        // Event id and operation are the same string here, AddDevice.
        report("AddDevice", "添加设备", OPERATION_ADD_DEVICE, params);
    }

    public static void reportAddDeviceFail(Map<String, Object> params) {
        report("AddDeviceFail", "添加设备失败", OPERATION_ADD_DEVICE, params);
    }

    public static void reportAddDeviceSuccess(Map<String, Object> params) {
        report("AddDeviceSuccess", "添加设备成功", OPERATION_ADD_DEVICE, params);
    }

    public static void reportAutoConnDeviceWiFi(Map<String, Object> params) {
        report("AutoConnDeviceWiFi", "自动连接设备热点", OPERATION_ADD_DEVICE, params);
    }

    public static void reportBluetoothSearch(Map<String, Object> params) {
        report("BluetoothSearch", "蓝牙搜索", OPERATION_ADD_DEVICE, params);
    }

    public static void reportChangeAddDeviceType(Map<String, Object> params) {
        report("ChangeAddDeviceType", "切换添加方式", OPERATION_ADD_DEVICE, params);
    }

    public static void reportCheckDeviceStatusSearch(Map<String, Object> params) {
        // The method name ends in Search but the event id sent is CheckDeviceStatus; queries by id
        // must use that value.
        report("CheckDeviceStatus", "检查设备状态", OPERATION_ADD_DEVICE, params);
    }

    public static void reportCollectFailMsg(Map<String, Object> params) {
        // This event id is snake_case, unlike its neighbours, so queries must match it exactly.
        report("collect_fail_msg", "采集失败信息", OPERATION_ADD_DEVICE, params);
    }

    public static void reportConfigureNetwork(Map<String, Object> params) {
        report("ConfigureNetwork", "设备配网", OPERATION_ADD_DEVICE, params);
    }

    public static void reportConfirmPressBell(Map<String, Object> params) {
        // The event id spells Pressbell with a lower-case b, differing from the method name.
        report("ConfirmPressbell", "确认按门铃", OPERATION_ADD_DEVICE, params);
    }

    public static void reportDeselectedCheckbox(Map<String, Object> params) {
        report("DeselectedCheckbox", "取消勾选套餐", OPERATION_ADD_DEVICE, params);
    }

    public static void reportDeviceAddPath(Map<String, Object> params) {
        report("DeviceAddPath", "设备添加路径", OPERATION_ADD_DEVICE, params);
    }

    public static void reportDeviceBind(Map<String, Object> params) {
        // Binding is still under AddDevice, so it is reported as part of the add flow.
        report("DeviceBind", "设备绑定", OPERATION_ADD_DEVICE, params);
    }

    public static void reportDeviceScansAppCode(Map<String, Object> params) {
        report("DeviceScansAppCode", "设备扫描APP二维码", OPERATION_ADD_DEVICE, params);
    }

    public static void reportDeviceShareAdd(Map<String, Object> params) {
        report("DeviceShareAdd", "设备分享添加", OPERATION_ADD_DEVICE, params);
    }

    public static void reportIDAddDevice(Map<String, Object> params) {
        report("IDAddDevice", "ID添加设备", OPERATION_ADD_DEVICE, params);
    }

    public static void reportIPDDNSAddDevice(Map<String, Object> params) {
        report("IPDDNSAddDevice", "IP/DDNS添加设备", OPERATION_ADD_DEVICE, params);
    }

    public static void reportIsEnterActivationFlow(Map<String, Object> params) {
        // The event id starts with a lower-case letter: isEnterActivationFlow.
        report("isEnterActivationFlow", "是否进入激活流程", OPERATION_ADD_DEVICE, params);
    }

    public static void reportLocalNetAddDevice(Map<String, Object> params) {
        report("LocalNetAddDevice", "局域网添加设备", OPERATION_ADD_DEVICE, params);
    }

    public static void reportLocalNetAddWiFi(Map<String, Object> params) {
        report("LocalNetAddWiFi", "局域网添加WiFi设备", OPERATION_ADD_DEVICE, params);
    }

    public static void reportManualJoinDeviceHotspot(Map<String, Object> params) {
        report("ManualJoinDeviceHotspot", "手动连接设备热点", OPERATION_ADD_DEVICE, params);
    }

    public static void reportManuallyAdd(Map<String, Object> params) {
        report("ManuallyAdd", "手动添加", OPERATION_ADD_DEVICE, params);
    }

    public static void reportResetDevice(Map<String, Object> params) {
        report("ResetDevice", "重置设备", OPERATION_ADD_DEVICE, params);
    }

    public static void reportScanBluetoothSearch(Map<String, Object> params) {
        report("ScanBluetoothSearch", "扫码蓝牙搜索", OPERATION_ADD_DEVICE, params);
    }

    public static void reportScanDeviceQRCode(Map<String, Object> params) {
        report("ScanDeviceQRCode", "扫描机身二维码", OPERATION_ADD_DEVICE, params);
    }

    public static void reportSelectWiFi(Map<String, Object> params) {
        report("SelectWiFi", "选择WiFi", OPERATION_ADD_DEVICE, params);
    }

    public static void reportSignStateGain(Map<String, Object> params) {
        // The event id uses an underscore, Signstate_Gain, and the Device operation rather than
        // AddDevice.
        report("Signstate_Gain", "信号状态获取", OPERATION_DEVICE, params);
    }

    public static void reportTurnOnDevice(Map<String, Object> params) {
        report("TurnOnDevice", "设备开机", OPERATION_ADD_DEVICE, params);
    }

    public static void reportTurnOnDoorbell(Map<String, Object> params) {
        // Doorbell and indoor-unit power-on are separate events from the generic TurnOnDevice.
        report("TurnOnDoorbell", "门铃开机", OPERATION_ADD_DEVICE, params);
    }

    public static void reportTurnOnIndoorUnit(Map<String, Object> params) {
        report("TurnOnIndoorUnit", "室内机开机", OPERATION_ADD_DEVICE, params);
    }

    public static void reportUpdateDevice(Map<String, Object> params) {
        // Also filed under Device, so it is not grouped with the add-device steps.
        report("UpdateDevice", "设备升级", OPERATION_DEVICE, params);
    }

    private static void report(String eventId, String eventName, String operation, Map<String, Object> params) {
        // Builds one event per call; nothing is cached or batched here, so each wrapper call sends
        // exactly one event through JAReporter.
        AppDeviceEvent event = new AppDeviceEvent(eventId, eventName);
        event.setOperation(operation);
        event.addAll(params);
        JAReporter.report(event);
    }
}
