/*
 * Declares statistics calls for cloud record playback on top of IStsLogCollector. Most come as
 * start and stop pairs, and the stop calls for search and stream take a success flag. Setters
 * cover channel, date and device attributes, and getChannel is the only method that returns a
 * value.
 */
package com.bravora.modulemain.helper.log;

import android.content.Context;
import com.dalvafen.bussiness.log.IStsLogCollector;

public interface CloudRecordCollector extends IStsLogCollector {
    void startPlayback();

    void stopPlayback();

    void setRecordDate(long date);

    void startRecordDataTraffic(Context context);

    void stopRecordDataTraffic(Context context);

    void setChannel(int channel);

    int getChannel();

    void setDeviceId(String deviceId);

    void deviceNetType(int netType);

    void deviceType(int deviceType);

    void startSearchRecord();

    void stopSearchRecord(boolean isSuccess);

    void startPlaybackStream();

    void stopPlaybackStream(boolean isSuccess);

    void addInvalidRecordNums();

    void addPlaybackDur();

    void addResumeNormalPlayNums();

    void addSpeedPlayNums();
}
