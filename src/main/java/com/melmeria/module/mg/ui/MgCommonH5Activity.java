/*
 * Shows a web page in a WebView, with a loading state, a network-error state and an optional top
 * bar. Three intent extras drive it: the URL under "data", the "has_top_bar" flag and a "title".
 * The page is given a JavaScript bridge named "android" that can close the screen or start
 * downloads. Downloads come either from the WebView's download listener or from the bridge, and
 * are queued with the system DownloadManager after a storage permission check. A download-complete
 * receiver, registered on first use and removed in onDestroy, dismisses the loading dialog and
 * shows a success toast. Page navigation is intercepted to open WeChat Pay, Alipay and APK links
 * in outside apps.
 */
package com.melmeria.module.mg.ui;

import android.annotation.TargetApi;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.nordatra.base.log.JALog;
import com.dalvafen.module.mg.R;
import com.dalvafen.module.mg.databinding.ActivityMgH5PageBinding;
import com.bravora.commonutils.dialog.X35LoadingDialogHelper;
import com.bravora.commonutils.permission.XXPermissionManagerUtil;
import com.bravora.commonutils.weight.JAToast;
import com.bravora.commonutils.weight.JAToast2;
import com.bravora.modulesrc.SrcStringManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MgCommonH5Activity extends AppCompatActivity {

    public static final String TAG = "MgCommonH5Activity";
    private String mMainWebUrl;
    /**
     * Set when the WebView reports a host-lookup, connect or timeout error. It is cleared when the
     * next page starts loading.
     */
    private boolean isError;
    /**
     * Becomes true on the first page finish. While it is true, the loading state and the progress
     * bar change only when the error layout is visible.
     */
    private boolean webPageLoadFinish;
    private X35LoadingDialogHelper mLoadingHelper;
    private ActivityMgH5PageBinding mBinding;
    private boolean mHasTopBar;
    private String mTopBarTitle;

    private DownloadManager downloadManager;
    private BroadcastReceiver onDownloadComplete;
    /**
     * Tracks downloads started here, keyed by DownloadManager id, so the completion receiver can
     * ignore broadcasts for other downloads.
     */
    private Map<Long, DownloadInfo> downloadMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLoadingHelper = new X35LoadingDialogHelper(this);
        mBinding = ActivityMgH5PageBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Intent extras are read before initView, because initView loads the URL and configures
        // the title bar from them.
        initData();
        initView();
        // The DownloadManager is obtained after initView. It is used only later, when a download
        // is queued or its status is queried.
        downloadManager = (DownloadManager) this.getSystemService(DOWNLOAD_SERVICE);
    }

    private void showToast(String message) {
        JAToast2.makeText(this, message, Toast.LENGTH_SHORT).show(true);
    }

    private void initData() {
        mMainWebUrl = getIntent().getStringExtra("data");
        mHasTopBar = getIntent().getBooleanExtra("has_top_bar", false);
        mTopBarTitle = getIntent().getStringExtra("title");
    }

    void onClickReload(View view) {
        mBinding.customKnowledgeWebview.reload();
    }

    @TargetApi(Build.VERSION_CODES.TIRAMISU)
    private void registerDownloadCompleteReceiver() {
        // Registers at most once. Later downloads reuse the same receiver, which stays registered
        // until onDestroy.
        if (onDownloadComplete == null) {
            onDownloadComplete = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // A broadcast without an id yields -1, which is never a key in the map, so it
                    // is ignored.
                    long downId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                    JALog.i(TAG, "onReceive Download Complete " + downId);
                    if (downloadMap.containsKey(downId)) {
                        // The entry is removed first, so a repeated broadcast for the same id is
                        // handled only once.
                        downloadMap.remove(downId);
                        boolean success = isDownloadSuccessful(downId);
                        ThreadUtils.runOnUiThread(() -> {
                            // The loading dialog is dismissed whatever the outcome. The success
                            // toast appears only when the status query reports STATUS_SUCCESSFUL.
                            mLoadingHelper.dismissLoading();
                            if (success) {
                                JAToast2.makeIconAndText(MgCommonH5Activity.this, R.mipmap.icon_add_succeed_white,
                                        getString(R.string.playback_download_success)).show(true);
                            }
                        });
                    }
                }
            };
            IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
            try {
                // From Android 13, dynamically registered receivers need an explicit export flag.
                // Older versions use the two-argument overload.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    registerReceiver(onDownloadComplete, intentFilter, Context.RECEIVER_EXPORTED);
                } else {
                    registerReceiver(onDownloadComplete, intentFilter);
                }
                JALog.i(TAG, "Download broadcast receiver registered successfully.");
            } catch (Exception e) {
                JALog.e(TAG, "Failed to register download receiver: " + e.getMessage());
            }
        }
    }

    private boolean isDownloadSuccessful(long downId) {
        // The cursor is closed automatically by try-with-resources.
        try (Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(downId))) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
                // A missing status column gives index -1, which counts as not successful. A
                // missing row, or a query that throws, also ends with false.
                return index >= 0 && cursor.getInt(index) == DownloadManager.STATUS_SUCCESSFUL;
            }
        } catch (Exception e) {
            JALog.e(TAG, "Failed to query download status: " + e.getMessage());
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is set to null only after a successful unregister, so a failed attempt leaves
        // the reference in place.
        if (onDownloadComplete != null) {
            try {
                unregisterReceiver(onDownloadComplete);
                onDownloadComplete = null;
                JALog.i(TAG, "Download broadcast receiver unregistered successfully.");
            } catch (Exception e) {
                JALog.e(TAG, "Receiver unregistration failed: " + e.getMessage());
            }
        }
    }

    private void initView() {
        BarUtils.setStatusBarLightMode(this, true);
        setStatusBarColorColor();
        mBinding.commonNetworkError.reloadTv.setText(SrcStringManager.SRC_me_cloudStore_reload);
        mBinding.commonNetworkError.reloadTv.setOnClickListener(this::onClickReload);
        initTitleBar();
        WebSettings settings = mBinding.customKnowledgeWebview.getSettings();
        // 支持DOM存储
        settings.setDomStorageEnabled(true);
        // 支持js
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setTextZoom(100);
        // 设置可以自动打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 设置混合模式，兼容模式
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // 允许访问文件
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Page scripts reach the bridge as window.android, for example
        // android.downloadFileByUrl(url).
        mBinding.customKnowledgeWebview.addJavascriptInterface(new JSBridge(), "android");
        mBinding.customKnowledgeWebview.setWebViewClient(new MyWebViewClient());
        mBinding.customKnowledgeWebview.setWebChromeClient(new MyWebChromeClient());
        if (!TextUtils.isEmpty(mMainWebUrl)) {
            JALog.i(TAG, "the load url is " + mMainWebUrl);
            // With an empty or missing URL nothing is loaded, and the WebView stays blank.
            mBinding.customKnowledgeWebview.loadUrl(mMainWebUrl);
        }

        // Downloads the page triggers go through the same path as downloads requested through the
        // bridge.
        mBinding.customKnowledgeWebview.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                JALog.i(TAG, "onDownloadStart " + url);
                downloadFile(url, contentDisposition, mimeType, userAgent);
            }
        });
    }

    protected void downloadFile(String url, String contentDisposition, String mimeType, String userAgent) {
        // Bridge methods are called on a WebView background thread, so the work is moved to the UI
        // thread, where the permission request and the dialog must run.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                realDownloadFile(url, contentDisposition, mimeType, userAgent);
            }
        });
    }

    private void realDownloadFile(String url, String contentDisposition, String mimeType, String userAgent) {
        try {
            if (!XXPermissionManagerUtil.isHasStoragePermission(this, true)) {
                // Without storage permission, the method asks for it and returns. On grant it
                // calls itself again with the same arguments; on denial the download is dropped
                // and only logged.
                XXPermissionManagerUtil.checkStoragePermissionAndRequest(this, true, new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        realDownloadFile(url, contentDisposition, mimeType, userAgent);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        JALog.i(TAG, "the permission is Denied");
                    }
                });
                return;
            }
            // The dialog is shown before the request is queued. The completion receiver, or the
            // catch block on failure, dismisses it.
            mLoadingHelper.showLoading(getString(R.string.Playback_downloading_prompt));
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setMimeType(mimeType);
            // The WebView's cookies for this URL are forwarded, so the DownloadManager request
            // carries the same session as the page.
            String cookies = CookieManager.getInstance().getCookie(url);
            request.addRequestHeader("cookie", cookies);
            if (!TextUtils.isEmpty(userAgent)) {
                request.addRequestHeader("User-Agent", userAgent);
            }
            // Bridge calls pass an empty content disposition and MIME type, so for them the name
            // is guessed from the URL alone.
            String fileName = URLUtil.guessFileName(url, contentDisposition, mimeType);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
            long downloadId = downloadManager.enqueue(request);
            DownloadInfo downloadInfo = new DownloadInfo();
            downloadInfo.fileName = fileName;
            downloadInfo.downloadId = downloadId;
            downloadMap.put(downloadId, downloadInfo);
            // The id is put into the map before the receiver is registered. A completion broadcast
            // that arrives once the receiver exists will always find its id.
            registerDownloadCompleteReceiver();
        } catch (Throwable ex) {
            JALog.e(TAG, ex);
            mLoadingHelper.dismissLoading();
        }
    }

    protected void openBrowserAndDownload(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    private void initTitleBar() {
        mBinding.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void closePage() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // In the error state, back closes the page at once. After a successful load it walks the
        // WebView history first, and before the first load finishes it closes the page.
        if (isError) {
            closePage();
        } else {
            if (webPageLoadFinish) {
                if (mBinding.customKnowledgeWebview.canGoBack()) {
                    mBinding.customKnowledgeWebview.goBack();
                } else {
                    finish();
                }
            } else {
                finish();
            }
        }
    }

    private void setViewStateError() {
        JALog.i(TAG, "setErrorViewState");
        // The error layout replaces the WebView. The top bar stays visible for the back icon,
        // while the progress bar and title are hidden.
        mBinding.commonNetworkError.webViewErrorLl.setVisibility(View.VISIBLE);
        mBinding.customKnowledgeWebview.setVisibility(View.GONE);
        mBinding.topBar.setVisibility(View.VISIBLE);
        mBinding.horizontalView.setVisibility(View.GONE);
        mBinding.topBarTitle.setVisibility(View.GONE);
    }

    private void setViewStateIsLoading() {
        // After a page has finished loading, the loading state is restored only when recovering
        // from the error layout, so normal in-page navigation keeps its current title.
        if (webPageLoadFinish) {
            if (mBinding.commonNetworkError.webViewErrorLl.getVisibility() == View.VISIBLE) {
                mBinding.topBarTitle.setVisibility(View.VISIBLE);
                JALog.i(TAG, "setLoadingState");
                mBinding.horizontalView.setVisibility(View.VISIBLE);
                mBinding.commonNetworkError.webViewErrorLl.setVisibility(View.GONE);
                mBinding.customKnowledgeWebview.setVisibility(View.VISIBLE);
                mBinding.topBar.setVisibility(View.VISIBLE);
                mBinding.topBarTitle.setText(getString(R.string.loading));
            }
        } else {
            mBinding.topBarTitle.setVisibility(View.VISIBLE);
            JALog.i(TAG, "setLoadingState");
            mBinding.horizontalView.setVisibility(View.VISIBLE);
            mBinding.commonNetworkError.webViewErrorLl.setVisibility(View.GONE);
            mBinding.customKnowledgeWebview.setVisibility(View.VISIBLE);
            mBinding.topBar.setVisibility(View.VISIBLE);
            mBinding.topBarTitle.setText(getString(R.string.loading));
        }
    }

    private void setViewStateIsLoadSuccess() {
        mBinding.topBarTitle.setVisibility(View.VISIBLE);
        JALog.i(TAG, "setLoadFinishState");
        mBinding.horizontalView.setVisibility(View.GONE);
        mBinding.commonNetworkError.webViewErrorLl.setVisibility(View.GONE);
        mBinding.customKnowledgeWebview.setVisibility(View.VISIBLE);
        // The top bar is kept after loading only when the has_top_bar extra was true. The title
        // text changes only when a non-empty title was passed.
        if (mHasTopBar) {
            mBinding.topBar.setVisibility(View.VISIBLE);
            setTopBarTitle();
        } else {
            mBinding.topBar.setVisibility(View.GONE);
        }
    }

    private void setTopBarTitle() {
        if (!TextUtils.isEmpty(mTopBarTitle)) {
            mBinding.topBarTitle.setText(mTopBarTitle);
        }
    }

    private void setStatusBarColorColor() {
        // A white status bar goes with the light status-bar mode set in initView, which draws dark
        // icons.
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.src_white));
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            JALog.d(TAG, () -> "onPageStarted: url-->" + url);
            // Each new page start clears the previous error, so a reload can leave the error
            // state.
            isError = false;
            setViewStateIsLoading();
            // Hidden after setViewStateIsLoading made it visible, so a half-rendered page is not
            // shown. setViewStateIsLoadSuccess makes it visible again.
            mBinding.customKnowledgeWebview.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            JALog.i(TAG, "onPageFinished: url-->" + url);
            webPageLoadFinish = true;
            // Skips view updates once the activity is closing.
            if (isFinishing()) {
                return;
            }
            // After an error the error layout is left in place, even though the page still reports
            // it finished.
            if (!isError) {
                setViewStateIsLoadSuccess();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            JALog.d(TAG, () -> "shouldOverrideUrlLoading: url-->" + url);
            // 跳转微信客户端
            if (url.contains("weixin://wap/pay?prepayid")) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri uri = Uri.parse(url);
                intent.setData(uri);
                // If no app can handle the WeChat Pay link, a toast asks the user to install
                // WeChat and the URL goes back to default WebView handling.
                if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                    startActivity(intent);
                    return true;
                }
                JAToast.show(getContext(), SrcStringManager.SRC_install_Wechat);
                return super.shouldOverrideUrlLoading(view, url);
            }
            // 跳转支付宝客户端
            if (url.startsWith("alipay") || url.startsWith("alipays")) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                //Intent.resolveActivity()可以返回这个Intent的最佳Activity（AndroidManifest.xml中intent-filter里面的值）。
                if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                    startActivity(intent);
                    return true;
                }
                JAToast.show(getContext(), SrcStringManager.SRC_Cloud_storage_service_install_alipay);
                return super.shouldOverrideUrlLoading(view, url);
            }

            // APK links are handed to whatever app handles ACTION_VIEW for the URL instead of
            // being loaded in the WebView.
            if (url.endsWith(".apk")) {
                Uri uri = Uri.parse(url);
                // 创建一个Intent，使用ACTION_VIEW动作
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                return true;
            }

            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            JALog.d(TAG, () -> "shouldOverrideUrlLoading: -->" + errorCode + ", " + failingUrl);
            // Only these WebViewClient codes switch to the error layout: -2 is ERROR_HOST_LOOKUP,
            // -6 is ERROR_CONNECT and -8 is ERROR_TIMEOUT. Other errors leave the page state as it
            // is.
            if (errorCode == -2 || errorCode == -6 || errorCode == -8) {
                setViewStateError();
                mBinding.commonNetworkError.errorTv.setText(getString(SrcStringManager.SRC_me_cloudStore_error_network));
                mBinding.commonNetworkError.reloadTv.setVisibility(View.VISIBLE);
                isError = true;
                // Resetting this flag makes the next page start and its progress updates run the
                // full loading-state path.
                webPageLoadFinish = false;
            }
        }
    }

    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public Bitmap getDefaultVideoPoster() {
            // Returns a small blank bitmap that replaces the default poster of page video
            // elements.
            return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            JALog.i(TAG, "onProgressChanged: " + newProgress);
            // Before the first finish, progress always drives the bar. Afterwards it does so only
            // while the error layout is showing. At 100 the bar is hidden; below that it shows the
            // value.
            if (webPageLoadFinish) {
                if (mBinding.commonNetworkError.webViewErrorLl.getVisibility() == View.VISIBLE) {
                    if (newProgress == 100) {
                        mBinding.horizontalView.setVisibility(View.GONE);
                    } else {
                        mBinding.horizontalView.setVisibility(View.VISIBLE);
                        mBinding.horizontalView.setProgressValue(newProgress);
                    }
                }
            } else {
                if (newProgress == 100) {
                    mBinding.horizontalView.setVisibility(View.GONE);
                } else {
                    mBinding.horizontalView.setVisibility(View.VISIBLE);
                    mBinding.horizontalView.setProgressValue(newProgress);
                }
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    }

    private Context getContext() {
        return this;
    }

    public class JSBridge {
        @JavascriptInterface
        public void onClickBack() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Closes the activity directly, with no WebView history walk.
                    finish();
                }
            });
        }

        @JavascriptInterface
        public void h5GoBack() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Has the same effect as onClickBack, routed through closePage.
                    closePage();
                }
            });
        }

        /**
         * 直接下载文件
         */
        @JavascriptInterface
        public void downloadFileByUrl(String url) {
            JALog.i(TAG, "h5 downloadFileByUrl " + url);
            // The other arguments are passed as empty strings, so the file name comes from the URL
            // and no User-Agent header is added.
            downloadFile(url, "", "", "");
        }
    }

    /**
     * One queued download. Instances are stored in downloadMap under the DownloadManager id.
     */
    private static class DownloadInfo {
        long downloadId;
        String fileName;
    }
}
