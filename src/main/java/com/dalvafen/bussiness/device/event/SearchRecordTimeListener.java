/*
 * Receives one found record's range, type and channel, plus an end flag.
 */
package com.dalvafen.bussiness.device.event;

public interface SearchRecordTimeListener {
    void onSearchRecordTimeCallBack(int start, int end, int recType, int channel, int isEnd);
}
