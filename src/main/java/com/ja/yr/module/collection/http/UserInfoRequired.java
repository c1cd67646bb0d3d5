/*
 * Builds JSON POST requests for the collection server and sends them through HttpRequestHelper.
 * Registration sends the app bundle and has the reply parsed into UserInfo, and the label request
 * sends the stored user id and has the reply parsed into LabelInfo. The package-private post
 * helper is also used by DataReportWrapper for the report upload.
 */
package com.ja.yr.module.collection.http;

import com.ja.yr.module.collection.base.Constant;
import com.ja.yr.module.collection.base.SchedulingUnit;
import com.ja.yr.module.collection.base.SingleCallback;
import com.ja.yr.module.collection.db.DbScheduling;
import com.ja.yr.module.collection.db.entity.UserInfo;
import com.ja.yr.module.collection.http.entity.LabelInfo;
import com.ja.yr.module.common.http.HttpRequestHelper;
import com.ja.yr.module.common.http.base.JARequestBuilder;
import com.ja.yr.module.common.http.base.JsonHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Registration of this install (user id) and the user's labels on the collection server.
 */
public class UserInfoRequired {

    public static void obtainUserId(String appBundle, SingleCallback<UserInfo> callback) {
        Map<String, Object> map = new HashMap<>(1);
        map.put("appBundle", appBundle);
        HttpRequestHelper.request(post(Constant.serverRegister(), map), UserInfo.class, callback);
    }

    public static void obtainLabel(SingleCallback<LabelInfo> callback) {
        Map<String, Object> map = new HashMap<>(1);
        // The id is read from storage for the current app bundle at call time, so this call needs
        // a user id stored by registration first.
        map.put("userId", DbScheduling.getInstance().getOperation().getUserId(SchedulingUnit.instance().getAppBundle()));
        HttpRequestHelper.request(post(Constant.serverLabel(), map), LabelInfo.class, callback);
    }

    /**
     * Serializes the body with Gson and marks the request as a POST with a JSON content type;
     * HttpRequestHelper sends "{}" only when this JSON string is null.
     */
    static JARequestBuilder post(String url, Object body) {
        JARequestBuilder builder = new JARequestBuilder();
        builder.setUrl(url);
        builder.setJsonParam(JsonHelper.toJSon(body));
        builder.setContentType("application/json");
        builder.setMethod(JARequestBuilder.METHOD_POST);
        return builder;
    }
}
