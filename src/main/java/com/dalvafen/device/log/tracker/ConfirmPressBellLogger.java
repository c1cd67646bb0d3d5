/*
 * Reuses the TurnOnDeviceLogger record but reports it under its own source name and reporter call.
 * Help clicks are counted on the inherited mClickHelpCnt.
 */
package com.dalvafen.device.log.tracker;

import com.dalvafen.http.log.sls.AppDeviceReporter;

public class ConfirmPressBellLogger extends TurnOnDeviceLogger {

    public ConfirmPressBellLogger() {
        // Sets the inherited help-click counter to zero at construction.
        mClickHelpCnt = 0;
    }

    @Override
    public void recordHelpClick() {
        mClickHelpCnt++;
    }

    @Override
    public void reportSLSLog() {
        AppDeviceReporter.reportConfirmPressBell(genSLSLogParams());
    }

    @Override
    public String getSource() {
        return "ConfirmPressbell";
    }
}
