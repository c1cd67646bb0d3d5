/*
 * Reuses SimpleADEventLogCollector as it is and reports under the source ADTimeout.
 */
package com.dalvafen.http.log.ans;

/**
 * Load timeout log.
 */
public class ADTimeoutLogger extends SimpleADEventLogCollector {

    @Override
    public String getSource() {
        return "ADTimeout";
    }
}
