/*
 * Declares a setter taking a JSON content string and a base-list initializer.
 */
package com.dalvafen.http.log.collector;

import com.dalvafen.bussiness.log.IStsLogCollector;

public interface P2PLogCollector extends IStsLogCollector {
    void content(String contentJson);

    void initBaseList();
}
