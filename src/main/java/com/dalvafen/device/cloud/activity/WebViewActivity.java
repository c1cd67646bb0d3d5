/*
 * Loads a payment URL in a WebView and sends every non-http link to the external app that handles
 * it. After the hand-off it finishes at once with RESULT_OK. A start URL that is itself non-http
 * is handed off without loading anything.
 */
package com.dalvafen.device.cloud.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 一键支付宝：打开 url，支付宝的跳转交给支付宝客户端，随后返回商城
 */
public class WebViewActivity extends AppCompatActivity {

    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra("url");
        // An empty URL closes the activity before any view is built.
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        mWebView = new WebView(this);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String uri) {
                // http and https links stay in the WebView; any other scheme is opened outside and
                // this load is cancelled.
                if (uri == null || uri.startsWith("http")) {
                    return false;
                }
                openOutside(uri);
                return true;
            }
        });
        setContentView(mWebView);
        if (url.startsWith("http")) {
            mWebView.loadUrl(url);
        } else {
            openOutside(url);
        }
    }

    /**
     * Reports RESULT_OK and finishes even when no app can open the link, because the launch error
     * is caught and ignored.
     */
    private void openOutside(String uri) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
        } catch (ActivityNotFoundException ignore) {
        }
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
