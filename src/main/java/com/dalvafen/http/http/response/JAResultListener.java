/*
 * A single callback that passes a result code, typed data and an optional IOException.
 */
package com.dalvafen.http.http.response;

import java.io.IOException;

/**
 * 控制器结果回调：result 为1表示成功，否则为错误码
 */
public interface JAResultListener<R, T> {
    void onResultBack(R result, T data, IOException e);
}
