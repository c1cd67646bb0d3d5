/*
 * Writes each non-null event to JALog instead of sending it anywhere; any non-zero debug mode
 * switches from the simple string to the detailed one.
 */
package com.nordatra.base.report.ans;

import com.nordatra.base.log.JALog;
import com.nordatra.base.report.base.IReporter;
import com.nordatra.base.report.event.Event;

/**
 * ANS端上报：没有接入ANS SDK，事件写入本地文件日志
 */
public class AnsReporter implements IReporter {
    private static final String TAG = "AnsReporter";
    private int mDebugMode;

    @Override
    public void report(Event event) {
        if (event == null) {
            return;
        }
        JALog.i(TAG, mDebugMode != 0 ? event.toDetailedString() : event.toSimpleString());
    }

    @Override
    public void setDebugMode(int mode) {
        mDebugMode = mode;
    }
}
