/*
 * Process-wide registry of HTTP requests, each run by a DataEngine under a fresh task id. Every
 * request is indexed by task id in dataEngineMap, and async ones also by observer in observerMap,
 * so requests can be cancelled singly, in batches, per observer or all at once. Cancelling cancels
 * the OkHttp call with that task id, marks the engine not loading, drops it from both maps and
 * deletes an observer's list once it is empty. init must run before getContext() returns anything
 * but null.
 */
package com.nordatra.base.http;

import android.content.Context;
import android.text.TextUtils;

import com.nordatra.base.http.inter.EmptyObserver;
import com.nordatra.base.http.inter.GlobalErrorCodeListener;
import com.nordatra.base.http.inter.IHttpObserver;
import com.nordatra.base.http.request.base.JARequest;
import com.nordatra.base.http.request.caller.DataEngine;
import com.nordatra.base.http.response.HttpResponse;
import com.nordatra.base.http.util.HttpUtils;
import com.nordatra.base.http.util.OkHttpHelper;

import java.lang.reflect.Type;
import java.util.AbstractMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 请求管理类
 */
public class RequestManager {
    /**
     * Holds the application context rather than an Activity; null until init.
     */
    private Context mContext;

    /**
     * volatile makes the double-checked lock in getInstance publish a fully constructed instance
     * to other threads.
     */
    private volatile static RequestManager sInstance;

    /**
     * 通过taskId管理网络请求
     */
    private final ConcurrentHashMap<String, DataEngine<?>> dataEngineMap = new ConcurrentHashMap<>();

    /**
     * 通过观察者管理网络请求
     */
    private final ConcurrentHashMap<IHttpObserver<?>, CopyOnWriteArrayList<DataEngine<?>>> observerMap = new ConcurrentHashMap<>();

    /**
     * 公共错误码提示回调监听器
     */
    private GlobalErrorCodeListener mGlobalErrorCodeListener;

    private RequestManager(){
    }

    public static RequestManager getInstance() {
        if (sInstance == null) {
            synchronized (RequestManager.class) {
                if (sInstance == null) {
                    sInstance = new RequestManager();
                }
            }
        }
        return sInstance;
    }

    public synchronized void init(Context context) {
        // context must be non-null; storing its application context keeps the singleton from
        // holding an Activity.
        mContext = context.getApplicationContext();
    }

    /**
     * 设置网络请求超时时间
     */
    public void setTimeout(int timeout) {
        OkHttpHelper.getInstance().setTimeout(timeout);
    }

    /**
     * 同步请求
     */
    public HttpResponse doRequestSyn(JARequest request, Type clz) {
        // Every call assigns a new id, overwriting any id already on the request, so reusing a
        // JARequest re-keys it.
        request.setTaskId(HttpUtils.createTaskId());
        DataEngine<?> dataEngine = new DataEngine<>(request, clz);
        // Sync requests are indexed only by id, never by observer.
        addRequestWithId(request.getTaskId(), dataEngine);
        // Blocks the calling thread until the engine returns its response.
        return dataEngine.reqSyn();
    }

    /**
     * 异步请求
     */
    public String doRequest(JARequest request, IHttpObserver<?> observer) {
        request.setTaskId(HttpUtils.createTaskId());
        if (observer == null) {
            // A null observer becomes an EmptyObserver, so every async request has an observerMap
            // key.
            observer = new EmptyObserver();
        }
        DataEngine<?> dataEngine = new DataEngine<>(request, observer);
        addRequestWithId(request.getTaskId(), dataEngine);
        // Both maps are filled before reqAsy starts, so a cancel issued from a callback can find
        // the engine.
        addRequestWithObserver(observer, dataEngine);
        dataEngine.reqAsy();
        // This id is the handle for isLoading and cancelRequest.
        return request.getTaskId();
    }

    private void addRequestWithId(String taskId, DataEngine<?> dataEngine) {
        dataEngineMap.put(taskId, dataEngine);
    }

