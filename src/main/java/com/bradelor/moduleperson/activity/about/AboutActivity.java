/*
 * Shows an about page made of a title bar styled from resources and a WebView that loads a URL
 * chosen by language, with the base class's loading indicator shown while each page loads.
 * onCreate inflates the layout, binds the views and injects route parameters before initView
 * touches any of them. onDestroy tears the WebView down and drops the field.
 */
package com.bradelor.moduleperson.activity.about;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chenenyu.router.Router;
import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.R2;
import com.bradelor.moduleperson.base.BaseActivity;
import com.dalvafen.http.api.VRCamOpenApi;
import com.bravora.commonutils.utils.LanguageUtil;

public class AboutActivity extends BaseActivity {
    public static final String PAGE_TITLE = "page_title";
    /**
     * Static, so all instances share it, and each initWebView call replaces it with the Chinese or
     * German address before anything loads.
     */
    private static String WEB_URL = "http://www.company.example/privacypolicy/app/imprint_de.html";

    @BindView(R2.id.person_activity_about_tv_title)
    TextView mTitleTv;
    /**
     * 标题背景
     */
    @BindView(R2.id.person_activity_about_fl_title_layout)
    FrameLayout mTitleFl;
    /**
     * 后退键
     */
    @BindView(R2.id.person_activity_about_iv_back)
    ImageView mBackIv;

    @BindView(R2.id.person_activity_about_wv)
    WebView mWebView;

    /**
     * 标题
     */
    String mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_activity_about_info);
        // Must follow setContentView, because the annotated fields are found in the layout it
        // inflates.
        ButterKnife.bind(this);
        Router.injectParams(this);
        bindBack();
        // Runs last because it reads the bound views and mTitle, which exist only after the calls
        // above.
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            // Blanks the page, clears history, detaches the view from its parent and then destroys
            // it; setting the field to null makes any later pass skip this block.
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
    }

    private void initView(){
        mTitleFl.setBackgroundColor(getResources().getColor(R.color.src_c8));
        mBackIv.setImageResource(R.mipmap.icon_login_arrow_left);
        mTitleTv.setTextColor(getResources().getColor(R.color.src_text_c1));
        mTitleTv.setText(mTitle);
        initWebView();
    }

    private void initWebView() {
        // LanguageUtil.isZh selects the Chinese address, and every other locale gets the German
        // one.
        WEB_URL = LanguageUtil.isZh(this) ? VRCamOpenApi.ODM_company_zh : VRCamOpenApi.ODM_company_de;
        mWebView.loadUrl(WEB_URL);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // showLoading here and dismissLoading on finish are inherited from BaseActivity
                // and pair up once per page load.
                showLoading();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                dismissLoading();
            }
        });
    }


}
