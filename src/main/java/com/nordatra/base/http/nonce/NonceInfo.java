/*
 * Gson data holder for a nonce reply: the "nonce" JSON field maps by name, and "request_id" maps
 * to requestId through the annotation.
 */
package com.nordatra.base.http.nonce;

import com.google.gson.annotations.SerializedName;

public class NonceInfo {

    private String nonce;
    @SerializedName("request_id")
    private String requestId;

    public String getNonce() {
        return nonce;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}
