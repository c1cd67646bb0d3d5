/*
 * A log collector contract that adds one integer time value.
 */
package com.dalvafen.http.log.ans;

import com.dalvafen.bussiness.log.IStsLogCollector;

public interface AlarmNotDisturbCollector extends IStsLogCollector {
    void Time(int time);
}
