/*
 * Reward ad placement whose onCreate runs the BaseRewardAD setup and then stores the given context
 * in the inherited mContext field; load, show and the lifecycle callbacks have empty bodies, and
 * no rule is assigned.
 */
package com.dalvafen.modulelogin.ad.placement.reward;

import android.content.Context;
import android.os.Bundle;

import com.dalvafen.bussiness.ad.IADPlatform;

public class TopOnCloudRewardAD  extends BaseRewardAD  {
    private static final String TAG = "TopOnCloudRewardAD";

    private boolean mPlayComplete;


    public TopOnCloudRewardAD(Context context, IADPlatform provider) {
        super(context, provider);
    }

    @Override
    public void onCreate(Context context, Bundle parameters) {
        super.onCreate(context, parameters);

        mContext = context;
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
}
