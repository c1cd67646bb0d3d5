/*
 * Wraps the list of per-channel StsChannelInfo entries. StsTokenInfo holds a list of these
 * wrappers, so each channel entry sits two list levels deep.
 */
package com.dalvafen.http.pojo.cloud;

import java.io.Serializable;
import java.util.List;

public class StsChannelInfoList implements Serializable {
    private List<StsChannelInfo> channel;

    /**
     * Returns null if never set.
     */
    public List<StsChannelInfo> getChannel() {
        return channel;
    }

    public void setChannel(List<StsChannelInfo> channel) {
        this.channel = channel;
    }

    @Override
    public String toString() {
        return "StsChannelInfoList{" +
                "channel=" + channel +
                '}';
    }
}
