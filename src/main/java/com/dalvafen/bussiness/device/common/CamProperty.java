package com.dalvafen.bussiness.device.common;

/**
 * 通道属性, extra 为 CameraInfo 或 DemosInfo
 */
public class CamProperty {
    public int channel;
    private Object mExtra;

    public Object getExtra() {
        return mExtra;
    }

    public void setExtra(Object extra) {
        mExtra = extra;
    }
}
