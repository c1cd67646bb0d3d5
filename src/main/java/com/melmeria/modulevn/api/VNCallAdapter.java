package com.melmeria.modulevn.api;

import com.google.gson.Gson;
import com.nordatra.base.utils.thread.ThreadUtils;
import com.melmeria.modulevn.api.pojo.VNCommonResponse;

import java.lang.reflect.Type;

/**
 * Parses a VN answer into VNCommonResponse of the listener's type and reports it on the main
 * thread: success only for the success code, a parse failure as "-2".
 */
public class VNCallAdapter {

    public static <D> void adapterCall(String json, VNResponseListener<D> listener, Type type) {
        try {
            VNCommonResponse<D> response = new Gson().fromJson(json, type);
            if (response == null) {
                throw new IllegalStateException("empty response");
            }
            ThreadUtils.runOnUiThread(() -> {
                if (VNApiManager.SUCCESS_CODE.equals(response.getResultCode())) {
                    listener.onSuccess(response.getData());
                } else {
                    listener.onFailure(response.getResultCode(), response.getResultMsg());
                }
            });
        } catch (Exception e) {
            ThreadUtils.runOnUiThread(() -> listener.onFailure("-2", "json 解析异常"));
        }
    }
}
