/*
 * Native ad for the alarm placement built on TopOnNativeAD: it reports ADTYPE.ALARM_NATIVE and
 * position 13, uses no padding, and leaves width and height to the parent.
 */
package com.dalvafen.modulelogin.ad.placement.nat;

import android.content.Context;

import com.dalvafen.bussiness.ad.ADTYPE;
import com.dalvafen.bussiness.ad.IADPlatform;
import com.dalvafen.modulelogin.ad.rule.TopOnAlarmNativeRule;

public class TopOnAlarmNativeAd extends TopOnNativeAD {

    public TopOnAlarmNativeAd(Context context, IADPlatform provider) {
        super(context, provider);

        // Overwrites the TopOnNativeRule that the parent constructor has just installed, so this
        // placement uses the alarm rule.
        mRule = new TopOnAlarmNativeRule(this);
    }

    @Override
    public ADTYPE getAdType() {
        return ADTYPE.ALARM_NATIVE;
    }

    @Override
    protected int getAdViewHeight(int padding) {
        return super.getAdViewHeight(padding);
    }

    @Override
    protected int getAdViewWidth() {
        return super.getAdViewWidth();
    }

    @Override
    protected int getAdViewPadding() {
        return 0;
    }

    @Override
    protected int getPosition() {
        return 13;
    }
}
