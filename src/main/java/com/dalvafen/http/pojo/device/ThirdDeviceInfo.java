/*
 * Serializable record of a device's link to a third-party platform: its bind state, platform code,
 * the device's id on that platform and the platform parameters. Besides plain accessors it offers
 * a copy path. cloneSelf calls clone, which builds a new instance field by field and copies
 * thirdParam through that object's own clone.
 */
package com.dalvafen.http.pojo.device;

import java.io.Serializable;

public class ThirdDeviceInfo implements Serializable {
    /**
     * These codes are Strings, so compare them with equals, not ==.
     */
    public static final String TYPE_LINKVISUAL = "2";
    public static final String TYPE_MG = "11";
    public static final String TYPE_VN = "9";
    /**
     * The -1 default marks a bind state that was never set, apart from any real value the setter
     * stores.
     */
    private int bind = -1;//设备是否绑定第三方平台
    private String thirdChannel;//第三方平台编号
    private String thirdDeviceId;//第三方平台设备序列号
    private ThirdParamLinkVisual thirdParam;//{"configId":"2","appKey":"YOUR_APP_KEY","appSecret":"YOUR_APP_SECRET","serialNum":"0000000000"}

    @Override
    public String toString() {
        return "ThirdDeviceInfo{" +
                "thirdDeviceId='" + thirdDeviceId + '\'' +
                ", bind=" + bind +
                ", thirdChannel='" + thirdChannel + '\'' +
                ", thirdParam=" + thirdParam +
                '}';
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        // Builds the copy with new rather than super.clone(), so this class needs no Cloneable.
        // The immutable strings are shared, and a null thirdParam stays null.
        ThirdDeviceInfo object = new ThirdDeviceInfo();
        object.thirdDeviceId = thirdDeviceId;
        object.thirdChannel = thirdChannel;
        object.bind = bind;
        object.thirdParam = thirdParam == null ? null : (ThirdParamLinkVisual) thirdParam.clone();
        return object;
    }

    /**
     * Returns the copy from clone. If clone throws CloneNotSupportedException, it prints the stack
     * trace and returns null instead, so callers must handle null.
     */
    public ThirdDeviceInfo cloneSelf() {
        ThirdDeviceInfo cloneDevice = null;
        try {
            cloneDevice = (ThirdDeviceInfo) clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return cloneDevice;
    }

    public int getBind() {
        return bind;
    }

    public String getThirdChannel() {
        return thirdChannel;
    }

    public String getThirdDeviceId() {
        return thirdDeviceId;
    }

    public ThirdParamLinkVisual getThirdParam() {
        return thirdParam;
    }

    public void setBind(int bind) {
        this.bind = bind;
    }

    public void setThirdChannel(String thirdChannel) {
        this.thirdChannel = thirdChannel;
    }

    public void setThirdDeviceId(String thirdDeviceId) {
        this.thirdDeviceId = thirdDeviceId;
    }

    public void setThirdParam(ThirdParamLinkVisual thirdParam) {
        this.thirdParam = thirdParam;
    }

}
