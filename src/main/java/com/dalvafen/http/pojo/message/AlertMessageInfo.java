package com.dalvafen.http.pojo.message;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

/**
 * 一条告警消息。time、dev_time 单位为秒
 */
public class AlertMessageInfo implements Serializable {
    /**
     * 需要打开通话或专用告警界面的消息类型
     */
    private static final List<String> CALL_TYPES = Arrays.asList("one_key_call", "video_call", "call",
            "forced_demolition", "flame_alarm", "fire_point_alarm");

    private long id;
    private String eseeid;
    private String type;
    private int channel;
    private long time;
    private long dev_time;
    private String timezone;
    private int isDST;
    @SerializedName("DSTOffset")
    private int DSTOffset;
    private List<String> childWarningTypes;
    @SerializedName(value = "img_url", alternate = {"imgUrl"})
    private String imgUrl;
    private String aiAbstract;
    private boolean isRead;
    private int msgCount;
    @SerializedName(value = "oss_image_url", alternate = {"ossImageUrl"})
    private String ossImageUrl;
    private long videoDuration;
    private List<String> perSignAttachUrlList;
    private extraParam extraParam;
    private transient int playStatus;
    private transient HandledTime handledTime;

    /**
     * AI事件类型：告警类型为AI检测时，作为云存储页面的 AIDetectionType 参数
     */
    private static final List<String> AI_TYPES = Arrays.asList("human", "pet", "vehicle", "package");

    public static String getH5AIParamType(String type) {
        return AI_TYPES.contains(type) ? type : null;
    }

    /**
     * 第三方平台附加参数
     */
    public static class extraParam implements Serializable {
        private String ywkey;
        private String bckey;

        public String getYwkey() { return ywkey; }
        public String getBckey() { return bckey; }
    }

    public static class HandledTime implements Serializable {
        public TimeZone formatTimezone;
        public long time;

        public HandledTime() {
        }

        public TimeZone getFormatTimezone() {
            return formatTimezone;
        }

        public long getTime() {
            return time;
        }

        public long time() {
            return time;
        }
    }

    public boolean isCallTypeMessage() {
        return CALL_TYPES.contains(type);
    }

    /**
     * 与 AlertSimpleInfo.getHandledTime 相同的时区换算，结果单位为毫秒
     */
    public HandledTime getHandledTime() {
        if (handledTime != null) {
            return handledTime;
        }
        handledTime = new HandledTime();
        if (dev_time <= 0) {
            handledTime.formatTimezone = TimeZone.getDefault();
            handledTime.time = time * 1000L;
        } else if (TextUtils.isEmpty(timezone)) {
            handledTime.formatTimezone = Math.abs(dev_time - time) >= 60L * 50
                    ? TimeZone.getTimeZone("GMT0:00") : TimeZone.getDefault();
            handledTime.time = dev_time * 1000L;
        } else {
            long utc = isDST == 1 ? dev_time + DSTOffset * 60L : dev_time;
            handledTime.formatTimezone = TimeZone.getTimeZone("GMT" + timezone);
            handledTime.time = utc * 1000L;
        }
        return handledTime;
    }

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getEseeid() { return eseeid; }
    public void setEseeid(String eseeid) { this.eseeid = eseeid; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public int getChannel() { return channel; }
    public void setChannel(int channel) { this.channel = channel; }
    public long getTime() { return time; }
    public void setTime(long time) { this.time = time; }
    public long getDev_time() { return dev_time; }
    public void setDev_time(long dev_time) { this.dev_time = dev_time; }
    public String getTimezone() { return timezone; }
    public void setTimezone(String timezone) { this.timezone = timezone; }
    public int getIsDST() { return isDST; }
    public void setIsDST(int isDST) { this.isDST = isDST; }
    public int getDSTOffset() { return DSTOffset; }
    public void setDSTOffset(int DSTOffset) { this.DSTOffset = DSTOffset; }
    public List<String> getChildWarningTypes() { return childWarningTypes; }
    public void setChildWarningTypes(List<String> childWarningTypes) { this.childWarningTypes = childWarningTypes; }
    public String getImgUrl() { return imgUrl; }
    public void setImgUrl(String imgUrl) { this.imgUrl = imgUrl; }
    public String getAiAbstract() { return aiAbstract; }
    public boolean isRead() { return isRead; }
    public void setRead(boolean read) { isRead = read; }
    public int getMsgCount() { return msgCount; }
    public void setMsgCount(int msgCount) { this.msgCount = msgCount; }
    public String getOssImageUrl() { return ossImageUrl; }
    public void setOssImageUrl(String ossImageUrl) { this.ossImageUrl = ossImageUrl; }
    public long getVideoDuration() { return videoDuration; }
    public List<String> getPerSignAttachUrlList() { return perSignAttachUrlList; }
    public extraParam getExtraParam() { return extraParam; }
    public int getPlayStatus() { return playStatus; }
    public void setPlayStatus(int playStatus) { this.playStatus = playStatus; }
}
