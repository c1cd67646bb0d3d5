/*
 * Wraps a list of CloudResultInfo entries on top of BaseInfo.
 */
package com.dalvafen.http.pojo.cloud;

import com.dalvafen.http.pojo.base.BaseInfo;

import java.util.List;

public class CloudResultInfoList extends BaseInfo {

    /**
     * Null until set. toString prints just this list, with each entry shown through
     * CloudResultInfo.toString.
     */
    private List<CloudResultInfo> list;

    @Override
    public String toString() {
        return "CloudResultInfoList{" +
                "list=" + list +
                '}';
    }

    public List<CloudResultInfo> getList() {
        return list;
    }

    public void setList(List<CloudResultInfo> list) {
        this.list = list;
    }

}
