/*
 * Gives H5 paths relative to the server and company page URLs built from the host.
 */
package com.dalvafen.http.api;

import com.dalvafen.http.api.base.BaseAPI;

/**
 * 应用标识与H5页面地址（云存储、云商城、公司主页）
 */
public class VRCamOpenApi {
    public static String REAL_APP_BUNDLE = "com.dalvafen.eseecloud30";
    /**
     * These URLs are computed once at class load, so a later change of the server property reaches
     * getHostName but not them.
     */
    public static String ODM_company_zh = BaseAPI.getHost() + "/company/zh/";
    public static String ODM_company_de = BaseAPI.getHost() + "/company/en/";

    public static String getHostName() {
        return BaseAPI.getHost();
    }

    public static String getCloudStorage() {
        return "/h5/cloud/";
    }

    public static String getCloudShop() {
        return "/h5/shop/";
    }
}
