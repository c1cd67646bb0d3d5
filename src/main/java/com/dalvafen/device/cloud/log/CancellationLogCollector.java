/*
 * Log collector for a cancellation flow, recording free-text messages and numbered steps.
 */
package com.dalvafen.device.cloud.log;

import com.dalvafen.bussiness.log.IStsLogCollector;

public interface CancellationLogCollector extends IStsLogCollector {
    void Msg(String msg);

    void Step(int type);
}
