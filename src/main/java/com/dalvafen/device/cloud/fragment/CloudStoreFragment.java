/*
 * Hosts the web store page in a WebView and connects it to native payment, device binding,
 * navigation and logging. After the host attaches, init runs initData and then initView. initData
 * reads the launch arguments, resolves the device wrapper and hands identity fields to the
 * presenter. initView builds the page URL from mFromType, user caches and store switches, then
 * loads it. The page calls back into native code through the JSBridge object registered as
 * "androidNative", and presenter results return as "javascript:" URLs loaded into the same
 * WebView. mFromType and mPayCloudSuit also decide how back and exit behave, and onDestroy tears
 * down the WebView, dialogs and log collectors.
 */
package com.dalvafen.device.cloud.fragment;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.text.TextUtilsCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.nordatra.base.log.JALog;
import com.nordatra.base.report.JAReporter;
import com.nordatra.base.report.event.AppUseEvent;
import com.nordatra.base.utils.app.PackageUtils;
import com.nordatra.base.utils.phone.NetworkUtil;
import com.nordatra.base.utils.phone.StatusBarCompatUtil;
import com.nordatra.base.utils.thread.ThreadUtils;
import com.nordatra.base.utils.util.JsonUtils;
import com.nordatra.base.utils.view.DisplayUtil;
import com.dalvafen.bussiness.listener.CommandResultListener;
import com.dalvafen.device.R;
import com.dalvafen.device.activity.DeviceNameH5Helper;
import com.dalvafen.device.cloud.Lte4GManager;
import com.dalvafen.device.cloud.activity.BaseCommonH5Activity;
import com.dalvafen.device.cloud.activity.WebViewActivity;
import com.dalvafen.device.cloud.constants.ThirdDevicePayErrorDefine;
import com.dalvafen.device.cloud.contact.CloudStoreContact;
import com.dalvafen.device.cloud.google.GooglePayHelper;
import com.dalvafen.device.cloud.log.CloudStoreCollector;
import com.dalvafen.device.cloud.log.CloudStoreCollectorV2;
import com.dalvafen.device.cloud.log.CloudStoreLogger;
import com.dalvafen.device.cloud.log.CloudStoreV2Logger;
import com.dalvafen.device.cloud.log.IOTStoreCollector;
import com.dalvafen.device.cloud.log.IOTStoreLogger;
import com.dalvafen.device.cloud.pojo.ThirdDeviceOrderInfo;
import com.dalvafen.device.cloud.presenter.CloudStorePresenter;
import com.dalvafen.device.databinding.PersonFragmentCloudStoreBinding;
import com.dalvafen.device.dialog.WeChatBindingDialog;
import com.dalvafen.device.pojo.DeviceSetupInfo;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.http.api.VRCamOpenApi;
import com.dalvafen.http.label.YrLabelCache;
import com.dalvafen.http.label.YrLabelsUploadHelper;
import com.dalvafen.http.log.ans.EnterH5StoreLogger;
import com.dalvafen.http.log.ans.EnterH5StoreSuccessLogger;
import com.dalvafen.http.log.ans.H5StoreErrorLogger;
import com.dalvafen.http.log.ans.SubmitLogger;
import com.dalvafen.http.log.sls.AppUseTrack;
import com.dalvafen.http.log.stat.EventSourceDefine;
import com.dalvafen.http.log.stat.NewAliStatLog;
import com.dalvafen.http.manager.ThumbManager;
import com.dalvafen.http.pojo.cloud.LocalCloudServiceInfo;
import com.dalvafen.http.pojo.device.ThumbInfo;
import com.dalvafen.http.utils.LanguageUtil;
import com.dalvafen.modulelist.helper.wrapper.WechatCallAPI;
import com.dalvafen.modulelist.helper.wrapper.WechatCallHelper;
import com.dalvafen.modulelist.listener.OnListChangedListener;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.dalvafen.modulelist.util.HelpCenterUtils;
import com.dalvafen.modulelogin.bean.IPLocationBean;
import com.dalvafen.modulelogin.util.IPLocationManager;
import com.dalvafen.modulelogin.util.WeChatMiniProgramUtil;
import com.bravora.commonutils.cache.HabitCache;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.databinding.CommonIncludeTitleActivityBinding;
import com.bravora.commonutils.dialog.AlertDialog;
import com.bravora.commonutils.dialog.AlertToast;
import com.bravora.commonutils.dialog.CommonTipDialog;
import com.bravora.commonutils.dialog.LoadingDialog;
import com.bravora.commonutils.helper.ApplicationHelper;
import com.bravora.commonutils.log.ReportSLSUserParamUtils;
import com.bravora.commonutils.mvpbase.BaseMVPFragment;
import com.bravora.commonutils.mvvmbase.LiveDataBus;
import com.bravora.commonutils.odm.ListConstants;
import com.bravora.commonutils.odm.ODMUtil;
import com.bravora.commonutils.odm.ReferConstant;
import com.bravora.commonutils.router.RouterUtil;
import com.bravora.commonutils.utils.CountryUtil;
import com.bravora.commonutils.utils.FileUtil;
import com.bravora.commonutils.utils.IntentUtils;
import com.bravora.commonutils.utils.PermissionUtil;
import com.bravora.commonutils.utils.SmartScanUtil;
import com.bravora.commonutils.weight.JAToast;
import com.bravora.modulesrc.SrcStringManager;

import java.io.BufferedInputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment side of the store screen: it implements the presenter's view contract, so the
 * presenter's results arrive through the IView overrides below. Closing, full-screen mode and
 * boot-page events are forwarded to the host through onCloudFragmentListener.
 */
public class CloudStoreFragment extends BaseMVPFragment<PersonFragmentCloudStoreBinding> implements CloudStoreContact.IView {
    private static final String TAG = "CloudStoreFragment";
    /**
     * 绑定成功
     */
    public static final int TYPE_BIND_SUCCESS = 1;
    /**
     * 绑定失败
     */
    public static final int TYPE_BIND_FAILURE = 2;
    /**
     * 试用成功
     */
    public static final int TYPE_TRIAL_SUCCESS = 0;
    /**
     * 绑定成功，动检云存储
     */
    public static final int TYPE_BIND_SUCCESS_MOTION_CLOUD = 4;
    /**
     * 网络问题
     */
    public static final int TYPE_NET_ERROR = 6;

    /**
     * 免费云存：已查看
     */
    private static final String ALREADY_SEE = "alreadySee";

    /**
     * Values for the "&shop=" query parameter, which chooses between the cloud store and the
     * IoT/4G card store on the same page template.
     */
    private static final String CLOUD_SHOP = "cloud";
    private static final String IOT_SHOP = "iot";
    private static final String INTENT_ORDER_ID = "INTENT_ORDER_ID";

    private String mEseeIdFromMain;//从设备列表跳转带过来的
    private int mChannel;
    /**
     * Copied from the resolved device wrapper in initData. It stays 0 when no eseeid was passed,
     * and it feeds the channel_count parameter of the subscribe and renewal URLs.
     */
    private int mChannelCount;
    private boolean fullTransparentMode;
    private String mDevModel;
    private String mIccid;
    private DeviceSetupInfo mSetupInfo;

    /**
     * Starts at -1 but is overwritten in initData with the "from" argument, or 0 when that key is
     * absent. It picks the page in initView's URL chain. Value 46 also changes the back, reload
     * and exit paths so they continue the device setup flow.
     */
    private int mFromType = -1;
    /**
     * Set the first time the presenter asks for the V2 or IoT collector. onDestroy uploads those
     * collectors only when their flag is true, so an unused collector sends nothing.
     */
    private boolean hasUseCloudStoreV2Logger;
    private boolean hasUseIOTStoreLogger;

    private AlertDialog mAlertDialog;
    private AlertDialog mPayResultDialog;
    /**
     * Becomes true when Pay_status reports PayResult 0 or loadJSPayCall runs, and nothing here
     * resets it. While it is true, the exit paths broadcast CLOUD_STATE_CHANGED and post
     * notify_list_kf_icon_show so the device list refreshes.
     */
    private boolean mPayCloudSuit;//购买了套餐后商店界面finsh再刷新设备列表

    /**
     * Read from the "action" argument with a default of -1. Values 10, 11 and 12 each append the
     * device id and a WeChat-service flag to the page URL in initView.
     */
    private int mAction = -1;//云存商店跳转

    private boolean mHasCloudStorage;//是否订阅了云存
    private boolean mHasSDCard;//是否支持SD卡
    private String mSecurityLevel;
    private String mParams;

    protected boolean isDeviceNameTransStyle;//适配H5商城使用
    protected boolean isPreviewDialogStyle;//适配设备预览界面交互

    private LoadingDialog mLoadingDialog;

    /**
     * Set true by onReceivedError or onReceivedHttpError and reset in onPageStarted.
     * onPageFinished reads it to choose between showing the page and showing the error layout.
     */
    private boolean isError = false;
    /**
     * Set only when a page finishes without error while online. back() reads it for from-type 46,
     * so a setup page that never loaded skips WebView history.
     */
    private boolean isLoadSuccess = false;

    /**
     * Goods id from the "goodsId" argument. When it is non-zero it is appended as CloudGoodsId for
     * from-types 10, 14, 26 and 13.
     */
    private int mGoodId;

    /**
     * Created with the fragment and registered in addPresenters. The collectors are likewise
     * created once and flushed in onDestroy.
     */
    private final CloudStoreContact.Presenter mCloudStorePresenter = new CloudStorePresenter();
    private final CloudStoreCollector mStoreCollector = new CloudStoreLogger();
    private final CloudStoreCollectorV2 mStoreCollectorV2 = new CloudStoreV2Logger();
    private final IOTStoreCollector mIOTCollector = new IOTStoreLogger();

    private CommonTipDialog mCameraDialog;
    private CommonTipDialog mPhoneDialog;

    private CommonTipDialog m4GRechargeTipDialog;
    /**
     * The refer tag from the launch arguments. It is appended as refermodel and also passed with
     * every Pay_status report.
     */
    private String mReferModel;
    /**
     * Both values are derived from the single timestamp taken in initView. The enter-store log
     * uses the same create time and fg id as the URL's fgid and timestamp parameters.
     */
    private String mCreateTimeStr;
    private String mFgID;
    /**
     * Fake progress animation for the load bar. It is replaced on each onPageStarted and cancelled
     * when the page finishes or the fragment is destroyed.
     */
    private ValueAnimator mLoadAnimator;
    protected onCloudFragmentListener mFragmentListener;
    /**
     * Device the page is about; null when no eseeid was passed. If an eseeid was passed but no
     * device was found, initData closes the page.
     */
    private DeviceWrapper wrapper;

    /**
     * Set just before the user leaves for an external payment app, then consumed and cleared in
     * onResume to pick the pay-result dialog. shouldOverrideUrlLoading clears isEasyAliPay on
     * every navigation before it checks the URL.
     */
    private boolean isEasyAliPay;
    private boolean isEasyWeChatPay;

    /**
     * Full page URL for from-types 46 and 69. initView uses it as the whole page address because
     * it clears the host part for those types.
     */
    private String mUrlPathFromAfterAddDeviceNamePage;
    private static final int REQUEST_EXCHANGE_CLOUD = 1;

    /**
     * Order id sent as order_id for from-type 16. Nothing in this class assigns it, so without
     * outside assignment it is 0.
     */
    int orderId;//订单详情页使用的订单id

    //返回结果是否支付
    private boolean payResult = false;

    private static final int REQUEST_WEBVIEW = 2;

    //引导流程首页加载加载完成标记
    protected boolean mLoadFinishBootPage;

    /**
     * Path and query prefix for the WeChat authorization page. handleWxEvent's "authorize" case
     * appends the device and token parameters to it.
     */
    private final String BASE_URL = "pages/voip/voip?";

    /**
     * Standard factory that stores the launch bundle as fragment arguments. initData and initView
     * read everything from it later.
     */
    public static CloudStoreFragment newInstance(Bundle bundle) {
        CloudStoreFragment fragment = new CloudStoreFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 设置返回结果是否支付
     *
     * @param isSuccess
     */
    @Override
    public void setPayResult(boolean isSuccess) {
        // Only stored here; finishWithResult later returns it to the caller as the PayResult
        // extra.
        this.payResult = isSuccess;
    }

    /**
     * When the user comes back from an external payment app, the flag set on leaving picks the
     * dialog: 2 for the one-tap Alipay flow, 1 for the one-tap WeChat flow. Each flag is cleared
     * before use so a later resume does not show the dialog again. In every other case the
     * presenter decides whether a pending payment needs confirming.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (isEasyAliPay) {
            isEasyAliPay = false;
            showPayResult(2);
        } else if (isEasyWeChatPay) {
            isEasyWeChatPay = false;
            showPayResult(1);
        } else {
            mCloudStorePresenter.checkShouldShowPayResult();
        }
    }

    /**
     * The WebView is torn down before super.onDestroy. Loading empty HTML stops the current page
     * and its scripts, then history and cache are cleared. The view is detached from its parent
     * before destroy(), because destroy expects a detached WebView. CookieManager is process-wide,
     * so removeAllCookie clears cookies for every WebView in the app, not only this one.
     */
    @Override
    public void onDestroy() {
        if (mBinding != null) {
            mBinding.cloudStoreWv.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mBinding.cloudStoreWv.clearHistory();
            mBinding.cloudStoreWv.clearCache(true);
            mBinding.cloudStoreWv.removeAllViews();
            ((ViewGroup) mBinding.cloudStoreWv.getParent()).removeView(mBinding.cloudStoreWv);
            mBinding.cloudStoreWv.destroy();
        }

        //清除webView数据
        CookieSyncManager.createInstance(getActivity());
        CookieManager.getInstance().removeAllCookie();

        // The loading and alert dialogs are dismissed here because they belong to the activity
        // window and would otherwise outlive this fragment.
        dismissLoading();

        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }

        if (mPayResultDialog != null && mPayResultDialog.isShowing()) {
            mPayResultDialog.dismiss();
        }

        if (mPhoneDialog != null) {
            if (mPhoneDialog.isShowing()) {
                mPhoneDialog.dismiss();
            }
            mPhoneDialog = null;
        }

        if (m4GRechargeTipDialog != null) {
            if (m4GRechargeTipDialog.isShowing()) {
                m4GRechargeTipDialog.dismiss();
            }
            m4GRechargeTipDialog = null;
        }

        if (mLoadAnimator != null) {
            mLoadAnimator.removeAllUpdateListeners();
            mLoadAnimator.cancel();
            mLoadAnimator = null;
        }
        // The base collector is uploaded unconditionally. The V2 and IoT collectors are uploaded
        // only if getCloudStoreLogger or getIOTStoreLogger was called at least once.
        mStoreCollector.upload();
        if (hasUseCloudStoreV2Logger) {
            mStoreCollectorV2.upload();
        }
        if (hasUseIOTStoreLogger) {
            mIOTCollector.upload();
        }
        super.onDestroy();
    }

    /**
     * Ignores the passed inflater and attachToRoot and inflates with the fragment's own inflater,
     * never attaching, so the base class decides where the root view goes.
     */
    @Override
    protected PersonFragmentCloudStoreBinding bindView(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return PersonFragmentCloudStoreBinding.inflate(getLayoutInflater(), container, false);
    }

    @Override
    protected void addPresenters() {
        // Hands the presenter to the base MVP fragment so the base class can attach and detach it
        // with this view.
        addToPresenters(mCloudStorePresenter);
    }

    /**
     * Preview-dialog style asks the host for non-dark full mode. Otherwise the host builds its ODM
     * action bar. initData must run before initView because the URL builder reads mFromType,
     * wrapper and the channel fields that initData sets.
     */
    @Override
    protected void init() {
        if (isPreviewDialogStyle) {
            changeToFullMode(false);
        } else if (mFragmentListener != null) {
            mFragmentListener.initODMActionBar();
        }
        initData();
        initView();
    }

    /**
     * Resets the error flag and copies launch arguments into fields. Without arguments it returns
     * at once, leaving mFromType at -1 and the presenter without arguments.
     */
    protected void initData() {
        isError = false;
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }

