/*
 * Describes a device by sn, devicetype and channel_count and can also carry a nested
 * ThirdDeviceInfo block. That block stays null until it is assigned, so code reading it has to
 * null-check it before reaching its fields.
 */
package com.dalvafen.http.pojo.device;

import com.dalvafen.http.pojo.base.BaseInfo;

public class DeviceStaticInfo extends BaseInfo {

    private String sn;
    /**
     * devicetype and channel_count are primitive ints, so they read 0 when never set, and 0 cannot
     * be told apart from a missing value.
     */
    private int devicetype;
    private int channel_count;
    public int getChannel_count() {
        return channel_count;
    }

    public int getDevicetype() {
        return devicetype;
    }

    public String getSn() {
        return sn;
    }

    public void setChannel_count(int channel_count) {
        this.channel_count = channel_count;
    }

    public void setDevicetype(int devicetype) {
        this.devicetype = devicetype;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    /**
     * Stays null until setThirdDeviceInfo stores a block. getThirdDeviceInfo then returns null,
     * and chaining a getter onto it would throw NullPointerException.
     */
    private ThirdDeviceInfo thirdDeviceInfo;

    public ThirdDeviceInfo getThirdDeviceInfo() {
        return thirdDeviceInfo;
    }

    public void setThirdDeviceInfo(ThirdDeviceInfo thirdDeviceInfo) {
        this.thirdDeviceInfo = thirdDeviceInfo;
    }

    /**
     * bind and thirdChannel are boxed Integer fields, so they can be null as well as any number.
     * Assigning one to an int without a check throws NullPointerException on unboxing.
     */
    public static class ThirdDeviceInfo {
        private Integer bind;
        private Integer thirdChannel;
        private String thirdDeviceId;
        private ThirdParamLinkVisual thirdParam;

        @Override
        public String toString() {
            // String concatenation turns each null field into the text null. For a non-null
            // thirdParam it calls that object's own toString.
            return "ThirdDeviceInfo{" +
                    "bind=" + bind +
                    ", thirdChannel=" + thirdChannel +
                    ", thirdDeviceId='" + thirdDeviceId + '\'' +
                    ", thirdParam=" + thirdParam +
                    '}';
        }

        public Integer getBind() {
            return bind;
        }

        public Integer getThirdChannel() {
            return thirdChannel;
        }

        public String getThirdDeviceId() {
            return thirdDeviceId;
        }

        public ThirdParamLinkVisual getThirdParam() {
            return thirdParam;
        }

        public void setBind(Integer bind) {
            this.bind = bind;
        }

        public void setThirdChannel(Integer thirdChannel) {
            this.thirdChannel = thirdChannel;
        }

        public void setThirdDeviceId(String thirdDeviceId) {
            this.thirdDeviceId = thirdDeviceId;
        }

        public void setThirdParam(ThirdParamLinkVisual thirdParam) {
            this.thirdParam = thirdParam;
        }
    }
}
