/*
 * A collector contract that records one integer click event type.
 */
package com.dalvafen.http.log.ans;

import com.dalvafen.bussiness.log.IStsLogCollector;

public interface ClickLogCollector extends IStsLogCollector {
    void click(int clickEventType);
}
