/*
 * Reports skip reasons for the home-page intermediate ad, always under the FIRST_PAGE_INTER scene;
 * the other rules come from TopOnInterRule.
 */
package com.dalvafen.modulelogin.ad.rule;

import com.dalvafen.bussiness.ad.AdScene;
import com.dalvafen.http.log.ad.data.AdFilterTracker;
import com.dalvafen.modulelogin.ad.placement.BaseAD;

/**
 * 首页中间页广告规则
 */
public class ToponFirstScreenInterRule extends TopOnInterRule {
    /**
     * Set once in the constructor; it picks the native-render tracker ad-type name over the
     * default one in uploadSkipAdReason.
     */
    boolean isNatRender;
    public ToponFirstScreenInterRule(BaseAD ad, boolean isNatRender){
        super(ad);
        this.isNatRender = isNatRender;
    }

    /**
     * 页面广告无法展示上报
     */
    @Override
    protected void uploadSkipAdReason(String msg) {
        //首页中间页信息流广告
        AdFilterTracker.create()
                .setAdReason(msg)
                .setAdScene(AdScene.FIRST_PAGE_INTER.getScene())
                .setAdType(isNatRender ? AdScene.FIRST_PAGE_INTER_NAT_RENDER.getTrackerAdTypeName() :
                        AdScene.FIRST_PAGE_INTER.getTrackerAdTypeName())
                .upload();
    }
}
