/*
 * Process-wide singleton. It builds one OkHttpClient with timeouts, a dispatcher on a shared
 * thread pool and an ordered chain of application interceptors. For each JARequest, newCall
 * derives a client from that base, creates a Call tagged with the request and records it under the
 * request's task id. cancelRequest later uses that record to cancel the call, and removeCall drops
 * it. A new CallEventListener for each call logs the start and writes the elapsed time back into
 * the request.
 */
package com.nordatra.base.http.util;

import android.os.SystemClock;
import android.text.TextUtils;

import com.nordatra.base.http.interceptor.ExtraQueryInterceptor;
import com.nordatra.base.http.interceptor.HeadersInterceptor;
import com.nordatra.base.http.interceptor.HttpLoggerInterceptor;
import com.nordatra.base.http.interceptor.NonceInterceptor;
import com.nordatra.base.http.interceptor.RedirectInterceptor;
import com.nordatra.base.http.interceptor.RequestBodyInterceptor;
import com.nordatra.base.http.interceptor.RetryInterceptor;
import com.nordatra.base.http.interceptor.SignInterceptor;
import com.nordatra.base.http.interceptor.TimeoutInterceptor;
import com.nordatra.base.http.request.base.JARequest;
import com.nordatra.base.utils.app.AppContext;
import com.nordatra.base.utils.app.PackageUtils;
import com.nordatra.base.utils.thread.ThreadUtils;

import java.io.IOException;
import java.net.Proxy;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.Dispatcher;
import okhttp3.EventListener;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

public class OkHttpHelper {

    /**
     * In milliseconds; used for connect, write and read whenever no positive global timeout is
     * set.
     */
    public static final int DEFAULT_TIMEOUT = 15000;
    private final OkHttpClient mClient;
    /**
     * The constructor reads this while it is still 0, so the base client always starts at
     * DEFAULT_TIMEOUT; a positive value from setTimeout only affects clients built later in
     * newCall.
     */
    private int mGlobalTimeout;
    /**
     * Created lazily and shared by every call that enables logging, so one level setting applies
     * to all of them.
     */
    private volatile HttpLoggingInterceptor mHttpLogger;
    /**
     * Maps task id to its live Call; newCall adds entries, and cancelRequest or removeCall removes
     * them.
     */
    private final ConcurrentHashMap<String, Call> mCallMap = new ConcurrentHashMap<>(3);

