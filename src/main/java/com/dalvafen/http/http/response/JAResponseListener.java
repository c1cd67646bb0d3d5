/*
 * Receives from JAHttpManager.doCall either the IOException or the status code and the body text.
 */
package com.dalvafen.http.http.response;

import java.io.IOException;

import okhttp3.Call;

/**
 * JAHttpManager.doCall 的回调，response 为响应体文本
 */
public interface JAResponseListener {
    void onFailure(Call call, IOException e);

    void onResponse(Call call, int code, Object response);
}
