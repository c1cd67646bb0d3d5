/*
 * A collector contract for device type, model and ID, and for a source tag, show position and
 * benefit type.
 */
package com.dalvafen.http.log.ans;

import com.dalvafen.bussiness.log.IStsLogCollector;

public interface MessageBenefitCollector extends IStsLogCollector {
    void recordDeviceParams(String deviceType, String deviceModel, String deviceId);

    void recordLogger(String sourceTag, String showposition, String benefitType);
}
