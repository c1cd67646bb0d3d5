/*
 * Builds the free 4G traffic card log, recording which trial package was shown and which element
 * was clicked. It is valid only once a non-empty package type has been set, and that type is
 * attached when content is generated.
 */
package com.dalvafen.http.log.ans;

import android.text.TextUtils;

/**
 * control to deliver free 4G traffic card log
 */
public class Free4GTrafficCardLogger extends CommonANSLogger implements TrialPackageLogCollector, ClickLogCollector {

    private String packageType;

    @Override
    protected boolean verifySelf() {
        return !TextUtils.isEmpty(packageType);
    }

    /**
     * Only 1 (recharge) and 2 (traffic card) write a Click value; any other type leaves Click
     * unset, and a later call overwrites the earlier value.
     */
    @Override
    public void click(int type) {
        // 1-充值；2-流量卡片
        switch (type){
            case 1:
                put("Click","充值");
                break;
            case 2:
                put("Click","流量卡片");
                break;
            default:
        }
    }

    @Override
    protected void beforeGenContent() {
        super.beforeGenContent();
        if(!TextUtils.isEmpty(packageType)){
            put("TrialPackageType",packageType);
        }
    }

    @Override
    public void PackageType(String type) {
        packageType = type;
    }

    @Override
    public String getSource() {
        return "Free4GTraffic_card";
    }
}
