/*
 * A collector contract for a recording time in seconds, a button name and a TF status flag.
 */
package com.dalvafen.http.log.ans;

import com.dalvafen.bussiness.log.IStsLogCollector;

public interface AlarmPlaybackCloudShowCollector extends IStsLogCollector {
    void setRecordingTime(int seconds);

    void setButtonName(String buttonName);

    void TFStatus(boolean tfStatus);
}
