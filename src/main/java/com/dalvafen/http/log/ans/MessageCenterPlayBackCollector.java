/*
 * A collector contract for message-center playback covering message types without images, network
 * type, playback counts, chosen time, recording and screenshot counts, and AI, cloud and TF
 * status.
 */
package com.dalvafen.http.log.ans;

import com.dalvafen.bussiness.log.IStsLogCollector;
import java.util.List;

public interface MessageCenterPlayBackCollector extends IStsLogCollector {
    void UnImgMsgType(List<String> sourceList);

    void DeviceNetType(int netType);

    /**
     * Takes no value, so the implementation keeps its own count.
     */
    void PlaybackNum();

    void PlaybackendCnt(int count);

    void recordAIStatus(boolean status);

    void recordChooseTime(int count);

    void recordCloudStatus(boolean hasCloud);

    void recordRecording(int count);

    void recordScreenShot(int count);

    void recordTFStatus(boolean hasTFCard);
}
