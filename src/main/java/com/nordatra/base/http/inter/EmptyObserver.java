/*
 * Observer whose callbacks both do nothing, for String requests whose success or error needs no
 * handling.
 */
package com.nordatra.base.http.inter;

import com.nordatra.base.http.error.HttpError;

/**
 * 不关心结果的请求使用的观察者
 */
public class EmptyObserver implements IHttpObserver<String> {
    @Override
    public void onHttpSuccess(String taskId, String result) {
    }

    @Override
    public void onHttpError(String taskId, int code, HttpError error) {
    }
}
