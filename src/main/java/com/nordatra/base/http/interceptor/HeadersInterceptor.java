/*
 * Copies the headers set on the tagged JARequest onto the outgoing OkHttp request, replacing any
 * existing header with the same name. Requests with no tag or no headers proceed unchanged.
 */
package com.nordatra.base.http.interceptor;

import com.nordatra.base.http.request.base.JARequest;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeadersInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        JARequest jaRequest = request.tag(JARequest.class);
        if (jaRequest == null || jaRequest.getHeaders() == null || jaRequest.getHeaders().isEmpty()) {
            return chain.proceed(request);
        }
        Request.Builder builder = request.newBuilder();
        for (Map.Entry<String, String> entry : jaRequest.getHeaders().entrySet()) {
            // Entries with a null name or value are skipped, since OkHttp's header builder rejects
            // null.
            if (entry.getKey() != null && entry.getValue() != null) {
                builder.header(entry.getKey(), entry.getValue());
            }
        }
        return chain.proceed(builder.build());
    }
}
