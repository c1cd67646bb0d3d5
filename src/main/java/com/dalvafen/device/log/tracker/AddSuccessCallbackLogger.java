/*
 * Logs the add-success callback with the base content plus add way and device id. It is reported
 * as an AppDeviceEvent named add_success_callback under operation AddDevice, carrying a deep copy
 * of the parameters. Net type is put when recorded, and the way is also stored as the search type.
 */
package com.dalvafen.device.log.tracker;

import com.nordatra.base.report.JAReporter;
import com.nordatra.base.report.event.AppDeviceEvent;
import com.dalvafen.http.log.sls.SLSEventHelper;

/**
 * 【添加设备】添加设备成功回调
 */
public class AddSuccessCallbackLogger extends BaseAddDeviceTracker implements AddSuccessCallbackCollector {

    @Override
    public void recordAddDeviceWay(int way) {
        super.recordAddDeviceWay(way);
        // 连接类型
        recordSearchType(way);
    }

    @Override
    public void recordNetType(String netType) {
        put("NetType", netType);
    }

    /*
     * 功能定位：该方法用于为基类成员变量赋值，不要作任何参数设置或其他动作。
     */
    @Override
    protected void beforeGenContent() {
        super.beforeGenContent();
        putAddDeviceWay();
        putAddDeviceID();
    }

    @Override
    protected boolean verifySelf() {
        return super.verifySelf();
    }

    @Override
    public void reportSLSLog() {
        AppDeviceEvent event = new AppDeviceEvent("add_success_callback", "添加成功回调");
        event.setOperation("AddDevice");
        event.addAll(SLSEventHelper.deepCopy(genSLSLogParams()));
        JAReporter.report(event);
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
        return "add_success_callback";
    }
}
