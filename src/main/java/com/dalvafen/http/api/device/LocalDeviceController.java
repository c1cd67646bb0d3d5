/*
 * Implements the device contract in two modes chosen per call by isLocalAPI. In local mode, device
 * changes and the private store go to DeviceDBDataServer on the single worker thread and answer
 * through callBack. Otherwise they post signed forms through call and take their result from the
 * server. Private-store reads and writes that succeed on the server are mirrored into the database
 * through keepPrivateStore, so a later fromCache read can skip the network. Results reach
 * listeners on the UI thread, with 1 for success and -1 for a local failure.
 */
package com.dalvafen.http.api.device;

import com.dalvafen.http.ModuleHttp;
import com.dalvafen.http.api.base.BaseDeviceController;
import com.dalvafen.http.database.request.DeviceDBDataServer;
import com.dalvafen.http.http.response.JAResultListener;
import com.dalvafen.http.pojo.base.BaseInfo;
import com.dalvafen.http.pojo.device.CacheDeviceInfo;
import com.dalvafen.http.pojo.device.DeviceListInfo;
import com.dalvafen.http.pojo.message.OSSLogListInfo;
import com.nordatra.base.utils.thread.ThreadUtils;
import com.nordatra.base.utils.util.JsonUtils;

/**
 * 设备增改与私有存储走服务器（本地模式存本机，私有存储另在本机缓存），日志和设备全局信息存本机数据库；本机数据库操作按调用顺序在单线程执行
 */
public class LocalDeviceController extends BaseDeviceController {

    /**
     * Looked up on each use with the HTTP module context, which falls back to AppContext's when
     * ModuleHttp.init has not run.
     */
    private DeviceDBDataServer db() {
        return DeviceDBDataServer.getInstance(ModuleHttp.getContext());
    }

    @Override
    public <T> void addDeviceWithType(String token, String eseeId, String ip, String user, String password, String nickname,
                                      int type, int channelCount, String detail, String serialId, int port, String domain,
                                      boolean isTemp, String userName, Class<T> clz, JAResultListener<Integer, T> listener) {
        // In local mode the row is written on the single thread and success is reported
        // unconditionally, with a BaseInfo body when clz accepts one.
        if (isLocalAPI()) {
            ThreadUtils.runOnSingleThread(() -> {
                db().addLocalDevice(eseeId, user, password, nickname, type, channelCount, detail, serialId, isTemp);
                callBack(listener, 1, newBaseInfo(clz));
            });
            return;
        }
        // The int fields are always present, null strings are dropped by params, and temp goes up
        // as 1 or 0.
        call(postRequest("/device/add", params("access_token", token, "eseeid", eseeId, "ip", ip, "device_user", user,
                "device_password", password, "nickname", nickname, "devicetype", type, "channel_count", channelCount,
                "detail", detail, "serial_id", serialId, "port", port, "domain", domain, "temp", isTemp ? 1 : 0)), clz, listener);
    }

    @Override
    public <T> void modifyDevice(String token, long deviceId, String eseeId, String user, String password, String nickname,
                                 int type, int channelCount, String serialId, boolean isTemp, Class<T> clz, JAResultListener<Integer, T> listener) {
        if (isLocalAPI()) {
            ThreadUtils.runOnSingleThread(() -> {
                // A false return from the database becomes result -1 with no body.
                boolean done = db().modifyLocalDevice(deviceId, user, password, nickname, type, channelCount, serialId, isTemp);
                callBack(listener, done ? 1 : -1, done ? newBaseInfo(clz) : null);
            });
            return;
        }
        // type -1 and channelCount 0 both become null, so such a call sends neither devicetype nor
        // channel_count.
        call(postRequest("/device/modify", params("access_token", token, "device_id", deviceId, "eseeid", eseeId,
                "device_user", user, "device_password", password, "nickname", nickname,
                "devicetype", type >= 0 ? type : null, "channel_count", channelCount > 0 ? channelCount : null,
                "serial_id", serialId, "temp", isTemp ? 1 : 0)), clz, listener);
    }

    @Override
    public <T> void getDeviceList(String token, Class<T> clz, JAResultListener<Integer, T> listener) {
        if (isLocalAPI()) {
            ThreadUtils.runOnSingleThread(() -> {
                // clz must accept DeviceListInfo or the cast throws.
                DeviceListInfo info = new DeviceListInfo();
                info.setList(db().getLocalDevices());
                callBack(listener, 1, clz.cast(info));
            });
            return;
        }
        call(postRequest("/device/list", params("access_token", token)), clz, listener);
    }

    @Override
    public <T> void deleteDevice(String token, long deviceId, Class<T> clz, JAResultListener<Integer, T> listener) {
        if (isLocalAPI()) {
            ThreadUtils.runOnSingleThread(() -> {
                boolean done = db().deleteLocalDevice(deviceId);
                callBack(listener, done ? 1 : -1, done ? newBaseInfo(clz) : null);
            });
            return;
        }
        call(postRequest("/device/delete", params("access_token", token, "device_id", deviceId)), clz, listener);
    }

