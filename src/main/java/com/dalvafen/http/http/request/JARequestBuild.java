/*
 * Collects a URL, a method, parameters, headers and a tag through chained setters, and build turns
 * them into an OkHttp Request. The method defaults to GET because mPost starts false.
 */
package com.dalvafen.http.http.request;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * 构造 okhttp 请求：GET参数拼到地址上，POST参数作为表单
 */
public class JARequestBuild {
    private String mUrl;
    private boolean mPost;
    private Object mTag;
    private Map<String, Object> mGetParams;
    private Map<String, Object> mPostParams;
    /**
     * A HashMap, so a later addHeader with the same key overwrites the earlier value.
     */
    private final Map<String, String> mHeaders = new HashMap<>();

    public JARequestBuild setUrl(String url) {
        mUrl = url;
        return this;
    }

    public JARequestBuild setGet() {
        mPost = false;
        return this;
    }

    public JARequestBuild setPost() {
        mPost = true;
        return this;
    }

    public JARequestBuild setEntityForGET(HashMap<String, Object> params) {
        mGetParams = params;
        return this;
    }

    public JARequestBuild setEntityForPOST(HashMap<String, Object> params) {
        mPostParams = params;
        return this;
    }

    public JARequestBuild addHeader(String key, String value) {
        mHeaders.put(key, value);
        return this;
    }

    public JARequestBuild setTag(Object tag) {
        mTag = tag;
        return this;
    }

    public Request build() {
        // HttpUrl.get throws IllegalArgumentException for a malformed URL, so setUrl must be
        // called with a valid address first.
        HttpUrl.Builder url = HttpUrl.get(mUrl).newBuilder();
        if (mGetParams != null) {
            for (Map.Entry<String, Object> entry : mGetParams.entrySet()) {
                // Null values are skipped, and the rest go through String.valueOf. For example,
                // {"page": 2} appends page=2 after any query the URL already has. This also
                // happens for POST.
                if (entry.getValue() != null) url.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        Request.Builder builder = new Request.Builder().url(url.build());
        for (Map.Entry<String, String> entry : mHeaders.entrySet()) {
            builder.header(entry.getKey(), entry.getValue());
        }
        // A POST with no parameters still sends an empty form body.
        if (mPost) {
            FormBody.Builder body = new FormBody.Builder();
            if (mPostParams != null) {
                for (Map.Entry<String, Object> entry : mPostParams.entrySet()) {
                    if (entry.getValue() != null) body.add(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
            builder.post(body.build());
        }
        // With no tag set, JAHttpManager cannot track the call, and removeCall cannot cancel it.
        if (mTag != null) builder.tag(mTag);
        return builder.build();
    }
}
