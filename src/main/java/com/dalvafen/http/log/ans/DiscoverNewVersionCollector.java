/*
 * A collector contract that records a clicked button by name.
 */
package com.dalvafen.http.log.ans;

import com.dalvafen.bussiness.log.IStsLogCollector;

public interface DiscoverNewVersionCollector extends IStsLogCollector {
    void click(String button);
}
