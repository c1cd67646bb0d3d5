/*
 * Single-method callback that receives an int ack code.
 */
package com.nordatra.base.http.inter;

public interface GlobalErrorCodeListener {
    void onGlobalErrorCode(int ackCode);
}
