/*
 * Retries a request after an IOException until it has been tried maxRetry + 1 times or the call is
 * cancelled. Before each try it writes the attempt number into the tagged JARequest. Untagged
 * requests get a single attempt, and a negative maxRetry counts as zero.
 */
package com.nordatra.base.http.interceptor;

import com.nordatra.base.http.request.base.JARequest;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 连接失败时按maxRetry重试，记录请求次数
 */
public class RetryInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        JARequest jaRequest = request.tag(JARequest.class);
        int maxRetry = jaRequest == null ? 0 : Math.max(0, jaRequest.getMaxRetry());
        int count = 0;
        while (true) {
            count++;
            if (jaRequest != null) jaRequest.setRequestCount(count);
            try {
                return chain.proceed(request);
            } catch (IOException e) {
                if (count > maxRetry || chain.call().isCanceled()) {
                    throw e;
                }
            }
        }
    }
}
