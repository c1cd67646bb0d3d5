/*
 * Builds the add-device failure log on BaseAddDeviceTracker and sends its parameters through
 * AppDeviceReporter.reportAddDeviceFail. Net type goes into the content as soon as it is recorded.
 * Behavior and page are held in fields and written only during beforeGenContent, as empty strings
 * if never recorded.
 */
package com.dalvafen.device.log.tracker;

import com.dalvafen.http.log.sls.AppDeviceReporter;

public class AddDeviceFailLogger extends BaseAddDeviceTracker implements IAddDeviceFailCollector {

    private String mBehavior = "";
    private String mPage = "";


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
        putDeviceType(true);
        putDeviceAbility(true);

        // Taken from the field at content-build time, so the last recordBehavior value wins.
        put("failure_handling_behavior", this.mBehavior);

        put("page", this.mPage);
    }

    @Override
    protected boolean verifySelf() {
        return super.verifySelf();
    }


    @Override
    public void reportSLSLog() {
        AppDeviceReporter.reportAddDeviceFail(genSLSLogParams());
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
        return "AddDeviceFail";
    }

    @Override
    public void recordBehavior(String behavior) {
        this.mBehavior = behavior;
    }

    @Override
    public void recordPage(String page) {
        this.mPage = page;
    }
}
