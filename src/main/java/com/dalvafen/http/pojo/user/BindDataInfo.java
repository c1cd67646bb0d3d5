/*
 * Serializable holder of a status code and five strings, three with a wechat prefix plus a
 * nickname and a user image URL, filled after an account link. Only toString and accessors exist;
 * nothing validates the URLs or codes.
 */
package com.dalvafen.http.pojo.user;

import java.io.Serializable;

/**
 * 文件名称：BindDataInfo<br>
 * 类的描述：绑定关联帐号后的数据信息
 */
public class BindDataInfo implements Serializable {
    /**
     * Starts at -1 rather than 0, so an object whose status was never set can be told apart from
     * one explicitly given 0.
     */
    private int status = -1;
    private String wechatname;
    private String wechatimgurl;
    private String wechatqrcode;
    private String nickname;
    private String userimgurl;

    /**
     * Quotes every string field; a null one prints as 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "BindDataInfo{" +
                "status=" + status +
                ", wechatname='" + wechatname + '\'' +
                ", wechatimgurl='" + wechatimgurl + '\'' +
                ", wechatqrcode='" + wechatqrcode + '\'' +
                ", nickname='" + nickname + '\'' +
                ", userimgurl='" + userimgurl + '\'' +
                '}';
    }

    public String getNickname() {
        return nickname;
    }

    public int getStatus() {
        return status;
    }

    public String getUserimgurl() {
        return userimgurl;
    }

    public String getWechatimgurl() {
        return wechatimgurl;
    }

    public String getWechatname() {
        return wechatname;
    }

    public String getWechatqrcode() {
        return wechatqrcode;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserimgurl(String userimgurl) {
        this.userimgurl = userimgurl;
    }

    public void setWechatimgurl(String wechatimgurl) {
        this.wechatimgurl = wechatimgurl;
    }

    public void setWechatname(String wechatname) {
        this.wechatname = wechatname;
    }

    public void setWechatqrcode(String wechatqrcode) {
        this.wechatqrcode = wechatqrcode;
    }
}
