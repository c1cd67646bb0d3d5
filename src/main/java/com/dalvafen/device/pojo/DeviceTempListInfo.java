package com.dalvafen.device.pojo;

import com.dalvafen.http.pojo.device.DeviceListInfo;

/**
 * 添加流程中暂存的账户设备列表
 */
public class DeviceTempListInfo extends DeviceListInfo {
}
