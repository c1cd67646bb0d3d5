package com.dalvafen.http.pojo.user;

import java.io.Serializable;

/**
 * 本机登录过的账号
 */
public class UsualLoginUserInfo implements Serializable {
    private String name;
    private String password;
    private int type;
    private int priority;

    public UsualLoginUserInfo(String name, String password, int type, int priority) {
        this.name = name;
        this.password = password;
        this.type = type;
        this.priority = priority;
    }

    public String getName() { return name; }
    public String getPassword() { return password; }
    public int getType() { return type; }
    public int getPriority() { return priority; }
}
