/*
 * Result of one HTTP call. The body, the raw response text and the status code are set after the
 * call runs. Task id, api, URL, duration and request count are read through from the JARequest the
 * response was built for.
 */
package com.nordatra.base.http.response;

import com.nordatra.base.http.request.base.JARequest;

public class HttpResponse {
    private Object mBody;
    private String mRespString;
    private int mStatusCode;
    /**
     * Fixed at construction and dereferenced by every pass-through getter, so a null request makes
     * those getters throw NullPointerException.
     */
    private final JARequest mRequest;

    public HttpResponse(JARequest request) {
        mRequest = request;
    }

    public Object getBody() {
        return mBody;
    }

    public String getRespString() {
        return mRespString;
    }

    public String getTaskId() {
        return mRequest.getTaskId();
    }

    public String getApi() {
        return mRequest.getApi();
    }

    public String getReqUrl() {
        return mRequest.reqUrl();
    }

    /**
     * Read live from the request, so the value can change while CallEventListener in OkHttpHelper
     * keeps writing elapsed times into it.
     */
    public long getRequestDuration() {
        return mRequest.getDuration();
    }

    public long getRequestCount() {
        return mRequest.getRequestCount();
    }

    public int getStatusCode() {
        return mStatusCode;
    }

    public void setBody(Object mBody) {
        this.mBody = mBody;
    }

    public void setRespString(String mRespString) {
        this.mRespString = mRespString;
    }

    public void setStatusCode(int mStatusCode) {
        this.mStatusCode = mStatusCode;
    }

    @Override
    public String toString() {
        // Includes the request's own toString, so its output grows with whatever JARequest prints.
        return "HttpResponse{" +
                "mStatusCode=" + mStatusCode +
                ", mRespString='" + mRespString + '\'' +
                ", mBody=" + mBody +
                ", mRequest=" + mRequest +
                '}';
    }
}
