/*
 * Result of a model upload: BaseInfo plus the device id and a success flag. toString prints only
 * these two fields and nothing inherited from BaseInfo.
 */
package com.dalvafen.device.cloud.pojo;

import com.dalvafen.http.pojo.base.BaseInfo;

public class UploadModelInfo extends BaseInfo {

    private String eseeid;
    /**
     * Defaults to false, so a result whose flag was never set reads as failed.
     */
    private boolean success;

    @Override
    public String toString() {
        return "UploadModelInfo{" +
                "eseeid='" + eseeid + '\'' +
                ", success=" + success +
                '}';
    }

    public String getEseeid() {
        return eseeid;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setEseeid(String eseeid) {
        this.eseeid = eseeid;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
