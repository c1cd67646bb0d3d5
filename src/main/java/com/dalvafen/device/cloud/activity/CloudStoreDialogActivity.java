/*
 * Shows the store as a half-screen dialog over the preview page, using a fragment flagged for that
 * style and ignoring requests for full-screen mode.
 */
package com.dalvafen.device.cloud.activity;

import android.os.Bundle;

import com.dalvafen.device.cloud.fragment.CloudStoreFragment;

/**
 * 预览界面上的半屏商城：购买结果通过 preview_cloud_buy_success 通知预览页
 */
public class CloudStoreDialogActivity extends CloudStoreActivity03 {

    @Override
    protected CloudStoreFragment createFragment(Bundle bundle) {
        PreviewStoreFragment fragment = new PreviewStoreFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void changeToFullMode(boolean isDark) {
    }

    public static class PreviewStoreFragment extends CloudStoreFragment {
        /**
         * The flag is set in the constructor, so a fragment rebuilt by the fragment manager after
         * recreation keeps the dialog style.
         */
        public PreviewStoreFragment() {
            isPreviewDialogStyle = true;
        }
    }
}
