/*
 * Executes a JARequest on the calling thread and turns the response into an HttpResponse whose
 * body is an HttpError, a String or an object of the DataEngine's entity type. parse checks in
 * order: a JSON error envelope, then the HTTP status, then conversion of the body. Any exception
 * along the way becomes a failure response with status -1. parse and failResponse are also used by
 * AsyRequester.
 */
package com.nordatra.base.http.request.caller;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.request.base.JARequest;
import com.nordatra.base.http.response.BaseResponse;
import com.nordatra.base.http.response.HttpResponse;
import com.nordatra.base.http.util.OkHttpHelper;
import com.nordatra.base.utils.util.JsonUtils;

import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * 同步请求：执行请求并把响应体解析成DataEngine的实体类型
 */
class SynRequester {
    /**
     * Keys are probed in this order, and the first one with a numeric value decides, so
     * {"error":0,"errcode":5} counts as success.
     */
    private static final String[] ERROR_KEYS = {"error", "ack", "errcode"};
    private final JARequest mRequest;
    private final DataEngine<?> mDataEngine;

    SynRequester(JARequest request, DataEngine<?> dataEngine) {
        mRequest = request;
        mDataEngine = dataEngine;
    }

    HttpResponse reqSyn() {
        HttpResponse httpResponse;
        try (Response response = OkHttpHelper.getInstance().newCall(mRequest).execute()) {
            httpResponse = parse(mRequest, mDataEngine.getEntityType(), response);
        } catch (Exception e) {
            httpResponse = failResponse(mRequest, e);
        } finally {
            // The task id is cleared whether the call succeeded or threw.
            OkHttpHelper.getInstance().removeCall(mRequest.getTaskId());
        }
        mDataEngine.setLoading(false);
        return httpResponse;
    }

    /**
     * A failure result has status -1 and an HttpError with ack code -1. Its message is the
     * exception message, or "null" when there is none.
     */
    static HttpResponse failResponse(JARequest request, Exception e) {
        HttpResponse httpResponse = new HttpResponse(request);
        httpResponse.setStatusCode(-1);
        HttpError error = new HttpError(String.valueOf(e.getMessage()), e);
        error.setAckCode(-1);
        error.setApiTag(request.getApiTag());
        httpResponse.setBody(error);
        return httpResponse;
    }

    /**
     * 响应体中错误码不为0（也不是200）时按错误信封解析成HttpError，否则按实体类型解析
     */
    static HttpResponse parse(JARequest request, Type entityType, Response response) throws Exception {
        HttpResponse httpResponse = new HttpResponse(request);
        // The body is read once into a string, which consumes the stream, and it is kept as
        // respString on every outcome.
        String body = response.body() == null ? "" : response.body().string();
        httpResponse.setStatusCode(response.code());
        httpResponse.setRespString(body);
        BaseResponse envelope = errorEnvelope(body);
        // An error envelope wins even on HTTP 200, and a non-2xx status is an error even without
        // an envelope; for example, status 500 with body "oops" gives HttpError("http 500", 500).
        if (envelope != null || !response.isSuccessful()) {
            HttpError error = envelope == null ? new HttpError("http " + response.code(), response.code())
                    : new HttpError(envelope.getMsg() == null ? "" : envelope.getMsg(), envelope.getAckCode());
            if (envelope != null) error.setTimes(envelope.getTimes());
            error.setApiTag(request.getApiTag());
            error.setApiContent(body);
            httpResponse.setBody(error);
            return httpResponse;
        }
        if (entityType == String.class) {
            httpResponse.setBody(body);
            return httpResponse;
        }
        // A body that cannot be converted yields an HttpError carrying the HTTP status and the raw
        // body instead of throwing.
        try {
            httpResponse.setBody(JsonUtils.getGson().fromJson(body, entityType));
        } catch (Exception e) {
            HttpError error = new HttpError("parse error: " + e.getMessage(), response.code());
            error.setApiTag(request.getApiTag());
            error.setApiContent(body);
            httpResponse.setBody(error);
        }
        return httpResponse;
    }

    /**
     * Returns a BaseResponse only when the body is a JSON object whose first numeric key from
     * ERROR_KEYS is neither 0 nor 200, so {"ack":401} is an envelope and {"ack":200} is not.
     * Non-objects, objects without such a key and unparseable text all return null.
     */
    private static BaseResponse errorEnvelope(String body) {
        try {
            JsonElement element = JsonParser.parseString(body);
            if (!element.isJsonObject()) return null;
            JsonObject object = element.getAsJsonObject();
            for (String key : ERROR_KEYS) {
                JsonElement code = object.get(key);
                if (code != null && code.isJsonPrimitive() && code.getAsJsonPrimitive().isNumber()) {
                    int ack = code.getAsInt();
                    return ack == 0 || ack == 200 ? null : JsonUtils.getGson().fromJson(object, BaseResponse.class);
                }
            }
        } catch (Exception ignored) {
        }
        return null;
    }
}
