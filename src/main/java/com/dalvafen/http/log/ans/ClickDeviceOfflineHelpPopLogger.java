/*
 * Adds a Click code to the offline-device help popup log, reports under its own source and always
 * passes verifySelf.
 */
package com.dalvafen.http.log.ans;

public class ClickDeviceOfflineHelpPopLogger extends DeviceOfflineHelpPopLogger {

    public void click(int clickType) {
        put("Click", clickType);
    }

    @Override
    protected boolean verifySelf() {
        return true;
    }

    @Override
    public String getSource() {
        return "ClickDeviceOfflineHelpPop";
    }
}
