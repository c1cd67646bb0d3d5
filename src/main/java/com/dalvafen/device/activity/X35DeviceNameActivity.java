/*
 * Runs the naming step of adding a device: the user types or picks a nickname and a purpose, and
 * on the way out the page may steer them into a cloud-storage or 4G purchase flow. init reads the
 * setup info, then starts a chain of asynchronous calls: switch info, then detail info, then
 * device info, then eligible goods, 4G switch info or a hidden WebView. These calls fill the
 * BOOT_* status fields, each of which starts at -1 until its answer arrives. onClickNext reads
 * those fields to show a rename prompt, open the inline package page, wait up to 4 s for the
 * WebView's package report, or call gotoNext. gotoNext saves a temporary device locally or runs
 * the inherited server task, and onTaskFinish then routes to a password fragment, a guide page,
 * family sharing, the cloud store activity or the parent's finish. Logs are filled in along the
 * way and uploaded once in onStop.
 */
package com.dalvafen.device.activity;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.ConvertUtils;
import com.nordatra.base.encryption.MD5Utils;
import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;
import com.nordatra.base.log.JALog;
import com.nordatra.base.utils.app.PackageUtils;
import com.nordatra.base.utils.phone.StatusBarCompatUtil;
import com.nordatra.base.utils.rom.RomUtil;
import com.nordatra.base.utils.thread.ThreadUtils;
import com.nordatra.base.utils.util.JsonUtils;
import com.nordatra.base.utils.util.RegularUtil;
import com.nordatra.base.utils.view.DisplayUtil;
import com.nordatra.base.utils.view.SpanText;
import com.dalvafen.device.R;
import com.dalvafen.device.activity.base.Add2ServerActivity;
import com.dalvafen.device.cloud.fragment.CloudStoreFragment;
import com.dalvafen.device.cloud.fragment.CloudStoreTransFragment;
import com.dalvafen.device.databinding.DeviceActivityX35DeviceNameBinding;
import com.dalvafen.device.dev.DeviceSetupTag;
import com.dalvafen.device.dev.DeviceSetupType;
import com.dalvafen.device.dialog.QuitAddingDeviceDialog;
import com.dalvafen.device.log.collector.AddDeviceLogCollector;
import com.dalvafen.device.log.collector.AddDeviceLogV3;
import com.dalvafen.device.log.support.AddDeviceResultProcessHelper;
import com.dalvafen.device.log.tracker.AddDeviceNameBootTracker;
import com.dalvafen.device.log.tracker.AddDeviceNameBootUncheckStorePackageTracker;
import com.dalvafen.device.log.tracker.AddDeviceSuccessLogger;
import com.dalvafen.device.log.tracker.AddDeviceTracker;
import com.dalvafen.device.log.tracker.DeviceNamingPromptPopLogger;
import com.dalvafen.device.log.tracker.TrackerNode;
import com.dalvafen.device.pojo.CodeExtra;
import com.dalvafen.device.pojo.DeviceSetupInfo;
import com.dalvafen.device.task.TaskExecParam;
import com.dalvafen.device.utils.LimitStringTool;
import com.dalvafen.device.utils.NickHandleTool;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.http.api.VRCamOpenApi;
import com.dalvafen.http.business.EseeDeviceApi;
import com.dalvafen.http.business.EseeUserApi;
import com.dalvafen.http.database.request.DeviceDBDataServer;
import com.dalvafen.http.http.response.JAResultListener;
import com.dalvafen.http.log.ans.AddDeviceCompatLogger;
import com.dalvafen.http.log.sls.AppUseTrack;
import com.dalvafen.http.log.stat.EventSourceDefine;
import com.dalvafen.http.log.stat.NewAliStatLog;
import com.dalvafen.http.pojo.base.BaseInfo;
import com.dalvafen.http.pojo.cloud.CloudServiceInfo;
import com.dalvafen.http.pojo.cloud.DeviceEligibleGoodsResponse;
import com.dalvafen.http.pojo.device.DeviceInfo;
import com.dalvafen.http.pojo.device.DeviceStaticInfo;
import com.dalvafen.http.pojo.user.DeviceVersionInfo;
import com.dalvafen.http.pojo.user.LoginUserInfo;
import com.dalvafen.http.utils.AnalysysAgentUtil;
import com.dalvafen.http.utils.LanguageUtil;
import com.dalvafen.modulelist.helper.AddDeviceLogV3EventHelper;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.list.ApInfo;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.dalvafen.modulelist.util.ReportSLSDeviceParamUtils;
import com.bravora.commonutils.base.CommonCallBack;
import com.bravora.commonutils.cache.HabitCache;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.dialog.CommonTipDialog;
import com.bravora.commonutils.helper.SchTypeHelper;
import com.bravora.commonutils.odm.ODMUtil;
import com.bravora.commonutils.odm.ReferConstant;
import com.bravora.commonutils.router.RouterUtil;
import com.bravora.commonutils.utils.AnimatorUtil;
import com.bravora.commonutils.utils.FileUtil;
import com.bravora.commonutils.utils.StatusBarUtils;
import com.bravora.commonutils.weight.JAToast;
import com.bravora.modulesrc.SrcStringManager;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加设备命名
 */
public class X35DeviceNameActivity extends Add2ServerActivity<DeviceActivityX35DeviceNameBinding> implements CloudStoreFragment.onCloudFragmentListener {
    private static final String TAG = "X35DeviceNameActivity";
    private static final int REQ_NEW_CLOUD_BOOT = 0x1234;

    /**
     * The limit handed to LimitStringTool both while typing and when checking the final nick in
     * checkParamAvailable, so the two checks use the same bound.
     */
    private static final int LIMIT_NAME_LENGTH = 25;
    /**
     * Purpose labels shown as chips. A label's position in this array is the value
     * handlerClickPurpose saves, so reordering entries changes what is stored for new selections;
     * for example, tapping the SRC_other chip saves 6.
     */
    private static final int COMMON_PURPOSE_LIST[] = {
            SrcStringManager.SRC_add_choose_usage_1,
            SrcStringManager.SRC_add_choose_usage_2,
            SrcStringManager.SRC_add_choose_usage_3,
            SrcStringManager.SRC_add_choose_usage_4,
            SrcStringManager.SRC_add_choose_usage_5,
            SrcStringManager.SRC_add_choose_usage_6,
            SrcStringManager.SRC_other};

    /**
     * Nickname suggestions shown as chips by addCommonNick; tapping one copies its text into the
     * name field.
     */
    private static final int COMMON_NICK_LIST[] = {
            SrcStringManager.SRC_addDevice_nameExample_parlor,
            SrcStringManager.SRC_addDevice_nameExample_study,
            SrcStringManager.SRC_addDevice_nameExample_masterBedRoom,
            SrcStringManager.SRC_addDevice_nameExample_office,
            SrcStringManager.SRC_adddevice_the_store};

    /**
     * Temporary device created in init only when the setup is temporary; addLocalDevice reads its
     * UID and is reached from gotoNext only under the same isTemp() check.
     */
    private DeviceWrapper mDeviceWrapper;
    private QuitAddingDeviceDialog mExitDialog;
    private CommonTipDialog mRenameConfirmDialog;
    private Animator mSpinAnimator;
    /**
     * Channel count filled in by getDeviceInfo. Above 1, both log uploads report the network type
     * as multi-channel instead of 4G or Wi-Fi; it stays 0 if that request fails.
     */
    private int mChannelCount;
    /**
     * Set by mTimeOutRunnable when the 4 s wait for H5 package info expires. After that,
     * onClickNext goes straight to gotoNext, onResume hides the boot views, and late H5 answers no
     * longer call gotoNext.
     */
    private boolean mGetRemoteInfoTimeOut;
    /**
     * Set once onClickNext decides to move on; the switch-info callbacks return early when it is
     * set, so late answers cannot reconfigure the page.
     */
    private boolean mHasGotoNext;
    /**
     * True when the remote h5 switch equals BOOT_SWITCH_ON; it decides whether the hidden WebView
     * is loaded and waited on before moving on.
     */
    private boolean mPreloadH5;
    /**
     * Records that the cloud switch was forced off because idle services exist, so the boot-status
     * log can name that cause instead of "switch off".
     */
    private boolean mHasIdleServiceReason;
    /**
     * Purchase page URL, taken from detail info or the 4G branch and possibly replaced by the
     * cached shop link. While it is empty, neither the WebView load nor the cloud-store redirect
     * in onTaskFinish happens.
     */
    private String mH5Url;

    /**
     * Click modes passed through goToCloud to CloudStoreTransFragment.handlePackageClick: next
     * button, unchecking or skipping the package, the sub-title link, and the auto-renew agreement
     * link.
     */
    public static int CLICK_WAY_NEXT = 0x01;
    public static int CLICK_WAY_UNCHECK_PACKAGE = 0x02;
    public static int CLICK_WAY_CLOUD_RIGHT = 0x03;
    public static int CLICK_WAY_AUTO_RENEW_AGREEMENT = 0x04;

    /**
     * Each status group below starts at a NOT_INIT value of -1 and keeps it until the matching
     * remote or H5 callback fills it in; several decisions test for -1 to tell "no answer yet"
     * apart from "answered no".
     */
    public final int BOOT_SWITCH_NOT_INIT = -1;
    public final int BOOT_SWITCH_ON = 0x01;
    public final int BOOT_SWITCH_OFF = 0x00;

    public final int BOOT_GET_DEVICE_STATUS_NOT_INIT = -1;
    public final int BOOT_GET_DEVICE_STATUS_ON = 0x01;
    public final int BOOT_GET_DEVICE_STATUS_OFF = 0x00;

    public final int BOOT_CLOUD_STORE_STYLE_NOT_INIT = -1;
    public final int BOOT_CLOUD_STORE_STYLE_OLD = 0x01;
    public final int BOOT_CLOUD_STORE_STYLE_NEW = 0x02;

    public final int BOOT_LOAD_DIALOG_H5_STATUS_NOT_INIT = -1;
    public final int BOOT_LOAD_DIALOG_H5_STATUS_SUCCESS = 0x01;
    public final int BOOT_LOAD_DIALOG_H5_STATUS_FAIL = 0x00;

    public final int BOOT_EXIST_PACKAGE_STATUS_NOT_INIT = -1;
    public final int BOOT_EXIST_PACKAGE_STATUS_EXIST = 0x01;
    public final int BOOT_EXIST_PACKAGE_STATUS_NOT_EXIST = 0x00;

    /**
     * mNextShopType takes the raw type reported by the H5 page in onactivationType, so it is
     * compared against these values; a type of 0 or an unparsable report leaves it at NOT_SUPPORT.
     */
    public final int BOOT_NEXT_SHOP_TYPE_NOT_INIT = -1;
    public final int BOOT_NEXT_SHOP_TYPE_NOT_SUPPORT = 0x00;
    public final int BOOT_NEXT_SHOP_TYPE_CLOUD = 0x01;
    public final int BOOT_NEXT_SHOP_TYPE_4G = 0x02;
    public final int BOOT_NEXT_SHOP_TYPE_AI = 0x06;

    public final int BOOT_REDIRECT_PAGE_TYPE_NOT_INIT = -1;
    public final int BOOT_REDIRECT_PAGE_TYPE_CLOUD = 0x01;
    public final int BOOT_REDIRECT_PAGE_TYPE_4G = 0x02;

    public final int BOOT_GET_CLOUD_PACKAGE_STATUS_NOT_INIT = -1;
    public final int BOOT_GET_CLOUD_PACKAGE_STATUS_EXIST = 0x01;
    public final int BOOT_GET_CLOUD_PACKAGE_STATUS_NOT_EXIST = 0x00;

    private int mCloudBootSwitch = BOOT_SWITCH_NOT_INIT; //云存引导接口是否打开
    private int m4GBootSwitch = BOOT_SWITCH_NOT_INIT; //4G接口是否打开
    private int mGetDeviceInfo = BOOT_GET_DEVICE_STATUS_NOT_INIT; //设备信息接口是否成功
    private int mStoreStyle = BOOT_CLOUD_STORE_STYLE_NOT_INIT; //商城的配置值 2：新：1：旧
    private int mLoadBootPageH5Finish = BOOT_LOAD_DIALOG_H5_STATUS_NOT_INIT; //新版引导页H5是否加载成功
    private int mExistPackage = BOOT_EXIST_PACKAGE_STATUS_NOT_INIT; //旧版本下判断商品是否存在
    private int mNextShopType = BOOT_NEXT_SHOP_TYPE_NOT_INIT; //旧版本下商品类型
    private int mRedirectPageType = BOOT_REDIRECT_PAGE_TYPE_NOT_INIT; //旧版本下如果不是 4G ，是否是云存
    private int mGetCloudPackageStatus = BOOT_GET_CLOUD_PACKAGE_STATUS_NOT_INIT; //新版本下 云存优惠套餐判断

