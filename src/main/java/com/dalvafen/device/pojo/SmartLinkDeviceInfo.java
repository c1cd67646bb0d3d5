/*
 * Serializable pair of a device id string and a mutable checked flag, both set in the constructor
 * and changeable through setters.
 */
package com.dalvafen.device.pojo;

import java.io.Serializable;

public class SmartLinkDeviceInfo implements Serializable {

    private String eseeid;

    private boolean isCheck;

    public SmartLinkDeviceInfo(String eseeid, boolean isCheck) {
        this.eseeid = eseeid;
        this.isCheck = isCheck;
    }

    public String getEseeid() {
        return eseeid;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setEseeid(String eseeid) {
        this.eseeid = eseeid;
    }
}
