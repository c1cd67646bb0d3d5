/*
 * Reports the ADParameter event. Before content is generated it rewrites the raw aggregation id
 * into a grouped value, then appends the log UID.
 */
package com.dalvafen.http.log.ans;

import android.text.TextUtils;

public class ADParameterLogger extends SimpleADEventLogCollector {

    @Override
    protected void beforeGenContent() {
        // Ids 3, 5 to 8 and 9 to 12 map to 1, 2 and 3. For example "7" puts "2", while an unlisted
        // id such as "4" puts nothing.
        if (!TextUtils.isEmpty(mAggregationId)) {
            // Map the raw aggregation id onto its reported group
            switch (mAggregationId) {
                case "3":
                    put("AggregationId", "1");
                    break;
                case "5":
                case "6":
                case "7":
                case "8":
                    put("AggregationId", "2");
                    break;
                case "9":
                case "10":
                case "11":
                case "12":
                    put("AggregationId", "3");
                    break;

            }
        }
        appendLogUID();
    }

    @Override
    public String getSource() {
        return "ADParameter";
    }
}
