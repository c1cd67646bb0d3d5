/*
 * Describes one cloud service record. It holds package numbers (days, video, length, ceiling and
 * type codes), goods, order and cloud ids, a start and end time, a device id and channel, three
 * int flags, a bind status object and a list of share status strings. It implements Serializable
 * and only stores and prints values, and toString includes every one of its twenty fields.
 */
package com.dalvafen.http.pojo.cloud;

import java.io.Serializable;
import java.util.List;

public class CloudServiceInfo implements Serializable {

    /**
     * cloud_days, cloud_length and cloud_ceil are plain ints stored as given. None is combined or
     * converted in this class.
     */
    private int cloud_days;
    private int cloud_video;
    private int goods_id;
    private String cloud_name;
    private int cloud_length;
    private int cloud_ceil;
    /**
     * package_type and type_kind are raw int codes with no constants here giving them meaning.
     */
    private int package_type;
    private int channel_count;
    private int cloud_id;
    /**
     * starttime and endtime are ints, unlike the long times in ActivityDetailInfo and
     * CloudBindResultInfo, so no value above 2147483647 fits. Their accessors are
     * getCloud_starttime and getCloud_endtime rather than names matching the fields.
     */
    private int starttime;
    private int endtime;
    private int order_id;
    private int type_kind;
    /**
     * esee_id holds the device id as a String, spelled with an underscore, unlike the eseeid field
     * in the other classes.
     */
    private String esee_id;
    /**
     * chal is a single channel number while channel_count is a count. Nothing here checks chal
     * against channel_count.
     */
    private int chal;
    /**
     * is_free, is_buyer and is_service_owner are ints, not booleans, and default to 0, so compare
     * them to a number.
     */
    private int is_free;
    private int is_buyer;
    private int is_service_owner;
    /**
     * bind_status and share_status stay null until set. String concatenation in toString then
     * prints them as null rather than throwing.
     */
    private BindStatusInfo bind_status;
    private List<String> share_status;

    public BindStatusInfo getBind_status() {
        return bind_status;
    }

    public int getChal() {
        return chal;
    }

    public int getChannel_count() {
        return channel_count;
    }

    public int getCloud_days() {
        return cloud_days;
    }

    public int getCloud_ceil() {
        return cloud_ceil;
    }

    public int getCloud_endtime() {
        return endtime;
    }

    public int getCloud_id() {
        return cloud_id;
    }

    public int getCloud_length() {
        return cloud_length;
    }

    public String getCloud_name() {
        return cloud_name;
    }

    public int getCloud_starttime() {
        return starttime;
    }

    public int getCloud_video() {
        return cloud_video;
    }

    public String getEsee_id() {
        return esee_id;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public int getIs_buyer() {
        return is_buyer;
    }

    public int getIs_free() {
        return is_free;
    }

    public int getIs_service_owner() {
        return is_service_owner;
    }

    public int getOrder_id() {
        return order_id;
    }

    public int getPackage_type() {
        return package_type;
    }

    public List<String> getShare_status() {
        return share_status;
    }

    public int getType_kind() {
        return type_kind;
    }

    public void setBind_status(BindStatusInfo bind_status) {
        this.bind_status = bind_status;
    }

    public void setChal(int chal) {
        this.chal = chal;
    }

    public void setChannel_count(int channel_count) {
        this.channel_count = channel_count;
    }

    public void setCloud_days(int cloud_days) {
        this.cloud_days = cloud_days;
    }

    public void setCloud_ceil(int cloud_ceil) {
        this.cloud_ceil = cloud_ceil;
    }

    public void setCloud_endtime(int endtime) {
        this.endtime = endtime;
    }

    public void setCloud_id(int cloud_id) {
        this.cloud_id = cloud_id;
    }

    public void setCloud_length(int cloud_length) {
        this.cloud_length = cloud_length;
    }

    public void setCloud_name(String cloud_name) {
        this.cloud_name = cloud_name;
    }

    public void setCloud_starttime(int starttime) {
        this.starttime = starttime;
    }

    public void setCloud_video(int cloud_video) {
        this.cloud_video = cloud_video;
    }

    public void setEsee_id(String esee_id) {
        this.esee_id = esee_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public void setIs_buyer(int is_buyer) {
        this.is_buyer = is_buyer;
    }

    public void setIs_free(int is_free) {
        this.is_free = is_free;
    }

    public void setIs_service_owner(int is_service_owner) {
        this.is_service_owner = is_service_owner;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public void setPackage_type(int package_type) {
        this.package_type = package_type;
    }

    public void setShare_status(List<String> share_status) {
        this.share_status = share_status;
    }

    public void setType_kind(int type_kind) {
        this.type_kind = type_kind;
    }

    /**
     * Prints starttime and endtime under their field names even though their accessors carry a
     * cloud_ prefix. order_id appears after chal and is_free after type_kind, so the output order
     * differs from declaration order.
     */
    @Override
    public String toString() {
        return "CloudServiceInfo{" +
                "cloud_days=" + cloud_days +
                ", cloud_video=" + cloud_video +
                ", goods_id=" + goods_id +
                ", cloud_name='" + cloud_name + '\'' +
                ", cloud_length=" + cloud_length +
                ", cloud_ceil=" + cloud_ceil +
                ", package_type=" + package_type +
                ", channel_count=" + channel_count +
                ", cloud_id=" + cloud_id +
                ", starttime=" + starttime +
                ", endtime=" + endtime +
                ", esee_id='" + esee_id + '\'' +
                ", chal=" + chal +
                ", order_id=" + order_id +
                ", bind_status=" + bind_status +
                ", share_status=" + share_status +
                ", type_kind=" + type_kind +
                ", is_free=" + is_free +
                ", is_buyer=" + is_buyer +
                ", is_service_owner=" + is_service_owner +
                '}';
    }
}
