/*
 * A collector contract for preview playback covering start time, channel count, first-frame
 * duration, message, signal type and error, load status, click count and the signal upload switch.
 */
package com.dalvafen.http.log.ans;

import com.dalvafen.bussiness.log.IStsLogCollector;

public interface PreviewPlotCollector extends IStsLogCollector {
    void recordStartTime();

    void ChannelCnt(int count);

    void FirstPlotDur();

    void Msg(String msg);

    void AcceSigType(boolean isCamera, Integer SigType);

    void signalmsg(String msg);

    void LoadStatus(boolean status);

    void Clickbtn(int count);

    void canUpLoadSignalAbout(boolean canUpload);
}
