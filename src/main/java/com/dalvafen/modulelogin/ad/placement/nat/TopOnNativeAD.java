/*
 * Base TopOn native placement that installs TopOnNativeRule and supplies the sizing hooks that
 * subclasses override; its load, show and lifecycle methods do nothing here.
 */
package com.dalvafen.modulelogin.ad.placement.nat;

import android.content.Context;
import android.os.Bundle;

import com.dalvafen.bussiness.ad.ADService;
import com.dalvafen.bussiness.ad.IADPlatform;
import com.dalvafen.modulelogin.ad.rule.TopOnNativeRule;
import com.bravora.commonutils.utils.DisplayUtil;

public class TopOnNativeAD extends BaseNativeAD {
    private final String TAG = "TopOnNativeAD";

    public TopOnNativeAD(Context context, IADPlatform provider) {
        super(context, provider);

        mRule = new TopOnNativeRule(this);
    }

    @Override
    public void onCreate(Context context, Bundle parameters) {
        super.onCreate(context, parameters);
    }

    @Override
    public void load() {
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void show() {

    }

    protected int getAdViewWidth() {
        return ADService.getAvailableAdWidth(getContext());
    }

    /**
     * Converts 340 with DisplayUtil.dip2px and subtracts the padding on both sides. With padding 0
     * the result is the converted value alone, and the default padding of -1 adds 2 px.
     */
    protected int getAdViewHeight(int padding) {
        int height = (int) (340f);
        int realHeight = (int) DisplayUtil.dip2px(getContext(), height) - padding * 2;
        return realHeight;
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public boolean isLoading() {
        return super.isLoading();
    }

    /**
     * Default of -1, which subclasses replace; the alarm placement returns 0.
     */
    protected int getAdViewPadding() {
        return -1;
    }


}
