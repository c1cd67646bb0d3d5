/*
 * Reads an ack code from either the ack or the code key.
 */
package com.dalvafen.http.pojo.base;

import com.google.gson.annotations.SerializedName;

/**
 * 只有应答码的响应
 */
public class EmptyDataResp extends BaseInfo {
    @SerializedName(value = "ack", alternate = {"code"})
    private int ack;

    public int getAck() {
        return ack;
    }

    public int getAckCode() {
        // A zero ack falls back to the inherited error: ack 0 with error 3 gives 3.
        return ack != 0 ? ack : getError();
    }
}
