/*
 * Static entry point that routes events to an Aliyun log reporter, an ANS reporter, or both, and
 * forwards super-property, debug-mode and debug-report calls to helper classes. Both init methods
 * store the application context and run the shared setup in initBase. report and setDebugMode skip
 * any reporter that has not been created, while updateAliConfig throws instead. The stored context
 * is what AliReporter later uses for its local event database and its default persistence path.
 */
package com.nordatra.base.report;

import android.content.Context;

import com.nordatra.base.log.JALog;
import com.nordatra.base.report.ali.AliReportConfig;
import com.nordatra.base.report.ali.AliReporter;
import com.nordatra.base.report.ans.AnsReporter;
import com.nordatra.base.report.event.Event;
import com.nordatra.base.report.support.EventCommonParamManager;
import com.nordatra.base.report.support.ReportDebugUtil;
import com.nordatra.base.report.support.ReportShareUtils;

import java.util.Map;

/**
 * AliReporter & AnsReporter的外观类
 */
public class JAReporter {
    /**
     * Each reporter stays null until its init method runs; calling an init method again replaces
     * the existing instance.
     */
    private static AliReporter sAliReporter;
    private static AnsReporter sAnsReporter;

    /**
     * Set from getApplicationContext by every init method, so the last call wins and a
     * shorter-lived context passed in is not held; getContext returns null before any init.
     */
    private static Context sAppContext;

    /**
     * 针对阿里云日志的上报初始化
     *
     * @param application 全局App Context
     * @param config      阿里日志上报配置
     */
    public static void initAliReporter(Context application, AliReportConfig config) {
        sAppContext = application.getApplicationContext();
        sAliReporter = new AliReporter(config);
        initBase(application);
    }

    /**
     * 更新AliReporter的配置的接口
     *
     * @param config
     */
    public static void updateAliConfig(AliReportConfig config) {
        // Both initAliReporter overloads create the reporter, so this throws only when neither has
        // run.
        if (sAliReporter == null) {
            throw new IllegalStateException("请先调用initAliReporter方法进行初始化");
        }
        sAliReporter.updateConfig(config);
    }

    /**
     * 初始化AnsReporter
     *
     * @param application
     */
    public static void initAnsReporter(Context application) {
        sAppContext = application.getApplicationContext();
        sAnsReporter = new AnsReporter();
        initBase(application);
    }

    /**
     * 针对阿里云日志的上报初始化
     *
     * @param application 全局App Context
     * @param provider    阿里日志上报配置的提供者
     */
    public static void initAliReporter(Context application, IAliReportConfigProvider provider) {
        sAppContext = application.getApplicationContext();
        // Starts with no config; it is filled from the provider in initAliConfig, which runs only
        // after initBase has set up the shared storage and common parameters.
        sAliReporter = new AliReporter(null);
        initBase(application);
        initAliConfig(provider);
    }

    /**
     * 初始化的基础部分
     *
     * @param application application
     */
    private static void initBase(Context application) {
        ReportShareUtils.initialize(application);
        EventCommonParamManager.updateTransID();
        EventCommonParamManager.updateAliSuperPropertyFromSP();
    }

    private static void initAliConfig(IAliReportConfigProvider provider) {
        // With no provider the reporter keeps a null config, so every event fails the validity
        // check in AliReporter and is stored locally until updateAliConfig supplies one.
        if (provider == null) {
            return;
        }

        if (null != sAliReporter) sAliReporter.bindConfigProvider(provider);
    }

    /**
     * 设置移除ALI端的超级属性
     *
     * @param propertyName 属性名称
     */
    public static void unregisterAliSuperProperty(Context context, String propertyName) {
        EventCommonParamManager.removeAliSuperProperty(context, propertyName);
    }

    /**
     * 设置ALI端的超级属性
     *
     * @param propertyName  属性名称
     * @param propertyValue 属性值
     */
    public static void registerAliSuperProperty(Context context,String propertyName, Object propertyValue) {
        EventCommonParamManager.handleAliSuperProperty(context, propertyName, propertyValue);
    }

    /**
     * 设置ALI端的超级属性
     *
     * @param superProperty 超级属性对象的Map
     */
    public static void registerAliSuperProperty(Context context, Map<String, Object> superProperty) {
        EventCommonParamManager.handleAliSuperProperty(context, superProperty);
    }

    /**
     * 进行事件上报
     *
     * @param event 要上报的事件对象
     */
    public static void report(Event event) {
        // Comparing against the literal keeps a null platform from throwing; such an event falls
        // through to the last branch.
        if ("ANS".equals(event.getPlatform())) {
            if (sAnsReporter != null) {
                sAnsReporter.report(event);
            }
        } else if ("ALI".equals(event.getPlatform())) {
            if (sAliReporter != null) {
                sAliReporter.report(event);
            }
        } else {
            // Any platform other than ANS or ALI, including null, goes to both reporters; for
            // example an event with platform "ALL" is handed to each reporter that exists.
            if (sAliReporter != null) {
                sAliReporter.report(event);
            }

            if (sAnsReporter != null) {
                sAnsReporter.report(event);
            }
        }
    }

    public static void setDebugMode(int mode) {
        if (null != sAliReporter) sAliReporter.setDebugMode(mode);
        if (null != sAnsReporter) sAnsReporter.setDebugMode(mode);
    }

    public static void markDataDirty() {
        EventCommonParamManager.markDataDirty();
    }

    /**
     * Exceptions from debug reporting are logged here and do not reach the caller.
     */
    public static void reportDebug(String event, String message) {
        try {
            ReportDebugUtil.reportDebug(event, message);
        } catch (Exception e) {
            JALog.e("JAReport", "reportDebug error!", e);
        }
    }

    public static void reportDebug(String event, Map<String, Object> jsonparam) {
        try {
            ReportDebugUtil.reportDebug(event, jsonparam);
        } catch (Exception e) {
            JALog.e("JAReport", "reportDebug error!", e);
        }
    }

    public static Context getContext() {
        return sAppContext;
    }
}
