/*
 * Reuses SimpleADEventLogCollector as it is and reports under the source ADLoad.
 */
package com.dalvafen.http.log.ans;

/**
 * Load (request) log.
 */
public class ADLoadLogger extends SimpleADEventLogCollector {

    @Override
    public String getSource() {
        return "ADLoad";
    }
}
