/*
 * Builds the device parameters attached to statistics reports, in insertion order: id, model, type
 * name and channel count. A null wrapper gives an empty map rather than null.
 */
package com.dalvafen.modulelist.util;

import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 统计上报时附带的设备参数
 */
public class ReportSLSDeviceParamUtils {

    public static Map<String, Object> genDeviceParamMap(DeviceWrapper wrapper) {
        Map<String, Object> map = new LinkedHashMap<>();
        if (wrapper == null) {
            return map;
        }
        map.put("device_id", wrapper.getUID());
        map.put("device_model", wrapper.getModel());
        map.put("device_type", wrapper.getDeviceTypeName());
        map.put("channel_count", wrapper.getChannelCount());
        return map;
    }
}
