/*
 * Opens a web page inside a WebView with JavaScript enabled, for the store, a merchant's shop or a
 * sales page. The static starters differ only in the origin value they put on the intent. The
 * activity loads the URL from the intent and walks back through page history before it closes.
 */
package com.dalvafen.device.cloud.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 通用H5页面：打开 param_url 指定的网页（商城、所属商家店铺、营销页）
 */
public class BaseCommonH5Activity extends AppCompatActivity {

    /**
     * Intent key for the page address; the page closes at once when it is empty.
     */
    public static final String PARAM_URL = "param_url";
    public static final String PARAM_FROM = "param_from";

    /**
     * Origin values stored under PARAM_FROM by the three starters.
     */
    public static final int FROM_NORMAL = 0;
    public static final int FROM_BELONG_STORE = 1;
    public static final int FROM_SALES = 2;

    private WebView mWebView;

    public static void startActivity(Activity activity, String url, Bundle extras) {
        start(activity, url, FROM_NORMAL, extras);
    }

    public static void startActivityFromBelongStore(Activity activity, String url) {
        start(activity, url, FROM_BELONG_STORE, null);
    }

    public static void startActivityFromSales(Activity activity, String url) {
        start(activity, url, FROM_SALES, null);
    }

    /**
     * Does nothing for a null activity or an empty URL; extras are copied first, so the URL and
     * origin written after them replace any same-named keys they contain.
     */
    private static void start(Activity activity, String url, int from, Bundle extras) {
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(activity, BaseCommonH5Activity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.putExtra(PARAM_URL, url);
        intent.putExtra(PARAM_FROM, from);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWebView = new WebView(this);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView.
        mWebView.setWebViewClient(new WebViewClient());
        setContentView(mWebView);
        String url = getIntent().getStringExtra(PARAM_URL);
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        mWebView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history first and only closes the activity when there is
        // nothing left to go back to.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
