/*
 * Declares the fields a consent result log entry can set on top of the base collector: status,
 * feedback, error and time.
 */
package com.nordatra.ad.tradplus.eea;

import com.dalvafen.bussiness.log.IStsLogCollector;

public interface GDPRADLogCollector extends IStsLogCollector {

    void status(boolean status);

    void userFeedback(String userFeedback);

    void errorMsg(String error);

    void time(long time);
}
