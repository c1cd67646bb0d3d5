/*
 * Re-sends a request to the Location target of a 307 or 308 response, keeping its method and body,
 * for at most three hops. A missing or unresolvable Location ends the loop and returns that
 * response.
 */
package com.nordatra.base.http.interceptor;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 307/308 重定向时保持原请求方法与请求体重新请求新地址
 */
public class RedirectInterceptor implements Interceptor {
    private static final int MAX_REDIRECT = 3;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        int count = 0;
        // count++ is checked after the status test, so three redirects are followed and a fourth
        // redirect response is returned as is.
        while ((response.code() == 307 || response.code() == 308) && count++ < MAX_REDIRECT) {
            String location = response.header("Location");
            HttpUrl url = location == null ? null : request.url().resolve(location);
            if (url == null) break;
            response.close();
            request = request.newBuilder().url(url).build();
            response = chain.proceed(request);
        }
        return response;
    }
}
