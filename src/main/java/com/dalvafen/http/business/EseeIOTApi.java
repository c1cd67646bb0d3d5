/*
 * Static wrappers for SIM card endpoints, each packing its arguments into a parameter map and
 * sending a POST through BaseAPI, keyed mainly by the card's iccid.
 */
package com.dalvafen.http.business;

import com.dalvafen.http.api.base.BaseAPI;
import com.nordatra.base.http.inter.IHttpObserver;

/**
 * 4G卡：卡信息、流量套餐、经销商流量商城配置（购买只生成未支付订单）
 */
public class EseeIOTApi extends BaseAPI {

    public static String getSimCardInfo(String token, String iccid, IHttpObserver<?> observer) {
        return post("/iot/card/info", params("access_token", token, "iccid", iccid), observer);
    }

    public static String getPackageList(String token, String iccid, IHttpObserver<?> observer) {
        return post("/iot/package/list", params("access_token", token, "iccid", iccid), observer);
    }

    public static String buyPackage(String token, String iccid, String packageId, IHttpObserver<?> observer) {
        // Sends the token, iccid and packageId together; all three are plain strings.
        return post("/iot/package/buy", params("access_token", token, "iccid", iccid, "package_id", packageId), observer);
    }

    public static String getDistributorTrafficMallCustomization(String iccid, String eseeId, IHttpObserver<?> observer) {
        // The only call here without an access token; it looks up by both iccid and eseeid.
        return post("/iot/mall", params("iccid", iccid, "eseeid", eseeId), observer);
    }
}
