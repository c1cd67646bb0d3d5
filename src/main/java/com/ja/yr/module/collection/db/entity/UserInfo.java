/*
 * Mutable holder for a user id and app bundle; UserInfoRequired.obtainUserId has the registration
 * reply parsed into it.
 */
package com.ja.yr.module.collection.db.entity;

public class UserInfo {

    private String userId;
    private String appBundle;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAppBundle() {
        return appBundle;
    }

    public void setAppBundle(String appBundle) {
        this.appBundle = appBundle;
    }
}
