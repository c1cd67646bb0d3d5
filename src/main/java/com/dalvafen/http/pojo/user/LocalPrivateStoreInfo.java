package com.dalvafen.http.pojo.user;

/**
 * 账号私有存储的本地缓存
 */
public class LocalPrivateStoreInfo {
    private Long _id;
    private String account;
    private String data;
    private long time;

    public LocalPrivateStoreInfo() {
    }

    public LocalPrivateStoreInfo(Long _id, String account, String data, long time) {
        this._id = _id;
        this.account = account;
        this.data = data;
        this.time = time;
    }

    public Long get_id() { return _id; }
    public void set_id(Long _id) { this._id = _id; }
    public String getAccount() { return account; }
    public void setAccount(String account) { this.account = account; }
    public String getData() { return data; }
    public void setData(String data) { this.data = data; }
    public long getTime() { return time; }
    public void setTime(long time) { this.time = time; }
}
