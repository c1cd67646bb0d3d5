/*
 * Collects question types, device id, device type and model through setter calls, and writes them
 * into a log record whose source is "helpAccessData" and whose accepted platform is "ONLY_ANS".
 */
package com.dalvafen.http.log.collector;

import com.dalvafen.http.log.CommonStsLog;

import java.util.List;

public class LiveSurfaceHelpLogger extends CommonStsLog implements LiveSurfaceHelpCollector {

    //问题类型
    private List<String> questionType;
    //设备id
    private String deviceId;
    //设备类型
    private String deviceType;
    //设备model
    private String model;

    @Override
    protected void beforeGenContent() {
        // The setters only store values in fields, and they reach the record only here; a setter
        // that was never called leaves its field null.
        put("DeviceId", deviceId);
        put("DeviceType", deviceType);
        put("Model", model);
        put("QuestionType", questionType);
    }

    @Override
    public String getAcceptPlatform() {
        return "ONLY_ANS";
    }

    @Override
    protected boolean verifySelf() {
        // No field is required, so a record with every field unset is still accepted.
        return true;
    }

    @Override
    public String getSource() {
        return "helpAccessData";
    }

    @Override
    public boolean isUploaded() {
        return false;
    }

    @Override
    public void questionType(List<String> questionType) {
        this.questionType = questionType;
    }

    @Override
    public void deviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public void deviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    @Override
    public void model(String model) {
        this.model = model;
    }
}
