/*
 * Event whose log store is always ReportConstant.LogStore.ACCOUNT, whatever its id and name.
 */
package com.nordatra.base.report.event;

import com.nordatra.base.report.base.ReportConstant;

public class AccountEvent extends Event {

    public AccountEvent(String eventId, String eventName) {
        super(eventId, eventName);
    }

    @Override
    public String getLogStore() {
        return ReportConstant.LogStore.ACCOUNT;
    }
}
