/*
 * Pairs a channel number with its list of Timeline entries.
 */
package com.melmeria.module.mg.api.pojo;

import java.util.List;

public class RecordList {

    private int channel;
    private List<Timeline> timelines;

    /**
     * Only constructor; the list is stored as passed, so it may be null and later changes to it
     * show here.
     */
    public RecordList(int channel, List<Timeline> timelines) {
        this.channel = channel;
        this.timelines = timelines;
    }

    @Override
    public String toString() {
        // Output starts with Result{, not RecordList{, which matters when searching logs.
        return "Result{" +
                "channel=" + channel +
                ", timelines=" + timelines +
                '}';
    }

    public int getChannel() {
        return channel;
    }

    public List<Timeline> getTimelines() {
        return timelines;
    }


    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setTimelines(List<Timeline> timelines) {
        this.timelines = timelines;
    }
}
