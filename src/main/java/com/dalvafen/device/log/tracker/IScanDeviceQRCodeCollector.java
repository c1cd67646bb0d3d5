/*
 * Declares a log collector for QR scanning: the result, the failure message, and manual-add and
 * album clicks.
 */
package com.dalvafen.device.log.tracker;

import com.dalvafen.bussiness.log.IStsLogCollector;

public interface IScanDeviceQRCodeCollector extends IStsLogCollector {
    void recordResult(String message);

    void recordManualAddition();

    void recordAlbumClick();

    void recordFailedMessage(String message);
}