    /**
     * Set on the first switch-info answer; the delayed check in handleBootPageView shows the
     * spinner row only after this is true.
     */
    private boolean mHasGotRemoteSwitch = false;
    /**
     * Collects fields for uploadCloudBootStatusLog, which nulls it after uploading; the onStop
     * guard keeps that upload to a single call.
     */
    private HashMap<String, Object> mCloudBootStatusMap;
    /**
     * Empty means no ICCID was reported, which the code treats as the non-4G path.
     * handleNextPurchaseBootPage may store null here, which TextUtils.isEmpty treats the same way.
     */
    private String mIccid = "";
    private String mDevModel = "unknowSepType";
    /**
     * Sent to the cloud store activity as its button type when there is no ICCID; replaced by the
     * detail-info answer.
     */
    private int mLinkBtnType = 0x01;
    /**
     * Goods returned by getDeviceEligibleGoods; the inline package card appears only when this is
     * set and the boot page has also loaded.
     */
    private DeviceEligibleGoodsResponse.Goods mBootPageCloudGood;
    private AddDeviceSuccessLogger mLogTracker = null;
    private AddDeviceNameBootTracker mCloudBootStatusLog = null;
    private AddDeviceNameBootUncheckStorePackageTracker mUncheckStorePackageTracker = null;
    private DeviceNamingPromptPopLogger mDeviceNamingPromptPopLogger = null;

    /**
     * Once true, an empty name no longer triggers the rename prompt; onClickNext also sets it
     * directly for new-style stores without an ICCID.
     */
    private boolean mHasShowRenameConfirmDialog = false; //是否显示确认名称弹框
    /**
     * Set after the password step is finished, skipped or failed, so onTaskFinish does not start
     * the device-type check again.
     */
    private boolean isFinishSettingDevicePwd = false;

    /**
     * Set by onNewBootPageHide; when true, the next button is no longer routed into the inline
     * cloud page.
     */
    private boolean mNewBootPageGoToNext = false;
    /**
     * Set when onTaskFinish opens the old-style cloud store activity; uploadCloudBootStatusLog
     * uses it to choose its status label.
     */
    private boolean mHadGotoOldBootPage = false;
    /**
     * Set whenever the user is sent into a cloud page. Afterwards onClickNext skips all waiting,
     * onResume hides the boot views, and onTaskFinish will not open the store again.
     */
    private boolean mEnterCloudStore = false;
    /**
     * Set when onTaskFinish reaches its final routing; the JavaScript bridge ignores reports from
     * then on.
     */
    private boolean mIsTaskFinish = false;
    /**
     * Keeps onStop from uploading twice; a second upload would hit the map that the first one
     * nulled.
     */
    private boolean mIsUploadClodBootLog = false;
    /**
     * Set just before the family-share page opens; on return, onResume removes whatever sits in
     * the password container.
     */
    private boolean passwordFragmentShown = false;
    /**
     * Inline new-style cloud page, added only by getCloudAddDeviceConfigDetailInfo; goToCloud does
     * nothing while this is null.
     */
    private CloudStoreTransFragment mCloudStoreFragment;

    @Override
    protected DeviceActivityX35DeviceNameBinding bindView() {
        return DeviceActivityX35DeviceNameBinding.inflate(getLayoutInflater());
    }

    /**
     * Builds the page tracker node, tagged with the device ID when setup info exists, then tidies
     * views that depend on where the user has been.
     */
    @Override
    protected void onResume() {
        super.onResume();

        TrackerNode node = AddDeviceTracker.getInstance().buildPageTrackerNode("添加设备_设备命名");
        if (null != mSetupInfo) {
            node.appendDeviceID2Params(mSetupInfo.getEseeId());
        }

        // After the user has been into a cloud page, or the H5 wait timed out, the package card,
        // agreement row and loading row are hidden so the offer is not shown again.
        if (mEnterCloudStore || mGetRemoteInfoTimeOut) {
            mBinding.cloudPackageCl.setVisibility(View.GONE);
            mBinding.protocolLl.setVisibility(View.GONE);
            mBinding.loadingLl.setVisibility(View.GONE);
        }
        if (passwordFragmentShown) {
            removePasswordFragment();
            passwordFragmentShown = false;
        }
    }

