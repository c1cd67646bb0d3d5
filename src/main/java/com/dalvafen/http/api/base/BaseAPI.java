/*
 * Request plumbing for the HTTP module. getHost resolves the server on every call, params builds
 * form maps, and get, post and call send requests through RequestManager. A process-wide
 * local-mode flag, set by updateLocalAPI, lets controllers skip the network; in that mode,
 * requests carrying an empty access_token fail with -1 without being sent. call runs a prepared
 * request synchronously on the IO thread and delivers the result, typed body and exception on the
 * UI thread, forwarding selected error codes to the Handler given to updateHandler.
 */
package com.dalvafen.http.api.base;

import android.os.Handler;

import com.dalvafen.http.http.response.JAResultListener;
import com.nordatra.base.http.RequestManager;
import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;
import com.nordatra.base.http.request.RequestBuilder;
import com.nordatra.base.http.request.base.JARequest;
import com.nordatra.base.http.response.HttpResponse;
import com.nordatra.base.http.util.HttpUtils;
import com.nordatra.base.utils.thread.ThreadUtils;
import com.nordatra.base.utils.util.JsonUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 服务器地址与公共请求方法。系统属性 esee.server 可把所有接口指向另一台服务器（测试用的本机服务器），
 * 缺省为应用自己的服务器。
 */
public class BaseAPI {
    public static final String SERVER_PROPERTY = "esee.server";
    public static final String DEFAULT_HOST = "https://api.eseecloud.example";
    public static final int SIGN_KEY = 1;
    /**
     * Read without locks from the caller, IO and single database threads; volatile makes a mode
     * switch visible to them at once.
     */
    private static volatile boolean sLocalMode;
    /**
     * Copied into a local by onGlobalErrorCode, so a concurrent replacement cannot turn it null
     * between the check and the send.
     */
    private static Handler sHandler;

    public static String getHost() {
        // Read on every call rather than cached, so setting the property redirects later requests.
        return System.getProperty(SERVER_PROPERTY, DEFAULT_HOST);
    }

    public static void updateLocalAPI(boolean localMode) {
        sLocalMode = localMode;
    }

    public static boolean isLocalAPI() {
        return sLocalMode;
    }

    /**
     * 令牌失效的错误码交给 handler（OpenAPIManager 刷新令牌）
     */
    public static void updateHandler(Handler handler) {
        sHandler = handler;
        // Installs the global listener on each call. Before the first call, codes forwarded from
        // call() are dropped because sHandler is null.
        RequestManager.getInstance().setGlobalErrorCodeListener(BaseAPI::onGlobalErrorCode);
    }

    private static void onGlobalErrorCode(int code) {
        Handler handler = sHandler;
        // Only these four ack codes reach the handler, as an empty message whose what is the code;
        // all others stop here.
        if (handler != null && (code == 302 || code == 305 || code == 3002 || code == 3003)) {
            handler.sendEmptyMessage(code);
        }
    }

    protected static Map<String, Object> params(Object... keyValues) {
        Map<String, Object> map = new HashMap<>();
        // Walks key and value pairs; with an odd count the last key has no value and is dropped,
        // e.g. ("a", 1, "b") gives {a=1}.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            // A null value leaves its key out of the form entirely, which modifyDevice uses to
            // omit fields. Keys must be Strings or the cast throws.
            if (keyValues[i + 1] != null) {
                map.put((String) keyValues[i], keyValues[i + 1]);
            }
        }
        return map;
    }

    /**
     * 参数里的列表、数组、对象按JSON文本上传
     */
    protected static String json(Object value) {
        // Strings pass through unchanged so already-encoded JSON is not quoted again; null stays
        // null and is then dropped by params.
        return value == null || value instanceof String ? (String) value : JsonUtils.toJson(value);
    }

    /**
     * 本地模式没有账号：带空令牌的请求不发往服务器，按失败（-1）回调
     */
    private static boolean withoutAccount(Map<String, Object> params) {
        // Holds only in local mode and only when access_token is present and empty; a null map or
        // a missing key still sends the request.
        return sLocalMode && params != null && "".equals(params.get("access_token"));
    }

    private static String failWithoutAccount(IHttpObserver<?> observer) {
        String taskId = HttpUtils.createTaskId();
        // Posted rather than called directly, so the caller gets the task id back before
        // onHttpError fires with that same id and -1.
        ThreadUtils.postDelayed(() -> {
            if (observer != null) observer.onHttpError(taskId, -1, new HttpError("", -1));
        }, 0);
        return taskId;
    }

    protected static String get(String api, Map<String, Object> params, IHttpObserver<?> observer) {
        if (withoutAccount(params)) return failWithoutAccount(observer);
        // GET puts params in the query string and is not signed, unlike postRequest, which sends a
        // form signed with SIGN_KEY.
        return new RequestBuilder(getHost()).api(api).queryParams(params).buildGet().execute(observer);
    }

    protected static String post(String api, Map<String, Object> params, IHttpObserver<?> observer) {
        if (withoutAccount(params)) return failWithoutAccount(observer);
        return postRequest(api, params).execute(observer);
    }

    protected static JARequest postRequest(String api, Map<String, Object> params) {
        return new RequestBuilder(getHost()).api(api).postFormMap(params).signKey(SIGN_KEY).buildPost();
    }

    /**
     * 控制器调用：在IO线程同步请求，在主线程回调；result 为1表示成功，否则为错误码
     */
    protected static <T> void call(JARequest request, Class<T> clz, JAResultListener<Integer, T> listener) {
        // The check reads the built request's form map, so only a form with an empty token is
        // short-circuited.
        if (withoutAccount(request.getPostFormMap())) {
            callBack(listener, -1, null);
            return;
        }
        ThreadUtils.runOnIoThread(() -> {
            // Blocks the IO thread until the response arrives, then removes the finished request
            // from RequestManager by its task id.
            HttpResponse response = request.executeSyn(clz);
            RequestManager.getInstance().removeRequestById(response.getTaskId());
            Object body = response.getBody();
            final int result;
            final IOException e;
            // An HttpError body becomes the result: its ack code is passed on and may reach the
            // global handler, and the listener gets a null body plus an IOException with the error
            // message. Any other body counts as success with result 1.
            if (body instanceof HttpError) {
                result = ((HttpError) body).getAckCode();
                onGlobalErrorCode(result);
                e = new IOException(((HttpError) body).getMessage());
                body = null;
            } else {
                result = 1;
                e = null;
            }
            final Object data = body;
            // Delivered on the UI thread so listeners can touch views; a null listener makes the
            // request fire-and-forget.
            ThreadUtils.runOnUiThread(() -> {
                if (listener != null) listener.onResultBack(result, clz.cast(data), e);
            });
        });
    }

    /**
     * 本地结果回调（本地数据库或本地模式）
     */
    protected static <T> void callBack(JAResultListener<Integer, T> listener, int result, T data) {
        ThreadUtils.runOnUiThread(() -> {
            // Same contract as call(): result 1 gives a null exception, any other value an
            // IOException such as "error -1" for -1.
            if (listener != null) listener.onResultBack(result, data, result == 1 ? null : new IOException("error " + result));
        });
    }
}
