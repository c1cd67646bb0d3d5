/*
 * Declares the fields an alarm-statistics collector records on top of the base collector: device
 * identity, counts, node and playback values, and argument-free filter and play markers.
 */
package com.dalvafen.http.log.collector;

import com.dalvafen.bussiness.log.IStsLogCollector;

public interface AlarmLogCollector extends IStsLogCollector {
    void deviceId(String deviceId);

    void deviceModule(String module);

    void channelCount(int channelCount);

    void msgCnt(int msgCnt);

    void ViewCnt(int viewCnt);

    void dateFilterCnt();

    void timeFilterCnt();

    void typeFilterCnt();

    void alarmNode(int node);

    void compPlay(int play);

    void playCnt();
}
