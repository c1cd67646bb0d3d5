/*
 * A collector contract for message-center loading covering start time, TF and cloud load markers,
 * their load results, a message, network type, and cloud and TF status.
 */
package com.dalvafen.http.log.ans;

import com.dalvafen.bussiness.log.IStsLogCollector;

public interface MessageCenterPlotCollector extends IStsLogCollector {
    void recordStartTime();

    void TFLD();

    void CloudLD();

    void Msg(String msg);

    void CloudStatus(boolean hasCloudStatus);

    void DeviceNetType(int netType);

    void TFStatus(boolean hasTFStatus);

    void cardLoadStatus(boolean status);

    void cloudLoadStatus(boolean status);
}
