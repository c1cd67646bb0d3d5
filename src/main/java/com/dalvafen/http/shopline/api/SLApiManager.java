/*
 * Sends GET requests to the marketing endpoint and routes the JSON reply to SLCallAdapter, which
 * parses it and calls the SLResponseListener. getMarketingList builds the query values, and
 * request wraps them in a JARequestBuild and hands it to JAHttpManager. The listener then gets
 * either a transport failure with code "-1" or the adapter's result. The instance is a lazily
 * created singleton with no state of its own.
 */
package com.dalvafen.http.shopline.api;

import com.dalvafen.http.http.JAHttpManager;
import com.dalvafen.http.http.request.JARequestBuild;
import com.dalvafen.http.http.response.JAResponseListener;
import com.dalvafen.http.utils.LanguageUtil;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;

public class SLApiManager {

    /**
     * Read once at class load from the esee.server system property, with a fixed default; it is
     * public and non-final, so a reassignment affects every later call.
     */
    public static String host = System.getProperty("esee.server", "https://sl-api.example");

    interface Path {
        String GET_MARKETING_LIST = "/api/out/marketing";
    }

    private static volatile SLApiManager instance;

    /**
     * Double-checked locking; the volatile field makes other threads see a fully constructed
     * instance.
     */
    public static SLApiManager getInstance() {
        if (instance == null) {
            synchronized (SLApiManager.class) {
                if (instance == null) {
                    instance = new SLApiManager();
                }
            }
        }
        return instance;
    }

    /**
     * 获取营销广告列表
     * @param shopId 商家ID
     * @param listener 回调
     * @param <D> 响应数据类型
     */
    public <D> void getMarketingList(String shopId, SLResponseListener<D> listener) {
        String url = host + Path.GET_MARKETING_LIST;
        HashMap<String, Object> paramsMap = new HashMap<>();

        paramsMap.put("shopId", shopId);
        paramsMap.put("deviceType", "android");
        // Locale code such as zh_TW or en, taken from LanguageUtil.getCloudLanguage on each call.
        paramsMap.put("locale", LanguageUtil.getCloudLanguage());

        request(url, paramsMap, listener);
    }

    /**
     * 通用请求
     * @param url 请求路径
     * @param paramsMap 请求参数
     * @param listener 回调
     * @param <D> 响应数据类型
     */
    private <D> void request(String url, HashMap<String, Object> paramsMap,
                             SLResponseListener<D> listener) {

        JARequestBuild requestBuild = new JARequestBuild();
        requestBuild.setEntityForGET(paramsMap);
        requestBuild.setUrl(url);
        requestBuild.setGet();
        requestBuild.addHeader("Accept","application/json");
        JAHttpManager.getInstance().doCall(requestBuild.build(), new JAResponseListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (listener != null) {
                    listener.onFailure("-1", e.getMessage());
                }
            }

            @Override
            public void onResponse(Call call, int code, Object response) {
                // The HTTP status code is ignored here: any body is cast to String and parsed, and
                // success is decided by the code field inside the JSON.
                SLCallAdapter.adapterCall((String) response, listener);
            }
        });
    }


}
