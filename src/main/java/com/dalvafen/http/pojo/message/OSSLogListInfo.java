package com.dalvafen.http.pojo.message;

import com.dalvafen.http.pojo.base.BaseInfo;

import java.util.List;

public class OSSLogListInfo extends BaseInfo {
    private int count;
    private List<OSSLogInfo> list;

    public OSSLogListInfo(List<OSSLogInfo> list) {
        this.list = list;
        this.count = list.size();
    }

    public int getCount() { return count; }
    public List<OSSLogInfo> getList() { return list; }
}
