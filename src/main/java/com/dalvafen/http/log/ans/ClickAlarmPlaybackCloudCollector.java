/*
 * A collector contract for a recording duration, a button name and a TF status flag.
 */
package com.dalvafen.http.log.ans;

import com.dalvafen.bussiness.log.IStsLogCollector;

public interface ClickAlarmPlaybackCloudCollector extends IStsLogCollector {
    void setRecordingTime(int duration);

    void setButtonName(String buttonName);

    void TFStatus(boolean tfStatus);
}
