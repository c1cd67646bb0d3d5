package com.dalvafen.modulelogin.util.render;

import android.app.Activity;

import com.dalvafen.bussiness.ad.ADService;
import com.dalvafen.bussiness.ad.ADTYPE;
import com.dalvafen.bussiness.ad.IAD;
import com.dalvafen.bussiness.ad.SimpleAdListener;
import com.bravora.commonutils.helper.ApplicationHelper;

/**
 * 首屏插屏: the interstitial shown on the first screen after the splash, on the current page.
 */
public class FirstScreenInterAdUtils {

    /**
     * @param show true: show it now (once loaded); false: only preload it
     */
    public static void showFirstScreenInterAd(boolean show) {
        Activity activity = ApplicationHelper.getInstance() == null ? null : ApplicationHelper.getInstance().getCurrentActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        IAD ad = ADService.obtain(activity, ADTYPE.FIRST_SCREEN_INTER);
        if (ad == null) {
            return;
        }
        if (!show) {
            if (!ad.isAdReady() && !ad.isLoading()) {
                ad.load();
            }
            return;
        }
        if (ad.isAdReady()) {
            ad.show();
            return;
        }
        ad.setAdListener(new SimpleAdListener() {
            @Override
            public void onAdReady() {
                if (!activity.isFinishing()) {
                    ad.show();
                }
            }
        });
        if (!ad.isLoading()) {
            ad.load();
        }
    }
}
