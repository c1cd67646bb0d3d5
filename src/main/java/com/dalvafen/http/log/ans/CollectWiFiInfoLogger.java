/*
 * Logs a device's network setup details: setters store the Wi-Fi name, password and router MAC,
 * and beforeGenContent writes them out after the base fields, while ability and type are written
 * as soon as they are set.
 */
package com.dalvafen.http.log.ans;

import android.text.TextUtils;

import com.bravora.commonutils.utils.ANSConstant;

import java.util.List;

/**
 * 采集设备配网信息
 */
public class CollectWiFiInfoLogger extends CommonANSLogger implements CollectWifiInfoCollector {

    private String mWifiName;
    private String mWifiPassword;
    private String mRouterMac;
    private List<Integer> mCapabilities;


    @Override
    public String getSource() {
        return "collect_wifi_info";
    }

    @Override
    public void setDeviceAbility(int deviceAbility) {
        List<String> deviceAbilityList = ANSConstant.coverDeviceAbilityBySet(deviceAbility);
        if (!deviceAbilityList.isEmpty()) {
            put("Ability", deviceAbilityList);
        }
    }

    @Override
    public void setDeviceType(int deviceType) {
        this.DeviceType(ANSConstant.covertDeviceTypeByCode(deviceType));
    }

    @Override
    protected void beforeGenContent() {
        super.beforeGenContent();
        put("wifiname", mWifiName);

        // A non-empty password is replaced by asterisks; an empty or null one is passed through
        // unchanged.
        put("wifipassword", TextUtils.isEmpty(mWifiPassword) ? mWifiPassword : "******");

        // The router MAC is added only when non-empty, while the Wi-Fi name is always written.
        if (!TextUtils.isEmpty(mRouterMac)) {
            put("routermac", mRouterMac);
        }
        // Capability 39 overrides the type set earlier with the one mapped from code 255.
        if (null != mCapabilities && mCapabilities.contains(39)) {
            DeviceType(ANSConstant.covertDeviceTypeByCode(255));
        }
    }

    @Override
    protected boolean verifySelf() {
        return true;
    }

    @Override
    public void setAbilityServer(List<Integer> abilityServer) {
        this.mCapabilities = abilityServer;
    }

    @Override
    public void setWifiName(String wifiName) {
        this.mWifiName = wifiName;
    }

    @Override
    public void setWifiPassword(String wifiPassword) {
        this.mWifiPassword = wifiPassword;
    }

    @Override
    public void setRouterMac(String routerMac) {
        this.mRouterMac = routerMac;
    }
}
