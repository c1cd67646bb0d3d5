/*
 * Mutable description of one HTTP call: host and API, query, form or object body, headers, files,
 * nonce and sign settings, timeout and retry limits, plus duration and request-count fields.
 * RequestBuilder populates it, SignInterceptor reads it back from the OkHttp request tag, and
 * execute or executeSyn hand it to RequestManager for the asynchronous or blocking path. The URL
 * is computed once and cached. getApiTag builds the label that DataEngine puts on errors and logs.
 */
package com.nordatra.base.http.request.base;

import android.text.TextUtils;

import com.nordatra.base.http.RequestManager;
import com.nordatra.base.http.inter.IHttpObserver;
import com.nordatra.base.http.response.HttpResponse;
import com.nordatra.base.http.util.OkHttpHelper;

import java.io.File;
import java.util.List;
import java.util.Map;

public class JARequest {
    private List<File> files;
    /**
     * Defaults for multipart file fields, kept when setFiles gets a null or empty key or type.
     */
    private String fieldKey = "images";
    private String fieldType = "image/*";
    private String taskId; //JARequest 标识
    /**
     * 1, 2 or 3 as set by RequestBuilder's build methods; 0 until one of them runs.
     */
    private int method;
    private String mReqUrl;
    private String host;   //请求host
    private String api;    //请求调用的接口
    private Object postObject; //请求参数
    private Map<String, Object> queryParams; //请求参数
    private Map<String, Object> postFormMap; //请求参数
    private Map<String, String> headers; //http请求头
    private boolean needNonce = false; //是否需要nonce
    private boolean isFixNonce = false; //是否使用固定nonce
    private String confusionEseeId;
    private String confusionKey;
    private int confusionKeyIndex = -1;
    /**
     * -1 means unset; SignInterceptor signs only when this is 0 or more.
     */
    private int signKey = -1; //生成sign参数的秘钥类型
    private int timeout = OkHttpHelper.DEFAULT_TIMEOUT; //超时时间
    private int maxRetry = 1; //重试次数
    private long duration; //网络请求耗时
    private int requestCount; //请求次数
    private boolean openHttpLogger = false;

    /**
     * The URL is host plus api, cached on the first call, so setHost or setApi afterwards does not
     * change it. A null host becomes the text "null", while a null api adds nothing because getApi
     * returns "". Synchronized so concurrent first calls compute it once.
     */
    public synchronized String reqUrl() {
        if (mReqUrl == null) {
            mReqUrl = getHost() + getApi();
        }
        return mReqUrl;
    }

    public String execute(IHttpObserver<?> observer) {
        return RequestManager.getInstance().doRequest(this, observer);
    }

    public HttpResponse executeSyn(Class<?> aClass) {
        return RequestManager.getInstance().doRequestSyn(this, aClass);
    }

    /**
     * The form map wins over query params: with api "/user" and form {method=login}, the tag is
     * "/user, method=login"; with no "method" key in either map it is just the api.
     */
    public String getApiTag() {
        if (postFormMap != null && postFormMap.containsKey("method")) {
            return getApi() + ", method=" + postFormMap.get("method");
        } else if (queryParams != null && queryParams.containsKey("method")) {
            return getApi() + ", method=" + queryParams.get("method");
        }
        return getApi();
    }
    /**
     * The file list is stored as given, null included.
     */
    public void setFiles(String fieldKey,List<File> files,String fieldType) {
        this.files = files;
        if (fieldKey!=null && !fieldKey.isEmpty()){
            this.fieldKey = fieldKey;
        }
        if (!TextUtils.isEmpty(fieldType)){
            this.fieldType = fieldType;
        }
    }

    /**
     * Returns "" for a null api so reqUrl and getApiTag never concatenate null from here.
     */
    public String getApi() {
        return api == null ? "" : api;
    }

    public String getConfusionEseeId() {
        return confusionEseeId == null ? "" : confusionEseeId;
    }

    public String getConfusionKey() {
        return confusionKey;
    }

    public int getConfusionKeyIndex() {
        return confusionKeyIndex;
    }

    public long getDuration() {
        return duration;
    }

    public String getFieldKey() {
        return fieldKey;
    }

    public String getFieldType() {
        return fieldType;
    }

    public List<File> getFiles() {
        return files;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getHost() {
        return host;
    }

    public int getMaxRetry() {
        return maxRetry;
    }

    public int getMethod() {
        return method;
    }

    public Map<String, Object> getPostFormMap() {
        return postFormMap;
    }

    public Object getPostObject() {
        return postObject;
    }

    public Map<String, Object> getQueryParams() {
        return queryParams;
    }

    public int getRequestCount() {
        return requestCount;
    }

    public int getSignKey() {
        return signKey;
    }

    public String getTaskId() {
        return taskId;
    }

    public int getTimeout() {
        return timeout;
    }

    public boolean isFixNonce() {
        return isFixNonce;
    }

    public boolean isNeedNonce() {
        return needNonce;
    }

    public boolean isOpenHttpLogger() {
        return openHttpLogger;
    }

    public void setApi(String api) {
        this.api = api;
    }

    public void setConfusionEseeId(String confusionEseeId) {
        this.confusionEseeId = confusionEseeId;
    }

    public void setConfusionKey(String confusionKey) {
        this.confusionKey = confusionKey;
    }

    public void setConfusionKeyIndex(int confusionKeyIndex) {
        this.confusionKeyIndex = confusionKeyIndex;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setFixNonce(boolean fixNonce) {
        isFixNonce = fixNonce;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setMaxRetry(int maxRetry) {
        this.maxRetry = maxRetry;
    }

    public void setMethod(int method) {
        this.method = method;
    }

    public void setNeedNonce(boolean needNonce) {
        this.needNonce = needNonce;
    }

    public void setOpenHttpLogger(boolean openHttpLogger) {
        this.openHttpLogger = openHttpLogger;
    }

    public void setPostFormMap(Map<String, Object> postFormMap) {
        this.postFormMap = postFormMap;
    }

    public void setPostObject(Object postObject) {
        this.postObject = postObject;
    }

    public void setQueryParams(Map<String, Object> queryParams) {
        this.queryParams = queryParams;
    }

    public void setRequestCount(int requestCount) {
        this.requestCount = requestCount;
    }

    public void setSignKey(int signKey) {
        this.signKey = signKey;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }
}
