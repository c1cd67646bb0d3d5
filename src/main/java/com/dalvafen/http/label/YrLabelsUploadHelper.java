package com.dalvafen.http.label;

import com.nordatra.base.report.JAReporter;
import com.nordatra.base.report.event.AppUseEvent;

/**
 * Reports one user-label value (ad interactions, settings) for the YR user tags.
 */
public class YrLabelsUploadHelper {

    public static void upload(String key, String type, int value) {
        AppUseEvent event = new AppUseEvent("yr_label", key);
        event.add("type", type);
        event.add("value", value);
        JAReporter.report(event);
    }
}
