/*
 * Logs the deselected-checkbox event with the fixed source "DeselectedCheckbox" and platform
 * "ONLY_ANS", sent through AppDeviceReporter.reportDeselectedCheckbox. Before content is generated
 * it only appends the log UID. Its SLS parameters are the base ones plus the user parameter map,
 * and isUploaded always returns false.
 */
package com.dalvafen.device.log.tracker;

import android.text.TextUtils;

import com.dalvafen.http.log.CommonStsLog;
import com.dalvafen.http.log.sls.AppDeviceReporter;
import com.bravora.commonutils.log.ReportSLSUserParamUtils;

import java.util.Map;

public class AddDeviceNameBootUncheckStorePackageTracker extends CommonStsLog {

    /*
     * 功能定位：该方法用于为基类成员变量赋值，不要作任何参数设置或其他动作。
     */
    @Override
    protected void beforeGenContent() {
        appendLogUID();
    }


    @Override
    protected boolean verifySelf() {
        // Always passes, since the source is a non-empty constant.
        return !TextUtils.isEmpty(getSource());
    }


    /**
     * 日志数据类来源
     *
     * @return 来源
     */
    @Override
    public String getSource() {
        return "DeselectedCheckbox";
    }

    /**
     * 产生日志的平台
     *
     * @return ONLY_ANS
     */
    @Override
    public String getAcceptPlatform() {
        return "ONLY_ANS";
    }

    @Override
    public boolean isUploaded() {
        return false;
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
    public Map<String, Object> genSLSLogParams() {
        Map<String, Object> params = super.genSLSLogParams();
        // putAll overwrites, so a user parameter with the same key as a base parameter replaces
        // it.
        params.putAll(ReportSLSUserParamUtils.genUserParamMap());
        return params;
    }

    @Override
    public void reportSLSLog() {
        AppDeviceReporter.reportDeselectedCheckbox(genSLSLogParams());
    }


}
