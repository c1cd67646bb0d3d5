/*
 * Holds one previously used login phone number for the history list.
 */
package com.dalvafen.modulelogin.business.login.mobile.db;

/**
 * 登录过的手机号
 */
public class LoginPhoneEntity {
    public String phone;

    public LoginPhoneEntity(String phone) {
        this.phone = phone;
    }
}
