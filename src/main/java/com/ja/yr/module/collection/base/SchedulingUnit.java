/*
 * Runs two self-rescheduling jobs on one Handler: one uploads collected user behaviour every
 * thirty minutes, the other fetches label info from the server and stores it with the current
 * time, also every thirty minutes. It also requests a user id when none is stored for the current
 * appBundle. Call refresh before obtainUserId so that the stored-id lookup and the request use the
 * right bundle. The single lazily created instance holds the handler, both runnables and
 * appBundle.
 */
package com.ja.yr.module.collection.base;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.ja.yr.module.collection.db.DbScheduling;
import com.ja.yr.module.collection.db.entity.UserInfo;
import com.ja.yr.module.collection.http.DataReportWrapper;
import com.ja.yr.module.collection.http.UserInfoRequired;
import com.ja.yr.module.collection.http.entity.LabelInfo;
import com.ja.yr.module.common.ModuleCommon;

/**
 * describe：调度单元
 */
public class SchedulingUnit {

    //标签刷新时间间隔，单位毫秒
    private static final int TIME_INTERVAL_LABEL = 30 * 60 * 1000;
    //上传数据时间间隔
    public static final int TIME_INTERVAL_REPORT = 30 * 60 * 1000;

    private static SchedulingUnit instance;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static SchedulingUnit instance() {
        if (instance == null) {
            instance = new SchedulingUnit();
        }
        return instance;
    }

    /**
     * Built with the looper of the thread that first creates the instance; both runnables are
     * posted to it.
     */
    private final Handler handler = new Handler();

    //调度（上传数据）
    private final DataReportRunnable dataReportWrapper = new DataReportRunnable();
    //标签刷新
    private final RefreshLabelRunnable refreshLabel = new RefreshLabelRunnable();

    public Context getContext() {
        return ModuleCommon.getApp();
    };

    //开启调度
    public void startScheduling() {
        // Uploads at once, and the runnable then reposts itself, so each call starts its own
        // repeating chain.
        dataReportWrapper.run();
    }

    private String appBundle;

    //获取注册
    public void obtainUserId() {
        // Registers only when the operation reports an empty id for this bundle.
        if (TextUtils.isEmpty(DbScheduling.getInstance().getOperation().getUserId(appBundle))) {
            UserInfoRequired.obtainUserId(appBundle, new SingleCallback<UserInfo>() {
                @Override
                public void onRequestSuccess(UserInfo userInfo) {
                    if (userInfo != null) {
                        // A failed request stores nothing, so the next call to obtainUserId tries
                        // again.
                        DbScheduling.getInstance().getOperation().updateUserId(appBundle, userInfo.getUserId());
                    }
                }

                @Override
                public void onRequestFailure(int statusCode, String content) {}
            });
        }
    }

    //标签信息刷新
    public  void autoRefreshLabel() {
        long labelInfoTimestamp = DbScheduling.getInstance().getOperation().getLabel().getTimestamp();
        // Math.abs keeps the difference positive even if the stored timestamp is later than the
        // current clock.
        long tempTime = Math.abs(System.currentTimeMillis() - labelInfoTimestamp);
        //判断是否取缓存
        if (labelInfoTimestamp <= 0 || tempTime > TIME_INTERVAL_LABEL){
            refreshLabel.run();
        } else {
            handler.postDelayed(refreshLabel, TIME_INTERVAL_LABEL - tempTime);
        }
    }

    //数据上传任务
    class DataReportRunnable implements Runnable {
        @Override
        public void run() {
            DataReportWrapper.reportUserBehaviors();
            // Reposts this same runnable, so uploads repeat every TIME_INTERVAL_REPORT until
            // removed from the handler.
            handler.postDelayed(this, TIME_INTERVAL_REPORT);
        }
    }

    //标签刷新任务
    class RefreshLabelRunnable implements Runnable {
        @Override
        public void run() {
            UserInfoRequired.obtainLabel(new SingleCallback<LabelInfo>() {
                @Override
                public void onRequestSuccess(LabelInfo labelInfo) {
                    if (labelInfo != null) {
                        // The stored timestamp lets autoRefreshLabel work out the remaining wait,
                        // even after a restart.
                        labelInfo.setTimestamp(System.currentTimeMillis());
                        DbScheduling.getInstance().getOperation().refreshLabel(labelInfo);
                    }
                }

                @Override
                public void onRequestFailure(int statusCode, String content) {}
            });
            // Rescheduled right after the asynchronous request is started, whether or not it later
            // succeeds.
            handler.postDelayed(refreshLabel, TIME_INTERVAL_LABEL);
        }
    }

    public String getAppBundle() {
        return appBundle;
    }

    /**
     * Sets the bundle that obtainUserId uses for both the lookup and the request.
     */
    public void refresh(String appBundle) {
        this.appBundle = appBundle;
    }
}
