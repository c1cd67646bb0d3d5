/*
 * Sends asynchronous OkHttp requests through one shared client and lets a caller cancel a pending
 * request by the tag set on its Request. The listener overload of doCall reads the body as text,
 * closes the response and passes the status code and text to a JAResponseListener. The Callback
 * overload does the enqueueing. A tagged call stays in a concurrent map from its tag to its Call
 * until its callback runs, so removeCall can find and cancel it.
 */
package com.dalvafen.http.http;

import com.dalvafen.http.http.response.JAResponseListener;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 不经签名引擎的普通HTTP请求（第三方接口），按请求的tag可取消
 */
public class JAHttpManager {
    public enum ClientTag {
        COMMON
    }

    private static final JAHttpManager sInstance = new JAHttpManager();
    /**
     * Every call uses this one client, so the 15-second connect, read and write timeouts apply to
     * all requests.
     */
    private final OkHttpClient mClient = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .build();
    /**
     * Maps a request tag to its in-flight Call; the entry is removed when the call finishes or
     * when removeCall cancels it.
     */
    private final Map<Object, Call> mCalls = new ConcurrentHashMap<>();

    public static JAHttpManager getInstance() {
        return sInstance;
    }

    public void doCall(Request request, JAResponseListener listener) {
        doCall(ClientTag.COMMON, request, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (listener != null) listener.onFailure(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body;
                try {
                    // A missing body becomes an empty string; string() reads the whole body into
                    // memory.
                    body = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    // The response is closed on both paths before the listener runs, so the
                    // listener gets only the code and the text.
                    response.close();
                    if (listener != null) listener.onFailure(call, e);
                    return;
                }
                response.close();
                if (listener != null) listener.onResponse(call, response.code(), body);
            }
        });
    }

    public void doCall(ClientTag clientTag, Request request, Callback callback) {
        Call call = mClient.newCall(request);
        Object tag = request.tag();
        // A tag that is the request itself is not tracked. A second call with the same tag
        // replaces the first, so only the newer call can be cancelled.
        if (tag != null && tag != request) mCalls.put(tag, call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                // The two-argument remove deletes the entry only while it still points to this
                // call, so a newer call with the same tag stays cancellable.
                if (tag != null) mCalls.remove(tag, call);
                // Cancelled calls, including ones cancelled through removeCall, never reach the
                // caller's onFailure.
                if (!c.isCanceled()) callback.onFailure(c, e);
            }

            @Override
            public void onResponse(Call c, Response response) throws IOException {
                if (tag != null) mCalls.remove(tag, call);
                callback.onResponse(c, response);
            }
        });
    }

    public void removeCall(Object tag) {
        // A null or unknown tag does nothing.
        Call call = tag == null ? null : mCalls.remove(tag);
        if (call != null) call.cancel();
    }
}
