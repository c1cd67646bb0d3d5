/*
 * Gson-mapped error envelope that holds a numeric code, a message and a times counter; toString
 * prints only the code and the message.
 */
package com.nordatra.base.http.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseResponse implements Serializable {
    /**
     * Gson fills this from "error", "ack" or "errcode", whichever key appears, and writes it back
     * out as "error".
     */
    @SerializedName(value = "error",
            alternate = {"ack", "errcode"})
    private int ackCode;
    @SerializedName(value = "error_description",
            alternate = {"msg", "errmsg"})
    private String msg;
    /**
     * Has no SerializedName, so Gson matches it by the field name unless the Gson instance sets a
     * naming policy.
     */
    private int times;

    @Override
    public String toString() {
        return "ErrorResponse{" +
                "ackCode=" + ackCode +
                ", msg='" + msg + '\'' +
                '}';
    }

    public int getAckCode() {
        return ackCode;
    }

    public String getMsg() {
        return msg;
    }

    public int getTimes() {
        return times;
    }

    public void setAckCode(int ackCode) {
        this.ackCode = ackCode;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTimes(int times) {
        this.times = times;
    }
}
