// Stand-in for the Aliyun SLS Android producer SDK (com.aliyun.openservices:aliyun-log-android-sdk, not served by the registry).
package com.aliyun.sls.android.producer;

public interface LogProducerCallback {
    void onCall(int resultCode, String reqId, String errorMessage, int logBytes, int compressedBytes);
}
