/*
 * Response carrying a count and a list of VNCloudServiceInfo records on top of BaseInfo.
 */
package com.dalvafen.http.pojo.cloud;

import com.dalvafen.http.pojo.base.BaseInfo;

import java.util.List;

public class VNCloudServiceInfoList extends BaseInfo {

    /**
     * count is stored apart from list, and nothing keeps it equal to list.size(); a list of 3
     * entries can arrive with any count.
     */
    private int count;
    private List<VNCloudServiceInfo> list;

    @Override
    public String toString() {
        return "VNCloudServiceInfoList{" +
                "count=" + count +
                ", list=" + list +
                '}';
    }

    public int getCount() {
        return count;
    }

    /**
     * Null if never set.
     */
    public List<VNCloudServiceInfo> getList() {
        return list;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setList(List<VNCloudServiceInfo> list) {
        this.list = list;
    }
}
