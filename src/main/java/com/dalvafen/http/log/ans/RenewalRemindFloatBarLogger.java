/*
 * Builds the renewal-reminder floating-bar log with the device ID, channel index and remaining
 * cloud days. It is valid only when the day count lies from 1 to 7.
 */
package com.dalvafen.http.log.ans;

import android.text.TextUtils;

/**
 * control to deliver renewal
 * 续费悬浮条
 */
public class RenewalRemindFloatBarLogger extends CommonANSLogger implements RenewalRemindFloatBarCollector {

    private int channel,day;

    @Override
    protected void beforeGenContent() {
        // The base beforeGenContent is not called, so the device ID has to be put here from the
        // base field.
        if(!TextUtils.isEmpty(mDeviceID)) {
            put("DeviceID", mDeviceID);
        }
        put("ChannelID",channel);
        put("Time",day);
    }

    @Override
    public void channelIndex(int index) {
        channel=index;
    }

    @Override
    public void cloudDay(int count) {
        day=count;
    }

    @Override
    public String getSource() {
        return "RenewalRemindFloatingBar";
    }

    @Override
    protected boolean verifySelf() {
        // For example, 7 passes, while 0 (the default when cloudDay was never called) and 8 both
        // fail.
        return day>0 && day<=7;
    }
}
