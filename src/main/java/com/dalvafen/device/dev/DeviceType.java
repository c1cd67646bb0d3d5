/*
 * Enum whose constants each carry a name string, here equal to the constant's own name.
 */
package com.dalvafen.device.dev;

/**
 * 局域网搜索结果中的设备型号名
 */
public enum DeviceType {
    IPC("IPC"), DVR("DVR"), NVR("NVR"), GATEWAY("GATEWAY"), TABLENVR("TABLENVR");

    private final String mName;

    DeviceType(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }
}
