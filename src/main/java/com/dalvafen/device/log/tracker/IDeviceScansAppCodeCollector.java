/*
 * Declares a log collector that times QR code generation and records its result and the beep-heard
 * or not-heard clicks.
 */
package com.dalvafen.device.log.tracker;

import com.dalvafen.bussiness.log.IStsLogCollector;

public interface IDeviceScansAppCodeCollector extends IStsLogCollector {
    void recordQRCodeGenerateStartTime();

    void recordQRCodeGenerateEndTime();

    void recordHearBeepClick();

    void recordNoHearBeepClick();

    void recordQRCodeGenerateResult(boolean result);
}
