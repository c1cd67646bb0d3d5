/*
 * Turns stored JSON into the event map keyed by name, using an anonymous TypeToken to keep the
 * generic type; the null that JsonHelper gives for empty or bad JSON becomes an empty mutable map.
 */
package com.ja.yr.module.collection.db.serialization;

import com.ja.yr.module.collection.db.entity.ReportInfo;
import com.ja.yr.module.common.http.base.JsonHelper;
import com.ja.yr.module.common.utils.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

public class ReportInfoSerialization {

    /**
     * @return the stored events, empty when none or unreadable
     */
    public Map<String, ReportInfo> parse(String json) {
        Map<String, ReportInfo> map = JsonHelper.fromJson(json, new TypeToken<Map<String, ReportInfo>>() {
        }.getType());
        return map == null ? new HashMap<>() : map;
    }
}
