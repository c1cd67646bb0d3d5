package com.ja.yr.module.collection.http.entity;

import com.ja.yr.module.common.http.BaseResponse;

import java.util.Map;

/**
 * The user's labels from the collection server, stamped with the fetch time.
 */
public class LabelInfo extends BaseResponse {

    private Map<String, Object> labels;
    private long timestamp;

    public Map<String, Object> getLabels() {
        return labels;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
