/*
 * Carries the values read from a device QR code: a DUID, a channel count, a model and two short
 * string fields, and can be serialized.
 */
package com.dalvafen.device.pojo.task;

import java.io.Serializable;

public class TutkQRCodeInfo implements Serializable {

    private String DUID;
    private int chNum;
    private String model;
    private String VER;
    private String PT;

    public int getChNum() {
        return chNum;
    }

    public String getDUID() {
        return DUID;
    }

    public String getModel() {
        return model;
    }

    public String getPT() {
        return PT;
    }

    public String getVER() {
        return VER;
    }

    public boolean isEmpty() {
        // True only while every field still has its default value, so an empty string or a nonzero
        // chNum counts as filled.
        return DUID == null && chNum == 0 && model == null && VER == null && PT == null;
    }

    public void setChNum(int chNum) {
        this.chNum = chNum;
    }

    public void setDUID(String DUID) {
        this.DUID = DUID;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setPT(String PT) {
        this.PT = PT;
    }

    public void setVER(String VER) {
        this.VER = VER;
    }
}
