/*
 * A collector contract for a card playback session covering timing, load result, errors, signal
 * type, clicks, channels, cloud and TF status, and a switch for uploading signal details.
 */
package com.dalvafen.http.log.ans;

import com.dalvafen.bussiness.log.IStsLogCollector;

public interface CardPlotCollector extends IStsLogCollector {
    void recordStartTime();

    void recordStartPlayTime();

    /**
     * FirstPlotDur and TimeLineDur take no argument, so the implementation must derive these
     * durations from its own state.
     */
    void FirstPlotDur();

    void TimeLineDur();

    void Msg(String deviceErrorMsg);

    void LoadStatus(boolean loadStatus);

    void AcceSigType(boolean isTFPlayback, Integer signalType);

    void Clickbtn(int count);

    void ChannelCnt(int channelCnt);

    void signalmsg(String signalError);

    void CloudStatus(boolean status);

    void TFStatus(boolean status);

    void canUpLoadSignalAbout(boolean canUpload);
}
