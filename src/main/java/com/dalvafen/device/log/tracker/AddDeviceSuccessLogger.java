/*
 * Logs a successful device add and sends it through AppDeviceReporter.reportAddDeviceSuccess. The
 * content is the base tracker content plus click, stay time, add way and id, order and package
 * fields, flow API status, device type and ability, the user-entered name and the first-success
 * flag. Net type goes in as soon as it is recorded, while the name and flag wait in fields until
 * beforeGenContent.
 */
package com.dalvafen.device.log.tracker;

import com.dalvafen.http.log.sls.AppDeviceReporter;

/**
 * 【添加设备】添加设备成功
 */
public class AddDeviceSuccessLogger extends BaseAddDeviceTracker implements IAddDeviceSuccessCollector {

    /* 设备名称 */
    private String mDeviceName = "";
    /**
     * Logged as "是" (yes) or "否" (no); if never recorded it stays false and logs "否".
     */
    private boolean mIsFirstTimeSuccess = false;

    private String mUsage = "";


    @Override
    public void recordNetType(String netType) {
        put("NetType", netType);
    }


    /**
     * After the base handling, the same way value is also recorded as the search type.
     */
    @Override
    public void recordAddDeviceWay(int way) {
        super.recordAddDeviceWay(way);
        // 连接类型
        recordSearchType(way);
    }

    @Override
    protected void beforeGenContent() {
        super.beforeGenContent();
        putExistClick();
        putPageStayTime();

        putAddDeviceWay();

        putAddDeviceID();

        putOrderType();

        putPackageID();
        putPackageName();
        putPackagePrice();

        putIsChoosePackage();

        putFlowAPIStatus();

        putDeviceType(true);
        putDeviceAbility(true);


        // 设备名称
        put("device_name", this.mDeviceName);


        // 是否第一次添加成功
        put("is_firsttime_success", this.mIsFirstTimeSuccess ? "是" : "否");

    }

    @Override
    protected boolean verifySelf() {
        return super.verifySelf();
    }

    @Override
    public void reportSLSLog() {
        AppDeviceReporter.reportAddDeviceSuccess(genSLSLogParams());
    }

    @Override
    public boolean supportSLSInjectBaseMap() {
        return true;
    }

    @Override
    public boolean supportSLSReport() {
        return true;
    }

    @Override
    public String getSource() {
        return "AddDeviceSuccess";
    }


    @Override
    public void recordIsFirstTimeSuccess(boolean firstTimeSuccess) {
        this.mIsFirstTimeSuccess = firstTimeSuccess;

    }

    @Deprecated
    @Override
    public void recordUsage(String usage) {
        this.mUsage = usage;
    }

    @Override
    public void recordUserInputDeviceName(String name) {
        this.mDeviceName = name;
    }
}
