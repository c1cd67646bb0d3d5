/*
 * Reports APN configuration as available when the device options carry a GSM APN value.
 */
package com.dalvafen.modulelist.helper.wrapper;

import com.dalvafen.bussiness.device.option.Options;

/**
 * 4G 设备的 APN 设置
 */
public class ApnHelper {
    private final Options mOptions;

    public ApnHelper(Options options) {
        mOptions = options;
    }

    public boolean isSupport() {
        return mOptions.getNetAPINetWorkGsmAPN() != null;
    }
}