    private void addRequestWithObserver(IHttpObserver<?> observer, DataEngine<?> dataEngine) {
        if (observer == null) {
            return;
        }

        CopyOnWriteArrayList<DataEngine<?>> engines = observerMap.get(observer);
        if (engines == null) {
            engines = new CopyOnWriteArrayList<>();
            // If another thread stored a list for the same observer first, its list is adopted so
            // neither engine is lost.
            CopyOnWriteArrayList<DataEngine<?>> existing = observerMap.putIfAbsent(observer, engines);
            if (existing != null) {
                engines = existing;
            }
        }

        engines.add(dataEngine);
    }

    /**
     * False for an empty id and for an id no longer in the map, for example after it was
     * cancelled.
     */
    public boolean isLoading(String taskId) {
        if (TextUtils.isEmpty(taskId)) {
            return false;
        }

        DataEngine<?> dataEngine = dataEngineMap.get(taskId);
        return dataEngine != null && dataEngine.isLoading();
    }

    /**
     * 取消某个taskId的请求
     */
    public void cancelRequest(String taskId) {
        removeRequestById(taskId);
    }

    /**
     * 取消某几个taskId的请求
     */
    public void cancelRequest(List<String> taskIds) {
        if (taskIds == null || taskIds.isEmpty()) {
            return;
        }

        for (String taskId : taskIds) {
            removeRequestById(taskId);
        }
    }

    /**
     * 取消某个观察者的所有请求
     */
    public void cancelRequest(IHttpObserver<?> observer) {
        removeRequestsByObserver(observer);
    }

    /**
     * 取消所有请求
     */
    public void cancelRequestAll() {
        // The cast binds the call to the plain Map keySet; iteration over the concurrent map
        // tolerates the removals made inside the loop.
        for (String taskId : ((AbstractMap<String, DataEngine<?>>) dataEngineMap).keySet()) {
            removeRequestById(taskId);
        }
    }

    /**
     * 删除对应taskId的请求
     */
    public void removeRequestById(String taskId) {
        // Empty ids are ignored, and an unknown id does nothing.
        if (TextUtils.isEmpty(taskId)) {
            return;
        }

        DataEngine<?> dataEngine = dataEngineMap.get(taskId);
        if (dataEngine != null) {
            // The network call is cancelled and the id entry dropped before the engine is detached
            // from its observer.
            removeRequest(dataEngine);
            removeRequestObserver(dataEngine);
        }
    }

    /**
     * 删除某个观察者所有的请求
     */
    private void removeRequestsByObserver(IHttpObserver<?> observer) {
        if (observer == null) {
            return;
        }

        CopyOnWriteArrayList<DataEngine<?>> engines = observerMap.get(observer);
        if (engines != null) {
            // The copy-on-write iterator walks a snapshot, so removeRequestObserver shrinking this
            // same list inside the loop does not break iteration.
            for (DataEngine<?> dataEngine : engines) {
                if (dataEngine != null) {
                    removeRequest(dataEngine);
                    removeRequestObserver(dataEngine);
                }
            }
        }
        // Drops the observer's entry even when it had no list.
        observerMap.remove(observer);
    }

    /**
     * 删除某一个具体请求
     */
    private void removeRequest(DataEngine<?> dataEngine) {
        String taskId = dataEngine.taskId();
        // Cancels by task id whether or not the request has already finished.
        OkHttpHelper.getInstance().cancelRequest(taskId);
        dataEngine.setLoading(false);
        dataEngineMap.remove(taskId);
    }

    /**
     * 删除此请求的观察者
     */
    private void removeRequestObserver(DataEngine<?> dataEngine) {
        IHttpObserver<?> observer = dataEngine.getObserver();
        if (observer != null) {
            List<DataEngine<?>> engines = observerMap.get(observer);
            if (engines != null) {
                engines.remove(dataEngine);
                // An empty list is deleted so observers with no live requests leave no key behind.
                if (engines.isEmpty()) {
                    observerMap.remove(observer);
                }
            }
            // Detaches the observer from the engine only after the map bookkeeping is done.
            dataEngine.unRegisterObserver();
        }
    }

    public Context getContext() {
        return mContext;
    }

    public GlobalErrorCodeListener getGlobalErrorCodeListener() {
        return mGlobalErrorCodeListener;
    }

    public void setGlobalErrorCodeListener(GlobalErrorCodeListener listener) {
        this.mGlobalErrorCodeListener = listener;
    }
}
