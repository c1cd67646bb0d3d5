package com.dalvafen.http.pojo.device;

import java.util.List;

/**
 * 通道id列表（分组提交的JSON）
 */
public class SimpleCameraIdsInfo {
    private int count;
    private List<Long> list;

    public int getCount() { return count; }
    public void setCount(int count) { this.count = count; }
    public List<Long> getList() { return list; }
    public void setList(List<Long> list) { this.list = list; }
}
