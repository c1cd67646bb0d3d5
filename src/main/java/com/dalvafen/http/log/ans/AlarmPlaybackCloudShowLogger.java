/*
 * Collects the alarm playback cloud-show fields, each put straight into the report under its own
 * key. verifySelf always returns true, so the report counts as valid even with no fields set.
 */
package com.dalvafen.http.log.ans;

public class AlarmPlaybackCloudShowLogger extends CommonANSLogger implements AlarmPlaybackCloudShowCollector {

    @Override
    protected boolean verifySelf() {
        return true;
    }

    @Override
    public void setRecordingTime(int seconds) {
        put("recordingtime", seconds);
    }

    @Override
    public void setButtonName(String buttonName) {
        put("button_name", buttonName);
    }

    @Override
    public void TFStatus(boolean tfStatus) {
        put("TFStatus", tfStatus);
    }

    @Override
    public String getSource() {
        return "AlarmPlaybackCloudShow";
    }
}
