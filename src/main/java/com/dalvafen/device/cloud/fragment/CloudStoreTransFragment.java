/*
 * Store fragment in a transparent style for the naming step of adding a device. It turns a package
 * tap on the naming page into a JSON call to the page's onPackageClick. A tap that comes before
 * the page has loaded is held, then replayed when loading finishes without error.
 */
package com.dalvafen.device.cloud.fragment;

import android.os.Bundle;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.nordatra.base.log.JALog;

/**
 * 添加设备命名页的套餐引导（透明样式）：页面在命名页下预加载，点击套餐后把选择交给H5
 */
public class CloudStoreTransFragment extends CloudStoreFragment {
    private static final String TAG = "CloudStoreTransFragment";

    /**
     * Holds only the latest tap; a second tap before the page loads replaces the first.
     */
    private String mPendingPackageJson;

    public static CloudStoreTransFragment newInstance(Bundle bundle) {
        CloudStoreTransFragment fragment = new CloudStoreTransFragment();
        fragment.isDeviceNameTransStyle = true;
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * @param mode             点击方式
     * @param goodsId          当前套餐id
     * @param protocolChecked  是否勾选自动续费协议
     * @param protocolVisible  自动续费协议是否显示
     */
    public void handlePackageClick(int mode, int goodsId, boolean protocolChecked, boolean protocolVisible) {
        // Example payload: {"mode":1,"goodsId":5,"protocolChecked":true,"protocolVisible":false}.
        JsonObject obj = new JsonObject();
        obj.addProperty("mode", mode);
        obj.addProperty("goodsId", goodsId);
        obj.addProperty("protocolChecked", protocolChecked);
        obj.addProperty("protocolVisible", protocolVisible);
        JALog.i(TAG, "handlePackageClick: " + obj);
        // The page is called now only when the binding exists and the page has finished loading;
        // otherwise the JSON waits for onWebPageFinished.
        if (mBinding != null && mLoadFinishBootPage) {
            mBinding.cloudStoreWv.loadUrl("javascript:onPackageClick(" + obj + ")");
        } else {
            mPendingPackageJson = obj.toString();
        }
    }

    @Override
    protected void onWebPageFinished(WebView view, String url, boolean isError) {
        // A failed load keeps the pending tap, so it is sent after a later successful load; after
        // being sent it is cleared so it runs only once.
        if (!isError && mPendingPackageJson != null) {
            view.loadUrl("javascript:onPackageClick(" + mPendingPackageJson + ")");
            mPendingPackageJson = null;
        }
    }
}
