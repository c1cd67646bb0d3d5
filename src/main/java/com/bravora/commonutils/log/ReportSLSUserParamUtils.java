/*
 * Builds a new map of user fields for an SLS event from UserCache. is_login and login_type are
 * always present; the other keys appear only when their value is non-empty.
 */
package com.bravora.commonutils.log;

import android.text.TextUtils;

import com.bravora.commonutils.cache.UserCache;

import java.util.HashMap;
import java.util.Map;

/**
 * SLS事件中的用户参数
 */
public class ReportSLSUserParamUtils {

    public static Map<String, Object> genUserParamMap() {
        Map<String, Object> map = new HashMap<>();
        UserCache cache = UserCache.getInstance();
        // Login is judged by a non-empty access token. account is added only while logged in, but
        // user_id is added whenever it is set.
        boolean isLogin = !TextUtils.isEmpty(cache.getAccessToken());
        map.put("is_login", isLogin);
        if (!TextUtils.isEmpty(cache.getUserId())) {
            map.put("user_id", cache.getUserId());
        }
        if (isLogin && !TextUtils.isEmpty(cache.getUserName())) {
            map.put("account", cache.getUserName());
        }
        map.put("login_type", cache.getLoginType());
        if (!TextUtils.isEmpty(cache.getRegionCode())) {
            map.put("region_code", cache.getRegionCode());
        }
        return map;
    }
}
