/*
 * A collector contract for cloud playback timing, load status, errors, cloud and TF status,
 * channel count and the cloud package name.
 */
package com.dalvafen.http.log.ans;

import com.dalvafen.bussiness.log.IStsLogCollector;

public interface CloudPlotCollector extends IStsLogCollector {
    void recordStartTime();

    void recordStartPlayTime();

    void FirstPlotDur();

    void TimeLineDur();

    void Msg(String deviceErrorMsg);

    void LoadStatus(boolean loadStatus);

    void CloudStatus(boolean status);

    void TFStatus(boolean status);

    void ChannelCnt(int channelCnt);

    void cloudPackageName(String pkgName);
}
