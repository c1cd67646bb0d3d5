/*
 * Parses a share link into its token, expiry time and sharing user's id. The String overload
 * rejects empty input and parses it to a Uri. The Uri overload then demands non-empty method and
 * token parameters and drops links whose userId matches the signed-in user from UserCache. Each
 * failure yields null rather than an exception.
 */
package com.bravora.commonutils.pojo;

import android.net.Uri;
import android.text.TextUtils;

import com.nordatra.base.log.JALog;
import com.bravora.commonutils.cache.UserCache;

public class ShareUrlInfo {

    private String token;
    private long expiredTime;
    private String userId;

    public ShareUrlInfo(String token, long expiredTime, String userId) {
        this.token = token;
        this.expiredTime = expiredTime;
        this.userId = userId;
    }

    public static ShareUrlInfo getUrlShareInfoByUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return getUrlShareInfoByUrl(Uri.parse(url));
    }

    public static ShareUrlInfo getUrlShareInfoByUrl(Uri uri) {
        if (uri == null) {
            return null;
        }

        // An empty result here also covers a Uri that cannot supply query parameters, so such
        // input fails the check below and never reaches the direct getQueryParameter calls.
        String method = getUrlQueryParameter(uri, "method");
        String token = getUrlQueryParameter(uri, "token");

        if (TextUtils.isEmpty(method) || TextUtils.isEmpty(token)) {
            return null;
        }

        String expiredTimeStr = uri.getQueryParameter("expiredTime");
        String userId = uri.getQueryParameter("userId");

        // TextUtils.equals also counts two nulls as equal, so a link without userId is dropped
        // when the cached id is null too.
        if (TextUtils.equals(userId, UserCache.getInstance().getUserId())) {
            return null;
        }

        long expiredTime;
        try {
            // A missing expiredTime gives a null string, which Long.parseLong rejects with
            // NumberFormatException just like non-numeric text; both cases end as 0.
            expiredTime = Long.parseLong(expiredTimeStr);
        } catch (NumberFormatException e) {
            JALog.w("Share", e);
            expiredTime = 0;
        }

        ShareUrlInfo shareUrlInfo = new ShareUrlInfo(token, expiredTime, userId);
        return shareUrlInfo;
    }

    /**
     * Returns an empty string for a null Uri or when getQueryParameter throws, but null when the
     * key is simply absent, so callers must treat both as empty.
     */
    public static String getUrlQueryParameter(Uri uri, String key) {
        if (uri == null)
            return "";
        String value = "";
        try {
            value = uri.getQueryParameter(key);
        } catch (Exception e) {

        }
        return value;
    }

    public long getExpiredTime() {
        return expiredTime;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public void setExpiredTime(long expiredTime) {
        this.expiredTime = expiredTime;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
