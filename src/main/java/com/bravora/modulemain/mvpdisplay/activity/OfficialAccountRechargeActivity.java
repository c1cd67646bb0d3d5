/*
 * Shows a 4G card recharge page in a WebView built in code. The address comes from the
 * recharge_url extra or, when that is empty, from the LTE info of the device named by uid_key;
 * with neither, the screen closes at once. Back steps through the page history before leaving the
 * screen.
 */
package com.bravora.modulemain.mvpdisplay.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

/**
 * 4G卡公众号充值页：recharge_url 为空时取设备卡信息里的公众号充值地址
 */
public class OfficialAccountRechargeActivity extends AppCompatActivity {

    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra("recharge_url");
        if (TextUtils.isEmpty(url)) {
            DeviceWrapper wrapper = DeviceListManager.getDefault().findDevice(getIntent().getStringExtra("uid_key"));
            if (wrapper != null) {
                // Reached only when the extra was empty and the device was found; a result that is
                // still empty falls through to finish() below.
                url = wrapper.getLTE().getOfficialAccountRechargeUrl();
            }
        }
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        mWebView = new WebView(this);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        setContentView(mWebView);
        mWebView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // mWebView stays null when onCreate finished early, so it is checked before destroy.
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
