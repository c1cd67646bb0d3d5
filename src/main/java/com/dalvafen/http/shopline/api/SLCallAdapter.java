/*
 * Turns a raw JSON reply into a ShoplineResponse and reports the result. On code "ok" it stores
 * the response in ShoplineDataManager, passes the data to the listener and posts a refresh flag on
 * LiveDataBus. On any other code or a parse error it calls onFailure. All listener calls go
 * through ThreadUtils.runOnUiThread.
 */
package com.dalvafen.http.shopline.api;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.nordatra.base.log.JALog;
import com.nordatra.base.utils.thread.ThreadUtils;
import com.dalvafen.http.shopline.model.ShoplineDataManager;
import com.dalvafen.http.shopline.model.ShoplineResponse;
import com.bravora.commonutils.mvvmbase.LiveDataBus;

/**
 * 接口结果适配器
 */
public class SLCallAdapter {

    private static final String TAG = "SLCallAdapter";

    public static final String SUCCESS_CODE = "ok";

    /**
     * 适配接口请求结果
     * @param body json字符串
     * @param listener 回调
     */
    public static void adapterCall(String body, SLResponseListener listener){
        Gson gson = new Gson();
        try {
            final ShoplineResponse response = gson.fromJson(body, ShoplineResponse.class);
            // Gson returns null for a null or empty body, so that case joins the malformed-JSON
            // path and gives the listener code "-2".
            if (response == null) throw new JsonParseException("empty response body");
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Saving comes before the listener call so the listener can already read the
                    // new data from ShoplineDataManager. The refresh flag is posted afterwards,
                    // which wakes callers waiting in getDataByPositionAsync.
                    if (SUCCESS_CODE.equals(response.getCode())) {
                        // 保存响应数据
                        ShoplineDataManager.getInstance().saveResponseData(response);

                        if (listener != null) {
                            listener.onSuccess(response.getData());
                        }

                        // 通知数据已刷新
                        LiveDataBus.getInstance().with(ShoplineDataManager.SHOPLINE_DATA_REFRESH, Boolean.class)
                                .postValue(true);
                        JALog.i(TAG, "API请求成功，响应数据保存成功");
                    } else {
                        if (listener != null) {
                            listener.onFailure(response.getCode(), response.getMessage());
                        }
                    }
                }
            });


        } catch (Exception e) {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    JALog.e(TAG, "JSON解析异常: " + e.getMessage());
                    if (listener != null) {
                        listener.onFailure("-2", "json解析异常: " + e.getMessage());
                    }
                }
            });

        }
    }
}
