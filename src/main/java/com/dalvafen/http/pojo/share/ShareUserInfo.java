package com.dalvafen.http.pojo.share;

import java.io.Serializable;

/**
 * 设备分享的对象账号
 */
public class ShareUserInfo implements Serializable {
    private String share_id;
    private String username;
    private int status;
    private long time;

    public String getShare_id() { return share_id; }
    public void setShare_id(String share_id) { this.share_id = share_id; }
    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public long getTime() { return time; }
    public void setTime(long time) { this.time = time; }
}
