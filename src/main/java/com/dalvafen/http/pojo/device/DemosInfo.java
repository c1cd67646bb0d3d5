/*
 * Holds one demo-mode device record and implements Serializable; its @SerializedName annotations
 * give the JSON keys Gson maps onto fields whose Java names differ. Besides plain getters and
 * setters, only getUID has logic. It picks the UID by ddns_mode, returning eseeid for mode 0 or an
 * MD5Utils hash of url for mode 2. It computes that hash once and caches it in ddnsUID, and
 * toString reads the cache without filling it.
 */
package com.dalvafen.http.pojo.device;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.nordatra.base.encryption.MD5Utils;

import java.io.Serializable;

/**
 * Demo模式设备信息
 */
public class DemosInfo implements Serializable {

    private String connectTag;
    private String deviceCachePath;
    private int shareid;
    private String desc;
    private int devicetype;
    private String verify;
    private int ddns_mode;// 设备连接类型：0 p2p，2 ddns
    private int demo_mode;
    private String eseeid;
    private int channelid;
    private long playcount;
    private int praisecount;
    private int status;
    /**
     * Gson reads this from the JSON key ddns_host; renaming the Java field is harmless, but
     * editing the annotation's string changes which key is read.
     */
    @SerializedName("ddns_host")
    private String ddnsHost;
    @SerializedName("ddns_port")
    private int ddnsPort;
    @SerializedName("url")
    private String url;// URL
    @SerializedName("preview_url")
    private String previewUrl;// 预览图url
    @SerializedName("channel_count")
    private int channelCount;
    /**
     * These three fields take their values from the keys CenterCoordinaryX, CenterCoordinaryY and
     * Radius, which must stay spelled exactly as the JSON carries them.
     */
    @SerializedName("CenterCoordinaryX")
    private int centerX;
    @SerializedName("CenterCoordinaryY")
    private int centerY;
    @SerializedName("Radius")
    private int radius;

    @SerializedName("video_codec")
    private String videoCodec;// 视频编码类型
    @SerializedName("audio_codec")
    private String audioCodec;// 音频编码类型

    // 未从网络请求得到的数据，由url计算得出
    private String ddnsUID;

    /**
     * 根据连接协议返回UID
     * @return 设备的UID，未知协议时为null
     */
    public String getUID() {
        // Mode 0 returns eseeid as stored, so the result is null whenever eseeid was never set.
        if (ddns_mode == 0) {
            return eseeid;
        } else if (ddns_mode == 1) {
            // Mode 1 yields null here, as does every value other than 0 and 2, for example 3 or
            // -1.
            return null;
        } else if (ddns_mode == 2) {
            // Lazy cache: the hash is computed only while ddnsUID is null and url is non-empty
            // (TextUtils.isEmpty is true for both null and ""), so a missing url returns null and
            // is retried on the next call. Once set, ddnsUID is returned as is on every later
            // mode-2 call.
            if (null == ddnsUID && !TextUtils.isEmpty(url)) {
                // The hash input is url's bytes in the platform default charset, passed to
                // MD5Utils.encode.
                ddnsUID = MD5Utils.encode(url.getBytes());
            }
            return ddnsUID;
        } else {
            return null;
        }
    }

    /**
     * Prints all 24 fields; ddnsUID shows only what getUID has cached, so it reads null until a
     * mode-2 call with a non-empty url has run.
     */
    @Override
    public String toString() {
        return "DemosInfo{" +
                "connectTag='" + connectTag + '\'' +
                ", deviceCachePath='" + deviceCachePath + '\'' +
                ", shareid=" + shareid +
                ", desc='" + desc + '\'' +
                ", devicetype=" + devicetype +
                ", verify='" + verify + '\'' +
                ", ddns_mode=" + ddns_mode +
                ", demo_mode=" + demo_mode +
                ", eseeid='" + eseeid + '\'' +
                ", channelid=" + channelid +
                ", playcount=" + playcount +
                ", praisecount=" + praisecount +
                ", status=" + status +
                ", ddnsHost='" + ddnsHost + '\'' +
                ", ddnsPort=" + ddnsPort +
                ", url='" + url + '\'' +
                ", previewUrl='" + previewUrl + '\'' +
                ", channelCount=" + channelCount +
                ", centerX=" + centerX +
                ", centerY=" + centerY +
                ", radius=" + radius +
                ", videoCodec='" + videoCodec + '\'' +
                ", audioCodec='" + audioCodec + '\'' +
                ", ddnsUID='" + ddnsUID + '\'' +
                '}';
    }

    public String getAudioCodec() {
        return audioCodec;
    }

    public int getCenterX() {
        return centerX;
    }

    public int getCenterY() {
        return centerY;
    }

    public int getChannelCount() {
        return channelCount;
    }

    public int getChannelid() {
        return channelid;
    }

    public String getConnectTag() {
        return connectTag;
    }

    public String getDdnsHost() {
        return ddnsHost;
    }

    public int getDdnsPort() {
        return ddnsPort;
    }

    /**
     * Raw value that getUID branches on; only 0 and 2 can give a non-null UID.
     */
    public int getDdns_mode() {
        return ddns_mode;
    }

    public int getDemo_mode() {
        return demo_mode;
    }

    public String getDesc() {
        return desc;
    }

    public String getDeviceCachePath() {
        return deviceCachePath;
    }

    public int getDevicetype() {
        return devicetype;
    }

    /**
     * Returned whatever the mode; getUID passes it on only when ddns_mode is 0.
     */
    public String getEseeid() {
        return eseeid;
    }

    public long getPlaycount() {
        return playcount;
    }

    public int getPraisecount() {
        return praisecount;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public int getRadius() {
        return radius;
    }

    public int getShareid() {
        return shareid;
    }

    public int getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    public String getVerify() {
        return verify;
    }

    public String getVideoCodec() {
        return videoCodec;
    }

    public void setAudioCodec(String audioCodec) {
        this.audioCodec = audioCodec;
    }

    public void setCenterX(int centerX) {
        this.centerX = centerX;
    }

    public void setCenterY(int centerY) {
        this.centerY = centerY;
    }

    public void setChannelCount(int channelCount) {
        this.channelCount = channelCount;
    }

    public void setChannelid(int channelid) {
        this.channelid = channelid;
    }

    public void setConnectTag(String connectTag) {
        this.connectTag = connectTag;
    }

    public void setDdnsHost(String ddnsHost) {
        this.ddnsHost = ddnsHost;
    }

    public void setDdnsPort(int ddnsPort) {
        this.ddnsPort = ddnsPort;
    }

    /**
     * Changes which branch getUID takes; a hash already cached in ddnsUID is kept and returned
     * again if the mode goes back to 2.
     */
    public void setDdns_mode(int ddns_mode) {
        this.ddns_mode = ddns_mode;
    }

    public void setDemo_mode(int demo_mode) {
        this.demo_mode = demo_mode;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDeviceCachePath(String deviceCachePath) {
        this.deviceCachePath = deviceCachePath;
    }

    public void setDevicetype(int devicetype) {
        this.devicetype = devicetype;
    }

    public void setEseeid(String eseeid) {
        this.eseeid = eseeid;
    }

    public void setPlaycount(long playcount) {
        this.playcount = playcount;
    }

    public void setPraisecount(int praisecount) {
        this.praisecount = praisecount;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setShareid(int shareid) {
        this.shareid = shareid;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Does not clear ddnsUID, so a UID that getUID cached earlier still comes from the previous
     * url.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public void setVerify(String verify) {
        this.verify = verify;
    }

    public void setVideoCodec(String videoCodec) {
        this.videoCodec = videoCodec;
    }
}
