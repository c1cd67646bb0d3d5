/*
 * Checked exception that carries a numeric ack code alongside the message, plus an API tag, the
 * raw response content and a count, which callers fill in through setters after construction.
 */
package com.nordatra.base.http.error;

public class HttpError extends Exception{
    private int ackCode;
    private String apiTag; //接口标识
    private String apiContent; //请求返回的内容
    private int times;

    public HttpError() {
    }

    /**
     * Stores the code with an empty message; the message-only and cause constructors leave the
     * code at 0.
     */
    public HttpError(int errorCodeInt) {
        this("", errorCodeInt);
    }

    public HttpError(String message, int errorCodeInt) {
        this(message);
        this.ackCode = errorCodeInt;
    }

    public HttpError(String message) {
        super(message);
    }

    public HttpError(String message, Throwable cause) {
        super(message, cause);
    }

    public int getAckCode() {
        return ackCode;
    }

    public String getApiContent() {
        return apiContent;
    }

    public String getApiTag() {
        return apiTag;
    }

    public int getTimes() {
        return times;
    }

    public void setAckCode(int ackCode) {
        this.ackCode = ackCode;
    }

    public void setApiContent(String apiContent) {
        this.apiContent = apiContent;
    }

    public void setApiTag(String apiTag) {
        this.apiTag = apiTag;
    }

    public void setTimes(int times) {
        this.times = times;
    }
}
