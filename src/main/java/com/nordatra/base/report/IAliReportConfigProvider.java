/*
 * Supplies SLS credentials to the reporting code through a synchronous read of the current config,
 * an asynchronous refresh answered through ConfigCallback, and the producer's persistence
 * directory.
 */
package com.nordatra.base.report;

import com.nordatra.base.report.ali.AliReportConfig;

/**
 * 阿里日志上报配置（STS凭证）的提供者
 */
public interface IAliReportConfigProvider {

    interface ConfigCallback {
        void onConfig(String logStore, String operation, AliReportConfig config);
    }

    /**
     * 同步获取当前已有的配置，可能为null
     */
    AliReportConfig provideAliConfigSync();

    /**
     * 异步刷新配置，结果通过callback返回（无效配置也要回调）
     */
    void provideAliConfigAsync(String logStore, String operation, ConfigCallback callback);

    /**
     * SLS producer持久化文件的目录，以分隔符结尾
     */
    String provideAliPersistentFilePath();
}
