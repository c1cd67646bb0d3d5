/*
 * Holds one pending event as a name and its label map; the map reference is kept as given, and
 * DataReportWrapper compares these maps to detect later updates.
 */
package com.ja.yr.module.collection.db.entity;

import java.util.Map;

/**
 * One event waiting for upload, with its labels.
 */
public class ReportInfo {

    private String eventName;
    private Map<String, Object> labels;

    public ReportInfo(String eventName, Map<String, Object> labels) {
        this.eventName = eventName;
        this.labels = labels;
    }

    public String getEventName() {
        return eventName;
    }

    public Map<String, Object> getLabels() {
        return labels;
    }
}
