package com.ja.yr.module.common.http.base;

public class HttpAdvancedRequest {

    /**
     * Result of a request, on the main thread.
     */
    public interface AdvancedResponseHandler<T> {
        void onRequestSuccess(T data);

        void onRequestFailure(int statusCode, String content);
    }
}
