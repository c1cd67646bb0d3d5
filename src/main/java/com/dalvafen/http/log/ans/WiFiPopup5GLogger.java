/*
 * Logs the 5G Wi-Fi popup with an integer Click value and always passes verifySelf.
 */
package com.dalvafen.http.log.ans;

public class WiFiPopup5GLogger extends CommonANSLogger {

    public void click(int clickType) {
        put("Click", clickType);
    }

    @Override
    protected boolean verifySelf() {
        return true;
    }

    @Override
    public String getSource() {
        return "WiFiPopup5G";
    }
}
