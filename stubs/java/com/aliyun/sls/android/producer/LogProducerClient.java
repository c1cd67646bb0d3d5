// Stand-in for the Aliyun SLS Android producer SDK (com.aliyun.openservices:aliyun-log-android-sdk, not served by the registry).
// Accepted logs go to LogSink instead of the network; the callback gets the result at once.
package com.aliyun.sls.android.producer;

public class LogProducerClient {
    private final LogProducerConfig config;
    private final LogProducerCallback callback;

    public LogProducerClient(LogProducerConfig config) throws LogProducerException {
        this(config, null);
    }

    public LogProducerClient(LogProducerConfig config, LogProducerCallback callback) throws LogProducerException {
        if (config == null) throw new LogProducerException("config is null");
        this.config = config;
        this.callback = callback;
    }

    public LogProducerResult addLog(Log log) {
        if (log == null) return LogProducerResult.LOG_PRODUCER_INVALID;
        LogProducerResult result;
        String accessKeyId;
        synchronized (config) {
            accessKeyId = config.accessKeyId;
            result = accessKeyId == null || config.accessKeySecret == null
                    ? LogProducerResult.LOG_PRODUCER_SEND_UNAUTHORIZED : LogProducerResult.LOG_PRODUCER_OK;
        }
        if (result.isLogProducerResultOk()) {
            LogSink.add(new LogSink.Entry(config.endpoint, config.project, config.logstore,
                    config.topic, config.source, accessKeyId, log));
        }
        if (callback != null) {
            callback.onCall(result.ordinal(), String.valueOf(System.nanoTime()),
                    result.isLogProducerResultOk() ? "" : result.name(), log.getContent().size(), 0);
        }
        return LogProducerResult.LOG_PRODUCER_OK;
    }

    /**
     * Empty in this stub; the SDK stops its producer and frees its resources here.
     */
    public void destroyLogProducer() {
    }
}
