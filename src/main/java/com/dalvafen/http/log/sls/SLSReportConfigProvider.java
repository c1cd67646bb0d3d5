/*
 * Supplies the SLS reporter with its config, keeping the latest one in memory and as Gson JSON in
 * private SharedPreferences so it survives restarts. The constructor reloads the saved JSON;
 * setConfig and successful fetches store through keep, which updates both copies. When asked
 * asynchronously and the cached config is missing or expired, it requests a fresh one over HTTP
 * and answers the callback with the result, or with null on error. One instance is shared per
 * application context.
 */
package com.dalvafen.http.log.sls;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bravora.commonutils.cache.UserCache;
import com.dalvafen.http.business.EseeUserApi;
import com.google.gson.Gson;
import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;
import com.nordatra.base.log.JALog;
import com.nordatra.base.report.IAliReportConfigProvider;
import com.nordatra.base.report.JAReporter;
import com.nordatra.base.report.ali.AliReportConfig;

import java.io.File;

/**
 * SLS上报配置（STS凭证与logStore映射）的提供者：保存最近一次下发的配置
 */
public class SLSReportConfigProvider implements IAliReportConfigProvider {
    private static final String TAG = "SLSReportConfigProvider";
    private static final String SP_NAME = "sls_report_config";
    private static final String KEY_CONFIG = "config";
    /**
     * Rebuilt whenever getInstance sees a different application context than the one held.
     */
    private static SLSReportConfigProvider sInstance;

    private final Context mContext;
    private AliReportConfig mConfig;

    private SLSReportConfigProvider(Context context) {
        mContext = context.getApplicationContext();
        // A missing or unparsable saved value leaves mConfig null, so the first async request goes
        // to the server.
        String json = sp().getString(KEY_CONFIG, null);
        if (!TextUtils.isEmpty(json)) {
            try {
                mConfig = new Gson().fromJson(json, AliReportConfig.class);
            } catch (Exception e) {
                JALog.e(TAG, "parse config failed: " + e.getMessage());
            }
        }
    }

    public static synchronized SLSReportConfigProvider getInstance(Context context) {
        if (sInstance == null || sInstance.mContext != context.getApplicationContext()) {
            sInstance = new SLSReportConfigProvider(context);
        }
        return sInstance;
    }

    /**
     * 服务端下发新配置后调用：保存并让上报者立即使用
     */
    public synchronized void setConfig(AliReportConfig config) {
        keep(config);
        // A null config is still saved, clearing the stored copy, but is not pushed to the
        // reporter.
        if (config != null) {
            JAReporter.updateAliConfig(config);
        }
    }

    @Override
    public synchronized AliReportConfig provideAliConfigSync() {
        return mConfig;
    }

    @Override
    public void provideAliConfigAsync(String logStore, String operation, ConfigCallback callback) {
        AliReportConfig config = provideAliConfigSync();
        if (config != null && !config.isExpired()) {
            callback.onConfig(logStore, operation, config);
            return;
        }
        // 没有或已过期：向服务端取新的凭证
        EseeUserApi.getLogReportConfig(UserCache.getInstance().getAccessToken(), new IHttpObserver<AliReportConfig>() {
            @Override
            public void onHttpSuccess(String api, AliReportConfig result) {
                if (result != null) {
                    // Fetched configs are stored but not passed to JAReporter.updateAliConfig; the
                    // callback receives them instead. A null result is not stored, so the old
                    // config stays, yet the callback still gets null.
                    keep(result);
                }
                callback.onConfig(logStore, operation, result);
            }

            @Override
            public void onHttpError(String api, int code, HttpError error) {
                callback.onConfig(logStore, operation, null);
            }
        });
    }

    @Override
    public String provideAliPersistentFilePath() {
        File dir = new File(mContext.getFilesDir(), "sls");
        if (!dir.exists()) dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    private synchronized void keep(AliReportConfig config) {
        mConfig = config;
        sp().edit().putString(KEY_CONFIG, config == null ? null : new Gson().toJson(config)).apply();
    }

    private SharedPreferences sp() {
        return mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }
}
