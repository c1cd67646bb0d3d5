/*
 * Holds a device UID and builds its DisplayCache on the first getCache call, then returns that
 * instance.
 */
package com.dalvafen.modulelist.helper.wrapper;

import com.dalvafen.modulelist.absInterface.DisplayOption;

/**
 * 设备显示相关, getCache 为按设备保存的显示偏好
 */
public class DisplayHelper {
    private final String mUid;
    private DisplayOption mCache;

    public DisplayHelper(String uid) {
        mUid = uid;
    }

    public DisplayOption getCache() {
        if (mCache == null) mCache = new DisplayCache(mUid);
        return mCache;
    }
}
