/*
 * Base for advertising event logs. Most setters write their value straight into the payload when
 * called, but the aggregation id is held and translated only when beforeGenContent runs. That step
 * also adds the background flag when supportBackgroundStatus allows it, then appends the log uid
 * and label fields. getAcceptPlatform names ANS as the only target, isUploaded reports false, and
 * verifySelf accepts every event.
 */
package com.dalvafen.http.log.ans;

import android.text.TextUtils;

import com.nordatra.base.log.JALog;
import com.dalvafen.http.log.CommonStsLog;
import com.bravora.commonutils.cache.GlobalCache;
import com.bravora.commonutils.helper.ApplicationHelper;
import com.bravora.commonutils.utils.ANSConstant;

import java.util.List;

/**
 * 简单的广告相关事件的收集器
 */

public abstract class SimpleADEventLogCollector extends CommonStsLog implements BaseADEventLogCollector {

    /**
     * Raw aggregation id. Unlike the other fields it is not put into the payload until
     * beforeGenContent, so repeated calls to setAggregationId keep only the last value.
     */
    protected String mAggregationId;

    @Override
    protected void beforeGenContent() {
        if(!TextUtils.isEmpty(mAggregationId)) {
            // 将聚合 ID 映射为上报用的值
            switch (mAggregationId) {
                // Only the five listed ids are written; for example "21" is reported as "5" and
                // "6" stays "6", while any other id leaves AggregationId absent.
                case "5":
                    put("AggregationId", "1");
                    break;
                case "7":
                    put("AggregationId", "2");
                    break;
                case "8":
                    put("AggregationId", "3");
                    break;
                case "21":
                    put("AggregationId", "5");
                    break;
                case "6":
                    put("AggregationId", "6");
                    break;
            }
        }

        // Subclasses can override supportBackgroundStatus to drop $is_from_background; by default
        // it is added from the hot-launch state.
        if(supportBackgroundStatus()) {
            put("$is_from_background", ApplicationHelper.getInstance().isHotLaunch());
        }
        appendLogUID();
        appendYrLabel();
    }

    @Override
    public void setADType(String adType) {
        put("ADType", adType);
    }

    @Override
    public void setRequestId(String requestId) {
        put("RequestId", requestId);
    }

    @Override
    public void setDuration(long duration) {
        put("Duration", duration);
    }

    @Override
    public void setAdPersonalization() {
        // The personalised-ad switch is read at call time, so a later change to the setting is not
        // reflected unless this method is called again.
        boolean state = GlobalCache.getADSetting().getPersonAdSwitch();
        final String STATUS_ON = "开";
        final String STATUS_OFF = "关";
        String status = state ? STATUS_ON : STATUS_OFF;
        put("ADStatus", status);
    }

    @Override
    public void setPlacementId(String placementId) {
        put("PlacementId", placementId);
    }

    @Override
    public void setPlatform(String platform) {
        put("Platform", platform);
    }

    @Override
    public void setStatus(String status) {
        put("Status", status);
    }

    @Override
    public void setMsg(Object msg) {
        // A List is converted with ANSConstant.convertListStringByRule. If that yields null or an
        // empty list, or throws (the exception is logged), the original object is sent unchanged.
        // Any non-list value, including null, passes through as is.
        Object message = null;
        try {
            if(msg instanceof List) {
                List<String> msgList = ANSConstant.convertListStringByRule((List) msg);
                if(null != msgList && !msgList.isEmpty()) {
                    message = msgList;
                }
            }

            if(null == message) {
                message = msg;
            }
        } catch (Exception ignore) {
            JALog.e("SimpleADEventLog", "setMsg: ", ignore);
        } finally {
            if(null == message) {
                message = msg;
            }
        }

        put("Msg", message);
    }

    @Override
    public void setIsCache(boolean isCache) {
        put("IsCache", isCache);
    }

    @Override
    public void setGroupId(String groupId) {
        put("GroupId", groupId);
    }

    @Override
    protected boolean verifySelf() {
        return true;
    }

    @Override
    public String getAcceptPlatform() {
        return "ONLY_ANS";
    }

    @Override
    public boolean isUploaded() {
        return false;
    }

    @Override
    public void setEcpm(double ecpm) {
        put("ecpm", ecpm);
    }

    @Override
    public void setStrategyType(String strategyType) {
        put("StrategyType", strategyType);
    }

    @Override
    public void setSingleStrategyType(String singleStrategyType) {
        put("strategy_type", singleStrategyType);
    }

    @Override
    public void setAdvertisingStyle(String advertisingStyle) {
        put("advertising_style", advertisingStyle);
    }

    @Override
    public void setScenarios(String scenarios) {
        put("AdScenario", scenarios);
    }

    @Override
    public void setAggregationId(String aggregationId) {
        this.mAggregationId = aggregationId;
    }

    protected boolean supportBackgroundStatus() {
        return true;
    }
}
