/*
 * Declares the statistics calls of the alert message pages on top of IStsLogCollector. Setters
 * take page, channel, device and message counts, flags and identifiers. The many no-argument
 * methods carry no data and act as single event or counter calls.
 */
package com.bravora.modulemain.helper.log;

import com.dalvafen.bussiness.log.IStsLogCollector;

public interface AlertMessageLogCollector extends IStsLogCollector {
    void Page(int page);

    void Stay();

    void ChannelCnt(int channelCnt);

    void LoadDuration();

    void startLoad();

    void CloudLD();

    void TFLD();

    void AlarmClick();

    void ChannelFilterCnt();

    void ClearUnreadCnt();

    void CloudBannerNum();

    void CloudStatus(boolean hasCloud);

    void DateFilterCnt();

    void DeviceFilterCnt();

    void DeviceID(String deviceID);

    void DeviceModule(String deviceModule);

    void DevicesCnt(int deviceCnt);

    void FilterCnt();

    void ImgMsgCnt(int imgMsgCnt);

    void Loaded(boolean loaded);

    void MoreMsgCnt();

    void MsgCnt(int msgCnt);

    void MsgDevicesCnt(int devicesCnt);

    void PlaybackNum();

    void RecordNum();

    void SaveNum();

    void ScreenShotNum();

    void SettingNum();

    void TFStatus(boolean hasTF);

    void TypeFilterCnt();
}