        mFromType = arguments.getInt("from", 0);
        mChannel = arguments.getInt("channel", 0);
        mAction = arguments.getInt("action", -1);
        mEseeIdFromMain = arguments.getString("uid_key");
        fullTransparentMode = arguments.getBoolean("web_full_status", true);
        mSetupInfo = (DeviceSetupInfo) arguments.getSerializable("INTENT_SETUP_INFO");
        mUrlPathFromAfterAddDeviceNamePage = arguments.getString("after_device_name_h5_url");

        mDevModel = arguments.getString("model");
        mIccid = arguments.getString("iccid");
        mHasCloudStorage = arguments.getBoolean("HasCloudStorage", false);
        mHasSDCard = arguments.getBoolean("HasSDCard", false);
        mSecurityLevel = arguments.getString("security_level", "");
        mParams = arguments.getString("params", "");

        // A missing model becomes the placeholder "unknowSepType". That value is what reaches the
        // speType parameter for from-type 46.
        if (TextUtils.isEmpty(mDevModel)) {
            mDevModel = "unknowSepType";
        }

        // Normalised to "" so URLs never contain "null" for it. The from-type 46 branch then picks
        // linkBtnType instead of activateLink because the iccid is empty.
        if (TextUtils.isEmpty(mIccid)) {
            mIccid = "";
        }

        mGoodId = arguments.getInt("goodsId", 0);

        // The presenter gets only identity, channel, from type and setup info; all other arguments
        // stay with the fragment.
        Bundle bundle = new Bundle();
        bundle.putString("uid_key", mEseeIdFromMain);
        bundle.putInt("channel", mChannel);
        bundle.putInt("from", mFromType);
        bundle.putSerializable("INTENT_SETUP_INFO", mSetupInfo);
        // For 46 and 69 the wrapper is built from the setup info instead of looked up in the
        // device list. When no wrapper results, closePage runs and setArguments is skipped. init
        // still calls initView afterwards.
        if (!TextUtils.isEmpty(mEseeIdFromMain)) {
            if (mFromType == 46 || mFromType == 69) {
                wrapper = DeviceNameH5Helper.genDeviceWrapper(mSetupInfo);
            } else {
                wrapper = DeviceListManager.getDefault().findDevice(mEseeIdFromMain);
            }
            if (null == wrapper) {
                closePage();
                return;
            }
            // Channel count comes only from the wrapper; with no eseeid it stays 0.
            mChannelCount = wrapper.getChannelCount();
        }
        mCloudStorePresenter.setArguments(bundle);
    }

    /**
     * Used for the device-name transparent style. The root becomes white while the dialog layout,
     * its shadow, the container and the WebView become transparent. onPageFinished later makes the
     * root transparent once the page has loaded.
     */
    private void handleFullScreenTransparentMode() {
        mBinding.rootLayout.setBackgroundColor(getResources().getColor(R.color.src_white));
        mBinding.cloudStoreDialogLayout.setBackgroundColor(getResources().getColor(R.color.src_trans_zero));
        mBinding.cloudStoreLl.setBackgroundColor(getResources().getColor(R.color.src_trans_zero));
        mBinding.cloudStoreDialogLayout.setLayoutBackground(getResources().getColor(R.color.src_trans_zero));
        mBinding.cloudStoreDialogLayout.setShadowColor(getResources().getColor(R.color.src_trans_zero));

        mBinding.cloudStoreWv.setBackgroundColor(getResources().getColor(R.color.src_trans_zero));
    }

    /**
     * Finishing is delegated to the host through onFinish. Without an attached listener, the only
     * thing that can happen here is the route to the main activity.
     */
    public void closePage() {
        if (ApplicationHelper.getInstance().getCurrentTaskSize() == 1) {
            // 任务栈中仅剩当前页面时，先打开主页，避免任务栈被清空
            JALog.i(TAG, "start Main Aty");
            RouterUtil.build("/ModuleMain/X35MainActivity").navigation();
        }
        if (mFragmentListener != null) {
            mFragmentListener.onFinish();
        }
    }

    /**
     * Sets up the title bar, error view and WebView, then builds and loads the store URL. Later
     * steps depend on earlier ones: the title binding must exist before setODMColor and bindBack,
     * and the activity must exist before the version and country lookups.
     */
    protected void initView() {
        // The title include lives inside the network-error layout. It must be bound first because
        // setODMColor, bindBack and the chrome client's progress handler all use
        // mCommonIncludeBinding.
        mCommonIncludeBinding = CommonIncludeTitleActivityBinding.bind(mBinding.commonNetworkError.getRoot());

        setODMColor();

        if (isDeviceNameTransStyle) {
            handleFullScreenTransparentMode();
        }

        bindBack();

        mBinding.commonNetworkError.reloadTv.setText(getString(SrcStringManager.SRC_me_cloudStore_reload));
        mBinding.commonNetworkError.errorIv.setImageResource(R.mipmap.img_service_load_fail);

        // In right-to-left locales the back arrow is rotated 180 degrees so it points the reading
        // direction.
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            mBinding.commonLoad.back.setRotation(180);
        }
        // Without arguments the WebView is never configured or loaded, and the page stays blank.
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        final WebSettings webSettings = mBinding.cloudStoreWv.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);//设置能够解析Javascript
        webSettings.setBlockNetworkImage(false);
        webSettings.setUseWideViewPort(true);// 设置此属性，可任意比例缩放。
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        webSettings.setTextZoom(100);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//js可直接打开窗口，如window.open()，默认false
        // Mixed content is blocked, so an HTTPS store page cannot pull HTTP sub-resources.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        // Every @JavascriptInterface method of JSBridge becomes callable from page script as
        // androidNative.name(...). Those calls arrive on a WebView background thread, which is why
        // most bridge methods that touch views post to the UI thread.
        mBinding.cloudStoreWv.addJavascriptInterface(new JSBridge(), "androidNative");
        // Every load bypasses the HTTP cache, so prices and order states are fetched fresh.
        mBinding.cloudStoreWv.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        WebView.setWebContentsDebuggingEnabled(true);//手机mac连接查看web内容

        mBinding.cloudStoreWv.setWebViewClient(new MyWebViewClient());
        mBinding.cloudStoreWv.setWebChromeClient(new MyWebChromeClient());

        mBinding.commonNetworkError.reloadTv.setOnClickListener(this::onClickReload);
        mBinding.commonLoad.back.setOnClickListener(v -> onClickedBack());

        // In preview-dialog style the loading bar's back button is hidden, so leaving goes through
        // the page or the host.
        if (isPreviewDialogStyle) {
            mBinding.commonLoad.back.setVisibility(View.GONE);
        }

        // The URL needs the activity for the version name and the country check. Without it
        // nothing is loaded.
        if (getActivity() == null) {
            return;
        }

        // The final URL is baseUrl plus redirect, followed by "?access_token=..." and then param.
        // Every param fragment below therefore starts with "&".
        String baseUrl = VRCamOpenApi.getHostName();
        String param = "";
        String redirect = "";

        // mFromType picks the page path and its extra query. For example, type 10 with eseeid ABC,
        // channel 0, channel count 4, goods id 7 and preview style gives
        // "&eseeid=ABC&channel=0&channel_count=4&CloudGoodsId=7&preview=true".
        if (mFromType == 12) {//后价格跳转按钮
            redirect = VRCamOpenApi.getCloudStorage();
            if (mEseeIdFromMain != null) {
                param = "&eseeid=" + mEseeIdFromMain;
            }
        } else if (mFromType == 24) {//去云服务按钮跳转
            redirect = VRCamOpenApi.getCloudStorage();
            if (mEseeIdFromMain != null) {
                param = "&page=cloud" + "&eseeid=" + mEseeIdFromMain;
            } else {
                param = "&page=cloud";
            }
        } else if (mFromType == 33) {
            redirect = VRCamOpenApi.getCloudStorage();
            param = "&page=cloud";
        } else if (mFromType == 10 || mFromType == 14 || mFromType == 26) {//去开通 续费
            redirect = VRCamOpenApi.getCloudStorage();
            param = "&eseeid=" + mEseeIdFromMain + "&channel=" + mChannel + "&channel_count=" + mChannelCount;
            if (mGoodId != 0) {
                param += "&CloudGoodsId=" + mGoodId;
            }
            if (isPreviewDialogStyle) {
                param += "&preview=true";
            }
        } else if (mFromType == 32) {//云存云服务页
            redirect = VRCamOpenApi.getCloudStorage();
            param = "&CloudDescription=true";
        } else if (mFromType == 13) {//续费页面
            redirect = VRCamOpenApi.getCloudStorage();
            param = "&eseeid=" + mEseeIdFromMain
                    + "&channel=" + mChannel + "&channel_count=" + mChannelCount
                    + "&renewal_fee=true";
            if (mGoodId != 0) {
                param += "&CloudGoodsId=" + mGoodId;
            }
        } else if (mFromType == 18) {//云服务
            redirect = VRCamOpenApi.getCloudShop();
            param = "&CloudDescription=true";
        } else if (mFromType == 15) {//查看套餐明细
            // Order list and order detail routes add a "#/" hash to the shop path. The query
            // string built below is appended after that hash.
            redirect = VRCamOpenApi.getCloudShop() + "src/OrderList/OrderList.html#/";
            param = "&eseeid=" + mEseeIdFromMain + "&service_channel=" + mChannel;
        } else if (mFromType == 16) {
            redirect = VRCamOpenApi.getCloudShop() + "src/OrderList/OrderListDetails.html#/";
            param = "&order_id=" + orderId;
        } else if (mFromType == 50) {//去补款
            redirect = VRCamOpenApi.getCloudStorage();
            param = "&eseeid=" + mEseeIdFromMain + "&service_channel=" + mChannel + "&toOrderDetailsPayment=true";
        } else if (mFromType == 22) {//流量充值购买，跳转到流量页
            redirect = VRCamOpenApi.getCloudShop() + "#/";
            // The 4G traffic recharge page takes its extra parameters from the presenter instead
            // of from this fragment.
            param = mCloudStorePresenter.getLteExtraParam();
        } else if (mFromType == 31) {//跳转到云存的CloudOrderList
            redirect = VRCamOpenApi.getCloudStorage();
            param = "&toCloudOrderList=true";
        } else if (mFromType == 30) {//跳转到流量的FlowOrderList
            redirect = VRCamOpenApi.getCloudStorage();
            param = "&toFlowOrderList=true";
        } else if (mFromType == 47) {//跳转到4G的FourGCloudOrderList
            redirect = VRCamOpenApi.getCloudStorage();
            param = "&toFourGCloudOrderList=true";
        } else if (mFromType == 63) {
            redirect = VRCamOpenApi.getCloudStorage();
            param = "&toCardProtectionOrder=true";
        } else if (mFromType == 64) {
            redirect = VRCamOpenApi.getCloudStorage();
            param = "&eseeid=" + mEseeIdFromMain + "&CardSupportService=true";
        } else if (mFromType == 34) {//跳转到卡管家shop=cloud
            redirect = VRCamOpenApi.getCloudStorage();
            param = "&shop=" + CLOUD_SHOP;
        } else if (mFromType == 35) {//跳转到卡管家shop=iot
            redirect = VRCamOpenApi.getCloudStorage();
            // The device nickname is percent-encoded because it can hold spaces and non-ASCII
            // text. Without a wrapper only the shop marker is sent.
            if (null != wrapper) {
                param = "&shop=" + IOT_SHOP + "&device_name=" +
                        encodeParam(wrapper.getNickname()) + "&eseeid=" +
                        wrapper.getUID() + "&iccid=" +
                        mIccid;
            } else {
                param = "&shop=" + IOT_SHOP;
            }
        } else if (mFromType == 40) {//商城页面支持
            redirect = VRCamOpenApi.getCloudStorage();
            param = "&toCloudMall=true";
        } else if (mFromType == 41) {//云管家页面
            redirect = VRCamOpenApi.getCloudStorage();
            param = "&page=cloud";
        } else if (mFromType == 53) {//云管家页面
            redirect = VRCamOpenApi.getCloudStorage();
            param = "&page=cloud";
        } else if (mFromType == 54) {//云管家4G页面
            redirect = VRCamOpenApi.getCloudStorage();
            param = "&page=4G";
        } else if (mFromType == 55) {//云管家AI_CLOUD页面
            redirect = VRCamOpenApi.getCloudStorage();
            param = "&page=aiCloud&AdvancedAI=true";
        } else if (mFromType == 44) {//跳转到兑换页面
            redirect = VRCamOpenApi.getCloudStorage();
            param = "&toRedemptionCode=true";
        } else if (mFromType == 49) {//云服务管理
            // Defaults to 1 when the launcher did not set the tag, and is passed as isActivateNow.
            int cloudServiceManagerTag = arguments.getInt("h5_cloud_service_manager_tag", 1);
            redirect = VRCamOpenApi.getCloudStorage();
            param = "&eseeid=" + mEseeIdFromMain + "&toCloudService=true&isActivateNow=" + cloudServiceManagerTag;
        } else if (mFromType == 52) {//续费页面
            redirect = VRCamOpenApi.getCloudStorage();
            param = "&eseeid=" + mEseeIdFromMain
                    + "&channel=" + mChannel + "&channel_count=" + mChannelCount
                    + "&page=aiCloud&AdvancedAI=true&renewal_fee=true";
        } else if (mFromType == 51) {// 跳转到云存的AIAlarm
            redirect = VRCamOpenApi.getCloudStorage();
            param = "&toAIAlarmOrderList=true";
        } else if (mFromType == 57 || mFromType == 58 || mFromType == 59 || mFromType == 60 || mFromType == 74 || mFromType == 61) {// AI云存跳转H5的参数
            redirect = VRCamOpenApi.getCloudStorage();
            param = "&eseeid=" + mEseeIdFromMain + "&channel=" + mChannel + "&channel_count=" + mChannelCount
                    + "&page=aiCloud&AdvancedAI=true";
        } else if (mFromType == 66) {
            redirect = VRCamOpenApi.getCloudStorage();
            param = "&eseeid=" + mEseeIdFromMain + "&businessDemand=1";
        } else if (mFromType == 67) {// 从消息列表营销位跳转过来
            redirect = VRCamOpenApi.getCloudStorage();
            // Marketing entries from the message list pick the store tab through their refer tag.
            // An unknown or empty tag leaves only the eseeid.
            String refer = arguments.getString(ReferConstant.REFER_FROM);
            param = "&eseeid=" + mEseeIdFromMain;
            if (!TextUtils.isEmpty(refer)) {
                if (ReferConstant.CloudStoreV03.REFER_ALERT_MESSAGE_LIST_PROMOTION_COMMON_CLOUD.referTag.equals(refer)) {
                    param += "&page=cloud";
                } else if (ReferConstant.CloudStoreV03.REFER_ALERT_MESSAGE_LIST_PROMOTION_FREE_CLOUD.referTag.equals(refer)) {
                    param += "&page=cloud" + "&businessDemand=1";
                } else if (ReferConstant.CloudStoreV03.REFER_ALERT_MESSAGE_LIST_PROMOTION_4G.referTag.equals(refer)) {
                    param += "&page=4G";
                } else if (ReferConstant.CloudStoreV03.REFER_ALERT_MESSAGE_LIST_AI_BANNER.referTag.equals(refer)) {
                    param += "&page=aiCloud&AdvancedAI=true";
                }
            }
        } else if (mFromType == 46) {//设备命名后的H5页面
            // For the after-naming-device page the redirect is a complete URL, so baseUrl is
            // cleared and the path is used on its own. When setup info is missing, param is also
            // left empty.
            redirect = mUrlPathFromAfterAddDeviceNamePage;
            if (mSetupInfo == null) {
                baseUrl = "";
                param = "";
            } else {
                param = "&eseeid=" + mSetupInfo.getEseeId() +
                        "&speType=" + mDevModel +
                        "&ActivIccid=" + mIccid +
                        "&beforeSetDevice=false";
                // A card device (non-empty iccid) gets activateLink, default 0. Other devices get
                // linkBtnType, default 1.
                if (!TextUtils.isEmpty(mIccid)) {
                    param += "&activateLink=" + arguments.getInt("after_device_name_h5_type", 0);
                } else {
                    param += "&linkBtnType=" + arguments.getInt("after_device_name_h5_button_type", 1);
                }
                baseUrl = "";
            }
        } else if (mFromType == 69) {
            redirect = mUrlPathFromAfterAddDeviceNamePage;
            param = "&eseeid=" + mEseeIdFromMain
                    + "&toCloudActivatePage=true";
            baseUrl = "";
        } else if (mFromType == 75) {//安防等级
            // The security-level page uses a fixed address. It is also exempt from the shop-link
            // override below through the mFromType != 75 test.
            baseUrl = "";
            redirect = "https://download.store.example/security_level/index.html#/";
            param = "&HasCloudStorage=" + mHasCloudStorage + "&HasSDCard=" + mHasSDCard;
        } else {
            // Unknown from types load the bare host with only the common query parameters.
            redirect = "";
            param = "";
        }

        // A cached shop link replaces host and redirect when it has no "#/?"; the redirect is then
        // dropped and param is still appended. A link that contains "#/?" is used verbatim further
        // down and replaces the whole built URL.
        String temp = UserCache.getInstance().getShopLink();
        if (!TextUtils.isEmpty(temp) && (!temp.contains("#/?")) && mFromType != 75) {//如果后台能获取的话 则以这个为准
            baseUrl = temp;
        } else {
            baseUrl = baseUrl + redirect;
        }

        // The refer tag is always forwarded as refermodel. The listed free-cloud entry points also
        // add businessDemand=1 so the page opens its free offer.
        mReferModel = arguments.getString(ReferConstant.REFER_FROM);
        if (!TextUtils.isEmpty(mReferModel)) {
            param += "&refermodel=" + mReferModel;
            if (ReferConstant.CloudStoreV03.REFER_DEVICE_LIST_EXPERIENCE_CLOUD.referTag.equals(mReferModel)
                    || ReferConstant.CloudStoreV03.REFER_ALERT_MESSAGE_CLOUD_FREE.referTag.equals(mReferModel)
                    || ReferConstant.CloudStoreV03.REFER_CARD_PLAYBACK_STORAGE_BANNER_FREE.referTag.equals(mReferModel)
                    || ReferConstant.CloudStoreV03.REFER_CARD_PLAYBACK_ERROR_DIALOG_FREE.referTag.equals(mReferModel)
                    || ReferConstant.CloudStoreV03.REFER_CARD_PLAYBACK_ERROR_PAGE_FREE.referTag.equals(mReferModel)
                    || ReferConstant.CloudStoreV03.REFER_ALARM_MESSAGE_PLAYBACK_SHOW_BANNER.referTag.equals(mReferModel)
                    || ReferConstant.CloudStoreV03.REFER_ALARM_MESSAGE_PLAYBACK_SHOW_BUTTON.referTag.equals(mReferModel)) {
                param += "&businessDemand=1";
            }

            JALog.d(TAG, () -> "refermodel:" + mReferModel);
        }

        // One timestamp feeds the fgid, the timestamp parameter and the log create time, so the
        // URL and the enter-store log can be matched.
        Long currentTimeStamp = System.currentTimeMillis();
        String defaultParams = genStoreDefaultParams(currentTimeStamp);
        mCreateTimeStr = getCreateTimeStr(currentTimeStamp);

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(baseUrl)
                .append("?access_token=")
                .append(UserCache.getInstance().getAccessToken())
                .append("&app_bundle=")
                .append(VRCamOpenApi.REAL_APP_BUNDLE)
                .append("&goods_language=")
                .append(LanguageUtil.getCloudLanguage())
                .append("&isIOS=false")
                .append("&version_number=")
                .append(PackageUtils.getVersionName(getActivity()))
                .append("&userName=")
                .append(getUserNameEncoder())
                .append("&isAbroad=")
                .append(!CountryUtil.isInChina(getActivity()))
                .append(defaultParams)
                .append(param);
        // mParams defaults to "" in initData, so a missing "params" argument adds nothing. A
        // non-empty value is appended raw after "&".
        if (!mParams.isEmpty()) {
            stringBuilder.append("&");
            stringBuilder.append(mParams);
        }
