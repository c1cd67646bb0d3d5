/*
 * Logs the missing-TF help popup with its channel ID and always passes verifySelf.
 */
package com.dalvafen.http.log.ans;

public class UnfindTFHelpPopLogger extends CommonANSLogger {

    public void setChannelID(int channel) {
        put("ChannelID", channel);
    }

    @Override
    protected boolean verifySelf() {
        return true;
    }

    @Override
    public String getSource() {
        return "UnfindTFHelpPop";
    }
}
