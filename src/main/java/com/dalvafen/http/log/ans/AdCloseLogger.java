/*
 * Reports the ADClose event, mapping the aggregation id to a group and then appending the log UID
 * and the label.
 */
package com.dalvafen.http.log.ans;

import android.text.TextUtils;

public class AdCloseLogger extends SimpleADEventLogCollector {
    @Override
    protected void beforeGenContent() {
        // Only "5", "7" and "8" are mapped, to 1, 2 and 3; "6" or an empty id leaves AggregationId
        // unset.
        if (!TextUtils.isEmpty(mAggregationId)) {
            // Map the raw aggregation id onto its reported group
            switch (mAggregationId) {
                case "5":
                    put("AggregationId", "1");
                    break;
                case "7":
                    put("AggregationId", "2");
                    break;
                case "8":
                    put("AggregationId", "3");
                    break;
            }
        }
        appendLogUID();
        appendYrLabel();
    }

    @Override
    public String getSource() {
        return "ADClose";
    }
}
