/*
 * Event whose log store is always ReportConstant.LogStore.APP_USE, whatever its id and name.
 */
package com.nordatra.base.report.event;

import com.nordatra.base.report.base.ReportConstant;

public class AppUseEvent extends Event {

    public AppUseEvent(String eventId, String eventName) {
        super(eventId, eventName);
    }

    @Override
    public String getLogStore() {
        return ReportConstant.LogStore.APP_USE;
    }
}
