/*
 * Carries the outcome of one account login to observers: on success the user name and password
 * used, and on failure the inherited error code plus the remaining-attempt count.
 */
package com.dalvafen.modulelogin.business.login.account;

import com.dalvafen.modulelogin.base.BaseApiResult;

public class AccountLoginResult extends BaseApiResult {

    private String mUserName;
    private String mUserPwd;
    /**
     * Stays -1 unless a failed login sets it from the server error.
     */
    private int mTimes = -1; // 剩余次数

    AccountLoginResult(boolean isSuccess) {
        super(isSuccess);
    }

    public int getTimes() {
        return mTimes;
    }

    public String getUserName() {
        return mUserName;
    }

    public String getUserPwd() {
        return mUserPwd;
    }

    public void setTimes(int times) {
        mTimes = times;
    }

    public void setUserName(String userName) {
        mUserName = userName;
    }

    public void setUserPwd(String userPwd) {
        mUserPwd = userPwd;
    }
}