//        商城首页和卡管家是一套样板，只是通过传入&shop=iot来区分（因为相应的卡管家有参数需要传递）。
        if (HabitCache.enableCloudStore() && HabitCache.getIOT4G() == 1) {
            //do nothing

        } else if (HabitCache.enableCloudStore() && HabitCache.getIOT4G() != 1) {
            // Switch table: cloud store on with IoT 4G flag 1 adds nothing, cloud only adds
            // shop=cloud, IoT only adds shop=iot. Each branch leaves an existing "&shop=" from
            // types 34 or 35 untouched.
            if (stringBuilder.indexOf("&shop=") == -1) {
                stringBuilder.append("&shop=");
                stringBuilder.append(CLOUD_SHOP);
            }

        } else if (!HabitCache.enableCloudStore() && HabitCache.getIOT4G() == 1) {
            if (stringBuilder.indexOf("&shop=") == -1) {
                stringBuilder.append("&shop=");
                stringBuilder.append(IOT_SHOP);
            }
        }

        // For a shared device that cannot buy cloud service, any shop value is replaced with iot
        // unless the page is the AI cloud page. For example "...&shop=cloud&x=1" loses
        // "&shop=cloud" (start at the marker, end at the next "&"), and "&shop=iot" is then
        // appended at the end.
        if (HabitCache.getIOT4G() == 1 && null != wrapper && wrapper.isFromShare() && !wrapper.shareDeviceSupportBuyCloudService()) {
            //分享设备不支持购买云存时，非AI云存页面使用shop=iot
            if (stringBuilder.indexOf("&page=aiCloud") == -1) {
                if (stringBuilder.lastIndexOf("&shop=") > 0) {
                    int start = stringBuilder.lastIndexOf("&shop=");
                    int end = stringBuilder.indexOf("&", start + 1);
                    stringBuilder.delete(start, end == -1 ? stringBuilder.length() : end);
                }
                stringBuilder.append("&shop=");
                stringBuilder.append(IOT_SHOP);
            }

        }

        //添加商城红包标志
        String ids = Lte4GManager.getInstance().getShowPreferentialTabDeviceIds();
        if (!TextUtils.isEmpty(ids)) {
            stringBuilder.append("&hasRedPacketEseeids=" + ids);
        }

        // Tells the page whether Google Play services are usable, as true or false text.
        stringBuilder.append("&SureGoogle_Play=" + GooglePayHelper.getInstance().supportGoogleService());
        // The "extra" argument is appended raw, so callers must supply it already starting with
        // "&" and encoded.
        String extra = arguments.getString("extra");
        if (!TextUtils.isEmpty(extra)) {
            stringBuilder.append(extra);
        }

        // Actions 10 and 11 open the WeChat service page with modes 1 and 2; action 12 opens its
        // description. Each adds the eseeid itself because param may not contain it.
        if (mAction == 10) {
            stringBuilder.append("&eseeid=" + mEseeIdFromMain);
            stringBuilder.append("&toWXService=1");
        }
        if (mAction == 12) {
            stringBuilder.append("&eseeid=" + mEseeIdFromMain);
            stringBuilder.append("&toWXDescription=true");
        }
        if (mAction == 11) {
            stringBuilder.append("&eseeid=" + mEseeIdFromMain);
            stringBuilder.append("&toWXService=2");
        }

        String url = stringBuilder.toString();

        //如果Odm返回结果存在地址，则直接使用
        if (!TextUtils.isEmpty(temp) && temp.contains("#/?")) {
            url = temp;
        }
        // The log line passes through hideToken so the access token is not written to logs.
        JALog.i(TAG, "initView: url-->" + hideToken(url));

        // handleWebLoadUrl returns the URL unchanged here; it is the hook a subclass can override
        // to rewrite the final address.
        mBinding.cloudStoreWv.loadUrl(handleWebLoadUrl(url));

        // Must follow genStoreDefaultParams, which sets mFgID and mCreateTimeStr for the log.
        uploadEnterH5StoreLogger();

        AppUseTrack.trackDebug("StoreH5ExtraParam", "extraParam = " + param);

        // The observer is tied to this fragment's lifecycle. Every post on "show_wechat_buy" asks
        // the page to open its package popup, whatever Boolean value was posted.
        LiveDataBus.getInstance().with("show_wechat_buy", Boolean.class).observe(this,
                show -> mBinding.cloudStoreWv.loadUrl("javascript:onshowPkgPop()"));
    }

    /**
     * Reuses the fg id and create time from initView, so a reload logs a second entry with the
     * same identifiers.
     */
    protected void uploadEnterH5StoreLogger() {
        EnterH5StoreLogger enterH5StoreLogger = new EnterH5StoreLogger();
        enterH5StoreLogger.recordCreateTime(mCreateTimeStr);
        enterH5StoreLogger.recordFgId(mFgID);

        enterH5StoreLogger.upload();
    }

    /**
     * The pattern does not zero-pad month or day. The US locale keeps ASCII digits whatever the
     * device language.
     */
    private String getCreateTimeStr(Long timeStamp) {
        Date date = new Date(timeStamp);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/M/d HH:mm:ss", Locale.US);
        return simpleDateFormat.format(date);
    }

    /**
     * Returns the second dash-separated piece of the access token; for a token "a-b-c" it returns
     * "b". A token without a dash makes split return one element, index 1 throws, and the result
     * is "".
     */
    private String getUserId() {
        String suFFix = "";
        String accessToken = UserCache.getInstance().getAccessToken();
        try {
            if (!TextUtils.isEmpty(accessToken)) {
                suFFix = accessToken.split("-")[1];
            }
        } catch (IndexOutOfBoundsException e) {
            suFFix = "";
        }
        return suFFix;
    }

    /**
     * URLEncoder does form encoding and turns spaces into "+". Replacing them with "%20" makes
     * "John Doe" arrive as "John%20Doe" instead of a plus sign in the query.
     */
    protected String getUserNameEncoder() {
        String userName = "";
        try {
            userName = URLEncoder.encode(UserCache.getInstance().getUserName(), "utf-8");
            userName = userName.replaceAll("\\+", "%20");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return userName;
    }

    /**
     * Same space handling as getUserNameEncoder: "My Cam" becomes "My%20Cam". A null value stays
     * null, and an encoding failure returns the raw text.
     */
    private static String encodeParam(String value) {
        if (value == null) {
            return null;
        }
        try {
            return URLEncoder.encode(value, "utf-8").replaceAll("\\+", "%20");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    // 日志中隐藏 token
    private static String hideToken(String url) {
        if (url == null) {
            return null;
        }
        return url.replaceAll("(access_token=|accessToken=)[^&]*", "$1***");
    }

    /**
     * Side effect: sets mFgID to the user id followed by the millisecond timestamp. For user id
     * "b" and timestamp 1000 it returns "&fgid=b1000&timestamp=1000".
     */
    protected String genStoreDefaultParams(Long currentTimeStamp) {
        String userId = getUserId();
        mFgID = userId + currentTimeStamp;
        return "&fgid=" + mFgID + "&timestamp=" + currentTimeStamp;
    }

    /**
     * The type says which payment flow is being confirmed: 0 is the presenter's WeChat order, 1 is
     * one-tap WeChat and 2 is one-tap Alipay, as set in onResume. In preview style no dialog is
     * shown and the presenter verifies directly. The dialog is built once and reused, but its
     * listeners are set again on every call so they capture the current type.
     */
    @Override
    public void showPayResult(int type) {
        if (isDetached() || getContext() == null) {
            return;
        }

        if (isPreviewDialogStyle) {
            mCloudStorePresenter.verifyWeChatPayByH5();
            return;
        }

        if (null == mPayResultDialog) {
            mPayResultDialog = new AlertDialog(getContext());

            // The dialog is shown once during construction and styled afterwards. The isShowing
            // test below keeps it from being shown twice.
            mPayResultDialog.show();
            mPayResultDialog.setCanceledOnTouchOutside(false);
            mPayResultDialog.cancelBtn.setVisibility(View.VISIBLE);
            mPayResultDialog.confirmBtn.setVisibility(View.VISIBLE);
            mPayResultDialog.confirmBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.src_c1));
            mPayResultDialog.cancelBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.common_utils_black_20_transparent));

            if (ListConstants.ODM_STYLE) {
                mPayResultDialog.alertRootLayout.setBackgroundResource(R.drawable.common_utils_shape15_dialog_white_bg);
                mPayResultDialog.line.setVisibility(View.VISIBLE);
                mPayResultDialog.dividerLine.setVisibility(View.VISIBLE);
                mPayResultDialog.confirmBtn.setText(SrcStringManager.SRC_cloud_payment_paid);
                mPayResultDialog.confirmBtn.setTextColor(getResources().getColor(R.color.wxpay_back));
                mPayResultDialog.cancelBtn.setText(SrcStringManager.SRC_cloud_payment_unpaid);
                mPayResultDialog.contentTv.setText(SrcStringManager.SRC_cloud_confirm_wechat_pay_question);
            } else {
                String content = getString(SrcStringManager.SRC_cloud_payment_be_completed);
                String confirmStr = getString(SrcStringManager.SRC_yes);
                String cancelStr = getString(SrcStringManager.SRC_no);
                mPayResultDialog.confirmBtn.setText(confirmStr);
                mPayResultDialog.cancelBtn.setText(cancelStr);
                mPayResultDialog.contentTv.setText(content);
            }
        }

        if (!mPayResultDialog.isShowing()) {
            mPayResultDialog.show();
        }
        JALog.d(TAG, () -> "showPayResult: ...............");

        // Cancel: type 0 marks the order result as 2 and uploads an unpaid record; the one-tap
        // types tell the page EasyPaymentCall(0).
        mPayResultDialog.cancelBtn.setOnClickListener(v -> {
            mPayResultDialog.dismiss();
            switch (type) {
                case 0:
                    mCloudStorePresenter.setOrderResult(2);
                    mCloudStorePresenter.uploadPayInfo(1, 0, "未支付", "/cloud/wxpay");
                    break;

                case 1:
                case 2:
                    mBinding.cloudStoreWv.loadUrl("javascript:EasyPaymentCall(" + 0 + ")");
                    break;
            }

        });

        // Confirm: type 0 lets the presenter verify the payment; the one-tap types tell the page
        // EasyPaymentCall(1) and leave verification to the page.
        mPayResultDialog.confirmBtn.setOnClickListener(v -> {
            mPayResultDialog.dismiss();
            switch (type) {
                case 0:
                    mCloudStorePresenter.verifyWeChatPay();
                    break;

                case 1:
                case 2:
                    mBinding.cloudStoreWv.loadUrl("javascript:EasyPaymentCall(" + 1 + ")");
                    break;

            }
        });
    }

    /**
     * Convenience overload with no dismiss listener.
     */
    @Override
    public void showAlertDialog(int type, String eseeid, int channel) {
        showAlertDialog(type, null, eseeid, channel);
    }

    @Override
    public void showBindFailureRetry() {
        showToast(getString(SrcStringManager.SRC_binding_failure_retry));
    }

    /**
     * In preview style the result is posted as 1 for success and 2 for failure, and the host
     * closes. Otherwise success shows the success toast; failure only removes the loading dialog,
     * and does nothing at all once the fragment is detached.
     */
    @Override
    public void showBindCloudResult(boolean isSuc) {
        if (isPreviewDialogStyle) {
            notifyPreviewBuyResult(isSuc ? 1 : 2);
            if (mFragmentListener != null) {
                mFragmentListener.onFinish();
            }
            return;
        }
        if (isSuc) {
            showOpenSuccessToast();
        } else if (isDetached()) {
            return;
        } else {
            dismissLoading();
        }
    }

    /**
     * Ends the loading state before showing the success toast, because the toast is the visible
     * end of a bind.
     */
    public void showOpenSuccessToast() {
        if (getContext() == null) return;
        dismissLoading();
        AlertToast alertToast = new AlertToast(getContext());
        alertToast.setImageResource(R.mipmap.icon_add_succeed_white);
        alertToast.setImageText(getString(SrcStringManager.SRC_cloud_purchase_cloud_video_open_success));
        alertToast.show();
    }

    /**
     * When the error layout is visible the page is left directly, and from-type 46 moves on to the
     * next setup step. Otherwise the WebView decides: the page may handle back itself through
     * onSideSlip, or native history goes back, or the fragment finishes with a result.
     */
    private void goBack() {
        if (getContext() == null) return;
        if (mBinding.commonNetworkError.webViewErrorLl.getVisibility() == View.VISIBLE) {
            Log.i(TAG, "onBackPressed -->出错 ");

            if (mPayCloudSuit) {
                LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getContext());
                Intent intent = new Intent("CLOUD_STATE_CHANGED");
                localBroadcastManager.sendBroadcast(intent);
                LiveDataBus.getInstance().with("notify_list_kf_icon_show", Boolean.class).postValue(true);
            }

            if (mFromType == 46) {
                DeviceNameH5Helper.handleNextPage(getContext(), mSetupInfo);
                if (mFragmentListener != null) {
                    mFragmentListener.onFinish();
                }
                return;
            }
            finishWithResult();
        } else {
            if (mBinding.cloudStoreWv.canGoBack()) {
                JALog.i(TAG, "onBackPressed url --> " + hideToken(mBinding.cloudStoreWv.getUrl()));
                // Leaving a goods page after a purchase broadcasts the cloud-state change. The
                // method still goes on to the script check below.
                if (!TextUtils.isEmpty(mBinding.cloudStoreWv.getUrl()) && (mBinding.cloudStoreWv.getUrl().contains("src/Goods/Goods.html")
                        || mBinding.cloudStoreWv.getUrl().contains("GoodsDetailsFromDevice")) && mPayCloudSuit) {
                    LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getContext());
                    Intent intent = new Intent("CLOUD_STATE_CHANGED");
                    localBroadcastManager.sendBroadcast(intent);
                }
            } else {
                if (mPayCloudSuit) {
                    LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getContext());
                    Intent intent = new Intent("CLOUD_STATE_CHANGED");
                    localBroadcastManager.sendBroadcast(intent);
                    LiveDataBus.getInstance().with("notify_list_kf_icon_show", Boolean.class).postValue(true);
                    if (isPreviewDialogStyle) {
                        notifyPreviewBuyResult(1);
                    }
                }
            }

            // The leading "javascript:" is read by the JS engine as a statement label, so only the
            // comparison runs. The callback receives the string "null" when the expression
            // produces no value, for example when onSideSlip is not declared. In that case native
            // history or finishing is used; any other result hands back handling to the page's
            // onSideSlip().
            mBinding.cloudStoreWv.evaluateJavascript("javascript:onSideSlip===undefined", value -> {
                if (!TextUtils.isEmpty(value) && value.equals("null")) {
                    if (mBinding.cloudStoreWv.canGoBack()) {
                        mBinding.cloudStoreWv.goBack();
                        JALog.d(TAG, () -> "exec webView go back");
                    } else {
                        if (mFromType == 46) {
                            DeviceNameH5Helper.handleNextPage(getContext(), mSetupInfo);
                            if (mFragmentListener != null) {
                                mFragmentListener.onFinish();
                            }
                            return;
                        }
                        finishWithResult();
                    }
                } else {
                    JALog.d(TAG, () -> "exec custom onSideSlip");
                    mBinding.cloudStoreWv.loadUrl("javascript:onSideSlip()");
                }
            });
        }
    }

    /**
     * Posts the preview buy result on a shared bus channel: 1 for success, 2 for failure, as used
     * in showBindCloudResult.
     */
    private void notifyPreviewBuyResult(int isSuccess) {
        LiveDataBus.getInstance().with("preview_cloud_buy_success", Integer.class).postValue(isSuccess);
    }

    /**
     * Returns RESULT_OK with the channel and the stored pay result so the caller can refresh that
     * channel's cloud state, then closes through closePage.
     */
    private void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("Channel", mChannel);//返回后刷新设备列表云存状态
        intent.putExtra("PayResult", payResult);
        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK, intent);
        }
        closePage();
    }

    /**
     * For from-type 46 with no successful load, WebView history is skipped and the setup flow
     * continues, returning false. Every other case runs goBack and returns true.
     */
    public boolean back() {
        if (mFromType == 46 && !isLoadSuccess) {
            DeviceNameH5Helper.handleNextPage(getContext(), mSetupInfo);
            if (mFragmentListener != null) {
                mFragmentListener.onFinish();
            }
            return false;
        } else {
            goBack();
            return true;
        }
    }

    /**
     * Reloads the current page only when online and logs another store entry with the same
     * identifiers. Offline it only shows a toast.
     */
    void onClickReload(View v) {
        if (getContext() == null) return;
        if (NetworkUtil.isNetworkConnected(getContext())) {
            mBinding.cloudStoreWv.reload();
            uploadEnterH5StoreLogger();
        } else {
            showToast(getString(R.string.network_anomalies));
        }
    }

    /**
     * The loading bar's back button. It does not use WebView history except for from-type 46,
     * which walks history first and then moves to the next setup step.
     */
    public void onClickedBack() {
        if (getContext() == null) return;
        if (mFromType == 46) {
            if (mBinding.cloudStoreWv.canGoBack()) {
                goBack();
            } else {
                DeviceNameH5Helper.handleNextPage(getContext(), mSetupInfo);
                if (mFragmentListener != null) {
                    mFragmentListener.onFinish();
                }
            }
            return;
        }
        if (mPayCloudSuit) {
            LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getContext());
            Intent intent = new Intent("CLOUD_STATE_CHANGED");
            localBroadcastManager.sendBroadcast(intent);
            if (isPreviewDialogStyle) {
                notifyPreviewBuyResult(1);
            }
            LiveDataBus.getInstance().with("notify_list_kf_icon_show", Boolean.class).postValue(true);
        }
        JALog.i(TAG, "onClickBack");
        closePage();
    }

    /**
     * An exchange scan result is passed to the page's redemption(). JSONObject.quote turns any
     * text into a JS string literal with quotes escaped, and String.valueOf makes a missing result
     * the text "null". The Handler is created on the calling thread's looper, so the page call
     * runs after this callback returns.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_EXCHANGE_CLOUD && resultCode == Activity.RESULT_OK) {
            String result = data.getStringExtra("ExchangeResult");
            Log.d(TAG, "exchange result: " + result);

            Handler handler = new Handler();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    mBinding.cloudStoreWv.loadUrl("javascript:redemption(" + JSONObject.quote(String.valueOf(result)) + ")");
                }
            });
        }
    }

    /**
     * An empty grantResults array, as when the request is interrupted, is ignored. For request 105
     * a grant resumes the WeChat flow in the presenter; a denial ends the loading state and offers
     * the settings dialog.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults != null && grantResults.length > 0) {
            // 读取手机状态权限
            if (requestCode == 105) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mCloudStorePresenter.evocateToWeChat();
                } else {
                    dismissLoading();
                    showReadPhoneStateDialog();
                }
            }
        }
    }

    private void showNoCameraDialog() {
        if (mCameraDialog == null) {
            mCameraDialog = new CommonTipDialog(getContext());
            mCameraDialog.show();
            mCameraDialog.mContentTv.setText(SrcStringManager.SRC_permissions_camera_photos);
            mCameraDialog.mCancelBtn.setText(SrcStringManager.SRC_cancel);
            mCameraDialog.mConfirmBtn.setText(SrcStringManager.SRC_devicelist_go_to_open);

            mCameraDialog.setClickListener(new CommonTipDialog.ClickListener() {
                @Override
                public void confirm(View view) {
                    //前往授权设置页面，让用户手动开启相机权限
                    PermissionUtil.gotoPermissionPage(getContext());
                }

                @Override
                public void cancel(View view) {

                }

                @Override
                public void dismiss(boolean isCancel) {

                }
            });

        }
        if (!mCameraDialog.isShowing()) {
            mCameraDialog.show();
        }
    }

    @Override
    public void showToast(int showContent) {
        showToast(getString(showContent));
    }

    @Override
    public void showToast(String showContent) {
        showToast(showContent, false);
    }

    /**
     * Exists so JSBridge.showToast can reach the fragment's toast. Inside JSBridge an unqualified
     * showToast(String) resolves to the bridge's own method and would call itself.
     */
    private void showToastTip(String showContent) {
        showToast(showContent);
    }

    @Override
    public void showToast(int showContent, boolean isLong) {
        showToast(getString(showContent), isLong);
    }

    @Override
    public void showToast(String showContent, boolean isLong) {
        showToast(showContent, isLong, -1);
    }

    /**
     * Every toast overload ends here. A missing context or empty text shows nothing, and gravity
     * -1 is what the shorter overloads pass.
     */
    @Override
    public void showToast(String showContent, boolean isLong, int gravity) {
        if (getContext() == null || TextUtils.isEmpty(showContent)) return;
        if (isLong) {
            JAToast.show(getContext(), showContent, gravity, Toast.LENGTH_LONG);
        } else {
            JAToast.show(getContext(), showContent, gravity, Toast.LENGTH_SHORT);
        }
    }

    /**
     * JS获取 IP 类容信息
     */
    private void getAreaInfo() {
        if (TextUtils.isEmpty(HabitCache.getIpaddr())) {
            callGetAreaInfoResult(null);
        } else {
            IPLocationBean ipLocationBean = getCacheIpLocationInfo();
            if (ipLocationBean != null && HabitCache.getIpaddr().equals(ipLocationBean.getQuery())) {
                callGetAreaInfoResult(ipLocationBean);
            } else {
                IPLocationManager.requestIPLocation(HabitCache.getIpaddr(), (isSuccess, code) -> {
                    if (isSuccess) {
                        callGetAreaInfoResult(getCacheIpLocationInfo());
                    } else {
                        callGetAreaInfoResult(null);
                    }
                });
            }
        }
    }

    /**
     * Parse failures and an empty cache both give null, which callGetAreaInfoResult treats as no
     * location.
     */
    private IPLocationBean getCacheIpLocationInfo() {
        IPLocationBean ipLocationBean = null;
        try {
            ipLocationBean = JsonUtils.fromJson(UserCache.getInstance().getIPRequestInfo(), IPLocationBean.class);
        } catch (Exception e) {

        }
        return ipLocationBean;
    }

    /**
     * Posted to the UI thread because the location callback and the bridge both run off it. A
     * failed or missing result sends {"type":"noticeArea","data":""}; a success embeds the bean's
     * JSON as the data object.
     */
    private void callGetAreaInfoResult(IPLocationBean ipLocationBean) {
        ThreadUtils.runOnUiThread(() -> {
            String actionJson;
            if (ipLocationBean == null || !ipLocationBean.isSuccess()) {
                actionJson = "{\"type\":\"noticeArea\",\"data\":\"\"}";
            } else {
                String infoJson = JsonUtils.toJson(ipLocationBean);
                actionJson = "{\"type\":\"noticeArea\",\"data\":" + infoJson + "}";
            }
            mBinding.cloudStoreWv.loadUrl("javascript:getAreaInfo(" + actionJson + ")");
        });
    }

    /**
     * Decides how each navigation is handled (payment apps, downloads, close commands), serves a
     * local favicon, and switches between page, loading bar and error layout as loads start,
     * finish or fail.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    isError = false;
                    if (isDetached()) {
                        return;
                    }
                    if (mBinding.commonNetworkError.webViewErrorLl.getVisibility() != View.VISIBLE) {
                        mBinding.commonLoad.layoutLoad.setVisibility(View.VISIBLE);
                        closeFullMode();
                    }

                    // The previous animator's listeners are removed before a new one replaces it,
                    // so an old animation cannot keep writing progress or checking the network.
                    if (mLoadAnimator != null) {
                        mLoadAnimator.removeAllUpdateListeners();
                        mLoadAnimator.cancel();
                    }

                    if (isDeviceNameTransStyle) {
                        mBinding.rootLayout.setBackgroundColor(getResources().getColor(R.color.src_white));
                    }

                    // Runs from 10 to 90 over 15 seconds with the default ease-in-out curve, so
                    // the bar never shows complete on its own. On every frame the network is
                    // checked, and going offline mid-load switches to the weak-network error
                    // layout.
                    mLoadAnimator = ValueAnimator.ofInt(10, 90);
                    mLoadAnimator.setDuration(15000);
                    mLoadAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            if (isDetached()) {
                                return;
                            }

                            if (getActivity() == null) {
                                return;
                            }
                            int currentValue = (int) animation.getAnimatedValue();
                            mBinding.commonLoad.progress.setProgress(currentValue);

                            if (!NetworkUtil.isNetworkConnected(getActivity())) {
                                onWebReceivedAnyError();
                                mBinding.cloudStoreWv.setVisibility(View.GONE);
                                mBinding.commonLoad.layoutLoad.setVisibility(View.GONE);
                                mBinding.commonNetworkError.webViewErrorLl.setVisibility(View.VISIBLE);
                                mBinding.commonNetworkError.errorTv.setText(getString(SrcStringManager.SRC_cloud_network_weakness_prompt));
                                closeFullMode();
                            }
                        }
                    });
                    mLoadAnimator.start();

                }
            });
            Log.d(TAG, "onPageStarted: url-->" + hideToken(url));
        }

        /**
         * Calls the onWebPageFinished hook first, with the error flag gathered since
         * onPageStarted. Then the load bar is hidden, except on the goods and order-list pages.
         * Finally the page or the error layout is shown.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Log.i(TAG, "onPageFinished: url-->" + hideToken(url));
            if (isDetached() || getActivity() == null) {
                return;
            }
            onWebPageFinished(view, url, isError);
            if (!url.contains("src/Goods/Goods.html")
                    && !url.contains("src/OrderList/OrderList.html")
                    && !url.contains("src/OrderList/OrderListDetails.html")) {
                mBinding.commonLoad.layoutLoad.setVisibility(View.GONE);
                if (mLoadAnimator != null) {
                    mLoadAnimator.cancel();
                }
                // On the security-level page the loading bar is kept as a bare title strip with a
                // black back icon and no text or progress, but only while online.
                if (mFromType == 75 && getActivity() != null) {
                    if (getContext() != null && NetworkUtil.isNetworkConnected(getActivity())) {
                        mBinding.commonLoad.layoutLoadRl.setBackground(null);
                        mBinding.commonLoad.back.setImageResource(R.mipmap.person_icon_back_black);
                        mBinding.commonLoad.commonTitleTv.setText("");
                        mBinding.commonLoad.progress.setVisibility(View.GONE);
                        mBinding.commonLoad.layoutLoad.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.commonLoad.layoutLoad.setVisibility(View.GONE);
                    }
                }
            }

            // A clean finish while online marks the load successful and shows the page. Any error,
            // or losing the network during load, shows the error layout and tells the host the
            // boot page failed.
            if (!isError) {
                if (NetworkUtil.isNetworkConnected(getActivity())) {
                    isLoadSuccess = true;
                    mBinding.cloudStoreWv.setVisibility(View.VISIBLE);
                    mBinding.commonNetworkError.webViewErrorLl.setVisibility(View.GONE);
                    if (isDeviceNameTransStyle) {
                        mBinding.rootLayout.setBackgroundColor(getResources().getColor(R.color.src_trans));
                    }
                } else {
                    onWebReceivedAnyError();
                    mBinding.cloudStoreWv.setVisibility(View.GONE);
                    mBinding.commonNetworkError.webViewErrorLl.setVisibility(View.VISIBLE);
                    mBinding.commonNetworkError.errorTv.setText(getString(SrcStringManager.SRC_cloud_network_weakness_prompt));
                    closeFullMode();
                }
            } else {
                onWebReceivedAnyError();
                mBinding.cloudStoreWv.setVisibility(View.GONE);
                mBinding.commonNetworkError.webViewErrorLl.setVisibility(View.VISIBLE);
                closeFullMode();
            }
        }

        /**
         * Checks run in this order: payment URLs, .apk downloads, the WeChat pay page, WeChat app
         * schemes, page close commands, then plain web links. Returning true means the WebView
         * does not load the URL itself.
         */
        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, String uri) {
            Log.d(TAG, "Gray url is  " + hideToken(uri));
            isEasyAliPay = false;
            if (uri == null) {
                return false;
            }
            // If Alipay is not installed the user is told and the URL is blocked. Otherwise the
            // SDK's PayTask may take over an H5 pay URL natively, and its return URL is loaded
            // back into the page on the UI thread.
            if (uri.contains("alipay") || uri.contains("alipays")) {
                if (!mCloudStorePresenter.isAlipayInstalled()) {
                    showToast(SrcStringManager.SRC_Cloud_storage_service_install_alipay);
                    return true;
                }
                if (getActivity() == null) return false;

                final PayTask task = new PayTask(getActivity());
                boolean isIntercepted = task.payInterceptorWithUrl(uri, true, new H5PayCallback() {
                    @Override
                    public void onPayResult(H5PayResultModel result) {
                        final String url = result.getReturnUrl();
                        if (!TextUtils.isEmpty(url)) {
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Log.d("Gray", "return url--->" + url);
                                    view.loadUrl(url);
                                }
                            });
                        }
                    }
                });
                if (isIntercepted) {
                    return true;
                }

                // A launch URL the SDK did not intercept is opened as an external app.
                // isEasyAliPay makes onResume show the type 2 pay dialog when the user returns.
                if (uri.contains("platformapi/startapp") || uri.contains("platformapi/startApp")) {
                    Uri uriUri = Uri.parse(uri);
                    Intent intentIntent = new Intent(Intent.ACTION_VIEW, uriUri);
                    startActivity(intentIntent);
                    isEasyAliPay = true;
                    return true;
                }
            }
            // An .apk link is handed to an outside app for download instead of being loaded in the
            // WebView.
            if (uri.endsWith(".apk")) {
                //链接指向apk时打开浏览器下载
                Uri homePage = Uri.parse(uri);
                Intent intent = new Intent(Intent.ACTION_VIEW, homePage);
                startActivity(intent);
                return true;
            }
            // The WeChat pay page is loaded with a Referer header set to the store host, as the
            // comment notes.
            if (uri.contains("wx.tenpay.com")) {
                Map<String, String> extraHeaders = new HashMap<String, String>();
                //设置Referer为商户后台地址
                extraHeaders.put("Referer", VRCamOpenApi.getHostName());
                mBinding.cloudStoreWv.loadUrl(uri, extraHeaders);
                return true;
            }

            // If no activity can open the WeChat pay scheme, a toast asks to install WeChat. The
            // URL then falls through the later checks and ends at the final return true.
            if (uri.contains("weixin://wap/pay?prepayid")) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(uri));
                    startActivity(intent);
                    return true;
                } catch (Exception e) {
                    showToast(SrcStringManager.SRC_install_Wechat);
                }
            }
            if (uri.contains("weixin://dl/business/?")) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(uri));
                startActivity(intent);
                return true;
            }

            // The page's close commands close the fragment. After a purchase the cloud-state
            // broadcast goes out first so the device list refreshes.
            if (uri.contains("iosnavgoback")) {
                if (mPayCloudSuit) {
                    if (getActivity() == null) {
                        return false;
                    }
                    LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
                    Intent intent = new Intent("CLOUD_STATE_CHANGED");
                    localBroadcastManager.sendBroadcast(intent);
                    LiveDataBus.getInstance().with("notify_list_kf_icon_show", Boolean.class).postValue(true);
                }
                closePage();
                return true;
            }

            if (uri.contains("iospushviewcontroller")) {
                closePage();
                return true;
            }

            // "http" also matches https. Below Android O the WebView is told to load the URL
            // explicitly; from O on, returning false lets it load the URL itself.
            if (uri.startsWith("http") || uri.startsWith("https")) {
                Log.i(TAG, "shouldOverrideUrlLoading: " + hideToken(uri));
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    view.loadUrl(uri);
                    return true;
                } else {
                    return false;
                }
            }
            // Any other scheme not matched above is swallowed, so unknown app links do nothing.
            return true;
        }

        /**
         * Sub-frame favicon requests get a local asset image, so a missing server favicon produces
         * no 404 handling. Null lets every other request load normally.
         */
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {

            try {
                // 拦截 favicon 请求，返回本地图片
                if (!request.isForMainFrame() && request.getUrl().getPath().endsWith("/favicon.ico")) {
                    return new WebResourceResponse("image/png", null, new BufferedInputStream(view.getContext().getAssets().open("icon_loading.png")));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        /**
         * Older overload with the same purpose. It matches the favicon path anywhere in the
         * lower-cased URL and does not check whether the request is for the main frame.
         */
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String uri) {
            String url = uri.toLowerCase();
            if (url.contains("/favicon.ico")) {
                try {
                    return new WebResourceResponse("image/png", null, new BufferedInputStream(view.getContext().getAssets().open("icon_loading.png")));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return null;
        }


        /**
         * The default WebViewClient cancels the load on an SSL error. After that the host only
         * hears that the boot page failed; isError is not set here.
         */
        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            super.onReceivedSslError(webView, sslErrorHandler, sslError);
            onWebReceivedAnyError();
        }

        /**
         * Every error notifies the host. Only host-lookup, connect and timeout errors switch to
         * the weak-network layout and set isError, so the next onPageFinished keeps the error
         * view.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // -2：主机解析失败，-6：连接失败，-8：请求超时
            super.onReceivedError(view, errorCode, description, failingUrl);
            onWebReceivedAnyError();
            if (errorCode == -2 || errorCode == -6 || errorCode == -8) {
                Log.i(TAG, "onReceivedError: " + errorCode);
                mBinding.cloudStoreWv.setVisibility(View.GONE);
                mBinding.commonLoad.layoutLoad.setVisibility(View.GONE);
                mBinding.commonNetworkError.webViewErrorLl.setVisibility(View.VISIBLE);
                mBinding.commonNetworkError.errorTv.setText(getString(SrcStringManager.SRC_cloud_network_weakness_prompt));
                mBinding.commonNetworkError.reloadTv.setVisibility(View.VISIBLE);
                closeFullMode();
                isError = true;
            }
        }

        /**
         * Status and reason are read defensively; on failure the log shows 0 and an empty reason.
         * Errors from the log-upload endpoint, whose URL holds both marker substrings, do not
         * notify the host.
         */
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            int statusCode = 0;
            String reasonPhrase = "";
            String url = "";
            try {
                url = request.getUrl().toString();
                statusCode = errorResponse.getStatusCode();
                reasonPhrase = errorResponse.getReasonPhrase();
            } catch (Exception e) {

            }
            JALog.i(TAG, "onReceivedHttpError: " + "url-->" + hideToken(url) + ", "
                    + statusCode + ", " + reasonPhrase);

            if (url != null && url.contains("aliyuncs") && url.contains("log")) {
                JALog.w(TAG, "onWebReceivedAnyError: skip error url-->" + hideToken(url));
            } else {
                onWebReceivedAnyError();
            }

            // Only 404s change the view. The favicon and the device list call are excluded so a
            // side request cannot replace a working page. Inside this branch the status is 404, so
            // the reload button is hidden.
            if (404 == statusCode) {
                Log.i(TAG, "onReceivedHttpError: statuscode-->" + statusCode);
                if ((!request.isForMainFrame() && request.getUrl().getPath().endsWith("/favicon.ico"))
                        || request.getUrl().toString().contains("/device/device?method=list_v3")) {
                    Log.i(TAG, "onReceivedHttpError: favicon " +
                            "请求错误，不做处理");
                } else {
                    mBinding.cloudStoreWv.setVisibility(View.GONE);
                    mBinding.commonLoad.layoutLoad.setVisibility(View.GONE);
                    closeFullMode();
                    mBinding.commonNetworkError.webViewErrorLl.setVisibility(View.VISIBLE);
                    mBinding.commonNetworkError.errorTv.setText(getString(SrcStringManager.SRC_cloud_error_tips_1));
                    if (statusCode == 404) {
                        mBinding.commonNetworkError.reloadTv.setVisibility(View.GONE);
                    } else {
                        mBinding.commonNetworkError.reloadTv.setVisibility(View.VISIBLE);
                    }
                    isError = true;
                }
            }
        }
    }

    /**
     * Only drives the thin progress bar on the error layout, which is what the user sees while a
     * reload runs from that screen.
     */
    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // While the error layout is visible the bar shows the reload progress and the title
            // bottom line is hidden. At 100 the bar is made invisible and the line returns.
            if (mBinding.commonNetworkError.webViewErrorLl.getVisibility() == View.VISIBLE) {
                if (newProgress == 100) {
                    mBinding.commonNetworkError.horizontalView.setVisibility(View.INVISIBLE);
                    mCommonIncludeBinding.commonTitleBottomLine.setVisibility(View.VISIBLE);
                } else {
                    mBinding.commonNetworkError.horizontalView.setVisibility(View.VISIBLE);
                    mCommonIncludeBinding.commonTitleBottomLine.setVisibility(View.GONE);
                    mBinding.commonNetworkError.horizontalView.setProgressValue(newProgress);
                }
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    }

    /**
     * Object exposed to page script as "androidNative". Methods run on a WebView background
     * thread, so methods that change views post their work to the UI thread.
     */
    public class JSBridge {

        /**
         * Reads type and eseeid. deviceName is required except for paySuccess and authorize; if it
         * is missing, getString throws and the whole event is only logged. An empty name or id
         * falls back to the current wrapper.
         */
        @JavascriptInterface
        public void handleWxEvent(String json) {
            JALog.i(TAG, "handleWxEvent: " + json);
            try {
                JSONObject jsonObject = new JSONObject(json);
                String type = jsonObject.getString("type");
                String eseeid = jsonObject.getString("eseeid");

                String deviceName = "";
                if (!"paySuccess".equals(type) && !"authorize".equals(type)) {
                    deviceName = jsonObject.getString("deviceName");
                }

                if (TextUtils.isEmpty(deviceName) && wrapper != null) {
                    deviceName = wrapper.getNickname();
                }

                if (TextUtils.isEmpty(eseeid) && wrapper != null) {
                    eseeid = wrapper.getUID();
                }

                JALog.i(TAG, "handleWxEvent: " + type + " eseeid: " + eseeid + " deviceName: " + deviceName);
                String finalDeviceName = deviceName;
                String finalEseeid = eseeid;

                switch (type) {
                    case "bindingWx":
                        RouterUtil.build("/ModuleMain/WechatCallServiceActivity")
                                .withString("nick_name", finalDeviceName)
                                .withString("esee_id", finalEseeid)
                                .withString("appBundle", VRCamOpenApi.REAL_APP_BUNDLE)
                                .withString("accessToken", UserCache.getInstance().getAccessToken())
                                .navigation();
                        break;
                    case "authorize":
                        // 一键授权
                        if (wrapper == null) {
                            break;
                        }
                        // Checks channel 0's WeChat call state. A device not activated gets a
                        // toast; a device in service opens the authorization dialog; any other
                        // state does nothing.
                        if (wrapper.getWechatCall().getWechatCallSimpleState(0) == WechatCallAPI.WechatCallServiceStatus.NOT_ACTIVATED) {
                            showToast("当前设备未开通微信服务，请开通后再试");
                        } else if (wrapper.getWechatCall().getWechatCallSimpleState(0) == WechatCallAPI.WechatCallServiceStatus.IN_SERVICE) {
                            StringBuilder path = new StringBuilder(BASE_URL);
                            path.append("eseeid=" + eseeid) // 设备eseeid
                                    .append("&deviceName=" + deviceName)
                                    .append("&appBundle=" + VRCamOpenApi.REAL_APP_BUNDLE)
                                    .append("&accessToken=" + UserCache.getInstance().getAccessToken())
                                    .append("&pathWay=voipAuth");
                            JALog.i(TAG, "handleWxEvent: " + hideToken(path.toString()));
                            new WeChatBindingDialog(getContext(), path.toString()).show();
                        }
                        break;
                    case "toConnect": // 流量卡开通通话套餐
                        // Prices arrive in cents and are turned into float text, so 1990 becomes
                        // "19.9" and 100 becomes "1.0".
                        String sale_price = "" + jsonObject.getInt("sale_price") / 100F;
                        String origin_price = "" + jsonObject.getInt("origin_price") / 100F;
                        RouterUtil.build("/ModuleMain/WechatCallServiceActivity")
                                .withString("nick_name", finalDeviceName)
                                .withString("esee_id", finalEseeid)
                                .withString("appBundle", VRCamOpenApi.REAL_APP_BUNDLE)
                                .withString("accessToken", UserCache.getInstance().getAccessToken())
                                .withBoolean("trial", true)
                                .withInt("from", 73)
                                .withString("goods_sale_price", sale_price)
                                .withString("goods_original_price", origin_price).navigation();
                        break;
                    case "myService":
                    // Without a wrapper the device is looked up by eseeid, and the service page
                    // opens only if it is in the list. With a wrapper, from-type 71 closes this
                    // page instead of opening it again.
                    if (null == wrapper) {
                        //无wrapper时根据eseeid再找一次
                        if (DeviceListManager.getDefault().findDevice(eseeid) != null) {
                            RouterUtil.build("/ModuleMain/WechatCallServiceActivity")
                                    .withString("nick_name", deviceName)
                                    .withString("esee_id", eseeid)
                                    .withString("appBundle", VRCamOpenApi.REAL_APP_BUNDLE)
                                    .withString("accessToken", UserCache.getInstance().getAccessToken()).navigation();
                        }
                    } else {
                        if (mFromType == 71) {
                            if (mFragmentListener != null) {
                                mFragmentListener.onFinish();
                            }
                            // Returning here leaves the whole handler, skipping the switch's
                            // remaining code.
                            return;
                        } else {
                            RouterUtil.build("/ModuleMain/WechatCallServiceActivity")
                                    .withString("nick_name", deviceName)
                                    .withString("esee_id", eseeid)
                                    .withString("appBundle", VRCamOpenApi.REAL_APP_BUNDLE)
                                    .withString("accessToken", UserCache.getInstance().getAccessToken()).navigation();
                        }
                    }
                        break;
                    case "paySuccess":
                        // After a payment the device list is refreshed with source 11. When the
                        // refresh completes, the device's channel 0 WeChat call service state is
                        // queried again and the preview is told the purchase succeeded.
                        DeviceListManager.getDefault().refresh(11, new OnListChangedListener() {
                            @Override
                            public void onDeviceAdded(DeviceWrapper deviceWrapper) {

                            }

                            @Override
                            public void onDeviceInfoChanged(DeviceWrapper deviceWrapper) {

                            }

                            @Override
                            public void onDeviceRemoved(DeviceWrapper deviceWrapper) {

                            }

                            @Override
                            public void onRefreshCompleted(int from, boolean success) {
                                JALog.i(TAG, "handleWxEvent: 刷新成功" + from + " " + success);
                                ((WechatCallHelper) DeviceListManager.getDefault().findDevice(finalEseeid).getWechatCall()).isWechatCallIsService(0);
                                LiveDataBus.getInstance().with("preview_wechatcall_buy_success", Boolean.class).postValue(true);
                            }

                            @Override
                            public void onCommandResult(int cmd) {

                            }

                            @Override
                            public void onCameraCountChanged(DeviceWrapper deviceWrapper, int oldCount, int newCount) {

                            }
                        });
                        break;
                }
            } catch (JSONException e) {
                JALog.e(TAG, "handleWxEvent: " + e.getMessage());
            }
        }

        /**
         * The JSON argument is not read. Each call records one ad complaint, uploads the
         * adComplaint label with count 1 and sends the submit log.
         */
        @JavascriptInterface
        public void submitAdFeedback(String json) {
            YrLabelCache.getInstance().RecordAdComplaint();
            String type = "complaint";
            String key = "adComplaint";
            YrLabelsUploadHelper.upload(key, type, 1);

            new SubmitLogger().upload();
        }

        /**
         * Reads the reply type and the eseeid array, then getThumb answers through getAvatar.
         * Malformed JSON gets no reply at all.
         */
        @JavascriptInterface
        public void getDeviceId(String json) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                String type = jsonObject.getString("type");
                JSONArray eseeidArr = jsonObject.getJSONArray("arr");
                List<String> eseeids = new ArrayList<>();
                for (int i = 0; i < eseeidArr.length(); i++) {
                    eseeids.add(eseeidArr.getString(i));
                }
                List<ThumbClz> eseeid_imgs = new ArrayList<>();
                getThumb(type, eseeids, eseeid_imgs);
            } catch (JSONException e) {

            }
        }

        /**
         * Ignored in preview style. "white" restores the ODM title colours and switches status-bar
         * icons to light; any other theme colour switches them to dark. A missing themeColor key
         * ends in the empty catch.
         */
        @JavascriptInterface
        public void setStatusBar(String tmp) {
            JALog.i(TAG, "setStatusBar: " + tmp);
            try {
                if (isPreviewDialogStyle) return;
                JSONObject jsonObject = new JSONObject(tmp);
                String status = jsonObject.getString("themeColor");
                ThreadUtils.runOnUiThread(() -> {
                    if (getActivity() == null) {
                        return;
                    }

                    WindowInsetsControllerCompat insetsControllerCompat = WindowCompat.getInsetsController(requireActivity().getWindow(), requireActivity().getWindow().getDecorView());

                    if ("white".equals(status)) {
                        setODMColor();
                        if (insetsControllerCompat != null) {
                            insetsControllerCompat.setAppearanceLightStatusBars(false);
                        }
                    } else {
                        if (insetsControllerCompat != null) {
                            insetsControllerCompat.setAppearanceLightStatusBars(true);
                        }
                    }
                });

            } catch (JSONException jsonE) {

            }
        }

        /**
         * The outside link is not opened at once; the recharge tip dialog asks for confirmation
         * and then starts the intent.
         */
        @JavascriptInterface
        public void jumpOutside(final String url) {
            Uri homePage = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, homePage);

            ThreadUtils.runOnUiThread(() -> showRechargeAlertDialog(intent));
        }

        /**
         * Type 2 opens the URL in the in-app H5 activity; any other type hands it to an outside
         * app. This runs on the bridge thread without posting to the UI thread.
         */
        @JavascriptInterface
        public void jumpOutsideWithType(String url, int type) {
            if (getActivity() == null) {
                return;
            }
            // 2：应用内打开
            if (type == 2) {
                BaseCommonH5Activity.startActivity(getActivity(), url, null);
            } else {
                Uri homePage = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, homePage);
                IntentUtils.startActivity(getActivity(), intent);
            }
        }

        /**
         * H5 传递的埋点
         *
         * @param specification 服务规格
         */
        @JavascriptInterface
        public void CloudBuried_point(final String specification) {
            Log.e(TAG, "CloudBuried_point: " + specification);
            if (null == specification) return;
            mCloudStorePresenter.cloudBuriedPoint(specification);
        }

        /**
         * The JSON is only logged. The page closes with the usual result extras.
         */
        @JavascriptInterface
        public void closeWebView(String jsonString) {
            ThreadUtils.runOnUiThread(() -> {
                JALog.i(TAG, "closeWebView -> " + jsonString);
                finishWithResult();
            });
        }

        /**
         * 一键微信支付
         */
        @JavascriptInterface
        public void EasyWeChatPayV2(String order_id, String order_name, String order_price, String order_type, String extData) {
            mCloudStorePresenter.evocateEasyWeChatPay(order_id, order_name, order_price, order_type, extData);
            isEasyWeChatPay = true; //处理webViewClient中的H5回调的对应flag
            isEasyAliPay = false;  //处理webViewClient中的H5回调的对应flag
        }

        @JavascriptInterface
        public void EasyWeChatPay(String order_id, String order_name, String order_price, String order_type) {
            EasyWeChatPayV2(order_id, order_name, order_price, order_type, null);
        }

        /**
         * 一键支付宝
         *
         * @param url
         */
        @JavascriptInterface
        public void OpenAlipayApp(String url) {
            if (getActivity() == null) {
                return;
            }
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            intent.putExtra("url", url);
            isEasyAliPay = true;//标识一键支付方式
            isEasyWeChatPay = false;
            startActivityForResult(intent, REQUEST_WEBVIEW);
        }

        /**
         * 支付状态上报
         *
         * @param DeviceID 设备eseeid
         */
        @JavascriptInterface
        public void Pay_status(String DeviceID, String OrderID, int PayResult, int Renew) {
            mCloudStorePresenter.recordLogAndUpload(DeviceID, OrderID, PayResult, Renew, mReferModel);
            if (!mPayCloudSuit) {
                mPayCloudSuit = PayResult == 0;
            }
        }

        /**
         * 连续包年包月
         */
        @JavascriptInterface
        public void continuousPackagePay(String orderId, int payType, String model) {
            if (payType == 0) {
                mCloudStorePresenter.requestPaySign(orderId, 1, 1, model, "", "");
            } else if (payType == 1) {
                mCloudStorePresenter.requestPaySign(orderId, 2, 1, model, "", "");
            }
        }

        /**
         * 流量充值自动续费
         *
         * @param orderId   订单id
         * @param paymentId 签约协议号
         */
        @JavascriptInterface
        public void flowRechargeAutomaticRenewal(String orderId, int payType, String model, String paymentId) {
            if (payType == 0) {
                mCloudStorePresenter.requestPaySign(orderId, 1, 1, model, paymentId, "");
            }

        }

        /**
         * 4G自动续费
         *
         * @param orderId   订单id
         * @param paymentId 签约协议号
         */
        @JavascriptInterface
        public void fourGAutoRenewAli(String orderId, String paymentId) {
            mCloudStorePresenter.requestPaySign(orderId, 2, 1, "iot", paymentId, "");
        }

        @JavascriptInterface
        public void onClickBack() {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    goBack();
                }
            });
        }

        @JavascriptInterface
        public void goAppLogin() {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (getContext() == null) return;
                    OpenAPIManager.getInstance().enableLocalAPI(false);

                    ApplicationHelper.getInstance().finishAllActivity();
                    RouterUtil.build("/ModuleLogin/MainLoginActivity").addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation(getContext());

                }
            });
        }

        @JavascriptInterface
        public void addDeviceByScan() {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (getContext() == null) return;
                    if (DisplayUtil.USE_UNION_ENTRANCE) {
                        SmartScanUtil.routeHelper(getContext(), success -> {
                            RouterUtil.build("/ModuleDevice/SmartScanActivity").addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation(getContext());
                        });
                    } else {
                        RouterUtil.navigation("/ModuleDevice/AddDeviceTypeActivity");
                    }

                }
            });
        }

        @JavascriptInterface
        public void loadUrl(final String tmpUrl) {
            String newUrl = VRCamOpenApi.getHostName() + VRCamOpenApi.getCloudShop() + tmpUrl;
            ThreadUtils.runOnUiThread(new Runnable() {
                private String url = newUrl;

                @Override
                public void run() {
                    if (isDetached()) {
                        return;
                    }
                    Log.i(TAG, "run --url: " + url);
                    mBinding.cloudStoreWv.loadUrl(url);
                }
            });
        }

        @JavascriptInterface
        public void navGoBack() {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mPayCloudSuit) {
                        if (getActivity() == null) {
                            return;
                        }
                        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
                        Intent intent = new Intent("CLOUD_STATE_CHANGED");
                        localBroadcastManager.sendBroadcast(intent);
                        LiveDataBus.getInstance().with("notify_list_kf_icon_show", Boolean.class).postValue(true);
                    }
                    closePage();
                }
            });
        }

        @JavascriptInterface
        public void navGoCloudList() {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mFragmentListener != null) {
                        mFragmentListener.onFinish();
                    }
                }
            });
        }

        @JavascriptInterface
        public void GoHelpPage(final String eseeID) {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("feedback", true);
                    bundle.putString("esee_id", eseeID);
                    RouterUtil.build("/ModulePerson/SupportCenterActivity").with(bundle).navigation();
                }
            });
        }

        @JavascriptInterface
        public void addDeviceByScanCode() {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (DisplayUtil.USE_UNION_ENTRANCE) {
                        if (getActivity() == null) {
                            return;
                        }
                        SmartScanUtil.routeHelper(getActivity(), success -> {
                            RouterUtil.build("/ModuleDevice/SmartScanActivity").addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation(getActivity());
                        });
                    } else {
                        RouterUtil.navigation("/ModuleDevice/AddDeviceTypeActivity");
                    }
                    if (mFragmentListener != null) {
                        mFragmentListener.onFinish();
                    }
                }
            });
        }

        @JavascriptInterface
        public void nativeShowLoading() {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showLoading();
                }
            });
        }

        @JavascriptInterface
        public void nativeDismissLoading() {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissLoading();
                }
            });
        }

        @JavascriptInterface
        public void bindDevice(final String eseeId, final String deviceChannel, String platform) {
            JALog.d(TAG, () -> "bindDevice: eseeid-->" + eseeId + "--channel-->" + deviceChannel + "--tutkid-->" + platform);
            if (getActivity() == null) {
                return;
            }
            getActivity().setResult(Activity.RESULT_OK);
            mCloudStorePresenter.handleBindDevice(eseeId, deviceChannel);
        }

        @JavascriptInterface
        public void bindAIDevice(String jsonString) {
            JALog.d(TAG, () -> "bindAIDevice: json-->" + jsonString);
            String eseeId = "";
            String deviceChannel = "";
            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                eseeId = jsonObject.getString("eseeid");
                deviceChannel = jsonObject.getString("channel");
            } catch (JSONException e) {

            }
            if (getActivity() == null) {
                return;
            }
            getActivity().setResult(Activity.RESULT_OK);
            mCloudStorePresenter.handleBindAIDevice(eseeId, deviceChannel);
        }

        @JavascriptInterface
        public void trialDevice(final String eseeId, final int deviceChannel, String platform, final boolean isFromPerson) {
            JALog.d(TAG, () -> "trialDevice: eseeid-->" + eseeId + "---channel-->" + deviceChannel
                    + "--tutkid-->" + platform + "--isFromPerson-->" + isFromPerson);
            mCloudStorePresenter.handleTrialDevice(eseeId, deviceChannel, isFromPerson);
        }

        @JavascriptInterface
        public void showToast(final String showContent) {
            showToastTip(showContent);
        }

        @JavascriptInterface
        public void connectDevice(final String eseeId, String platform, String cloudId, final int deviceChannel) {
            mCloudStorePresenter.connectDevice(eseeId, deviceChannel);
        }

        @JavascriptInterface
        public void exchangeMethod() {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isDetached() || getActivity() == null) {
                        return;
                    }
                    SmartScanUtil.routeHelper(getActivity(), success -> {
                        RouterUtil.build("/ModuleDevice/SmartScanActivity")
                                .withBoolean("cloudExchange", true)
                                .withBoolean("otherAddWay", false)
                                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation(getActivity(), REQUEST_EXCHANGE_CLOUD);
                    });
                }
            });
        }

        @JavascriptInterface
        public void getODMData() {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isDetached() || getActivity() == null) {
                        return;
                    }
                    String param = ODMUtil.getJaCloudStoreStr();
                    try {
                        Map<String, String> odmMap = JsonUtils.fromJsonToStringMap(param);
                        int h = StatusBarCompatUtil.getStatusBarHeight(getActivity());
                        odmMap.put("statusBarHeight", "" + (int) DisplayUtil.px2dp(getActivity(), h));
                        param = JsonUtils.toJson(odmMap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    Log.d(TAG, "H5 ODM str--->" + param);
                    // The JSON is inserted unquoted, so the page receives it as an object literal.
                    mBinding.cloudStoreWv.loadUrl("javascript:getODM(" + param + ")");
                }
            });
        }

        @JavascriptInterface
        public void evocateAliPay(String orderNum, String model) {
            mCloudStorePresenter.evocateAliPay(orderNum, model);
        }

        @JavascriptInterface
        public void evocateWeChatPay(String orderNum, String model) {
            mCloudStorePresenter.evocateWeChat(orderNum, model);
        }

        @JavascriptInterface
        public void evocateAliPay_Third(String orderNum, int type) {
            mCloudStorePresenter.evocateAliPayThird(orderNum, type);
        }

        @JavascriptInterface
        public void evocateWeChatPay_Third(String orderNum, int type) {
            mCloudStorePresenter.evocateWeChatPayThird(orderNum, type);
        }

        @JavascriptInterface
        public void thirdDevicePay(String json) {
            JALog.i(TAG, "thirdDevicePay " + json);
            Gson gson = new Gson();
            try {
                ThirdDeviceOrderInfo orderInfo = gson.fromJson(json, ThirdDeviceOrderInfo.class);
                mCloudStorePresenter.thirdDevicePay(orderInfo);
            } catch (Exception e) {
                JALog.e(TAG, e);
                loadJSPayFailed("", ThirdDevicePayErrorDefine.H5_PARAM_ERROR.getCode(), ThirdDevicePayErrorDefine.H5_PARAM_ERROR.getMessage());
            }
        }

        @JavascriptInterface
        public void evocateGooglePay(String json) {
            mCloudStorePresenter.evocateGooglePay(json);
        }

        @JavascriptInterface
        public void gotoCloudIntroduce() {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }

        @JavascriptInterface
        public void getCacheDeviceType() {
            mCloudStorePresenter.getCacheDeviceType();
        }

        @JavascriptInterface
        public void getDeviceModel(final String eseeId, String platform, String token, final int deviceChannel, String param, String valued) {
            mCloudStorePresenter.getDeviceModel(eseeId, deviceChannel);
        }

        @JavascriptInterface
        public void CloudBuriedPoint(String suitName, int shopId, int specificationId) {
            JALog.i(TAG, "CloudBuriedPoint: " + suitName + ", " + shopId + ", " + specificationId);
            mCloudStorePresenter.cloudBuriedPoint(suitName, shopId, specificationId);
        }

        /**
         * H5 询问：是否开通免费云
         */
        @JavascriptInterface
        public void FreeCloudStorage(String type, String json) {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isDetached()) {
                        return;
                    }
                    JsonObject send = new JsonObject();
                    send.addProperty("type", type);
                    JsonArray array = new JsonArray();
                    if (TextUtils.equals("alreadySee", type)) {
                        send.add("data", array);
                        mBinding.cloudStoreWv.loadUrl("javascript:CallFreeCloudStorage(" + send + ")");
                    }
                }
            });
        }

        @JavascriptInterface
        public void ProxyBuriedPoint(String json) {
            JALog.d(TAG, () -> "ProxyBuriedPoint: " + json);
            try {
                JSONObject recObject = new JSONObject(json);
                JSONObject data = recObject.getJSONObject("data");
                String event = recObject.getString("event");
                if ("SuccEnterH5Mall".equals(event)) {
                    EnterH5StoreSuccessLogger successLogger = new EnterH5StoreSuccessLogger();
                    successLogger.recordJsonObject(data);
                    successLogger.upload();
                } else if ("H5ExceptionErrorLog".equals(event)) {
                    H5StoreErrorLogger errorLogger = new H5StoreErrorLogger();
                    errorLogger.recordJsonObject(data);
                    errorLogger.upload();
                }
            } catch (Exception e) {

            }
        }

        @JavascriptInterface
        public void setFullScreen() {
            Log.w(TAG, "setFullScreen: ");
            ThreadUtils.runOnUiThread(() -> changeToFullMode(true));
        }

        @JavascriptInterface
        public void removeFullScreen() {
            Log.w(TAG, "removeFullScreen: ");
            ThreadUtils.runOnUiThread(() -> changeToFullMode(false));
        }

        @JavascriptInterface
        public void ContinuousPay(String json) {
            JALog.d(TAG, () -> "ContinuousPay: " + json);
            try {
                JSONObject ContinuousPayObject = new JSONObject(json);
                int payType = ContinuousPayObject.getInt("payType");
                String orderid = ContinuousPayObject.getString("orderid");
                String goodsType = ContinuousPayObject.getString("goodsType");
                String paymentId = ContinuousPayObject.optString("paymentId", null);
                mCloudStorePresenter.requestPaySign(orderid, payType, 1, goodsType, paymentId, "");
            } catch (JSONException ex) {
            }

        }

        @JavascriptInterface
        public void JumpToWeChatMiniProgram(String data) {
            JALog.i(TAG, "JumpToWeChatMiniProgram: " + data);
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() == null) {
                        return;
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        String id = jsonObject.optString("id"); // 小程序原始id
                        String path = jsonObject.optString("path");
                        String outUrl = jsonObject.optString("outUrl"); // 小程序跳转失败时跳转的url
                        int browserType = jsonObject.optInt("browserType"); // 跳转方式

                        WeChatMiniProgramUtil.getInstance().setCallback(new WeChatMiniProgramUtil.Callback() {
                            @Override
                            public void onFailed() {
                                if (getActivity() == null) {
                                    return;
                                }
                                if (TextUtils.isEmpty(outUrl)) { // outUrl为空时提示跳转失败
                                    showToast(getString(SrcStringManager.SRC_H5_jump_recharge_failed));
                                } else {
                                    if (browserType == 2) {
                                        BaseCommonH5Activity.startActivity(getActivity(), outUrl, null);
                                    } else {
                                        Uri homePage = Uri.parse(outUrl);
                                        Intent intent = new Intent(Intent.ACTION_VIEW, homePage);
                                        IntentUtils.startActivity(getActivity(), intent);
                                    }
                                }
                            }
                        });
                        WeChatMiniProgramUtil.getInstance().openMini(getActivity(), id, path);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        @JavascriptInterface
        public void onExit() {
            JALog.d(TAG, () -> "onExit");
            ThreadUtils.runOnUiThread(() -> {
                if (mFromType == 46) {
                    if (getActivity() == null) {
                        return;
                    }
                    DeviceNameH5Helper.handleNextPage(getActivity(), mSetupInfo);
                    if (mFragmentListener != null) {
                        mFragmentListener.onFinish();
                    }
                    return;
                }
                onClickedBack();
            });
        }

        @JavascriptInterface
        public void orderPaymentResult(String eseeid) {
            Lte4GManager.getInstance().updateOrderState(eseeid);
        }

        @JavascriptInterface
        public void onMorePackageClick() {
            RouterUtil.build("/ModuleDevice/CloudStoreActivity03")
                    .withInt("from", 14)
                    .withString("uid_key", mEseeIdFromMain)
                    .withInt("channel", mChannel).navigation();
            if (mFragmentListener != null) {
                mFragmentListener.onFinish();
            }
        }

        @JavascriptInterface
        public void updateFullScreenStyle(boolean isFullScreen) {
            ThreadUtils.runOnUiThread(() -> {
                float percent = isFullScreen ? 1f : 0.66f;
                mBinding.cloudStoreDialogLayout.getLayoutParams().height = (int) (getResources().getDisplayMetrics().heightPixels * percent);
                scaleTo((int) (getResources().getDisplayMetrics().heightPixels * percent));
            });
        }

        /**
         * Animates the dialog layout height over 500 ms, reapplying the layout params on every
         * frame.
         */
        private void scaleTo(int height) {
            ViewGroup.LayoutParams layoutParams = mBinding.cloudStoreDialogLayout.getLayoutParams();
            ValueAnimator animator = ValueAnimator.ofInt(mBinding.cloudStoreDialogLayout.getHeight(), height);
            animator.setDuration(500);
            animator.addUpdateListener(animation -> {
                layoutParams.height = (int) animation.getAnimatedValue();
                mBinding.cloudStoreDialogLayout.setLayoutParams(layoutParams);
            });
            animator.start();
        }

        @JavascriptInterface
        public void cloudBootResult(String json) {
            onCloudBootResult(json);
        }

        @JavascriptInterface
        public void CloudLandingPageResult(String json) {
            onCloudLandingPageResult(json);
        }

        @JavascriptInterface
        public void getCSDEseeids(String jsonString) {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isDetached()) {
                        return;
                    }
                    Map<String, Object> map = new HashMap<>();
                    map.put("Eseeids", getSupportCardStoreDevcieIDList());
                    String json = JsonUtils.toJson(map);
                    Log.d(TAG, "H5 getCSDEseeids str--->" + json);
                    mBinding.cloudStoreWv.loadUrl("javascript:sendCSDEseeids(" + json + ")");
                }
            });
        }

        @JavascriptInterface
        public void outOfH5(String jsonString) {
            JALog.i(TAG, "outOfH5: " + jsonString);
            ThreadUtils.runOnUiThread(() -> {
                if (isDetached()) {
                    return;
                }
                String type = "";
                String state = "";
                boolean nextStep = false;
                try {
                    JSONObject jsonObject = new JSONObject(jsonString);
                    type = jsonObject.optString("type");
                    state = jsonObject.optString("state");
                    nextStep = jsonObject.optBoolean("nextStep");
                } catch (JSONException ignore) {
                }
                if ("cloudActivate".equals(state)) {
                    if ("hide".equals(type)) {
                        if (mFragmentListener != null) {
                            mFragmentListener.onNewBootPageHide(false);
                        }
                        return;
                    }
                    if ("exit".equals(type) && mFragmentListener != null) {
                        mFragmentListener.onNewBootPageHide(nextStep);
                    }
                }
            });
        }

        @JavascriptInterface
        public void pageLoaded(String jsonString) {
            JALog.i(TAG, "pageLoaded: " + jsonString);
            ThreadUtils.runOnUiThread(() -> {
                if (isDetached()) {
                    return;
                }
                String state = "";
                try {
                    state = new JSONObject(jsonString).optString("state");
                } catch (JSONException ignore) {
                }
                if (!TextUtils.isEmpty(state) && "cloudActivate".equals(state)) {
                    mLoadFinishBootPage = true;
                    if (mFragmentListener != null) {
                        mFragmentListener.onNewBootPageLoaded(true);
                    }
                }
            });
        }

        /**
         * One eseeid and its base64 thumbnail, or "" when none was found.
         */
        private class ThumbClz {
            private String eseeid;
            private String img;
        }

        /**
         * Consumes the id list from the front and calls itself once per id, so recursion depth
         * equals the list length. For ["A","B"] it adds A then B, and the empty list sends both
         * entries to getAvatar. The thumbnail files are read on the bridge thread; only the reply
         * is posted to the UI thread.
         */
        private void getThumb(String tmpType, List<String> eseeids, List<ThumbClz> eseeid_imgs) {
            if (eseeids == null || eseeids.isEmpty()) {
                ThreadUtils.runOnUiThread(() -> {
                    if (isDetached()) {
                        return;
                    }

                    JsonObject back = new JsonObject();
                    back.addProperty("type", tmpType);
                    JsonArray infoArr = new JsonArray();
                    if (eseeid_imgs != null && eseeid_imgs.size() > 0) {
                        for (ThumbClz temp : eseeid_imgs) {
                            JsonObject obj = new JsonObject();
                            obj.addProperty("eseeid", temp.eseeid);
                            obj.addProperty("img", temp.img);
                            infoArr.add(obj);
                        }
                    }

                    back.add("eseeidImg", infoArr);
                    mBinding.cloudStoreWv.loadUrl("javascript:getAvatar(" + back + ")");
                });
                return;
            }

            String eseeid = eseeids.remove(0);
            ThumbClz clz = new ThumbClz();
            clz.eseeid = eseeid;
            clz.img = "";
            eseeid_imgs.add(clz);
            ThumbInfo tmp = ThumbManager.getInstance().getThumb(eseeid, 0);
            if (tmp != null && tmp.getPath() != null) {
                String value = FileUtil.readImageFileToBase64String(tmp.getPath());
                if (!TextUtils.isEmpty(value)) {
                    clz.img = value;
                }
            }
            getThumb(tmpType, eseeids, eseeid_imgs);
        }


        @JavascriptInterface
        public void setWebViewBackgroundColor(String json) {
            JALog.i(TAG, "setWebViewBackgroundColor: " + json);
            ThreadUtils.runOnUiThread(() -> {
                if (isDetached()) return;
                try {
                    String color = new JSONObject(json).optString("color");
                    if (TextUtils.isEmpty(color)) return;
                    if (!color.startsWith("#")) {
                        color = "#" + color;
                    }
                    int colorValue = Color.parseColor(color);
                    mBinding.cloudStoreWv.setBackgroundColor(colorValue);

                } catch (Exception ignore) {
                }
            });
        }

        /**
         * 获取ip地理位置信息
         *
         * @param json
         */
        @JavascriptInterface
        public void noticeAreaInfo(String json) {
            JALog.i(TAG, "noticeAreaInfo：" + json);
            try {
                JSONObject jsonObject = new JSONObject(json);
                boolean has = jsonObject.has("type");
                if (has) {
                    String type = jsonObject.getString("type");
                    if ("noticeArea".equals(type)) {
                        getAreaInfo();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * log日志上报
         *
         * @param json
         */
        @JavascriptInterface
        public void noticeLogReport(String json) {
            JALog.i(TAG, "noticeLogReport：" + json);
            try {
                JSONObject jsonObject = new JSONObject(json);
                boolean hasType = jsonObject.has("type");
                boolean hasData = jsonObject.has("data");
                if (hasType && hasData) {
                    String type = jsonObject.getString("type");
                    String data = jsonObject.getString("data");
                    if ("noticeReport".equals(type)) {
                        Map<String, Object> dataMap = JsonUtils.fromJsonToMap(data, String.class, Object.class);
                        String eventId = (String) dataMap.remove("EventID");
                        String eventName = (String) dataMap.remove("EventName");
                        if (eventId != null && eventName != null) {
                            AppUseEvent appUseEvent = new AppUseEvent(eventId, eventName);
                            appUseEvent.setOperation("load");
                            appUseEvent.addAll(dataMap);
                            appUseEvent.addAll(ReportSLSUserParamUtils.genUserParamMap());
                            JAReporter.report(appUseEvent);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        /**
         * 通知开通结果
         *
         * @param json
         */
        @JavascriptInterface
        public void noticeIotResult(String json) {
            JALog.i(TAG, "noticeIotResult：" + json);
            ThreadUtils.runOnUiThread(() -> {
                String eseeid;
                try {
                    eseeid = new JSONObject(json).optString("eseeid");
                } catch (Exception ignore) {
                    eseeid = "";
                }
                if (TextUtils.isEmpty(eseeid)) return;
                DeviceWrapper wrapper = DeviceListManager.getDefault().findDevice(eseeid);
                if (wrapper == null) return;
                if (wrapper.isSupportLimitTraffic()) {
                    //支持限制流量才这样做，否则不用
                    showLoadingDialog();
                    wrapper.getLTE().refreshLimitTrafficState(new CommandResultListener() {
                        @Override
                        public void onCommandResult(String connectKey, int cmd, int result) {
                            hideLoadingDialog();
                            RouterUtil.build("/ModuleMain/X35MainActivity")
                                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation();
                            mFragmentListener.onFinish();
                        }
                    });
                }
            });
        }

        @JavascriptInterface
        public void securityLevelGoShop(String json) {
            JALog.i(TAG, "securityLevelGoShop：" + json);
            ThreadUtils.runOnUiThread(() -> {
                try {
                    String type = new JSONObject(json).optString("type");
                    if (TextUtils.isEmpty(type)) return;
                    if (null == wrapper) return;
                    if (mFragmentListener != null) {
                        mFragmentListener.onFinish();
                    }

                    NewAliStatLog recordLog = new NewAliStatLog(EventSourceDefine.SECURITYLEVEL_CLICK_CLOUD, "");
                    recordLog.putStatItem("level", mSecurityLevel);
                    recordLog.putStatItem("DeviceID", mEseeIdFromMain);
                    recordLog.putStatItem("DeviceType", wrapper.getDeviceTypeName());
                    recordLog.upload();

                    RouterUtil.build("/ModuleDevice/CloudStoreActivity03")
                            .withInt("from", 24)
                            .withString(ReferConstant.REFER_FROM, ReferConstant.CloudStoreV03.REFER_PREVIEW_SECURITY_LEVEL.referTag)
                            .withString("uid_key", mEseeIdFromMain).navigation();

                } catch (Exception ignore) {
                }
            });
        }

        /**
         * 代理埋点——H5埋点
         *
         * @param json
         */
        @JavascriptInterface
        public void ProxyBurialPoint(String json) {
            JALog.i(TAG, "ProxyBurialPoint " + json);
            try {
                JSONObject jsonObject = new JSONObject(json);
                String type = jsonObject.optString("type");
                if ("loadingBuryPoint".equals(type)) {
                    NewAliStatLog recordLog = new NewAliStatLog(EventSourceDefine.SECURITYLEVEL_LOAD_PAGE, "");
                    recordLog.putStatItem("level", mSecurityLevel);
                    recordLog.putStatItem("DeviceID", mEseeIdFromMain);
                    recordLog.putStatItem("DeviceType", wrapper.getDeviceTypeName());
                    recordLog.upload();
                }
            } catch (Exception ignore) {
            }
        }

        @JavascriptInterface
        public void showHelp() {

        }
    }

    /**
     * Any load failure tells the host the boot page did not load; subclasses can override this to
     * do more.
     */
    protected void onWebReceivedAnyError() {
        if (mFragmentListener != null) {
            mFragmentListener.onNewBootPageLoaded(false);
        }
    }

    /**
     * Decides whether the TF-card store may be offered for a device. The device must not be
     * card-less, a group, a demo, temporary, IP/DDNS-added or a share that cannot buy. It must
     * have exactly one channel and not be a gateway or NVR, with cloud supported and the cloud
     * store on. It must not be a multi-net device with an ICCID or an LTE device, must have a TF
     * card, and must have no remaining cloud days on channel 0. Only then the per-device switch
     * decides.
     */
    public boolean supportTFCardStore(DeviceWrapper wrapper) {
        if (wrapper == null || getActivity() == null) {
            return false;
        }

        if (wrapper.isNoTFCardDev()) {
            // 无卡任性
            return false;
        }
        if (wrapper.isGroup()) {
            return false;
        }
        if (wrapper.isDemo()) {
            return false;
        }
        if (wrapper.isTemporaryDev()) {
            return false;
        }
        if (wrapper.isIPDDNSDev()) {
            return false;
        }

        if (wrapper.isFromShare() && !wrapper.shareDeviceSupportBuyCloudService()) {
            return false;
        }

        if (wrapper.getChannelCount() != 1) {
            return false;
        }

        if (wrapper.isGateway()
                || wrapper.isNVR()
                || wrapper.isTouchNVR()) {
            return false;
        }
        if (!wrapper.getCloud().isSupport() || !HabitCache.enableCloudStore()) {
            return false;
        }

        // supportMultiNet returns a nullable Boolean, so it is checked for null before being
        // unboxed in the condition.
        if (null != wrapper.getDevice().getOptions().supportMultiNet()) {
            if (wrapper.getDevice().getOptions().supportMultiNet() && !TextUtils.isEmpty(wrapper.getLTE().getICCID())) {
                return false;
            }
        }

        // An empty status or "no_tfcard" counts as no card.
        String data = wrapper.getDevice().getOptions().getTFCardStatus();
        if (TextUtils.isEmpty(data) || "no_tfcard".equals(data)) {
            return false;
        }
        if (wrapper.getLTE().isSupport()) {
            return false;
        }

        LocalCloudServiceInfo ldi = wrapper.getCloud().getCloudInfo(0);
        if (ldi != null && ldi.getTotalLeftDay() > 0) {
            return false;
        }

        return HelpCenterUtils.getInstance().getTFCardStoreSwitchByEseeId(getActivity(), wrapper.getUID());
    }

    /**
     * Filters the whole device list through supportTFCardStore and returns the passing ids in list
     * order.
     */
    private List<String> getSupportCardStoreDevcieIDList() {
        List<String> devices = new ArrayList<>();
        List<DeviceWrapper> deviceWrapperList = DeviceListManager.getDefault().getList();
        for (DeviceWrapper deviceWrapper : deviceWrapperList) {
            if (supportTFCardStore(deviceWrapper)) {
                devices.add(deviceWrapper.getUID());
            }
        }
        return devices;
    }

    /**
     * Built once and reused. Confirm opens the app's permission settings page.
     */
    private void showReadPhoneStateDialog() {
        if (getActivity() == null) return;
        if (mPhoneDialog == null) {
            mPhoneDialog = new CommonTipDialog(getActivity());
            mPhoneDialog.show();
            mPhoneDialog.mContentTv.setText(SrcStringManager.SRC_cloud_phone_status);
            mPhoneDialog.setContentMargins(11, 38, 11, 27);
            mPhoneDialog.mCancelBtn.setText(SrcStringManager.SRC_cancel);
            mPhoneDialog.mConfirmBtn.setText(SrcStringManager.SRC_cloud_purchase_go_to);
            mPhoneDialog.mConfirmBtn.setTextColor(getResources().getColor(R.color.src_c1));
            mPhoneDialog.setClickListener(new CommonTipDialog.ClickListener() {
                @Override
                public void confirm(View view) {
                    PermissionUtil.gotoPermissionPage(getActivity());
                }

                @Override
                public void cancel(View view) {

                }

                @Override
                public void dismiss(boolean isCancel) {

                }
            });
        }
        if (!mPhoneDialog.isShowing()) {
            mPhoneDialog.show();
        }
    }

    /**
     * An all-digit id is passed as a JS number, 12345 becoming payment_failed(12345); any other id
     * is wrapped in double quotes. An empty id counts as digits-only and yields payment_failed().
     */
    @Override
    public void loadJSPayFailed(String orderid) {
        JALog.i(TAG, "loadJSPayFailed failed" + orderid);
        if (null == mBinding) return;
        if (TextUtils.isDigitsOnly(orderid)) {
            mBinding.cloudStoreWv.loadUrl("javascript:payment_failed(" + orderid + ")");
        } else {
            mBinding.cloudStoreWv.loadUrl("javascript:payment_failed(\"" + orderid + "\")");
        }
    }

    /**
     * Every argument is quoted through callJavaScriptFunction, so the error code also arrives as a
     * string.
     */
    @Override
    public void loadJSPayFailed(String orderid, int errorCode, String errorMsg) {
        JALog.i(TAG, "loadJSPayFailed failed" + orderid + " errorCode" + errorCode + " errorMsg" + errorMsg);
        if (null == mBinding) return;
        callJavaScriptFunction("payment_failed", orderid, errorCode, errorMsg);
    }


    /**
     * 动态调用 JavaScript 函数，处理任意数量的参数
     *
     * @param functionName - JavaScript 函数名称
     * @param params       - 参数列表，可以传递任意数量的参数
     */
    private void callJavaScriptFunction(String functionName, Object... params) {
        StringBuilder paramBuilder = new StringBuilder();
        for (int i = 0; i < params.length; i++) {
            paramBuilder.append(JSONObject.quote(params[i].toString()));
            if (i < params.length - 1) {
                paramBuilder.append(", ");
            }
        }

        // 构建 JavaScript 调用字符串
        String jsCode = "javascript:" + functionName + "(" + paramBuilder.toString() + ")";

        // 加载 JavaScript 到 WebView
        mBinding.cloudStoreWv.loadUrl(jsCode);
    }

    /**
     * Same digits-or-quoted rule as loadJSPayFailed, calling exceptionPrompt.
     */
    @Override
    public void loadJSPayFailedMsg(String msg) {
        if (null == mBinding) return;
        if (TextUtils.isDigitsOnly(msg)) {
            mBinding.cloudStoreWv.loadUrl("javascript:exceptionPrompt(" + msg + ")");
        } else {
            mBinding.cloudStoreWv.loadUrl("javascript:exceptionPrompt(\"" + msg + "\")");
        }
    }

    /**
     * Tells the page the order was paid, using the same digits-or-quoted rule, and marks a
     * purchase so exit paths broadcast the state change.
     */
    @Override
    public void loadJSPayCall(String orderid) {
        JALog.i(TAG, "loadJSPayCall success" + orderid);
        if (null == mBinding) return;
        if (TextUtils.isDigitsOnly(orderid)) {
            mBinding.cloudStoreWv.loadUrl("javascript:orderPaycall(" + orderid + ")");
        } else {
            mBinding.cloudStoreWv.loadUrl("javascript:orderPaycall(\"" + orderid + "\")");
        }
        if (!mPayCloudSuit) {
            mPayCloudSuit = true;
        }
    }

    /**
     * Sends {"payInfo":{"orderId":...,"payType":...,"success":...,"failCause":...,"sign":...}}.
     * Gson's JsonObject prints valid JSON, which the page reads as an object literal.
     */
    @Override
    public void loadJSPayUpload(String orderid, int payType, int flag, String cause, String prepayid) {
        if (null == mBinding) return;
        JsonObject obj = new JsonObject();
        obj.addProperty("orderId", orderid);
        obj.addProperty("payType", payType);
        obj.addProperty("success", flag);
        obj.addProperty("failCause", cause);
        obj.addProperty("sign", prepayid);

        JsonObject send = new JsonObject();
        send.add("payInfo", obj);

        mBinding.cloudStoreWv.loadUrl("javascript:pay_result_H5(" + send + ")");
    }

    /**
     * Only success shows a dialog, using TYPE_TRIAL_SUCCESS; showAlertDialog has no case for that
     * type, so the dialog keeps an empty message and the default labels.
     */
    @Override
    public void trialCloudStatus(boolean isSuc, String eseeid, int channel) {
        if (isSuc) {
            showAlertDialog(TYPE_TRIAL_SUCCESS, null, eseeid, channel);
        }
    }

    /**
     * Only in preview style: reports success and closes. Other styles ignore it.
     */
    @Override
    public void notifyVNDeviceLivePayResult() {
        if (isPreviewDialogStyle) {
            notifyPreviewBuyResult(1);
            if (mFragmentListener != null) {
                mFragmentListener.onFinish();
            }
        }
    }

    /**
     * orderId is not forwarded; the page gets the error code, message and platform code as quoted
     * strings.
     */
    @Override
    public void loadGooglePayResult(String orderId, int errorCode, String errorMsg, int platformServiceErrorCode) {
        callJavaScriptFunction("GooglePlayResult", errorCode, errorMsg, platformServiceErrorCode);
    }

    /**
     * Resets the title bar to the ODM text colours, an empty title, a left arrow (rotated in RTL)
     * and a visible bottom line. Preview style has no title bar to style.
     */
    public void setODMColor() {
        if (isPreviewDialogStyle) return;
        if (getActivity() == null) {
            return;
        }

        TextView commonTitleTv = mCommonIncludeBinding.commonTitleTv;
        ImageView commonTitleBackIv = mCommonIncludeBinding.commonTitleBackIv;
        TextView commonTitleRightTv = mCommonIncludeBinding.commonTitleRightTv;

        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            commonTitleBackIv.setRotation(180);
        }


        commonTitleTv.setText("");
        commonTitleTv.setTextColor(getResources().getColor(R.color.src_titlebar_txcolor));
        commonTitleRightTv.setTextColor(getResources().getColor(R.color.src_titlebar_txcolor));
        commonTitleBackIv.setImageResource(R.mipmap.arrow_left);
        mCommonIncludeBinding.commonTitleBottomLine.setVisibility(View.VISIBLE);
    }

    /**
     * Preview style never asks for dark mode, whatever isDark is.
     */
    protected void changeToFullMode(boolean isDark) {
        if (mFragmentListener != null) {
            mFragmentListener.changeToFullMode(!isPreviewDialogStyle && isDark);
        }
    }

    /**
     * Preview style never leaves full mode through this path.
     */
    private void closeFullMode() {
        if (isPreviewDialogStyle) return;
        if (mFragmentListener != null) {
            mFragmentListener.closeFullMode();
        }
    }

    /**
     * The loading dialog is created lazily on first use and shown at most once at a time.
     */
    @Override
    public void showLoading() {
        if (isDetached() || getActivity() == null) return;
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(getActivity());
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    @Override
    public void dismissLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void dismissPayResultDialog() {
        if (mPayResultDialog != null && mPayResultDialog.isShowing()) {
            mPayResultDialog.dismiss();
        }
    }

    /**
     * These three forward presenter data to the page's online, calldata and calltype functions.
     * The JSON is inserted unquoted as an object literal.
     */
    @Override
    public void loadConnectPage(int type) {
        mBinding.cloudStoreWv.loadUrl("javascript:online(" + type + ")");
    }

    @Override
    public void loadCallDataPage(String json) {
        mBinding.cloudStoreWv.loadUrl("javascript:calldata(" + json + ")");
    }

    @Override
    public void loadCallTypePage(String json){
        mBinding.cloudStoreWv.loadUrl("javascript:calltype(" + json + ")");
    }

    /**
     * Title-bar back. For from-type 46 it walks WebView history first. When none is left it opens
     * the next setup page and then falls through to the finish below. Device-name style finishes
     * through the host; other styles use closePage.
     */
    private void bindBack() {
        mCommonIncludeBinding.commonTitleBackFl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JALog.i(TAG, "onClickBack");
                if (mFromType == 46) {
                    if (mBinding.cloudStoreWv.canGoBack()) {
                        goBack();
                        return;
                    } else {
                        if (getActivity() == null) {
                            return;
                        }
                        DeviceNameH5Helper.handleNextPage(getActivity(), mSetupInfo);
                    }

                }
                if (isDeviceNameTransStyle) {
                    if (mFragmentListener != null) {
                        mFragmentListener.onFinish();
                    }
                } else {
                    closePage();
                }
            }
        });

        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            mCommonIncludeBinding.commonTitleBackFl.setRotation(180);
        }
    }

    /**
     * The dialog is created once; the dismiss listener is replaced on every call. Its content is
     * set only when the dialog is not already showing, so a second call while it is open keeps the
     * first message. Only bind failure and motion-cloud success have confirm actions; other types
     * just dismiss.
     */
    private void showAlertDialog(final int type, DialogInterface.OnDismissListener listener, String eseeid, int channel) {
        if (isDetached() || getActivity() == null) return;
        dismissLoading();
        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog(getActivity());
        }
        mAlertDialog.setOnDismissListener(listener);
        if (!mAlertDialog.isShowing() && !isDetached()) {
            mAlertDialog.show();
            mAlertDialog.setCanceledOnTouchOutside(false);
            mAlertDialog.cancelBtn.setVisibility(View.VISIBLE);
            mAlertDialog.confirmBtn.setTextColor(ContextCompat.getColor(getActivity(), R.color.src_c1));

            String content = "";
            String confirmStr = getString(SrcStringManager.SRC_confirm);
            String cancelStr = getString(SrcStringManager.SRC_cancel);

            switch (type) {
                case TYPE_BIND_SUCCESS:
                    content = getString(SrcStringManager.SRC_cloud_tips_text_8);
                    mAlertDialog.cancelBtn.setVisibility(View.GONE);
                    mAlertDialog.confirmBtn.setTextColor(ContextCompat.getColor(getActivity(), R.color.src_text_c1));
                    break;

                case TYPE_BIND_FAILURE:
                    content = getString(SrcStringManager.SRC_cloud_purchase_video_open_fail);
                    confirmStr = getString(SrcStringManager.SRC_cloud_purchase_go_to);
                    mAlertDialog.cancelBtn.setTextColor(ContextCompat.getColor(getActivity(), R.color.common_utils_black_20_transparent));
                    break;

                case TYPE_BIND_SUCCESS_MOTION_CLOUD:
                    content = getString(SrcStringManager.SRC_cloud_video_on_off_prompt);
                    confirmStr = getString(SrcStringManager.SRC_devicelist_go_to_open);
                    mAlertDialog.cancelBtn.setTextColor(ContextCompat.getColor(getActivity(), R.color.common_utils_src_c11));
                    mAlertDialog.confirmBtn.setTextColor(ContextCompat.getColor(getActivity(), R.color.wxpay_back));
                    break;
                case TYPE_NET_ERROR:
                    content = getString(SrcStringManager.SRC_cloud_purchase_payment_fail_network);
                    mAlertDialog.cancelBtn.setVisibility(View.GONE);
                    break;
            }

            mAlertDialog.contentTv.setText(content);
            mAlertDialog.confirmBtn.setText(confirmStr);
            mAlertDialog.cancelBtn.setText(cancelStr);

            mAlertDialog.confirmBtn.setOnClickListener(v -> {
                mAlertDialog.dismiss();
                switch (type) {
                    case TYPE_BIND_FAILURE:
                        mCloudStorePresenter.gotoCloudService();
                        break;
                    case TYPE_BIND_SUCCESS_MOTION_CLOUD:
                        mCloudStorePresenter.gotoDetectionAlarmActivity(eseeid, channel);
                        break;
                }
            });

            mAlertDialog.cancelBtn.setOnClickListener(view -> mAlertDialog.dismiss());
        }
    }

    /**
     * Confirm dismisses the tip and then starts the captured intent; cancel only dismisses. Each
     * call makes a new listener bound to its own intent.
     */
    private CommonTipDialog.ClickListener getClickListener(Intent intent) {

        return new CommonTipDialog.ClickListener() {
            @Override
            public void confirm(View v) {
                if (m4GRechargeTipDialog != null) {
                    m4GRechargeTipDialog.dismiss();
                }
                if (getActivity() == null) {
                    return;
                }
                IntentUtils.startActivity(getActivity(), intent);
            }

            @Override
            public void cancel(View v) {
                if (m4GRechargeTipDialog != null) {
                    m4GRechargeTipDialog.dismiss();
                }
            }

            @Override
            public void dismiss(boolean isCancel) {

            }
        };
    }

    /**
     * The first call builds the dialog. Later calls swap in a listener for the new intent, so
     * confirm always opens the latest link.
     */
    private void showRechargeAlertDialog(Intent intent) {
        CommonTipDialog.ClickListener listener = getClickListener(intent);
        if (m4GRechargeTipDialog == null) {
            show4GRechargeTipsDialog(listener);
        } else {
            m4GRechargeTipDialog.setClickListener(listener);
            if (!m4GRechargeTipDialog.isShowing()) {
                m4GRechargeTipDialog.show();
            }
        }
    }

    /**
     * Builds the 4G recharge tip with cancel and confirm buttons; nothing happens without an
     * activity.
     */
    private void show4GRechargeTipsDialog(CommonTipDialog.ClickListener listener) {
        if (getActivity() == null) {
            return;
        }
        m4GRechargeTipDialog = new CommonTipDialog(getActivity());
        m4GRechargeTipDialog.show();
        m4GRechargeTipDialog.showCancelBtn();
        m4GRechargeTipDialog.mCancelBtn.setText(SrcStringManager.SRC_cancel);
        m4GRechargeTipDialog.mConfirmBtn.setText(SrcStringManager.SRC_4g_recharge_tips_comfirm);
        m4GRechargeTipDialog.mContentTv.setText(SrcStringManager.SRC_4g_recharge_tips);
        m4GRechargeTipDialog.setClickListener(listener);
    }


    /**
     * The listener is taken from the host context only if it implements the interface. Otherwise
     * it stays null and every host callback in this class is skipped.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof onCloudFragmentListener) {
            mFragmentListener = (onCloudFragmentListener) context;
        }
    }

    /**
     * Handing out the V2 collector marks it as used so onDestroy uploads it.
     */
    @Override
    public CloudStoreCollectorV2 getCloudStoreLogger() {
        hasUseCloudStoreV2Logger = true;
        return mStoreCollectorV2;
    }

    /**
     * Same pattern for the IoT collector.
     */
    @Override
    public IOTStoreCollector getIOTStoreLogger() {
        hasUseIOTStoreLogger = true;
        return mIOTCollector;
    }

    /**
     * The base collector needs no flag because onDestroy uploads it unconditionally.
     */
    @Override
    public CloudStoreCollector getLogger() {
        return mStoreCollector;
    }

    /**
     * web 页面加载完成
     */
    protected void onWebPageFinished(WebView view, String url, boolean isError) {


    }

    /**
     * Hook for rewriting the final URL before it loads; it returns the URL unchanged here.
     */
    protected String handleWebLoadUrl(String url) {
        return url;
    }

    /**
     * 引导页获取数据的结果
     *
     * @param result
     */
    protected void onCloudBootResult(String result) {
    }

    /**
     * 云存落地页结果
     *
     * @param result
     */
    protected void onCloudLandingPageResult(String result) {
    }

    /**
     * Contract the host activity implements so this fragment can close, switch full mode and
     * report boot-page state. Only the last two have default no-op bodies.
     */
    public interface onCloudFragmentListener {
        void initODMActionBar();

        void onFinish();

        void closeFullMode();

        void changeToFullMode(boolean isDark);

        default void onNewBootPageLoaded(boolean success) {

        }

        default void onNewBootPageHide(boolean isGoNext) {

        }

    }
}
