/*
 * Builds and sends one app-start event; the class is package-private, so only callers in this
 * package can report it.
 */
package com.dalvafen.http.log.sls;

import com.nordatra.base.report.JAReporter;
import com.nordatra.base.report.event.AppActivationEvent;

/**
 * App启动的SLS事件（logStore appActivation）
 */
class AppActivationReporter {

    static void reportAppStart(boolean isFirstStart, boolean isHotStart, String launchMode, long timeSec, String pageInfo) {
        AppActivationEvent event = new AppActivationEvent("AppStart", "App启动");
        // The operation tag mirrors isHotStart, which is also sent as its own boolean field.
        event.setOperation(isHotStart ? "HotStart" : "ColdStart");
        event.addBoolean("is_first_start", isFirstStart);
        event.addBoolean("is_hot_start", isHotStart);
        event.add("launch_mode", launchMode);
        event.add("start_time", timeSec);
        event.add("page_info", pageInfo);
        JAReporter.report(event);
    }
}
