/*
 * Drives one step of adding a device: a guide screen that asks the user to power on or reset the
 * device, or, when a share token is present, to add a shared device. The screen's text, image and
 * logging page are chosen from the launching intent's extras and the DeviceSetupInfo they carry.
 * onCreate runs initData, initView and initEvent in that order. Next either calls the share API
 * or, after checkbox, permission, Bluetooth and optional power-on checks, builds the intent for
 * the next setup activity. Fields such as mShouldAutoNext, mStop and hasCheckDevPowerOn link the
 * lifecycle, dialog and result callbacks, and each page's log tracker is created, fed clicks and
 * uploaded once.
 */
package com.dalvafen.device.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.nordatra.base.http.RequestManager;
import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;
import com.nordatra.base.utils.view.DisplayUtil;
import com.nordatra.base.utils.view.SpanText;
import com.dalvafen.bussiness.thirdService.ThirdServiceManager;
import com.dalvafen.bussiness.thirdService.listener.BindDeviceCallback;
import com.dalvafen.device.R;
import com.dalvafen.device.activity.base.BaseActivity;
import com.dalvafen.device.activity.server.AddIDDeviceActivity;
import com.dalvafen.device.databinding.DeviceActivityX35DevPowerOnBinding;
import com.dalvafen.device.dev.DeviceSetupType;
import com.dalvafen.device.dialog.NearbyEquipmentPermissionDialog;
import com.dalvafen.device.dialog.X35OpenBluetoothDialog;
import com.dalvafen.device.helper.AddIotPfDevProductHelper;
import com.dalvafen.device.log.collector.AddDeviceLogCollector;
import com.dalvafen.device.log.collector.AddDeviceLogV3;
import com.dalvafen.device.log.tracker.AddDeviceTracker;
import com.dalvafen.device.log.tracker.BaseAddDeviceTracker;
import com.dalvafen.device.log.tracker.ConfirmPressBellLogger;
import com.dalvafen.device.log.tracker.DeviceShareAddLogger;
import com.dalvafen.device.log.tracker.IDeviceShareAddCollector;
import com.dalvafen.device.log.tracker.ITurnOnOrResetDeviceCollector;
import com.dalvafen.device.log.tracker.ResetDeviceLogger;
import com.dalvafen.device.log.tracker.TrackerNode;
import com.dalvafen.device.log.tracker.TurnOnDoorbellLogger;
import com.dalvafen.device.log.tracker.TurnOnIndoorUnitLogger;
import com.dalvafen.device.pojo.DeviceSetupInfo;
import com.dalvafen.http.business.EseeShareApi;
import com.dalvafen.http.pojo.base.BaseInfo;
import com.dalvafen.http.pojo.device.DeviceInfo;
import com.dalvafen.http.pojo.device.DeviceProductCacheInfo;
import com.dalvafen.modulelist.helper.AddDeviceLogV3EventHelper;
import com.bravora.commonutils.base.CommonCallBack;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.dialog.CommonTipDialog;
import com.bravora.commonutils.router.RouterUtil;
import com.bravora.commonutils.utils.AnimatorTool;
import com.bravora.commonutils.utils.LanguageUtil;
import com.bravora.commonutils.utils.PermissionUtil;
import com.bravora.commonutils.utils.ViewUtil;
import com.bravora.modulesrc.SrcStringManager;

/**
 * One activity serves several screens. Device type 68 steps through up to three screens in place,
 * by swapping text and images and resetting the checkbox, instead of starting new activities.
 * Every exit path funnels through recordLogTrackerAndUpload, so the current page's tracker is
 * closed before leaving.
 */
public class X35DevPowerOnActivity extends BaseActivity {

    //++++++++++++++++Constant++++++++++++++++
    private static final String TAG = X35DevPowerOnActivity.class.getSimpleName();
    /**
     * Request codes passed to startActivityForResult; onActivityResult tells the two flows apart
     * only by these values, so they must stay distinct.
     */
    private static final int REQUEST_OPEN_BLE = 0x1235;
    /**
     * Launches CheckDevPowerOnActivity. Its RESULT_OK stores the match flag, sets
     * hasCheckDevPowerOn and calls onClickNext again, so the check runs at most once per page.
     */
    private static final int REQUEST_CHECK_DEV_POWER_ON = 0x1236; // 开箱校验

    //++++++++++++++++Data++++++++++++++++
    private DeviceSetupInfo mSetupInfo;

    /**
     * A non-empty token puts the whole page in share mode. initView shows the add-shared-device
     * text and returns early, and onClickNext goes straight to handleShareDevice.
     */
    private String mShareToken;
    private String mShareToken2;
    /**
     * When true, onClickNext skips the power-on check activity even if shouldCheckDevPowerOn would
     * ask for it.
     */
    private boolean mDeviceBound = false;
    /**
     * Taken from the intent, or from the setup info when the extra is absent (-1). Values 3, 4 and
     * 8 force the reset guide in initView, and 9 and 10 choose the ID-add and cable-guide routes
     * in buildIntentWithDevInfo. It is also written into each non-share log tracker.
     */
    private int mAddDeviceWayFrom = -1;
    /**
     * Non-empty APN info suppresses the 10 s flash tip and changes the pre-connected screen to
     * restart wording. It also takes priority in buildIntentWithDevInfo, where it is forwarded as
     * an extra.
     */
    private String mAPNInfo; // 4G 相关
    /**
     * Becomes true once the type-68 flow reaches its third, ring-confirm screen. From then on
     * onClickNext no longer rebuilds that screen, and showNoLightDialog shows the no-response help
     * instead of the no-light help.
     */
    private boolean isRingDoorBellConfirmPage = false;//是否是双目门铃确认门铃页面，用于无响应页面判断

    /**
     * Set only in onActivityResult on a successful check. It stops shouldCheckDevPowerOn from
     * launching the check again when onClickNext re-runs.
     */
    private boolean hasCheckDevPowerOn = false; // 是否已经校验过开机
    /**
     * False means the check did not match. onClickNext then drops Bluetooth pairing for devices
     * that also support QR pairing. True is one of the conditions for the 4G route in the APN
     * branch of buildIntentWithDevInfo.
     */
    private boolean checkDevPowerOnIsMatchDevice = false; // 开箱校验是否跟设备匹配
    //日志相关
    private BaseAddDeviceTracker mLogTracker = null;
    /**
     * Guards against uploading the same page's tracker twice, for example Next followed by Back.
     * It is cleared when onResume or beginLogTracker starts a fresh tracker for the type-68 second
     * and third screens.
     */
    private boolean hasUploadLogTracker = false;

    /**
     * Page types for logging. Each selects both a page name in recordLogPageNode and a logger
     * class in beginLogTracker. The initial -1 falls through to the reset defaults.
     */
    private static final int LOG_TRACKER_TYPE_SHARE = 0;//分享添加
    private static final int LOG_TRACKER_TYPE_RESET = 1;//重置
    private static final int LOG_TRACKER_TYPE_BINOCULAR_1 = 2;//双目开机1
    private static final int LOG_TRACKER_TYPE_BINOCULAR_2 = 3;//双目开机2
    private static final int LOG_TRACKER_TYPE_BINOCULAR_3 = 4;//双目开机3
    private int mLogTrackerType = -1;

    //++++++++++++++++UI++++++++++++++++
    private DeviceActivityX35DevPowerOnBinding mBinding;
    /**
     * Built once on first use and reused. It is dismissed and cleared in onDestroy.
     */
    private CommonTipDialog mPrepareConfigDialog;
    /**
     * Built lazily by showNoLightDialog. onClickNext sets it to null when the type-68 screen
     * changes, so the next help tap builds a dialog for the new screen.
     */
    private CommonTipDialog mLightDialog;

    /**
     * True on the first type-68 screen, which initView sets when the code extra is not a BLE extra
     * code. The first Next clears it and moves to the second screen.
     */
    private boolean mBinocularShouldTurnOn;

    //++++++++++++++++Base++++++++++++++++
    private Handler mHandler;
    /**
     * Kept so the pending tip can be removed on Help or Next. It is rebuilt if null before
     * re-posting on later type-68 screens.
     */
    private Runnable mFlashLightRunnable;
    /**
     * Registered only for non-share type-68 pages in initEvent. onDestroy unregisters it when it
     * is non-null.
     */
    private BroadcastReceiver mBleReceiver;
    private X35OpenBluetoothDialog mOpenBleDialog;
    private NearbyEquipmentPermissionDialog mNearbyPermissionDialog;
    /**
     * Set when Next is blocked by Bluetooth being off or a missing permission. onResume or the
     * Bluetooth receiver consumes it to retry onClickNext. The cancel buttons and a refused enable
     * request clear it.
     */
    private boolean mShouldAutoNext;
    /**
     * True between onStop and onResume. The Bluetooth receiver ignores state changes meanwhile,
     * leaving the retry to onResume.
     */
    private boolean mStop;
    /**
     * Id of the in-flight share request. handleShareDevice asks RequestManager whether it is still
     * loading to drop repeated taps.
     */
    protected String mUseQRCodeNewTaskId;

    /**
     * Replaced by each recordPageName call. recordShareLogAndUpload appends the shared device id
     * to it on success.
     */
    private TrackerNode mTrackerNode = null;

