/*
 * Static wrappers over device, message, company and app endpoints. Each packs its arguments into a
 * parameter map, sends it with BaseAPI's post or get, and returns that helper's string. Every
 * boolean is sent as 1 or 0, and Object-typed values such as eseeIds, report and deviceFWInfos go
 * through json, while String-typed lists are sent unchanged. Most calls carry the caller's access
 * token. Static info, version, firmware check, customer SN lookup, alarm search, operation slots,
 * demo list and activity participation do not. participateInActivity alone builds its request
 * directly, to send a multipart form with image files.
 */
package com.dalvafen.http.business;

import com.dalvafen.http.api.base.BaseAPI;
import com.nordatra.base.http.inter.IHttpObserver;
import com.nordatra.base.http.request.RequestBuilder;

import java.io.File;
import java.util.List;

/**
 * 设备接口：设备列表、添加删除、设备信息与版本、推送开关、告警与系统消息、帮助中心配置、演示设备
 */
public class EseeDeviceApi extends BaseAPI {

    public static String getDeviceList(String token, IHttpObserver<?> observer) {
        return post("/device/list", params("access_token", token), observer);
    }

    public static String getUserDeviceInfo(String token, IHttpObserver<?> observer) {
        return post("/device/user_info", params("access_token", token), observer);
    }

    public static String userAddDevice(String token, String eseeId, String deviceUser, String devicePassword,
                                       String nickname, int channelCount, boolean isTemp, IHttpObserver<?> observer) {
        // isTemp becomes temp 1 or 0. channelCount is sent as given with no range check.
        return post("/device/add", params("access_token", token, "eseeid", eseeId, "device_user", deviceUser,
                "device_password", devicePassword, "nickname", nickname, "channel_count", channelCount, "temp", isTemp ? 1 : 0), observer);
    }

    public static String deleteDevice(String token, long deviceId, IHttpObserver<?> observer) {
        // Identifies the device by its long device_id rather than by an eseeid.
        return post("/device/delete", params("access_token", token, "device_id", deviceId), observer);
    }

    public static String getDeviceInfo(String eseeId, IHttpObserver<?> observer) {
        // A GET with no token; the eseeid alone selects the device.
        return get("/device/static", params("eseeid", eseeId), observer);
    }

    public static String getDeviceVersion(Object eseeIds, IHttpObserver<?> observer) {
        // eseeIds goes through json here, whereas getDeviceBelongV2 and getPushStatus take eseeIds
        // as a ready String and send it unchanged.
        return post("/device/version", params("eseeids", json(eseeIds)), observer);
    }

    public static String checkFWVersion(Object deviceFWInfos, IHttpObserver<?> observer) {
        // The firmware descriptions are serialized together under the single key devices.
        return post("/device/firmware/check", params("devices", json(deviceFWInfos)), observer);
    }

    public static String getIotPfDevProductInfo(String token, String eseeId, Object site, IHttpObserver<?> observer) {
        return post("/device/product", params("access_token", token, "eseeid", eseeId, "site", site), observer);
    }

    public static String getEseeIdByCustomerSn(String customerSn, IHttpObserver<?> observer) {
        return get("/device/customer_sn", params("sn", customerSn), observer);
    }

    /**
     * 扫码配网：设备扫描手机上的二维码联网后上报其中的 session，按 session 查询设备 ID（未上报时为空）
     */
    public static String getEseeIdBySession(String token, String session, IHttpObserver<?> observer) {
        return post("/device/pair/query", params("access_token", token, "session", session), observer);
    }

    public static String getActionCompletionRedirectUrl(String token, String appVersion, String eseeId, String iccid,
                                                        Object type, String model, IHttpObserver<?> observer) {
        // type is an Object passed unchanged; no value in this map goes through json.
        return post("/device/add/config", params("access_token", token, "app_version", appVersion, "eseeid", eseeId,
                "iccid", iccid, "type", type, "model", model), observer);
    }

    public static String deviceAddErrorReport(String token, Object report, IHttpObserver<?> observer) {
        // report is serialized with json, so any object the caller builds is sent in its json
        // form.
        return post("/device/add/report", params("access_token", token, "report", json(report)), observer);
    }

