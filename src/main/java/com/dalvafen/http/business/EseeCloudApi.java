/*
 * Static wrappers over the cloud-storage endpoints, each building a parameter map and sending it
 * through BaseAPI's post or get, and returning the string that helper returns. Object-typed
 * arguments such as eseeIds, params and cloudIds pass through json before sending, while plain
 * values go in unchanged. Most methods take the access token as an argument. getOrderInfo,
 * getUserContract and applyStopContract instead read it from the UserCache singleton, so they use
 * whatever token the cache holds at call time.
 */
package com.dalvafen.http.business;

import com.bravora.commonutils.cache.UserCache;
import com.dalvafen.http.api.base.BaseAPI;
import com.nordatra.base.http.inter.IHttpObserver;

/**
 * 云存储服务：公司定制、服务状态、商品、订单（购买只生成未支付订单）、签约
 */
public class EseeCloudApi extends BaseAPI {

    public static String customApp(Object companyId, String companyIds, Object eseeIds, IHttpObserver<?> observer) {
        // The only GET here. company_ids is sent as given, while eseeIds goes through json.
        return get("/company/custom", params("company_id", companyId, "company_ids", companyIds, "eseeids", json(eseeIds)), observer);
    }

    public static String getCloudServiceList(String token, IHttpObserver<?> observer) {
        return post("/cloud/service/list", params("access_token", token), observer);
    }

    public static String getStsToken(String token, String connectKey, Object channelTag, Object shareId, IHttpObserver<?> observer) {
        // channelTag and shareId are untyped Objects placed in the map unchanged.
        return post("/cloud/sts", params("access_token", token, "eseeid", connectKey, "channel", channelTag, "share_id", shareId), observer);
    }

    /**
     * 通道在 [startTime, endTime] (秒) 内的云录像片段
     */
    public static String getCloudRecordList(String token, String eseeId, int channel, long startTime, long endTime, IHttpObserver<?> observer) {
        // Both bounds are longs in seconds, e.g. one hour from startTime means endTime = startTime
        // + 3600.
        return post("/cloud/record/list", params("access_token", token, "eseeid", eseeId, "channel", channel, "start_time", startTime, "end_time", endTime), observer);
    }

    public static String getGoodsList(String token, String eseeId, IHttpObserver<?> observer) {
        return post("/cloud/goods", params("access_token", token, "eseeid", eseeId), observer);
    }

    public static String createOrder(String token, String eseeId, int channel, String goodsId, IHttpObserver<?> observer) {
        // goodsId is a String and channel an int, both sent unchanged alongside the device id.
        return post("/cloud/order/create", params("access_token", token, "eseeid", eseeId, "channel", channel, "goods_id", goodsId), observer);
    }

    public static String getOrderInfo(Object orderId, IHttpObserver<?> observer) {
        // The token is read at call time from UserCache, so the caller supplies only the order id.
        return post("/cloud/order/info", params("access_token", UserCache.getInstance().getAccessToken(), "order_id", orderId), observer);
    }

    public static String getOrderList(String token, IHttpObserver<?> observer) {
        return post("/cloud/order/list", params("access_token", token), observer);
    }

    public static String getUserContract(int orderType, int payType, IHttpObserver<?> observer) {
        // Also takes its token from UserCache. orderType and payType are passed through as ints
        // without any check.
        return post("/cloud/contract/list", params("access_token", UserCache.getInstance().getAccessToken(), "order_type", orderType, "pay_type", payType), observer);
    }

    public static String applyStopContract(Object contractNum, Object contractId, Object appId, Object payType, IHttpObserver<?> observer) {
        // All four contract identifiers are Objects passed unchanged; none goes through json.
        return post("/cloud/contract/stop", params("access_token", UserCache.getInstance().getAccessToken(), "contract_num", contractNum, "contract_id", contractId, "app_id", appId, "pay_type", payType), observer);
    }

    public static String checkDeviceShowBuyEntry(String token, String params, IHttpObserver<?> observer) {
        // params is a ready string sent under the key params and is not serialized again, unlike
        // getDeviceEligibleGoodsTypes, which passes an Object through json.
        return post("/cloud/buy_entry", params("access_token", token, "params", params), observer);
    }

    public static String getDeviceEligibleGoods(String token, int type, String eseeId, String model, String iccid, int scene, IHttpObserver<?> observer) {
        // scene and type are ints sent as given; model and iccid are plain strings.
        return post("/cloud/eligible_goods", params("access_token", token, "type", type, "eseeid", eseeId, "model", model, "iccid", iccid, "scene", scene), observer);
    }

    public static String getDeviceEligibleGoodsTypes(String token, int type, String eseeId, String model, String iccid, Object params, IHttpObserver<?> observer) {
        return post("/cloud/eligible_goods/types", params("access_token", token, "type", type, "eseeid", eseeId, "model", model, "iccid", iccid, "params", json(params)), observer);
    }

    public static String bindCloud(String token, String eseeId, int channel, IHttpObserver<?> observer) {
        return post("/cloud/bind", params("access_token", token, "eseeid", eseeId, "channel", channel), observer);
    }

    public static String trialCloud(String token, String eseeId, int channel, IHttpObserver<?> observer) {
        return post("/cloud/trial", params("access_token", token, "eseeid", eseeId, "channel", channel), observer);
    }

    public static String rebindCloud(String token, String eseeId, int channel, Object cloudIds, IHttpObserver<?> observer) {
        // cloudIds goes through json first, while eseeId and channel are sent unchanged.
        return post("/cloud/rebind", params("access_token", token, "eseeid", eseeId, "channel", channel, "cloud_ids", json(cloudIds)), observer);
    }
}
