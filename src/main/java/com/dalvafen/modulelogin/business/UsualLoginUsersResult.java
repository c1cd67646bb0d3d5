/*
 * Holds the list of usual login users from a lookup, always marked as a success.
 */
package com.dalvafen.modulelogin.business;

import com.dalvafen.http.pojo.user.UsualLoginUserInfo;
import com.dalvafen.modulelogin.base.BaseApiResult;

import java.util.List;

public class UsualLoginUsersResult extends BaseApiResult {

    private final List<UsualLoginUserInfo> mUsualLoginUserList;

    public UsualLoginUsersResult(List<UsualLoginUserInfo> usualLoginUserList) {
        // Always reports success, and keeps the list reference exactly as passed, with no copy and
        // no null check.
        super(true);
        this.mUsualLoginUserList = usualLoginUserList;
    }

    public List<UsualLoginUserInfo> getUsualLoginUserList() {
        return mUsualLoginUserList;
    }
}
