/*
 * Logs a click on alarm playback: each setter writes its value straight into the log fields, and
 * verifySelf accepts every record regardless of what was set.
 */
package com.dalvafen.http.log.ans;

public class ClickAlarmPlaybackCloudLogger extends CommonANSLogger implements ClickAlarmPlaybackCloudCollector {
    @Override
    public String getSource() {
        return "ClickAlarmPlayback";
    }

    @Override
    protected boolean verifySelf() {
        return true;
    }

    @Override
    public void setRecordingTime(int duration) {
        put("recordingtime", duration);
    }

    @Override
    public void setButtonName(String buttonName) {
        put("button_name", buttonName);
    }

    @Override
    public void TFStatus(boolean tfStatus) {
        put("TFStatus", tfStatus);
    }
}
