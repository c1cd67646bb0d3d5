/*
 * Describes one device's eligibility record: its id string, an int allow flag, a count of times it
 * has received, and a list of allowed promo type codes. The class only stores and prints these
 * values.
 */
package com.dalvafen.http.pojo.cloud;

import java.util.List;

/**
 * 获取优惠时，相关设备优惠信息实体类
 */
public class CloudFreeGoodsDeviceInfo {
    /**
     * eseeid : 1234567
     * allow_receive : 1
     * receive_times : 1
     * allow_receive_promo_type : [204,205]
     */

    private String eseeid;
    /**
     * An int rather than a boolean as in ActivityDetailInfo.DeviceList, so callers compare it to a
     * number, such as the 1 in the sample.
     */
    private int allow_receive;
    private int receive_times;
    /**
     * Null until set, as for a device whose data lacks the key, like the second device in the
     * CloudFreeGoodsInfoList sample. Otherwise it is a list of ints such as [204,205].
     */
    private List<Integer> allow_receive_promo_type;

    @Override
    public String toString() {
        return "CloudFreeGoodsDeviceInfo{" +
                "eseeid='" + eseeid + '\'' +
                ", allow_receive=" + allow_receive +
                ", receive_times=" + receive_times +
                ", allow_receive_promo_type=" + allow_receive_promo_type +
                '}';
    }

    public int getAllow_receive() {
        return allow_receive;
    }

    public List<Integer> getAllow_receive_promo_type() {
        return allow_receive_promo_type;
    }

    public String getEseeid() {
        return eseeid;
    }

    public int getReceive_times() {
        return receive_times;
    }

    public void setAllow_receive(int allow_receive) {
        this.allow_receive = allow_receive;
    }

    public void setAllow_receive_promo_type(List<Integer> allow_receive_promo_type) {
        this.allow_receive_promo_type = allow_receive_promo_type;
    }

    public void setEseeid(String eseeid) {
        this.eseeid = eseeid;
    }

    public void setReceive_times(int receive_times) {
        this.receive_times = receive_times;
    }

}
