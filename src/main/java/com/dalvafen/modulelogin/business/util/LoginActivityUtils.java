/*
 * Opens the login module's destinations. The main screen is reached through RouterUtil by route
 * path, and the protocol web page through Router by activity class name, with its title, URL and
 * flag passed as extras.
 */
package com.dalvafen.modulelogin.business.util;

import android.content.Context;
import android.content.Intent;

import com.chenenyu.router.Router;
import com.bravora.commonutils.router.RouterUtil;

/**
 * 登录模块的页面跳转
 */
public class LoginActivityUtils {

    /**
     * 登录成功后进入首页
     */
    public static void goMainActivity(Context context) {
        // NEW_TASK lets a non-Activity context start the screen. CLEAR_TOP removes any activities
        // stacked above an existing main screen in its task.
        RouterUtil.build("/ModuleMain/X35MainActivity")
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation(context);
    }

    /**
     * 用户协议/隐私政策等网页
     *
     * @param extra 是否给网址加上 App 参数
     */
    public static void showProtocol(Context context, String title, String url, boolean extra) {
        Router.build("com.dalvafen.modulelogin.business.protocol.ProtocolActivity")
                .with("protocol_title", title)
                .with("protocol_url", url)
                .with("protocol_extra", extra)
                .go(context);
    }
}
