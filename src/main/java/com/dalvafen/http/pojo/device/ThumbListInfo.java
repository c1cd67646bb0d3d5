/*
 * Response holder, extending BaseInfo, for a list of thumbnails, with a lookup that finds the
 * thumbnail for one channel.
 */
package com.dalvafen.http.pojo.device;

import com.dalvafen.http.pojo.base.BaseInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ThumbListInfo extends BaseInfo {
    /**
     * Stored separately and never derived from list.size().
     */
    private int count = 0;
    private List<ThumbInfo> list;
    private Map<Integer, com.dalvafen.http.pojo.device.ThumbInfo> thumpMap;

    /**
     * A null or empty list gives null. With one entry, it is returned only if its channel matches
     * and it is not a panorama preload. With more entries, the first call builds thumpMap once
     * from the list and skips preload entries. A later entry on the same channel overwrites an
     * earlier one, so for channels [1, 2, 2] the second 2 is kept.
     */
    public com.dalvafen.http.pojo.device.ThumbInfo getThumb(String sn, int channel) {
        if (list != null && list.size() > 0) {
            if (list.size() > 1) {
                // 按通道号缓存缩略图，跳过全景预加载图
                if (thumpMap == null) {
                    thumpMap = new HashMap<>();
                    for (com.dalvafen.http.pojo.device.ThumbInfo info : list) {
                        if (!info.isPanoramaPreload()) {
                            thumpMap.put(info.getChannel(), info);
                        }
                    }
                }
                return thumpMap.get(channel);
            } else {
                com.dalvafen.http.pojo.device.ThumbInfo info = list.get(0);
                if (info.getChannel() == channel && !info.isPanoramaPreload()) {
                    return info;
                }
            }
        }
        return null;
    }

    public int getCount() {
        return count;
    }

    public List<com.dalvafen.http.pojo.device.ThumbInfo> getList() {
        return list;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setList(List<com.dalvafen.http.pojo.device.ThumbInfo> list) {
        this.list = list;
    }
}
