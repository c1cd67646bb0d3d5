package com.dalvafen.bussiness.bus;

/**
 * DataBus 的数据实现, 由 App 提供
 */
public interface DataAdapter {
    void doRequest(int tag, Object... in);

    void doRequestForResult(int tag, BusCallback callback, Object... in);
}
