/*
 * Applies a JARequest's own timeout, in milliseconds, to the connect, read and write timeouts of
 * this chain step only. The client's defaults stay in place when there is no tag, when the timeout
 * is zero or negative, or when it equals the default passed to the constructor.
 */
package com.nordatra.base.http.interceptor;

import com.nordatra.base.http.request.base.JARequest;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 按JARequest的超时时间覆盖客户端默认超时
 */
public class TimeoutInterceptor implements Interceptor {
    private final int mDefaultTimeout;

    public TimeoutInterceptor(int defaultTimeout) {
        mDefaultTimeout = defaultTimeout;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        JARequest jaRequest = chain.request().tag(JARequest.class);
        if (jaRequest == null || jaRequest.getTimeout() <= 0 || jaRequest.getTimeout() == mDefaultTimeout) {
            return chain.proceed(chain.request());
        }
        int timeout = jaRequest.getTimeout();
        return chain.withConnectTimeout(timeout, TimeUnit.MILLISECONDS)
                .withReadTimeout(timeout, TimeUnit.MILLISECONDS)
                .withWriteTimeout(timeout, TimeUnit.MILLISECONDS)
                .proceed(chain.request());
    }
}
