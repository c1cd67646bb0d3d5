package com.dalvafen.http.pojo.device;

import java.io.Serializable;

/**
 * 私有存储中的IP/DDNS设备
 */
public class IPDeviceInfo implements Serializable {
    private String device_id;
    private String ip;
    private String port;
    private String user;
    private String pwd;
    private String nickname;

    public String getDevice_id() { return device_id; }
    public void setDevice_id(String device_id) { this.device_id = device_id; }
    public String getIp() { return ip; }
    public String getPort() { return port; }
    public String getUser() { return user; }
    public String getPwd() { return pwd; }
    public void setPwd(String pwd) { this.pwd = pwd; }
    public String getNickname() { return nickname; }
}
