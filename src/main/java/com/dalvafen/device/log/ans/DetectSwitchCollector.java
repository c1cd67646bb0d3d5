/*
 * Declares setters that fill a log collector with a device's type, ability values, model, ID and
 * push-permission status, and with the detect and push switch states.
 */
package com.dalvafen.device.log.ans;

import com.dalvafen.bussiness.log.IStsLogCollector;
import java.util.List;

public interface DetectSwitchCollector extends IStsLogCollector {
    void setDeviceAbility(int deviceAbility);

    void setDeviceType(int deviceType);

    void setStatus(boolean hasOpenPushPermission);

    void enableDetect(boolean enable);

    void enablePush(boolean enable);

    void setModel(String model);

    void setDeviceID(String deviceID);

    void setAbilityServer(List<Integer> devCaps);
}
