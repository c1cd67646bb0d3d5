/*
 * Response with a count and a list of CloudServiceInfo entries plus the inherited error fields;
 * setters let callers build or replace it locally.
 */
package com.dalvafen.http.pojo.cloud;

import com.dalvafen.http.pojo.base.BaseInfo;

import java.util.List;

/**
 * 云服务列表
 */
public class CloudServiceInfoList extends BaseInfo {
    private int count;
    private List<CloudServiceInfo> list;

    public int getCount() {
        return count;
    }

    public List<CloudServiceInfo> getList() {
        return list;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setList(List<CloudServiceInfo> list) {
        this.list = list;
    }
}
