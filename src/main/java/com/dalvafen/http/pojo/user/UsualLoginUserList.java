package com.dalvafen.http.pojo.user;

import com.dalvafen.http.pojo.base.BaseInfo;

import java.util.List;

public class UsualLoginUserList extends BaseInfo {
    private List<UsualLoginUserInfo> list;

    public UsualLoginUserList(List<UsualLoginUserInfo> list) {
        this.list = list;
    }

    public List<UsualLoginUserInfo> getList() { return list; }
}
