/*
 * A Tracker event type with a fixed name and description and no fields of its own.
 */
package com.dalvafen.http.log.ad.data;

/**
 * 广告场景触发事件
 */
public class AdSceneTriggerTracker extends TrackerData {

    public AdSceneTriggerTracker() {
        super("AdSceneTrigger", "广告场景触发");
    }

    public static AdSceneTriggerTracker create() {
        return new AdSceneTriggerTracker();
    }
}
