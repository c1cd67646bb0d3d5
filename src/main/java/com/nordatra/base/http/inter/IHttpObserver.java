/*
 * Receives either a request's parsed result or its error code and HttpError, each with the task
 * id.
 */
package com.nordatra.base.http.inter;

import com.nordatra.base.http.error.HttpError;

/**
 * 网络请求结果回调，类型参数即响应体解析成的类型
 */
public interface IHttpObserver<T> {
    void onHttpSuccess(String taskId, T result);

    void onHttpError(String taskId, int code, HttpError error);
}
