/*
 * Adapts the SLS producer's per-send callback to IAliEventProducerCallback by adding the logStore
 * and operation fixed at construction. The result code, request id, error text and byte counts
 * pass through unchanged, and a null target makes it a no-op.
 */
package com.nordatra.base.report.ali;

import com.aliyun.sls.android.producer.LogProducerCallback;

/**
 * 把SLS producer的回调带上logStore与operation转给上报者
 */
public class AliEventCallback implements LogProducerCallback {
    private final String mLogStore;
    private final String mOperation;
    private final IAliEventProducerCallback mCallback;

    public AliEventCallback(String logStore, String operation, IAliEventProducerCallback callback) {
        mLogStore = logStore;
        mOperation = operation;
        mCallback = callback;
    }

    @Override
    public void onCall(int resultCode, String reqId, String errorMessage, int logBytes, int compressedBytes) {
        if (mCallback != null) {
            mCallback.onEventReportCall(mLogStore, mOperation, resultCode, reqId, errorMessage, logBytes, compressedBytes);
        }
    }
}
