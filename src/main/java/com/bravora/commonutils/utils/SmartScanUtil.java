/*
 * Holds scan-kit helpers: a routing call that answers through RouteCallBack, a static availability
 * flag, and a check that the scan entry of the ODM general config carries both an id and a key.
 */
package com.bravora.commonutils.utils;

import android.content.Context;
import android.text.TextUtils;

import com.bravora.commonutils.odm.JAODMManager;
import com.bravora.commonutils.odm.round2.JAGeneral;

/**
 * @Description 智能扫码工具
 **/
public class SmartScanUtil {
    private static final String TAG = "SmartScanUtil";

    /**
     * Starts false; qBarCodeKitCanUse returns it as is.
     */
    private static boolean sKitCanUse = false;

    /**
     * 路由指向操作
     *
     * @param context  上下文
     * @param callBack 回调，当前总是回调 false
     */
    public static void routeHelper(Context context, RouteCallBack callBack) {
        if (callBack != null) {
            // The context is not read; a non-null callback always receives false.
            callBack.callBack(false);
        }
    }

    /**
     * 当前扫码工具是否可使用
     *
     * @return 该工具是否可用
     */
    public static boolean qBarCodeKitCanUse() {
        return sKitCanUse;
    }


    private static boolean isSupportSmart() {
        JAGeneral.QbarBean qbarBean = getConfigInfo();
        if (qbarBean == null) return false;
        // Support needs a config entry whose id and key are both non-empty; a null entry, or an id
        // or key that is null or empty, gives false.
        return !TextUtils.isEmpty(qbarBean.getId()) && !TextUtils.isEmpty(qbarBean.getKey());
    }

    /**
     * 获取ODM配置中的扫码数据信息
     */
    private static JAGeneral.QbarBean getConfigInfo() {
        // Read through the shared manager instance on every call, with no caching.
        return JAODMManager.mJAODMManager.getJaGeneral().getQbar();
    }

    public interface RouteCallBack {
        /**
         * 回调路由结果
         *
         * @param openSucc 是否处理成功
         */
        void callBack(boolean openSucc);
    }
}
