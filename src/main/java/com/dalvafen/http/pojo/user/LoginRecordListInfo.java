package com.dalvafen.http.pojo.user;

import java.util.List;

/**
 * 文件名称：LoginRecordListInfo<br>
 * 类的描述：登录记录的一页
 */
public class LoginRecordListInfo {

    private int total;
    private List<LoginInfoDetail> list;

    public int getTotal() {
        return total;
    }

    public List<LoginInfoDetail> getList() {
        return list;
    }
}
