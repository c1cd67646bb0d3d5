/*
 * Builds one account-deregistration record from a step number and an optional message; the
 * constructor stores each new instance in a static slot, and restoreFromMemory returns that latest
 * instance until afterUpload clears it.
 */
package com.dalvafen.device.cloud.log;

import com.dalvafen.http.log.CommonStsLog;

/**
 *   用户注销
 */

public class CancellationLogger extends CommonStsLog implements CancellationLogCollector {

    private static final String LOG_CANCELLATION = "UserUnReg";
    private int mStep;
    private String mMsg;
    private boolean isUpload;
    private static CancellationLogger sLogger;

    public CancellationLogger() {
        sLogger = this;
    }

    @Override
    protected void beforeGenContent() {
        // Step is always written; Msg is skipped when it is null or when the step is 3, so Step(3)
        // with Msg("x") yields only Step=3.
        put("Step", mStep);

        if (mMsg != null && mStep != 3){
            put("Msg", mMsg);
        }
    }


    @Override
    protected void afterUpload() {
        super.afterUpload();
        isUpload = true;
        // After this, restoreFromMemory returns null and isUploaded returns true.
        sLogger = null;
    }

    public static CancellationLogger restoreFromMemory() {
        return sLogger;
    }



    @Override
    public void Msg(String msg) {
        this.mMsg = msg;
    }

    @Override
    public void Step(int type) {
        this.mStep = type;
    }


    @Override
    protected boolean verifySelf() {
        return true;
    }

    @Override
    public boolean isUploaded() {
        return isUpload;
    }

    @Override
    public String getSource() {
        return LOG_CANCELLATION;
    }
}
