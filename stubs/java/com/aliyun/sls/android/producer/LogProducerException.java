// Stand-in for the Aliyun SLS Android producer SDK (com.aliyun.openservices:aliyun-log-android-sdk, not served by the registry).
package com.aliyun.sls.android.producer;

public class LogProducerException extends Exception {
    public LogProducerException(String message) {
        super(message);
    }
}