    //+++++++++ETrec模块+++++++
    private String mPageName = "";
    /**
     * Skips recording the page name on the first onResume, because initView has already done it.
     * Later resumes, such as returning from the next activity, record it again.
     */
    private boolean isResume = false;

    //++++++++++++++++Init++++++++++++++++

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initData must run before initView, because the view setup reads the token, APN info and
        // setup info that it fills in.
        super.onCreate(savedInstanceState);

        mBinding = DeviceActivityX35DevPowerOnBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        initData();

        initView();

        initEvent();
    }

    private void initData() {
        // Every extra may be absent. Strings then come back null, the flag false and the way -1,
        // and the rest of the class treats null tokens and APN info as empty through
        // TextUtils.isEmpty.
        mShareToken = getIntent().getStringExtra("bundle_share_device_token");
        mShareToken2 = getIntent().getStringExtra("bundle_share_device_token2");
        mSetupInfo = (DeviceSetupInfo) getIntent().getSerializableExtra("INTENT_SETUP_INFO");
        mAPNInfo = getIntent().getStringExtra("apn_info");
        mDeviceBound = getIntent().getBooleanExtra("bundle_device_bound", false);
        mAddDeviceWayFrom = getIntent().getIntExtra("add_device_way_from", -1);
        // Example: an intent without "add_device_way_from" and a setup info whose way is 7 leaves
        // mAddDeviceWayFrom at 7.
        if (mAddDeviceWayFrom == -1 && mSetupInfo != null) {
            mAddDeviceWayFrom = mSetupInfo.getAddDeviceWayFrom();
        }

        mBinding.nextTv.setOnClickListener(this::onClickNext);
        mBinding.cancelFl.setOnClickListener(this::onClickCancel);
        mBinding.questionIv.setOnClickListener(this::onClickQuestion);
        // Sends an empty id to the live-chat handler when there is no setup info.
        mBinding.customerServiceTv.setOnClickListener(v -> onClickLiveChat(mSetupInfo == null ? "" : mSetupInfo.getEseeId()));
        mBinding.selectLl.setOnClickListener(this::onClickSelect);

        mHandler = new Handler();

        // The flash tip is scheduled only outside share and APN flows. The device must also have
        // no code extra, be type 68 or 70, or lack Bluetooth-match ability. Example: a type-68
        // device qualifies even with Bluetooth ability, while a type-66 device with Bluetooth
        // ability does not.
        boolean shouldShowFlashTips = TextUtils.isEmpty(mShareToken)
                && TextUtils.isEmpty(mAPNInfo)
                && (mSetupInfo.getCodeExtra() == null ||
                mSetupInfo.getCodeExtra().getDeviceType() == 68 ||
                mSetupInfo.getCodeExtra().getDeviceType() == 70 ||
                !mSetupInfo.getCodeExtra().hasAbilityBlueToothMatch());

        if (shouldShowFlashTips) {
            // 10s 后闪烁引导
            mFlashLightRunnable = this::showFlashTipsWithShake;
            // The tip fires after 10 000 ms unless a Help tap, a checked Next or onDestroy removes
            // the runnable first.
            mHandler.postDelayed(mFlashLightRunnable, 10_000);
        }
    }

    private void initView() {
        setODMColor(null);
        // The share screen returns early. The reset override, bold span, page-name record, prepare
        // dialog, RTL fix and product image below never run for it.
        if (!TextUtils.isEmpty(mShareToken)) {
            // 分享添加界面
            recordLogPageNode(LOG_TRACKER_TYPE_SHARE);

            mBinding.nextTv.setText(SrcStringManager.SRC_add);
            mBinding.consumerTv.setText(SrcStringManager.SRC_add_camera_add);
            mBinding.contentTv.setText(SrcStringManager.SRC_add_shared_device_click_Add_button_use);
            mBinding.deviceIv.setImageResource(R.mipmap.add_img_share);
            mBinding.selectLl.setVisibility(View.GONE);
            mBinding.idTv.setText("");
            return;
        } else {
            // With no setup info the screen keeps its layout defaults, and the rest of initView is
            // skipped as well.
            if (mSetupInfo == null) {
                // 正常情况不会走到这, 做一个保护
                return;
            }
            if (!TextUtils.isEmpty(mSetupInfo.getEseeId())) {
                mBinding.idTv.setText(String.format("ID: %1$s", mSetupInfo.getEseeId()));
            } else {
                mBinding.idTv.setText("");
            }

            // Types 65 and 66 get a restart-and-listen-for-beep screen, with the help icon shown
            // in place of customer service. Showing the icon is also what lets
            // showFlashTipsWithShake display its tip.
            if ((mSetupInfo.getCodeExtra() != null && mSetupInfo.getCodeExtra().getDeviceType() == 65)
                    || (mSetupInfo.getCodeExtra() != null && mSetupInfo.getCodeExtra().getDeviceType() == 66)) {
                //wifi门铃复位界面
                mBinding.consumerTv.setText(SrcStringManager.SRC_add_Restart_doorbell);
                mBinding.deviceIv.setImageResource(R.mipmap.add_guide_img_reset);
                mBinding.contentTv.setText(SrcStringManager.SRC_add_press_doorbell_hear_prompt_Next);
                mBinding.selectTv.setText(SrcStringManager.SRC_add_heard_Reset_Successful_beep);

                mBinding.questionIv.setVisibility(View.VISIBLE);
                mBinding.customerServiceTv.setVisibility(View.GONE);
            } else if (mSetupInfo.isAPNGatewayDevice()) {
                mBinding.consumerTv.setText(R.string.add_reset_the_device);
                mBinding.deviceIv.setImageResource(R.mipmap.add_bluetooth_ic_reset);
                mBinding.contentTv.setText(getString(R.string.adddevice_follow_steps_to_reset_2_tips));
                mBinding.selectTv.setText(SrcStringManager.SRC_add_hear_device_prompt_sound);
            } else if (mSetupInfo.getConnectHelper().isPreConnected()
                        || only4GAbility()
                        || (mSetupInfo.getCodeExtra() != null && mSetupInfo.getCodeExtra().hasAbilityAPNQRPairMatch())) {
                    // 预连接设备、只有4g设备
                if (!TextUtils.isEmpty(mAPNInfo)) {
                    // 4G 再绑定一台设备时，流程不一样
                    mBinding.consumerTv.setText(SrcStringManager.SRC_devicesetting_reboot_device);
                    mBinding.deviceIv.setImageResource(R.mipmap.add_bluetooth_ic_reset);
                    mBinding.contentTv.setText(SrcStringManager.SRC_add_Restart_device_follow_instructions_reset_button_light_flashes_stays_Next);
                } else {
                    mBinding.consumerTv.setText(SrcStringManager.SRC_add_Device_power_on);
                    mBinding.deviceIv.setImageResource(R.mipmap.add_img_light);
                    mBinding.contentTv.setText(SrcStringManager.SRC_add_power_on_device_indicator_flashing_Next);
                }
                mBinding.selectTv.setText(SrcStringManager.SRC_add_Device_indicator_blinks_stayson);
            } else if (isMonopolyBluetoothGateWay()) {
                // wifi + 蓝牙 独占设备
                mBinding.selectLl.setVisibility(View.GONE);
                mBinding.deviceIv.setImageResource(R.mipmap.add_base_img_reset);
                mBinding.consumerTv.setText(SrcStringManager.SRC_adddevice_initial_device);
                mBinding.contentTv.setText(SrcStringManager.SRC_add_base_station_reset);
            } else {

                if (mSetupInfo.getCodeExtra() != null &&  mSetupInfo.getCodeExtra().getDeviceType() == 68) {
                    mBinding.questionIv.setVisibility(View.VISIBLE);
                    mBinding.customerServiceTv.setVisibility(View.GONE);

                    // A BLE extra code starts on the second screen. Otherwise the first screen is
                    // shown and its Next press later switches to the second.
                    mBinocularShouldTurnOn = !mSetupInfo.getCodeExtra().isBleExtraCode();
                    switchBinocularUI(mBinocularShouldTurnOn);
                    mBinding.selectTv.setText(SrcStringManager.SRC_adddevice_device_light_blinking);
                    // Appends a full-width question mark for Chinese and " ?" for other languages
                    // to the no-flash prompt.
                    mBinding.flashLightTv.setText(String.format("%1$s%2$s", getSourceString(SrcStringManager.SRC_add_light_not_flashing), LanguageUtil.isZh(this) ? "？" : " ?"));

                    // The first screen logs as BINOCULAR_1 and the second as BINOCULAR_2. Either
                    // sets mPageName, so the reset page type is not recorded later in initView.
                    recordLogPageNode(mBinocularShouldTurnOn ? LOG_TRACKER_TYPE_BINOCULAR_1 : LOG_TRACKER_TYPE_BINOCULAR_2);
                } else if (mSetupInfo.getCodeExtra() != null &&  mSetupInfo.getCodeExtra().getDeviceType() == 70) {
                    mBinding.questionIv.setVisibility(View.VISIBLE);
                    mBinding.customerServiceTv.setVisibility(View.GONE);
                    mBinding.flashLightTv.setText(String.format("%1$s%2$s", getSourceString(SrcStringManager.SRC_add_light_not_flashing), LanguageUtil.isZh(this) ? "？" : " ?"));
                } else if (mSetupInfo.havePriorityMode() != 0 && (mSetupInfo.getCodeExtra() == null || !mSetupInfo.getCodeExtra().hasAbilityStaWifi() || mSetupInfo.getCodeExtra().hasAbilityQrPairing())) {
                    mBinding.consumerTv.setText(R.string.add_reset_the_device);
                    mBinding.deviceIv.setImageResource(R.mipmap.add_bluetooth_ic_reset);
                    mBinding.contentTv.setText(getString(R.string.adddevice_follow_steps_to_reset_2_tips));
                    mBinding.selectTv.setText(SrcStringManager.SRC_add_hear_device_prompt_sound);
                } else {

                    mBinding.consumerTv.setText(SrcStringManager.SRC_adddevice_initial_device);
                    mBinding.deviceIv.setImageResource(R.mipmap.add_bluetooth_ic_reset);
                    mBinding.contentTv.setText(SrcStringManager.SRC_add_Keep_poweredon_lighton_flashing_reset);
                }

            }
        }

        // Overrides whatever the branches above set, and plays the reset sound. It applies when
        // isGuideResetCamera holds (a code extra whose type is not 55, 65, 66 or 68) or when the
        // add way is 3, 4 or 8. Example: a type-70 device gets the doorbell reset image.
        if (isGuideResetCamera() || mAddDeviceWayFrom == 3 || mAddDeviceWayFrom == 8 || mAddDeviceWayFrom == 4) {
            playSound(getSoundIdByRawName("long_click_reset"));
            mBinding.consumerTv.setText(getSourceString(R.string.add_reset_the_device));
            if (mSetupInfo.getCodeExtra() != null && mSetupInfo.getCodeExtra().getDeviceType() == 70) {
                mBinding.deviceIv.setImageResource(R.mipmap.add_guide_img_doorbell_reset);
            } else {
                mBinding.deviceIv.setImageResource(R.mipmap.add_bluetooth_ic_reset);
            }
            // 4G-capable devices get the beep-and-green-light reset text. Others get the two-step
            // reset tips.
            if (mSetupInfo.getCodeExtra() != null && mSetupInfo.getCodeExtra().hasAbility4G()) {
                mBinding.contentTv.setText(getSourceString(R.string.deviceSetting_Reset_hear_beep_green));
            } else {
                mBinding.contentTv.setText(getSourceString(R.string.adddevice_follow_steps_to_reset_2_tips));
            }
            mBinding.selectTv.setText(SrcStringManager.SRC_add_hear_device_prompt_sound);
        }
        // Rebuilds the content from its current plain text so the span helper can bold the
        // search-reset phrase in it. It runs after every branch has settled the final content
        // text.
        SpanText spanText = new SpanText(mBinding.contentTv.getText().toString());
        spanText.setSpanText(this.getString(R.string.adddevice_Searching_device_reset));
        spanText.setBold(true);
        mBinding.contentTv.setText(spanText);
        if (TextUtils.isEmpty(mPageName)) {
            recordLogPageNode(LOG_TRACKER_TYPE_RESET);
        }
        recordPageName(mPageName);
        // shouldShowPrepare decides whether the pre-pairing environment dialog opens immediately
        // over this screen.
        if (shouldShowPrepare()) {
            // 弹出配网前检查
            showPrepareConfigDialog();
        }

        ViewUtil.fixBackRtlLayout(mBinding.cancelFl);

        // Compares the rendered title with the reset title string. Any branch that set that title,
        // including the override above, therefore triggers the product-image lookup.
        if (getSourceString(R.string.add_reset_the_device).equals(mBinding.consumerTv.getText().toString())) {
            handleDeviceProductInfo();
        }
    }

    private void handleDeviceProductInfo() {
        // Gets the product image. The current guide image is kept for fallback, the default guide
        // image is shown meanwhile, and the callbacks restore the fallback or load the product's
        // reset image.
        if (mSetupInfo == null) return;

        // 如果不用展示则直接返回
        if (!AddIotPfDevProductHelper.shouldShowProductDeviceInfo(mSetupInfo.getEseeId())) return;

        //重置>长按 重置进入此页面成功展示图片
        Drawable imgDrawable = mBinding.deviceIv.getDrawable();
        mBinding.deviceIv.setImageResource(R.mipmap.add_icon_device_default_guide);
        AddIotPfDevProductHelper.getProductInfo(mSetupInfo.getEseeId(), 2, new CommonCallBack<DeviceProductCacheInfo>() {
            @Override
            public void onSuccess(DeviceProductCacheInfo deviceProductCacheInfo) {
                // The callback can arrive after the activity is gone. It then returns before
                // touching views or starting Glide.
                if (isDestroyed()) {return;}

                // 页面已不是复位引导时不更新 UI
                if (!getSourceString(R.string.add_reset_the_device).equals(mBinding.consumerTv.getText().toString())) {return;}

                //成功失败都需要判断 否则显示错误图片
                if (deviceProductCacheInfo == null
                        || deviceProductCacheInfo.getDeviceInfo() == null
                        || deviceProductCacheInfo.getDeviceInfo().getNetworking_guide_info() == null
                        || TextUtils.isEmpty(deviceProductCacheInfo.getDeviceInfo().getNetworking_guide_info().getNetworking_guide_reset_img())
                ) {
                    mBinding.deviceIv.setImageDrawable(imgDrawable);
                    return;
                }

                // Loads the reset image URL into the device image. The placeholder shows while
                // loading, and the original drawable shows if loading fails.
                Glide.with(X35DevPowerOnActivity.this)
                        .load(deviceProductCacheInfo.getDeviceInfo().getNetworking_guide_info().getNetworking_guide_reset_img())
                        .error(imgDrawable)
                        .placeholder(R.mipmap.add_icon_device_default_guide)
                        .into(mBinding.deviceIv);
            }

            @Override
            public void onError(int errcode, String errMsg) {
                if (isDestroyed()) {return;}

                // 页面已不是复位引导时不更新 UI
                if (!getSourceString(R.string.add_reset_the_device).equals(mBinding.consumerTv.getText().toString())) {return;}

                //成功失败都需要判断 否则显示错误图片
                mBinding.deviceIv.setImageDrawable(imgDrawable);
            }
        });
    }

    private void initEvent() {
        // Only non-share type-68 pages listen for Bluetooth changes. Those are the only pages
        // where checkAddDevicePermission can ask the user to turn Bluetooth on.
        if (TextUtils.isEmpty(mShareToken) && mSetupInfo != null && mSetupInfo.getCodeExtra() != null && mSetupInfo.getCodeExtra().getDeviceType() == 68) {
            mBleReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Bluetooth changes are ignored while the page is stopped or no retry is
                    // pending. STATE_TURNING_ON is
                    // accepted as well, so the flow advances without waiting for STATE_ON.
                    if (mStop || !mShouldAutoNext) return;
                    // A missing extra reads as 0, which matches neither accepted state, so it is
                    // ignored.
                    int intExtra = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                    if (intExtra == BluetoothAdapter.STATE_ON || intExtra == BluetoothAdapter.STATE_TURNING_ON ) {
                        if (null != mOpenBleDialog && mOpenBleDialog.isShowing()) mOpenBleDialog.dismiss();
                        mShouldAutoNext = false;
                        // Clearing the flag before re-entering onClickNext makes a second blocked
                        // check set it again, rather than looping on the same broadcast.
                        onClickNext(mBinding.nextTv);
                    }
                }
            };
            IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
            registerReceiver(mBleReceiver, filter);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables the Bluetooth receiver's auto-advance, which onStop paused.
        mStop = false;


        // Retries Next after returning from the Bluetooth enable request or the permission
        // settings page. The retry repeats the permission and Bluetooth checks from the start.
        if (mShouldAutoNext) {
            mShouldAutoNext = false;
            onClickNext(mBinding.nextTv);
        }
        // The tracker is null after an upload, for example when the next activity was opened.
        // Coming back starts a fresh tracker for the same page type, with its upload flag cleared.
        if (null == mLogTracker) {
            hasUploadLogTracker = false;
            recordLogPageNode(mLogTrackerType);
        }
        if (isResume) {
            recordPageName(mPageName);
        }
        isResume = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // From here until onResume, Bluetooth broadcasts do not advance the page.
        mStop = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Each dialog still showing is dismissed so no window outlives the activity.
        if (mPrepareConfigDialog != null) {
            if (mPrepareConfigDialog.isShowing()) {
                mPrepareConfigDialog.dismiss();
            }
            mPrepareConfigDialog = null;
        }

        if (mLightDialog != null) {
            if (mLightDialog.isShowing()) {
                mLightDialog.dismiss();
            }
            mLightDialog = null;
        }

        if (mHandler != null) {
            // Passing null removes every pending callback, both the flash tip and a queued
            // share-success navigation. Nulling the handler makes later posting sites skip.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        mFlashLightRunnable = null;
        if (mOpenBleDialog != null) {
            if (mOpenBleDialog.isShowing()) {
                mOpenBleDialog.dismiss();
            }
            mOpenBleDialog = null;
        }
        if (mNearbyPermissionDialog != null) {
            if (mNearbyPermissionDialog.isShowing()) {
                mNearbyPermissionDialog.dismiss();
            }
            mNearbyPermissionDialog = null;
        }
        if (null != mBleReceiver) {
            // Paired with the registration in initEvent, which happens under the same non-null
            // condition.
            unregisterReceiver(mBleReceiver);
            mBleReceiver = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_OPEN_BLE) {
            // The user came back from the system enable request, so the explanatory Bluetooth
            // dialog is no longer needed.
            if (mOpenBleDialog != null && mOpenBleDialog.isShowing()) {
                mOpenBleDialog.dismiss();
            }
            // A refusal clears the retry, so a later Bluetooth change does not advance the page.
            // On RESULT_OK the flag stays set, and the receiver or onResume performs the retry.
            if (resultCode != Activity.RESULT_OK) {
                mShouldAutoNext = false;
            }
        } else if (requestCode == REQUEST_CHECK_DEV_POWER_ON) {
            // Only RESULT_OK counts as a completed check. Without data the match flag keeps its
            // previous value, which starts as false.
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    checkDevPowerOnIsMatchDevice = data.getBooleanExtra("extra_match_device", false);
                }
                if (mSetupInfo != null) {
                    mSetupInfo.setCheckDevPowerOnIsMatchDevice(checkDevPowerOnIsMatchDevice);
                }
                hasCheckDevPowerOn = true;
                // Because hasCheckDevPowerOn is now true, shouldCheckDevPowerOn returns false, and
                // this Next continues to the pairing-mode adjustment and navigation.
                onClickNext(mBinding.nextTv);
            }
        }
    }

    //++++++++++++++++Event++++++++++++++++
    protected void onClickCancel(View view) {
        // Records only the exit click. The onBackPressed call that follows sets the completed
        // flag, so the exit click is part of the uploaded tracker.
        recordLogTrackerAndUpload(true, false, false, false);
        onBackPressed();
    }

    protected void onClickQuestion(View view) {
        AddDeviceLogV3EventHelper.getInstance().setPageClickEvent("2003/1/2");
        // A Help tap cancels the pending flash tip and hides any tip already shown.
        if (null != mHandler && null != mFlashLightRunnable) {
            mHandler.removeCallbacks(mFlashLightRunnable);
        }
        mBinding.flashLightTv.setVisibility(View.GONE);

        // Type 68 and devices without 4G ability open the no-light dialog without closing the page
        // tracker. 4G devices close and upload it, then open the help web page through the router.
        if (null != mSetupInfo.getCodeExtra() && mSetupInfo.getCodeExtra().getDeviceType() == 68) {
            recordLogTrackerAndUpload(false, false, true, false);
            showNoLightDialog();
        } else if (null != mSetupInfo.getCodeExtra()
                && mSetupInfo.getCodeExtra().hasAbility4G() ) {
            recordLogTrackerAndUpload(false, false, true, true);
            RouterUtil.build("/ModuleDevice/X35DevAddHelpH5Activity").withSerializable("INTENT_SETUP_INFO", mSetupInfo)
                    .withString("dev_add_help_entrance_type", X35DevAddHelpH5Activity.DEV_ADD_HELP_TYPE_ENERGIZING_DEVICE).navigation();
        } else {
            recordLogTrackerAndUpload(false, false, true, false);
            showNoLightDialog();
        }
    }

    protected void onClickNext(View view) {
        // Share mode and Bluetooth gateways that are not APN gateways leave without reading the
        // checkbox. The first calls the share API; the second opens the connection-choice
        // activity.
        if (!TextUtils.isEmpty(mShareToken)) {
            AddDeviceLogV3EventHelper.getInstance().setPageClickEvent("2014/1/1");
            recordLogTrackerAndUpload(false, true, false, false);
            handleShareDevice();
            return;
        } else if (isMonopolyBluetoothGateWay()
                && !mSetupInfo.isAPNGatewayDevice()) {
            recordLogTrackerAndUpload(false, true, false, true);
            RouterUtil.build("/ModuleDevice/X35SelectConnectActivity")
                    .withSerializable("INTENT_SETUP_INFO", mSetupInfo)
                    .navigation();
            return;
        }

        // Every other path needs the confirm checkbox. An unticked box only plays the shake
        // animation.
        if (mBinding.selectLl.isSelected()) {
            if (null != mHandler && null != mFlashLightRunnable) {
                mHandler.removeCallbacks(mFlashLightRunnable);
            }

            // On the first type-68 screen, Next swaps to the second screen in place and unticks
            // the box through onClickSelect. It then restarts the 10 s tip timer and ends this
            // page's log. Trace: the upload nulls mLogTracker and sets hasUploadLogTracker, then
            // recordLogPageNode(BINOCULAR_2) creates a TurnOnDoorbellLogger and clears the flag.
            if (mBinocularShouldTurnOn) {
                mBinding.flashLightTv.setVisibility(View.GONE);
                mBinocularShouldTurnOn = false;
                // 双目开机,开灯/不开灯，切换数据
                switchBinocularUI(false);
                onClickSelect(mBinding.selectLl);
                if (null != mHandler) {
                    if (null == mFlashLightRunnable) {
                        mFlashLightRunnable = this::showFlashTipsWithShake;
                    }
                    mHandler.postDelayed(mFlashLightRunnable, 10_000);
                }
                // 置空，刷新重新弹窗
                mLightDialog = null;

                recordLogTrackerAndUpload(false, true, false, true);

                // 第二页，日志修改
                recordLogPageNode(LOG_TRACKER_TYPE_BINOCULAR_2);
                recordPageName(mPageName);
                return;
            }
            //检测并开启部分权限
            if (!checkAddDevicePermission()) return;
            //双目门铃主设备/子设备 确认
            if (mSetupInfo.getCodeExtra() != null && mSetupInfo.getCodeExtra().getDeviceType() == 68) {
                // The second type-68 screen moves on to the ring-confirm screen once. After
                // isRingDoorBellConfirmPage is set, the next checked Next falls through to
                // navigation.
                if (!isRingDoorBellConfirmPage && !mBinocularShouldTurnOn) {
                    mBinding.flashLightTv.setText(String.format("%1$s%2$s", getSourceString(SrcStringManager.SRC_add_indoor_base_not_respond), LanguageUtil.isZh(this) ? "？" : " ?"));
                    isRingDoorBellConfirmPage = true;
                    initRingBellConfirmPage();
                    onClickSelect(mBinding.selectLl);
                    if (null != mHandler) {
                        if (null == mFlashLightRunnable) {
                            mFlashLightRunnable = this::showFlashTipsWithShake;
                        }
                        mHandler.postDelayed(mFlashLightRunnable, 10_000);
                    }
                    // 置空，刷新重新弹窗
                    mLightDialog = null;

                    recordLogTrackerAndUpload(false, true, false, true);
                    recordLogPageNode(LOG_TRACKER_TYPE_BINOCULAR_3);
                    recordPageName(mPageName);
                    return;
                }
            } else {
                // 其它设备，开机校验判断
                if (shouldCheckDevPowerOn() && !mDeviceBound) {
                    recordLogTrackerAndUpload(false, true, false, true);
                    Intent pairIntent = new Intent(X35DevPowerOnActivity.this, CheckDevPowerOnActivity.class);
                    pairIntent.putExtra("INTENT_SETUP_INFO", mSetupInfo);
                    startActivityForResult(pairIntent, REQUEST_CHECK_DEV_POWER_ON);
                    return;
                }
            }
            // After a check that did not match, a device with both Bluetooth and QR pairing
            // abilities switches to QR pairing before the next intent is built.
            if (hasCheckDevPowerOn) {
                // 其它设备，已开箱校验，判断开箱校验结果更新 setupInfo 配网模式
                if (!checkDevPowerOnIsMatchDevice) {
                    // 开箱校验与设备未匹配，且设备同时具备蓝牙配网能力和二维码配网能力
                    if (mSetupInfo.getCodeExtra() != null &&
                            mSetupInfo.getCodeExtra().hasAbilityBlueToothMatch() &&
                            mSetupInfo.getCodeExtra().hasAbilityQrPairing() && mSetupInfo.isUseBluePair()
                    ) {
                        // 二维码配网优先，更换配网方式
                        mSetupInfo.setUseBluePair(false);
                    }
                }
            }
            // The intent is started only if some activity resolves it. When nothing resolves, the
            // tracker is not uploaded and the page stays.
            Intent intent = buildIntentWithDevInfo();
            if (intent != null && intent.resolveActivity(getPackageManager()) != null) {
                recordLogTrackerAndUpload(false, true, false, true);
                // The stay time is in whole seconds through integer division. Example: 12 345 ms
                // since mStartTime gives 12.
                AddDeviceLogV3EventHelper.getInstance().setPageStayEvent("2003/1/1", (System.currentTimeMillis() - mStartTime) / 1000);

                startActivity(intent);
            }

        } else {
            shakeAnimator();
        }
    }

    /**
     * Third type-68 screen. It sets title, image, description and checkbox label, and onClickNext
     * resets the checkbox right after calling it.
     */
    public void initRingBellConfirmPage(){
        mBinding.consumerTv.setText(getString(SrcStringManager.SRC_add_ring_bell_confirm));
        mBinding.deviceIv.setImageResource(R.drawable.add_guide_img_confirm);
        mBinding.contentTv.setText(getString(SrcStringManager.SRC_add_ring_bell_confirm_describe));
        mBinding.selectTv.setText(SrcStringManager.SRC_add_indoor_base_responded);
    }

    protected void onClickSelect(View view) {
        // Taps are ignored while shakeAnimator has the checkbox icon disabled. Otherwise the
        // view's selected state flips, and the icon follows it.
        if (!mBinding.selectIv.isEnabled()) return;
        view.setSelected(!view.isSelected());
        mBinding.selectIv.setImageResource(view.isSelected() ? R.mipmap.cloud_sim_ic_select_box_select : R.mipmap.cloud_sim_ic_select_box_default);
    }

    /**
     * Uses the setup info's own add way, not mAddDeviceWayFrom, so an intent override of the way
     * does not affect this check.
     */
    private boolean shouldCheckDevPowerOn() {
        // 蓝牙配网且尚未开箱校验时，需要进行开箱校验
        return isGuideResetCamera() && mSetupInfo.isUseBluePair() && mSetupInfo.getAddDeviceWayFrom() == 2
                && !hasCheckDevPowerOn;
    }

    /**
     * Returns false without setup info or a code extra. Example: type 70 returns true, and type 66
     * returns false.
     */
    private boolean isGuideResetCamera() {
        return mSetupInfo != null
                && mSetupInfo.getCodeExtra() != null
                && mSetupInfo.getCodeExtra().getDeviceType() != 55
                && mSetupInfo.getCodeExtra().getDeviceType() != 65
                && mSetupInfo.getCodeExtra().getDeviceType() != 66
                && mSetupInfo.getCodeExtra().getDeviceType() != 68 ;
    }


    /**
     * Checks run in order: no setup info shows the dialog, and add ways 9 and 10 never show it.
     * Among code extras, type 68 and multi-net battery devices not using way 7 show it. Bluetooth
     * gateways and devices with QR pairing, pre-connection, 4G only or a last pairing mode skip
     * it. Without a code extra, only non-pre-connected devices see it.
     */
    private boolean shouldShowPrepare() {
        if (mSetupInfo == null) {
            return true;
        }
        int way = mSetupInfo.getAddDeviceWayFrom();
        if (way != 9 && way != 10) {
            if (mSetupInfo.getCodeExtra() != null) {
                if (mSetupInfo.getCodeExtra().getDeviceType() == 68) {
                    // 门铃设备，需要检查环境，包括距离等
                    return true;
                } else if (isMonopolyBluetoothGateWay()) {
                    // wifi + 蓝牙 独占设备, 不需要弹窗
                    return false;
                } else if (isConfigMultiNetBatteryDev() && mSetupInfo.getAddDeviceWayFrom() != 7) {
                    return true;
                }
                // 具有二维码配网能力、预连接、只有 4G 或已有上次配网方式时无需前置距离校验
                return !(mSetupInfo.getCodeExtra().hasAbilityAPNQRPairMatch() || mSetupInfo.getConnectHelper().isPreConnected() || only4GAbility() || mSetupInfo.hasLastConfigMode() != -1);
            }
            return !mSetupInfo.getConnectHelper().isPreConnected();
        }
        return false;
    }

    /**
     * Null-safe wrapper: false when there is no setup info or code extra.
     */
    private boolean only4GAbility() {
        if (mSetupInfo != null && mSetupInfo.getCodeExtra() != null) {
            return mSetupInfo.getCodeExtra().onlyHas4GAbility();
        }
        return false;
    }

    private boolean apn4GAbility() {
        if (mSetupInfo != null && mSetupInfo.getCodeExtra() != null) {
            return mSetupInfo.getCodeExtra().apn4GAbility();
        }
        return false;
    }

    /**
     * Requires setup info with the special remote protocol, a code extra of type 55 and
     * Bluetooth-match ability. All four must hold.
     */
    private boolean isMonopolyBluetoothGateWay() {
        return mSetupInfo != null && mSetupInfo.isSpecialRemoteProtocolDevice()
                && mSetupInfo.getCodeExtra() != null
                && mSetupInfo.getCodeExtra().getDeviceType() == 55
                && mSetupInfo.getCodeExtra().hasAbilityBlueToothMatch();
    }

    private void showPrepareConfigDialog() {
        boolean isBinoculars = mSetupInfo != null && mSetupInfo.getCodeExtra() != null && mSetupInfo.getCodeExtra().getDeviceType() == 68;
        // The dialog is logged as its own page. The dismiss listener below restores mPageName as
        // the tracked page.
        recordPageName(isBinoculars ? "添加设备_环境检测引导弹窗_门铃" : "添加设备_环境检测引导弹窗");
        if (mPrepareConfigDialog == null) {
            mPrepareConfigDialog = new CommonTipDialog(this);
            // The first call builds and shows the dialog with no cancel button, no outside-touch
            // dismiss, and a layout chosen for type 68 or other devices.
            mPrepareConfigDialog.show();
            mPrepareConfigDialog.setCancelable(false);
            mPrepareConfigDialog.setCanceledOnTouchOutside(false);
            mPrepareConfigDialog.hideCancelBtn();
            mPrepareConfigDialog.mConfirmBtn.setText(SrcStringManager.SRC_newbie_guide_text_1);

            mPrepareConfigDialog.setCustomContentView(isBinoculars ? R.layout.device_dialog_x35_prepare_config_binocular : R.layout.device_dialog_x35_prepare_config);

            mPrepareConfigDialog.setOnDismissListener(dialogInterface -> recordPageName(mPageName));
        }
        if (!mPrepareConfigDialog.isShowing()) {
            mPrepareConfigDialog.show();
        }

        // The content views are looked up in the custom layout every time, so each call re-applies
        // the icon and text for the current device type.
        if (!isBinoculars) {
            ImageView configIcon = mPrepareConfigDialog.findViewById(R.id.config_iv);
            AppCompatTextView configContent = mPrepareConfigDialog.findViewById(R.id.config_tv);
            if (mSetupInfo != null && mSetupInfo.getCodeExtra() != null &&
                    (mSetupInfo.getCodeExtra().getDeviceType() == 66 || mSetupInfo.getCodeExtra().getDeviceType() == 65 || mSetupInfo.getCodeExtra().getDeviceType() == 70 || mSetupInfo.getCodeExtra().getDeviceType() == 73 || mSetupInfo.getCodeExtra().getDeviceType() == 74)) {
                configIcon.setImageResource(R.mipmap.add_img_distance);
                configContent.setText(SrcStringManager.SRC_add_router_doorbell_phone_each_other);
                // Types 73 and 74 keep the distance icon but replace the text with the two-metre
                // wording.
                if (mSetupInfo.getCodeExtra().getDeviceType() == 73 || mSetupInfo.getCodeExtra().getDeviceType() == 74) {
                    configContent.setText(SrcStringManager.SRC_add_make_sure_router_camera_phone_2meters);
                }
            } else if (mSetupInfo != null && mSetupInfo.getCodeExtra() != null && mSetupInfo.getCodeExtra().getDeviceType() == 68) {
                configIcon.setImageResource(R.mipmap.add_image_ready);
                configContent.setText(SrcStringManager.SRC_add_router_doorbell_phone_each_other);
            } else {
                configIcon.setImageResource(R.mipmap.add_guide_distance);
                configContent.setText(SrcStringManager.SRC_add_make_sure_router_camera_phone_2meters);
            }
        }
    }

    /**
     * Each call builds a new page node that replaces the previous one. The device id is appended
     * only when setup info exists.
     */
    private void recordPageName(String pageName) {
        mTrackerNode = AddDeviceTracker.getInstance()
                .buildPageTrackerNode(pageName);
        if (null != mSetupInfo) {
            mTrackerNode.appendDeviceID2Params(mSetupInfo.getEseeId());
        }
    }

    private void showNoLightDialog() {
        // The dialog instance is reused, but title, content, gravity and listener are re-applied
        // on every call because they depend on the current screen state.
        if (mLightDialog == null) {
            mLightDialog = new CommonTipDialog(this);
            mLightDialog.show();
        }
        mLightDialog.setCancelable(false);
        mLightDialog.setCanceledOnTouchOutside(false);
        mLightDialog.mTitleTv.setVisibility(View.VISIBLE);

        mLightDialog.mTitleTv.setTypeface(Typeface.DEFAULT_BOLD);
        mLightDialog.mConfirmBtn.setText(SrcStringManager.SRC_next);

        // Captured in the confirm listener. For type 68 and for types 70, 73 and 74, confirm only
        // records stay time, without uploading or navigating.
        boolean deviceBinocular = null != mSetupInfo && null != mSetupInfo.getCodeExtra() && mSetupInfo.getCodeExtra().getDeviceType() == 68;
        boolean deviceIPCDoorbell = null != mSetupInfo && null != mSetupInfo.getCodeExtra() && (mSetupInfo.getCodeExtra().getDeviceType() == 70
                || mSetupInfo.getCodeExtra().getDeviceType() == 73 || mSetupInfo.getCodeExtra().getDeviceType() == 74);
        if (deviceBinocular) {
            // The content depends on which type-68 screen is current. The first screen shows
            // base-station help, and later screens show the two-step doorbell help.
            if (mBinocularShouldTurnOn) {
                // 双目门铃主机弹窗
                mLightDialog.mContentTv.setText(SrcStringManager.SRC_add_check_base_station_powered_reset);
            } else {
                // 双目门铃子机弹窗
                String content = String.format("1、%1$s\n2、%2$s",
                        getSourceString(SrcStringManager.SRC_add_press_doorbell_button_charge),
                        getSourceString(SrcStringManager.SRC_add_press_doorbell_button_charge_2)
                        );
                mLightDialog.mContentTv.setText(content);
            }
            // On the ring-confirm screen, the title and four-item content replace the content
            // chosen just above.
            if (isRingDoorBellConfirmPage) {
                // 无响应弹窗
                mLightDialog.mTitleTv.setText(SrcStringManager.SRC_add_indoor_base_not_respond);
                String content = String.format("1.%1$s\n2.%2$s\n3.%3$s\n4.%4$s",
                        getSourceString(SrcStringManager.SRC_preview_Code_connection_help_1),
                        getSourceString(SrcStringManager.SRC_preview_Code_connection_help_2),
                        getString(SrcStringManager.SRC_add_indoor_reset_button_pair),
                        getString(SrcStringManager.SRC_preview_Code_connection_help_4)
                        );
                mLightDialog.mContentTv.setLineSpacing(0, 1.2f);
                mLightDialog.mContentTv.setText(content);
            } else {
                // 灯不闪弹窗
                mLightDialog.mTitleTv.setText(SrcStringManager.SRC_add_light_not_flashing);
            }
            mLightDialog.mContentTv.setGravity(Gravity.START);
            mLightDialog.hideCancelBtn();

            mLightDialog.mConfirmBtn.setText(SrcStringManager.SRC_newbie_guide_text_1);
        } else if (deviceIPCDoorbell) {
            mLightDialog.mTitleTv.setText(SrcStringManager.SRC_add_light_not_flashing);
            String content = String.format("%1$s\n%2$s"
                    , getSourceString(SrcStringManager.SRC_adddevice_make_sure_doorbell_powered)
                    , getSourceString(SrcStringManager.SRC_adddevice_press_reset_than_5_sec));
            mLightDialog.mContentTv.setLineSpacing(0, 1.2f);
            mLightDialog.mContentTv.setText(content);
            mLightDialog.mContentTv.setGravity(Gravity.START);

            mLightDialog.hideCancelBtn();
            mLightDialog.mConfirmBtn.setText(SrcStringManager.SRC_newbie_guide_text_1);
        } else {
            // Devices other than types 68, 70, 73 and 74 get a centred no-indicator message, and
            // the cancel button is not hidden.
            mLightDialog.mTitleTv.setText(SrcStringManager.SRC_add_No_indicator_light);
            mLightDialog.mContentTv.setText(SrcStringManager.SRC_add_No_indicator_light_popup_describe);
            mLightDialog.mContentTv.setGravity(Gravity.CENTER);
        }
        mLightDialog.setTitleTopMargin(28f);
        mLightDialog.setContentMargins(25f, 12f, 25f, 24f);
        mLightDialog.setClickListener(new CommonTipDialog.ClickListener() {
            @Override
            public void confirm(View view) {
                AddDeviceLogV3EventHelper.getInstance().setPageStayEvent("2003/1/1", (System.currentTimeMillis() - mStartTime) / 1000);
                if (deviceBinocular || deviceIPCDoorbell) {
                    return;
                }
                // For other devices, confirming closes this page's log and moves on as if Next had
                // succeeded. Unlike onClickNext, the checkbox and power-on check are not
                // consulted.
                recordLogTrackerAndUpload(false, false, false, true);
                Intent intent = buildIntentWithDevInfo();
                if (intent.resolveActivity(getPackageManager()) != null)
                    startActivity(intent);
            }

            @Override
            public void cancel(View view) {
            }

            @Override
            public void dismiss(boolean fromUser) {

            }
        });

        if (!mLightDialog.isShowing()) {
            mLightDialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        // Back always closes and uploads the tracker. hasUploadLogTracker makes this a no-op if
        // Next or the share result already uploaded it.
        recordLogTrackerAndUpload(false, false, false, true);
        super.onBackPressed();
    }

    private void shakeAnimator() {
        AnimatorTool.shakeAnimator(mBinding.selectLl, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The alarm icon and colour mark the unticked box. Disabling the icon makes
                // onClickSelect ignore taps until the animation ends.
                mBinding.selectIv.setImageResource(R.mipmap.cloud_sim_ic_select_box_alarm);
                mBinding.selectTv.setTextColor(getResources().getColor(R.color.src_text_c67));
                mBinding.selectIv.setEnabled(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Restores the unticked icon. This matches the view's state, because the shake
                // runs only when the box is not selected.
                mBinding.selectIv.setImageResource(R.mipmap.cloud_sim_ic_select_box_default);
                mBinding.selectTv.setTextColor(getResources().getColor(R.color.src_text_c1));
                mBinding.selectIv.setEnabled(true);
            }
        });
    }

    private void showFlashTipsWithShake() {
        // The tip shows only when the help icon is visible, which initView sets for types 65, 66,
        // 68 and 70. For other devices a fired timer does nothing.
        if (mBinding.questionIv.getVisibility() != View.VISIBLE) return;
        // The tip text becomes visible when a 700 ms vertical shake starts. It stays visible until
        // Help or a checked Next hides it.
        AnimatorTool.shakeAnimatorVertical(700L, null, mBinding.flashLightTv, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                mBinding.flashLightTv.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }
        });
    }


    //++++++++++++++++业务接口++++++++++++++++

    private void handleShareDevice() {
        // A request still loading under the stored task id means a repeated tap, which is dropped.
        if (RequestManager.getInstance().isLoading(mUseQRCodeNewTaskId)) {
            return;
        }
        showLoading();
        // Sends the share token with the signed-in user's access token. The success and error
        // callbacks each dismiss the loading indicator before logging.
        mUseQRCodeNewTaskId = EseeShareApi.useQRCodeNew(mShareToken, UserCache.getInstance().getAccessToken(), new IHttpObserver<DeviceInfo>() {
            @Override
            public void onHttpSuccess(String taskId, DeviceInfo data) {
                dismissLoading();
                recordShareLogAndUpload(200, data);
                // Success logs code 200, which marks the share tracker successful, then queues the
                // return to the main screen.
                shareQrCodeDevice(data);
            }

            @Override
            public void onHttpError(String taskId, int errCode, HttpError e) {
                // The error is wrapped in a DeviceInfo so the same logging path can read its code
                // and message.
                DeviceInfo info = new DeviceInfo();
                info.setError(errCode);
                info.setError_description(e.getMessage());
                // Negative codes show a network-failure toast. Non-negative codes are mapped to
                // specific toasts by handleShareError before logging.
                if (errCode < 0) {
                    // 网络异常
                    dismissLoading();
                    showToast(SrcStringManager.SRC_addDevice_network_failure);
                    recordShareLogAndUpload(errCode, info);
                } else {
                    // 业务异常
                    dismissLoading();
                    handleShareError(info);
                    recordShareLogAndUpload(errCode, info);
                }
            }
        });
        mRequestList.add(mUseQRCodeNewTaskId);
    }

    protected void recordShareLogAndUpload(int errorCode, DeviceInfo info) {
        // Reuses a restored collector when one exists, otherwise starts an AddDeviceLogV3.
        AddDeviceLogCollector collector = AddDeviceLogCollector.restore();
        if (collector == null) {
            collector = new AddDeviceLogV3();
        }

        collector.type(5);
        if (info != null) {
            collector.deviceId(info.getEseeid());
        }
        // Code -2 records result 0, and -1 records result 0 with a network message. Every other
        // code records result 1, including 200 and business errors such as 3523.
        if (errorCode == -2) {
            collector.result(0);
        } else if (errorCode == -1) {
            collector.result(0);
            collector.msg("net work failed!");
        } else {
            collector.result(1);
        }
        collector.upload();
        DisplayUtil.ADD_DEVICE_PROCESS = 1;

        // The share tracker is updated only when this page is in share mode. Only exactly 200
        // counts as success.
        if (mLogTrackerType == LOG_TRACKER_TYPE_SHARE) {
            if (mLogTracker == null) {
                mLogTracker = new DeviceShareAddLogger();
            }
            IDeviceShareAddCollector addCollector = (IDeviceShareAddCollector) mLogTracker;
            boolean isSuccess = (200 == errorCode);
            addCollector.recordAddResult(isSuccess);
            mLogTracker.recordAddDeviceWay(6);

            // Success tags the page node and tracker with the shared device id, or an empty id
            // when none was returned, then uploads the tracker.
            if (isSuccess) {
                String id = "";
                if (info != null) {
                    id = info.getEseeid();
                }
                if (null != mTrackerNode) {
                    mTrackerNode.appendDeviceID2Params(id);
                }
                mLogTracker.recordAddDeviceID(id);
                recordLogTrackerAndUpload(false, false, false, true);
            } else {
                // On failure the collector's message is copied into the share tracker when the
                // collector is an AddDeviceLogV3. On business errors this runs after
                // handleShareError has set a message.
                if (collector instanceof AddDeviceLogV3) {
                    addCollector.recordAddErrorMessage(((AddDeviceLogV3) collector).getMsg());
                }
            }
        }
    }

    private void recordLogPageNode(int logTrackerType) {
        // Stores the type, maps it to a page name, and starts or resumes the tracker. Any unknown
        // value, including -1, gets the reset page name.
        mLogTrackerType = logTrackerType;
        switch (mLogTrackerType) {
            case LOG_TRACKER_TYPE_SHARE://分享设备添加页面
                mPageName = "设备分享添加界面";
                break;
            case LOG_TRACKER_TYPE_RESET://复位界面
                mPageName = "添加设备_复位设备引导";
                break;

            case LOG_TRACKER_TYPE_BINOCULAR_1://双目门铃-启动室内机引导界面
                mPageName = "添加设备_启动设备引导_双目门铃";
                break;
            case LOG_TRACKER_TYPE_BINOCULAR_2://双目门铃-启动门铃引导界面
                mPageName = "添加设备_启动设备引导_门铃";
                break;
            case LOG_TRACKER_TYPE_BINOCULAR_3://双目门铃-按铃确认引导界面
                mPageName = "添加设备_按铃确认引导_门铃";
                break;
            default:
                mPageName = "添加设备_复位设备引导";
                break;
        }
        beginLogTracker();
    }

    private void beginLogTracker() {
        // A new logger is created only when none exists. A tracker still open keeps its class even
        // if the type changed, which is why type-68 screen changes upload and null it first.
        if (mLogTracker == null) {
            switch (mLogTrackerType) {
                case LOG_TRACKER_TYPE_SHARE:
                    mLogTracker = new DeviceShareAddLogger();
                    break;
                //双目门铃启动引导界面-分两个记录，进入和返回时记录一次
                case LOG_TRACKER_TYPE_BINOCULAR_1:  //双目启动引导一
                    mLogTracker = new TurnOnIndoorUnitLogger();
                    break;
                case LOG_TRACKER_TYPE_BINOCULAR_2:  //启动引导二
                    // A new type-68 screen starts an unsent tracker, so its flag is cleared and it
                    // can be uploaded later.
                    hasUploadLogTracker = false;
                    mLogTracker = new TurnOnDoorbellLogger();
                    break;
                case LOG_TRACKER_TYPE_BINOCULAR_3:  //启动引导三
                    hasUploadLogTracker = false;
                    mLogTracker = new ConfirmPressBellLogger();
                    break;
                default:  //复位引导
                    mLogTracker = new ResetDeviceLogger();
                    break;
            }
        }
        // The start time is recorded on every call, so resuming the same tracker moves its start
        // forward. Share pages log add way 6, and others log mAddDeviceWayFrom.
        mLogTracker.recordPageStartTime();
        if (mLogTrackerType == LOG_TRACKER_TYPE_SHARE) {
            mLogTracker.recordAddDeviceWay(6);
        } else {
            mLogTracker.recordAddDeviceWay(mAddDeviceWayFrom);
        }
        if (mSetupInfo != null) {
            mLogTracker.recordAddDeviceID(mSetupInfo.getEseeId());
        }
    }

    /**
     * Events accumulate on the current tracker, which is created from the page type when missing.
     * isCompleted stamps the end time, uploads and drops the tracker, once per page. Example:
     * Cancel records the exit click, then Back uploads.
     */
    private void recordLogTrackerAndUpload(boolean clickExistEvent, boolean clickNextEvent, boolean clickHelpEvent, boolean isCompleted) {
        if (mLogTracker == null) {
            switch (mLogTrackerType) {
                case LOG_TRACKER_TYPE_SHARE:
                    mLogTracker = new DeviceShareAddLogger();
                    break;
                //双目门铃启动引导界面-分两个记录 第一个 启动室内机门铃引导界面
                case LOG_TRACKER_TYPE_BINOCULAR_1:  //双目启动引导一
                    mLogTracker = new TurnOnIndoorUnitLogger();
                    break;
                case LOG_TRACKER_TYPE_BINOCULAR_2:  //启动门铃
                    mLogTracker = new TurnOnDoorbellLogger();
                    break;
                case LOG_TRACKER_TYPE_BINOCULAR_3:  //按铃确认门铃
                    mLogTracker = new ConfirmPressBellLogger();
                    break;
                default:  //复位引导
                    mLogTracker = new ResetDeviceLogger();
                    break;
            }
        }
        if (clickExistEvent) {
            mLogTracker.recordExistClick();
        }
        if (clickHelpEvent) {
            // Help clicks are recorded only on type-68 pages, and only when the logger supports
            // them.
            if (mLogTrackerType == LOG_TRACKER_TYPE_BINOCULAR_1 ||
                    mLogTrackerType == LOG_TRACKER_TYPE_BINOCULAR_2 ||
                    mLogTrackerType == LOG_TRACKER_TYPE_BINOCULAR_3) {
                if (mLogTracker instanceof ITurnOnOrResetDeviceCollector) {
                    ((ITurnOnOrResetDeviceCollector) mLogTracker).recordHelpClick();
                }
            }
        }
        if (clickNextEvent) {
            // A Next tap counts as a next click on guide pages and as an add click on the share
            // page.
            if (mLogTrackerType != LOG_TRACKER_TYPE_SHARE) {
                if (mLogTracker instanceof ITurnOnOrResetDeviceCollector) {
                    ((ITurnOnOrResetDeviceCollector) mLogTracker).recordNextClick();
                }
            } else {
                if (mLogTracker instanceof IDeviceShareAddCollector) {
                    ((IDeviceShareAddCollector) mLogTracker).recordClickAdd();
                }
            }
        }
        if (isCompleted) {
            if (!hasUploadLogTracker) {
                mLogTracker.recordPageEndTime();
                mLogTracker.upload();
                mLogTracker = null;
                hasUploadLogTracker = true;
            }
        }
    }

    private void shareQrCodeDevice(DeviceInfo deviceInfo) {
        // After 500 ms, broadcasts a list update with the success message, records stay time and
        // returns to the main screen. Nothing is posted if the handler is already gone.
        if (null != mHandler) {
            mHandler.postDelayed(() -> {
                Intent intent = new Intent("action_update_list");
                Bundle bundle = new Bundle();
                intent.putExtra("key_add_device_info", SrcStringManager.SRC_add_share_device_success);
                intent.putExtras(bundle);
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                AddDeviceLogV3EventHelper.getInstance().setPageStayEvent("2003/1/1", (System.currentTimeMillis() - mStartTime) / 1000);
                backToMain(1, true, SrcStringManager.SRC_add_share_device_success);
            }, 500L);
        }
    }

    private void handleShareError(final BaseInfo baseInfo) {
        // A missing BaseInfo is treated as code 0, which falls to the default case. Known codes
        // map to fixed toasts and log text.
        int errCode = 0;
        if (baseInfo != null) {
            errCode = baseInfo.getError();
        }
        String message = "";
        switch (errCode) {
            case 3523:
                message = "二维码已过期";
                showToast(SrcStringManager.SRC_addDevice_fails_qrcodeInvalid);
                break;
            case 3524:
                message = "用户已拥有这个设备";
                showToast(SrcStringManager.SRC_addDevice_cannot_repeatedly);
                break;
            case 3525:
                message = "分享已存在";
                showToast(SrcStringManager.SRC_addDevice_cannot_repeatedly);
                break;
            case 3522:
                message = "无效分享的token";
                showToast(SrcStringManager.SRC_addDevice_fails_qrcodeInvalid);
                break;
            case 3520:
                message = "无效权限";
                showToast(SrcStringManager.SRC_addDevice_fails_qrcodeInvalid);
                break;
            case 3526:
                message = "分享不存在";
                showToast(SrcStringManager.SRC_device_share_noExist);
                break;
            case 3004:
                message = "服务端内部错误";
                showToast(SrcStringManager.SRC_an_unknown_error);
                break;
            default:
                // Unknown codes show the server description when there is one, with the log text
                // made of code followed by description. Example: code 4001 with "busy" gives
                // "4001busy".
                if (baseInfo != null && !TextUtils.isEmpty(baseInfo.getError_description())) {
                    message = errCode + baseInfo.getError_description();
                    showToast(baseInfo.getError_description());
                } else {
                    message = "" + errCode;
                    showToast(SrcStringManager.SRC_addDevice_add_failure);
                }
                break;
        }
        // The message is written onto the restored collector, or a new one if none was restored.
        if (!TextUtils.isEmpty(message)) {
            AddDeviceLogCollector collector = AddDeviceLogCollector.restore();
            if (collector == null) {
                collector = new AddDeviceLogV3();
            }
            collector.msg(message);
        }
    }

    // 使用LV码添加
    private void useLVQRCode(String token) {
        // Errors from the third-party service show a failure toast with code and description
        // joined in brackets. Example: 500 and "err" shows "(500err)".
        ThirdServiceManager.getInstance().addShareDev(token, new BindDeviceCallback() {
            @Override
            public void onFailure() {
                dismissLoading();
                showToast(SrcStringManager.SRC_addDevice_network_failure);
            }

            @Override
            public void onResponseSuccess(int code, String body) {
                dismissLoading();
                shareQrCodeDevice(null);
            }

            @Override
            public void onResponseFail(int code, String desc) {
                dismissLoading();
                showToast(getString(R.string.addDevice_add_failure) + "(" + code + desc + ")");
            }
        });
    }

    /**
     * Routes are checked in priority order: APN info first, then pre-connected, third-party, 4G
     * and multi-net devices, then add ways 9, 10 and 7, with Wi-Fi configuration as the fallback.
     * Several branches also set the setup type, which travels in the setup-info extra.
     */
    private Intent buildIntentWithDevInfo() {
        Intent intent;
        if (!TextUtils.isEmpty(mAPNInfo)) {
            // With APN info, the 4G connect route needs Bluetooth pairing, a matched power-on
            // check, a multi-net battery device and Bluetooth ability. Anything else goes to the
            // QR pair-code screen.
            if (mSetupInfo.isUseBluePair() && checkDevPowerOnIsMatchDevice && isConfigMultiNetBatteryDev()
                    && mSetupInfo.getCodeExtra().hasAbilityBlueToothMatch()) {
                intent = new Intent(X35DevPowerOnActivity.this, X35Connect4GDeviceActivity.class);
                intent.putExtra("extra", mAPNInfo);
                intent.putExtra("from", 68);
            } else {
                intent = new Intent(X35DevPowerOnActivity.this, X35QrPairCodeActivity.class);
                intent.putExtra("apn_info", mAPNInfo);
            }
        } else if (mSetupInfo.getConnectHelper().isPreConnected()
                || isThirdDeviceCanBind()
                || only4GAbility()
                || apn4GAbility()
                || isConfigMultiNetBatteryDev()
        ) {
            // 预连接设备、第三方设备、只有 4G
            if (mSetupInfo.getAddDeviceWayFrom() == 7){
                mSetupInfo.setType(DeviceSetupType.ID);
                intent = new Intent(X35DevPowerOnActivity.this, X35ConfigAPNActivity.class);
            } else if (isConfigMultiNetBatteryDev() && mSetupInfo.getAddDeviceWayFrom() == 2
                    && mSetupInfo.havePriorityMode() == 2) {
                intent = new Intent(X35DevPowerOnActivity.this, X35ConfigWifiActivity.class);
            } else if (mSetupInfo.isAPNGatewayDevice()) {
                mSetupInfo.setType(DeviceSetupType.MONOPOLY_4G_BLE_BLUE_GATEWAY_SESSION_P2P);
                intent = new Intent(X35DevPowerOnActivity.this, X35Connect4GBleBlueGatewayDeviceActivity.class);
            } else {
                mSetupInfo.setType(DeviceSetupType.ID);
                intent = new Intent(X35DevPowerOnActivity.this, X35Connect4GDeviceActivity.class);
            }
        } else if (mAddDeviceWayFrom == 9) {
            mSetupInfo.setType(DeviceSetupType.ID);
            intent = new Intent(X35DevPowerOnActivity.this, AddIDDeviceActivity.class);
            // Copies all incoming extras, including the old setup info under the same key. The
            // putExtra at the end then replaces it with the updated object.
            intent.putExtras(getIntent().getExtras());
        } else if (mAddDeviceWayFrom == 10) {
            mSetupInfo.setType(DeviceSetupType.ID);
            intent = new Intent(X35DevPowerOnActivity.this, ConnectNetCableGuideActivity.class);
            intent.putExtras(getIntent().getExtras());
        } else if (mSetupInfo.getAddDeviceWayFrom() == 7) {
            mSetupInfo.setType(DeviceSetupType.ID);
            intent = new Intent(X35DevPowerOnActivity.this, X35ConfigAPNActivity.class);
        } else {
            intent = new Intent(X35DevPowerOnActivity.this, X35ConfigWifiActivity.class);
        }
        // Always attached last, so the setup type and pairing changes made above reach the next
        // activity.
        intent.putExtra("INTENT_SETUP_INFO", mSetupInfo);
        return intent;
    }

    private boolean isThirdDeviceCanBind() {
        // A third-party device can be bound when its info says bind is 1 and it carries a
        // non-empty device id.
        return mSetupInfo != null && mSetupInfo.getThirdDeviceInfo() != null
                && mSetupInfo.getThirdDeviceInfo().getBind() == 1
                && !TextUtils.isEmpty(mSetupInfo.getThirdDeviceInfo().getThirdDeviceId());
    }

    private void switchBinocularUI(boolean isMainSwitchUI) {
        // True shows the base-station start screen, and false shows the doorbell start screen. The
        // checkbox label and tip text are set by the callers.
        if (isMainSwitchUI) {
            //需要开启室内机
            mBinding.consumerTv.setText(SrcStringManager.SRC_add_Start_Indoor_base_station);
            mBinding.deviceIv.setImageResource(R.mipmap.add_guide_img_basestation);
            mBinding.contentTv.setText(SrcStringManager.SRC_add_Start_Indoor_base_station_describe);
        } else {
            //需要开启门铃
            mBinding.consumerTv.setText(SrcStringManager.SRC_add_Start_Doorbell);
            mBinding.deviceIv.setImageResource(R.mipmap.add_guide_img_doorbell);
            mBinding.contentTv.setText(SrcStringManager.SRC_add_Start_Doorbell_describe);
        }
    }

    private boolean checkAddDevicePermission() {
        // Only type 68 is checked. With advertise permission, a missing manager, a missing adapter
        // or a disabled adapter all count as Bluetooth off. Success forces Bluetooth pairing on,
        // and other types always pass.
        if (mSetupInfo != null && mSetupInfo.getCodeExtra() != null && mSetupInfo.getCodeExtra().getDeviceType() == 68) {
            if (PermissionUtil.isHasBlueToothAdvertisePermission(this)) {
                BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(BLUETOOTH_SERVICE);
                if (bluetoothManager == null
                        || bluetoothManager.getAdapter() == null
                        || !bluetoothManager.getAdapter().isEnabled()) {
                    mShouldAutoNext = true;
                    // Only one of the Bluetooth and permission dialogs is kept on screen. Each
                    // branch dismisses the other before showing its own.
                    if (null != mNearbyPermissionDialog && mNearbyPermissionDialog.isShowing()) {
                        mNearbyPermissionDialog.dismiss();
                    }
                    showOpenBleDialog();
                    return false;
                }
                mSetupInfo.setUseBluePair(true);
            } else {
                mShouldAutoNext = true;
                if (mOpenBleDialog != null && mOpenBleDialog.isShowing()) {
                    mOpenBleDialog.dismiss();
                }
                showNearbyRequestDialog();
                return false;
            }
        }
        return true;
    }

    private void showOpenBleDialog() {
        // Built once. Cancel drops the pending retry, and confirm asks the system to enable
        // Bluetooth only when the connect permission is held.
        if (mOpenBleDialog == null) {
            mOpenBleDialog = new X35OpenBluetoothDialog(this);
            mOpenBleDialog.show();
            mOpenBleDialog.setClickListener(new X35OpenBluetoothDialog.ClickListener() {
                @Override
                public void cancel() {
                    mShouldAutoNext = false;
                    mOpenBleDialog.dismiss();
                }

                @Override
                public void confirm() {
                    if (PermissionUtil.isHasBlueToothConnectPermission(X35DevPowerOnActivity.this)) {
                        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        startActivityForResult(enableBtIntent, REQUEST_OPEN_BLE);
                    }
                }
            });
        }
        if (!mOpenBleDialog.isShowing()) {
            mOpenBleDialog.show();
        }
    }


    private void showNearbyRequestDialog() {
        // Built once. Confirm opens the app's permission settings and leaves mShouldAutoNext set,
        // so onResume retries Next on return, while cancel clears it.
        if (mNearbyPermissionDialog == null) {
            mNearbyPermissionDialog = new NearbyEquipmentPermissionDialog(this);
            mNearbyPermissionDialog.setEnableNearbyDeviceTips(getString(SrcStringManager.SRC_add_ble_scan_permission));
            mNearbyPermissionDialog.setListener(new NearbyEquipmentPermissionDialog.ClickListener() {
                @Override
                public void cancel() {
                    mShouldAutoNext = false;
                    mNearbyPermissionDialog.dismiss();
                }

                @Override
                public void confirm() {
                    PermissionUtil.gotoPermissionPage(X35DevPowerOnActivity.this);
                    mNearbyPermissionDialog.dismiss();
                }
            });
        }
        if (!mNearbyPermissionDialog.isShowing()) {
            mNearbyPermissionDialog.show();
        }
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.src_c56);
    }

    private boolean isConfigMultiNetBatteryDev() {
        // True only for type 57 with both 4G and multi-net abilities. It reads mSetupInfo
        // directly.
        return mSetupInfo.getCodeExtra() != null && mSetupInfo.getCodeExtra().getDeviceType() == 57
                && mSetupInfo.getCodeExtra().hasAbility4G() && mSetupInfo.getCodeExtra().hasAbilityMultiNet();
    }
}
