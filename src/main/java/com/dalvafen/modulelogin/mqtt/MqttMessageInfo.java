/*
 * Holds one device alarm message as a plain mutable bean: a device id, a parent alarm type with a
 * list of child types, message text, the alarm time as a string plus a numeric time, time zone and
 * daylight-saving fields, two URLs and a channel number. Values come in through setters and go out
 * through getters. The only derived value is the child types joined with "|", and toString prints
 * every field for logging.
 */
package com.dalvafen.modulelogin.mqtt;

import java.util.List;

/**
 * 设备报警消息
 */
public class MqttMessageInfo {

    /**
     * 告警设备eseeid
     */
    private String eseeid;
    /**
     * 父类告警类型
     */
    private String warningType;
    /**
     * 子类告警类型
     */
    private List<String> childWarningTypes;

    /**
     * 告警消息
     */
    private String warningMsg;
    /**
     * 告警发生时间
     */
    private String warningTime;
    /**
     * 发送通知的时间轴
     */
    private long time;
    /**
     * 时区
     */
    private String timeZone;
    /**
     * 夏令时
     */
    private int timeIsDst;
    /**
     * 夏令时的偏移量
     */
    private int timeDstOffset;

    private String attachurl;

    /**
     * 告警截图
     */
    private String imgUrl;

    /**
     * 告警通道
     */
    private int channel;

    /**
     * Description: 拼接后的子类型
     */
    public String getChildWarningTypesMessage() {
        // Joins the child types in list order with "|" between them and none at the end. For
        // example ["a","b","c"] gives "a|b|c", a single item gives just that item, and a null or
        // empty list gives "".
        StringBuilder sb = new StringBuilder();
        if (childWarningTypes != null && !childWarningTypes.isEmpty()) {
            for (int i = 0; i < childWarningTypes.size(); i++) {
                sb.append(childWarningTypes.get(i));
                // The bar is written after every index except size-1, which is why there is no
                // trailing separator.
                if (i != childWarningTypes.size() - 1) {
                    sb.append("|");
                }
            }
        }

        return sb.toString();
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes while the list and the numbers print bare; a
        // null field prints as null.
        return "MqttMessageInfo{" +
                "eseeid='" + eseeid + '\'' +
                ", warningType='" + warningType + '\'' +
                ", childWarningTypes=" + childWarningTypes +
                ", warningMsg='" + warningMsg + '\'' +
                ", warningTime='" + warningTime + '\'' +
                ", time=" + time +
                ", timeZone='" + timeZone + '\'' +
                ", timeIsDst=" + timeIsDst +
                ", timeDstOffset=" + timeDstOffset +
                ", attachurl='" + attachurl + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", channel=" + channel +
                '}';
    }

    public String getAttachurl() {
        return attachurl;
    }

    public int getChannel() {
        return channel;
    }

    /**
     * Returns the stored list itself, so a caller who changes it also changes what
     * getChildWarningTypesMessage joins.
     */
    public List<String> getChildWarningTypes() {
        return childWarningTypes;
    }

    public String getEseeid() {
        return eseeid;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public long getTime() {
        return time;
    }

    public int getTimeDstOffset() {
        return timeDstOffset;
    }

    public int getTimeIsDst() {
        return timeIsDst;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public String getWarningMsg() {
        return warningMsg;
    }

    public String getWarningTime() {
        return warningTime;
    }

    public String getWarningType() {
        return warningType;
    }

    public void setAttachurl(String attachurl) {
        this.attachurl = attachurl;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    /**
     * Keeps the reference it is given; the list is not copied.
     */
    public void setChildWarningTypes(List<String> childWarningTypes) {
        this.childWarningTypes = childWarningTypes;
    }

    public void setEseeid(String eseeid) {
        this.eseeid = eseeid;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTimeDstOffset(int timeDstOffset) {
        this.timeDstOffset = timeDstOffset;
    }

    public void setTimeIsDst(int timeIsDst) {
        this.timeIsDst = timeIsDst;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public void setWarningMsg(String warningMsg) {
        this.warningMsg = warningMsg;
    }

    public void setWarningTime(String warningTime) {
        this.warningTime = warningTime;
    }

    public void setWarningType(String warningType) {
        this.warningType = warningType;
    }
}
