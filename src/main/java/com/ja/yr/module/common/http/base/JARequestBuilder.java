/*
 * Plain mutable description of one request: URL, JSON body, content type and method. The defaults
 * are a GET with a JSON content type and no body, and HttpRequestHelper attaches a body only when
 * the method equals METHOD_POST.
 */
package com.ja.yr.module.common.http.base;

/**
 * One request of the collection module.
 */
public class JARequestBuilder {

    public static final String METHOD_GET = "GET";
    public static final String METHOD_POST = "POST";

    private String url;
    /**
     * Null means no body was set; for a POST, HttpRequestHelper then sends "{}".
     */
    private String jsonParam;
    private String contentType = "application/json";
    private String method = METHOD_GET;

    public void setUrl(String url) {
        this.url = url;
    }

    public void setJsonParam(String jsonParam) {
        this.jsonParam = jsonParam;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getUrl() {
        return url;
    }

    public String getJsonParam() {
        return jsonParam;
    }

    public String getContentType() {
        return contentType;
    }

    public String getMethod() {
        return method;
    }
}
