/*
 * Sends signed requests to the device video service and hands each reply to a listener. Each
 * public method builds a small JSON body, asks VNHeaderManager for headers signed over that exact
 * body and the endpoint path, and passes both to request. request puts the body into the URL as a
 * URL-encoded jsonObject query parameter, sends it through JAHttpManager, and routes the reply to
 * VNCallAdapter or a transport error to the listener. The type handed to the adapter is
 * VNCommonResponse<D>, with D read by reflection from the listener's class. The singleton
 * constructor reads the cached config only once, so the cache must be filled before the first
 * getInstance call for its host and credentials to apply.
 */
package com.melmeria.modulevn.api;

import com.google.gson.JsonObject;
import com.nordatra.base.utils.util.JsonUtils;
import com.dalvafen.http.http.JAHttpManager;
import com.dalvafen.http.http.request.JARequestBuild;
import com.dalvafen.http.http.response.JAResponseListener;
import com.dalvafen.http.pojo.cloud.CustomInfo;
import com.melmeria.modulevn.api.pojo.VNCommonResponse;
import com.bravora.commonutils.cache.HabitCache;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.Map;

import okhttp3.Call;

public class VNApiManager {

    /**
     * Each path is both appended to host to form the URL and passed to createTenantHeader, where
     * it becomes part of the signed string, so both uses must see the same value.
     */
    interface Path {

        // 获取直播地址
        String GET_LIVE_URL = "/cmiot/v2/api/device/live/url";

        // 获取云端录像下载地址
        String DOWNLOAD_URL = "/cmiot/v2/api/device/alarm/url";

        // 获取设备服务信息
        String GET_SERVICE_INFO = "/cmiot/v2/api/device/service";

        // 获取录像文件列表
        String GET_RECORD_LIST = "/cmiot/v2/device/record/list";

        // 根据录像ID获取回放地址
        String GET_REPLY_URL_BY_RECORD_ID = "/cmiot/v2/api/device/record/address/id";

        // 根据时间获取回放地址
        String GET_REPLY_URL_BY_TIME = "/cmiot/v2/api/device/playback/url";

        // 获取录像日历表
        String GET_RECORD_SCHEDULE = "/cmiot/v2/api/device/record/exist";
    }

    public static final String SUCCESS_CODE = "000000";

    /**
     * volatile is needed for the double-checked locking in getInstance, so other threads never see
     * a partly built instance.
     */
    private static volatile VNApiManager mInstance;
    /**
     * Defaults to the vn.api.host system property, else the built-in address; the constructor may
     * overwrite it. Every method reads it at call time, so a later change affects later requests.
     */
    public String host = System.getProperty("vn.api.host", "https://openapi.videiot.cn:8081");

    private VNApiManager() {
        CustomInfo.CmIotCofig cmIotCofig = JsonUtils.fromJson(HabitCache.getCmIotConfig(), CustomInfo.CmIotCofig.class);

        // The host is replaced only when the config has one. Credentials are loaded only when
        // host, app id and secret are all present, so a config with keys but no host leaves
        // VNHeaderManager's initial values in place.
        if (null != cmIotCofig && null != cmIotCofig.getHost()) {
            host = cmIotCofig.getHost();

            if (null != cmIotCofig.getAppId() && null != cmIotCofig.getSecret()) {
                // The cached secret goes through decodeSecret before it becomes the signing key.
                VNHeaderManager.getInstance().setAkSk(cmIotCofig.getAppId(), decodeSecret(cmIotCofig.getSecret()));
            }
        }
    }

