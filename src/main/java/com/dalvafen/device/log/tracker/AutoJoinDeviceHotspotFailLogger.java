/*
 * Logs a failed automatic join to the device hotspot with click info, the device id and whether
 * the manual connection button was pressed.
 */
package com.dalvafen.device.log.tracker;

public class AutoJoinDeviceHotspotFailLogger extends BaseAddDeviceTracker implements IAutoJoinDeviceHotspotFailCollector {

    private int mManualConnectionClickCnt = 0;

    @Override
    protected void beforeGenContent() {
        super.beforeGenContent();
        putExistClick();
        putAddDeviceID();

        // Only whether the count is above zero is logged: two clicks give true.
        put("click_manual_connection_button", mManualConnectionClickCnt > 0);
    }

    @Override
    protected boolean verifySelf() {
        return super.verifySelf();
    }

    @Override
    public String getSource() {
        return "AutoJoinDeviceHotspotFail";
    }

    @Override
    public void recordManualConnectionClick() {
        mManualConnectionClickCnt++;
    }
}
