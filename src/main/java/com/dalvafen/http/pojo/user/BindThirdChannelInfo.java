/*
 * Serializable pair of an int status and a userName for a linked account, read and written through
 * plain accessors.
 */
package com.dalvafen.http.pojo.user;

import java.io.Serializable;

/**
 * 文件名称：BindThirdChannelInfo<br>
 * 类的描述：绑定关联帐号信息
 */
public class BindThirdChannelInfo implements Serializable {
    /**
     * Defaults to 0 when unset, unlike BindDataInfo, whose status starts at -1.
     */
    private int status;
    private String userName;

    @Override
    public String toString() {
        return "BindThirdChannelInfo{" +
                "status=" + status +
                ", userName='" + userName + '\'' +
                '}';
    }

    public int getStatus() {
        return this.status;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
