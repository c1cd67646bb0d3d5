/*
 * Holds a play id and its play URL, read from snake_case JSON keys into camelCase fields.
 */
package com.melmeria.module.mg.api.pojo;

import com.google.gson.annotations.SerializedName;

public class PlayUrlInfo {

    @SerializedName("play_id")
    private String playId;

    @SerializedName("play_url")
    private String playUrl;

    @Override
    public String toString() {
        return "PlayUrlInfo{" +
                "playId='" + playId + '\'' +
                ", playUrl='" + playUrl + '\'' +
                '}';
    }

    public String getPlayId() {
        return playId;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayId(String playId) {
        this.playId = playId;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }
}
