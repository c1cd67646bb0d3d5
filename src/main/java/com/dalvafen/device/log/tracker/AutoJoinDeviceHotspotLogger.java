/*
 * Logs the automatic join to the device hotspot with click info, the device id and the join
 * result.
 */
package com.dalvafen.device.log.tracker;

public class AutoJoinDeviceHotspotLogger extends BaseAddDeviceTracker implements IAutoJoinDeviceHotspotCollector {

    /**
     * Null until a result is recorded. While it is null, verifySelf fails and no Result is put.
     */
    private Boolean mAddHotspotResult = null;

    @Override
    public void recordAddHotspotResult(boolean result) {
        mAddHotspotResult = result;
    }

    @Override
    protected void beforeGenContent() {
        super.beforeGenContent();
        putExistClick();

        putAddDeviceID();

        if (mAddHotspotResult != null) {
            // Logged as "加入成功" (joined) or "加入失败" (join failed).
            put("Result", mAddHotspotResult ? "加入成功" : "加入失败");
        }
    }

    @Override
    protected boolean verifySelf() {
        return mAddHotspotResult != null && super.verifySelf();
    }

    @Override
    public String getSource() {
        return "AutoJoinDeviceHotspot";
    }
}
