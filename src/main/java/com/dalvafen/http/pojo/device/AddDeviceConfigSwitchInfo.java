/*
 * Holds four int switch values as a plain serializable object, each with its own getter and setter
 * and no checks.
 */
package com.dalvafen.http.pojo.device;

import java.io.Serializable;

public class AddDeviceConfigSwitchInfo implements Serializable {

    /**
     * All four fields start at 0 when unset, and the setters accept any int, so callers decide
     * what 0, 1 or other numbers mean.
     */
    int isEnabled;
    int preloadH5;
    int readDeviceInfo;
    int storeStyle;

    public int getIsEnabled() {
        return isEnabled;
    }

    public int getPreloadH5() {
        return preloadH5;
    }

    public int getReadDeviceInfo() {
        return readDeviceInfo;
    }

    public int getStoreStyle() {
        return storeStyle;
    }

    public void setIsEnabled(int isEnabled) {
        this.isEnabled = isEnabled;
    }

    public void setPreloadH5(int preloadH5) {
        this.preloadH5 = preloadH5;
    }

    public void setReadDeviceInfo(int readDeviceInfo) {
        this.readDeviceInfo = readDeviceInfo;
    }

    public void setStoreStyle(int storeStyle) {
        this.storeStyle = storeStyle;
    }
}
