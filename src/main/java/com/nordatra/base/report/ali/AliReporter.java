/*
 * Sends events to SLS on a dedicated HandlerThread: report only posts a message, and the handler
 * adds common parameters, checks the config, hands the log to a cached LogProducerClient, and
 * stores the event in the local database when that fails. On the first success, and on the first
 * success after a failure, the handler replays stored events younger than seven days and deletes
 * older ones. An invalid or expired config, or an unauthorized or invalid-parameters upload
 * result, starts an async config request to the bound provider, throttled to one per 30 seconds;
 * while it is pending every send is refused. The reporter is its own producer callback, so upload
 * results come back to onEventReportCall.
 */
package com.nordatra.base.report.ali;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.aliyun.sls.android.producer.Log;
import com.aliyun.sls.android.producer.LogProducerClient;
import com.aliyun.sls.android.producer.LogProducerException;
import com.aliyun.sls.android.producer.LogProducerResult;
import com.nordatra.base.report.IAliReportConfigProvider;
import com.nordatra.base.report.JAReporter;
import com.nordatra.base.report.base.IReporter;
import com.nordatra.base.report.database.LocalEventDB;
import com.nordatra.base.report.database.LocalEventDao;
import com.nordatra.base.report.database.LocalEventEntity;
import com.nordatra.base.report.event.Event;
import com.nordatra.base.report.support.EventCommonParamManager;

import java.io.File;
import java.util.List;
import java.util.Map;

public class AliReporter implements IReporter, IAliEventProducerCallback {
    private static final String TAG_ALI_REPORTER = "AliReporter";
    private static final boolean DEBUG = false;
    private static final int MSG_CHECK_LOG_FROM_DB = 333;
    private static final int MSG_POST_LOG = 444;
    private static final String SOURCE = "APP";

    private IAliReportConfigProvider mConfigProvider;

    private AliReportConfig mConfig;
    /**
     * True once a replay has been queued since the last failure; each failed send clears it so the
     * next success queues another replay.
     */
    private boolean mHasCheckDB = false;
    /**
     * Set while an async config request is pending; doReport returns false until updateConfig or
     * an incomplete answer clears it.
     */
    private boolean mConfigAsyncUpdating = false;
    /**
     * Wall-clock millis of the last config request; zero means none yet, which lets the first
     * request through the 30-second throttle.
     */
    private long mLastUpdateConfigTimeStamp = 0;

    private final Handler mHandler;
    private final HandlerThread mHandlerThread;

