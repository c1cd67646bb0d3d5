/*
 * Reuses SimpleADEventLogCollector as it is and reports under the source ADClick.
 */
package com.dalvafen.http.log.ans;

/**
 * Click log.
 */
public class ADClickLogger extends SimpleADEventLogCollector {

    @Override
    public String getSource() {
        return "ADClick";
    }
}
