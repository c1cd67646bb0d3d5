/*
 * OkHttp interceptor that reads the JARequest tag of the request. When a confusion key name, a
 * device id and a non-negative key index are all set, it stores the device id signed by
 * EncryptionUtil.encodeWithKey under that name in the JARequest's query map. It then proceeds with
 * the chain.
 */
package com.nordatra.base.http.interceptor;

import android.text.TextUtils;

import com.nordatra.base.encryption.EncryptionUtil;
import com.nordatra.base.http.request.base.JARequest;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 设置了混淆参数的请求：以 confusionKey 为参数名加入按 confusionKeyIndex 编码后的设备id
 */
public class ExtraQueryInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        JARequest jaRequest = chain.request().tag(JARequest.class);
        // Requests with no tag, or missing any of the three settings, pass through untouched; an
        // index of 0 counts as set.
        if (jaRequest != null && !TextUtils.isEmpty(jaRequest.getConfusionKey())
                && !TextUtils.isEmpty(jaRequest.getConfusionEseeId()) && jaRequest.getConfusionKeyIndex() >= 0) {
            String value = EncryptionUtil.encodeWithKey(jaRequest.getConfusionKeyIndex(), jaRequest.getConfusionEseeId());
            // Creates the map on first use so that the put below never meets null.
            if (jaRequest.getQueryParams() == null) jaRequest.setQueryParams(new HashMap<>());
            jaRequest.getQueryParams().put(jaRequest.getConfusionKey(), value);
        }
        return chain.proceed(chain.request());
    }
}
