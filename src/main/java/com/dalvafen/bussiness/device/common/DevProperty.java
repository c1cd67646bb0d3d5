/*
 * Carries a device's extra server object and a lazily created third-party string map, and can be
 * cloned.
 */
package com.dalvafen.bussiness.device.common;

import java.util.HashMap;
import java.util.Map;

/**
 * 设备属性, extra 为服务器的设备信息(DeviceInfo)
 */
public class DevProperty implements Cloneable {
    public Map<String, String> thirdProperty;
    private Object mExtra;

    public Object getExtra() {
        return mExtra;
    }

    public void setExtra(Object extra) {
        mExtra = extra;
    }

    public Map<String, String> getThirdProperty() {
        if (thirdProperty == null) {
            thirdProperty = new HashMap<>();
        }
        return thirdProperty;
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the same thirdProperty map and extra
     * object and changes through one are seen through the other.
     */
    @Override
    public DevProperty clone() {
        try {
            return (DevProperty) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
