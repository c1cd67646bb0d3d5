/*
 * Records a user registration or login attempt: mode, status and msg put their values at once
 * under the public key constants. The record has source "User" and accepts the "ONLY_ALI"
 * platform.
 */
package com.dalvafen.http.log.collector;

import com.dalvafen.http.log.CommonStsLog;

public class UserLogger extends CommonStsLog implements UserLogCollector {

    //注册或者登录方式
    public static final String LOG_KEY_USER_LOGIN_MODE = "UserLoginMode";
    //注册或登录的状态code
    public static final String LOG_KEY_STATUS = "Status";
    //返回的信息
    public static final String LOG_KEY_MSG = "Msg";
    //注册或登录模块
    private static final String LOG_MODULE_USER = "User";

    /**
     * -1 means mode was never called, and verifySelf rejects the record until it is.
     */
    private int mode = -1;

    /**
     * 注册，登录模式
     *
     * @param mode
     */
    @Override
    public void mode(int mode) {
        this.mode = mode;
        // Unlike status and msg, the mode is also kept in a field so that verifySelf can check it.
        put(LOG_KEY_USER_LOGIN_MODE, mode);
    }

    /**
     * 状态码
     *
     * @param status
     */
    @Override
    public void status(int status) {
        put(LOG_KEY_STATUS, status);
    }

    @Override
    public void msg(String msg) {
        put(LOG_KEY_MSG, msg);
    }

    @Override
    protected void beforeGenContent() {

    }

    @Override
    protected boolean verifySelf() {
        // Only mode is required; status and msg may be missing. Passing -1 to mode also leaves the
        // record invalid.
        return mode != -1;
    }

    @Override
    public String getSource() {
        return LOG_MODULE_USER;
    }

    @Override
    public boolean isUploaded() {
        return false;
    }

    @Override
    public String getAcceptPlatform() {
        return "ONLY_ALI";
    }

}
