/*
 * Translates a JARequestBuilder into an OkHttp request on one shared client, runs it
 * asynchronously, and delivers the outcome to the handler through a main-looper Handler. A reply
 * counts as success only when the HTTP status is successful and the body parses as a BaseResponse
 * with code 0. The same body is then parsed a second time into the requested class.
 */
package com.ja.yr.module.common.http;

import android.os.Handler;
import android.os.Looper;

import com.ja.yr.module.common.http.base.HttpAdvancedRequest;
import com.ja.yr.module.common.http.base.JARequestBuilder;
import com.ja.yr.module.common.http.base.JsonHelper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends a request and hands the parsed reply (or the failure) to the handler on the main thread.
 */
public class HttpRequestHelper {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static <T> void request(JARequestBuilder builder, Class<T> cls, HttpAdvancedRequest.AdvancedResponseHandler<T> handler) {
        // Only POST gets a body; any other method value leaves the builder's default GET.
        Request.Builder request = new Request.Builder().url(builder.getUrl());
        if (JARequestBuilder.METHOD_POST.equals(builder.getMethod())) {
            String body = builder.getJsonParam() == null ? "{}" : builder.getJsonParam();
            request.post(RequestBody.create(MediaType.parse(builder.getContentType()), body));
        }
        CLIENT.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Transport errors report code -1 with the exception message, or the text "null"
                // when the exception has no message.
                MAIN.post(() -> handler.onRequestFailure(-1, String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body stream can be read only once, so it is kept as a string for both parses
                // and for the failure content.
                String content = response.body() == null ? "" : response.body().string();
                BaseResponse base = JsonHelper.fromJson(content, BaseResponse.class);
                if (!response.isSuccessful() || base == null || base.getCode() != 0) {
                    // A nonzero server code takes priority over the HTTP status. For example, HTTP
                    // 200 with code 1001 reports 1001, and HTTP 500 with an unreadable body or
                    // with code 0 reports 500.
                    int code = base != null && base.getCode() != 0 ? base.getCode() : response.code();
                    MAIN.post(() -> handler.onRequestFailure(code, content));
                    return;
                }
                // This can be null when the body doesn't fit cls, because JsonHelper swallows
                // parse errors.
                T data = JsonHelper.fromJson(content, cls);
                MAIN.post(() -> handler.onRequestSuccess(data));
            }
        });
    }
}
