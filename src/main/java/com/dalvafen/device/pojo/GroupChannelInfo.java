/*
 * Pairs a camera ID with a checked flag. A new instance starts with ID 0 and unchecked until the
 * setters are called.
 */
package com.dalvafen.device.pojo;

import java.io.Serializable;

/**
 * 分组中的一个通道
 */
public class GroupChannelInfo implements Serializable {

    private long cameraId;
    private boolean checked;

    public long getCameraId() {
        return cameraId;
    }

    public void setCameraId(long cameraId) {
        this.cameraId = cameraId;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
