/*
 * Shows a web page in a WebView, taking its URL from an intent extra, and answers the page's
 * file-chooser requests with photos, videos or files from the device. When the page asks for a
 * file, MyWebChromeClient passes the request to openFileChooser5CallBack. That method keeps the
 * ValueCallback and then either opens a CameraSelectPopupWindow or starts capture directly, based
 * on the page URL and the first accepted type. Results return through onActivityResult. Picked and
 * photographed images are compressed with Luban before their URIs go back; picked files and
 * recorded videos go back as they are. Answers are given through postMessage or cancelOperation,
 * and each nulls filePathCallback after invoking it. Leaving the screen deletes the temp directory
 * on an IO thread and then finishes through a message to mHandle.
 */
package com.bradelor.moduleperson.activity.help;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.base.BaseActivity;
import com.bradelor.moduleperson.databinding.PersonActivityOfflineCustomerMsgH5Binding;
import com.bradelor.moduleperson.dialog.CameraSelectPopupWindow;
import com.hjq.permissions.OnPermissionCallback;
import com.nordatra.base.log.JALog;
import com.nordatra.base.utils.app.PackageUtils;
import com.nordatra.base.utils.thread.ThreadUtils;
import com.dalvafen.bussiness.helper.ProcessDetectHelper;
import com.bravora.commonutils.databinding.CommonIncludeTitleActivityBinding;
import com.bravora.commonutils.helper.CommonConstant;
import com.bravora.commonutils.helper.Glide4Engine;
import com.bravora.commonutils.permission.XXPermissionManagerUtil;
import com.bravora.commonutils.utils.FileUtil;
import com.bravora.modulesrc.SrcStringManager;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class OfflineCustomerMsgH5Activity extends BaseActivity implements CameraSelectPopupWindow.onPopItemClickLinner, OpenFileChooserCallBack {
    private static final String TAG = OfflineCustomerMsgH5Activity.class.getSimpleName();
    /**
     * Request codes for the four pickers. onActivityResult ignores any other code and uses these
     * four to decide how a result is turned into URIs.
     */
    private static final int REQUEST_CODE_TAKE_CAMERA_PHOTO = 0x2222;
    private static final int REQUEST_CODE_PICK_IMAGE = 0x1111;
    private static final int REQUEST_CODE_PICK_FILE = 0x4444;
    private static final int REQUEST_CODE_TAKE_CAMERA_VIDEO = 0x3333;

    /**
     * Sent to mHandle after temp cleanup, or at once when there is nothing to clean, so the
     * loading view is hidden and finish runs on the main thread.
     */
    private static final int ACTIVITY_FINISH = 0x11;

    private PersonActivityOfflineCustomerMsgH5Binding mBinding;
    private CommonIncludeTitleActivityBinding mCommonIncludeBinding;
    private String mMainWebUrl;
    private CameraSelectPopupWindow selectPopupWindow;
    /**
     * The page's pending file-chooser answer. It is set in openFileChooser5CallBack and nulled by
     * postMessage or cancelOperation once invoked, so null means no request is waiting.
     */
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * File that the camera or recorder writes to through EXTRA_OUTPUT. onActivityResult falls back
     * to it when the result carries no URI, and clearCampressImageFiles checks whether it exists.
     */
    private String cameraSavePath;
    /**
     * Luban's output directory, ending with a separator. It stays null until the first successful
     * picker result, and clearCampressImageFiles reads null here as nothing compressed yet.
     */
    private String tempSavePath;
    private List<String> tempSaveImageRealPathList;
    private boolean isError;
    /**
     * URIs that postMessage hands to the page. The list is cleared before each compression batch
     * and before each single file or video result.
     */
    private List<Uri> uriList = new ArrayList<Uri>();
    /**
     * Maximum number of images for Matisse. goPhotoAlbum forces it to 1 when it is 0 or below,
     * when no request is pending, or when the popup uses the UDesk style.
     */
    private int mImageCount = 0;
    /**
     * True when the constant flag is set or on API levels above Q; for example, API 30 gives true.
     * When true, picked images are copied into the temp dir on an IO thread before compression,
     * and deleteDirectory receives false as its last argument.
     */
    private final boolean mUseAppPrivateMethod = CommonConstant.ODM_USE_APP_PRIVATE_STORAGE_DIR || Build.VERSION.SDK_INT > Build.VERSION_CODES.Q;
    /**
     * Obtained in initData. The flag is set to true right after an external camera or recorder is
     * launched and reset in onResume once this screen returns.
     */
    private ProcessDetectHelper.DetectInterceptor mDetectInterceptor;

    /**
     * Created without a Looper argument during activity construction, so messages posted from the
     * IO thread in clearCampressImageFiles are handled on the main thread.
     */
    private final Handler mHandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ACTIVITY_FINISH:
                    dismissLoading();
                    finish();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = PersonActivityOfflineCustomerMsgH5Binding.inflate(getLayoutInflater());
        mCommonIncludeBinding = CommonIncludeTitleActivityBinding.bind(mBinding.getRoot());
        setContentView(mBinding.getRoot());
        // initData must run first because initView loads mMainWebUrl.
        initData();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the flag that goCamera or goRecordVideo set before leaving for the external app.
        if(mDetectInterceptor != null && mDetectInterceptor.shouldIntercept()) {
            mDetectInterceptor.setInterceptFlag(false, 0);
        }
    }

    private void initData() {
        // When this extra is missing or empty, initView loads no page.
        mMainWebUrl = getIntent().getStringExtra("after_device_name_h5_url");
        tempSaveImageRealPathList = new ArrayList<>();
        mDetectInterceptor = ProcessDetectHelper.getInterceptor();
    }

    private void initView() {
        mBinding.reloadTv.setText(SrcStringManager.SRC_me_cloudStore_reload);
        mCommonIncludeBinding.commonTitleBgFl.setBackgroundColor(getResources().getColor(R.color.src_c56));
        mCommonIncludeBinding.commonTitleBackFl.setOnClickListener(view -> onBackPressed());
        mBinding.reloadTv.setOnClickListener(this::onClickReload);

        WebSettings settings = mBinding.customKnowledgeWebview.getSettings();
        //1. 启动DOM Storage API：
        settings.setDomStorageEnabled(true);
        //4. 启动JavaScript。
        settings.setJavaScriptEnabled(true);

        settings.setUseWideViewPort(true);  //将图片调整到适合webView的大小。
        settings.setLoadWithOverviewMode(true);  //缩放至屏幕的大小。
        settings.setTextZoom(100); //设置文本的缩放倍数，默认为100。

        settings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);  //支持资源被允许http与https混合

        settings.setAllowFileAccess(true);  //设置在WebView内部是否允许访问文件。
        settings.setAllowFileAccessFromFileURLs(false);  //不允许file协议页面中的JS访问其他file协议的文件

        // With no cache, every load and reload fetches from the network.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);  //关闭缓存 LOAD_NO_CACHE // 忽略缓存直接从网络读数据
        CookieManager.getInstance().setAcceptThirdPartyCookies(mBinding.customKnowledgeWebview, true);
        //设置媒体可以自动播放
        settings.setMediaPlaybackRequiresUserGesture(false);

        mBinding.customKnowledgeWebview.setWebViewClient(new MyWebViewClient());
        // The activity itself is passed as the OpenFileChooserCallBack, so every chooser request
        // from the page arrives at openFileChooser5CallBack.
        mBinding.customKnowledgeWebview.setWebChromeClient(new MyWebChromeClient(this));

        if (!TextUtils.isEmpty(mMainWebUrl)) {
            mBinding.customKnowledgeWebview.loadUrl(mMainWebUrl);
        }
    }

    /**
     * Handles back in three cases. With web history, it steps back a page. With no popup showing,
     * it cleans temp files, which then finishes the activity. With the popup showing, it answers
     * the pending chooser with null and closes the popup, staying on screen.
     */
    @Override
    public void onBackPressed() {
        if (mBinding.customKnowledgeWebview.canGoBack()) {
            mBinding.customKnowledgeWebview.goBack();
        } else {
            if (selectPopupWindow == null || !selectPopupWindow.isShowing()) {
                clearCampressImageFiles();
            } else {
                if (selectPopupWindow != null && selectPopupWindow.isShowing()) {
                    cancelOperation();
                }
                if (selectPopupWindow != null) {
                    selectPopupWindow.dissmiss();
                }
            }
        }
    }


    /**
     * Reloading fires onPageStarted, which resets isError and hides the error panel again.
     */
    void onClickReload(View v) {
        mBinding.customKnowledgeWebview.reload();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Only the four picker request codes are handled here. A cancelled result answers the page
     * with null; an OK result is converted into URIs by request type.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_TAKE_CAMERA_PHOTO || requestCode == REQUEST_CODE_PICK_IMAGE
                || requestCode == REQUEST_CODE_PICK_FILE || requestCode == REQUEST_CODE_TAKE_CAMERA_VIDEO) {
            // With no pending chooser there is nobody to deliver the result to.
            if (this.filePathCallback == null) {
                return;
            }

            // 处理取消情况 主动调用一次，不然H5报数据为空的情况
            if (resultCode == RESULT_CANCELED) {
                cancelOperation();
            } else if (resultCode == RESULT_OK) {
                if (tempSavePath == null) {
                    // Set lazily so that Luban has a target directory before the first
                    // compression.
                    tempSavePath = FileUtil.getTempDir(null) + File.separator;
                }
                if (requestCode == REQUEST_CODE_PICK_IMAGE) {
                    // This local list shadows the field; the field is filled later by the
                    // compression listener.
                    List<Uri> uriList = Matisse.obtainResult(data);
                    handlePickImages(uriList);
                } else if(requestCode == REQUEST_CODE_PICK_FILE || requestCode == REQUEST_CODE_TAKE_CAMERA_VIDEO){
                    // A capture with EXTRA_OUTPUT may return no data intent, or one without a URI, so
                    // the fallback is the file path recorded before launching.
                    Uri uri = (data != null && data.getData() != null) ? data.getData() : getUriForFile(new File(cameraSavePath));
                    // A picked file or recorded video replaces the field list with a single URI
                    // and skips compression.
                    uriList.clear();
                    uriList.add(uri);
                    postMessage();
                } else {
                    // The remaining code is the camera photo, which is compressed from the path
                    // chosen in goCamera.
                    List<String> mSelectPath = new ArrayList<>();
                    mSelectPath.add(cameraSavePath);
                    handleCompressImg(mSelectPath);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        dismissLoading();
        clearCampressImageFiles();
        super.onDestroy();
    }

    /**
     * If nothing was compressed and no camera file exists, the activity finishes at once.
     * Otherwise the whole temp directory is deleted and recreated empty on an IO thread before the
     * finish message is posted. Both back navigation and onDestroy come through here.
     */
    private void clearCampressImageFiles() {
        if(tempSavePath == null && (cameraSavePath == null || !new File(cameraSavePath).exists())) {
            mHandle.sendEmptyMessage(ACTIVITY_FINISH);
            return;
        }
        showLoading();
        ThreadUtils.runOnIoThread(new Runnable() {
            @Override
            public void run() {
                FileUtil.deleteDirectory(OfflineCustomerMsgH5Activity.this, FileUtil.getTempDir(null), !mUseAppPrivateMethod);
                FileUtil.createFileDir(FileUtil.getTempDir(null));
                mHandle.sendEmptyMessage(ACTIVITY_FINISH);
            }
        });
    }

    /**
     * Each of the three items follows the same pattern. Without the needed permission, the popup
     * is closed first and permission is requested, running the action if granted and cancelling
     * the chooser if denied. With permission, the action runs and the popup is closed at the end.
     * Any other view cancels the chooser.
     */
    @Override
    public void onPopItemClick(View view) {
        if (view.getId() == R.id.camera) {
            if(!XXPermissionManagerUtil.isHasCameraPermission(this)) {
                selectPopupWindow.dissmiss();
                XXPermissionManagerUtil.checkCameraPermissionAndRequest(this, new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        goCamera();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        cancelOperation();
                    }
                });
                return;
            }
            goCamera();
        } else if (view.getId() == R.id.photo) {
            if(!XXPermissionManagerUtil.isHasStoragePermission(this, true)) {
                selectPopupWindow.dissmiss();
                XXPermissionManagerUtil.checkStoragePermissionAndRequest(this, true, new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        goPhotoAlbum();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        cancelOperation();
                    }
                });
                return;
            }
            goPhotoAlbum();
        } else if (view.getId() == R.id.file) {
            if(!XXPermissionManagerUtil.isHasStoragePermission(this, true)) {
                selectPopupWindow.dissmiss();
                XXPermissionManagerUtil.checkStoragePermissionAndRequest(this, true, new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        pickFile();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        cancelOperation();
                    }
                });
                return;
            }
            pickFile();
        } else {
            cancelOperation();
        }
        selectPopupWindow.dissmiss();
    }

    @Override
    public void openFileChooser5CallBack(WebView mWebview, ValueCallback<Uri[]> mUploadCallbackAboveL, WebChromeClient.FileChooserParams fileChooserParams) {
        this.filePathCallback = mUploadCallbackAboveL;
        // 注意，这个数组可以选择多个文件,我在这里直接选了第一个
        final String type = fileChooserParams.getAcceptTypes()[0];
        if(!TextUtils.isEmpty(mBinding.customKnowledgeWebview.getUrl()) && mBinding.customKnowledgeWebview.getUrl().contains("productSuggest")) {
            popWindowShow(false);
        }else if("image/*".equals(type)) {
            goCameraWithPermission();
        } else if("video/*".equals(type)) {
            goRecordVideo();
        } else {
            popWindowShow(true);
        }
    }

    /**
     * One popup instance is reused, but its layout, style and listener are set again on each show.
     */
    private void popWindowShow(boolean isUdeskStyle) {
        if (selectPopupWindow == null) {
            selectPopupWindow = new CameraSelectPopupWindow(OfflineCustomerMsgH5Activity.this);
        }
        selectPopupWindow.init(R.layout.person_camera_select_pop);
        selectPopupWindow.setUDeskStyle(isUdeskStyle);
        selectPopupWindow.setOnPopItemClickLinner(this);
        selectPopupWindow.show(mBinding.getRoot());
    }

    /**
     * Keeps the WebView hidden while a page loads and shows it on finish unless a network error
     * flagged the load.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            JALog.d(TAG, ()-> "onPageStarted: url-->" + url);
            // Each new load starts out error-free; a later onReceivedError may set the flag again.
            isError = false;
            mCommonIncludeBinding.commonTitleTv.setText(getSourceString(R.string.loading));
            mBinding.customKnowledgeWebview.setVisibility(View.INVISIBLE);
            mBinding.webViewErrorLl.setVisibility(View.GONE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            JALog.i(TAG, "onPageFinished: url-->" + url);
            // onPageFinished still fires after a failed load, so isError keeps the error panel up
            // instead of the blank page.
            if (isFinishing() || isError) {
                return;
            }
            mBinding.customKnowledgeWebview.setVisibility(View.VISIBLE);
            mBinding.webViewErrorLl.setVisibility(View.GONE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            JALog.d(TAG, ()-> "shouldOverrideUrlLoading: url-->" + url);
            // Returning the default lets the WebView load every URL itself.
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            JALog.d(TAG, ()-> "shouldOverrideUrlLoading: -->" + errorCode + ", " + failingUrl);
            // Only host lookup, connect and timeout errors switch to the error panel with its
            // reload button; other error codes leave the page as it is.
            if (errorCode == ERROR_HOST_LOOKUP || errorCode == ERROR_CONNECT || errorCode == ERROR_TIMEOUT) {
                mBinding.customKnowledgeWebview.setVisibility(View.GONE);
                mBinding.webViewErrorLl.setVisibility(View.VISIBLE);
                mBinding.errorTv.setText(getSourceString(SrcStringManager.SRC_me_cloudStore_error_network));
                mBinding.reloadTv.setVisibility(View.VISIBLE);
                isError = true;
            }
        }


    }

    /***
     * 自定义webChromeClient
     */
    private class MyWebChromeClient extends WebChromeClient {
        /**
         * The activity, which receives every chooser request.
         */
        private OpenFileChooserCallBack mOpenFileChooserCallBack;

        public MyWebChromeClient(OpenFileChooserCallBack mOpenFileChooserCallBack) {
            this.mOpenFileChooserCallBack = mOpenFileChooserCallBack;
        }

        /**
         * Returning true tells the WebView that the app will answer filePathCallback itself, which
         * postMessage or cancelOperation do later.
         */
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            mOpenFileChooserCallBack.openFileChooser5CallBack(webView, filePathCallback, fileChooserParams);
            return true;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The page's title replaces the loading text set in onPageStarted.
            mCommonIncludeBinding.commonTitleTv.setText(title);
        }
    }


    /**
     * Called from permission denials, popup dismissal, cancelled results, picks that yield no file
     * and compression errors.
     * The null check makes a second call a no-op.
     */
    private synchronized void cancelOperation() {
        if (filePathCallback != null) {
            // Passing null tells the WebView the chooser was cancelled, so the page can open it
            // again.
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }
    }

    /**
     * 打开系统相机
     */
    private void goCamera() {
        // Each shot gets a new timestamp-named .jpeg path in the temp dir. onActivityResult and
        // clearCampressImageFiles use that path later.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraSavePath = FileUtil.getTempDir(System.currentTimeMillis() + ".jpeg");
        // The URI comes from getUriForFile, so the camera app receives a content URI on API 24 and
        // above.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getUriForFile(new File(cameraSavePath)));
        startActivityForResult(intent, REQUEST_CODE_TAKE_CAMERA_PHOTO);
        if(mDetectInterceptor != null) {
            mDetectInterceptor.setInterceptFlag(true, 0);
        }
    }

    /**
     * On grant it calls itself again, rechecking the permission before goCamera runs; on denial
     * the chooser is answered with null.
     */
    private void goCameraWithPermission() {
        if(!XXPermissionManagerUtil.isHasCameraPermission(this)) {
            XXPermissionManagerUtil.checkCameraPermissionAndRequest(this, new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> permissions, boolean all) {
                    goCameraWithPermission();
                }

                @Override
                public void onDenied(List<String> permissions, boolean never) {
                    cancelOperation();
                }
            });
            return;
        }
        goCamera();
    }

    /**
     * Uses the same permission pattern as goCameraWithPermission, then records to a new
     * timestamp-named .mp4 path in the temp dir.
     */
    private void goRecordVideo(){
        if(!XXPermissionManagerUtil.isHasCameraPermission(this)) {
            XXPermissionManagerUtil.checkCameraPermissionAndRequest(this, new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> permissions, boolean all) {
                    goRecordVideo();
                }

                @Override
                public void onDenied(List<String> permissions, boolean never) {
                    cancelOperation();
                }
            });
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        cameraSavePath = FileUtil.getTempDir(System.currentTimeMillis() + ".mp4");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getUriForFile(new File(cameraSavePath)));
        // EXTRA_DURATION_LIMIT is in seconds, so recordings stop at one minute.
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 60);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        startActivityForResult(intent, REQUEST_CODE_TAKE_CAMERA_VIDEO);
        if(mDetectInterceptor != null) {
            mDetectInterceptor.setInterceptFlag(true, 0);
        }
    }

    /**
     * Any MIME type may be chosen. The returned URI goes to the page without being copied or
     * compressed.
     */
    private void pickFile() {
        if (!XXPermissionManagerUtil.isHasStoragePermission(this, true)) {
            XXPermissionManagerUtil.checkStoragePermissionAndRequest(this, true, new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> permissions, boolean all) {
                    pickFile();
                }

                @Override
                public void onDenied(List<String> permissions, boolean never) {
                    cancelOperation();
                }
            });
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        startActivityForResult(intent, REQUEST_CODE_PICK_FILE);
    }

    /**
     * 打开系统相册，选择图片
     */
    private void goPhotoAlbum() {
        if (filePathCallback == null || mImageCount <= 0) {
            mImageCount = 1;
        }
        if (selectPopupWindow != null && selectPopupWindow.isUDeskStyle()) {
            mImageCount = 1;
        }

        // Only JPEG and PNG are offered, with counted selection up to mImageCount and preview
        // enabled. The result returns under REQUEST_CODE_PICK_IMAGE.
        Matisse.from(this)
                .choose(EnumSet.of(MimeType.JPEG, MimeType.PNG))
                .showSingleMediaType(true)
                .countable(true)
                .maxSelectable(mImageCount)
                .thumbnailScale(0.8f)
                .imageEngine(new Glide4Engine())
                .showPreview(true)
                .forResult(REQUEST_CODE_PICK_IMAGE);
    }

    /**
     * Without private storage, each URI is resolved to a file path on the calling thread and
     * compressed from there. With private storage, each image's stream is copied into the temp dir
     * on an IO thread under the resolved file's name, and the copies are compressed. A null or
     * empty list returns at once.
     */
    private void handlePickImages(List<Uri> uris) {
        if(uris == null || uris.isEmpty()) {
            return;
        }
        if(!mUseAppPrivateMethod) {
            List<String> mSelectPath = new ArrayList<>();
            File file;
            for (Uri uri : uris) {
                file = FileUtil.uriToFile(uri, OfflineCustomerMsgH5Activity.this);
                if (file != null) {
                    mSelectPath.add(file.getPath());
                }
            }
            handleCompressImg(mSelectPath);
            return;
        }
        ThreadUtils.runOnIoThread(new Runnable() {
            @Override
            public void run() {
                if(isFinishing()) {
                    return;
                }
                showLoading();
                List<String> mSelectPath = new ArrayList<>();
                File file;
                String tempFilePath;
                FileOutputStream fos;
                InputStream fis;
                byte[] buffer = new byte[8192];
                int count;
                for(Uri uri :uris) {
                    file = FileUtil.uriToFile(uri, OfflineCustomerMsgH5Activity.this);
                    if (file != null) {
                        try {
                            tempFilePath = FileUtil.getTempDir(file.getName());
                            fos = new FileOutputStream(tempFilePath);
                            fis = getContentResolver().openInputStream(uri);
                            // Copies in 8 KB chunks until read returns 0 or -1.
                            while ((count = fis.read(buffer)) > 0) {
                                fos.write(buffer, 0, count);
                            }
                            fos.close();
                            fis.close();
                            mSelectPath.add(tempFilePath);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // If the activity began finishing during the copy, no answer or compression
                // follows.
                if(isFinishing()) {
                    return;
                }
                // If no file was copied, the loading view is dismissed and the request answered with null.
                if(mSelectPath.isEmpty()) {
                    dismissLoading();
                    runOnUiThread(OfflineCustomerMsgH5Activity.this::cancelOperation);
                    return;
                }
                handleCompressImg(mSelectPath);
            }
        });
    }

    /**
     * 文件压缩
     */
    private void handleCompressImg(List<String> mSelectPath) {
        if(mSelectPath == null || mSelectPath.isEmpty()) {
            cancelOperation();
            return;
        }

        // Clearing the list first keeps URIs from an earlier request from being sent again.
        uriList.clear();
        Luban.with(this)
                .load(mSelectPath)
                .ignoreBy(100)
                .setTargetDir(tempSavePath)
                .setCompressListener(new OnCompressListener() {
                    // Counters for this batch only. Whichever callback brings success plus failure
                    // up to the batch size decides the answer. For example, with three paths, two
                    // successes and one error, an error arriving last cancels the chooser, while a
                    // success arriving last posts two URIs.
                    private int successCount;
                    private int failCount;

                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onSuccess(File file) {
                        // A reported file that does not exist on disk counts as a failure. With
                        // one path and a missing output, failCount reaches 1 and postMessage sends
                        // an empty array.
                        if (file.exists()) {
                            successCount++;
                            tempSaveImageRealPathList.add(file.getAbsolutePath());
                            Uri uri = getUriForFile(file);
                            uriList.add(uri);
                        } else {
                            failCount++;
                        }
                        if (failCount + successCount >= mSelectPath.size()) {
                            dismissLoading();
                            postMessage();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        failCount++;
                        if (failCount + successCount >= mSelectPath.size()) {
                            dismissLoading();
                            cancelOperation();
                        }
                    }
                }).launch();
    }

    /**
     * Copies uriList into the array the WebView expects. If no request is waiting, the URIs are
     * dropped.
     */
    private void postMessage() {
        Uri[] objs = new Uri[uriList.size()];
        for (int i = 0; i < uriList.size(); i++) {
            objs[i] = uriList.get(i);
        }

        if(filePathCallback != null) {
            filePathCallback.onReceiveValue(objs);
            filePathCallback = null;
        }
    }

    private Uri getUriForFile(File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(this, PackageUtils.getPackageName(this) + ".fileProvider", file);
        } else {
            return Uri.fromFile(file);
        }
    }

    /**
     * Uses the same color as the title bar background set in initView.
     */
    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.src_c56);
    }

    public class JSBridge {
    }
}
