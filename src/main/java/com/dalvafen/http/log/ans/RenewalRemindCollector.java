/*
 * A collector contract for a renewal reminder: an integer time, order type, package name and
 * clicked item.
 */
package com.dalvafen.http.log.ans;

import com.dalvafen.bussiness.log.IStsLogCollector;

public interface RenewalRemindCollector extends IStsLogCollector {
    void time(int timeInt);

    void orderType(String orderTypeString);

    void packageName(String packageString);

    void click(String clickName);
}
