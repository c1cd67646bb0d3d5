package com.dalvafen.http.pojo.user.database;

/**
 * 本机登录过的账号；priority 越小越靠前
 */
public class LocalUsualLoginUser {
    private Long _id;
    private String name;
    private String password;
    private int type;
    private int priority;

    public LocalUsualLoginUser() {
    }

    public LocalUsualLoginUser(Long _id, String name, String password, int type, int priority) {
        this._id = _id;
        this.name = name;
        this.password = password;
        this.type = type;
        this.priority = priority;
    }

    public Long get_id() { return _id; }
    public void set_id(Long _id) { this._id = _id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getPriority() { return priority; }
    public void setPriority(int priority) { this.priority = priority; }
}
