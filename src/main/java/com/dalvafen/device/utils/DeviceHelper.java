/*
 * Copies the useful fields of a LAN search result into a device's setup info. Only non-empty text
 * and a positive channel count overwrite, so fields missing from the reply keep their current
 * values. The eseeId is filled only when the setup info has none yet, and null on either side does
 * nothing.
 */
package com.dalvafen.device.utils;

import android.text.TextUtils;

import com.dalvafen.device.pojo.DeviceSetupInfo;
import com.dalvafen.device.pojo.LanDeviceInfo;

/**
 * 把局域网搜索结果写入添加设备的设置信息
 */
public class DeviceHelper {

    public static void handleMulticastData(LanDeviceInfo lanDeviceInfo, DeviceSetupInfo setupInfo) {
        if (lanDeviceInfo == null || setupInfo == null) {
            return;
        }
        if (!TextUtils.isEmpty(lanDeviceInfo.getIp())) {
            setupInfo.setDeviceAddress(lanDeviceInfo.getIp());
        }
        if (lanDeviceInfo.getChannelCount() > 0) {
            setupInfo.setChannelCount(lanDeviceInfo.getChannelCount());
        }
        if (!TextUtils.isEmpty(lanDeviceInfo.getModel())) {
            setupInfo.setModule(lanDeviceInfo.getModel());
        }
        if (TextUtils.isEmpty(setupInfo.getEseeId()) && !TextUtils.isEmpty(lanDeviceInfo.getEseeId())) {
            setupInfo.setEseeId(lanDeviceInfo.getEseeId());
        }
    }
}
