/*
 * Keeps the inherited load rules but never blocks on a pending push limit, and reports skip
 * reasons under a fixed ad-type label.
 */
package com.dalvafen.modulelogin.ad.rule;

import com.dalvafen.http.log.ans.ADSkipLoadReasonLogger;
import com.dalvafen.modulelogin.ad.placement.BaseAD;

import java.util.ArrayList;
import java.util.List;

public class AlertTopRightRule extends CommonNativeRule {
    public AlertTopRightRule(BaseAD ad) {
        super(ad);
    }

    @Override
    protected boolean isLimitedByPushMessage() {
        return false;
    }

    @Override
    protected void uploadSkipAdReason(String reason) {
        // Every reason is uploaded here, with no ad-type filter like the one the base applies.
        ADSkipLoadReasonLogger log = new ADSkipLoadReasonLogger();
        log.setADType("抖音电商全屏插屏");
        List<String> list = new ArrayList<>();
        list.add(reason);
        log.setMsg(list);
        log.upload();
    }
}
