package com.dalvafen.http.log.ans;

/**
 * Log of why an ad load was skipped.
 */
public class ADSkipLoadReasonLogger extends SimpleADEventLogCollector {

    @Override
    public String getSource() {
        return "ADSkipLoadReason";
    }
}
