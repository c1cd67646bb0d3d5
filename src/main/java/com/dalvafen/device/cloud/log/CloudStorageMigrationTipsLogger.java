/*
 * Records where a migration tip was shown: tipPosition puts its argument under Tipsposition at
 * call time, which is why beforeGenContent has nothing to add.
 */
package com.dalvafen.device.cloud.log;

import com.dalvafen.http.log.CommonStsLog;

/**
 *   迁移提醒
 */

public class CloudStorageMigrationTipsLogger extends CommonStsLog implements CloudStorageMigrationTipsLogCollector {
    @Override
    protected void beforeGenContent() {

    }

    @Override
    public String getAcceptPlatform() {
        return "ONLY_ANS";
    }

    @Override
    public String getSource() {
        return "CloudStorageMigration_tips";
    }

    @Override
    public boolean isUploaded() {
        return false;
    }

    @Override
    protected boolean verifySelf() {
        return true;
    }

    @Override
    public void tipPosition(String TipsLocation) {
        // The key is spelled Tipsposition, not after the parameter name TipsLocation.
        put("Tipsposition", TipsLocation);
    }


}
