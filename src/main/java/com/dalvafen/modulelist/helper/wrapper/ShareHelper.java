/*
 * Decides whether a wrapped device may use a feature. Devices that were not shared in pass every
 * check. Shared devices are checked against a bit mask read from the device's Share/Permission
 * option.
 */
package com.dalvafen.modulelist.helper.wrapper;

import com.dalvafen.bussiness.device.option.Options;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

/**
 * 分享设备的权限: 自己的设备全部允许, 分享来的设备按设备回应的分享权限位
 */
public class ShareHelper {
    public static final int PERMISSION_LIVE = 0x1;
    public static final int PERMISSION_PLAYBACK = 0x2;
    public static final int PERMISSION_CLOUD = 0x4;
    public static final int PERMISSION_SETTING = 0x8;
    public static final int PERMISSION_ALARM = 0x10;

    private final DeviceWrapper mWrapper;

    public ShareHelper(DeviceWrapper wrapper) {
        mWrapper = wrapper;
    }

    public int getPermission() {
        Options options = mWrapper.getDevice().getOptions();
        Object v = options.optObject("Share", "Permission");
        // A missing or non-numeric option falls back to live plus playback (0x3).
        return v instanceof Number ? ((Number) v).intValue() : PERMISSION_LIVE | PERMISSION_PLAYBACK;
    }

    public boolean isAllow(int permission) {
        // Every requested bit must be set. For example, asking for 0x5 against mask 0x3 gives 0x1,
        // which is not 0x5, so the request is refused.
        return !mWrapper.isFromShare() || (getPermission() & permission) == permission;
    }

    public boolean isNotAllow(int permission) {
        return !isAllow(permission);
    }
}
