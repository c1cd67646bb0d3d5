/*
 * Holds one event's reset settings: the event name, the time its reset period started, and the
 * interval length, as read and updated by the preference-backed operation.
 */
package com.ja.yr.module.collection.db.entity;

/**
 * describe：事件上报重置信息
 */
public class EventResetInfo {

    private String event;
    private int resetInterval;
    private long resetTime;

    /**
     * The constructor takes resetTime before resetInterval, which is the reverse of the field
     * order.
     */
    public EventResetInfo(String event, long resetTime, int resetInterval) {
        this.event = event;
        this.resetTime = resetTime;
        this.resetInterval = resetInterval;
    }

    public String getEvent() {
        return event;
    }

    public int getResetInterval() {
        return resetInterval;
    }

    public long getResetTime() {
        return resetTime;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setResetInterval(int resetInterval) {
        this.resetInterval = resetInterval;
    }

    public void setResetTime(long resetTime) {
        this.resetTime = resetTime;
    }
}
