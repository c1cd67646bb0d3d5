/*
 * Holds one channel's storage access data: key id, secret, security token, endpoint, bucket and
 * object-key prefix, plus the channel number and media type. Most getters and setters pass values
 * through unchanged. getEndpoint instead rewrites the stored endpoint into an https form on every
 * read. toString hides the secret and the token.
 */
package com.dalvafen.http.pojo.cloud;

import java.io.Serializable;

public class StsChannelInfo implements Serializable {
    private int usr_id;
    private String AccessKeyId;
    private String AccessKeySecret;
    private String SecurityToken; //授权Token
    private String Endpoint; //阿里云OSS域名
    private String Bucket; //阿里云OSS桶
    private int Channel; //通道号
    private String Prefix; //对象键名前缀
    private int type; //1: 报警图片，2：报警视频， 3：普通视频，4：告警详情
    private String policy;
    private int Expiration;
    private String type_area;

    public String getEndpoint() {
        if (Endpoint == null) {
            return null;
        }
        if (Endpoint.startsWith("http://")) {
            return Endpoint.replace("http://", "https://");
        }
        if (Endpoint.isEmpty() || Endpoint.startsWith("https://")) {
            return Endpoint;
        }
        return "https://" + Endpoint;
    }

    @Override
    public String toString() {
        // Prints "'***'" for a non-null secret or token and "null" otherwise, so a log shows
        // whether they were present without showing them. Endpoint is printed as stored, not as
        // getEndpoint returns it.
        return "StsChannelInfo{" +
                "usr_id=" + usr_id +
                ", AccessKeyId='" + AccessKeyId + '\'' +
                ", AccessKeySecret=" + (AccessKeySecret == null ? "null" : "'***'") +
                ", SecurityToken=" + (SecurityToken == null ? "null" : "'***'") +
                ", Endpoint='" + Endpoint + '\'' +
                ", Bucket='" + Bucket + '\'' +
                ", Channel=" + Channel +
                ", Prefix=" + Prefix +
                ", type=" + type +
                ", policy='" + policy + '\'' +
                ", Expiration=" + Expiration +
                ", type_area='" + type_area + '\'' +
                '}';
    }

    public String getAccessKeyId() {
        return AccessKeyId;
    }

    public String getAccessKeySecret() {
        return AccessKeySecret;
    }

    public String getBucket() {
        return Bucket;
    }

    public int getChannel() {
        return Channel;
    }

    public int getExpiration() {
        return Expiration;
    }

    public String getPolicy() {
        return policy;
    }

    public String getPrefix() {
        return Prefix;
    }

    public String getSecurityToken() {
        return SecurityToken;
    }

    public int getType() {
        return type;
    }

    public String getType_area() {
        return type_area;
    }

    public int getUsr_id() {
        return usr_id;
    }

    public void setAccessKeyId(String accessKeyId) {
        AccessKeyId = accessKeyId;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        AccessKeySecret = accessKeySecret;
    }

    public void setBucket(String bucket) {
        Bucket = bucket;
    }

    public void setChannel(int channel) {
        Channel = channel;
    }

    /**
     * Stores the raw value; the https rewrite happens only in getEndpoint.
     */
    public void setEndpoint(String endpoint) {
        Endpoint = endpoint;
    }

    public void setExpiration(int expiration) {
        Expiration = expiration;
    }

    public void setPolicy(String policy) {
        this.policy = policy;
    }

    public void setPrefix(String prefix) {
        Prefix = prefix;
    }

    public void setSecurityToken(String securityToken) {
        SecurityToken = securityToken;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setType_area(String type_area) {
        this.type_area = type_area;
    }

    public void setUsr_id(int usr_id) {
        this.usr_id = usr_id;
    }
}
