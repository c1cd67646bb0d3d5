/*
 * Configures the logout-dialog native placement: a 275.52 × 153.6 dp ad view with no padding,
 * position 15, and a native rule. The height does not depend on the padding argument.
 */
package com.dalvafen.modulelogin.ad.placement.nat;

import android.content.Context;

import com.nordatra.base.utils.view.DisplayUtil;
import com.dalvafen.bussiness.ad.ADTYPE;
import com.dalvafen.bussiness.ad.IADPlatform;
import com.dalvafen.modulelogin.ad.rule.TopOnNativeRule;

/**
 * 广告位描述：退出弹窗区
 * 广告类型：信息流
 */
public class ToponLogoutAD extends TopOnNativeAD {

    public ToponLogoutAD(Context context, IADPlatform adPlatform) {
        super(context, adPlatform);
        PLACEMENT_NAME = "退出弹窗信息流";
        mRule = new TopOnNativeRule(this);
    }

    @Override
    public ADTYPE getAdType() {
        return ADTYPE.LOGOUT_NATIVE;
    }

    @Override
    protected int getAdViewWidth() {
        return (int) DisplayUtil.dp2px(mContext, 275.52f);
    }

    @Override
    protected int getAdViewHeight(int padding) {
        return ((int) DisplayUtil.dp2px(mContext, 153.6f));
    }

    @Override
    protected int getAdViewPadding() {
        return 0;
    }

    @Override
    protected int getPosition() {
        return 15;
    }

}