    public static VNApiManager getInstance() {
        if (mInstance == null) {
            synchronized (VNApiManager.class) {
                if (mInstance == null) {
                    mInstance = new VNApiManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * 获取视频播放地址
     * @param deviceSn
     * @param listener
     * @param <D>
     */
    public <D> void getLivePlayAddress(String deviceSn, final VNResponseListener<D> listener) {
        String url = host + Path.GET_LIVE_URL;
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("deviceSn", deviceSn);
        // Every live request asks for urlType 3; callers cannot choose another value.
        jsonObject.addProperty("urlType", 3);
        String jsonBody = jsonObject.toString();
        // The signature covers the MD5 of this exact string, so the body must not be rebuilt or
        // changed after this line.
        Map<String, String> header = VNHeaderManager.getInstance().createTenantHeader(jsonBody, Path.GET_LIVE_URL);
        // getCommonVNCallType runs before any network call, so an unusable listener fails here
        // with an exception instead of a callback.
        request(url, jsonBody, header, getCommonVNCallType(listener), listener);
    }

    /**
     * 获取云端录像下载地址
     * @param deviceSn
     * @param recordId
     * @param listener
     * @param <D>
     */
    public <D> void getCloudVideoDownloadUrl(String deviceSn, String recordId, final VNResponseListener<D> listener) {
        String url = host + Path.DOWNLOAD_URL;
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("deviceSn", deviceSn);
        jsonObject.addProperty("recordId", recordId);
        String jsonBody = jsonObject.toString();
        Map<String, String> header = VNHeaderManager.getInstance().createTenantHeader(jsonBody, Path.DOWNLOAD_URL);
        request(url, jsonBody, header, getCommonVNCallType(listener), listener);
    }

    /**
     * 获取设备服务信息
     * @param deviceSn
     * @param listener
     * @param <D>
     */
    public <D> void queryServiceInfo(String deviceSn, final VNResponseListener<D> listener) {
        String url = host + Path.GET_SERVICE_INFO;
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("deviceSn", deviceSn);
        String jsonBody = jsonObject.toString();
        Map<String, String> header = VNHeaderManager.getInstance().createTenantHeader(jsonBody, Path.GET_SERVICE_INFO);
        request(url, jsonBody, header, getCommonVNCallType(listener), listener);
    }

    /**
     * 获取录像列表
     * @param deviceSn
     * @param recordFileType
     * @param startTime
     * @param endTime
     * @param listener
     * @param <D>
     */
    public <D> void getRecordList(String deviceSn, int recordFileType, long startTime, long endTime, final VNResponseListener<D> listener){
        String url = host + Path.GET_RECORD_LIST;
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("deviceSn", deviceSn);
        // storageType and streamType are fixed here; only the record type and time range come from
        // the caller.
        jsonObject.addProperty("storageType", 0);
        jsonObject.addProperty("streamType", 1);
        jsonObject.addProperty("recordType", recordFileType);
        // Times go out as JSON strings, e.g. 1000 becomes "1000", unlike
        // getReplayPlayAddressByTime, which sends numbers.
        jsonObject.addProperty("startTime", startTime + "");
        jsonObject.addProperty("endTime", endTime + "");

        String jsonBody = jsonObject.toString();
        Map<String, String> header = VNHeaderManager.getInstance().createTenantHeader(jsonBody, Path.GET_RECORD_LIST);
        request(url, jsonBody, header, getCommonVNCallType(listener), listener);
    }

    /**
     * 根据录像ID获取播放地址
     * @param deviceSn
     * @param recordId
     * @param startTime
     * @param endTime
     * @param listener
     * @param <D>
     */
    public <D> void getReplayPlayAddressByRecordId(String deviceSn, String recordId, String startTime, String endTime, final VNResponseListener<D> listener) {
        String url = host + Path.GET_REPLY_URL_BY_RECORD_ID;
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("deviceSn", deviceSn);
        jsonObject.addProperty("recordId", recordId);
        // The caller's time strings are sent unchanged, so their format is up to the caller.
        jsonObject.addProperty("startTime", startTime);
        jsonObject.addProperty("endTime", endTime);
        jsonObject.addProperty("type", "HLS");
        String jsonBody = jsonObject.toString();
        Map<String, String> header = VNHeaderManager.getInstance().createTenantHeader(jsonBody, Path.GET_REPLY_URL_BY_RECORD_ID);
        request(url, jsonBody, header, getCommonVNCallType(listener), listener);
    }

    /**
     * 根据时间获取播放url地址
     * @param deviceSn
     * @param startTime
     * @param endTime
     * @param listener
     */
    public <D> void getReplayPlayAddressByTime(String deviceSn, long startTime, long endTime, final VNResponseListener<D> listener) {
        String url = host + Path.GET_REPLY_URL_BY_TIME;
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("deviceSn", deviceSn);
        // This call uses the key beginTime and sends the times as JSON numbers, while storageType
        // and type go out as strings.
        jsonObject.addProperty("beginTime", startTime);
        jsonObject.addProperty("endTime", endTime);
        jsonObject.addProperty("storageType", "0");
        jsonObject.addProperty("type", "3");
        String jsonBody = jsonObject.toString();
        Map<String, String> header = VNHeaderManager.getInstance().createTenantHeader(jsonBody, Path.GET_REPLY_URL_BY_TIME);
        request(url, jsonBody, header, getCommonVNCallType(listener), listener);
    }

    /**
     * 获取指定日期录像情况
     * @param deviceSn
     * @param recordFileType
     * @param searchTime
     * @param listener
     */
    public <D> void getRecordSchedule(String deviceSn, int recordFileType, String searchTime, final VNResponseListener<D> listener) {
        String url = host + Path.GET_RECORD_SCHEDULE;
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("deviceSn", deviceSn);
        jsonObject.addProperty("recordType", recordFileType);
        // searchTime is sent as startDate unchanged; no date format is checked here.
        jsonObject.addProperty("startDate", searchTime);
        String jsonBody = jsonObject.toString();
        Map<String, String> header = VNHeaderManager.getInstance().createTenantHeader(jsonBody, Path.GET_RECORD_SCHEDULE);
        request(url, jsonBody, header, getCommonVNCallType(listener), listener);
    }

    // 实际请求服务
    private <D> void request(String url, String jsonBody, Map<String, String> headerMap, final Type type, final VNResponseListener<D> listener) {
        JARequestBuild requestBuild = new JARequestBuild();
        // Header values are trimmed before use; keys are added as given.
        for (Map.Entry<String, String> entry : headerMap.entrySet()) {
            requestBuild.addHeader(entry.getKey(), entry.getValue().trim());
        }
        // The body travels in the query string, not as a request body. For example,
        // {"deviceSn":"A1"} becomes %7B%22deviceSn%22%3A%22A1%22%7D. The one-argument
        // URLEncoder.encode uses the platform default charset.
        requestBuild.setUrl(url + "?jsonObject=" + URLEncoder.encode(jsonBody));
        JAHttpManager.getInstance().doCall(requestBuild.build(), new JAResponseListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Transport failures always report code "-1" with the exception message, which may
                // be null.
                listener.onFailure("-1", e.getMessage());
            }

            @Override
            public void onResponse(Call call, int code, Object data) {
                // The raw reply is cast to String; parsing and result-code handling are left to
                // VNCallAdapter, using the type built earlier.
                VNCallAdapter.adapterCall((String) data, listener, type);
            }
        });
    }

    // 生成一个包装类型：VNCommonResponse<D>
    private static  <D> Type getCommonVNCallType(final VNResponseListener<D> listener) {
        // Works when the listener's class directly implements the parameterized listener interface
        // as its first interface, e.g. an anonymous new VNResponseListener<VNURLInfo>(){} gives D
        // = VNURLInfo. A class with no direct interfaces makes index 0 throw
        // ArrayIndexOutOfBoundsException. A lambda or raw implementation yields a
        // non-parameterized type and reaches the IllegalArgumentException below.
        Type type = listener.getClass().getGenericInterfaces()[0];
        if (type instanceof ParameterizedType) {
            Type[] genericTypes = ((ParameterizedType) type).getActualTypeArguments();
            if (genericTypes.length > 0) {
                final Type d = genericTypes[0];
                // Builds VNCommonResponse<D> by hand with no owner type, so the adapter can
                // deserialize the envelope and its typed payload together.
                return new ParameterizedType() {
                    @Override
                    public Type[] getActualTypeArguments() {
                        return new Type[]{d};
                    }

                    @Override
                    public Type getOwnerType() {
                        return null;
                    }

                    @Override
                    public Type getRawType() {
                        return VNCommonResponse.class;
                    }
                };
            }
        }
        throw new IllegalArgumentException("Invalid listener or generic type arguments");
    }

    /**
     * Reverses the first five characters and keeps the rest, e.g. "abcdefg" becomes "edcbafg".
     * Null input or input shorter than five characters is returned unchanged.
     */
    public String decodeSecret(String input) {
        if (input == null || input.length() < 5) {
            return input;
        }
        String s1 = input.substring(0, 5);
        String s2 = input.substring(5);
        StringBuilder reversedS1 = new StringBuilder(s1).reverse();
        return reversedS1.toString() + s2;
    }

}
