/*
 * Reports the ADFill event; bidding info goes in under its own key.
 */
package com.dalvafen.http.log.ans;

public class ADFillLogger extends SimpleADEventLogCollector {

    public void setBiddingInfo(String info) {
        put("all_ad_info", info);
    }

    @Override
    protected void beforeGenContent() {
        // The parent setup runs first, then the personalization field is added.
        super.beforeGenContent();
        setAdPersonalization();
    }

    @Override
    public String getSource() {
        return "ADFill";
    }

}
