/*
 * Event whose log store is always ReportConstant.LogStore.APP_ACTIVATION, whatever its id and
 * name.
 */
package com.nordatra.base.report.event;

import com.nordatra.base.report.base.ReportConstant;

public class AppActivationEvent extends Event {

    public AppActivationEvent(String eventId, String eventName) {
        super(eventId, eventName);
    }

    @Override
    public String getLogStore() {
        return ReportConstant.LogStore.APP_ACTIVATION;
    }
}
