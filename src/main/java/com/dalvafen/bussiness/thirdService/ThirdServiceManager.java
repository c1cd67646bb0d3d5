/*
 * Singleton whose calls report failure at once, on the calling thread, through the given callback,
 * using code -1; no success path exists here.
 */
package com.dalvafen.bussiness.thirdService;

import com.dalvafen.bussiness.thirdService.listener.BindDeviceCallback;
import com.dalvafen.bussiness.thirdService.listener.LoginCallback;

/**
 * 第三方 IoT 平台（Lv）服务。该平台的 SDK 不在本应用中，登录总是以“不可用”失败，调用方按失败继续
 */
public class ThirdServiceManager {
    public static final int CODE_NOT_AVAILABLE = -1;
    private static final ThirdServiceManager sInstance = new ThirdServiceManager();

    public static ThirdServiceManager getInstance() {
        return sInstance;
    }

    public void login(String authCode, LoginCallback callback) {
        // A null callback throws NullPointerException; onLoginSuccess is never called.
        callback.onLoginFailed(CODE_NOT_AVAILABLE, "third service not available");
    }

    /**
     * 用平台的分享码添加设备，同样以“不可用”失败
     */
    public void addShareDev(String token, BindDeviceCallback callback) {
        // Only onResponseFail is called, never onResponseSuccess or onFailure.
        callback.onResponseFail(CODE_NOT_AVAILABLE, "third service not available");
    }
}