    public AliReporter(AliReportConfig config) {
        this.mConfig = config;
        this.mHandlerThread = new HandlerThread("AliReportThread");
        mHandlerThread.start();

        mHandler = new Handler(mHandlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == MSG_CHECK_LOG_FROM_DB) {
                    // Runs on the handler thread, so the database reads and deletes happen off the
                    // caller's thread.
                    LocalEventDao dao = LocalEventDB.instance(JAReporter.getContext()).LocalEventDao();
                    List<LocalEventEntity> entities = dao.getAll();
                    if (!entities.isEmpty()) {
                        for (LocalEventEntity entity : entities) {
                            // 一周内的重新上报，超过一周的删除
                            if (entity.eventTime >= System.currentTimeMillis() - 7 * 24 * 60 * 60 * 1000) {
                                Event event = EventTransformer.toEvent(entity);
                                // A failed resend leaves the row in place, so it is tried again on
                                // the next replay.
                                reportEventFromDB(entity, event);
                            } else {
                                dao.delete(entity);
                            }
                        }
                    }
                } else if (msg.what == MSG_POST_LOG) {
                    Event event = (Event) msg.obj;
                    reportEventFromUse(event);
                }
            }
        };
    }

    @Override
    public void setDebugMode(int mode) {
        EventCommonParamManager.setDebugMode(mode);
    }

    @Override
    public void report(Event event) {
        // Only enqueues, so the caller does not wait on the database or the network; the event is
        // handled later in reportEventFromUse.
        mHandler.sendMessage(Message.obtain(mHandler, MSG_POST_LOG, event));
    }

    /**
     * 上传event，配置无效或过期时异步更新配置
     * @param event
     * @return 是否成功加入上报队列
     */
    private boolean doReport(Event event) {
        // While a config request is pending, events fail here and reportEventFromUse saves them
        // locally.
        if (mConfigAsyncUpdating) {
            return false;
        }

        // An expired or incomplete config also starts a refresh, at most once per 30 seconds, but
        // the current event is still rejected.
        if (!checkConfigValid(mConfig) || mConfig.isExpired()) {
            if (isLastUpdateConfigTimeStampValid()) {
                mLastUpdateConfigTimeStamp = System.currentTimeMillis();
                updateConfigAsync(event.getLogStore(), event.getOperation());
            }
            return false;
        }
        boolean result = false;
        try {
            Log log = getLog(event);

            LogProducerClient client = getClient(event);

            if (client != null) {
                // Success means only that the producer accepted the log into its queue; the upload
                // outcome arrives later in onEventReportCall.
                LogProducerResult addLogResult = client.addLog(log);

                result = addLogResult != null && addLogResult.isLogProducerResultOk();
            }
        } catch (LogProducerException e) {
            printDebugInfo("doReport error!", e);
        }

        return result;
    }

    /**
     * 直接上报通过REport接口发送来的event
     * @param event
     */
    private void reportEventFromUse(Event event) {
        if (event == null) {
            return;
        }

        try {
            // Common parameters are merged before sending, so a failed event is stored with them;
            // if merging throws, the event is sent without them.
            event.addAll(getCommonContent());
        } catch (Exception e) {
            printDebugInfo("append common params failed!", e);
        }

        boolean result = doReport(event);

        printDebugInfo("reportEventFromUse " + (result ? "success!" : "failed!"), null);

        if (result) {
            // Example: send A fails and is stored, the flag becomes false; send B succeeds, the
            // flag becomes true and one replay is queued; send C succeeds without queuing another.
            if (!mHasCheckDB) {
                mHasCheckDB = true;
                mHandler.sendMessage(Message.obtain(mHandler, MSG_CHECK_LOG_FROM_DB));
            }
        } else {
            mHasCheckDB = false;
            saveLocalEvent(event);
        }
    }

    /**
     * 上报DB中存储的日志
     * @param entity
     * @param event
     */
    private void reportEventFromDB(LocalEventEntity entity, Event event) {
        if (event == null) {
            return;
        }
        boolean result = doReport(event);
        printDebugInfo("reportEventFromDB " + (result ? "success!" : "failed!"), null);
        if (result) {
            // Only a successful resend removes the row read during the replay.
            LocalEventDB.instance(JAReporter.getContext()).LocalEventDao().delete(entity);
        }

    }

    /**
     * 保存EventEntity在本地
     * @param event
     */
    private void saveLocalEvent(Event event) {
        if (event == null) {
            return;
        }

        printDebugInfo("saveLocalEvent: " + event.toSimpleString(), null);

        LocalEventEntity entity = EventTransformer.toLocalEvent(event);

        LocalEventDB.instance(JAReporter.getContext()).LocalEventDao().insert(entity);
    }

    /**
     * 将Event整理规范获取最终上报的Log
     * @param event
     * @return
     */
    private Log getLog(Event event) {
        Log log = new Log();
        log.putContent("EventID", event.getEventId());
        log.putContent("EventName", event.getEventName());
        // A non-positive event time is replaced with the current millis before the content map is
        // copied into the log.
        if(event.getEventTime() <= 0) {
            event.setEventTime(System.currentTimeMillis());
        }
        log.putContents(event.getContent());
        return log;
    }

    private Map<String, Object> getCommonContent() {
        return EventCommonParamManager.genCommonParamMap(JAReporter.getContext());
    }

    /**
     * 获取producerClient {@link LogProducerClient}
     * 理论上每个日志系统会生成一个对应的LogProducerClient,根据event获取Client，
     *  如果当前没有，则生成一个新的进行保存
     *
     * @param event
     * @return
     * @throws LogProducerException
     */
    private LogProducerClient getClient(Event event) throws LogProducerException {
        // Maps the event's logStore through the config; with no mapping this returns null,
        // doReport fails and the event is saved locally.
        String logStore = getReportLogStore(event.getLogStore());
        if (TextUtils.isEmpty(logStore)) {
            return null;
        }

        String operation = event.getOperation();

        printDebugInfo("getClient: logStore = " + logStore + ", operation = " + operation, null);

        // Clients are cached per mapped logStore and operation, so the credentials from the config
        // in use at creation stay with a client until resetSecurityToken changes them.
        LogProducerClient client = AliProducerProvider.getClient(logStore, operation);
        if (client == null) {
            // Without a bound provider the producer keeps its files in the app's files directory.
            String persistentPath = mConfigProvider != null ? mConfigProvider.provideAliPersistentFilePath()
                    : JAReporter.getContext().getFilesDir().getAbsolutePath() + File.separator;
            // Passing this as the callback routes every upload result of the new client into
            // onEventReportCall.
            client = AliProducerProvider.getClient(SOURCE, logStore, operation,
                    mConfig.getEndpoint(), mConfig.getProject(),
                    mConfig.getAccessKeyId(), mConfig.getAccessKeySecret(),
                    mConfig.getStsToken(), persistentPath,
                    this);
        }
        return client;
    }

    /**
     * @param orgLogStore event中的logStore
     * @return 配置中映射出的实际上报logStore
     */
    private String getReportLogStore(String orgLogStore) {
        if (mConfig == null) {
            return null;
        }
        return mConfig.obtainReportLogStore(orgLogStore);
    }

    /**
     * ALI端对event上报的处理接口
     *
     */
    @Override
    public void onEventReportCall(String logStore, String operation, int result,
                                  String logId, String errorMsg, int append, int buffer) {
        LogProducerResult resultObj = LogProducerResult.fromInt(result);

        printDebugInfo("onEventReportCall: " + logStore + ", " + operation + ", "
                        + result + ", " + logId + ", " + errorMsg,
                null);

        // Only unauthorized and invalid-parameter results refresh the config, and only when the
        // 30-second throttle allows it.
        if ((LogProducerResult.LOG_PRODUCER_SEND_UNAUTHORIZED == resultObj
                || LogProducerResult.LOG_PRODUCER_PARAMETERS_INVALID == resultObj)
                && isLastUpdateConfigTimeStampValid()) {
            mLastUpdateConfigTimeStamp = System.currentTimeMillis();
            updateConfigAsync(logStore, operation);
        }
    }

    private boolean isLastUpdateConfigTimeStampValid() {
        // Math.abs lets a clock set backwards still count as elapsed; with last = 100,000 and now
        // = 120,000 the gap is 20,000 ms, so no request, while now = 130,001 allows one.
        return mLastUpdateConfigTimeStamp == 0
                || Math.abs(System.currentTimeMillis() - mLastUpdateConfigTimeStamp) > 1000 * 30;
    }

    private boolean checkConfigValid(AliReportConfig config) {
        // All five credential and endpoint values and the logStore map must be non-null; an empty
        // string still passes.
        return config != null
                && config.getEndpoint() != null
                && config.getProject() != null
                && config.getAccessKeyId() != null
                && config.getAccessKeySecret() != null
                && config.getStsToken() != null
                && config.getLogStoreMap() != null;
    }

    /**
     * Config更新（）
     *
     */
    private void updateConfigAsync(String logStore, String operation) {
        printDebugInfo("updateConfigAsync: Updating=" + mConfigAsyncUpdating, null);

        // Only one request runs at a time; without a provider nothing is requested and the pending
        // flag stays clear.
        if (!mConfigAsyncUpdating && mConfigProvider != null) {
            mConfigAsyncUpdating = true;
            mConfigProvider.provideAliConfigAsync(logStore, operation, (ls, op, config) -> {
                // An incomplete answer clears the pending flag and keeps the old config, so the
                // next attempt has to wait out the throttle.
                if (!checkConfigValid(config)) {
                    mConfigAsyncUpdating = false;
                    printDebugInfo("updateConfigAsync empty!", null);
                    return;
                }
                // New credentials are pushed into all existing clients before the config swap,
                // since cached clients keep the values they were built with.
                boolean resultOk = AliProducerProvider.resetSecurityToken(ls, op,
                        config.getAccessKeyId(), config.getAccessKeySecret(), config.getStsToken());

                printDebugInfo("resetSecurityTokenResult = " + resultOk, null);

                updateConfig(config);
            });
        }
    }

    public void bindConfigProvider(IAliReportConfigProvider provider) {
        mConfigProvider = provider;

        if (provider != null) {
            // The synchronous config is applied only if present and not expired; otherwise mConfig
            // is unchanged and the first send starts an async request.
            AliReportConfig config = provider.provideAliConfigSync();
            if (config != null && !config.isExpired()) {
                updateConfig(config);
            }
        }
    }

    private void printDebugInfo(String message, Throwable e) {
    }

    public void updateConfig(AliReportConfig config) {
        // Replacing mConfig does not touch clients already cached in AliProducerProvider; only the
        // async path resets their tokens.
        mConfigAsyncUpdating = false;
        mConfig = config;
    }
}