    public static String distributorMallCustomization(String token, String companyIds, IHttpObserver<?> observer) {
        return post("/company/mall", params("access_token", token, "company_ids", companyIds), observer);
    }

    public static String getDeviceBelongV2(String token, String eseeIds, IHttpObserver<?> observer) {
        return post("/company/device_belong", params("access_token", token, "eseeids", eseeIds), observer);
    }

    public static String getAppService(String token, Object companyId, String area, IHttpObserver<?> observer) {
        return post("/company/app_service", params("access_token", token, "company_id", companyId, "area", area), observer);
    }

    public static String enablePush(String token, String eseeId, boolean enable, IHttpObserver<?> observer) {
        // true is sent as 1 and false as 0.
        return post("/device/push/enable", params("access_token", token, "eseeid", eseeId, "enable", enable ? 1 : 0), observer);
    }

    public static String getPushStatus(String token, String eseeIds, IHttpObserver<?> observer) {
        return post("/device/push/status", params("access_token", token, "eseeids", eseeIds), observer);
    }

    /**
     * 告警消息：按设备与时间段（秒）分页
     */
    public static String getAlarmMessageList(String token, String eseeId, long startTime, long endTime, int start, int count, IHttpObserver<?> observer) {
        // Delegates with types set to null, which the overload below passes on as a null value
        // instead of calling json.
        return getAlarmMessageList(token, eseeId, startTime, endTime, start, count, null, observer);
    }

    /**
     * 同上，只取这些类型（为空不限）
     */
    public static String getAlarmMessageList(String token, String eseeId, long startTime, long endTime, int start, int count, String[] types, IHttpObserver<?> observer) {
        // Any non-null array, even an empty one, still goes through json; only null skips it.
        return post("/message/alarm/list", params("access_token", token, "eseeid", eseeId, "start_time", startTime,
                "end_time", endTime, "start", start, "count", count, "types", types == null ? null : json(types)), observer);
    }

    public static String deleteAlarmMessage(String token, String eseeId, long time, IHttpObserver<?> observer) {
        // Picks the message by eseeid plus a single time value, with no message id.
        return post("/message/alarm/delete", params("access_token", token, "eseeid", eseeId, "time", time), observer);
    }

    public static String getSystemMessageList(String token, int start, IHttpObserver<?> observer) {
        // Only a start offset is sent, with no count, unlike the alarm list.
        return post("/message/system/list", params("access_token", token, "start", start), observer);
    }

    public static String getOfflineCustomerMessage(String token, IHttpObserver<?> observer) {
        return post("/message/customer/last", params("access_token", token), observer);
    }

    public static String getAlertCustomizationFeature(String token, IHttpObserver<?> observer) {
        return post("/message/alarm/customization", params("access_token", token), observer);
    }

    public static String getAbstractSearch(Object eseeIds, long timeStart, long timeEnd, String keyword, IHttpObserver<?> observer) {
        // No token. eseeIds goes through json, and both time bounds are longs.
        return post("/message/alarm/search", params("eseeids", json(eseeIds), "start_time", timeStart, "end_time", timeEnd, "keyword", keyword), observer);
    }

    public static String getOperationSlotList(String slotCode, String devices, String continent, String region,
                                              String city, String regionName, Object tzOffset, IHttpObserver<?> observer) {
        // tzOffset is an Object passed unchanged, while the location fields are plain strings.
        return post("/app/operation_slot", params("slot_code", slotCode, "devices", devices, "continent", continent,
                "region", region, "city", city, "region_name", regionName, "tz_offset", tzOffset), observer);
    }

    public static String getVideoDemoToList(String appVersion, String language, IHttpObserver<?> observer) {
        // A GET keyed by app version and language, with no token.
        return get("/app/demo/list", params("app_version", appVersion, "lang", language), observer);
    }

    public static String participateInActivity(int type, Object deviceId, String activityCode, String platform, Object companyId,
                                               String text, String title, List<File> images, IHttpObserver<?> observer) {
        return new RequestBuilder(getHost()).api("/app/activity/participate")
                .postFormMap(params("type", type, "device_id", deviceId, "activity_code", activityCode, "platform", platform,
                        "company_id", companyId, "text", text, "title", title))
                .postFiles("images", images, "image/*").signKey(SIGN_KEY).buildPostMultipart().execute(observer);
    }
}
