/*
 * Builds message-detail benefit logs and reports them as AppUseEvent through JAReporter.
 * recordLogger has to run first: it sets the tag that acts as the source, gates verifySelf and
 * picks the event topic, and it adds the optional display-position and benefit-type fields.
 * recordDeviceParams passes the device values to the base-class setters.
 */
package com.dalvafen.http.log.ans;

import android.text.TextUtils;

import com.nordatra.base.report.JAReporter;
import com.nordatra.base.report.event.AppUseEvent;
import com.dalvafen.http.log.sls.SLSEventHelper;

/**
 * control to deliver MessageBenefit log
 */
public class MessageBenefitLogger extends CommonANSLogger implements MessageBenefitCollector {

    /**
     * Empty by default, so verifySelf fails until recordLogger supplies a non-empty tag.
     */
    private String mLoggerName="";

    @Override
    protected boolean verifySelf() {
        return !TextUtils.isEmpty(mLoggerName);
    }

    @Override
    public void recordDeviceParams(String deviceType, String deviceModel, String deviceId) {
        DeviceType(deviceType);
        DeviceID(deviceId);
        Model(deviceModel);
    }

    @Override
    public void recordLogger(String sourceTag, String showposition, String benefitType) {
        // Optional fields are put only when non-empty, so a blank showposition or benefitType is
        // left out instead of being sent as an empty value.
        mLoggerName = sourceTag;
        if(!TextUtils.isEmpty(showposition)){
            put("showposition",showposition);
        }
        if(!TextUtils.isEmpty(benefitType)){
            put("benefitType",benefitType);
        }
    }

    @Override
    public void reportSLSLog() {
        // Exposure tags keep the default "click" operation, and the two click tags switch it to
        // "Login". For example, "rcp_message_benefit_click" reports with operation "Login" and the
        // matching click topic.
        String opertaion="click";
        String mTopic = "";
        switch (mLoggerName){
            case "rcp_message_benefit_show":
                mTopic = "告警消息详情页-识别人车宠权益曝光";
                break;
            case "save_more_message_benefit_show":
                mTopic = "告警消息详情页-保存更多消息权益曝光";
                break;
            case "rcp_message_benefit_click":
                opertaion="Login";
                mTopic = "告警消息详情页-识别人车宠权益点击";
                break;
            case "save_more_message_benefit_click":
                opertaion="Login";
                mTopic = "告警消息详情页-保存更多消息权益点击";
                break;
            default:
        }
        // Any tag outside the four known names leaves the topic empty, so no event is sent.
        if(TextUtils.isEmpty(mTopic)){
            return;
        }
        AppUseEvent event = new AppUseEvent(mLoggerName, mTopic);
        event.setOperation(opertaion);
        // The event receives a deep copy of the SLS params, so later changes to the logger's map
        // do not alter an event already queued.
        event.addAll(SLSEventHelper.deepCopy(genSLSLogParams()));
        JAReporter.report(event);;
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
