/*
 * Holds a list of entries, each pairing a device id with an allow flag. The outer class and its
 * nested entry type both implement Serializable, so the whole result can be serialized as long as
 * the list implementation can be too.
 */
package com.dalvafen.http.pojo.cloud;

import java.io.Serializable;
import java.util.List;

/**
 * 云存储充值套餐之前,检查该设备是否可购买对应套餐的接口返回实体类
 */
public class CheckDeviceAllowBuyCloudInfo implements Serializable {


    /**
     * is_allow : [{"device_id":"","allow":true}]
     */

    private List<IsAllowBean> is_allow;

    public List<IsAllowBean> getIs_allow() {
        return is_allow;
    }

    public void setIs_allow(List<IsAllowBean> is_allow) {
        this.is_allow = is_allow;
    }

    public static class IsAllowBean implements Serializable {
        /**
         * device_id :
         * allow : true
         */

        private String device_id;
        /**
         * A fresh entry holds false, so a value that was never set reads as not allowed.
         */
        private boolean allow;

        public String getDevice_id() {
            return device_id;
        }

        public boolean isAllow() {
            return allow;
        }

        public void setAllow(boolean allow) {
            this.allow = allow;
        }

        public void setDevice_id(String device_id) {
            this.device_id = device_id;
        }

    }
}
