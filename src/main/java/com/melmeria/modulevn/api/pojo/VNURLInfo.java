/*
 * Holds an address and its expiry time, with plain getters and setters that do no conversion.
 */
package com.melmeria.modulevn.api.pojo;

public class VNURLInfo {

    private String url;
    /**
     * Kept as a number here, while Record keeps its expireTime as a string.
     */
    private long expireTime;

    @Override
    public String toString() {
        return "VNURLInfo{" +
                "url='" + url + '\'' +
                ", expireTime=" + expireTime +
                '}';
    }

    public long getExpireTime() {
        return expireTime;
    }

    public String getUrl() {
        return url;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
