/*
 * Shows a titled web page, such as the user agreement or privacy policy, in a WebView, with the
 * title, address and an extra-parameters flag taken from the launching Intent. onCreate sets up
 * the title bar, reads the flag, then calls initWebView before initView, because the WebView
 * settings and clients must be in place before initView loads the address. initView may swap the
 * default privacy policy address for a configured one and can append app, language, platform and
 * version parameters. The WebChromeClient drives a progress bar that hides at 100, and onDestroy
 * blanks and destroys the WebView.
 */
package com.dalvafen.modulelogin.business.protocol;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.nordatra.base.log.JALog;
import com.nordatra.base.utils.app.PackageUtils;
import com.nordatra.base.utils.phone.StatusBarCompatUtil;
import com.dalvafen.http.api.VRCamOpenApi;
import com.dalvafen.http.utils.LanguageUtil;
import com.dalvafen.modulelogin.base.activity.BaseActivity;
import com.dalvafen.modulelogin.databinding.ActivityProtocolBinding;

import java.util.Locale;

public class ProtocolActivity extends BaseActivity {
    private static final String TAG = "ProtocolActivity";
    private ActivityProtocolBinding mBinding;
    /**是否增加额外的参数，如：app、语言等*/
    private boolean addExtraParams = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBarCompatUtil.setNoSystemStatusBar(this);
        super.onCreate(savedInstanceState);
        mBinding = ActivityProtocolBinding.inflate(this.getLayoutInflater());
        setContentView(mBinding.getRoot());
        ARouter.getInstance().inject(this);
        // In right-to-left locales the back arrow is turned 180 degrees so it points toward the
        // start edge.
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL) {
            mBinding.commonTitleBackIv.setRotation(180);
        }
        mBinding.commonTitleBackIv.setOnClickListener(view -> finish());
        showSystemStatus(true);

        Intent extraIntent = getIntent();
        // Without an Intent the WebView is neither configured nor given any address, so the screen
        // stays blank.
        if (extraIntent == null) {
            return;
        }
        // Read before initWebView because the text zoom chosen there depends on this flag.
        addExtraParams = extraIntent.getBooleanExtra("protocol_extra", false);

        initWebView();
        initView(extraIntent);
    }

    private void initWebView() {
        mBinding.webView.getSettings().setJavaScriptEnabled(true);//设置webview支持javascript
        mBinding.webView.getSettings().setAllowContentAccess(true);//设置webview支持content
        mBinding.webView.getSettings().setAllowFileAccess(true);//设置webview支持文件存取
        //字体缩放
        mBinding.webView.getSettings().setTextZoom(150);
        // Net effect: pages opened with extra parameters render text at 150%, all others at the
        // normal 100%.
        if (!addExtraParams) {
            mBinding.webView.getSettings().setTextZoom(100);
        }
        mBinding.webView.setWebViewClient(new WebViewClient() {
            // Every link the page follows is loaded in this same WebView instead of being handed
            // to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                mBinding.webView.loadUrl(url);//设置内部加载web页面
                return true;//如果是false，那么跳转不是本webView加载，否则webView加载
            }
        });
        mBinding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress callbacks can still arrive while the activity is closing, and they are
                // ignored then.
                if (isFinishing()) {
                    return;
                }
                // Once hidden at 100 the bar is not shown again, so later navigations inside the
                // page show no progress.
                if (mBinding.loadingPb.getVisibility() == View.VISIBLE) {
                    // The animated setProgress overload only exists from API 24 (N), so older
                    // devices set the value directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        mBinding.loadingPb.setProgress(newProgress, true);
                    } else {
                        mBinding.loadingPb.setProgress(newProgress);
                    }
                    if (newProgress == 100) {
                        mBinding.loadingPb.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * 隐私协议的地址可由ODM配置替换，需要时追加app、语言、版本等参数后加载
     */
    private void initView(Intent extraIntent) {
        String title = extraIntent.getStringExtra("protocol_title");
        String url = extraIntent.getStringExtra("protocol_url");
        mBinding.protocolTitleTv.setText(title);
        StringBuffer uriBuffer = new StringBuffer();
        // Only the default privacy policy address can be replaced; every level of the
        // configuration chain is null-checked, and an empty configured URL falls back to the
        // address from the Intent.
        if ("https://download.example/apk/app/privacy_policy/index.html".equals(url)) {
            String baseUrl = null;
            if (mODMManager != null && mODMManager.getJaLoginRegisterForgot() != null && mODMManager.getJaLoginRegisterForgot().getLogin() != null && mODMManager.getJaLoginRegisterForgot().getLogin().getPrivacyPolicy() != null && !TextUtils.isEmpty(mODMManager.getJaLoginRegisterForgot().getLogin().getPrivacyPolicy().getUrl())) {
                baseUrl = mODMManager.getJaLoginRegisterForgot().getLogin().getPrivacyPolicy().getUrl();
            }
            if (!TextUtils.isEmpty(baseUrl)) {
                uriBuffer.append(baseUrl);
            } else {
                uriBuffer.append(url);
            }
        } else {
            uriBuffer.append(url);
        }
        if (!TextUtils.isEmpty(uriBuffer)) {
            if (addExtraParams) {
                // Example result: base page plus
                // "?app_bundle=B&goods_language=L&isIOS=false&version_number=V", where B, L and V
                // come from the API constant, the cloud language and the installed version name.
                uriBuffer.append("?app_bundle=")
                        .append("" + VRCamOpenApi.REAL_APP_BUNDLE)
                        .append("&goods_language=")
                        .append(LanguageUtil.getCloudLanguage())
                        .append("&isIOS=false")
                        .append("&version_number=")
                        .append(PackageUtils.getVersionName(this));
            }
            mBinding.webView.loadUrl(uriBuffer.toString());
            JALog.d(TAG, () -> "url: " + uriBuffer);
        }
    }

    @Override
    protected void onDestroy() {
        if (mBinding != null) {
            // Loading empty content and clearing history before destroy stops the current page;
            // mBinding is null only if onCreate never reached inflation.
            mBinding.webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mBinding.webView.clearHistory();
            mBinding.webView.destroy();
        }
        super.onDestroy();
    }
}
