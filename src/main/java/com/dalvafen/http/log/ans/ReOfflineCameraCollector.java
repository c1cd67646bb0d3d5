/*
 * A collector contract for an offline camera result: message, the outcomes of discovery, reset and
 * restart, and an overall status.
 */
package com.dalvafen.http.log.ans;

import com.dalvafen.bussiness.log.IStsLogCollector;

public interface ReOfflineCameraCollector extends IStsLogCollector {
    void Msg(String msg);

    void discoverCamera(boolean result);

    void resetCamera(boolean result);

    void restartCamera(boolean result);

    void status(boolean result);
}
