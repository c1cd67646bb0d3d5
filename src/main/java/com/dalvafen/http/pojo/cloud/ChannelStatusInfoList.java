/*
 * Adds a list of ChannelStatusInfo entries on top of BaseInfo, with accessors and a toString.
 */
package com.dalvafen.http.pojo.cloud;

import com.dalvafen.http.pojo.base.BaseInfo;

import java.util.List;

public class ChannelStatusInfoList extends BaseInfo {

    /**
     * Null until set. toString prints only this list and nothing inherited from BaseInfo.
     */
    private List<ChannelStatusInfo> list;

    @Override
    public String toString() {
        return "ChannelStatusInfoList{" +
                "list=" + list +
                '}';
    }

    public List<ChannelStatusInfo> getList() {
        return list;
    }

    public void setList(List<ChannelStatusInfo> list) {
        this.list = list;
    }

}
