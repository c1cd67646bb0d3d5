/*
 * Plain holder pairing a device's eseeid with its id on a numbered third-party platform.
 * thirdChannel is an int here but a String in ThirdDeviceInfo, so values moving between the two
 * need conversion.
 */
package com.dalvafen.http.pojo.device;

public class ThirdPartyDevice {
    private int thirdChannel;//第三方平台编号
    private String eseeid;//设备eseeid
    private String thirdDeviceId;//第三方设备serialNum

    public String getEseeid() {
        return eseeid;
    }

    public int getThirdChannel() {
        return thirdChannel;
    }

    public String getThirdDeviceId() {
        return thirdDeviceId;
    }

    public void setEseeid(String eseeid) {
        this.eseeid = eseeid;
    }

    public void setThirdChannel(int thirdChannel) {
        this.thirdChannel = thirdChannel;
    }

    public void setThirdDeviceId(String thirdDeviceId) {
        this.thirdDeviceId = thirdDeviceId;
    }
}
