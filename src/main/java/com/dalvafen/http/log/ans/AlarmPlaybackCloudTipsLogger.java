/*
 * Reports floating button and box events on the alarm page, with the event name chosen per call.
 * recordLogger stores that name, which becomes both getSource and the SLS event name, and puts the
 * device, model, type and optional button fields. An empty name fails verifySelf.
 */
package com.dalvafen.http.log.ans;

import android.text.TextUtils;

import com.nordatra.base.report.JAReporter;
import com.nordatra.base.report.event.AppUseEvent;
import com.dalvafen.http.log.sls.SLSEventHelper;

public class AlarmPlaybackCloudTipsLogger extends CommonANSLogger implements AlarmPlaybackCloudTipsCollector{

    private String mLoggerName = "";

    @Override
    protected boolean verifySelf() {
        return !TextUtils.isEmpty(mLoggerName);
    }

    @Override
    public void recordLogger(String loggerName, String deviceId, String modelName, String type, String buttName) {
        mLoggerName = loggerName;
        DeviceID(deviceId);
        Model(modelName);
        put("type", type);
        // An empty button name is left out rather than put as blank.
        if (!TextUtils.isEmpty(buttName)) {
            put("button_name", buttName);
        }
    }

    @Override
    public void reportSLSLog() {
        String operation;
        String title;
        // Known names pick click or Login plus a fixed title. Any other name falls to Login with
        // an empty title; for example, "alarm_other" gives Login.
        switch (mLoggerName) {
            case "alarm_float_button_show":
                operation = "Login";
                title = "告警消息页悬浮按钮展示";
                break;
            case "alarm_float_button_click":
                operation = "click";
                title = "点击告警消息页悬浮按钮";
                break;
            case "alarm_float_box_click":
                operation = "click";
                title = "点击告警消息页悬浮框";
                break;
            case "alarm_float_box_show":
                operation = "Login";
                title = "告警消息页悬浮框展示";
                break;
            default:
                operation = "Login";
                title = "";
                break;
        }
        // The event is named by mLoggerName, gets the chosen operation and the generated SLS
        // params, and is then passed to JAReporter.report.
        AppUseEvent appUseEvent = new AppUseEvent(mLoggerName, title);
        appUseEvent.setOperation(operation);
        appUseEvent.addAll(SLSEventHelper.deepCopy(genSLSLogParams()));
        JAReporter.report(appUseEvent);
    }

    @Override
    public String getSource() {
        return mLoggerName;
    }

    @Override
    public boolean supportSLSInjectBaseMap() {
        return true;
    }

    @Override
    public boolean supportSLSReport() {
        return true;
    }
}
