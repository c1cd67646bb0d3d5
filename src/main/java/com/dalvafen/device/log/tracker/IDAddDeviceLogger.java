/*
 * Logs adding a device by its ID: use of the scan and customer service buttons, the number of add
 * attempts, the device ID, and the outcome with its failure message. The counters only grow, and
 * the message list is reused so it holds at most the latest message.
 */
package com.dalvafen.device.log.tracker;

import android.text.TextUtils;

import com.dalvafen.http.log.sls.AppDeviceReporter;

import java.util.LinkedList;
import java.util.List;

public class IDAddDeviceLogger extends BaseAddDeviceTracker implements IIDAddDeviceCollector {

    private int mClickScanCnt = 0;
    private int mClickCustomerServiceCnt = 0;
    private int mAddActionCnt = 0;

    private Boolean mAddResult = null;
    /**
     * Created at the first failure message. Each later call clears it and stores only the newest
     * message, so Msg is either a one-element list or null.
     */
    private List<String> mAddResultMessage = null;

    @Override
    public void recordAddResult(boolean result) {
        this.mAddResult = result;
    }

    @Override
    public void recordAddFailedMessage(String message) {
        if(null == mAddResultMessage) {
            mAddResultMessage = new LinkedList<>();
        }
        mAddResultMessage.clear();
        mAddResultMessage.add(message);
    }

    @Override
    public void recordAddDeviceID(String deviceID) {
        // Stores the ID in the inherited mDeviceID, which beforeGenContent then writes as
        // DeviceID.
        this.mDeviceID = deviceID;
    }

    @Override
    protected void beforeGenContent() {
        super.beforeGenContent();
        putExistClick();
        // Scan use is logged as 1 or 0, and customer service use as a yes or no label. Only
        // ID_add_count keeps the real count.
        put("scan_click_count", mClickScanCnt > 0 ? 1 : 0);
        put("click_customer_service_button_count", mClickCustomerServiceCnt > 0 ? "是" : "否");
        put("ID_add_count", mAddActionCnt);
        put("DeviceID", mDeviceID);

        // When no result has been recorded, any stored message is still logged. After a success,
        // Msg is set to null.
        if(null == mAddResult) {
            put("Result", null);
            put("Msg", mAddResultMessage);
        } else {
            put("Result", mAddResult ? "添加成功" : "添加失败");
            put("Msg", mAddResult ? null : mAddResultMessage);
        }

        // refermodel is added only when the inherited add-way source is non-empty.
        if(!TextUtils.isEmpty(mAddDeviceWayFrom)) {
            put("refermodel", mAddDeviceWayFrom);
        }
    }

    @Override
    protected boolean verifySelf() {
        return super.verifySelf();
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
    public void reportSLSLog() {
        AppDeviceReporter.reportIDAddDevice(genSLSLogParams());
    }

    @Override
    public String getSource() {
        return "IDAddDevice";
    }

    @Override
    public void recordAddAction() {
        mAddActionCnt++;
    }

    @Override
    public void recordCustomerServiceClick() {
        mClickCustomerServiceCnt++;
    }

    @Override
    public void recordScanClick() {
        mClickScanCnt++;
    }
}
