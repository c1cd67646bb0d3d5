/*
 * Logs entry to the playback page: each setter writes its value directly into the log fields
 * without filtering empty values, and every record passes verifySelf.
 */
package com.dalvafen.http.log.ans;

public class EnterPlaybackPageLogger extends CommonANSLogger implements EnterPlaybackPageCollector {
    @Override
    public String getSource() {
        return "EnterPlaybackPage";
    }

    @Override
    protected boolean verifySelf() {
        return true;
    }

    @Override
    public void setPlaybackType(String type) {
        put("playback_type", type);
    }

    @Override
    public void setCloudStatus(boolean isCloudStatus) {
        put("CloudStatus", isCloudStatus);
    }

    @Override
    public void setReferModel(String referModel) {
        put("refermodel", referModel);
    }
}
