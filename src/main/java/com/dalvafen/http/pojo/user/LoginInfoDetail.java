package com.dalvafen.http.pojo.user;

/**
 * 文件名称：LoginInfoDetail<br>
 * 类的描述：一次登录记录（时间为秒）
 */
public class LoginInfoDetail {

    private long loginTime;
    private String area;
    private String ip;
    private String phoneType;

    public long getLoginTime() {
        return loginTime;
    }

    public String getArea() {
        return area;
    }

    public String getIp() {
        return ip;
    }

    public String getPhoneType() {
        return phoneType;
    }
}
