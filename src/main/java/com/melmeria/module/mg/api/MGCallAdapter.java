/*
 * Turns a raw MG JSON reply into one callback on an MGResponseListener, posted through
 * ThreadUtils.runOnUiThread. adapterCall asks getCommonCallType for MGCommonResponse<D>, built
 * from the listener class's own type argument, lets Gson parse into it, then picks onSuccess or
 * onFailure; any exception on that path becomes onFailure(-2, ...).
 */
package com.melmeria.module.mg.api;

import com.google.gson.Gson;
import com.nordatra.base.utils.thread.ThreadUtils;
import com.melmeria.module.mg.api.pojo.MGCommonResponse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 用于适配 MG 接口请求回调
 */
public class MGCallAdapter {

    public static <D> void adapterCall(String json, MGResponseListener<D> listener) {
        Gson gson = new Gson();
        try {
            // Must come before parsing: without the concrete D, Gson would fill result with
            // generic maps instead of the listener's result type.
            Type commonCallType = getCommonCallType(listener);
            MGCommonResponse<D> mgCommonResponse = gson.fromJson(json, commonCallType);
            // 空响应同样按解析异常处理
            if (mgCommonResponse == null) {
                throw new IllegalStateException("empty response");
            }
            /**
             * 通过 runOnUiThread(runnable)，将回调切换到主线程执行。
             */
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only a positive code counts as failure: error 3 goes to onFailure(3,
                    // reason), while 0, a negative value, or a missing key (left at 0) goes to
                    // onSuccess with result, which may then be null.
                    if (mgCommonResponse.getError() > 0) {
                        /**
                         * 请求失败,并返回了错误信息
                         */
                        listener.onFailure(mgCommonResponse.getError(), mgCommonResponse.getReason());
                    } else {
                        /**
                         * 请求成功,并返回了结果
                         */
                        listener.onSuccess(mgCommonResponse.getResult());
                    }
                }
            });
        } catch (Exception e) {
            /**
             * json 解析异常
             */
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    listener.onFailure(-2, "json 解析异常");
                }
            });
        }
    }

    private static <D> Type getCommonCallType(MGResponseListener<D> listener) {
        // Reads the first interface declared directly by the listener's class, such as an
        // anonymous MGResponseListener<MGDeviceInfo>; a class with no direct interface, or a
        // lambda whose interface carries no type argument, throws and adapterCall reports -2.
        Type genericInterface = listener.getClass().getGenericInterfaces()[0];

        if (genericInterface instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) genericInterface;
            Type[] actualTypeArguments = parameterizedType.getActualTypeArguments();

            // 取 MGResponseListener 的第一个类型参数
            if (actualTypeArguments.length > 0) {
                final Type responseType = actualTypeArguments[0];
                return new ParameterizedType() {
                    @Override
                    public Type getRawType() {
                        return MGCommonResponse.class;
                    }

                    @Override
                    public Type[] getActualTypeArguments() {
                        return new Type[]{responseType};
                    }

                    @Override
                    public Type getOwnerType() {
                        // Null because MGCommonResponse is a top-level class.
                        return null;
                    }
                };
            }
        }

        throw new IllegalArgumentException("Invalid listener or generic type arguments");
    }
}
