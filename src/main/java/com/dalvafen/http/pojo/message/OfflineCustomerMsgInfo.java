/*
 * Holds a customer URL and an integer last time, which Gson reads from the JSON keys customer_url
 * and last_time. It implements Serializable so the object can be handed on whole.
 */
package com.dalvafen.http.pojo.message;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OfflineCustomerMsgInfo implements Serializable {
    @SerializedName("customer_url")
    private String customerUrl;
    @SerializedName("last_time")
    private int lastTime;

    @Override
    public String toString() {
        return "CustomerMsgInfo{" +
                "customerUrl='" + customerUrl + '\'' +
                ", lastTime=" + lastTime +
                '}';
    }

    public String getCustomerUrl() {
        return customerUrl;
    }

    public int getLastTime() {
        return lastTime;
    }

    public void setCustomerUrl(String customerUrl) {
        this.customerUrl = customerUrl;
    }

    public void setLastTime(int lastTime) {
        this.lastTime = lastTime;
    }
}
