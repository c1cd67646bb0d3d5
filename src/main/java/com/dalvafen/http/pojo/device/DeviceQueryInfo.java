/*
 * Holds the result of a device lookup: a numeric dev_id, a success flag and the eseeid string.
 * These sit on top of whatever BaseInfo supplies, with plain accessors and a toString for logging.
 */
package com.dalvafen.http.pojo.device;

import com.dalvafen.http.pojo.base.BaseInfo;

public class DeviceQueryInfo extends BaseInfo {
    private long dev_id;
    private boolean success;
    private String eseeid;

    @Override
    public String toString() {
        // eseeid is printed inside single quotes, so an unset value prints as eseeid='null'.
        return "DeviceQueryInfo{" +
                "dev_id=" + dev_id +
                ", success=" + success +
                ", eseeid='" + eseeid + '\'' +
                '}';
    }

    public long getDev_id() {
        return dev_id;
    }

    public String getEseeid() {
        return eseeid;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setDev_id(long dev_id) {
        this.dev_id = dev_id;
    }

    public void setEseeid(String eseeid) {
        this.eseeid = eseeid;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
