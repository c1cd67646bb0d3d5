package com.ja.yr.module.collection.http.entity;

import com.ja.yr.module.common.http.BaseResponse;

import java.util.Map;

/**
 * Report config: event name to reset interval.
 */
public class ReportConfigInfo extends BaseResponse {

    private Map<String, Object> data;

    public Map<String, Object> getData() {
        return data;
    }
}
