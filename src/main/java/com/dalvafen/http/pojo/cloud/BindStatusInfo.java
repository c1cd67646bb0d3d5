/*
 * A bean pairing a bind status with the eseeid and channel it applies to; all three fields have
 * plain getters and setters and default to null or 0.
 */
package com.dalvafen.http.pojo.cloud;

import java.io.Serializable;

public class BindStatusInfo implements Serializable {
    private int status;
    private String eseeid;
    private int channel;

    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public String getEseeid() { return eseeid; }
    public void setEseeid(String eseeid) { this.eseeid = eseeid; }
    public int getChannel() { return channel; }
    public void setChannel(int channel) { this.channel = channel; }
}
