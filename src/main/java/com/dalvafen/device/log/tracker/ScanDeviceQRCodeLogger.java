/*
 * Collects the QR-scan page's log: taps on manual addition and on the album, the scan result and a
 * failure message, plus device ID, type and ability from the base tracker. Counters and the
 * message stay in fields until beforeGenContent writes them. recordResult instead puts its value
 * straight into the params.
 */
package com.dalvafen.device.log.tracker;

import android.text.TextUtils;

import com.dalvafen.http.log.sls.AppDeviceReporter;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于 "App-快速添加-识别二维码" 页面日志采集
 */
public class ScanDeviceQRCodeLogger extends BaseAddDeviceTracker implements IScanDeviceQRCodeCollector {
    @Override
    public boolean supportSLSReport() {
        return true;
    }

    @Override
    public boolean supportSLSInjectBaseMap() {
        return true;
    }

    private int mClickManualAdditionCnt = 0;
    private int mClickAlbumCnt = 0;
    private String mFailedMessage = "";

    /**
     * Writes at once rather than in beforeGenContent, so a later non-empty call overwrites Result,
     * and null or empty input leaves any earlier value in place.
     */
    @Override
    public void recordResult(String message) {
        if (!TextUtils.isEmpty(message)) {
            put("Result", message);
        }
    }

    @Override
    protected void beforeGenContent() {
        super.beforeGenContent();

        putExistClick();
        // Logged as a boolean, unlike the other pages here, which map taps to "是" or "否".
        put("manual_addition", mClickManualAdditionCnt > 0);
        put("photo_album_click_count", mClickAlbumCnt);

        // Msg is put as null when no failure message is set, otherwise as a one-element list
        // holding the latest message.
        if (TextUtils.isEmpty(mFailedMessage)) {
            put("Msg", null);
        } else {
            List<String> failedMessages = new ArrayList<>();
            failedMessages.add(mFailedMessage);
            put("Msg", failedMessages);
        }

        putAddDeviceID();
        putDeviceType(false);
        putDeviceAbility(false);
    }

    @Override
    protected boolean verifySelf() {
        return super.verifySelf();
    }

    @Override
    public void reportSLSLog() {
        AppDeviceReporter.reportScanDeviceQRCode(genSLSLogParams());
    }

    @Override
    public String getSource() {
        return "ScanDeviceQRCode";
    }

    @Override
    public void recordManualAddition() {
        mClickManualAdditionCnt++;
    }

    @Override
    public void recordAlbumClick() {
        mClickAlbumCnt++;
    }

    @Override
    public void recordFailedMessage(String message) {
        mFailedMessage = message;
    }
}
