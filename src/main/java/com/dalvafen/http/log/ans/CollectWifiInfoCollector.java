/*
 * A collector contract for device ability and type, the list of server abilities, and the Wi-Fi
 * name, password and router MAC.
 */
package com.dalvafen.http.log.ans;

import com.dalvafen.bussiness.log.IStsLogCollector;
import java.util.List;

public interface CollectWifiInfoCollector extends IStsLogCollector {
    void setDeviceAbility(int deviceAbility);

    void setDeviceType(int deviceType);

    void setAbilityServer(List<Integer> abilityServer);

    void setWifiName(String wifiName);

    void setWifiPassword(String wifiPassword);

    void setRouterMac(String routerMac);
}
