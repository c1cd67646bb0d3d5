/*
 * Receives each SLS producer result tagged with its logStore and operation.
 */
package com.nordatra.base.report.ali;

public interface IAliEventProducerCallback {

    void onEventReportCall(String logStore, String operation, int result, String logId,
                           String errorMsg, int append, int buffer);
}
