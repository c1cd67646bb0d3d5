/*
 * Top-level response holding StsChannelInfoList groups on top of BaseInfo. A single channel entry
 * is reached as getList().get(i).getChannel().get(j), and either list may be null if never set.
 */
package com.dalvafen.http.pojo.cloud;

import com.dalvafen.http.pojo.base.BaseInfo;

import java.util.List;

public class StsTokenInfo extends BaseInfo {
    private List<StsChannelInfoList> list;

    public List<StsChannelInfoList> getList() {
        return list;
    }

    public void setList(List<StsChannelInfoList> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "StsTokenInfo{" +
                "list=" + list +
                '}';
    }
}
