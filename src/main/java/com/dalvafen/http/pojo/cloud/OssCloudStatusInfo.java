/*
 * Maps the JSON keys "eseeid" and "status" onto a device id string and an int status code that is
 * kept raw, with no check on its values.
 */
package com.dalvafen.http.pojo.cloud;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OssCloudStatusInfo implements Serializable {
    @SerializedName("eseeid")
    private String eseeId;
    @SerializedName("status")
    private int status;

    public String getEseeId() {
        return eseeId;
    }

    public int getStatus() {
        return status;
    }

    public void setEseeId(String eseeId) {
        this.eseeId = eseeId;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
