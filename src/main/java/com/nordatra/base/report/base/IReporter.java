/*
 * Common contract for reporters: deliver an event and set a debug mode.
 */
package com.nordatra.base.report.base;

import com.nordatra.base.report.event.Event;

public interface IReporter {

    void report(Event event);

    void setDebugMode(int mode);
}
