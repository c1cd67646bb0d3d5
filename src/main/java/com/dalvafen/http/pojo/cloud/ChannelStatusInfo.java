/*
 * A serializable bean holding one status value for one channel number, both plain ints with
 * getters and setters.
 */
package com.dalvafen.http.pojo.cloud;

import java.io.Serializable;

public class ChannelStatusInfo implements Serializable {
    private int channel;
    private int status;

    public int getChannel() { return channel; }
    public void setChannel(int channel) { this.channel = channel; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
}
