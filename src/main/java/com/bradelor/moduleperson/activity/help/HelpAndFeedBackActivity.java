/*
 * Shows the server's help page in a WebView, with the page's own title replacing the screen title
 * and a progress bar and error panel driven by the web clients. onCreate binds the views, sets the
 * title from getTitleRes, configures the WebView and loads the address from getHelpUrl; a subclass
 * can override both to show another title or page. The isError flag, set on a network failure and
 * cleared at every page start, decides whether the WebView is shown again when loading finishes.
 * Back walks the WebView's history before leaving the screen.
 */
package com.bradelor.moduleperson.activity.help;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.base.BaseActivity;
import com.bravora.commonutils.odm.ReferConstant;
import com.bravora.commonutils.weight.HorizontalProgressBar;
import com.bravora.modulesrc.SrcStringManager;
import com.dalvafen.http.api.VRCamOpenApi;

/**
 * 帮助与反馈: the help centre H5 page of the server. The caller's entry point (refer_from), the
 * device (esee_id) and the topic (empty cloud events, weak 4G or Wi-Fi signal) go into the query.
 */
public class HelpAndFeedBackActivity extends BaseActivity {
    /**
     * Path appended to the API host name to form the page address.
     */
    public static final String HELP_PATH = "/h5/help/";

    LinearLayout mRootLl;
    HorizontalProgressBar horizontalView;
    TextView errorTv;
    TextView reloadTv;
    LinearLayout webViewErrorLl;
    WebView mWebView;
    ImageView mBack;
    ProgressBar mProgress;
    LinearLayout mLayoutLoad;
    View mTitleLine;

    private Unbinder mUnbinder;
    private boolean isError;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_activity_help_and_feedback);
        mUnbinder = ButterKnife.bind(this);
        ((TextView) findViewById(R.id.common_title_tv)).setText(getTitleRes());
        reloadTv.setText(SrcStringManager.SRC_me_cloudStore_reload);
        initWebView();
        mWebView.loadUrl(getHelpUrl());
    }

    protected int getTitleRes() {
        return R.string.person_help_feedback;
    }

    /**
     * The page address with the extras of the caller.
     */
    protected String getHelpUrl() {
        // For example esee_id "A1" with tofourGSignal true gives
        // host/h5/help/?esee_id=A1&topic=4g_signal; null or empty strings add no parameter.
        Uri.Builder builder = Uri.parse(VRCamOpenApi.getHostName() + HELP_PATH).buildUpon();
        String refer = getIntent().getStringExtra(ReferConstant.REFER_FROM);
        if (!TextUtils.isEmpty(refer)) {
            builder.appendQueryParameter(ReferConstant.REFER_FROM, refer);
        }
        String eseeId = getIntent().getStringExtra("esee_id");
        if (!TextUtils.isEmpty(eseeId)) {
            builder.appendQueryParameter("esee_id", eseeId);
        }
        // hasExtra makes the parameter appear only when the caller set it; -1 is merely the
        // fallback of getIntExtra.
        if (getIntent().hasExtra("cloudeventempty")) {
            builder.appendQueryParameter("cloudeventempty", String.valueOf(getIntent().getIntExtra("cloudeventempty", -1)));
        }
        // The 4G topic wins when both flags are set, so at most one topic parameter is added.
        if (getIntent().getBooleanExtra("tofourGSignal", false)) {
            builder.appendQueryParameter("topic", "4g_signal");
        } else if (getIntent().getBooleanExtra("toWifiSignal", false)) {
            builder.appendQueryParameter("topic", "wifi_signal");
        }
        return builder.build().toString();
    }

    private void initWebView() {
        WebSettings settings = mWebView.getSettings();
        // Script and DOM storage are on for the page; wide viewport with overview mode fits it to
        // the screen width, and text zoom 100 fixes text at its normal size.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setTextZoom(100);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Cleared at each start so a reload after a failure can show the page again.
                isError = false;
                mLayoutLoad.setVisibility(View.VISIBLE);
                webViewErrorLl.setVisibility(View.GONE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mLayoutLoad.setVisibility(View.GONE);
                // The WebView becomes visible only when this load recorded no network error and
                // the screen is not closing.
                if (!isFinishing() && !isError) {
                    mWebView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Only host lookup, connect and timeout failures switch to the error panel; other
                // errors leave the page as it is.
                if (errorCode == ERROR_HOST_LOOKUP || errorCode == ERROR_CONNECT || errorCode == ERROR_TIMEOUT) {
                    isError = true;
                    mWebView.setVisibility(View.GONE);
                    webViewErrorLl.setVisibility(View.VISIBLE);
                    errorTv.setText(getSourceString(SrcStringManager.SRC_me_cloudStore_error_network));
                }
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The thin bar hides at 100 percent and otherwise shows the current value.
                horizontalView.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
                horizontalView.setProgressValue(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // An empty page title keeps the title set in onCreate.
                if (!TextUtils.isEmpty(title)) {
                    ((TextView) findViewById(R.id.common_title_tv)).setText(title);
                }
            }
        });
    }

    void onClick() {
        onBackPressed();
    }

    void onClickReload(View view) {
        mWebView.reload();
    }

    @Override
    public void onBackPressed() {
        // Back pages through the WebView's history first and leaves the screen only when there is
        // none.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before unbinding, while the field still refers to it.
        mWebView.destroy();
        mUnbinder.unbind();
        super.onDestroy();
    }
}
