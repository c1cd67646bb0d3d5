/*
 * Defines the allowed string values for an event's log store and its reporting platform; the
 * @StringDef lists let lint flag any other string passed where these annotations are used.
 */
package com.nordatra.base.report.base;

import androidx.annotation.StringDef;

/**
 * 多端数据常量说明文件
 */
public interface ReportConstant {


    /**
     * 数据保存的文件
     */
    @StringDef(value = {LogStore.APP_USE,LogStore.APP_DEVICE, LogStore.ACCOUNT,LogStore.APP_ACTIVATION})
    @interface LogStore {
        String APP_USE = "appUse";
        String APP_DEVICE = "appDevice";
        String ACCOUNT = "appAccount";
        String APP_ACTIVATION = "appActivation";

    }

    /**
     * 确保三端用一种格式统计用户数据
     */
    @StringDef(value = {Platform.ANS, Platform.ALI, Platform.ALL})
    @interface Platform {

        String ANS = "ANS";

        String ALI = "ALI";

        String ALL = "ALL";

    }

}
