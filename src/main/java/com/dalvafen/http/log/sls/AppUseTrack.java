/*
 * Forwards a debug event name and message straight to JAReporter's debug channel.
 */
package com.dalvafen.http.log.sls;

import com.nordatra.base.report.JAReporter;

/**
 * 调试用的埋点
 */
public class AppUseTrack {

    public static void trackDebug(String event, String message) {
        JAReporter.reportDebug(event, message);
    }
}
