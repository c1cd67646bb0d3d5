/*
 * Logs the button clicked on a device naming prompt, together with the device ID. It implements
 * the change-add-type collector interface but leaves recordEnterPage empty. getAcceptPlatform
 * returns a fixed value, and the class defines no report method of its own.
 */
package com.dalvafen.device.log.tracker;

import android.text.TextUtils;

public class DeviceNamingPromptPopLogger extends BaseAddDeviceTracker implements IChangeAddDeviceTypeCollector{
    private String mBtnName = null;

    @Override
    protected void beforeGenContent() {
        super.beforeGenContent();
        put("click", mBtnName);
        putAddDeviceID();
    }

    @Override
    protected boolean verifySelf() {
        // Valid only after a non-empty button name has been recorded.
        return super.verifySelf() && !TextUtils.isEmpty(mBtnName);
    }

    @Override
    public String getAcceptPlatform() {
        return "ONLY_ANS";
    }

    @Override
    public String getSource() {
        return "device_naming_prompt_pop";
    }

    @Override
    public void recordClickBtn(String btnName) {
        this.mBtnName = btnName;
    }

    @Override
    public void recordEnterPage(String enterPage) {
    }
}
