package com.dalvafen.bussiness.device.event;

import com.dalvafen.bussiness.device.base.MonitorCamera;

public interface SearchSessionCallback {
    /**
     * @param result 0有录像, 1无录像, 2失败
     */
    void onSearchResult(MonitorCamera camera, int result);
}
