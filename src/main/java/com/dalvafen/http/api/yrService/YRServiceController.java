/*
 * Fetches operating material from the server with GET requests and hands results to a listener on
 * the UI thread. Both public methods go through one private request helper. The helper runs the
 * call synchronously on an IO thread, removes the finished request from RequestManager by its task
 * id, then switches to the UI thread to report. The body type decides the outcome: an HttpError
 * becomes onError with its ack code and message, and anything else is cast to the listener's type.
 */
package com.dalvafen.http.api.yrService;

import com.dalvafen.http.api.base.BaseAPI;
import com.dalvafen.http.pojo.yrService.AlertMessageDetailMaterialInfo;
import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.RequestManager;
import com.nordatra.base.http.request.RequestBuilder;
import com.nordatra.base.http.response.HttpResponse;
import com.nordatra.base.utils.thread.ThreadUtils;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * 运营素材服务：告警详情横幅、短剧素材
 */
public class YRServiceController extends BaseAPI {

    /**
     * Both callbacks are invoked on the UI thread by request.
     */
    public interface HttpRequestListener<T> {
        void onResponse(T data);

        void onError(int code, String message);
    }

    public void alertMessageDetailBanner(String type, String position, HttpRequestListener<List<AlertMessageDetailMaterialInfo>> listener) {
        // A TypeToken keeps the element type that a plain List class would lose at runtime, so the
        // body can be parsed into AlertMessageDetailMaterialInfo items.
        Type listType = new TypeToken<List<AlertMessageDetailMaterialInfo>>() {}.getType();
        request("/yr/material/banner", params("type", type, "position", position), listType, listener);
    }

    public <T> void shortTvSource(Class<T> clz, HttpRequestListener<T> listener) {
        // Passes the Class itself as the Type, so the body is parsed straight into clz.
        request("/yr/material/short_tv", params(), clz, listener);
    }

    @SuppressWarnings("unchecked")
    private <T> void request(String api, Map<String, Object> params, Type type, HttpRequestListener<T> listener) {
        ThreadUtils.runOnIoThread(() -> {
            HttpResponse response = RequestManager.getInstance().doRequestSyn(
                    new RequestBuilder(getHost()).api(api).queryParams(params).buildGet(), type);
            // Removes the finished task from the manager once the synchronous call has returned.
            RequestManager.getInstance().removeRequestById(response.getTaskId());
            Object body = response.getBody();
            ThreadUtils.runOnUiThread(() -> {
                // The null check happens here rather than before the request, so the request still
                // runs and only its result is dropped.
                if (listener == null) return;
                if (body instanceof HttpError) {
                    listener.onError(((HttpError) body).getAckCode(), ((HttpError) body).getMessage());
                } else {
                    // Unchecked cast: a mismatch between the requested type and T only shows up
                    // where the listener uses the data.
                    listener.onResponse((T) body);
                }
            });
        });
    }
}
