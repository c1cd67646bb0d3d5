/*
 * Receives raw device messages by device id, and resend events with their package numbering.
 */
package com.dalvafen.bussiness.device.dispatcher;

public interface VconEventDispatchEntry {
    void dispatchVconEvent(String did, int msg);

    void dispatchVconResendEvent(int event, int param1, int param2, int packageNo, int packageType, int totalNum);
}
