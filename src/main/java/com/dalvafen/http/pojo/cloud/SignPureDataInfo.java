/*
 * Holds the two strings returned after signing: a pre-entrustweb id and the app id used to finish
 * orders and return to the store. @SerializedName maps the snake_case keys onto m-prefixed fields,
 * so the Java names can change without changing the keys.
 */
package com.dalvafen.http.pojo.cloud;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SignPureDataInfo implements Serializable {
    //签名后地址pre-entrustweb Id
    @SerializedName("pre_entrustweb_id")
    private String mPreEntrustwebId;
    //第三方结束订单和返回商城需要的app id
    @SerializedName("wechat_appid")
    private String mWechatAppid;

    public String getPreEntrustwebId() {
        return mPreEntrustwebId;
    }

    public String getWechatAppid() {
        return mWechatAppid;
    }

    public void setPreEntrustwebId(String preEntrustwebId) {
        mPreEntrustwebId = preEntrustwebId;
    }

    public void setWechatAppid(String wechatAppid) {
        mWechatAppid = wechatAppid;
    }

    /**
     * Prints both values in full, including null.
     */
    @Override
    public String toString() {
        return "SignPureDataInfo{" +
                "mPreEntrustwebId='" + mPreEntrustwebId + '\'' +
                ", mWechatAppid='" + mWechatAppid + '\'' +
                '}';
    }
}
