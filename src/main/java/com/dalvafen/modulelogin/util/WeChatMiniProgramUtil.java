/*
 * Singleton that checks WeChat through the Open SDK. It creates an API object for the configured
 * app ID. It calls the shared callback's onFailed when there is no context, WeChat is not
 * installed, or app registration fails.
 */
package com.dalvafen.modulelogin.util;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 打开微信小程序；未安装微信或打开失败时回调 onFailed
 */
public class WeChatMiniProgramUtil {

    public interface Callback {
        void onFailed();
    }

    private static final String WX_APP_ID = "YOUR_WX_APP_ID";

    private static final WeChatMiniProgramUtil INSTANCE = new WeChatMiniProgramUtil();

    private Callback mCallback;

    public static WeChatMiniProgramUtil getInstance() {
        return INSTANCE;
    }

    /**
     * One callback is held for all callers; a later call replaces the earlier callback.
     */
    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public void openMini(Context context, String userName, String path) {
        IWXAPI api = context == null ? null : WXAPIFactory.createWXAPI(context, WX_APP_ID, true);
        if (api == null || !api.isWXAppInstalled() || !api.registerApp(WX_APP_ID)) {
            if (mCallback != null) {
                mCallback.onFailed();
            }
        }
    }
}
