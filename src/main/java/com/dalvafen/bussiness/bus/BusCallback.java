package com.dalvafen.bussiness.bus;

import java.io.IOException;

public interface BusCallback {
    /**
     * @param code 0成功
     * @param path 结果数据(路径或json)
     */
    void onDataAvailable(int code, String path, IOException e);
}
