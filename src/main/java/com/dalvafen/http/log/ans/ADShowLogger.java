/*
 * Reuses SimpleADEventLogCollector as it is and reports under the source ADShow.
 */
package com.dalvafen.http.log.ans;

/**
 * Show log.
 */
public class ADShowLogger extends SimpleADEventLogCollector {

    @Override
    public String getSource() {
        return "ADShow";
    }
}
