/*
 * Declares the device operations a device controller must provide, each reporting through
 * JAResultListener with an Integer result and a body of the caller's class. LocalDeviceController
 * implements it, choosing the server or the local database per call.
 */
package com.dalvafen.http.api.base;

import com.dalvafen.http.http.response.JAResultListener;

/**
 * 设备相关的控制器：设备增改（服务器）、私有存储（服务器）、日志与设备全局信息（本机）
 */
public abstract class BaseDeviceController extends BaseAPI {

    /**
     * In LocalDeviceController, the int fields are always sent, null strings are left out of the
     * server form, and isTemp goes up as 1 or 0.
     */
    public abstract <T> void addDeviceWithType(String token, String eseeId, String ip, String user, String password, String nickname,
                                               int type, int channelCount, String detail, String serialId, int port, String domain,
                                               boolean isTemp, String userName, Class<T> clz, JAResultListener<Integer, T> listener);

    /**
     * In LocalDeviceController, a negative type or a channelCount of 0 or less is omitted from the
     * server form.
     */
    public abstract <T> void modifyDevice(String token, long deviceId, String eseeId, String user, String password, String nickname,
                                          int type, int channelCount, String serialId, boolean isTemp, Class<T> clz, JAResultListener<Integer, T> listener);

    /**
     * 设备列表：登录时来自服务器，本地模式来自本机数据库（DeviceListInfo）
     */
    public abstract <T> void getDeviceList(String token, Class<T> clz, JAResultListener<Integer, T> listener);

    public abstract <T> void deleteDevice(String token, long deviceId, Class<T> clz, JAResultListener<Integer, T> listener);

    /**
     * fromCache lets the caller accept a locally cached copy instead of a server round trip.
     */
    public abstract <T> void getPrivateStore(String token, boolean fromCache, Class<T> clz, JAResultListener<Integer, T> listener);

    public abstract <T> void setPrivateStore(String token, String data, Class<T> clz, JAResultListener<Integer, T> listener);

    public abstract void saveLog(String tag, String topic, String source, String json, int timeSec, Class<?> clz, JAResultListener<Integer, ?> listener);

    public abstract <T> void readLog(Class<T> clz, JAResultListener<Integer, T> listener);

    /**
     * No listener, so callers cannot learn when the write lands; readGlobalDeviceInfo reports -1
     * when nothing is stored for the id.
     */
    public abstract void saveGlobalDeviceInfo(String eseeId, String serialId, String model, String firmware, int channelCount, String pushNode);

    public abstract <T> void readGlobalDeviceInfo(String eseeId, Class<T> clz, JAResultListener<Integer, T> listener);
}
