/*
 * Declares the statistics calls of the live and playback display page on top of IStsLogCollector.
 * Connection, live, playback, record search and stream steps come as start and stop or finish
 * pairs, and the stop calls for search and streams take a success flag. The remaining methods are
 * typed setters for device and page state, or no-argument calls for single events.
 */
package com.bravora.modulemain.helper.log;

import com.dalvafen.bussiness.log.IStsLogCollector;

public interface DisplayLogCollector extends IStsLogCollector {
    void connect();

    void connectFinish();

    void startLive();

    void stopLive();

    void startPlayback();

    void stopPlayback();

    void batterySleep();

    void startSearchRecord();

    void stopSearchRecord(boolean success);

    void startPreviewStream();

    void stopPreviewStream(boolean success);

    void startPlaybackStream();

    void stopPlaybackStream(boolean success);

    void IsAlarm(boolean isAlarm);

    void alarmCnt();

    void albumCnt();

    void battery(int battery);

    void batteryAWake();

    void batteryWake();

    void capture();

    void criuseOn(int criuseOn);

    void detectStatus(int status);

    void deviceNetType(int type);

    void deviceType(int type);

    void focusCnt();

    void fromGroup(boolean fromGroup);

    void gestureOn(int gestureOn);

    void id(String id);

    void install(int install);

    void isLinkVisual(boolean lkv);

    void lightCtrl();

    void lteSignal(int signal);

    void model(String model);

    void msgEntryCnt();

    void oob(int oob);

    void pTZRate(int rate);

    void presetCnt(int count);

    void presetCtrlCnt();

    void ptzControl();

    void record();

    void recordFound(boolean found);

    void selfCheck();

    void setCodec(boolean hardware);

    void setTfCardStatus(String status);

    void soundOn(int soundOn);

    void spilt(int split);

    void stream(int stream);

    void switchStream();

    void talk();

    void trackStatus(int status);

    void zoomCnt();
}