    private OkHttpHelper() {
        int timeout = mGlobalTimeout;
        if (timeout <= 0) {
            timeout = DEFAULT_TIMEOUT;
        }
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .proxy(PackageUtils.isRelease(AppContext.getContext()) ? Proxy.NO_PROXY : null)
                .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .writeTimeout(timeout, TimeUnit.MILLISECONDS)
                .readTimeout(timeout, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(true);
        // Requests are run on the app's shared OkHttp pool instead of a dispatcher-owned executor.
        builder.dispatcher(new Dispatcher(ThreadUtils.getOkHttpThreadPool()));
        // Application interceptors run in the order added, so each one sees the request as passed
        // on by those before it; TimeoutInterceptor is outermost and RetryInterceptor innermost,
        // so retries repeat only what lies below it.
        builder.addInterceptor(new TimeoutInterceptor(timeout))
                // 随机数
                .addInterceptor(new NonceInterceptor())
                // 额外参数
                .addInterceptor(new ExtraQueryInterceptor())
                // 请求头的拦截器
                .addInterceptor(new HeadersInterceptor())
                // 签名拦截器
                .addInterceptor(new SignInterceptor())
                .addInterceptor(new RequestBodyInterceptor())
                .addInterceptor(new RedirectInterceptor())
                // 网络连接失败重试
                .addInterceptor(new RetryInterceptor());
        mClient = builder.build();
    }

    public static OkHttpHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public Call newCall(JARequest jaRequest) throws Exception {
        // newBuilder shares the base client's pool, dispatcher and interceptors. Only the timeout
        // set by setTimeout, the HTTPS settings, the logger and the event listener differ per call.
        // TimeoutInterceptor still applies a request timeout other than DEFAULT_TIMEOUT on top.
        OkHttpClient.Builder httpClientBuilder = mClient.newBuilder();
        if (mGlobalTimeout > 0) {
            httpClientBuilder.connectTimeout(mGlobalTimeout, TimeUnit.MILLISECONDS)
                    .writeTimeout(mGlobalTimeout, TimeUnit.MILLISECONDS)
                    .readTimeout(mGlobalTimeout, TimeUnit.MILLISECONDS);
        }
        // Can throw, because the HTTPS helper declares Exception, and newCall passes that on to
        // its caller.
        HttpsUtil.getHttpsOkHttpClientBuilder(httpClientBuilder);
        if (jaRequest.isOpenHttpLogger()) {
            // Added as a network interceptor, so it logs what goes over the wire after all
            // application interceptors have run.
            httpClientBuilder.addNetworkInterceptor(getHttpLogger());
        }
        // A fresh listener for each call is needed because it keeps that call's start time.
        httpClientBuilder.eventListener(new CallEventListener(jaRequest));
        Request.Builder builder = new Request.Builder();
        final String url = jaRequest.reqUrl();
        builder.url(url);
        // The tag lets interceptors fetch the JARequest from the Request with
        // tag(JARequest.class).
        builder.tag(JARequest.class, jaRequest);
        Call httpCall = httpClientBuilder.build().newCall(builder.build());
        // A second call with the same task id replaces the first entry, after which only the newer
        // call can be cancelled by id.
        mCallMap.put(jaRequest.getTaskId(), httpCall);
        return httpCall;
    }

    /**
     * Empty or unknown ids are ignored; a found call is cancelled and then dropped from the map.
     */
    public synchronized void cancelRequest(final String taskId) {
        if (TextUtils.isEmpty(taskId)) {
            return;
        }
        if (!mCallMap.containsKey(taskId)) {
            return;
        }
        Call httpCall = mCallMap.get(taskId);
        // removeCall is not synchronized and can remove the entry between containsKey and get, so
        // the null check is needed.
        if (httpCall != null) {
            httpCall.cancel();
            removeCall(taskId);
        }
    }

    public void removeCall(String taskId) {
        mCallMap.remove(taskId);
    }

    private HttpLoggingInterceptor getHttpLogger() {
        if (mHttpLogger == null) {
            mHttpLogger = new HttpLoggingInterceptor(new HttpLoggerInterceptor());
        }
        // The level is re-read from HttpLog on every call, so switching logging on or off takes
        // effect on the next newCall.
        mHttpLogger.setLevel(HttpLog.isOpenLog() ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        return mHttpLogger;
    }

    public void setTimeout(int timeout) {
        this.mGlobalTimeout = timeout;
    }

    /**
     * The holder class is loaded on the first getInstance, which gives lazy, thread-safe creation
     * without locking.
     */
    private static class SingletonHolder {
        private static final OkHttpHelper INSTANCE = new OkHttpHelper();
    }

    /**
     * Duration is the time from callStart to the latest of callEnd, callFailed or
     * connectionReleased, each of which overwrites it; for example, a start at 1000 ms and an end
     * at 1250 ms store 250.
     */
    private static class CallEventListener extends EventListener {
        private long mStartTime;
        private final JARequest mJARequest;

        public CallEventListener(JARequest jaRequest) {
            mJARequest = jaRequest;
        }

        @Override
        public void callStart(Call call) {
            HttpLog.i("--------------------" + mJARequest.getApiTag() + "，" + "Start:"
                    + mJARequest.getTaskId() + "--------------------");
            // elapsedRealtime is monotonic, so wall-clock changes during the call do not distort
            // the duration.
            mStartTime = SystemClock.elapsedRealtime();
        }

        @Override
        public void callEnd(Call call) {
            mJARequest.setDuration(SystemClock.elapsedRealtime() - mStartTime);
        }

        @Override
        public void callFailed(Call call, IOException e) {
            mJARequest.setDuration(SystemClock.elapsedRealtime() - mStartTime);
        }

        @Override
        public void connectionReleased(Call call, Connection connection) {
            mJARequest.setDuration(SystemClock.elapsedRealtime() - mStartTime);
        }
    }
}
