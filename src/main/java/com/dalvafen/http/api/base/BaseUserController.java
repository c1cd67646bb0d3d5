/*
 * Contract for account operations; extending BaseAPI gives implementations its request helpers and
 * local-mode flag.
 */
package com.dalvafen.http.api.base;

import com.dalvafen.http.http.response.JAResultListener;

/**
 * 账号相关的控制器：常用账号（本机）与手机绑定（服务器）
 */
public abstract class BaseUserController extends BaseAPI {

    public abstract <T> void addLoginUser(String user, String password, int type, Class<T> clz, JAResultListener<Integer, T> listener);

    public abstract <T> void getUsualLoginUsers(Class<T> clz, JAResultListener<Integer, T> listener);

    public abstract <T> void deleteLoginUser(String user, Class<T> clz, JAResultListener<Integer, T> listener);

    /**
     * The only method here that takes an access token, since it acts on the signed-in account.
     */
    public abstract <T> void bindPhone(String token, String account, Class<T> clz, JAResultListener<Integer, T> listener);
}
