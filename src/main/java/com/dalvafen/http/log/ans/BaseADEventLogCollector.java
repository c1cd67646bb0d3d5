/*
 * A setter contract for the fields an ad event log carries: request identity, timing, outcome,
 * pricing and strategy. It adds these to the IStsLogCollector upload contract.
 */
package com.dalvafen.http.log.ans;

import com.dalvafen.bussiness.log.IStsLogCollector;

public interface BaseADEventLogCollector extends IStsLogCollector {
    void setADType(String adType);

    void setRequestId(String requestId);

    void setDuration(long duration);

    /**
     * Takes no argument, so the implementation must supply the value itself.
     */
    void setAdPersonalization();

    void setPlacementId(String placementId);

    void setPlatform(String platform);

    void setStatus(String status);

    /**
     * Accepts any object as the message, not only text.
     */
    void setMsg(Object msg);

    void setIsCache(boolean isCache);

    void setGroupId(String groupId);

    void setEcpm(double ecpm);

    void setStrategyType(String strategyType);

    void setSingleStrategyType(String singleStrategyType);

    void setAdvertisingStyle(String advertisingStyle);

    void setScenarios(String scenarios);

    void setAggregationId(String aggregationId);
}
