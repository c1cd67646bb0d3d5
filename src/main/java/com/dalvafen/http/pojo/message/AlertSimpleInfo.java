/*
 * Describes one alert record as Gson-mapped fields and works out the instant and time zone to show
 * it in. getHandledTime picks one of three sources. It uses the server timestamp in the local
 * zone, or the device time in GMT or the local zone, or the device time in the zone named by
 * timezone plus an optional daylight saving offset. It builds the result once and caches it in a
 * transient field.
 */
package com.dalvafen.http.pojo.message;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.TimeZone;

public class AlertSimpleInfo implements Serializable {

    @SerializedName("channel")
    private int channel;

    @SerializedName("type")
    private String type;

    @SerializedName("childWarningTypes")
    private List<String> childWarningTypes;

    @SerializedName("devTime")
    private long devTime;

    @SerializedName("eseeid")
    private String eseeid;

    @SerializedName("time")
    private long time;

    @SerializedName("timezone")
    private String timezone;

    @SerializedName("isDST")
    private int isDST;

    @SerializedName("DSTOffset")
    private int DSTOffset;

    @SerializedName("aiAbstract")
    private String aiAbstract;

    @SerializedName("img_url")
    private String imgUrl;

    private boolean isRead;
    /**
     * transient, so Java serialization and Gson both skip it, and a restored object rebuilds it on
     * the next getHandledTime call.
     */
    private transient AlertMessageInfo.HandledTime handledTime;
    /**
     * Set only through setYMDTime; nothing in this class derives it from the time fields.
     */
    private String yMdTime;
    private int playStatus = 0;

    public AlertMessageInfo.HandledTime getHandledTime() {
        // Once built, the cached object is returned as is, even after setters change devTime, time
        // or timezone.
        if (handledTime != null) {
            return handledTime;
        }
        handledTime = new AlertMessageInfo.HandledTime();

        // devTime and time are taken as seconds and multiplied by 1000 into milliseconds; a
        // devTime of 0 or below counts as no device time.
        if (getDevTime() <= 0) {
            // 设备无devTime，取时间戳按本地时区转换
            handledTime.formatTimezone = TimeZone.getDefault();
            handledTime.time = getTime() * 1000L;

        } else if (TextUtils.isEmpty(getTimezone())) {
            // timezone无值，但设备有devTime
            if (Math.abs(getDevTime() - getTime()) >= (60L * 50)) {
                // 时间戳与设备时间相差50分钟及以上，取东0区
                handledTime.formatTimezone = TimeZone.getTimeZone("GMT0:00");

            } else if (Math.abs(getDevTime() - getTime()) < 3000L) {
                // 相差不足50分钟，取本地时区
                handledTime.formatTimezone = TimeZone.getDefault();
            }

            // The two tests above split on the same 3000-second threshold, so the zone is always
            // set. devTime 1000 with time 4600 differs by 3600 and gives GMT0, while time 2000
            // differs by 1000 and gives the local zone.
            handledTime.time = getDevTime() * 1000L;

        } else {
            // timezone有值，按照timezone取东几区时间
            long utc;

            // DSTOffset is in minutes: with devTime 1000, isDST 1 and DSTOffset 60, utc is 1000 +
            // 3600 = 4600 seconds, stored as 4,600,000 ms. Any isDST other than 1 keeps devTime
            // unchanged.
            if (getIsDST() == 1) {
                // 夏令时，加上DSTOffset（分钟）
                utc = getDevTime() + getDSTOffset() * 60L;

            } else {
                utc = getDevTime();
            }

            // timezone is appended to "GMT", so "+8" gives GMT+8; TimeZone.getTimeZone falls back
            // to GMT for an ID it cannot parse.
            handledTime.formatTimezone = TimeZone.getTimeZone("GMT" + getTimezone());
            handledTime.time = utc * 1000L;
        }

        return handledTime;
    }

    @Override
    public String toString() {
        // handledTime prints as null until getHandledTime has been called once.
        return "AlertSimpleInfo{" +
                "channel=" + channel +
                ", type='" + type + '\'' +
                ", childWarningTypes=" + childWarningTypes +
                ", devTime=" + devTime +
                ", eseeid='" + eseeid + '\'' +
                ", time=" + time +
                ", timezone='" + timezone + '\'' +
                ", isDST=" + isDST +
                ", DSTOffset=" + DSTOffset +
                ", aiAbstract=" + aiAbstract +
                ", imgUrl=" + imgUrl +
                ", handledTime=" + handledTime +
                '}';
    }

    public String getAiAbstract() {
        return aiAbstract;
    }

    public int getChannel() {
        return channel;
    }

    public List<String> getChildWarningTypes() {
        return childWarningTypes;
    }

    public int getDSTOffset() {
        return DSTOffset;
    }

    public long getDevTime() {
        return devTime;
    }

    public String getEseeid() {
        return eseeid;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getIsDST() {
        return isDST;
    }

    public int getPlayStatus() {
        return playStatus;
    }

    public long getTime() {
        return time;
    }

    public String getTimezone() {
        return timezone;
    }

    public String getType() {
        return type;
    }

    public String getYMDTime() {
        return yMdTime;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setAiAbstract(String aiAbstract) {
        this.aiAbstract = aiAbstract;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setChildWarningTypes(List<String> childWarningTypes) {
        this.childWarningTypes = childWarningTypes;
    }

    public void setDSTOffset(int DSTOffset) {
        this.DSTOffset = DSTOffset;
    }

    public void setDevTime(long devTime) {
        this.devTime = devTime;
    }

    public void setEseeid(String eseeid) {
        this.eseeid = eseeid;
    }

    public void setImgUrl(String img_url) {
        this.imgUrl = img_url;
    }

    public void setIsDST(int isDST) {
        this.isDST = isDST;
    }

    public void setPlayStatus(int playStatus) {
        this.playStatus = playStatus;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setYMDTime(String yMdTime) {
        this.yMdTime = yMdTime;
    }
}
