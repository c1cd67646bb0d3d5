/*
 * Holds the latest thumbnail per device and channel in one process-wide concurrent map; lookups
 * drop entries whose file has gone from disk.
 */
package com.dalvafen.http.manager;

import com.dalvafen.http.pojo.device.ThumbInfo;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 设备各通道最后一帧缩略图的记录, 以设备号(或设备id)和通道为键
 */
public class ThumbManager {

    private static final ThumbManager INSTANCE = new ThumbManager();

    private final Map<String, ThumbInfo> mThumbs = new ConcurrentHashMap<>();

    public static ThumbManager getInstance() {
        return INSTANCE;
    }

    private static String key(String eseeId, int channel) {
        // Joins id and channel with an underscore, e.g. id A1 and channel 2 give A1_2.
        return eseeId + "_" + channel;
    }

    /**
     * 文件已被删除的记录视为没有缩略图
     */
    public ThumbInfo getThumb(String eseeId, int channel) {
        ThumbInfo info = mThumbs.get(key(eseeId, channel));
        // A null path is not checked; only a path to a missing file counts as absent.
        if (info != null && info.getPath() != null && !new File(info.getPath()).exists()) {
            // Removes only if the entry is still this one, so a thumb put meanwhile by another
            // thread survives.
            mThumbs.remove(key(eseeId, channel), info);
            return null;
        }
        return info;
    }

    public void putThumb(String eseeId, int channel, String path) {
        ThumbInfo info = new ThumbInfo();
        info.setEseeid(eseeId);
        info.setChannel(channel);
        info.setPath(path);
        info.setTime(System.currentTimeMillis());
        mThumbs.put(key(eseeId, channel), info);
    }

    /**
     * 以 key（设备媒体键，缺省为设备号）与通道保存
     */
    public void putThumb(ThumbInfo info) {
        // A null key falls back to the eseeid.
        String id = info.getKey() != null ? info.getKey() : info.getEseeid();
        mThumbs.put(key(id, info.getChannel()), info);
    }
}