    /**
     * Removes whatever fragment sits in the password container and hides the container, but only
     * when a fragment was found.
     */
    private void removePasswordFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.set_pwd_container);
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commit();
            mBinding.setPwdContainer.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        // uploadCloudBootStatusLog must run first: it reads mLogTracker, and
        // recordLogTrackerAndUpload(true) sets that to null after uploading.
        if (!mIsUploadClodBootLog){
            uploadCloudBootStatusLog();
            recordLogTrackerAndUpload(true);
            mIsUploadClodBootLog = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses open dialogs and cancels the spinner so none of them outlive the activity.
        if (null != mExitDialog) {
            if (mExitDialog.isShowing()) {
                mExitDialog.dismiss();
            }
            mExitDialog = null;
        }

        if (null != mRenameConfirmDialog) {
            if (mRenameConfirmDialog.isShowing()) {
                mRenameConfirmDialog.dismiss();
            }

            mRenameConfirmDialog = null;
        }

        if(null != mSpinAnimator){
            mSpinAnimator.cancel();
            mSpinAnimator = null;
        }
    }

    protected void onClickCancel(View view) {
        // The exit click is recorded before going back; onBackPressed only acts while the boot
        // page container is visible.
        if (mLogTracker == null) {
            mLogTracker = new AddDeviceSuccessLogger();
        }
        mLogTracker.recordExistClick();
        onBackPressed();
    }

    /**
     * Shared entry for the next button, the skip button, the keyboard done action and the rename
     * prompt's confirm button. Every path either returns after starting a prompt, a cloud page or
     * a wait, or ends in gotoNext.
     */
    protected void onClickNext(View view) {
        if (!mEnterCloudStore && !mGetRemoteInfoTimeOut) {
            // New-style stores without an ICCID never show the rename prompt; marking it as shown
            // lets an empty name through.
            if (mStoreStyle == BOOT_CLOUD_STORE_STYLE_NEW && TextUtils.isEmpty(mIccid)){
                mHasShowRenameConfirmDialog = true;
            }
            // The first press with an empty name shows the prompt offering the default nick and
            // stops here. Confirming calls back in, and the flag then lets the empty name pass.
            if (!mHasShowRenameConfirmDialog && TextUtils.isEmpty(Objects.requireNonNull(mBinding.nameEdt.getText()).toString())) {
                showRenameConfirmDialog();
                mHasShowRenameConfirmDialog = true;
                return;
            }
            // With the new style, the cloud switch on, goods loaded and the boot page loaded, next
            // opens the inline cloud page instead. Once that page hides with goToNext true,
            // mNewBootPageGoToNext skips this branch.
            if (!mNewBootPageGoToNext && mStoreStyle == BOOT_CLOUD_STORE_STYLE_NEW && mCloudBootSwitch == BOOT_SWITCH_ON
                    && mBootPageCloudGood != null && mLoadBootPageH5Finish == BOOT_LOAD_DIALOG_H5_STATUS_SUCCESS) {
                goToCloud(CLICK_WAY_NEXT);
                return;
            }
            mHasGotoNext = true;
            // Moves on at once when waiting cannot help: new style without an ICCID, both switches
            // off, no H5 preload, an H5 answer already in, or a cloud page already entered.
            if ((mStoreStyle == BOOT_CLOUD_STORE_STYLE_NEW && TextUtils.isEmpty(mIccid))
                    || (mCloudBootSwitch != BOOT_SWITCH_ON && m4GBootSwitch != BOOT_SWITCH_ON)
                    || !mPreloadH5 || mExistPackage != BOOT_EXIST_PACKAGE_STATUS_NOT_INIT || mEnterCloudStore) {
                gotoNext();
                return;
            }
            // 等待 H5 返回套餐信息，超时后直接进入下一步
            showLoading(false);
            // Whichever JavaScript bridge callback or device-info answer comes first removes this
            // task and calls gotoNext; if none comes within 4000 ms, the runnable marks the
            // timeout and moves on.
            ThreadUtils.postDelayed(mTimeOutRunnable, 4000);
            return;
        }
        // After a cloud page or a timeout, every check is skipped and the flow continues.
        gotoNext();
    }

    /**
     * Temporary setups are saved through addLocalDevice; others run the inherited task chain
     * through doFirstTask, guarded by the inherited mIsFinish flag. updateInfo runs first in both
     * cases so the typed name is in mSetupInfo before anything is sent.
     */
    private void gotoNext() {
        if (mSetupInfo.isTemp()) {
            updateInfo();
            addLocalDevice();
        } else {
            if (!mIsFinish) {
                updateInfo();
                doFirstTask();
            }
        }
    }

    protected void onClickInstallGuide(View view) {
        // Opens the install guide route with the current setup info.
        RouterUtil.build("/ModuleDevice/X35DevInstallationGuideActivity")
                .withSerializable("INTENT_SETUP_INFO", mSetupInfo)
                .navigation();
    }

    protected void onClickClear(View view) {
        // Clears the name and hides the clear icon that was tapped; afterTextChanged would also
        // hide it for empty text.
        mBinding.nameEdt.setText("");
        view.setVisibility(View.INVISIBLE);
    }

    /**
     * Fires only if no H5 answer cancelled it. Setting the timeout flag before gotoNext makes late
     * bridge callbacks and the old-style detail answer ignore themselves.
     */
    private final Runnable mTimeOutRunnable = new Runnable() {
        @Override
        public void run() {
            mGetRemoteInfoTimeOut = true;
            gotoNext();
        }
    };

    @Override
    protected void init() {
        // Must be read before anything else, because nearly every method below dereferences
        // mSetupInfo without a null check.
        mSetupInfo = (DeviceSetupInfo) getIntent().getSerializableExtra("INTENT_SETUP_INFO");
        // These two requests start before super.init(); their answers only update the serial,
        // channel count and log fields.
        getDeviceInfo();
        getBindInformation();
        super.init();
        initTask(DeviceSetupType.SERVER);
        initView();
        // Starts the chain switch info, then detail info, then device info, then goods, 4G config
        // or WebView, which fills the BOOT_* fields.
        getAddDeviceConfigSwitchInfo();
        initEvent();
        // Only temporary setups get a wrapper here; addLocalDevice depends on it.
        if (mSetupInfo.isTemp()) {
            mDeviceWrapper = DeviceListManager.getDefault().createTemporaryDevice(genDeviceInfo());
        }

        cacheAddedTime();
        if (null == mLogTracker){
            mLogTracker = new AddDeviceSuccessLogger();
        }
        mLogTracker.recordPageStartTime();
        if (mSetupInfo != null) {
            mLogTracker.recordAddDeviceID(mSetupInfo.getEseeId());
            mLogTracker.recordAddDeviceWay(mSetupInfo.getAddDeviceWayFrom());
            if (mSetupInfo.getCodeExtra() != null) {
                mLogTracker.recordDeviceType(mSetupInfo.getCodeExtra().getDeviceType());
                mLogTracker.recordAbility(mSetupInfo.getCodeExtra());
            }
            // Bluetooth pairing takes precedence over the setup type for the net-type label. The
            // wired type is relabelled as local direct when the intent extra add_device_way_from
            // is 5, and search type 5 is recorded only if the setup's own way is also 4.
            if (mSetupInfo.isUseBluePair()) {
                mLogTracker.recordNetType("蓝牙配网");
            } else if (mSetupInfo.getType() == DeviceSetupType.QR) {
                mLogTracker.recordNetType("对码配网");
            } else if (mSetupInfo.getType() == DeviceSetupType.ID) {
                mLogTracker.recordNetType("设备已联网（4G/网线/IP添加/局域网添加）");
            } else if (mSetupInfo.getType() == DeviceSetupType.WIRED) {
                mLogTracker.recordNetType("热点配网");
                Intent intent = getIntent();
                int addDeviceWayFrom = intent.getIntExtra("add_device_way_from", -1);
                if (addDeviceWayFrom == 5) {
                    if (mSetupInfo.getAddDeviceWayFrom() == 4) {
                        mLogTracker.recordSearchType(5);
                    }
                    mLogTracker.recordNetType("本地直连");
                }
            }
        }

        // Uploads an activation stat whose device parameters come from a throwaway temporary
        // wrapper built by genDeviceInfo.
        NewAliStatLog log = new NewAliStatLog(EventSourceDefine.ADD_DEVICE_NAMING_PAGE, TAG, "appActivation");
        DeviceWrapper device = DeviceListManager.getDefault().createTemporaryDevice(genDeviceInfo());
        log.putStatMap(ReportSLSDeviceParamUtils.genDeviceParamMap(device));
        log.upload();

        // Created here because uploadCloudBootStatusLog, run from onStop, writes into it.
        mCloudBootStatusMap = new HashMap<>();
        if (mCloudBootStatusLog == null) {
            mCloudBootStatusLog = new AddDeviceNameBootTracker();
        }

        setRealTimeWorkMode();
    }

    private void initEvent() {
        mBinding.nameEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A non-null result from LimitStringTool replaces the text and moves the cursor to
                // the position it gives; a null result leaves the edit as typed.
                LimitStringTool.LimitString limitResult =
                        LimitStringTool.limitByteCount(s.toString(), start, before, count, LIMIT_NAME_LENGTH);
                if (limitResult != null) {
                    String limitStr = limitResult.toString();
                    mBinding.nameEdt.setText(limitStr);
                    mBinding.nameEdt.setSelection(limitResult.getSelectPosition());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown only while there is text; INVISIBLE keeps its space in
                // the layout.
                mBinding.clearIv.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
            }
        });

        // 输入法的回车处理
        mBinding.nameEdt.setOnEditorActionListener((v, actionId, event) -> {
            // The done key hides the keyboard and acts as a next click; other actions return false
            // so default handling still applies.
            if (EditorInfo.IME_ACTION_DONE == actionId) {
                hideInputMethod();
                onClickNext(null);
                return true;
            }
            return false;
        });
        // Chips are built on the first layout pass with a non-zero width, because addCommonNick
        // sizes them from that width; the listener removes itself so the chips are built only
        // once.
        mBinding.usualFl.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (mBinding.usualFl.getMeasuredWidth() > 0) {
                    mBinding.usualFl.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    addCommonNick();
                }
            }
        });

        // Fixes the purpose container's height to its wrap-content maximum before adding chips;
        // chips are added only when layout params exist.
        mBinding.purposeFl.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (mBinding.purposeFl.getMeasuredWidth() > 0) {
                    mBinding.purposeFl.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int height = mBinding.purposeFl.getMaxHeightOfWrapContent();
                    ViewGroup.LayoutParams layoutParams = mBinding.purposeFl.getLayoutParams();
                    if (layoutParams != null) {
                        layoutParams.height = height;
                        mBinding.purposeFl.setLayoutParams(layoutParams);

                        addCommonPurpose();
                    }
                }
            }
        });
    }

    private void initView() {
        setNavigationBarPaddingIfNeed(mBinding.getRoot());
        setODMColor(null);
        // Keeps only the alpha bits covered by 0x80: for example 0xFF333333 becomes 0x80333333,
        // giving a half-transparent hint in the same colour.
        int hintColor = getResources().getColor(R.color.src_text_c1) & 0x80FFFFFF;
        mBinding.nameEdt.setHintTextColor(hintColor);
        // Skip records an exit click. While the package card is visible it goes through the cloud
        // page as an unchecked package; otherwise it behaves like next.
        mBinding.skipTv.setOnClickListener(view -> {
            if (mLogTracker == null) {
                mLogTracker = new AddDeviceSuccessLogger();
            }
            mLogTracker.recordExistClick();
            if (mBinding.cloudPackageCl.getVisibility() == View.VISIBLE) {
                goToCloud(CLICK_WAY_UNCHECK_PACKAGE);
            }else{
                onClickNext(view);
            }
        });
        mBinding.nextTv.setOnClickListener(this::onClickNext);
        mBinding.devInstallGuideTv.setOnClickListener(this::onClickInstallGuide);
        mBinding.clearIv.setOnClickListener(this::onClickClear);

        if (mSetupInfo != null) {
            // A nick equal to the device ID is not shown. Instead the nick is cleared and
            // genDefaultNick is asked for one, which onDefaultNickSet applies when it arrives
            // non-empty.
            if (!TextUtils.isEmpty(mSetupInfo.getDeviceNick()) && !mSetupInfo.getDeviceNick().equals(mSetupInfo.getEseeId())) {
                mBinding.nameEdt.setHint(mSetupInfo.getDeviceNick());
            } else {
                mSetupInfo.setDeviceNick("");
                genDefaultNick(mSetupInfo);
            }
        }

        mBinding.nextTv.setText(getSourceString(SrcStringManager.SRC_next));
        // MG devices hide the suggestion and scene areas and use the 4G DVR hint, clearing any
        // text already entered.
        if (mSetupInfo.isMGDevice()) {
            mBinding.usualFl.setVisibility(View.INVISIBLE);
            mBinding.titleChoseScene.setVisibility(View.INVISIBLE);
            mBinding.purposeScrollView.setVisibility(View.INVISIBLE);
            mBinding.nameEdt.setHint(R.string.adddevice_add_4G_dvr_name);
            mBinding.nameEdt.setText("");
        }
        handleBootPageView();

        // The status bar is made transparent with dark icons, and the content is padded down by
        // the status bar height so it does not sit under it.
        StatusBarCompatUtil.setStatusBarFullTransparent(this, true);
        StatusBarUtils.setStatusBarDarkTheme(this, true);
        StatusBarUtils.setRootViewFitsSystemWindowsClearPadding(this, false);
        if (mBinding.contentLayout.getLayoutParams() != null) {
            int statusHeight = StatusBarUtils.getStatusBarHeight(this);
            mBinding.contentLayout.setPaddingRelative(0, statusHeight, 0, 0);
        }
    }

    /**
     * Forwards a click to the inline cloud page with the goods ID, the agreement checkbox state
     * and whether the agreement row is shown. The first call also reveals the container and marks
     * the cloud page as entered.
     */
    private void goToCloud(int mode) {
        if (null == mCloudStoreFragment){
            return;
        }
        mCloudStoreFragment.handlePackageClick(mode , mBootPageCloudGood.getGoods_id(), mBinding.protocolCb.isChecked(), mBinding.protocolLl.getVisibility() == View.VISIBLE);
        if (mBinding.bootPageContainer.getVisibility() == View.GONE) {
            mEnterCloudStore = true;
            mBinding.bootPageContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    private void handleBootPageView() {
        mBinding.cloudPackageSubTitle.setOnClickListener(v -> {
            goToCloud(CLICK_WAY_CLOUD_RIGHT);
        });
        // Unchecking the package also routes through goToCloud. The uncheck log is sent only when
        // goods exist, with name, ID, order-type label, price, device ID and device parameters.
        mBinding.cloudPackageCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!isChecked){
                goToCloud(CLICK_WAY_UNCHECK_PACKAGE);
                if (mBootPageCloudGood == null) {
                    return;
                }
                if (mUncheckStorePackageTracker == null) {
                    mUncheckStorePackageTracker = new AddDeviceNameBootUncheckStorePackageTracker();
                }
                HashMap<String, Object> extraParam = new HashMap<>();
                extraParam.put("packagename", mBootPageCloudGood.getGoods_name());
                extraParam.put("packageID", "" + mBootPageCloudGood.getGoods_id());
                extraParam.put("Ordertype", getGoodsType(mBootPageCloudGood.getGoods_type()));
                extraParam.put("packageprice", mBootPageCloudGood.getPrice());
                extraParam.put("DeviceID", mSetupInfo.getEseeId());
                mUncheckStorePackageTracker.putAll(extraParam);
                DeviceWrapper device = DeviceListManager.getDefault().createTemporaryDevice(genDeviceInfo());
                mUncheckStorePackageTracker.putSLSLogExtraParam(ReportSLSDeviceParamUtils.genDeviceParamMap(device));
                mUncheckStorePackageTracker.upload();
            }
        });
        mBinding.protocolCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
        });
        // Only the auto-renewal phrase inside the agreement text is clickable. LinkMovementMethod
        // lets that span receive taps, and the transparent highlight removes the tap tint.
        SpanText text = new SpanText(getString(R.string.adddevice_name_agree_auto_renewal, getString(R.string.adddevice_name_aotu_renewal)));
        text.setSpanText(getString(R.string.adddevice_name_aotu_renewal));
        text.setClickableSpan(getResources().getColor(R.color.src_c1), v -> {
            goToCloud(CLICK_WAY_AUTO_RENEW_AGREEMENT);
        });
        mBinding.agreeProtocolTv.setText(text);
        mBinding.agreeProtocolTv.setHighlightColor(getResources().getColor(R.color.src_trans));
        mBinding.agreeProtocolTv.setMovementMethod(LinkMovementMethod.getInstance());

        // A loading overlay covers the page for 3000 ms while the remote switch answers arrive.
        mBinding.loadingContainer.setVisibility(View.VISIBLE);
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.add_ic_loading);
        mBinding.loadingView.setBackgroundImage(bmp);
        mBinding.loadingView.setFillColor(getResources().getColor(R.color.src_c1));
        mBinding.loadingView.startAnimation();
        mBinding.cloudPackageSubTitle.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        ThreadUtils.postDelayed(() -> {
            if (isDestroyed()) {
                return;
            }
            mBinding.loadingContainer.setVisibility(View.GONE);
            mBinding.skipTv.setVisibility(View.VISIBLE);
            // For the new style with the switch on, the spinner row appears only if the package or
            // H5 answer is still missing, there is no ICCID, and the text still reads
            // loading_benefit; showLoadingPackageFail changes that text and so stops this.
            if (mHasGotRemoteSwitch && mCloudBootSwitch == BOOT_SWITCH_ON && mStoreStyle == BOOT_CLOUD_STORE_STYLE_NEW){
                if ((mLoadBootPageH5Finish != BOOT_LOAD_DIALOG_H5_STATUS_NOT_INIT
                        && mGetCloudPackageStatus != BOOT_GET_CLOUD_PACKAGE_STATUS_NOT_INIT)
                        || !TextUtils.isEmpty(mIccid)
                        || !getString(R.string.adddevice_name_loading_benefit).equals(mBinding.loadingTv.getText().toString())) {
                    return;
                }
                // Next stays disabled at half opacity for up to another 3000 ms, that is from 3 s
                // to at most 6 s after setup, unless handleCloudPackage or showLoadingPackageFail
                // enables it sooner.
                mBinding.nextTv.setEnabled(false);
                mBinding.nextTv.setAlpha(0.5f);
                mBinding.loadingLl.setVisibility(View.VISIBLE);
                startLoadingAnimation();
                ThreadUtils.postDelayed(() -> {
                    if (isDestroyed()) {
                        return;
                    }
                    mBinding.nextTv.setEnabled(true);
                    mBinding.nextTv.setAlpha(1f);
                }, 3000);
            }
        }, 3000);
    }

    private void startLoadingAnimation() {
        // The 1200 ms rotation from 0 to 359 degrees on loadingIv is built once and reused on
        // later starts.
        if (mSpinAnimator == null) {
            mSpinAnimator = AnimatorUtil.getRotateTransactionAni(0, 359, 1200, mBinding.loadingIv);
        }
        mSpinAnimator.start();
    }

    private void stopLoadingAnimation() {
        // Does nothing if the spinner was never created; end() leaves the rotation at its final
        // value rather than where it stopped.
        if (mSpinAnimator == null){
            return;
        }
        mSpinAnimator.end();
    }

    private void showLoadingPackageFail() {
        // Posts to the UI thread because callers include network callbacks. It re-enables next,
        // swaps in the cloud icon and the benefit_successful text, then hides the row after 2000
        // ms unless the activity is gone.
        ThreadUtils.runOnUiThread(() -> {
            if (isDestroyed()) {
                return;
            }
            stopLoadingAnimation();
            mBinding.nextTv.setEnabled(true);
            mBinding.nextTv.setAlpha(1f);
            mBinding.loadingIv.setImageResource(R.mipmap.add_ic_cloud_right);
            mBinding.loadingTv.setText(getString(R.string.adddevice_name_loading_benefit_successful));
            ThreadUtils.postDelayed(() -> {
                if (isDestroyed()) {
                    return;
                }
                mBinding.loadingLl.setVisibility(View.GONE);
            }, 2000);
        });
    }

    private void getAddDeviceConfigSwitchInfo() {
        DeviceNameH5Helper.getAddDeviceConfigSwitchInfo(X35DeviceNameActivity.this, mSetupInfo.getEseeId(), (cloudStoreSwitch, h5Switch, h5Style, storeStyle) -> {
            // Answers that arrive after the activity is gone, or after the user has moved on, are
            // dropped.
            if (isDestroyed() || isFinishing() || mHasGotoNext){
                return;
            }
            mHasGotRemoteSwitch = true;
            mPreloadH5 = h5Switch == BOOT_SWITCH_ON;
            mCloudBootSwitch = cloudStoreSwitch;
            mStoreStyle = storeStyle;
            // The loading overlay is kept only for the new store style with the cloud switch on.
            if (mStoreStyle != BOOT_CLOUD_STORE_STYLE_NEW || mCloudBootSwitch != BOOT_SWITCH_ON) {
                mBinding.loadingContainer.setVisibility(View.GONE);
            }
            if (mLogTracker == null) {
                mLogTracker = new AddDeviceSuccessLogger();
            }
            // Log label from the answer: switch still -1 gives "fetch failed, old version"; switch
            // not on gives "fetched, not entering"; otherwise new or old style gives "fetched,
            // new" or "fetched, old".
            String flowAPIStatus = "获取失败-旧版";
            if (mCloudBootSwitch == BOOT_SWITCH_NOT_INIT) {
                flowAPIStatus = "获取失败-旧版";
            } else if (mCloudBootSwitch != BOOT_SWITCH_ON) {
                flowAPIStatus = "获取成功-不进入";
            } else if (mStoreStyle == BOOT_CLOUD_STORE_STYLE_NEW) {
                flowAPIStatus = "获取成功-新版";
            } else {
                flowAPIStatus = "获取成功-旧版";
            }
            mLogTracker.recordFlowAPIStatus(flowAPIStatus);
            // The idle-service override runs after the flow status is logged, so the log shows the
            // remote answer; mHasIdleServiceReason keeps the real cause for the boot-status log.
            if (mCloudBootSwitch == BOOT_SWITCH_ON) {
                if (hasIdleService()) {
                    mHasIdleServiceReason = true;
                    mCloudBootSwitch = BOOT_SWITCH_OFF;
                }
            }
            // The chain always continues to the detail request, whatever the switches say.
            getCloudAddDeviceConfigDetailInfo();
        });
    }

    private void handleNextPurchaseBootPage() {
        DeviceNameH5Helper.getDeviceInfo(X35DeviceNameActivity.this, mSetupInfo, (success, iccid, model) -> {
            if (isDestroyed() || isFinishing()) {
                return;
            }
            // Records whether the device settings call succeeded; the boot-status log reports
            // "unknown" when it did not.
            mGetDeviceInfo = success ? BOOT_GET_DEVICE_STATUS_ON : BOOT_GET_DEVICE_STATUS_OFF;
            mIccid = iccid;
            mDevModel = model;
            // New style without an ICCID asks for eligible goods, but only while the cloud switch
            // is on.
            if (mStoreStyle == BOOT_CLOUD_STORE_STYLE_NEW && TextUtils.isEmpty(iccid)){
                if (mCloudBootSwitch != BOOT_SWITCH_ON){
                    return;
                }
                getDeviceEligibleGoods();
            }else{
                if (TextUtils.isEmpty(mIccid)) {
                    if (mBinding.loadingLl.getVisibility() == View.VISIBLE) {
                        showLoadingPackageFail();
                    }
                    // Any style other than old, including a style still at -1, turns the cloud
                    // switch off when there is no ICCID.
                    if(mStoreStyle != BOOT_CLOUD_STORE_STYLE_OLD){
                        mCloudBootSwitch = BOOT_SWITCH_OFF;
                    }
                    if (mCloudBootSwitch != BOOT_SWITCH_ON) {
                        return;
                    }
                    // With H5 preload and a URL, the hidden WebView is loaded on the UI thread and
                    // its bridge callbacks will finish the wait.
                    if (mPreloadH5 && !TextUtils.isEmpty(mH5Url)) {
                        ThreadUtils.runOnUiThread(this::initWebView);
                    } else {
                        // With no WebView to wait for: if the user already pressed next and is
                        // waiting, the timeout is cancelled and the flow moves on now.
                        ThreadUtils.runOnUiThread(() -> {
                            if (mHasGotoNext && !mGetRemoteInfoTimeOut) {
                                ThreadUtils.removeTask(mTimeOutRunnable);
                                gotoNext();
                            }
                        });
                    }
                } else {
                    // An ICCID sends the flow to the 4G switch request, which loads the WebView
                    // itself.
                    if (mBinding.loadingLl.getVisibility() == View.VISIBLE) {
                        showLoadingPackageFail();
                    }
                    getFourGAddDeviceConfigSwitchInfo();
                }
            }
        });
    }

    private void getFourGAddDeviceConfigSwitchInfo() {
        DeviceNameH5Helper.getFourGAddDeviceConfigSwitchInfo(X35DeviceNameActivity.this, mSetupInfo.getEseeId(), mIccid, (cloudStoreSwitch, h5Switch, h5Style, storeStyle) -> {
            if (X35DeviceNameActivity.this.isDestroyed() || X35DeviceNameActivity.this.isFinishing() || mHasGotoNext) {
                return;
            }
            mPreloadH5 = h5Switch == BOOT_SWITCH_ON;
            m4GBootSwitch  = cloudStoreSwitch;
            // The 4G path always uses the VRCamOpenApi host plus cloud storage path and loads the
            // WebView whatever switch value came back; that switch only matters later, in
            // onClickNext and onTaskFinish.
            mH5Url = VRCamOpenApi.getHostName() + VRCamOpenApi.getCloudStorage();
            mRedirectPageType = BOOT_REDIRECT_PAGE_TYPE_4G;
            ThreadUtils.runOnUiThread(this::initWebView);
        });
    }

    private void getCloudAddDeviceConfigDetailInfo() {
        // mIccid and mDevModel still hold their initial values here, because
        // handleNextPurchaseBootPage, the only place that sets them, runs after this answer.
        DeviceNameH5Helper.getAddDeviceConfigDetailInfo(X35DeviceNameActivity.this, mSetupInfo.getEseeId() , mIccid, mDevModel, (url, type, linkBtnType) -> {
            // In the old style, an answer that arrives after the H5 wait timed out is ignored
            // entirely, including the device-info step it would trigger.
            if (X35DeviceNameActivity.this.isDestroyed() || X35DeviceNameActivity.this.isFinishing() || (mStoreStyle == BOOT_CLOUD_STORE_STYLE_OLD && mGetRemoteInfoTimeOut)) {
                return;
            }
            mH5Url = url;
            // A missing "#/" suffix is appended, for example "…/shop" becomes "…/shop#/"; a URL
            // already ending with it is kept as is.
            if (!TextUtils.isEmpty(mH5Url) && !mH5Url.endsWith("#/")){
                mH5Url = mH5Url + "#/";
            }
            mRedirectPageType = type;
            mLinkBtnType = linkBtnType;
            // A redirect type other than cloud, or no URL, turns the cloud switch off and closes
            // any spinner row that is showing.
            if (mRedirectPageType != BOOT_REDIRECT_PAGE_TYPE_CLOUD || TextUtils.isEmpty(mH5Url)) {
                mCloudBootSwitch = BOOT_SWITCH_OFF;
                if (mBinding.loadingLl.getVisibility() == View.VISIBLE) {
                    showLoadingPackageFail();
                }
            }
            // The new style builds the inline cloud page in boot_page_container.
            // commitAllowingStateLoss lets the add go through even if this callback lands after
            // the activity has saved its state.
            if (mStoreStyle == BOOT_CLOUD_STORE_STYLE_NEW && mCloudBootSwitch == BOOT_SWITCH_ON && !TextUtils.isEmpty(mH5Url)) {
                String shopLink = UserCache.getInstance().getShopLink();
                if (!TextUtils.isEmpty(shopLink)) {
                    mH5Url = shopLink;
                }
                Bundle bundle = new Bundle();
                bundle.putString("uid_key", mSetupInfo.getEseeId());
                bundle.putInt("channel", mSetupInfo.getCloudChannel());
                bundle.putSerializable("INTENT_SETUP_INFO", mSetupInfo);
                bundle.putString("model", mDevModel);
                bundle.putString("iccid", mIccid);
                bundle.putInt("from", 69);
                bundle.putString("after_device_name_h5_url", mH5Url);
                bundle.putString(ReferConstant.REFER_FROM, ReferConstant.CloudStoreV03.REFER_NEW_BOOT_PAGE.referTag);
                mCloudStoreFragment = CloudStoreTransFragment.newInstance(bundle);
                FragmentManager fragmentManager = getSupportFragmentManager();
                fragmentManager.beginTransaction()
                        .add(R.id.boot_page_container, mCloudStoreFragment)
                        .commitAllowingStateLoss();
            }
            // Device info is fetched after every detail answer that passes the guard above.
            handleNextPurchaseBootPage();
        });
    }

    public void getDeviceEligibleGoods(){
        DeviceNameH5Helper.getDeviceEligibleGoods(mSetupInfo.getEseeId(), mDevModel, mIccid, new CommonCallBack<DeviceEligibleGoodsResponse.Goods>() {
            @Override
            public void onSuccess(DeviceEligibleGoodsResponse.Goods goods) {
                // A successful response marks the package as present and stores the goods, then
                // tries to show the card; the card appears only once the boot page has also
                // loaded.
                mGetCloudPackageStatus = BOOT_GET_CLOUD_PACKAGE_STATUS_EXIST;
                mBootPageCloudGood = goods;
                handleCloudPackage();
                if (mLogTracker == null) {
                    mLogTracker = new AddDeviceSuccessLogger();
                }
                mLogTracker.recordPackageName(goods.getGoods_name());
                mLogTracker.recordPackageID(goods.getGoods_id() + "");
                mLogTracker.recordPackagePrice(goods.getPrice());
                mLogTracker.recordOrderType(getGoodsType(goods.getGoods_type()));
            }
            @Override
            public void onError(int code, String msg) {
                // A failure marks the package as absent and closes the spinner row with next
                // re-enabled.
                mGetCloudPackageStatus = BOOT_GET_CLOUD_PACKAGE_STATUS_NOT_EXIST;
                showLoadingPackageFail();
            }
        });
    }

    private void handleCloudPackage(){
        ThreadUtils.runOnUiThread(()->{
            // Either a missing package or a failed boot page frees the next button, so the user is
            // not held by the loading state.
            if (mGetCloudPackageStatus == BOOT_GET_CLOUD_PACKAGE_STATUS_NOT_EXIST || mLoadBootPageH5Finish == BOOT_LOAD_DIALOG_H5_STATUS_FAIL){
                mBinding.nextTv.setAlpha(1f);
                mBinding.nextTv.setEnabled(true);
            }
            // Both the goods answer and onNewBootPageLoaded call here, so whichever arrives second
            // reveals the card.
            if (mGetCloudPackageStatus == BOOT_GET_CLOUD_PACKAGE_STATUS_EXIST && mLoadBootPageH5Finish == BOOT_LOAD_DIALOG_H5_STATUS_SUCCESS && mBootPageCloudGood != null){
                stopLoadingAnimation();
                mBinding.loadingLl.setVisibility(View.GONE);
                mBinding.cloudPackageCl.setVisibility(View.VISIBLE);
                mBinding.cloudPackagePrice.setText(mBootPageCloudGood.getPrice());
                mBinding.nextTv.setAlpha(1f);
                mBinding.nextTv.setEnabled(true);
                // Goods types 3 and 5 also show the auto-renew agreement row whose checkbox state
                // goToCloud passes on.
                if (mBootPageCloudGood.getGoods_type() == 3 || mBootPageCloudGood.getGoods_type() == 5) {
                    mBinding.protocolLl.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void initWebView() {
        mBinding.webView.setVisibility(View.VISIBLE);
        WebSettings settings = mBinding.webView.getSettings();
        // DOM storage and JavaScript are enabled for the H5 page, caching is off, and mixed
        // content is blocked.
        settings.setDomStorageEnabled(true);
        //打开js支持
        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkImage(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setTextZoom(100);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        // The H5 page reaches JSBridge through the name androidNative.
        mBinding.webView.addJavascriptInterface(new JSBridge(), "androidNative");
        mBinding.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mBinding.webView.setWebViewClient(new MyWebViewClient());
        mBinding.webView.setWebChromeClient(new MyWebChromeClient());
        {
            // A cached shop link takes priority over the URL chosen by the detail or 4G step.
            String shopLink = UserCache.getInstance().getShopLink();
            if (!TextUtils.isEmpty(shopLink)) {
                mH5Url = shopLink;
            }
        }
        long timestamp = System.currentTimeMillis();
        // fgid joins the token-derived ID and the timestamp without a separator; for example "bbb"
        // and 12345 give "bbb12345".
        String fgid = getUserId_2() + "" + timestamp;
        // The query is built by plain concatenation: only the user name is URL-encoded, and all
        // other values go in as they are.
        String url = mH5Url + "?access_token=" + UserCache.getInstance().getAccessToken() +
                "&app_bundle=" + VRCamOpenApi.REAL_APP_BUNDLE +
                "&goods_language=" + LanguageUtil.getCloudLanguage() +
                "&isIOS=" + false +
                "&version_number=" + PackageUtils.getVersionName(this) +
                "&eseeid=" + mSetupInfo.getEseeId() +
                "&speType=" + mDevModel +
                "&userName=" + getUserNameEncoder() +
                "&ActivIccid=" + mIccid +
                "&refermodel=" + ReferConstant.CloudStoreV03.REFER_DEVICE_ADD.referTag +
                "&timestamp=" + timestamp +
                "&fgid=" + fgid +
                "&beforeSetDevice=true";

        mBinding.webView.loadUrl(url);
        // The debug track records the device ID, model and ICCID, but not the URL that carries the
        // token.
        AppUseTrack.trackDebug("beforeSetDevice=true", "eseeid = " + mSetupInfo.getEseeId() + " speType = " + mDevModel + " ActivIccid = " + mIccid);

    }

    private String getUserId_2() {
        // Takes the second dash-separated part of the access token: "aaa-bbb-ccc" gives "bbb". A
        // token without a dash hits the caught index error and gives "", and so does an empty
        // token.
        String accessToken = UserCache.getInstance().getAccessToken();
        String userId_2 = "";
        try {
            if (!TextUtils.isEmpty(accessToken)) {
                userId_2 = accessToken.split("-")[1];
            }
        } catch (IndexOutOfBoundsException ignored) {
        }
        return userId_2;
    }

    private String getUserNameEncoder() {
        String username = "";
        try {
            // URLEncoder turns spaces into "+", which are then rewritten as "%20": "a b" becomes
            // "a%20b". On an encoding failure the empty string is returned.
            username = URLEncoder.encode(UserCache.getInstance().getUserName(), "utf-8");
            username = username.replaceAll("\\+", "%20");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return username;
    }

    // 去掉携带 access_token 的查询参数后再打印
    private static String stripQuery(String url) {
        if (url == null) {
            return null;
        }
        // For example "page?access_token=x" becomes "page"; a URL without '?' is returned
        // unchanged.
        int index = url.indexOf('?');
        return index >= 0 ? url.substring(0, index) : url;
    }

    /**
     * Called with a generated nick. Empty values are ignored, and the binding check allows the
     * call to arrive before views exist.
     */
    @Override
    protected void onDefaultNickSet(String id, String nick) {
        if (!TextUtils.isEmpty(nick)) {
            if (null != mBinding) {
                mBinding.nameEdt.setHint(nick);
            }
            if (mSetupInfo != null) {
                mSetupInfo.setDeviceNick(nick);
            }
        }
    }

    private void addCommonPurpose() {
        ViewGroup.LayoutParams params = mBinding.purposeNameTv.getLayoutParams();
        // Chip style is copied from the purposeNameTv template. Minimum width is 27% of the
        // container and height a third of that: a 1000 px container gives 270 by 90.
        float textSize = DisplayUtil.px2sp(this, mBinding.purposeNameTv.getTextSize());
        int padding = mBinding.purposeNameTv.getPaddingTop();
        int textColor = mBinding.purposeNameTv.getCurrentTextColor();
        int minWidth = (int) (mBinding.purposeFl.getWidth() * 0.27f);
        int minHeight = minWidth / 3;

        //去除之前加入的控件
        mBinding.purposeFl.removeAllViews();
        for (int index : COMMON_PURPOSE_LIST) {
            TextView textView = new TextView(this);
            textView.setText(index);
            textView.setMinWidth(minWidth);
            textView.setMinHeight(minHeight);
            textView.setTextSize(textSize);
            textView.setTextColor(textColor);
            textView.setGravity(Gravity.CENTER);
            textView.setBackgroundResource(R.drawable.device_selector_item_cor_bg);
            textView.setLayoutParams(params);
            // Chinese locales use the template's padding on all sides; other locales use 12.58 dp
            // horizontal padding so longer labels fit.
            if (com.bravora.commonutils.utils.LanguageUtil.isZh(this)) {
                textView.setPadding(padding, padding, padding, padding);
            } else {
                textView.setPaddingRelative(
                        ConvertUtils.dp2px(12.58f),
                        textView.getPaddingTop(),
                        ConvertUtils.dp2px(12.58f),
                        textView.getPaddingBottom());
            }
            textView.setOnClickListener(this::handlerClickPurpose);

            mBinding.purposeFl.addView(textView);
        }
    }

    private void handlerClickPurpose(View v) {
        // Every chip is reset to the normal background and the usualNameTv text colour before the
        // tapped one is highlighted, so only one looks selected.
        int childCount = mBinding.purposeFl.getChildCount();
        if (childCount <= 0) {
            return;
        }

        int refrenColor = mBinding.usualNameTv.getCurrentTextColor();
        View childView;
        for (int i = 0; i < childCount; i++) {
            childView = mBinding.purposeFl.getChildAt(i);
            if (null != childView) {
                childView.setBackgroundResource(R.drawable.device_selector_item_cor_bg);
                if (childView instanceof TextView){
                    ((TextView) childView).setTextColor(refrenColor);
                }
            }
        }

        v.setBackgroundResource(R.drawable.device_selector_x35_button_common);
        if (v instanceof TextView) {
            TextView textView = (TextView) v;
            textView.setTextColor(0xFFFFFFFF);
            if (null != mSetupInfo) {
                // The saved purpose is the index whose label text matches the tapped chip, keyed
                // by device ID; tapping the third label saves 2.
                for (int i = 0; i < COMMON_PURPOSE_LIST.length; i++) {
                    if (getResources().getString(COMMON_PURPOSE_LIST[i]).contentEquals(textView.getText())) {
                        HabitCache.setPurpose(mSetupInfo.getEseeId(), i);
                    }
                }
            }

        }
    }

    /**
     * 从数据源添加常用昵称
     */
    private void addCommonNick() {
        // Chip style and sizing follow addCommonPurpose, except that padding is the template's on
        // all sides for every locale.
        ViewGroup.LayoutParams params = mBinding.usualNameTv.getLayoutParams();
        float textSize = DisplayUtil.px2sp(this, mBinding.usualNameTv.getTextSize());
        int padding = mBinding.usualNameTv.getPaddingTop();
        int textColor = mBinding.usualNameTv.getCurrentTextColor();
        int minWidth = (int) (mBinding.usualFl.getWidth() * 0.27f);
        int minHeight = minWidth / 3;

        // 去除之前加入的控件
        mBinding.usualFl.removeAllViews();

        for (int index : COMMON_NICK_LIST) {
            TextView textView = new TextView(this);
            textView.setText(index);
            textView.setMinWidth(minWidth);
            textView.setMinHeight(minHeight);
            textView.setTextSize(textSize);
            textView.setTextColor(textColor);
            textView.setGravity(Gravity.CENTER);
            textView.setBackgroundResource(R.drawable.device_selector_item_cor_bg);
            textView.setLayoutParams(params);
            textView.setPadding(padding, padding, padding, padding);
            textView.setOnClickListener(v -> {
                String name = ((TextView) v).getText().toString();
                if (!TextUtils.isEmpty(name)) {
                    // Clearing first makes the following setText reach the TextWatcher as a fresh
                    // insertion at position 0, so the limit check sees the whole suggestion.
                    mBinding.nameEdt.setText("");
                    mBinding.nameEdt.setText(name);
                    Editable editable = mBinding.nameEdt.getText();
                    // editText中光标位置
                    if (editable != null) {
                        // The cursor is moved to the end so further typing appends to the chosen
                        // name.
                        int length = editable.length();
                        if (length > 0) {
                            mBinding.nameEdt.setSelection(length);
                        }
                    }
                }
            });

            mBinding.usualFl.addView(textView);
        }
    }

    @Override
    public void onBackPressed() {
        // Back only reaches the inline cloud page's own back handling while its container is
        // visible; otherwise nothing happens here.
        if(mBinding.bootPageContainer.getVisibility() == View.VISIBLE){
            if (null != mCloudStoreFragment) {
                mCloudStoreFragment.back();
            }
        }
    }

    @Override
    public void initODMActionBar() {

    }

    @Override
    protected void bindBack() {

    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.src_c56);
    }

    @Override
    protected void getTaskParam(DeviceSetupTag taskTag, TaskExecParam taskExecParam) {
        // After the parent fills the parameters, the cloud promotion task is marked to be skipped;
        // other tags keep what the parent set.
        super.getTaskParam(taskTag, taskExecParam);
        switch (taskTag) {
            case DEVICE_CLOUD_PROMOTION:
                taskExecParam.skip = true;
                break;
        }
    }

    /**
     * 隐藏输入法
     */
    private void hideInputMethod() {
        // 获取当前获取焦点的view
        View focusView = getWindow().getCurrentFocus();
        // The keyboard is hidden only when a focused view is attached to a window and the input
        // method is active for it.
        if (null != focusView && focusView.getWindowToken() != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (null != manager && manager.isActive(focusView)) {
                manager.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
            }
        }
    }

    private void updateInfo() {
        if (null != mSetupInfo) {
            // The typed name is trimmed and stored only when non-empty and different; an empty
            // field keeps the default nick, for example "  Gate " becomes "Gate".
            String nameTxt = mBinding.nameEdt.getText().toString().trim();
            if (!TextUtils.isEmpty(nameTxt) && !nameTxt.equals(mSetupInfo.getDeviceNick())) {
                mSetupInfo.setDeviceNick(nameTxt);
            }
        }
    }

    private DeviceInfo genDeviceInfo() {
        // Builds a DeviceInfo from the setup info for temporary wrappers and log parameters. The
        // system is "TUTK" only when a TUTK ID exists, and verify is generated from the current
        // time, user and password.
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setEseeid(mSetupInfo.getEseeId());
        deviceInfo.setTutkid(mSetupInfo.getTutkId());
        deviceInfo.setSerial_id(mSetupInfo.getSerialId());
        deviceInfo.setCapabilities(mSetupInfo.getCapabilities());
        deviceInfo.setSystem(!TextUtils.isEmpty(mSetupInfo.getTutkId()) ? "TUTK" : "");
        deviceInfo.setDevice_user(mSetupInfo.getDeviceUser());
        deviceInfo.setDevice_password(mSetupInfo.getDevicePassword());
        deviceInfo.setVerify(DeviceDBDataServer.genDeviceVerify(System.currentTimeMillis(), deviceInfo.getDevice_user(), mSetupInfo.getDevicePassword()));
        deviceInfo.setChannel_count(mSetupInfo.getChannelCount());
        deviceInfo.setThirdDeviceInfo(mSetupInfo.getThirdDeviceInfo());
        return deviceInfo;
    }

    /**
     * 添加临时孤儿设备到本地
     *
     * @return true: 正在处理异步gotoNext
     * false: 同步gotoNext
     */
    private boolean addLocalDevice() {
        // Local mode and failed parameter checks both return false without a toast or a loading
        // indicator.
        if (OpenAPIManager.getInstance().isLocalMode()) {
            return false;
        }

        int paramFlag = checkParamAvailable();
        if (paramFlag != 0) {
            return false;
        }

        showLoading(false);

        // A temporary device already in the list is modified in place, and the callback continues
        // whatever result comes back; otherwise it is added, and only flag 1 continues.
        DeviceWrapper found = DeviceListManager.getDefault().findDevice(mDeviceWrapper.getUID());
        if (found != null && found.isTemporaryDev()) {
            OpenAPIManager.getInstance().getDeviceController().modifyDevice(mAccessToken, mSetupInfo.getlDeviceId(), null,
                    mSetupInfo.getDeviceUser(),
                    mSetupInfo.getDevicePassword(),
                    mSetupInfo.getDeviceNick(),
                    mSetupInfo.getDeviceType(),
                    mSetupInfo.getChannelCount(),
                    null,
                    true,
                    BaseInfo.class,
                    new JAResultListener<Integer, BaseInfo>() {
                        @Override
                        public void onResultBack(Integer flag, BaseInfo baseInfo, IOException error) {
                            cacheApInfo();
                            onTaskFinish();
                        }
                    });
        } else {
            OpenAPIManager.getInstance().getDeviceController().addDeviceWithType(mAccessToken, mSetupInfo.getEseeId(), null, mSetupInfo.getDeviceUser(), mSetupInfo.getDevicePassword(), mSetupInfo.getDeviceNick(),
                    mSetupInfo.getDeviceType(), mSetupInfo.getChannelCount(), mSetupInfo.getDetail(), mSetupInfo.getSerialId(), 0, null, true, UserCache.getInstance().getUserName(), BaseInfo.class,
                    new JAResultListener<Integer, BaseInfo>() {
                        @Override
                        public void onResultBack(Integer flag, BaseInfo baseInfo, IOException error) {
                            if (flag == 1) {
                                cacheApInfo();
                                onTaskFinish();
                            } else {
                                // On add failure, loading is dismissed and a toast is posted to
                                // the UI thread if the activity still exists; the user stays on
                                // the page.
                                dismissLoading();

                                if (!isDestroyed()) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            JAToast.show(X35DeviceNameActivity.this, SrcStringManager.SRC_addDevice_add_failure);
                                        }
                                    });
                                }
                            }
                        }
                    });
        }

        return true;
    }

    /**
     * @return 0为可用
     */
    private int checkParamAvailable() {
        // Checks run in order and return the first failing code: password over 20 chars -6,
        // unsupported special char -7, URL-encode or pattern mismatch -21, user empty or over 20
        // after trim -8, special char in user -9, emoji in nick -14, nick over the limit -15.
        String mDevPwd = mSetupInfo.getDevicePassword();
        //配置密码字符限制,20字符以内
        if (mDevPwd != null) {
            if (mDevPwd.length() > 20) {
                return -6;
            }

            if (RegularUtil.isContainUnsupportedSpecialChar(mDevPwd)) {
                return -7;
            }

            if (!RegularUtil.isURLEncodeSupport(mDevPwd) || !RegularUtil.isDevPwdMatchCorrect(mDevPwd)) {
                return -21;
            }
        }

        String mDevUser = mSetupInfo.getDeviceUser();
        if (mDevUser != null) {
            mDevUser = mDevUser.trim();
            if (mDevUser.length() == 0 || mDevUser.length() > 20) {
                return -8;
            }

            if (RegularUtil.isContainSpecialChar(mDevUser)) {
                return -9;
            }

            // The trimmed user name is written back only when it passes, so the request sends the
            // trimmed value.
            mSetupInfo.setDeviceUser(mDevUser);
        }

        String mDevNick = mSetupInfo.getDeviceNick();
        if (null != mDevNick) {
            // The default nick skips the emoji check and formatting but is still length-checked; a
            // nick that formats to empty falls back to the default nick.
            if (!mDevNick.equals(DeviceSetupInfo.defaultNick)) {
                if (NickHandleTool.isContainEmoji(mDevNick)) {
                    return -14;
                }
                // 一次转换
                mDevNick = NickHandleTool.formatNick(mDevNick);
                if (TextUtils.isEmpty(mDevNick)) {
                    mDevNick = DeviceSetupInfo.defaultNick;
                }

                mSetupInfo.setDeviceNick(mDevNick);
            }

            if (LimitStringTool.isMoreThanLimitCount(mDevNick, LIMIT_NAME_LENGTH)){
                return -15;
            }
        }

        return 0;
    }

    private void cacheApInfo() {
        // Saves SSID and Wi-Fi password as JSON under the cache path tmp/ plus the MD5 of "AP" +
        // user name + device ID; clearApInfo builds the same key, so the two must stay in step.
        ApInfo info = new ApInfo();
        info.setEseeid(mSetupInfo.getEseeId());
        info.setSsid(mSetupInfo.getUserWifi().getSSID());
        info.setPwd(mSetupInfo.getUserWifi().getPassword());
        String json = JsonUtils.toJson(info);
        FileUtil.writeStringToFile(json, FileUtil.getCacheDir("tmp/" + MD5Utils.encode(("AP" + UserCache.getInstance().getUserName() + info.getEseeid()).getBytes())));
    }

    private void clearApInfo() {
        // Deletes the cached AP file, then asks the listed device, if any, to refresh its AP data.
        String path = "tmp/" + MD5Utils.encode(("AP" + UserCache.getInstance().getUserName() + mSetupInfo.getEseeId()).getBytes());
        File file = new File(FileUtil.getCacheDir(path));
        if (file.exists()) {
            file.delete();
        }
        if (null == DeviceListManager.getDefault()) {
            return;
        }
        DeviceWrapper deviceAp = DeviceListManager.getDefault().findDevice(mSetupInfo.getEseeId());
        if (null == deviceAp) {
            return;
        }

        deviceAp.getAp().refresh();
    }

    private void showExitDialog() {
        if (null == mExitDialog) {
            mExitDialog = new QuitAddingDeviceDialog(X35DeviceNameActivity.this, v -> {
                if (mSetupInfo != null && !mSetupInfo.isTemp()) {
                    if (DeviceSetupType.WIRED == mSetupInfo.getType()) {
                        DisplayUtil.ADD_DEVICE_PROCESS = 0;
                    } else {
                        handleUploadLog(1);
                    }
                }

                backToMain(1, true, 0);
            });
        }

        if (!mExitDialog.isShowing()) {
            mExitDialog.show();
        }
    }

    @Override
    protected void handleUploadLog(int addResult) {
        // A result of 1 also updates the purpose property. The global process marker is set to 1
        // in every case.
        JALog.i(TAG, "handleUploadLog: " + addResult);

        if (1 == addResult) {
            AnalysysAgentUtil.updatePurposeSuperProperty(this);
        }
        DisplayUtil.ADD_DEVICE_PROCESS = 1;

        // Page stay time is sent in whole seconds from the inherited mStartTime: 45300 ms becomes
        // 45.
        AddDeviceLogV3EventHelper.getInstance().setPageStayEvent("2010/1/1", (System.currentTimeMillis() - mStartTime) / 1000);

        // A restored collector is reused so earlier steps' data goes up with this result;
        // otherwise a fresh V3 collector is created.
        AddDeviceLogCollector collector = AddDeviceLogCollector.restore();
        if (null == collector){
            collector = new AddDeviceLogV3();
        }

        if (null != mSetupInfo) {
            collector.deviceId(mSetupInfo.getEseeId());
            collector.Word(mSetupInfo.getDevicePassword());
            if (mSetupInfo.getCodeExtra() != null) {
                collector.deviceType(mSetupInfo.getCodeExtra().getDeviceType());
                collector.setAbilityServer(mSetupInfo.getCapabilities());
            }
        }

        collector.result(addResult);

        collector.upload();

        if (null != mSetupInfo) {
            AddDeviceResultProcessHelper.processBeanSuccessInfo(mSetupInfo.getEseeId());
        }

        // Only V3 collectors also send their content to the compat logger.
        if (collector instanceof AddDeviceLogV3) {
            AddDeviceCompatLogger.handleCompatDataAndUpload(((AddDeviceLogV3) collector).getContent(false));
        }
    }

    private void recordLogTrackerAndUpload(boolean isUpload) {
        if (mLogTracker == null) {
            mLogTracker = new AddDeviceSuccessLogger();
        }

        String deviceName = null;
        try {
            // Reading the field is wrapped so a missing view or text leaves the name null rather
            // than failing the log.
            deviceName = mBinding.nameEdt.getText().toString().trim();
        } catch (Exception ignored) {
        }
        mLogTracker.recordUserInputDeviceName(deviceName);
        // Net type order: more than one channel gives the multi-channel label, then a non-empty
        // ICCID gives "4G", otherwise "Wi-Fi"; one channel with no ICCID gives "Wi-Fi".
        String netType = mChannelCount > 1 ? "UNDEFINED(多通道)" : !TextUtils.isEmpty(mIccid) ? "4G" : "Wi-Fi";
        HashMap<String, Object> extraParam = new HashMap<>();
        extraParam.put("DeviceNetType", netType);
        extraParam.put("Model", mDevModel);
        extraParam.put("DeviceID", mSetupInfo.getEseeId());
        mLogTracker.putAll(extraParam);
        if (isUpload) {
            mLogTracker.recordPageEndTime();
            mLogTracker.upload();
            // Nulling after upload means any later call builds a fresh tracker.
            mLogTracker = null;
        }
    }

    private void uploadCloudBootStatusLog() {
        String netType = mChannelCount > 1 ? "UNDEFINED(多通道)" : !TextUtils.isEmpty(mIccid) ? "4G" : "Wi-Fi";
        Map<String, Object> map = new HashMap<>();
        map.put("DeviceNetType", netType);
        map.put("Model", mDevModel);
        map.put("DeviceID", mSetupInfo.getEseeId());
        mCloudBootStatusMap.putAll(map);
        // The first matching branch sets the status. Visible card gives "new cloud activation
        // path". Old page gives "old path", or "not entering / device cannot buy cloud" for a 4G
        // shop type. Switch off gives "not entering" with idle-service or switch-off cause. Then
        // "unknown" causes for device settings, package API or H5 timeout, and finally "no package
        // in store".
        if (mBinding.cloudPackageCl.getVisibility() == View.VISIBLE){
            mLogTracker.recordIsChoosePackage(mBinding.cloudPackageCheck.isChecked());
            mCloudBootStatusMap.put("status", "新云存激活链路");
        }else if (mHadGotoOldBootPage){
            if(TextUtils.isEmpty(mIccid) || mNextShopType == BOOT_NEXT_SHOP_TYPE_CLOUD){
                mCloudBootStatusMap.put("status", "旧云存激活链路");
            }else if(!TextUtils.isEmpty(mIccid) && mNextShopType == BOOT_NEXT_SHOP_TYPE_4G){
                mCloudBootStatusMap.put("status", "不进入云存激活链路");
                mCloudBootStatusMap.put("no_entry_cause", "设备不支持购买云存");
            }
        }else if (mCloudBootSwitch != BOOT_SWITCH_ON) {
            mCloudBootStatusMap.put("status", "不进入云存激活链路");
            if (mHasIdleServiceReason) {
                mCloudBootStatusMap.put("no_entry_cause", "用户有可迁移的云存储套餐");
            } else {
                mCloudBootStatusMap.put("no_entry_cause", "激活链路接口为关");
            }
        } else if (mGetDeviceInfo != BOOT_GET_DEVICE_STATUS_ON) {
            mCloudBootStatusMap.put("status", "未知");
            mCloudBootStatusMap.put("unknown_reason", "获取设备设置项失败");
        } else if (TextUtils.isEmpty(mIccid) && mStoreStyle == BOOT_CLOUD_STORE_STYLE_NEW && mGetCloudPackageStatus == BOOT_GET_CLOUD_PACKAGE_STATUS_NOT_INIT){
            mCloudBootStatusMap.put("status", "未知");
            mCloudBootStatusMap.put("unknown_reason", "接口获取套餐信息失败");
        } else if (TextUtils.isEmpty(mIccid) && mStoreStyle == BOOT_CLOUD_STORE_STYLE_OLD && mExistPackage == BOOT_EXIST_PACKAGE_STATUS_NOT_INIT) {
            mCloudBootStatusMap.put("status", "未知");
            mCloudBootStatusMap.put("unknown_reason", "H5获取套餐信息失败（H5加载超时）");
        } else if (!TextUtils.isEmpty(mIccid)) {
            if (mNextShopType == BOOT_NEXT_SHOP_TYPE_CLOUD && mCloudBootSwitch != BOOT_SWITCH_ON) {
                mCloudBootStatusMap.put("status", "不进入云存激活链路");
                mCloudBootStatusMap.put("no_entry_cause", "设备不支持购买云存");
            }
        } else if (mExistPackage == BOOT_EXIST_PACKAGE_STATUS_NOT_EXIST) {
            mCloudBootStatusMap.put("status", "不进入云存激活链路");
            mCloudBootStatusMap.put("no_entry_cause", "商城无套餐");
        }

        if (mCloudBootStatusLog == null) {
            mCloudBootStatusLog = new AddDeviceNameBootTracker();
        }
        DeviceWrapper device = DeviceListManager.getDefault().createTemporaryDevice(genDeviceInfo());
        mCloudBootStatusLog.putSLSLogExtraParam(ReportSLSDeviceParamUtils.genDeviceParamMap(device));

        mCloudBootStatusLog.putAll(mCloudBootStatusMap);
        mCloudBootStatusLog.upload();
        // Both the tracker and the map are nulled, so this method must not run twice;
        // mIsUploadClodBootLog enforces that.
        mCloudBootStatusLog = null;
        mCloudBootStatusMap = null;
    }

    private void uploadDeviceNamingPromptPopLogger(String btnName) {
        // Each button press builds, uploads and drops a fresh logger carrying the device ID and
        // the button label.
        if (mDeviceNamingPromptPopLogger == null) {
            mDeviceNamingPromptPopLogger = new DeviceNamingPromptPopLogger();
        }
        if (mSetupInfo != null) {
            mDeviceNamingPromptPopLogger.recordAddDeviceID(mSetupInfo.getEseeId());
        }
        mDeviceNamingPromptPopLogger.recordClickBtn(btnName);
        mDeviceNamingPromptPopLogger.upload();
        mDeviceNamingPromptPopLogger = null;
    }

    private void cacheAddedTime() {
        // Only non-temporary QR setups cache "deviceId#millis", for example "ABC#12345".
        if (null == mSetupInfo || mSetupInfo.isTemp()) {
            return;
        }

        if (DeviceSetupType.QR != mSetupInfo.getType()) {
            return;
        }

        StringBuilder builder = new StringBuilder();
        builder.append(mSetupInfo.getEseeId())
                .append("#")
                .append(System.currentTimeMillis());
        HabitCache.cacheLastUseQrAddDevInfo(builder.toString());
    }

    @Override
    protected void onTaskFinish() {
        String serialId = mSetupInfo.getSerialId();
        // JAG or JAR serials with an empty password, no monopoly flag and the password step not
        // yet done go through a device version check first; that check re-enters here after
        // setting isFinishSettingDevicePwd.
        if (serialId != null && (serialId.startsWith("JAG") || serialId.startsWith("JAR")) && !mSetupInfo.isMonopoly() &&
                TextUtils.isEmpty(mSetupInfo.getDevicePassword()) && !isFinishSettingDevicePwd) {
            // 先查询设备型号，G4S-3 或 G4H 需要先设置设备密码
            showLoading();
            checkDeviceType();
        } else {
            //流程结束
            mIsTaskFinish = true;
            // The cached AP info is cleared only for non-temporary setups.
            if (!mSetupInfo.isTemp()) {
                clearApInfo();
            }
            // 满足条件时先进入云存激活页，否则走正常的添加完成流程
            if (!((mStoreStyle != BOOT_CLOUD_STORE_STYLE_NEW || !TextUtils.isEmpty(mIccid)) && (!mEnterCloudStore
                    && (mCloudBootSwitch == BOOT_SWITCH_ON || m4GBootSwitch == BOOT_SWITCH_ON) && !TextUtils.isEmpty(mH5Url)
                    && !mGetRemoteInfoTimeOut && (
                            (TextUtils.isEmpty(mIccid) && mPreloadH5 && mExistPackage == BOOT_EXIST_PACKAGE_STATUS_EXIST && mRedirectPageType == BOOT_REDIRECT_PAGE_TYPE_CLOUD)
                            || (TextUtils.isEmpty(mIccid) && !mPreloadH5 && mRedirectPageType == BOOT_REDIRECT_PAGE_TYPE_CLOUD)
                            || (!TextUtils.isEmpty(mIccid) && ((mNextShopType == BOOT_NEXT_SHOP_TYPE_CLOUD && mCloudBootSwitch == BOOT_SWITCH_ON)
                            || (mNextShopType == BOOT_NEXT_SHOP_TYPE_4G && m4GBootSwitch == BOOT_SWITCH_ON))))))) {
                if (!mSetupInfo.isTemp()) {
                    // Routing priority: install guide, detection guide, push-notification guide
                    // for doorbells or fire detection, signal check, family share, then the
                    // parent's finish. Each of these branches dismisses loading, uploads the
                    // success log and saves the info before leaving.
                    if (supportInstallGuide()) {
                        //安装指引
                        dismissLoading();
                        // 此时关闭了旋转的loading，直接上传成功日志
                        if (mSetupInfo != null) {
                            handleUploadLog(1);
                        }
                        saveAddDeviceInfo();
                        if (RomUtil.isCallPushGuideRomType()) {
                            // On push-guide ROMs, install-guide devices open the notification
                            // permission page instead of the battery doorbell guide.
                            Intent intent = new Intent(this, X35NotificationPermissionsActivity.class);
                            intent.putExtra("INTENT_SETUP_INFO", mSetupInfo);
                            startActivity(intent);
                        } else {
                            RouterUtil.build("/ModuleDevice/X35BatteryDoorbellInstallGuideActivity")
                                    .withSerializable("INTENT_SETUP_INFO", mSetupInfo)
                                    .navigation();
                        }
                    } else if (supportDetectionGuide()) {
                        //检测指引
                        dismissLoading();
                        if (mSetupInfo != null) {
                            handleUploadLog(1);
                        }
                        saveAddDeviceInfo();

                        Intent intent = new Intent(this, DetectionGuideActivity.class);
                        intent.putExtra("intent_setup_info", mSetupInfo);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    } else if ((isSingleDoorBellDev() || supportFireDetect())
                            && RomUtil.isCallPushGuideRomType()) {
                        //跳转推送通知引导页
                        dismissLoading();
                        if (mSetupInfo != null) {
                            handleUploadLog(1);
                        }
                        saveAddDeviceInfo();

                        Intent intent = new Intent(this, X35NotificationPermissionsActivity.class);
                        intent.putExtra("INTENT_SETUP_INFO", mSetupInfo);
                        intent.putExtra("support_fire_detect", supportFireDetect());
                        startActivity(intent);
                    } else if (supportCheckSignal()) {
                        //网络信号检测
                        dismissLoading();
                        //此时关闭了旋转的loading，直接上传成功日志
                        if (mSetupInfo != null) {
                            handleUploadLog(1);
                        }
                        saveAddDeviceInfo();
                        Intent intent = new Intent(this, CheckSignalActivity.class);
                        intent.putExtra("intent_setup_info", mSetupInfo);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    } else {
                        dismissLoading();
                        if (mSetupInfo != null) {
                            handleUploadLog(1);
                        }
                        saveAddDeviceInfo();
                        //家庭共享跳转
                        if(mSetupInfo.isSupportShare()) {
                            // Set before leaving so that onResume removes any password fragment
                            // when the user returns here.
                            passwordFragmentShown = true;
                            Intent intent = new Intent(this, ShareToFamilyGuideActivity.class);
                            intent.putExtra("intent_setup_info", mSetupInfo);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }else {
                            super.onTaskFinish();
                        }
                    }
                } else {
                    // Temporary setups go straight to the parent's finish, with no guide pages and
                    // no log upload here.
                    super.onTaskFinish();
                }
            } else {
                dismissLoading();
                // Marking both flags keeps onResume hiding the boot views and stops a later
                // onTaskFinish from opening the store again.
                mHadGotoOldBootPage = true;
                mEnterCloudStore = true;
                if (mSetupInfo != null) {
                    handleUploadLog(1);
                }
                saveAddDeviceInfo();
                String shopLink = UserCache.getInstance().getShopLink();
                if (!TextUtils.isEmpty(shopLink)) {
                    mH5Url = shopLink;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("from", 46);
                bundle.putString("uid_key", mSetupInfo.getEseeId());
                bundle.putInt("channel", mSetupInfo.getCloudChannel());
                bundle.putSerializable("INTENT_SETUP_INFO", mSetupInfo);
                bundle.putString("after_device_name_h5_url", mH5Url);
                bundle.putString("model", mDevModel);
                bundle.putString("iccid", mIccid);
                // The 4G path passes its shop type; the Wi-Fi path passes the button type from
                // detail info instead.
                if (!TextUtils.isEmpty(mIccid)){
                    bundle.putInt("after_device_name_h5_type", mNextShopType);
                } else {
                    bundle.putInt("after_device_name_h5_button_type", mLinkBtnType);
                }
                bundle.putString(ReferConstant.REFER_FROM, ReferConstant.CloudStoreV03.REFER_DEVICE_ADD.referTag);
                RouterUtil.navigation("/ModuleDevice/CloudStoreActivity03", bundle);
            }
        }
    }

    private void checkDeviceType() {
        // Without a device ID the request is sent with an empty list.
        List<String> deviceList = new ArrayList<>();
        if (mSetupInfo != null && !TextUtils.isEmpty(mSetupInfo.getEseeId())) {
            deviceList.add(mSetupInfo.getEseeId());
        }
        String taskId = EseeDeviceApi.getDeviceVersion(deviceList, new IHttpObserver<List<DeviceVersionInfo>>() {

            @Override
            public void onHttpSuccess(String taskId, List<DeviceVersionInfo> infoList) {
                dismissLoading();
                // An empty result skips the password step and re-enters onTaskFinish.
                if (infoList.isEmpty()) {
                    // 跳过设置密码
                    isFinishSettingDevicePwd = true;
                    onTaskFinish();
                } else {
                    DeviceVersionInfo info = infoList.get(0);
                    if (mSetupInfo != null) {
                        // An empty module is stored as the literal text "null", so getModule is
                        // non-null afterwards.
                        mSetupInfo.setModule(TextUtils.isEmpty(info.getModule()) ? "null" : info.getModule());
                    }
                    // 如果是G4S-3 或者 G4H
                    if (mSetupInfo != null && mSetupInfo.getModule() != null
                            && ("G4S-3".equals(mSetupInfo.getModule()) || "G4H".equals(mSetupInfo.getModule()))) {
                        mBinding.setPwdContainer.setVisibility(View.VISIBLE);
                        Fragment setDevicePasswordFragment = X35SetDevicePasswordFragment.getInstance(mSetupInfo);
                        getSupportFragmentManager().beginTransaction().add(R.id.set_pwd_container, setDevicePasswordFragment).commitAllowingStateLoss();
                    } else {
                        isFinishSettingDevicePwd = true;
                        onTaskFinish();
                    }
                }
            }

            @Override
            public void onHttpError(String taskId, int statusCode, HttpError error) {
                dismissLoading();
                // 接口请求失败 跳过
                isFinishSettingDevicePwd = true;
                onTaskFinish();
            }
        });
        // The task ID is kept in the inherited request list with the other requests.
        mRequestList.add(taskId);
    }

    public void setDevicePasswordResult(boolean isSuccess) {
        // Success and failure both mark the step as done and re-enter onTaskFinish, so routing
        // continues either way.
        isFinishSettingDevicePwd = true;
        onTaskFinish();
    }

    /**
     * 判断是否是单门铃
     */
    private boolean isSingleDoorBellDev() {
        // True for device types 70 or 73; false when the code extra is missing.
        return mSetupInfo.getCodeExtra() != null
                && (mSetupInfo.getCodeExtra().getDeviceType() == 70 || mSetupInfo.getCodeExtra().getDeviceType() == 73);
    }

    /**
     * 判断是否支持安装指引
     */
    private boolean supportInstallGuide() {
        // True for device types 68 or 74; false when the code extra is missing.
        return mSetupInfo.getCodeExtra() != null
                && (68 == mSetupInfo.getCodeExtra().getDeviceType()
                || 74 == mSetupInfo.getCodeExtra().getDeviceType());
    }

    /**
     * 判断是否支持检测指引
     */
    private boolean supportDetectionGuide() {
        // Requires the model switch config, Station Wi-Fi without 4G, a device type outside the
        // listed set, and a non-empty serial that does not start with "JAB".
        if (HabitCache.isModelSwitchConfigStatus() && mSetupInfo != null) {
            CodeExtra codeExtra = mSetupInfo.getCodeExtra();
            if (codeExtra != null && !codeExtra.hasAbility4G() && codeExtra.hasAbilityStaWifi()
                    && 57 != codeExtra.getDeviceType() && 51 != codeExtra.getDeviceType() && 65 != codeExtra.getDeviceType()
                    && 66 != codeExtra.getDeviceType() && 68 != codeExtra.getDeviceType() && 70 != codeExtra.getDeviceType()
                    && 73 != codeExtra.getDeviceType() && 74 != codeExtra.getDeviceType() && !TextUtils.isEmpty(mSetupInfo.getSerialId())
                    && !mSetupInfo.getSerialId().startsWith("JAB")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否支持信号检测页
     */
    private boolean supportCheckSignal() {
        // Requires the cached signal-check flag, no multi-net ability, and a device type outside
        // the listed set.
        if (!HabitCache.isSupportCheckSignal()) {
            return false;
        }
        if (mSetupInfo != null) {
            CodeExtra codeExtra = mSetupInfo.getCodeExtra();
            if (codeExtra != null && !codeExtra.hasAbilityMultiNet() && 65 != codeExtra.getDeviceType()
                    && 66 != codeExtra.getDeviceType() && 70 != codeExtra.getDeviceType() && 73 != codeExtra.getDeviceType()
                    && 74 != codeExtra.getDeviceType() && 68 != codeExtra.getDeviceType() && 51 != codeExtra.getDeviceType()
                    && 50 != codeExtra.getDeviceType() && 55 != codeExtra.getDeviceType() && 56 != codeExtra.getDeviceType()) {
                return true;
            }
        }
        return false;
    }

    private boolean supportFireDetect() {
        // True when the capability list contains 45; a null list gives false.
        return mSetupInfo.getCapabilities() != null && mSetupInfo.getCapabilities().contains(45);
    }

    private void getDeviceInfo() {
        // Skipped when the serial is already known, which also leaves mChannelCount at 0.
        if (!TextUtils.isEmpty(mSetupInfo.getSerialId())) {
            return;
        }
        EseeDeviceApi.getDeviceInfo(mSetupInfo.getEseeId(), new IHttpObserver<DeviceStaticInfo>() {

            @Override
            public void onHttpSuccess(String taskId, DeviceStaticInfo deviceStaticInfo) {
                // On success the serial and channel count are stored, and the next label is reset;
                // errors are ignored.
                mSetupInfo.setSerialId(deviceStaticInfo.getSn());
                if (null != mBinding) {
                    mBinding.nextTv.setText(SrcStringManager.SRC_next);
                }
                mChannelCount = deviceStaticInfo.getChannel_count();
            }

            @Override
            public void onHttpError(String taskId, int statusCode, HttpError error) {

            }
        });
    }

    private void getBindInformation() {
        String token = UserCache.getInstance().getAccessToken();
        if (TextUtils.isEmpty(token)) {
            return;
        }
        EseeUserApi.getBindInformation(token, new IHttpObserver<LoginUserInfo>() {

            @Override
            public void onHttpSuccess(String taskId, LoginUserInfo info) {
                // For the matching device, the first-time flag is true when both bind times are
                // equal strings; only the first match is used.
                if (info.getDeviceBindTime() == null) {
                    return;
                }
                for (LoginUserInfo.DeviceBindTime time : info.getDeviceBindTime()) {
                    if (!time.getEseeid().equals(mSetupInfo.getEseeId())) {
                        continue;
                    }
                    if (mLogTracker == null) {
                        mLogTracker = new AddDeviceSuccessLogger();
                    }
                    mLogTracker.recordIsFirstTimeSuccess(TextUtils.equals(time.getBindTime(), time.getDeviceLastBindTime()));
                    break;
                }
            }

            @Override
            public void onHttpError(String taskId, int statusCode, HttpError error) {
            }
        });
    }

    private void showRenameConfirmDialog() {
        // Built once and reused; later calls only show it again if it is hidden.
        if (null == mRenameConfirmDialog) {
            mRenameConfirmDialog = new CommonTipDialog(this);
            mRenameConfirmDialog.show();
            mRenameConfirmDialog.setCanceledOnTouchOutside(true);
            mRenameConfirmDialog.setCancelable(true);
            // The message fills the format string with the default nick and bolds the last
            // occurrence of it.
            SpanText content = new SpanText(String.format(getSourceString(SrcStringManager.SRC_adddevice_add_success_default_name), mSetupInfo.getDeviceNick()));
            content.setSpanTextLast(mSetupInfo.getDeviceNick()).setBold(true);
            mRenameConfirmDialog.mContentTv.setText(content);
            mRenameConfirmDialog.mContentTv.setLineSpacing(DisplayUtil.dp2px(this, 5), 1);
            mRenameConfirmDialog.mTitleTv.setVisibility(View.VISIBLE);
            mRenameConfirmDialog.mTitleTv.setTextSize(16f);
            mRenameConfirmDialog.mTitleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            mRenameConfirmDialog.mTitleTv.setText(getSourceString(SrcStringManager.SRC_adddevice_add_success_name_prompt));
            mRenameConfirmDialog.mConfirmBtn.setText(getSourceString(SrcStringManager.SRC_adddevice_add_success_receive_name));
            mRenameConfirmDialog.mConfirmBtn.setTextColor(getResources().getColor(R.color.src_c1));
            mRenameConfirmDialog.mCancelBtn.setText(getSourceString(SrcStringManager.SRC_adddevice_add_success_change_name));
            mRenameConfirmDialog.mCancelBtn.setTextColor(getResources().getColor(R.color.src_text_c2));
            mRenameConfirmDialog.setTitleTopMargin(24);
            mRenameConfirmDialog.setContentMargins(30, 16, 30, 29);
            mRenameConfirmDialog.setClickListener(new CommonTipDialog.ClickListener() {

                @Override
                public void confirm(View view) {
                    // Confirm re-enters onClickNext; since the prompt flag is now set, the empty
                    // name passes and updateInfo keeps the default nick.
                    onClickNext(null);
                    uploadDeviceNamingPromptPopLogger("接受");
                }

                @Override
                public void cancel(View view) {
                    uploadDeviceNamingPromptPopLogger("我要改名");
                }

                @Override
                public void dismiss(boolean cancel) {
                    // Dismissal is logged as a manual close only when not reported as a cancel, so
                    // cancel presses are not counted twice.
                    if (!cancel) {
                        uploadDeviceNamingPromptPopLogger("手动关闭");
                    }
                }
            });
        }
        if (!mRenameConfirmDialog.isShowing()) {
            mRenameConfirmDialog.show();
        }
    }

    @Override
    public void closeFullMode() {

    }

    // 云存动态化界面关闭逻辑
    @Override
    public void onFinish() {
        // Hides the inline cloud page on the UI thread, only if it is showing.
        ThreadUtils.runOnUiThread(() -> {
            if (mBinding.bootPageContainer.getVisibility() != View.VISIBLE) {
                return;
            }
            mBinding.bootPageContainer.setVisibility(View.GONE);
        });
    }

    // 云存动态化相关回调
    @Override
    public void changeToFullMode(boolean isFullMod) {

    }

    @Override
    public void onNewBootPageLoaded(boolean success) {
        JALog.i(TAG, "onNewBootPageLoaded success:" + success);
        // Records whether the boot page loaded, then retries showing the package card, which also
        // needs the goods answer.
        mLoadBootPageH5Finish = success ? BOOT_LOAD_DIALOG_H5_STATUS_SUCCESS : BOOT_LOAD_DIALOG_H5_STATUS_FAIL;
        handleCloudPackage();
    }

    @Override
    public void onNewBootPageHide(boolean goToNext) {
        JALog.i(TAG, "onNewBootPageHide nextStep:" + goToNext);
        // The goToNext choice is stored even when the container is already hidden. Only a visible
        // container is hidden, and only then does the flow move on.
        ThreadUtils.runOnUiThread(() -> {
            mNewBootPageGoToNext = goToNext;
            if (mBinding.bootPageContainer.getVisibility() != View.VISIBLE) {
                return;
            }
            mBinding.bootPageContainer.setVisibility(View.GONE);
            if (mNewBootPageGoToNext) {
                gotoNext();
            }
        });
    }


    /**
     * 获取闲置服务，如果有，则不进入购买页面
     */
    private boolean hasIdleService() {
        if (mSetupInfo == null) {
            return false;
        }
        // Builds a temporary wrapper from the setup info and asks its cloud part for idle
        // services; any non-empty list returns true, which turns the purchase flow off.
        DeviceWrapper temporaryDevice = DeviceNameH5Helper.genDeviceWrapper(mSetupInfo);
        JALog.i("CLOUD_SERVICE", "hasIdleService start");
        List<CloudServiceInfo> idleServicesForAddingDevice = temporaryDevice.getCloud().getIdleServicesForAddingDevice();
        JALog.i("CLOUD_SERVICE", "hasIdleService end");
        return idleServicesForAddingDevice != null && !idleServicesForAddingDevice.isEmpty();
    }

    private void setRealTimeWorkMode() {
        if (mSetupInfo == null) {
            return;
        }
        if (mSetupInfo.getCodeExtra() == null) {
            return;
        }
        // Only device type 73 gets this setting: a password session is opened, closed after
        // finishing, and given the real-time work mode with an all-day schedule.
        if (mSetupInfo.getCodeExtra().getDeviceType() == 73) {
            SchTypeHelper helper = new SchTypeHelper(getApplication(), SchTypeHelper.ScheduleType.ALL_DAY);
            DeviceNameH5Helper.genDeviceWrapper(mSetupInfo).getDevice()
                    .getOptions().newSetSession().usePassword().closeAfterFinish()
                    .setNetAPIVersion("5.0.0")
                    .setNetAPIDetectWorkMode("realtime", 20, 0, true, 10, "normal", helper.getSchSettingJson(), true)
                    .commit();
        }
    }


    private String getGoodsType(int goodType) {
        String type = "";
        // Maps goods type 1 to the ordinary package label and 3 to the auto-renew label; any other
        // type, for example 5, gives "".
        switch (goodType) {
            case 1:
                type = "普通套餐";
                break;
            case 3:
                type = "自动续费套餐";
                break;
        }

        return type;
    }


    /**
     * Logs page events with the query removed so the access token in the URL is not written to the
     * log; loading behaviour stays the default.
     */
    private class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            JALog.d(TAG, () -> "onPageStarted: url-->" + stripQuery(url));
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            JALog.i(TAG, "onPageFinished: url-->" + stripQuery(url));
        }

        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, String url) {
            JALog.d(TAG, () -> "shouldOverrideUrlLoading: url-->" + stripQuery(url));

            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            JALog.d(TAG, () -> "shouldOverrideUrlLoading: -->" + errorCode + ", " + stripQuery(failingUrl));
        }
    }


    private class MyWebChromeClient extends WebChromeClient {

        public MyWebChromeClient() {
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    }

    public class JSBridge {

        @JavascriptInterface
        public void nativeShowLoading() {

        }

        @JavascriptInterface
        public void nativeDismissLoading() {

        }

        @JavascriptInterface
        public void onExistPackage(boolean exist) {
            JALog.i(TAG, "onExistPackage: exist-->" + exist);
            AppUseTrack.trackDebug("onExistPackage", "exist-->" + exist);
            // Ignored after routing, while finishing, or when an ICCID exists; the 4G path reports
            // through onactivationType instead.
            if (!mIsTaskFinish && !isFinishing() && TextUtils.isEmpty(mIccid)) {
                mExistPackage = exist ? BOOT_EXIST_PACKAGE_STATUS_EXIST : BOOT_EXIST_PACKAGE_STATUS_NOT_EXIST;
                // If the user is already waiting on next and the timeout has not fired, the
                // timeout is cancelled and the flow moves on.
                if (mHasGotoNext && !mGetRemoteInfoTimeOut) {
                    ThreadUtils.removeTask(mTimeOutRunnable);
                    ThreadUtils.runOnUiThread(() -> {
                        gotoNext();
                    });
                }
            }
        }

        @JavascriptInterface
        public void getODMData() {
            ThreadUtils.runOnUiThread(() -> {
                if (!mIsTaskFinish && !isFinishing()) {
                    String jaCloudStoreStr = ODMUtil.getJaCloudStoreStr();
                    // Replies by calling the page's getODM function with the ODM cloud-store data.
                    mBinding.webView.loadUrl("javascript:getODM(" + jaCloudStoreStr + ")");
                }
            });
        }

        @JavascriptInterface
        public void onactivationType(String jsonString) {
            JALog.i(TAG, "onactivationType: jsonString-->" + jsonString);
            AppUseTrack.trackDebug("onactivationType", "jsonString = " + jsonString);
            if (!mIsTaskFinish && !isFinishing()) {
                // The type defaults to 0 when the JSON cannot be parsed. Above 0 counts as a
                // package: {"type":2} gives EXIST with shop type 4G, while {"type":0} or bad JSON
                // gives NOT_EXIST with NOT_SUPPORT.
                int type = 0;
                try {
                    JSONObject jsonObject = new JSONObject(jsonString);
                    type = jsonObject.getInt("type");
                } catch (JSONException e) {
                }
                mExistPackage = type > 0 ? BOOT_EXIST_PACKAGE_STATUS_EXIST : BOOT_EXIST_PACKAGE_STATUS_NOT_EXIST;
                mNextShopType = type;
                // Same wait release as onExistPackage: cancels the timeout and moves on when the
                // user is already waiting.
                if (mHasGotoNext && !mGetRemoteInfoTimeOut) {
                    ThreadUtils.removeTask(mTimeOutRunnable);
                    ThreadUtils.runOnUiThread(() -> {
                        gotoNext();
                    });
                }
            }
        }

    }
}
