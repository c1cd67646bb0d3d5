package com.bravora.commonutils.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.nordatra.base.utils.app.AppContext;

/**
 * 当前账号的登录信息缓存（SharedPreferences）
 */
public class UserCache {
    private static final String SP_NAME = "user_cache";
    private static volatile UserCache sInstance;

    public static UserCache getInstance() {
        if (sInstance == null) {
            synchronized (UserCache.class) {
                if (sInstance == null) {
                    sInstance = new UserCache();
                }
            }
        }
        return sInstance;
    }

    private SharedPreferences sp() {
        return AppContext.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    private String getString(String key, String def) {
        return sp().getString(key, def);
    }

    private void put(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    private void put(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    private void put(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    private void put(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public String getAccessToken() {
        return getString("access_token", "");
    }

    public void setAccessToken(String token) {
        put("access_token", token);
    }

    public long getExpireIn() {
        return sp().getLong("expire_in", 0L);
    }

    public void setExpireIn(long expireIn) {
        put("expire_in", expireIn);
    }

    public String getUserName() {
        return getString("user_name", "");
    }

    public void setUserName(String userName) {
        put("user_name", userName);
    }

    public String getUserPassword() {
        return getString("user_password", "");
    }

    public void setUserPassword(String password) {
        put("user_password", password);
    }

    public boolean isUserRememberPassword() {
        return sp().getBoolean("remember_password", false);
    }

    public void setUserRememberPassword(boolean remember) {
        put("remember_password", remember);
    }

    /**
     * -1: none, 0: account, 1: WeChat, 2: Google, 3: Line, 7: phone code
     */
    public int getLoginType() {
        return sp().getInt("login_type", -1);
    }

    public void setLoginType(int type) {
        put("login_type", type);
    }

    /**
     * 1: account name, 2: e-mail, 3: phone number
     */
    public int getUserLoginMode() {
        return sp().getInt("login_mode", 1);
    }

    public void setUserLoginMode(int mode) {
        put("login_mode", mode);
    }

    public long getLoginTime() {
        return sp().getLong("login_time", 0L);
    }

    public void setLoginTime(long time) {
        put("login_time", time);
    }

    public long getLockTime() {
        return sp().getLong("lock_time", 0L);
    }

    public void setLockTime(long time) {
        put("lock_time", time);
    }

    public String getUsualLoginName() {
        return getString("usual_login_name", "");
    }

    public void setUsualLoginName(String name) {
        put("usual_login_name", name);
    }

    public String getAuthCode() {
        return getString("auth_code", "");
    }

    public void setAuthCode(String authCode) {
        put("auth_code", authCode);
    }

    public String getBindMobile() {
        return getString("bind_mobile", null);
    }

    public void setBindMobile(String mobile) {
        put("bind_mobile", mobile);
    }

    public String getBindMail() {
        return getString("bind_mail", null);
    }

    public void setBindMail(String mail) {
        put("bind_mail", mail);
    }

    public String getWeChatToken() {
        return getString("wechat_token", "");
    }

    public void setWeChatToken(String token) {
        put("wechat_token", token);
    }

    public int getWeChatBindState() {
        return sp().getInt("wechat_bind_state", -1);
    }

    public void setWeChatBindState(int state) {
        put("wechat_bind_state", state);
    }

    public int getAppStatement() {
        return sp().getInt("app_statement", 0);
    }

    public void setAppStatement(int statement) {
        put("app_statement", statement);
    }

    public String getRegionCode() {
        return getString("region_code", "");
    }

    public void setRegionCode(String regionCode) {
        put("region_code", regionCode);
    }
}
