/*
 * For tagged requests that ask for a nonce, puts nonce and request_id entries into the JARequest's
 * query map when the method is 1, or into its post form map for any other method. A fixed-nonce
 * request reuses one pair made when the class loads, and any other nonce request gets a fresh pair
 * on each pass.
 */
package com.nordatra.base.http.interceptor;

import com.nordatra.base.http.nonce.NonceInfo;
import com.nordatra.base.http.request.base.JARequest;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 需要nonce的请求加入 nonce 与 request_id 参数（固定nonce在进程内不变）
 */
public class NonceInterceptor implements Interceptor {
    /**
     * Created once when the class loads, so every fixed-nonce request in the process shares the
     * same nonce and request_id.
     */
    private static final NonceInfo sFixNonce = newNonce();

    @Override
    public Response intercept(Chain chain) throws IOException {
        JARequest jaRequest = chain.request().tag(JARequest.class);
        if (jaRequest != null && (jaRequest.isNeedNonce() || jaRequest.isFixNonce())) {
            // isFixNonce takes priority, so a request with both flags set still gets the shared
            // pair.
            NonceInfo nonce = jaRequest.isFixNonce() ? sFixNonce : newNonce();
            Map<String, Object> params;
            // A method value of 1 selects the query map; every other value uses the form map,
            // which is created if absent.
            if (jaRequest.getMethod() == 1) {
                if (jaRequest.getQueryParams() == null) jaRequest.setQueryParams(new HashMap<>());
                params = jaRequest.getQueryParams();
            } else {
                if (jaRequest.getPostFormMap() == null) jaRequest.setPostFormMap(new HashMap<>());
                params = jaRequest.getPostFormMap();
            }
            params.put("nonce", nonce.getNonce());
            params.put("request_id", nonce.getRequestId());
        }
        return chain.proceed(chain.request());
    }

    private static NonceInfo newNonce() {
        NonceInfo info = new NonceInfo();
        // The nonce is a random UUID without dashes, 32 hex characters; the request id keeps the
        // dashed 36-character form.
        info.setNonce(UUID.randomUUID().toString().replace("-", ""));
        info.setRequestId(UUID.randomUUID().toString());
        return info;
    }
}
