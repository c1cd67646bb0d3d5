/*
 * Rebuilds each request tagged with a JARequest into its final form. Query parameters are appended
 * to the URL first, and then the method code picks the body. Code 2 posts either the postObject as
 * JSON or the form map as URL-encoded fields. Code 3 posts a multipart form built from the form
 * map and the files. Any other code sends GET. Untagged requests pass through unchanged, and null
 * map values are skipped in all three maps.
 */
package com.nordatra.base.http.interceptor;

import com.nordatra.base.http.request.base.JARequest;
import com.nordatra.base.utils.util.JsonUtils;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 按请求方式生成最终请求：1 GET查询参数，2 POST表单（或postObject的JSON），3 multipart表单加文件
 */
public class RequestBodyInterceptor implements Interceptor {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        JARequest jaRequest = request.tag(JARequest.class);
        if (jaRequest == null) {
            return chain.proceed(request);
        }
        HttpUrl.Builder urlBuilder = request.url().newBuilder();
        if (jaRequest.getQueryParams() != null) {
            for (Map.Entry<String, Object> entry : jaRequest.getQueryParams().entrySet()) {
                // Values are turned into text with String.valueOf, so 5 becomes "5"; a null value
                // is left out rather than sent as "null".
                if (entry.getValue() != null) urlBuilder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        Request.Builder builder = request.newBuilder().url(urlBuilder.build());
        Map<String, Object> form = jaRequest.getPostFormMap();
        if (jaRequest.getMethod() == 2) {
            if (jaRequest.getPostObject() != null) {
                Object obj = jaRequest.getPostObject();
                // A String postObject is sent as it is; any other object is serialized with
                // JsonUtils.toJson.
                builder.post(RequestBody.create(JSON, obj instanceof String ? (String) obj : JsonUtils.toJson(obj)));
            } else {
                FormBody.Builder body = new FormBody.Builder();
                if (form != null) {
                    for (Map.Entry<String, Object> entry : form.entrySet()) {
                        if (entry.getValue() != null) body.add(entry.getKey(), String.valueOf(entry.getValue()));
                    }
                }
                // With a null or empty form map this still posts an empty form body, so the method
                // stays POST.
                builder.post(body.build());
            }
        } else if (jaRequest.getMethod() == 3) {
            MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
            boolean hasPart = false;
            if (form != null) {
                for (Map.Entry<String, Object> entry : form.entrySet()) {
                    if (entry.getValue() != null) {
                        body.addFormDataPart(entry.getKey(), String.valueOf(entry.getValue()));
                        hasPart = true;
                    }
                }
            }
            if (jaRequest.getFiles() != null) {
                // All files share one part name from getFieldKey and one media type parsed from
                // getFieldType; each file's own name becomes the part's filename.
                MediaType type = MediaType.parse(jaRequest.getFieldType());
                for (File file : jaRequest.getFiles()) {
                    body.addFormDataPart(jaRequest.getFieldKey(), file.getName(), RequestBody.create(type, file));
                    hasPart = true;
                }
            }
            // OkHttp refuses to build a multipart body with no parts, so one empty field is added
            // when there were neither form values nor files.
            if (!hasPart) body.addFormDataPart("", "");
            builder.post(body.build());
        } else {
            // Method code 1, like any code other than 2 or 3, sends GET, which also drops any body
            // the incoming request carried.
            builder.get();
        }
        return chain.proceed(builder.build());
    }
}
