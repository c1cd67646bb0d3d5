/*
 * Fluent builder that fills a single JARequest, created with the given host, and hands it out from
 * a build method that also sets the method code: 1 for buildGet, 2 for buildPost, 3 for
 * buildPostMultipart. Each build call returns the same instance. Builder calls made after building
 * still change that request, and building twice only overwrites the method code.
 */
package com.nordatra.base.http.request;

import com.nordatra.base.http.request.base.JARequest;

import java.io.File;
import java.util.List;
import java.util.Map;

public class RequestBuilder {

    private final JARequest mRequest = new JARequest();

    public RequestBuilder(String host) {
        mRequest.setHost(host);
    }

    public RequestBuilder api(String api) {
        mRequest.setApi(api);
        return this;
    }

    public RequestBuilder queryParams(Map<String, Object> params) {
        mRequest.setQueryParams(params);
        return this;
    }

    public RequestBuilder headers(Map<String, String> headers) {
        mRequest.setHeaders(headers);
        return this;
    }

    public RequestBuilder postFormMap(Map<String, Object> params) {
        mRequest.setPostFormMap(params);
        return this;
    }

    public RequestBuilder postObject(Object params) {
        mRequest.setPostObject(params);
        return this;
    }

    public RequestBuilder needNonce() {
        mRequest.setNeedNonce(true);
        return this;
    }

    /**
     * Also turns on needNonce, so this builder never sets the fixed-nonce flag on its own.
     */
    public RequestBuilder needFixNonce() {
        mRequest.setNeedNonce(true);
        mRequest.setFixNonce(true);
        return this;
    }

    public RequestBuilder confusionEseeId(String eseeId) {
        mRequest.setConfusionEseeId(eseeId);
        return this;
    }

    public RequestBuilder confusionKey(String confusionKey) {
        mRequest.setConfusionKey(confusionKey);
        return this;
    }

    public RequestBuilder confusionKeyIndex(int confusionKeyIndex) {
        mRequest.setConfusionKeyIndex(confusionKeyIndex);
        return this;
    }

    /**
     * Negative keys, including the -1 default, make SignInterceptor skip signing.
     */
    public RequestBuilder signKey(int key) {
        mRequest.setSignKey(key);
        return this;
    }

    public RequestBuilder timeout(int time) {
        mRequest.setTimeout(time);
        return this;
    }

    public RequestBuilder maxRetry(int retries) {
        mRequest.setMaxRetry(retries);
        return this;
    }

    public RequestBuilder openHttpLogger(boolean open) {
        mRequest.setOpenHttpLogger(open);
        return this;
    }

    /**
     * SignInterceptor reads this code and signs only codes 2 and 3.
     */
    public JARequest buildGet() {
        mRequest.setMethod(1);
        return mRequest;
    }

    public JARequest buildPost() {
        mRequest.setMethod(2);
        return mRequest;
    }

    public JARequest buildPostMultipart() {
        mRequest.setMethod(3);
        return mRequest;
    }

    public RequestBuilder postFiles(String fieldKey, List<File> fields, String fieldType) {
        mRequest.setFiles(fieldKey, fields,fieldType);
        return this;
    }

}
