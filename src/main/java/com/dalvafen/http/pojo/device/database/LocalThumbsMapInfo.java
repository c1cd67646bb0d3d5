package com.dalvafen.http.pojo.device.database;

/**
 * 设备通道与本地缩略图文件的对应
 */
public class LocalThumbsMapInfo {
    private Long _id;
    private String eseeid;
    private int channel;
    private String path;
    private long time;

    public LocalThumbsMapInfo() {
    }

    public LocalThumbsMapInfo(Long _id, String eseeid, int channel, String path, long time) {
        this._id = _id;
        this.eseeid = eseeid;
        this.channel = channel;
        this.path = path;
        this.time = time;
    }

    public Long get_id() { return _id; }
    public void set_id(Long _id) { this._id = _id; }
    public String getEseeid() { return eseeid; }
    public void setEseeid(String eseeid) { this.eseeid = eseeid; }
    public int getChannel() { return channel; }
    public void setChannel(int channel) { this.channel = channel; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public long getTime() { return time; }
    public void setTime(long time) { this.time = time; }
}
