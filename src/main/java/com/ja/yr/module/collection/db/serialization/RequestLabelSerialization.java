package com.ja.yr.module.collection.db.serialization;

import com.ja.yr.module.collection.http.entity.LabelInfo;
import com.ja.yr.module.common.http.base.JsonHelper;

public class RequestLabelSerialization {

    /**
     * @return the cached labels, or null when none
     */
    public static LabelInfo parseCache(String json) {
        return JsonHelper.fromJson(json, LabelInfo.class);
    }
}