    /**
     * Only BaseInfo or one of its supertypes gets an instance: Object.class or BaseInfo.class
     * yield a new BaseInfo, while a subclass of BaseInfo yields null, since a plain BaseInfo is
     * not one.
     */
    private static <T> T newBaseInfo(Class<T> clz) {
        return clz.isAssignableFrom(BaseInfo.class) ? clz.cast(new BaseInfo()) : null;
    }

    /**
     * 本地模式读本机保存的私有存储；fromCache 时本机有缓存就用缓存，否则向服务器取
     */
    @Override
    public <T> void getPrivateStore(String token, boolean fromCache, Class<T> clz, JAResultListener<Integer, T> listener) {
        // Local mode and fromCache both start with the database, on the single thread, so the read
        // comes after any save already queued.
        if (isLocalAPI() || fromCache) {
            ThreadUtils.runOnSingleThread(() -> {
                String data = db().readPrivateStore(storeAccount(token));
                // Example: signed in, fromCache true and nothing cached leads to a server request
                // whose success is cached; local mode with nothing stored gives -1 without any
                // request.
                if (data != null || isLocalAPI()) {
                    callBack(listener, data == null ? -1 : 1, data == null ? null : JsonUtils.fromJson(data, clz));
                } else {
                    call(postRequest("/user/private_store/get", params("access_token", token)), clz, keepPrivateStore(token, null, listener));
                }
            });
            return;
        }
        // fromCache false while signed in skips the cache but still refreshes it when the server
        // answers.
        call(postRequest("/user/private_store/get", params("access_token", token)), clz, keepPrivateStore(token, null, listener));
    }

    @Override
    public <T> void setPrivateStore(String token, String data, Class<T> clz, JAResultListener<Integer, T> listener) {
        if (isLocalAPI()) {
            ThreadUtils.runOnSingleThread(() -> {
                db().savePrivateStore(storeAccount(token), data);
                callBack(listener, 1, newBaseInfo(clz));
            });
            return;
        }
        // Passing data lets keepPrivateStore cache exactly what was sent once the server accepts
        // it.
        call(postRequest("/user/private_store/set", params("access_token", token, "data", data)), clz, keepPrivateStore(token, data, listener));
    }

    /**
     * 本地模式没有账号，私有存储记在空账号下；登录后按令牌缓存
     */
    private static String storeAccount(String token) {
        // In local mode every token maps to the one empty account, and a null token maps there
        // too.
        return isLocalAPI() || token == null ? "" : token;
    }

    /**
     * 服务器成功返回后缓存私有存储（data 为空时缓存取回的内容）
     */
    private <T> JAResultListener<Integer, T> keepPrivateStore(String token, String data, JAResultListener<Integer, T> listener) {
        // The key is fixed when the request starts, so a mode switch before the answer does not
        // move the cached copy.
        String account = storeAccount(token);
        return (result, info, e) -> {
            if (result != null && result == 1) {
                // A set caches the sent text; a get caches the returned object as JSON, which
                // getPrivateStore later parses back with fromJson.
                String store = data != null ? data : JsonUtils.toJson(info);
                // The save is queued while the listener runs at once, so the listener may return
                // before the cache is written; a failed result caches nothing but still reaches
                // the listener.
                ThreadUtils.runOnSingleThread(() -> db().savePrivateStore(account, store));
            }
            if (listener != null) listener.onResultBack(result, info, e);
        };
    }

    @Override
    public void saveLog(String tag, String topic, String source, String json, int timeSec, Class<?> clz, JAResultListener<Integer, ?> listener) {
        // Queued behind any database work already on the single thread.
        ThreadUtils.runOnSingleThread(() -> db().saveLog(tag, topic, source, json, timeSec));
    }

    @Override
    public <T> void readLog(Class<T> clz, JAResultListener<Integer, T> listener) {
        // Wraps what readLogs returns and reports 1; clz must accept OSSLogListInfo.
        ThreadUtils.runOnSingleThread(() -> callBack(listener, 1, clz.cast(new OSSLogListInfo(db().readLogs()))));
    }

    @Override
    public void saveGlobalDeviceInfo(String eseeId, String serialId, String model, String firmware, int channelCount, String pushNode) {
        ThreadUtils.runOnSingleThread(() -> db().saveGlobalDeviceInfo(eseeId, serialId, model, firmware, channelCount, pushNode));
    }

    @Override
    public <T> void readGlobalDeviceInfo(String eseeId, Class<T> clz, JAResultListener<Integer, T> listener) {
        ThreadUtils.runOnSingleThread(() -> {
            CacheDeviceInfo info = db().readGlobalDeviceInfo(eseeId);
            // When no record is stored for the id, the result is -1 with a null body.
            callBack(listener, info == null ? -1 : 1, clz.cast(info));
        });
    }
}
