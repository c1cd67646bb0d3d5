/*
 * Describes when ads are skipped: by a customer list, by device model through per-model
 * DeviceModel rules, and for new users over a count of days. Each group has its own Integer status
 * field. A DeviceModel's type code is turned into ALWAYS, DAYS or PERIOD by DevAdvFreeType.get,
 * alongside its day, start and end fields. DevBlackListSwitch maps an int state onto ENABLE or
 * DISABLE.
 */
package com.dalvafen.http.pojo.user;

import java.io.Serializable;
import java.util.List;

public class NoAdConfig implements Serializable {
    /**
     * 开关：0 关闭，1 开启
     */
    public static final int DEVICE_MODEL_ENABLE = 1;
    /**
     * All three constants equal 1, so comparing a status against any of them tests the same thing;
     * comparing a null Integer status with == unboxes it and throws NullPointerException, so check
     * for null first.
     */
    public static final int DEALER_ENABLE = 1;
    public static final int NEW_USER_SKIP_ADV_ENABLE = 1;

    private List<Integer> customerList;
    private Integer customerStatus;
    private List<DeviceModel> deviceModel;
    private Integer deviceModelStatus;

    /**
     * 新用户注册后的免广告开关
     */
    private Integer newUserDay;
    /**
     * newUserStatus, like customerStatus and deviceModelStatus, is an Integer with no default and
     * stays null until set.
     */
    private Integer newUserStatus;

    public List<Integer> getCustomerList() {
        return customerList;
    }

    public Integer getCustomerStatus() {
        return customerStatus;
    }

    public List<DeviceModel> getDeviceModel() {
        return deviceModel;
    }

    public Integer getDeviceModelStatus() {
        return deviceModelStatus;
    }

    public Integer getNewUserDay() {
        return newUserDay;
    }

    public Integer getNewUserStatus() {
        return newUserStatus;
    }

    public void setCustomerList(List<Integer> customerList) {
        this.customerList = customerList;
    }

    public void setCustomerStatus(Integer customerStatus) {
        this.customerStatus = customerStatus;
    }

    public void setDeviceModel(List<DeviceModel> deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setDeviceModelStatus(Integer deviceModelStatus) {
        this.deviceModelStatus = deviceModelStatus;
    }

    public void setNewUserDay(Integer newUserDay) {
        this.newUserDay = newUserDay;
    }

    public void setNewUserStatus(Integer newUserStatus) {
        this.newUserStatus = newUserStatus;
    }

    /**
     * Represents one per-model rule. Every field is an Integer or String that starts null, and
     * type holds the raw code that DevAdvFreeType.get converts.
     */
    public static class DeviceModel implements Serializable {

        /**
         * 天数
         */
        private Integer day;
        /**
         * 结束时间
         */
        private Integer endTime;
        /**
         * 型号
         */
        private String model;
        /**
         * 开始时间
         */
        private Integer startTime;
        /**
         * 类型，见 DevAdvFreeType
         */
        private Integer type;

        public Integer getDay() {
            return day;
        }

        public Integer getEndTime() {
            return endTime;
        }

        public String getModel() {
            return model;
        }

        public Integer getStartTime() {
            return startTime;
        }

        public Integer getType() {
            return type;
        }

        public void setDay(Integer day) {
            this.day = day;
        }

        public void setEndTime(Integer endTime) {
            this.endTime = endTime;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public void setStartTime(Integer startTime) {
            this.startTime = startTime;
        }

        public void setType(Integer type) {
            this.type = type;
        }
    }

    /**
     * 免广告策略类型
     */
    public enum DevAdvFreeType {
        ALWAYS(1),
        DAYS(2),
        PERIOD(3);

        /**
         * Each constant carries a distinct numeric code, and get matches against this code.
         */
        private int type;
        DevAdvFreeType(int type) {
            this.type = type;
        }

        /**
         * Scans values() in declaration order and returns the first constant whose code matches,
         * so get(2) gives DAYS. Any code outside 1 to 3, such as 0, yields null, which callers
         * must handle.
         */
        public static DevAdvFreeType get(int type) {
            for (DevAdvFreeType devAdvFreeType : values()) {
                if (devAdvFreeType.type == type) {
                    return devAdvFreeType;
                }
            }
            return null;
        }
    }

    /**
     * 黑名单开关
     */
    public enum DevBlackListSwitch {
        ENABLE(1),
        DISABLE(0);

        private int state;

        DevBlackListSwitch(int state) {
            this.state = state;
        }

        /**
         * Only an exact 1 gives ENABLE; every other value, including 0 and out-of-range ones such
         * as 5 or -1, falls back to DISABLE, so unlike DevAdvFreeType.get this never returns null.
         */
        public static DevBlackListSwitch get(int state) {
            if (ENABLE.state == state) {
                return ENABLE;
            }
            return DISABLE;
        }
    }
}
