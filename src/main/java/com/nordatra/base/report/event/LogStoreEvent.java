/*
 * Event whose log store is fixed by the caller at construction; EventTransformer uses it to
 * rebuild stored events.
 */
package com.nordatra.base.report.event;

/**
 * logStore由调用方指定的事件
 */
public class LogStoreEvent extends Event {
    private final String mLogStore;

    public LogStoreEvent(String logStore, String eventId, String eventName) {
        super(eventId, eventName);
        mLogStore = logStore;
    }

    @Override
    public String getLogStore() {
        return mLogStore;
    }
}
