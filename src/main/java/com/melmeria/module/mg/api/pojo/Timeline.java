/*
 * Read-only holder of a span's start and end strings; toString prints them as Timeline{start -
 * end} without parsing the times.
 */
package com.melmeria.module.mg.api.pojo;

/**
 * One recorded span of a channel.
 */
public class Timeline {

    private String startTime;
    private String endTime;

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    @Override
    public String toString() {
        return "Timeline{" + startTime + " - " + endTime + '}';
    }
}
