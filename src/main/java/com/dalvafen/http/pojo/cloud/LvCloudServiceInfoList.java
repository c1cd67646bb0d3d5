/*
 * Same shape as CloudServiceInfoList but listing LvCloudServiceInfo entries: a count, the list,
 * the inherited error fields and setters for both.
 */
package com.dalvafen.http.pojo.cloud;

import com.dalvafen.http.pojo.base.BaseInfo;

import java.util.List;

/**
 * 云服务列表
 */
public class LvCloudServiceInfoList extends BaseInfo {
    private int count;
    private List<LvCloudServiceInfo> list;

    public int getCount() {
        return count;
    }

    public List<LvCloudServiceInfo> getList() {
        return list;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setList(List<LvCloudServiceInfo> list) {
        this.list = list;
    }
}
