/*
 * Builds and caches one SLS LogProducerClient per logStore and operation pair, each configured to
 * persist logs on disk when an upload fails. The config objects are cached under the same key, so
 * resetSecurityToken can push new credentials into every client already created. The static
 * synchronized methods and the synchronized block share the class lock, so map access from these
 * paths is serialized. The debug flag only affects clients built after it is set.
 */
package com.nordatra.base.report.ali;

import com.aliyun.sls.android.producer.LogProducerCallback;
import com.aliyun.sls.android.producer.LogProducerClient;
import com.aliyun.sls.android.producer.LogProducerConfig;
import com.aliyun.sls.android.producer.LogProducerException;

import java.util.HashMap;
import java.util.Map;

/**
 * 阿里SLS 接口的client的生成逻辑
 */
public class AliProducerProvider {

    /**
     * Both maps use the same logStore_operation key; configs are kept so their tokens can be reset
     * later.
     */
    private static final Map<String, LogProducerConfig> mProducerConfigMap = new HashMap<>();
    private static final Map<String, LogProducerClient> mProducerClientMap = new HashMap<>();
    private static boolean sLogProducerDebug = false;

    /**
     * 通过logStore和operation 获取具体的LogProduceClient
     *
     * @param logStore  日志系统的类别
     * @param operation 具体的日志Operation字段
     * @return LogProducerClient
     */
    public static synchronized LogProducerClient getClient(String logStore, String operation) {
        // Lookup only, returning null when no client was built for the pair; for example logStore
        // "app" and operation "click" look up key "app_click".
        String key = logStore + "_" + operation;
        return mProducerClientMap.get(key);
    }


    /**
     * 为SLS生成client
     * <p>
     * 该client主要是用来进行客户端数据上传的；
     *
     * @param source         The source id, like aone-web-app
     * @param logStore       the logstore
     * @param operation      the operation，like login, query...
     * @param endpoint       阿里endpoint
     * @param project        project字段
     * @throws LogProducerException
     */
    public static synchronized LogProducerClient getClient(String source, String logStore, String operation,
                                                           String endpoint, String project, String accessKeyID,
                                                           String accessKeySecret, String securityT, String persistentPath,
                                                           IAliEventProducerCallback callback) throws LogProducerException {
        // 以 【日志系统_操作组件】作为Client
        String key = logStore + "_" + operation;
        // Always builds a fresh client and replaces any cached one with the same key, so callers
        // look up the two-argument getClient first.
        LogProducerConfig config = new LogProducerConfig(endpoint, project,
                logStore, accessKeyID, accessKeySecret, securityT);
        config.setSource(source);
        config.setTopic(operation);
        config.setPersistent(1); //设置上传失败之后，在本地持久化存储
        // The path is concatenated directly, so persistentPath needs a trailing separator:
        // "/files/" with key "app_click" yields "/files/log_app_click".
        config.setPersistentFilePath(persistentPath + "log_" + key);
        config.setPersistentForceFlush(0);//非及时flush
        config.setPersistentMaxFileCount(3);//持续化存储最大文件的个数
        // Each persisted file is limited to 1024 * 1024 = 1,048,576 bytes, with at most three
        // files and 1000 logs kept.
        config.setPersistentMaxFileSize(1024 * 1024);
        config.setPersistentMaxLogCount(1000);
        if (sLogProducerDebug) {
            config.logProducerDebug();
        }
        // Upload results for this client are delivered through an AliEventCallback built from the
        // pair and the caller's callback.
        LogProducerClient client = new LogProducerClient(config, genLogProducerCallback(logStore, operation, callback));
        mProducerClientMap.put(key, client);
        mProducerConfigMap.put(key, config);
        return client;
    }

    /**
     * 生成阿里日志上传的回调信息
     */
    private static LogProducerCallback genLogProducerCallback(String logStore, String operation, IAliEventProducerCallback callback) {
        return new AliEventCallback(logStore, operation, callback);
    }


    /**
     * 重置所有ALIClient配置的安全token
     */
    public static boolean resetSecurityToken(String logStore, String operation,
                                             String AccessKeyId, String AccessKeySecret,
                                             String SecurityToken) {
        synchronized (AliProducerProvider.class) {
            // Every cached config gets the new credentials; the logStore and operation arguments
            // do not narrow the loop, and the method returns true in all cases.
            for (Map.Entry<String, LogProducerConfig> entry : mProducerConfigMap.entrySet()) {
                LogProducerConfig logProducerConfig = entry.getValue();
                if (logProducerConfig != null) {
                    logProducerConfig.resetSecurityToken(AccessKeyId, AccessKeySecret, SecurityToken);
                }
            }
        }

        return true;
    }

    /**
     * 之后创建的client开启SLS producer的调试日志
     */
    public static void logProducerDebug() {
        sLogProducerDebug = true;
    }
}
