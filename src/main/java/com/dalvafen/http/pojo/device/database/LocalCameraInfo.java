package com.dalvafen.http.pojo.device.database;

/**
 * 本地设备的一个通道，按 device_id 属于 LocalDeviceInfo
 */
public class LocalCameraInfo {
    private Long _id;
    private long device_id;
    private String eseeid;
    private int channel;
    private String nickname;
    private String verify;
    private String tutkid;
    private String port;

    public LocalCameraInfo() {
    }

    public LocalCameraInfo(Long _id, long device_id, String eseeid, int channel, String nickname, String verify, String tutkid, String port) {
        this._id = _id;
        this.device_id = device_id;
        this.eseeid = eseeid;
        this.channel = channel;
        this.nickname = nickname;
        this.verify = verify;
        this.tutkid = tutkid;
        this.port = port;
    }

    public Long get_id() { return _id; }
    public void set_id(Long _id) { this._id = _id; }
    public long getDevice_id() { return device_id; }
    public void setDevice_id(long device_id) { this.device_id = device_id; }
    public String getEseeid() { return eseeid; }
    public void setEseeid(String eseeid) { this.eseeid = eseeid; }
    public int getChannel() { return channel; }
    public void setChannel(int channel) { this.channel = channel; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getVerify() { return verify; }
    public void setVerify(String verify) { this.verify = verify; }
    public String getTutkid() { return tutkid; }
    public void setTutkid(String tutkid) { this.tutkid = tutkid; }
    public String getPort() { return port; }
    public void setPort(String port) { this.port = port; }
}
