/*
 * Logs the add-device popup: the number of devices found, the page it appeared on, the bottom
 * button clicked and the page stay time. It is reported as an AppDeviceEvent named add_device_pop
 * under operation AddDevice. The record methods only store fields, which reach the content in
 * beforeGenContent.
 */
package com.dalvafen.device.log.tracker;

import android.text.TextUtils;

import com.nordatra.base.report.JAReporter;
import com.nordatra.base.report.event.AppDeviceEvent;
import com.dalvafen.http.log.sls.SLSEventHelper;

/**
 * 【添加设备】弹窗
 */
public class AddDevicePopLogger extends BaseAddDeviceTracker implements AddDevicePopCollector {

    private String mClickName;
    private String mPage;
    /**
     * Stays 0 when no quantity is recorded.
     */
    private int mQuantity;

    @Override
    protected void beforeGenContent() {
        super.beforeGenContent();
        // 搜索设备数量
        put("search_device_quantity", mQuantity);
        // 出现页面
        put("page", mPage);
        // 底部按键名称
        if (TextUtils.isEmpty(mClickName)) {
            // With no button recorded, the click is logged as ignoring or closing the popup. The
            // default is written back to the field, so later content builds keep it.
            mClickName = "忽略/关闭弹窗";
        }
        put("click", mClickName);

        putPageStayTime();
    }

    @Override
    protected boolean verifySelf() {
        return super.verifySelf();
    }


    @Override
    public void reportSLSLog() {
        AppDeviceEvent event = new AppDeviceEvent("add_device_pop", "添加设备弹窗");
        event.setOperation("AddDevice");
        // The event receives a deep copy of the generated parameters.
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
        return "add_device_pop";
    }

    @Override
    public void recordClickName(String clickName) {
        this.mClickName = clickName;
    }

    @Override
    public void recordPage(String page) {
        this.mPage = page;
    }

    @Override
    public void recordSearchDeviceQuantity(int searchDeviceQuantity) {
        this.mQuantity = searchDeviceQuantity;

    }
}
