/*
 * Logs entry to the cloud management page with a purchase status and always passes verifySelf.
 */
package com.dalvafen.http.log.ans;

public class EnterCloudManagementPageLogger extends CommonANSLogger {

    public void setBoughtStatus(boolean bought) {
        // Stores a Chinese label for bought or not bought, not a boolean.
        put("BoughtStatus", bought ? "已购买" : "未购买");
    }

    @Override
    protected boolean verifySelf() {
        return true;
    }

    @Override
    public String getSource() {
        return "EnterCloudManagementPage";
    }
}
