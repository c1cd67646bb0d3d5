/*
 * Declares what a device exposes about its call service: the supported device type, a per-channel
 * status with a boolean shortcut, and two per-UID store entrance switches.
 */
package com.dalvafen.modulelist.helper.wrapper;

import android.content.Context;

/**
 * 设备的微信通话服务
 */
public interface WechatCallAPI {
    enum WechatCallServiceStatus {
        NOT_SUPPORTED, NOT_ACTIVATED, IN_SERVICE, EXPIRED
    }

    int getSupportWechatCallDeviceType();

    WechatCallServiceStatus getWechatCallSimpleState(int channel);

    boolean isWechatCallIsService(int channel);

    boolean getDevCardPlaybackStoreEntrance(Context context, String uid);

    boolean getDevCloudPlaybackStoreEntrance(Context context, String uid);
}
