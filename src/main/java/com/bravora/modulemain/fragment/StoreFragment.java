/*
 * Shows a store web page in a WebView and lets other parts of the app drive its navigation through
 * a broadcast. onCreateView inflates the layout, binds the WebView and loads the configured store
 * URL, falling back to a fixed address when that URL is empty. It then registers a receiver for
 * ACTION_HANDLE_WEB_VIEW. An Intent whose KEY_HANDLE_WEB_VIEW extra is STORE_WEB_VIEW_BACK,
 * STORE_WEB_VIEW_NEXT or STORE_WEB_VIEW_REFRESH moves the page back, moves it forward or reloads
 * it. onDestroyView unregisters the receiver before it blanks, detaches and destroys the WebView.
 */
package com.bravora.modulemain.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravora.modulemain.R;
import com.bravora.modulemain.R2;
import com.bravora.modulemain.base.BaseFragment;

public class StoreFragment extends BaseFragment {
    /**
     * Extra holding the action code; a missing extra reads as 0, which matches no action.
     */
    public static final String KEY_HANDLE_WEB_VIEW = "key_handle_web_view";
    public static final String ACTION_HANDLE_WEB_VIEW = "action_handle_web_view";
    /**
     * Action codes carried in KEY_HANDLE_WEB_VIEW; the receiver ignores any other value.
     */
    public static final int STORE_WEB_VIEW_BACK = 1;
    public static final int STORE_WEB_VIEW_NEXT = 2;
    public static final int STORE_WEB_VIEW_REFRESH = 3;
    private static final String TAG = "StoreFragment";
    @BindView(R2.id.wv_store)
    WebView mWebView;
    private BroadcastReceiver mReceiver;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = LayoutInflater.from(mContext).inflate(R.layout.main_fragment_store_layout,null);
        ButterKnife.bind(this,mRootView);
        // loadView needs the bound WebView, and the receiver is registered only after that, once
        // the WebView exists and has a page requested.
        loadView();
        initData();
        return mRootView;
    }

    private void loadView() {
        String storeURL = mODMManager.getJaodmConfigInfo().getStoreURL();
        // TextUtils.isEmpty treats null and empty alike, so either one falls back to the fixed
        // address.
        if(TextUtils.isEmpty(storeURL)){
            storeURL = "http://www.baidu.com";
        }
        mWebView.loadUrl(storeURL);
        WebSettings webSettings=mWebView.getSettings();
        //如果访问的页面中有Javascript 则webview必须设置支持Javascript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        // Setting a WebViewClient keeps the links the page opens inside this WebView instead of
        // handing them to another app.
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }
        });
    }

    private void initData(){
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_HANDLE_WEB_VIEW);
        mReceiver = new WebViewBroadcastReceiver();
        // RECEIVER_NOT_EXPORTED, available from Android 13, limits delivery to broadcasts from
        // this app; older versions lack the flag and use the two-argument form.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            mContext.registerReceiver(mReceiver,intentFilter,Context.RECEIVER_NOT_EXPORTED);
        }else{
            mContext.registerReceiver(mReceiver,intentFilter);
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistered first, so no broadcast reaches the handlers after the WebView below is
        // destroyed and set to null.
        if(mReceiver != null){
            mContext.unregisterReceiver(mReceiver);
        }
        if(mWebView != null){
            // Blanks the page and clears its back and forward history before the view is removed
            // from its parent and destroyed.
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();

            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroyView();
    }

    private void handleBack() {
        mWebView.goBack();
    }

    private void handleNext() {
        mWebView.goForward();
    }

    private void handleRefresh() {
        mWebView.reload();
    }

    /**
     * Registered without a Handler, so onReceive runs on the main thread, where WebView calls must
     * be made.
     */
    private class WebViewBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(ACTION_HANDLE_WEB_VIEW.equals(intent.getAction())){
                int type = intent.getIntExtra(KEY_HANDLE_WEB_VIEW, 0);
                Log.d(TAG, "onReceive: ------->"+type);
                // For example, an extra of 2 calls goForward, while 0 or 4 does nothing.
                switch (type){
                    case STORE_WEB_VIEW_BACK:
                        handleBack();
                        break;
                    case STORE_WEB_VIEW_NEXT:
                        handleNext();
                        break;
                    case STORE_WEB_VIEW_REFRESH:
                        handleRefresh();
                        break;
                }
            }
        }
    }
}
