/*
 * Builds the personalized-ad switch log. It records the switch state and the list of dealer and
 * model strings for bound devices, and attaches both with an extra label when content is
 * generated. The log becomes valid only after recordStatus has been called.
 */
package com.dalvafen.http.log.ans;

import java.util.List;

/**
 * control to deliver personal ad setting log
 * 个性化广告开关
 */
public class PersonalizedAdSettingLogger extends CommonANSLogger implements PersonalizedAdSettingCollector {

    /**
     * 个性化广告开关
     * */
    private Boolean mStatus=null;
    /**
     * 绑定设备品牌及型号数组
     * */
    private List<String> mDealer2Model;

    @Override
    public void recordStatus(boolean status) {
        mStatus = status;
    }

    @Override
    protected void beforeGenContent() {
        super.beforeGenContent();
        // Unboxes the status, so this runs correctly only after recordStatus has set a value.
        put("Status",mStatus?"开":"关");
        put("dealer_model", mDealer2Model);
        appendYrLabel();
    }

    @Override
    public String getSource() {
        return "PersonalizedAd_Setting";
    }

    @Override
    public void recordDealerModel(List<String> dealer2Model) {
        mDealer2Model = dealer2Model;
    }

    @Override
    protected boolean verifySelf() {
        return mStatus!=null;
    }
}
