/*
 * Static entry point that forwards ad requests, the personalized-ad switch and consent checks to
 * one IADManagerAdapter installed by initialize. Until an adapter is set, obtain returns null, the
 * switch and consent calls do nothing, and canRequestAdInEEA reports true, so ad requests are not
 * blocked. getAvailableAdWidth needs no adapter.
 */
package com.dalvafen.bussiness.ad;

import android.app.Activity;
import android.content.Context;

import com.nordatra.base.utils.view.DisplayUtil;

public class ADService {
    private static IADManagerAdapter sAdapter;

    public static IAD obtain(Context context, ADTYPE type) {
        return obtain(context, type, false);
    }

    public static IAD obtain(Context context, ADTYPE type, boolean needAsync) {
        return sAdapter != null ? sAdapter.obtain(context, type, needAsync) : null;
    }

    public static void openPersonAdSwitch(boolean isOpen) {
        if (sAdapter != null) {
            sAdapter.openPersonAdSwitch(isOpen);
        }
    }

    public static int getAvailableAdWidth(Context context) {
        // Screen width minus a 12dp margin on each side; with a 1080 px wide screen at density 3,
        // dp2px gives 36 and the result is 1080 - 72 = 1008.
        return DisplayUtil.getDisplayMetrics(context).widthPixels - (int) DisplayUtil.dp2px(context, 12) * 2;
    }

    public static void checkEEConsentInfoUpdate(Activity activity, CheckConsentListener listener) {
        if (sAdapter != null) {
            sAdapter.checkEEConsentInfoUpdate(activity, listener);
        }
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity) {
        if (sAdapter != null) {
            sAdapter.loadAndShowConsentFormIfRequired(activity);
        }
    }

    public static boolean canRequestAdInEEA() {
        return sAdapter != null ? sAdapter.canRequestAdInEEA() : true;
    }

    /**
     * 初始化操作，仅首次调用生效
     *
     * @param adapter 具体实现的AdapterManager
     */
    public static void initialize(IADManagerAdapter adapter) {
        // A non-null adapter, once set, stays and later calls are ignored; a null argument leaves
        // the slot open for a later call.
        if (sAdapter == null) {
            sAdapter = adapter;
        }
    }

}
