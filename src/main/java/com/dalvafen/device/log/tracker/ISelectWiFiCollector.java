/*
 * Declares a log collector for Wi-Fi selection: the supported Wi-Fi type, the password-check and
 * select clicks, and the chosen network's details.
 */
package com.dalvafen.device.log.tracker;

import com.dalvafen.bussiness.log.IStsLogCollector;

public interface ISelectWiFiCollector extends IStsLogCollector {
    void recordDeviceSupportWiFiType(String type);

    void recordPWDCheckClick();

    void recordSelectWiFiClick();

    void recordWiFiMessage(String wiFiName, String wiFiPWD, String routerMAC, String frequency, String signal,String phoneWifiName);
}
