/*
 * Holds the state that every ad tracker event shares: a fixed event name, description and
 * operation set once in the constructor, plus four ad fields filled through chained setters.
 * upload hands the whole object to Tracker.upload.
 */
package com.dalvafen.http.log.ad.data;

import com.dalvafen.http.log.ad.Tracker;

public class TrackerData {
    @SkipTracker
    private final String event;
    @SkipTracker
    private final String eventDesc;
    @SkipTracker
    private final String operation;
    protected String adPlacementId;
    protected String adPlatform;
    protected String adScene;
    protected String adType;

    public TrackerData(String event, String eventDesc) {
        this.event = event;
        this.eventDesc = eventDesc;
        // Every tracker gets this same operation value, and no setter can change it.
        this.operation = "ada";
    }

    public void upload() {
        Tracker.upload(TrackerData.this);
    }

    public String getEvent() {
        return event;
    }

    public String getEventDesc() {
        return eventDesc;
    }

    public String getOperation() {
        return operation;
    }

    /**
     * Returns the base type, so in a chain the subclass-specific setters must come before this
     * setter and the other three base setters.
     */
    public TrackerData setAdPlacementId(String adPlacementId) {
        this.adPlacementId = adPlacementId;
        return this;
    }

    public TrackerData setAdPlatform(String adPlatform) {
        this.adPlatform = adPlatform;
        return this;
    }

    public TrackerData setAdScene(String adScene) {
        this.adScene = adScene;
        return this;
    }

    public TrackerData setAdType(String adType) {
        this.adType = adType;
        return this;
    }
}
