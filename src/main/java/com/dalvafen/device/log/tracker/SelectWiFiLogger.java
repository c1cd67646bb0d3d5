/*
 * Records what happened on the select-WiFi page: the WiFi type the device supports, password-check
 * taps, and the chosen network's name, password, band, signal and router MAC, plus the phone's
 * current network name. Collector calls fill the fields. beforeGenContent writes them after the
 * base, page-stay and device fields, and reportSLSLog sends the params to the select-WiFi
 * reporter.
 */
package com.dalvafen.device.log.tracker;

import com.dalvafen.bussiness.log.ISLSReportCollector;
import com.dalvafen.http.log.sls.AppDeviceReporter;

/**
 * 用于采集 "App-快速添加-选择wifi" 页面的日志信息
 */
public class SelectWiFiLogger extends BaseAddDeviceTracker implements ISelectWiFiCollector, ISLSReportCollector {
    @Override
    public boolean supportSLSReport() {
        return true;
    }

    @Override
    public boolean supportSLSInjectBaseMap() {
        return true;
    }

    /**
     * Null until recordDeviceSupportWiFiType is called, so wifi_type is logged as null on a page
     * that never records it.
     */
    private String mDeviceWiFiSupportType = null;
    private int mPWDCheckClickCnt = 0;
    private String mPWDCheckResult = null;
    private int mSelectWiFiClickCnt = 0;
    private String mWifiName = "";
    private String mWifiPWD = "";
    private String mWifiFrequency = "";
    private String mWifiSignal = "";
    private String mWifiRouterMAC = "";
    private  String mPhoneWifiName = "";

    @Override
    protected void beforeGenContent() {
        super.beforeGenContent();

        putExistClick();
        putPageStayTime();
        putAddDeviceID();
        putAddDeviceWay();
        put("wifi_type", mDeviceWiFiSupportType);
        put("psd_check_click_count", mPWDCheckClickCnt);
        put("wifiname", mWifiName);
        // Only the password goes through maskSecret; the name, band, signal and MAC are logged as
        // given.
        put("wifipassword", maskSecret(mWifiPWD));
        put("Wifi_band", mWifiFrequency);
        put("wifi_signal", mWifiSignal);
        put("routermac", mWifiRouterMAC);
        put("phone_wifi_name",mPhoneWifiName);
    }

    /**
     * Passes null or empty through and turns any other string into six asterisks, so the log shows
     * only whether a password was entered.
     */
    private static String maskSecret(String value) {
        return value == null || value.isEmpty() ? value : "******";
    }

    @Override
    protected boolean verifySelf() {
        return super.verifySelf();
    }

    @Override
    public void reportSLSLog() {
        AppDeviceReporter.reportSelectWiFi(genSLSLogParams());
    }

    @Override
    public String getSource() {
        return "SelectWiFi";
    }

    @Override
    public void recordDeviceSupportWiFiType(String type) {
        mDeviceWiFiSupportType = type;
    }

    @Deprecated
    @Override
    public void recordPWDCheckClick() {
        mPWDCheckClickCnt++;
    }

    @Deprecated
    @Override
    public void recordSelectWiFiClick() {
        mSelectWiFiClickCnt++;
    }

    @Override
    public void recordWiFiMessage(String wiFiName, String wiFiPWD, String routerMAC, String frequency, String signal,String phoneWifiName){

        this.mWifiName=wiFiName;
        this.mWifiPWD=wiFiPWD;
        this.mWifiFrequency=frequency;
        this.mWifiRouterMAC=routerMAC;
        this.mWifiSignal=signal;
        this.mPhoneWifiName =phoneWifiName;
    }

}
