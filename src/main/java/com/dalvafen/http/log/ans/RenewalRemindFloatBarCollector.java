/*
 * A collector contract for a channel index and a cloud day count.
 */
package com.dalvafen.http.log.ans;

import com.dalvafen.bussiness.log.IStsLogCollector;

public interface RenewalRemindFloatBarCollector extends IStsLogCollector {
    void channelIndex(int index);

    void cloudDay(int count);
}
