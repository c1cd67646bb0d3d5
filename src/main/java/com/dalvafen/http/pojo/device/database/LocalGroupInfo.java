package com.dalvafen.http.pojo.device.database;

/**
 * 本地设备分组
 */
public class LocalGroupInfo {
    private Long _id;
    private long group_id;
    private String name;
    private String account;

    public LocalGroupInfo() {
    }

    public LocalGroupInfo(Long _id, long group_id, String name, String account) {
        this._id = _id;
        this.group_id = group_id;
        this.name = name;
        this.account = account;
    }

    public Long get_id() { return _id; }
    public void set_id(Long _id) { this._id = _id; }
    public long getGroup_id() { return group_id; }
    public void setGroup_id(long group_id) { this.group_id = group_id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getAccount() { return account; }
    public void setAccount(String account) { this.account = account; }
}
