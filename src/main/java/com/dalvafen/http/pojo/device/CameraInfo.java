/*
 * Serializable bean for one channel of a device, with getters and setters for its ids, name,
 * verify, tutkid, port, end time and capability list.
 */
package com.dalvafen.http.pojo.device;

import java.io.Serializable;
import java.util.List;

/**
 * 设备下的一个通道
 */
public class CameraInfo implements Serializable {
    private long camera_id;
    private String eseeid;
    private int channel;
    private String nickname;
    private String verify;
    private String tutkid;
    /**
     * The port is kept as a string, so any numeric use needs parsing.
     */
    private String port;
    private long endtime;
    /**
     * Capability codes as integers; null unless set or deserialized, so check before searching it.
     */
    private List<Integer> capabilities;

    public long getCamera_id() { return camera_id; }
    public void setCamera_id(long camera_id) { this.camera_id = camera_id; }
    public String getEseeid() { return eseeid; }
    public void setEseeid(String eseeid) { this.eseeid = eseeid; }
    public int getChannel() { return channel; }
    public void setChannel(int channel) { this.channel = channel; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    /**
     * Alias of getNickname; there is no separate name field, so setNickname changes both.
     */
    public String getName() { return nickname; }
    public String getVerify() { return verify; }
    public void setVerify(String verify) { this.verify = verify; }
    public String getTutkid() { return tutkid; }
    public void setTutkid(String tutkid) { this.tutkid = tutkid; }
    public String getPort() { return port; }
    public void setPort(String port) { this.port = port; }
    public long getEndtime() { return endtime; }
    public void setEndtime(long endtime) { this.endtime = endtime; }
    public List<Integer> getCapabilities() { return capabilities; }
    public void setCapabilities(List<Integer> capabilities) { this.capabilities = capabilities; }
}
