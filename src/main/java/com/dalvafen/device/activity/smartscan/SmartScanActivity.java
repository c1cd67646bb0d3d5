/*
 * Drives the add-device QR scanning screen: it decodes codes from the camera or from a picked
 * image and sends each result to the next add-device screen. Camera and album results both pass
 * through handleDecodeResult into parseResult. parseResult tries, in order, a cloud-exchange
 * return, share tokens, help links, IMEI lookups, ID formats and JSON codes. When the screen is
 * not opened for an ID lookup or a cloud exchange, it also runs a LAN device scan and, unless the
 * ODM uses the nearby-scan style, a Bluetooth LE scan. The LAN scan fills mLanDeviceInfoMaps
 * through mHandler, and handleIDResult reads that map. The BLE scan has a nine-second timer that
 * drives the prompt animations, the sounds and a dialog of discovered devices. mCanScanCode closes
 * while a result is being handled, and the failure branches open it again. onResume restarts the
 * camera, LAN and BLE work, onPause stops it, and onDestroy releases it.
 */
package com.dalvafen.device.activity.smartscan;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;

import com.blankj.utilcode.util.CollectionUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.google.gson.JsonSyntaxException;
import com.hjq.permissions.OnPermissionCallback;
import com.nordatra.base.http.RequestManager;
import com.nordatra.base.http.error.HttpError;
import com.nordatra.base.http.inter.IHttpObserver;
import com.nordatra.base.log.JALog;
import com.nordatra.base.utils.phone.NetworkUtil;
import com.nordatra.base.utils.phone.StatusBarCompatUtil;
import com.nordatra.base.utils.util.JsonUtils;
import com.dalvafen.bussiness.utils.DeviceTool;
import com.dalvafen.device.R;
import com.dalvafen.device.activity.CloudSimPowerOnActivity;
import com.dalvafen.device.activity.X35ConfigWifiActivity;
import com.dalvafen.device.activity.X35DevPowerOnActivity;
import com.dalvafen.device.activity.X35DeviceExistActivity;
import com.dalvafen.device.activity.X35KitDevSelectAddTypeActivity;
import com.dalvafen.device.activity.X35SelectConnectActivity;
import com.dalvafen.device.activity.base.BaseActivity;
import com.dalvafen.device.activity.common.ConfirmScanDeviceActivity;
import com.dalvafen.device.activity.common.X35ConfirmScanDeviceActivity;
import com.dalvafen.device.activity.discover.AddCommonDeviceActivity;
import com.dalvafen.device.activity.server.AddIDDeviceActivity;
import com.dalvafen.device.databinding.DeviceActivitySmartScanBinding;
import com.dalvafen.device.databinding.DeviceAddCommonAddTitleBarBinding;
import com.dalvafen.device.dev.DeviceSetupTag;
import com.dalvafen.device.dev.DeviceSetupType;
import com.dalvafen.device.dev.DeviceType;
import com.dalvafen.device.dialog.AddDeviceErrorDialog;
import com.dalvafen.device.dialog.X35BleDeviceListDialog;
import com.dalvafen.device.dialog.X35OpenBluetoothDialog;
import com.dalvafen.device.helper.AddIotPfDevProductHelper;
import com.dalvafen.device.helper.IMEIValidator;
import com.dalvafen.device.listener.OnTaskChangedListener;
import com.dalvafen.device.log.collector.AddDeviceLogCollector;
import com.dalvafen.device.log.collector.AddDeviceLogV3;
import com.dalvafen.device.log.tracker.AddDeviceTracker;
import com.dalvafen.device.log.tracker.AddSuccessCallbackLogger;
import com.dalvafen.device.log.tracker.ScanDeviceQRCodeLogger;
import com.dalvafen.device.pojo.CodeExtra;
import com.dalvafen.device.pojo.DeviceSetupInfo;
import com.dalvafen.device.pojo.LanDeviceInfo;
import com.dalvafen.device.pojo.task.TutkQRCodeInfo;
import com.dalvafen.device.receiver.bluetooth.controller.BLEScanController;
import com.dalvafen.device.task.base.BaseTask;
import com.dalvafen.device.task.wifi.TaskScanLanDevice;
import com.dalvafen.device.utils.DeviceHelper;
import com.dalvafen.device.utils.NickHandleTool;
import com.dalvafen.device.utils.ScreenStatusTool;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.http.business.EseeDeviceApi;
import com.dalvafen.http.cache.AddBaseStationCache;
import com.dalvafen.http.pojo.device.DevProductInfo;
import com.dalvafen.http.pojo.device.DeviceProductCacheInfo;
import com.dalvafen.http.pojo.device.DeviceStaticInfo;
import com.dalvafen.http.pojo.device.ThirdPartyDevice;
import com.dalvafen.modulelist.helper.AddDeviceLogV3EventHelper;
import com.dalvafen.modulelist.manager.AddDeviceLogManage;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.bravora.commonutils.base.CommonCallBack;
import com.bravora.commonutils.cache.HabitCache;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.dialog.CommonTipDialog;
import com.bravora.commonutils.helper.ApplicationHelper;
import com.bravora.commonutils.odm.JAAddDeviceKinds;
import com.bravora.commonutils.odm.ListConstants;
import com.bravora.commonutils.permission.XXPermissionManagerUtil;
import com.bravora.commonutils.qrcode.BaseQrCodeKit;
import com.bravora.commonutils.qrcode.ScanResultCallback;
import com.bravora.commonutils.qrcode.SmartQrCodeKit;
import com.bravora.commonutils.qrcode.ZxingQrCodeKit;
import com.bravora.commonutils.router.RouterUtil;
import com.bravora.commonutils.utils.GPSUtil;
import com.bravora.commonutils.utils.LocaleUtil;
import com.bravora.commonutils.utils.PermissionUtil;
import com.bravora.commonutils.utils.SmartScanUtil;
import com.bravora.commonutils.utils.StatusBarUtils;
import com.bravora.commonutils.utils.ViewUtil;
import com.bravora.commonutils.weight.JAToast2;
import com.bravora.modulesrc.SrcStringManager;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Lifecycle callbacks, mHandler messages and the HTTP callbacks all share the scan state held in
 * the fields below, so a change to one flow usually touches the others.
 */
public class SmartScanActivity extends BaseActivity {

    private static final String TAG = "SmartScanActivity";

    /**
     * When this extra is true, parseResult hands the raw decoded text back to the caller as
     * "ExchangeResult" and finishes. Sounds, the LAN scan and the BLE scan are all disabled in
     * this mode.
     */
    public static final String BUNDLE_CLOUD_EXCHANGE = "cloudExchange";
    /**
     * Declared for callers. None of the code below reads it.
     */
    public static final String BUNDLE_OTHER_ADD_WAY = "otherAddWay";

    /**
     * These keys carry the decoded ID, the user name and the password. They are used both for the
     * result returned to a caller that opened the screen with KEY_FORM_ID and for the extras
     * passed to the ID and confirm screens.
     */
    public static final String KEY_CONTENT_DATA = "key_content_data";
    public static final String KEY_CODE_DATA = "key_code_data";
    public static final String KEY_CONTENT_USER = "key_content_user";
    public static final String KEY_CONTENT_PWD = "key_code_pwd";
    /**
     * When this extra is true, ID and JSON results are returned to the caller with setResult
     * instead of opening a new screen, and LAN and BLE discovery are skipped.
     */
    public static final String KEY_FORM_ID = "key_from_id";

    private static final int PROGRESS_DURATION_ANIM = 1000;
    /**
     * What codes handled by mHandler. Posting these messages keeps every change to
     * mLanDeviceInfoMaps and to the long-time tip on the handler's thread.
     */
    private static final int MESSAGE_GONE_LONG_TIME_VIEW = 0x11110;
    private static final int MESSAGE_UPDATE_LAN_DEVICE_LIST = 0x1101;
    private static final int MESSAGE_CLEAR_LAN_DEVICE_LIST = 0x1111;

    /**
     * REQUEST_OPEN_BLE tags the system enable-Bluetooth request. REQUEST_CODE_SCAN_ALBUM tags the
     * image picker whose result is decoded in onActivityResult.
     */
    private static final int REQUEST_OPEN_BLE = 0x1234;
    private static final int REQUEST_CODE_SCAN_ALBUM = 0x028F;
    /**
     * Length of one BLE search round, in seconds. showNotFoundBle reacts at one third (3 s), two
     * thirds (6 s) and the full 9 s.
     */
    private static final int SCAN_BLE_DURATION = 9;
    /**
     * Used twice: as the delay before the camera kit is re-armed after a frame callback, and as
     * the minimum time the LAN scan must have run before the first camera result is parsed.
     */
    private static final long FIRST_DELAY_TIME_MS = 1500;


    private DeviceActivitySmartScanBinding mBinding;

    /**
     * Set in initData to a SmartQrCodeKit when SmartScanUtil reports it usable, and to a
     * ZxingQrCodeKit otherwise. The lifecycle methods forward to it.
     */
    private BaseQrCodeKit mQrCodeKit;
    private ObjectAnimator mAnimator;
    /**
     * Guards mQrCodeKit.onCreate so it runs once: either in initView when camera permission is
     * already held, or later in the permission-grant callback in onResume.
     */
    private boolean mCreated;

    private long mEndTime;
    private long mStartTime;
    private boolean mCloudExchange;
    /**
     * Cleared in cloud-exchange mode. Every call that would play a prompt sound checks it first.
     */
    private boolean mPlaySound = true;
    /**
     * Gate for decoded results: it is set to false while a result is being handled, which stops
     * new camera frames, album picks and the service, manual-add and album buttons from starting a
     * second flow.
     */
    private boolean mCanScanCode = true;
    /**
     * Set to false up front when LAN scanning is off, so the first-scan delay in parseResult only
     * applies while the LAN scan is running.
     */
    private boolean mFirstScanCode = true; // 第一次扫码标志
    private boolean mIsFromID;
    /**
     * Set by initODM. When false, handleIDResult returns -1 for every ID, so ID codes end at the
     * invalid-code dialog.
     */
    private boolean isSupportAddViaID = false;
    /**
     * True only when the screen is neither an ID lookup nor a cloud exchange. It enables the LAN
     * scan task, the network receiver and, together with the ODM style, BLE scanning.
     */
    private boolean mScanLanDev;
    private Handler mHandler;
    /**
     * Holds one pending runnable that onResume (camera kit resume after 350 ms) and the scan
     * callback (prepareScan after 1500 ms) both use. onResume and onPause remove it before it can
     * run against a paused camera.
     */
    private Runnable mDelayResumeRunnable;
    /**
     * Maps several keys to one LanDeviceInfo: its device ID, the ID that getEseeIdFromSSID
     * extracts from that device ID, and its eseeId. A scanned code in any of these forms therefore
     * finds the LAN entry.
     */
    private Map<String, LanDeviceInfo> mLanDeviceInfoMaps;
    private BaseTask mLanScanTask;

    // 待检查标志位：bit1 定位权限，bit2 GPS开关
    private byte mToggleState = 0b111;

    /**
     * The extended-ID data parsed from the current result. setCodeExtra copies it into the setup
     * info and then clears it, so it never leaks into the next scan.
     */
    private CodeExtra mExtra;
    private BroadcastReceiver mNetworkStateReceiver;
    /**
     * Starts as true so callbacks that arrive before the first onResume are not dropped. onPause
     * clears it, and the LAN task and the delayed re-arm check it.
     */
    private boolean mResume = true;
    /**
     * Set in onStop. While it is set, the Bluetooth state receiver ignores adapter changes.
     */
    private boolean mStop;
    /**
     * parseResult resets these to "admin" and an empty password for each result, then overrides
     * them with the "u" and "p" values that DeviceTool.getExtraPwd finds in the code.
     */
    private String defaultUser = "admin";
    private String defaultPwd = "";

    private BluetoothAdapter mBluetoothAdapter;
    private BLEScanController.OnScanCallback mScanCallback;
    private BroadcastReceiver mBleReceiver;
    private ScreenStatusTool mScreenStatusTool;
    /**
     * Cleared after a Bluetooth permission denial, so neither initView nor onResume asks for it
     * again during this activity instance.
     */
    private boolean mShouldRequestBleScan = true;

    private X35OpenBluetoothDialog mOpenBleDialog;
    private X35BleDeviceListDialog mBleListDialog;
    private CommonTipDialog mIgnoreDialog;
    /**
     * Names of BLE devices the user chose to ignore. The list is loaded lazily from HabitCache in
     * showBleDiscoverDialog and saved back as JSON when another name is added.
     */
    private List<String> mIgnoreBleList;

    private ValueAnimator mTextSizeValueAnimator;
    private ObjectAnimator mAlphaAnimator, mTranslateAnimator;
    private ValueAnimator mScanBleValueAnimator;

    private CommonTipDialog mSDWriteDialog;
    /**
     * Makes onResume ask for camera permission at most once per activity instance, even though
     * onResume runs again after the system permission dialog closes.
     */
    private boolean mShowNeedCameraPermission;
    private boolean mCameraPermissionResult;

    private DeviceSetupInfo mSetupInfo;
    private boolean isFlash = false;
    private CommonTipDialog mGpsDialog;
    /**
     * The full http text, kept when handleDecodeResult replaces the result with its "p" query
     * parameter. handleShareScan logs this original text to the add-device log collector and then
     * clears it.
     */
    private String mOriginScanResult;
    /**
     * Created lazily by whichever path logs first. It is uploaded and set to null each time the
     * screen hands off to another page, so each hand-off uploads one record.
     */
    private ScanDeviceQRCodeLogger mLogTracker = null;
    /**
     * Set by the back icon so that onBackPressed does not upload a second record for the same
     * exit.
     */
    private boolean hasUploadLogTracker = false; // 是否已经上传过扫码日志
    private AddDeviceErrorDialog mInvalidQrCodeDialog;
    /**
     * Comes from the "add_device_way_from" extra and defaults to 2. It is copied into the setup
     * info and the intents, and checkShouldRequestProduct only fetches product info when it is 2.
     */
    private int mAddDeviceWayFrom = -1;

    /**
     * The result after the http "p" unwrap. It becomes the setup info's QR code, and
     * gotoAddDevicePage checks that code for the base-station form.
     */
    private String mScanQrCodeResult;
    /**
     * Filled by handleIDScan when a location-permission or GPS prompt interrupts an ID scan.
     * delayReparseResult replays it after the prompt closes, and the next handleIDScan that gets
     * past the prompts clears it.
     */
    private String mTempResult; // 存储临时结果


    /**
     * The order matters: initData creates mHandler, mQrCodeKit and mBluetoothAdapter, which
     * initView and initEvent then use.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DeviceActivitySmartScanBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        initODM();
        initData();
        initView(savedInstanceState);
        initEvent();
    }

    /**
     * Sets isSupportAddViaID when any ODM add-device kind has config way 3 or 4. The loop stops at
     * the first match, and a missing kinds config leaves the flag false.
     */
    private void initODM() {
        JAAddDeviceKinds addDeviceKinds = mODMManager.getJaAddDeviceKinds();
        if (null == addDeviceKinds) {
            return;
        }

        List<JAAddDeviceKinds.KindsBean> kindsBeans = addDeviceKinds.getKinds();
        if (null == kindsBeans) {
            return;
        }

        for (JAAddDeviceKinds.KindsBean kind : kindsBeans) {
            if (kind.getConfigWay() == 3 ||
                    kind.getConfigWay() == 4) {
                isSupportAddViaID = true;
                break;
            }
        }

    }

    /**
     * Builds the handler, reads the launch extras, sets up the LAN scan task, the BLE scan
     * callback and the camera decode callback, and picks the QR kit.
     */
    private void initData() {
        mLanDeviceInfoMaps = new HashMap<>();
        // Created on the thread that calls onCreate. The LAN task callback only posts messages
        // here, so mLanDeviceInfoMaps is read and written on that thread alone.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case MESSAGE_UPDATE_LAN_DEVICE_LIST: {
                        // A message without a LanDeviceInfo, or one that arrives after onDestroy
                        // has set the map to null, is dropped.
                        if (msg.obj == null) {
                            return;
                        }
                        if (mLanDeviceInfoMaps == null) {
                            return;
                        }

                        try {
                            LanDeviceInfo lanDeviceInfo = (LanDeviceInfo) msg.obj;
                            if (!TextUtils.isEmpty(lanDeviceInfo.getDeviceID())) {
                                mLanDeviceInfoMaps.put(lanDeviceInfo.getDeviceID(), lanDeviceInfo);
                                String eseeId = DeviceTool.getEseeIdFromSSID(lanDeviceInfo.getDeviceID());
                                if (!TextUtils.isEmpty(eseeId)) {
                                    mLanDeviceInfoMaps.put(eseeId, lanDeviceInfo);
                                }
                            }
                            if (!TextUtils.isEmpty(lanDeviceInfo.getEseeId())) {
                                mLanDeviceInfoMaps.put(lanDeviceInfo.getEseeId(), lanDeviceInfo);
                            }
                        } catch (Exception e) {
                        }
                        break;
                    }
                    // Sent by the network receiver: entries found on the previous network no
                    // longer apply once connectivity changes.
                    case MESSAGE_CLEAR_LAN_DEVICE_LIST: {
                        if (mLanDeviceInfoMaps != null) {
                            mLanDeviceInfoMaps.clear();
                        }
                        break;
                    }
                    // Hides the long-time tip. Any decoded result or album pick sends this right
                    // away, and the 30-second timer sends it 5 s after showing the tip.
                    case MESSAGE_GONE_LONG_TIME_VIEW: {
                        mBinding.longTimeTipsTv.setVisibility(View.GONE);
                        break;
                    }
                    default:
                        break;
                }
            }
        };

        Intent intent = getIntent();
        // Falls back to 2 when the caller gives no value.
        mAddDeviceWayFrom = intent.getIntExtra("add_device_way_from", 2);

        mCloudExchange = intent.getBooleanExtra(BUNDLE_CLOUD_EXCHANGE, false);
        // Cloud exchange is a silent code read, so the BLE and QR prompt sounds are turned off.
        if (mCloudExchange) {
            mPlaySound = false;
        }

        mIsFromID = intent.getBooleanExtra(KEY_FORM_ID, false);
        // Discovery only runs in the normal add flow. Clearing mFirstScanCode otherwise removes
        // the wait that parseResult uses to let the LAN scan collect devices.
        mScanLanDev = (!(mIsFromID || mCloudExchange));
        if (!mScanLanDev) {
            mFirstScanCode = false;
        } else {
            mLanScanTask = new TaskScanLanDevice(this, DeviceSetupTag.SEARCH_DEVICE_2, 0);
            mLanScanTask.setCallback(new OnTaskChangedListener() {
                        @Override
                        public boolean onTaskTimeout(DeviceSetupTag tag, Object payload, long ms) {
                            return (!mResume || !(ApplicationHelper.getInstance().getCurrentActivity().equals(SmartScanActivity.this)));
                        }

                        @Override
                        public void onTaskChanged(DeviceSetupTag tag, Object payload, boolean complete) {
                            if (!mResume || !(ApplicationHelper.getInstance().getCurrentActivity().equals(SmartScanActivity.this))) {
                                if (mLanScanTask != null) {
                                    mLanScanTask.requestStop();
                                }
                                return;
                            }
                            if (isFinishing() || mHandler == null) {
                                return;
                            }
                            if (!mResume || !(ApplicationHelper.getInstance().getCurrentActivity().equals(SmartScanActivity.this))) {
                                if (mLanScanTask != null) {
                                    mLanScanTask.requestStop();
                                }
                                return;
                            }
                            try {
                                LanDeviceInfo lanDeviceInfo = AddCommonDeviceActivity.convertToLanDeviceInfo(payload);

                                if (lanDeviceInfo == null) {
                                    return;
                                }

                                Message message = Message.obtain();
                                message.what = MESSAGE_UPDATE_LAN_DEVICE_LIST;
                                message.obj = lanDeviceInfo;
                                mHandler.sendMessage(message);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onTaskError(DeviceSetupTag tag, Object payload) {

                        }
                    });
            // If no result has arrived after 30 s, shows the long-time tip and hides it 5 s later.
            // onDestroy clears this callback together with everything else queued on mHandler.
            mHandler.postDelayed(() -> {
                mBinding.longTimeTipsTv.setVisibility(View.VISIBLE);
                Message message = mHandler.obtainMessage(MESSAGE_GONE_LONG_TIME_VIEW);
                mHandler.sendMessageDelayed(message, 5 * 1000);
            }, 30 * 1000);
        }

        // BLE discovery is set up only in the normal flow and when the ODM does not use the
        // nearby-scan style. In every other case mBluetoothAdapter and mScanCallback stay null.
        if (mScanLanDev && !ListConstants.ODM_BLE_NEARBY_SCAN_STYLE) {
            BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
            if (null != bluetoothManager) {
                mBluetoothAdapter = bluetoothManager.getAdapter();
            }
            mScanCallback = new BLEScanController.OnScanCallback() {
                @Override
                public void scanResult(BLEScanController.ScanInfo scanInfo) {
                    // Results found while a code is being processed (loading shown) or while the
                    // screen is closing are dropped, so the device list dialog never opens over a
                    // hand-off.
                    if (isShowLoading() || isFinishing()) {
                        return;
                    }

                    X35BleDeviceListDialog.ItemInfo itemInfo = new X35BleDeviceListDialog.ItemInfo();
                    itemInfo.mDeviceName = scanInfo.getDeviceName();
                    itemInfo.mDevice = scanInfo.getDevice();
                    itemInfo.mRssi = scanInfo.getRssi();
                    itemInfo.mDeviceId = scanInfo.getDeviceId();
                    itemInfo.mDeviceType = scanInfo.getDeviceType();
                    itemInfo.mSeq = scanInfo.getSeq();
                    showBleDiscoverDialog(itemInfo);
                }

                @Override
                public void scanFailed(int errCode) {

                }
            };
        }

        // Camera decode callback. It hides the long-time tip; then, if the gate is open and
        // decoding succeeded, it closes the gate, shows loading and handles the text. After that,
        // whatever the outcome, it re-arms the camera kit with prepareScan 1500 ms later while the
        // screen is resumed.
        ScanResultCallback scanCallback = (success, result, bitmap) -> {
            if (mHandler != null) {
                Message message = mHandler.obtainMessage(MESSAGE_GONE_LONG_TIME_VIEW);
                mHandler.sendMessage(message);
            }
            if (mCanScanCode && success) {
                mCanScanCode = false;
                showLoading();
                handleDecodeResult(result, true);
            } else {
                dismissLoading();
            }
            if (mResume && mHandler != null) {
                if (mDelayResumeRunnable == null) {
                    mDelayResumeRunnable = () -> {
                        if (mResume) {
                            if (mQrCodeKit != null) {
                                mQrCodeKit.prepareScan();
                            }
                        }
                        mDelayResumeRunnable = null;
                    };
                }
                mHandler.postDelayed(mDelayResumeRunnable, FIRST_DELAY_TIME_MS);
            }
        };
        // Uses the Smart kit when the utility reports it can be used, and the ZXing-based kit
        // otherwise. Both kits attach to scanRoot and report to the same callback.
        if (SmartScanUtil.qBarCodeKitCanUse()) {
            mQrCodeKit = new SmartQrCodeKit(this, mBinding.scanRoot, scanCallback);
        } else {
            mQrCodeKit = new ZxingQrCodeKit(this, mBinding.scanRoot, true, null, scanCallback);
        }
    }

    /**
     * Starts the camera kit when camera permission is already held, then styles the title bar,
     * positions the views around the status bar, starts the scan-line animation, and runs the
     * first Bluetooth and GPS checks.
     */
    private void initView(Bundle savedInstanceState) {
        // 有摄像头权限的手机才初始化
        if (PermissionUtil.isHasCameraPermission(this)) {
            //启动预览
            if (mQrCodeKit != null) {
                // Without camera permission, this call is postponed to the grant callback in
                // onResume. mCreated stops it from running twice.
                mQrCodeKit.onCreate(savedInstanceState);
            }
            mCreated = true;
        }

        mCommonAddTitleBinding = DeviceAddCommonAddTitleBarBinding.bind(mBinding.getRoot());


        final int whiteColor = getResources().getColor(R.color.src_white);
        ViewUtil.fixBackRtlLayout(mCommonAddTitleBinding.commonDeviceAddBackIv);
        mCommonAddTitleBinding.commonDeviceAddBackIv.setOnClickListener(this::onClickBackIv);
        mCommonAddTitleBinding.commonDeviceAddBackIv.setImageTintList(ColorStateList.valueOf(whiteColor));

        // setCompoundDrawables draws nothing unless bounds are set, so the bounds are set to the
        // icon's minimum size. In right-to-left layouts the icon is placed on the right side.
        Drawable customerServiceDrawable = getResources().getDrawable(R.mipmap.scan_icon_customer_service);
        customerServiceDrawable.setBounds(0, 0, customerServiceDrawable.getMinimumWidth(), customerServiceDrawable.getMinimumHeight());
        if (ViewUtil.isRtlLayout()) {
            mCommonAddTitleBinding.commonDeviceAddCustomerServiceTv.setCompoundDrawables(null, null, customerServiceDrawable, null);
        } else {
            mCommonAddTitleBinding.commonDeviceAddCustomerServiceTv.setCompoundDrawables(customerServiceDrawable, null, null, null);
        }
        mCommonAddTitleBinding.commonDeviceAddCustomerServiceTv.setTextColor(whiteColor);
        mCommonAddTitleBinding.commonDeviceAddCustomerServiceTv.setOnClickListener(v -> onClickLiveChat(""));
        mCommonAddTitleBinding.commonDeviceAddTitleTv.setText(getSourceString(SrcStringManager.SRC_addDevice));
        mCommonAddTitleBinding.commonDeviceAddTitleTv.setTextColor(whiteColor);

        dealOverlap();

        mBinding.tvOnlineService.setOnClickListener(this::onService);
        mBinding.notFoundTv.setOnClickListener(this::onQRCodeNotFound);
        mBinding.flashLightIv.setOnClickListener(this::OnFlashLight);
        mBinding.albumIv.setOnClickListener(this::OnAlbum);
        // The layout draws under a transparent status bar. The title bar's top margin is set to
        // the bar height, while the scan frame's height is added to its existing margin, so the
        // frame keeps its own offset.
        StatusBarUtils.setRootViewFitsSystemWindows(SmartScanActivity.this, false);
        int statusBarHeight = StatusBarCompatUtil.getStatusBarHeight(this);
        ViewGroup.MarginLayoutParams titleLp = (ViewGroup.MarginLayoutParams) mCommonAddTitleBinding.commonDeviceAddTitleBar.getLayoutParams();
        if (titleLp != null) {
            titleLp.topMargin = statusBarHeight;
            mCommonAddTitleBinding.commonDeviceAddTitleBar.setLayoutParams(titleLp);
        }
        ViewGroup.MarginLayoutParams scanLp = (ViewGroup.MarginLayoutParams) mBinding.scanMarkFl.getLayoutParams();
        if (scanLp != null) {
            scanLp.topMargin += statusBarHeight;
            mBinding.scanMarkFl.setLayoutParams(scanLp);
        }
        StatusBarCompatUtil.setStatusBarFullTransparent(this);

        mBinding.promptTv.setText(SrcStringManager.SRC_addDevice_point);

        // Underlines the whole service link text, from index 0 to its length.
        SpannableString spannerSting = new SpannableString(getText(SrcStringManager.SRC_person_online_service));
        UnderlineSpan underlineSpan = new UnderlineSpan();
        spannerSting.setSpan(underlineSpan, 0, spannerSting.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mBinding.tvOnlineService.setText(spannerSting);

        // The FNK style hides the service link and the manual-add text and uses the align-device
        // prompt.
        if (mODMManager.getJaMe().isFNKStyle()) {
            mBinding.tvOnlineService.setVisibility(View.GONE);
            mCommonAddTitleBinding.commonDeviceAddTitleTv.setText(getSourceString(SrcStringManager.SRC_addDevice));
            mBinding.notFoundTv.setVisibility(View.INVISIBLE);
            mBinding.promptTv.setText(SrcStringManager.SRC_adddevice_align_device_body);

        }

        if (mODMManager.getJaGeneral().getUserSettings().isHideOnlineKf()) {
            mBinding.tvOnlineService.setVisibility(View.GONE);
        }

        // Cloud exchange only reads a code, so the prompts and the manual-add link are hidden.
        if (mCloudExchange) {
            mCommonAddTitleBinding.commonDeviceAddTitleTv.setText(getSourceString(SrcStringManager.SRC_cloud_scan_code));
            mBinding.promptLl.setVisibility(View.GONE);
            mBinding.promptNewLl.setVisibility(View.GONE);
            mBinding.notFoundTv.setVisibility(View.INVISIBLE);
        }

        mBinding.notFoundTv.setText(getString(R.string.adddevice_scan_no_qr_code_manually_add));

        // Posted so that the heights are measured before use. The line slides from its current
        // offset to the frame height minus its own height (for example 600 - 20 = 580 px),
        // repeating every 2500 ms with an accelerating interpolator.
        mBinding.scanMarkFl.post(() -> {
            float transYMax = mBinding.scanMarkFl.getHeight() - mBinding.scanLineIv.getHeight();
            mAnimator = ObjectAnimator.ofFloat(mBinding.scanLineIv, "translationY",
                    mBinding.scanLineIv.getTranslationY(), transYMax);
            mAnimator.setDuration(2500);
            mAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            mAnimator.setInterpolator(new AccelerateInterpolator());
            mAnimator.start();//开始动画
        });

        if (mQrCodeKit != null) {
            // Returning true consumes the touch. Touches on the camera view are swallowed during
            // the first 3000 ms after setup, and always when camera permission is missing; after
            // that they reach the kit.
            long start = SystemClock.uptimeMillis();
            mQrCodeKit.setOnTouchListener((v, event) -> {
                if(PermissionUtil.isHasCameraPermission(this)){
                    return SystemClock.uptimeMillis() - start <= 3000;
                }
                return true;
            });
        }

        setODMColor(null);


        // In the nearby-scan style only the QR prompt is shown. In the normal BLE flow, camera
        // permission and, where required, GPS must hold before the Bluetooth connect permission is
        // checked; then the open-Bluetooth dialog is shown if the adapter is off, or the
        // permission is requested.
        if (!mScanLanDev || ListConstants.ODM_BLE_NEARBY_SCAN_STYLE) {
            if (mScanLanDev) {
                showScanQrcode();
            }
        } else {
            // True only when the app targets a version below Android 12 while running on Android
            // 10 or later. For example, a target of 30 on an SDK 33 device gives true, so GPS must
            // be on before the Bluetooth prompts appear.
            boolean checkGPSPermission = ListConstants.CONFIG_TARGET_SDK_VERSION < Build.VERSION_CODES.S
                    && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
            if (PermissionUtil.isHasCameraPermission(this) &&
                    (!checkGPSPermission || GPSUtil.isEnabled(this))) {
                if (PermissionUtil.isHasBlueToothConnectPermission(this)) {
                    if (null != mBluetoothAdapter && !mBluetoothAdapter.isEnabled()) {
                        showOpenBleDialog();
                    }
                } else {
                    if (mShouldRequestBleScan) {
                        PermissionUtil.requestBlueToothOperatePermission(SmartScanActivity.this);
                    }
                }
            }
        }
    }

    @Override
    protected void onClickBackIv(View v) {
        if (null == mLogTracker) {
            mLogTracker = new ScanDeviceQRCodeLogger();
        }
        mLogTracker.recordExistClick();
        mLogTracker.upload();
        mLogTracker = null;
        hasUploadLogTracker = true;
        super.onClickBackIv(v);
    }

    @Override
    public void onBackPressed() {
        if (!hasUploadLogTracker) {
            if (null == mLogTracker) {
                mLogTracker = new ScanDeviceQRCodeLogger();
            }
            mLogTracker.upload();
            mLogTracker = null;
        }
        super.onBackPressed();
    }

    /**
     * Registers the network and Bluetooth state receivers in the normal flow, starts the first BLE
     * scan if the adapter is already on, and watches the screen turning off.
     */
    private void initEvent() {
        if (mScanLanDev) {
            // Any connectivity or Wi-Fi state change clears the LAN map through mHandler, so a
            // device from the old network is not offered.
            mNetworkStateReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();
                    if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                        if (mHandler != null) {
                            Message message = Message.obtain();
                            message.what = MESSAGE_CLEAR_LAN_DEVICE_LIST;
                            mHandler.sendMessage(message);
                        }
                    }
                }
            };

            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            // This is the Wi-Fi network state change action, written as its string value.
            filter.addAction("android.net.wifi.STATE_CHANGE");
            registerReceiver(mNetworkStateReceiver, filter);
        }

        if (mScanLanDev && !ListConstants.ODM_BLE_NEARBY_SCAN_STYLE) {
            // Follows the adapter state. Turning on dismisses the enable prompt and starts a scan;
            // turning off clears the device list and switches back to the QR prompt.
            mBleReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (mStop) {
                        return;
                    }
                    // Defaults to 0, which matches none of the cases below, so an intent without a
                    // state changes nothing.
                    int bluetoothState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                    switch (bluetoothState) {
                        case BluetoothAdapter.STATE_ON:
                        case BluetoothAdapter.STATE_TURNING_ON:
                            if (null != mOpenBleDialog && mOpenBleDialog.isShowing()) {
                                mOpenBleDialog.dismiss();
                            }
                            // During STATE_TURNING_ON the adapter may not yet report enabled, so
                            // the scan normally starts on the later STATE_ON broadcast. The
                            // isScanning check prevents a second scan.
                            if (null != mBluetoothAdapter
                                    && mBluetoothAdapter.isEnabled()) {
                                if (!BLEScanController.getInstance(context).isScanning()
                                        && PermissionUtil.isHasBlueToothScanPermission(context)) {
                                    startScanTimer();
                                    BLEScanController.getInstance(context).startScan(mScanCallback);
                                }
                            }
                            break;
                        case BluetoothAdapter.STATE_OFF:
                        case BluetoothAdapter.STATE_TURNING_OFF:
                            if (null != mBleListDialog && mBleListDialog.isShowing()) {
                                mBleListDialog.clearAllItem();
                                mBleListDialog.dismiss();
                            }
                            showScanQrcode();
                            if (BLEScanController.getInstance(context).isScanning()) {
                                BLEScanController.getInstance(context).stopScan();
                            }
                            break;
                    }
                }
            };

            // This is the Bluetooth adapter state-changed action, written as its string value.
            IntentFilter filter = new IntentFilter("android.bluetooth.adapter.action.STATE_CHANGED");
            registerReceiver(mBleReceiver, filter);
            // Covers the case where Bluetooth is already on at launch, since no state broadcast
            // will arrive for it.
            if (null != mBluetoothAdapter && mBluetoothAdapter.isEnabled()) {
                if (PermissionUtil.isHasBlueToothScanPermission(this)) {
                    startScanTimer();
                    BLEScanController.getInstance(SmartScanActivity.this).startScan(mScanCallback);
                }
            }
        }

        mScreenStatusTool = new ScreenStatusTool();
        mScreenStatusTool.register(new ScreenStatusTool.ScreenStatusChange() {
            @Override
            public void screenOff() {
                // The device list is cleared and the dialog is dropped when the screen turns off,
                // so the next discovery builds a fresh dialog.
                if (mBleListDialog != null) {
                    mBleListDialog.clearAllItem();
                    mBleListDialog.dismiss();
                    mBleListDialog = null;
                }
            }

            @Override
            public void screenOn() {

            }
        }, this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        AddDeviceTracker.getInstance().buildPageTrackerNode("添加设备_扫码添加_扫描二维码");
        mResume = true;
        //录取开始时间
        mStop = false;
        // This start time is what recordPage in onPause measures the stay against.
        mStartTime = System.currentTimeMillis();

        AddDeviceLogV3EventHelper.getInstance().recordStartTime(mStartTime);
        // Cancels any pending resume or re-arm runnable, then resumes the camera kit 350 ms later.
        // onPause removes this runnable, so a quick pause never resumes the camera.
        if (mHandler != null) {
            if (mDelayResumeRunnable != null) {
                mHandler.removeCallbacks(mDelayResumeRunnable);
                mDelayResumeRunnable = null;
            }
            mDelayResumeRunnable = () -> {
                if (mQrCodeKit != null) {
                    mQrCodeKit.onResume();
                }
                mDelayResumeRunnable = null;
            };
            mHandler.postDelayed(mDelayResumeRunnable, 350L);
        }

        // Asks for camera permission once per instance. On grant it runs the postponed kit
        // onCreate and then asks for location permission if it is missing.
        if (!mCameraPermissionResult && !mShowNeedCameraPermission) {
            mShowNeedCameraPermission = true;
            if (!XXPermissionManagerUtil.isHasCameraPermission(this)) {
                XXPermissionManagerUtil.checkCameraPermissionAndRequest(this, new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (!mCreated) {
                            if (mQrCodeKit != null) {
                                mQrCodeKit.onCreate(null);
                            }
                            mCreated = true;
                        }

                        if (!PermissionUtil.isHasLocationPermission(SmartScanActivity.this)) {
                            PermissionUtil.requestLocationPermission(SmartScanActivity.this);
                        }
                    }
                });
            }
        }
        mCameraPermissionResult = false;

        // The GPS-enabled check, bit 0b100, runs once per instance on Android 10 and later, either
        // here or in handleIDScan, whichever reaches it first.
        if (mScanLanDev && !ListConstants.ODM_BLE_NEARBY_SCAN_STYLE &&
                PermissionUtil.isHasCameraPermission(this)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                    (mToggleState & 0b100) == 0b100) {
                mToggleState &= 0b011;
                if (!GPSUtil.isEnabled(this)) {
                    showNoGpsPermissionDialog(true);
                }
            }
        }

        boolean checkGPSPermission = ListConstants.CONFIG_TARGET_SDK_VERSION < Build.VERSION_CODES.S
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
        // The Bluetooth prompt is only considered while the open-Bluetooth dialog has never been
        // created, so declining it once does not bring it back on every resume.
        if (mScanLanDev && null == mOpenBleDialog &&
                (!checkGPSPermission || GPSUtil.isEnabled(this))) {
            if (PermissionUtil.isHasBlueToothConnectPermission(this)) {
                if (null != mBluetoothAdapter && !mBluetoothAdapter.isEnabled()) {
                    showOpenBleDialog();
                }
            } else {
                if (mShouldRequestBleScan) {
                    PermissionUtil.requestBlueToothOperatePermission(SmartScanActivity.this);
                }
            }
        }

        if (null != mAnimator) {
            mAnimator.start();
        }

        // Restarts the LAN scan when it is not running. mLanScanFirstRunTime is recorded only on
        // the first run, for the first-scan delay in parseResult.
        if (mScanLanDev && null != mLanScanTask && !mLanScanTask.isRunning()) {
            mLanScanTask.exec(1000, null, true, true, true, false);
            if (mLanScanFirstRunTime == 0) {
                mLanScanFirstRunTime = System.currentTimeMillis();
            }
        }

        // 如果有临时结果，延时扫码
        if (!TextUtils.isEmpty(mTempResult)) {
            // delayReparseResult returns true only when a stored result and mHandler both exist.
            // The gate then stays closed for 3 s, matching the replay time, so a camera frame
            // cannot start a second flow first.
            if (delayReparseResult(3000)) {
                // 只在有结果的情况延时
                if (mHandler != null) {
                    mCanScanCode = false;
                    mHandler.postDelayed(() -> mCanScanCode = true, 3000);
                }
            }
        }

        // Starts a BLE round when the adapter is on and scan permission is held. Otherwise it
        // shows the QR prompt, unless the open-Bluetooth dialog is on screen.
        if (mScanLanDev && !ListConstants.ODM_BLE_NEARBY_SCAN_STYLE) {
            if (null != mBluetoothAdapter && mBluetoothAdapter.isEnabled()
                    && PermissionUtil.isHasBlueToothScanPermission(this)) {
                startScanTimer();
                BLEScanController.getInstance(this).startScan(mScanCallback);
            } else {
                if (null == mOpenBleDialog || !mOpenBleDialog.isShowing()) {
                    showScanQrcode();
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mResume = false;
        recordPage();
        if (mQrCodeKit != null) {
            mQrCodeKit.onPause();
        }

        if (mHandler != null && mDelayResumeRunnable != null) {
            mHandler.removeCallbacks(mDelayResumeRunnable);
            mDelayResumeRunnable = null;
        }

        mBinding.flashLightIv.setImageResource(R.mipmap.add_icon_torch);

        if (null != mAnimator) {
            mAnimator.cancel();
        }

        if (mScanLanDev && null != mLanScanTask && mLanScanTask.isRunning()) {
            mLanScanTask.requestStop();
        }

        if (mScanLanDev) {
            BLEScanController.getInstance(SmartScanActivity.this).stopScan();
            if (mBleListDialog != null) {
                mBleListDialog.clearAllItem();
            }
        }

        stopScanTimer();

        // Drops any queued sound before release, so a completion listener does not start it on a
        // paused screen.
        mWaitSoundResId = 0;
        releaseSound();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Makes the Bluetooth receiver ignore adapter changes while the screen is not visible.
        mStop = true;
        if (mQrCodeKit != null) {
            mQrCodeKit.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mQrCodeKit != null) {
            mQrCodeKit.onDestroy();
        }
        if (mHandler != null) {
            // Removes every queued delayed task: replays, re-arms, the long-time tip and LAN
            // updates. Setting the handler to null makes the remaining callbacks' null checks skip
            // their work.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if (mSDWriteDialog != null) {
            if (mSDWriteDialog.isShowing()) {
                mSDWriteDialog.dismiss();
            }
            mSDWriteDialog = null;
        }
        mAnimator = null;
        if (mLanScanTask != null) {
            mLanScanTask.release();
            mLanScanTask = null;
        }

        if (mLanDeviceInfoMaps != null) {
            mLanDeviceInfoMaps.clear();
            mLanDeviceInfoMaps = null;
        }
        if (mGpsDialog != null) {
            if (mGpsDialog.isShowing()) {
                mGpsDialog.dismiss();
            }
            mGpsDialog = null;
        }
        mSetupInfo = null;

        if (mScanLanDev && mNetworkStateReceiver != null) {
            unregisterReceiver(mNetworkStateReceiver);
            mNetworkStateReceiver = null;
        }

        mDelayResumeRunnable = null;

        if (null != mBleReceiver) {
            unregisterReceiver(mBleReceiver);
            mBleReceiver = null;
        }

        if (null != mOpenBleDialog) {
            if (mOpenBleDialog.isShowing()) {
                mOpenBleDialog.dismiss();
            }
            mOpenBleDialog = null;
        }

        if (null != mBleListDialog) {
            if (mBleListDialog.isShowing()) {
                mBleListDialog.dismiss();
            }
            mBleListDialog = null;
        }

        if (null != mIgnoreDialog) {
            if (mIgnoreDialog.isShowing()) {
                mIgnoreDialog.dismiss();
            }
            mIgnoreDialog = null;
        }

        if (null != mIgnoreBleList) {
            mIgnoreBleList.clear();
            mIgnoreBleList = null;
        }

        if (null != mTextSizeValueAnimator
                && mTextSizeValueAnimator.isRunning()) {
            mTextSizeValueAnimator.cancel();
        }

        if (null != mAlphaAnimator
                && mAlphaAnimator.isRunning()) {
            mAlphaAnimator.cancel();
        }

        if (null != mTranslateAnimator
                && mTranslateAnimator.isRunning()) {
            mTranslateAnimator.cancel();
        }

        if (null != mScanBleValueAnimator
                && mScanBleValueAnimator.isRunning()) {
            mScanBleValueAnimator.cancel();
        }

        // Releases the shared BLE controller that this screen started scanning with.
        BLEScanController.getInstance(SmartScanActivity.this).release();
        mScanCallback = null;

        if (null != mScreenStatusTool) {
            mScreenStatusTool.unRegister();
            mScreenStatusTool = null;
        }
        if (mInvalidQrCodeDialog != null) {
            if (mInvalidQrCodeDialog.isShowing()) {
                mInvalidQrCodeDialog.dismiss();
            }
            mInvalidQrCodeDialog = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SCAN_ALBUM && resultCode == RESULT_OK) {
            if (mHandler != null) {
                Message message = mHandler.obtainMessage(MESSAGE_GONE_LONG_TIME_VIEW);
                mHandler.sendMessage(message);
            }
            mCanScanCode = false;
            showLoading();
            scanningImage(data.getData());
        } else if (requestCode == REQUEST_OPEN_BLE
                && resultCode != RESULT_OK) {
            if (null != mOpenBleDialog && mOpenBleDialog.isShowing()) {
                mOpenBleDialog.dismiss();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0) {
            // For the album storage request only the first grant result is read.
            if (requestCode == PermissionUtil.REQUEST_CODE_SD_CARD) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intentAlbum = new Intent(Intent.ACTION_GET_CONTENT);
                    intentAlbum.setType("image/*");
                    startActivityForResult(intentAlbum, REQUEST_CODE_SCAN_ALBUM);
                } else {
                    showNoSDWriteDialog();
                }
            } else if (requestCode == PermissionUtil.REQUEST_CODE_BLUETOOTH) {
                if (grantResults.length > 0) {
                    if (PermissionUtil.isHasBlueToothScanPermission(this)) {
                        if (null != mBluetoothAdapter && !mBluetoothAdapter.isEnabled()) {
                            showOpenBleDialog();
                        }
                    } else {
                        mShouldRequestBleScan = false;
                        showScanQrcode();
                    }
                }
            }
        }
    }

    @Override
    protected void onLoadingDismiss() {
        super.onLoadingDismiss();
        RequestManager.getInstance().cancelRequest(mGetDeviceInfoTaskId);
    }

    @Override
    public void setODMColor(View view) {
        if (ListConstants.X35_STYLE_ENABLED) {
            int deco = getWindow().getDecorView().getSystemUiVisibility();
            // 布局延伸到导航栏区域
            deco |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                getWindow().setNavigationBarContrastEnforced(false);
            }
            getWindow().setNavigationBarColor(Color.TRANSPARENT);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                deco |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            }
            getWindow().getDecorView().setSystemUiVisibility(deco);

            int navBarHeight = StatusBarCompatUtil.getNavigationBarHeight(this);
            if (mBinding != null && navBarHeight > 0) {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mBinding.notFoundTv.getLayoutParams();
                if (lp != null) {
                    lp.bottomMargin = navBarHeight;
                }
            }
        }
    }

    /**
     * Decodes a code from the picked image. Success goes through handleDecodeResult without the
     * first-scan delay (isFromScan false); failure reopens the gate and shows the invalid-code
     * dialog.
     */
    private void scanningImage(Uri uri) {
        if (mQrCodeKit != null) {
            showLoading();
            mQrCodeKit.scanPicture(this, uri, (success, result, bitmap) -> {
                if (success) {
                    handleDecodeResult(result, false);
                } else {
                    mCanScanCode = true;
                    dismissLoading();
                    onQRCodeInvalid();
                }
            });
        }
    }

    /**
     * The central router for decoded text. The checks run in a fixed order and each one either
     * takes the result or passes it on; what is left at the end gets the invalid-code dialog and
     * reopens the gate.
     */
    private void parseResult(String result, boolean isFromScan) {
        JALog.i(TAG, "parseResult: " + result + ", isFromScan: " + isFromScan);
        if (null == mLogTracker) {
            mLogTracker = new ScanDeviceQRCodeLogger();
        }
        mLogTracker.recordResult(result);
        mLogTracker.recordFailedMessage(null);

        // Resets the credentials for every result, so a user name or password from a previous code
        // cannot carry over.
        defaultUser = "admin";
        defaultPwd = "";

        // In cloud-exchange mode any non-empty text is returned as-is and the screen finishes,
        // without any parsing.
        if (mCloudExchange) {
            if (!TextUtils.isEmpty(result)) {
                dismissLoading();
                Intent intent = new Intent();
                intent.putExtra("ExchangeResult", result);
                setResult(RESULT_OK, intent);
                finish();
                mCanScanCode = true;
            } else {
                dismissLoading();
                onQRCodeInvalid();
                mCanScanCode = true;
            }
            return;
        }

        if (handleShareScan(result)) {
            dismissLoading();
            return;
        }

        if (handleHelpScan(result)) {
            dismissLoading();
            return;
        }

        // Runs once. If a camera result arrives before the LAN scan has run for 1500 ms, it is
        // parsed again later. For example, a scan started at t = 0 and a result at t = 400 give
        // delay 400 < 1500, so the result is replayed at about t = 1900. The replay finds
        // mFirstScanCode false and is not delayed again.
        if (mFirstScanCode) {
            mFirstScanCode = false;
            if (isFromScan) {
                long delay = System.currentTimeMillis() - mLanScanFirstRunTime;
                if (delay < FIRST_DELAY_TIME_MS) {
                    showLoading(false);
                    if (mHandler != null) {
                        final String delayedResult = result;
                        mHandler.postDelayed(() -> parseResult(delayedResult, true), FIRST_DELAY_TIME_MS);
                    }
                    JALog.d(TAG, () -> "parseResult: delay!!! -- " + delay);
                    return;
                } else {
                    JALog.d(TAG, () -> "parseResult: no delay!!! -- " + delay);
                }
            }
        }

        boolean supportID = false;

        mExtra = null;
        // Extended IDs also carry device type and abilities. setCodeExtra copies them into the
        // setup info later.
        if (DeviceTool.isExtraEseeId(result)) {
            mExtra = CodeExtra.build(result);
        }

        if (DeviceTool.isEseeId(result)) {
            supportID = true;
        } else {
            // getExtraPwd returns the credential fields found in the code. Keys "u" and "p"
            // override the defaults when they are non-empty.
            HashMap<String, String> pwdMap = DeviceTool.getExtraPwd(result);
            if (!TextUtils.isEmpty(pwdMap.get("u"))) {
                defaultUser = pwdMap.get("u");
            }
            if (!TextUtils.isEmpty(pwdMap.get("p"))) {
                defaultPwd = pwdMap.get("p");
            }

            JALog.d(TAG, () -> "parseResult: account = " + defaultUser + ", pwd = "
                    + (TextUtils.isEmpty(defaultPwd) ? "" : "******"));


            // An IMEI takes its own server lookup path and never reaches the ID or JSON handling
            // below.
            if (IMEIValidator.isValidIMEI(result)) {
                handleMGIMEIAndGerDeviceId(result);
                return;
            }
            // A result that yields an ID through getEseeIdFromSSID is replaced by that ID and
            // handled as an ID scan.
            String id = DeviceTool.getEseeIdFromSSID(result);
            if (id != null) {
                result = id;
                supportID = true;
            }
        }
        // Supported IDs go to the ID flow. Any other text is tried as a JSON device code. If
        // either returns false, the invalid-code dialog below is shown.
        if (supportID) {
            if (mLogTracker != null) {
                mLogTracker.recordAddDeviceID(result);
            }

            if (handleIDScan(result)) {
                dismissLoading();
                return;
            }
        } else {
            if (handleTutkQRCodeInfo(result)) {
                dismissLoading();
                return;
            }
        }
        dismissLoading();
        onQRCodeInvalid();
        mCanScanCode = true;
    }

    /**
     * If the IMEI belongs to a device the user already has, it opens the existing-device screen
     * for it (when the device is found) and reopens the gate. Otherwise it asks the server for the
     * matching ID.
     */
    private void handleMGIMEIAndGerDeviceId(String IMEI) {
        if (DeviceListManager.getDefault().getAllAlreadyAddMgDeviceIMEI().contains(IMEI)) {
            dismissLoading();
            DeviceWrapper deviceWrapper = DeviceListManager.getDefault().findMGDeviceByIMEI(IMEI);
            if (deviceWrapper != null) {
                onBeforeGoToResultPage();
                Intent intent = new Intent(this, X35DeviceExistActivity.class);
                intent.putExtra("uid_key", deviceWrapper.getUID());
                startActivity(intent);
            }
            mCanScanCode = true;
            return;
        }

        getEseeIDByThirdDeviceId(IMEI);
    }

    /**
     * Looks up the ID for a third-party serial and uses only the first returned record. An empty
     * list or an HTTP error shows the invalid-code dialog and reopens the gate.
     */
    private void getEseeIDByThirdDeviceId(String thirdDeviceId) {
        EseeDeviceApi.getEseeIdByCustomerSn(thirdDeviceId, new IHttpObserver<List<ThirdPartyDevice>>() {
            @Override
            public void onHttpSuccess(String taskId, List<ThirdPartyDevice> info) {
                dismissLoading();
                if (CollectionUtils.isEmpty(info)) {
                    onQRCodeInvalid();
                    mCanScanCode = true;
                    return;
                }
                ThirdPartyDevice deviceInfo = info.get(0);
                mSetupInfo = new DeviceSetupInfo();
                mSetupInfo.setEseeId(deviceInfo.getEseeid());
                // Channel 11 marks the setup as an MG device and disables sharing for it.
                if (deviceInfo.getThirdChannel() == 11) {
                    mSetupInfo.setMGDevice(true);
                    mSetupInfo.setSupportShare(false);
                }

                mSetupInfo.setAddDeviceWayFrom(mAddDeviceWayFrom);
                addThirdDeviceToServer(mSetupInfo, deviceInfo);
            }

            @Override
            public void onHttpError(String taskId, int statusCode, HttpError error) {
                dismissLoading();
                onQRCodeInvalid();
                mCanScanCode = true;
            }
        });

    }

    /**
     * Registers the looked-up device for the user with "admin" and an empty password, then opens
     * the naming screen. The nickname is the device string plus the last four characters of the
     * third-party ID: "860000001234567" gives the suffix "4567", and IDs shorter than 4 get no
     * suffix.
     */
    private void addThirdDeviceToServer(DeviceSetupInfo setupInfo, ThirdPartyDevice device) {
        if (setupInfo == null || TextUtils.isEmpty(setupInfo.getEseeId()) || device == null) {
            mCanScanCode = true;
            return;
        }

        showLoading();
        final String deviceId = device.getThirdDeviceId();
        String suffix = "";
        if (deviceId != null && deviceId.length() >= 4) {
            suffix = deviceId.substring(deviceId.length() - 4);
        }
        DeviceSetupInfo.defaultNick = getSourceString(SrcStringManager.SRC_devicelist_device) + suffix;
        setupInfo.setDeviceNick(DeviceSetupInfo.defaultNick);
        List<String> nicks = getAllNicks();
        // The only caller passes mSetupInfo, so setupInfo and mSetupInfo are the same object here.
        // A clashing nickname is replaced by NickHandleTool's generated alternative.
        if (NickHandleTool.isNickExist(mSetupInfo.getDeviceNick(), nicks)) {
            setupInfo.setDeviceNick(NickHandleTool.genNewNick(mSetupInfo.getDeviceNick(), nicks));
        }
        EseeDeviceApi.userAddDevice(UserCache.getInstance().getAccessToken(), setupInfo.getEseeId(),
                "admin", "", setupInfo.getDeviceNick(),
                1, false, new IHttpObserver<String>() {
                    @Override
                    public void onHttpSuccess(String taskId, String info) {
                        JALog.i(TAG, "addToServer suceess");
                        dismissLoading();
                        AddSuccessCallbackLogger logger = new AddSuccessCallbackLogger();
                        logger.recordAddDeviceWay(2);
                        logger.recordAddDeviceID(setupInfo.getEseeId());
                        logger.recordNetType("设备已联网（4G/网线/IP添加/局域网添加）");
                        logger.upload();
                        onBeforeGoToResultPage();
                        RouterUtil.build("/ModuleDevice/X35DeviceNameActivity")
                                .withSerializable("INTENT_SETUP_INFO", mSetupInfo).navigation();
                        finish();
                    }

                    @Override
                    public void onHttpError(String taskId, int statusCode, HttpError error) {
                        JALog.i(TAG, "addToServer failed");
                        showToast(R.string.addDevice_add_failure);
                        mCanScanCode = true;
                        dismissLoading();
                    }
                });
    }

    /**
     * Merges the nicknames from the IP list and the common device list. Each step swallows its own
     * exception, so the result can be partial or null when mSetupInfo lacks those lists.
     */
    private List<String> getAllNicks() {
        List<String> nickList = null;
        try {
            nickList = NickHandleTool.getIPNickList(mSetupInfo.getDeviceId(), mSetupInfo.getPrivateInfo().getIpList());
        } catch (Exception e) {

        }
        try {
            List<String> commonList = NickHandleTool.getCommonNickList(mSetupInfo.getEseeId(), mSetupInfo.getDeviceList().getList());
            if (nickList != null) {
                nickList.addAll(commonList);
            } else {
                nickList = commonList;
            }
        } catch (Exception e) {
        }
        return nickList;

    }

    /**
     * Builds the invalid-code dialog once and reuses it. Each showing updates the page tracker and
     * records the failure text; dismissing it restores the scanning page node.
     */
    protected void onQRCodeInvalid() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (mInvalidQrCodeDialog == null) {
            mInvalidQrCodeDialog = new AddDeviceErrorDialog.Builder(this)
                    .title(R.string.adddevice_scan_qr_code_failed)
                    .content(R.string.adddevice_scan_qr_code_unable_recognize)
                    .negativeText(R.string.adddevice_rescan)
                    .positiveText(R.string.adddevice_add_manully)
                    .onPositive(v -> {
                        // Manual add opened from this dialog passes source 2, while the "not
                        // found" link passes 1.
                        RouterUtil.build("/ModuleDevice/ManualAddTypeActivity")
                                .withInt("bundle_key_from", 2)
                                .navigation();
                    }).show();
            mInvalidQrCodeDialog.setOnDismissListener(dialog -> {
                AddDeviceTracker.getInstance().buildPageTrackerNode("添加设备_扫码添加_扫描二维码");
            });
        }
        if (!mInvalidQrCodeDialog.isShowing()) {
            mInvalidQrCodeDialog.show();
            AddDeviceTracker.getInstance().buildPageTrackerNode("添加设备_扫码添加_扫码失败弹窗");
        }
        if (null == mLogTracker) {
            mLogTracker = new ScanDeviceQRCodeLogger();
        }
        mLogTracker.recordFailedMessage("无效二维码");
    }

    /**
     * Uploads the pending scan record (an empty one if none was started) and drops it, so the next
     * scan starts a new record.
     */
    protected void onBeforeGoToResultPage() {
        if (null == mLogTracker) {
            mLogTracker = new ScanDeviceQRCodeLogger();
        }
        mLogTracker.upload();
        mLogTracker = null;
    }

    /**
     * Opens the online support chat, unless a scan result is still being processed.
     */
    public void onService(View view) {
        // 扫码结果处理中不响应点击
        if (!mCanScanCode) return;

        Bundle bundle = new Bundle();
        RouterUtil.build("/ModulePerson/SupportCenterActivity").withString("go_uri", "HelpCenter_Chat")
                .withBoolean("is_on_line_service", true)
                .withBundle("extra_bundle", bundle).navigation(this);
    }

    /**
     * 找不到二维码时，手动添加
     */
    public void onQRCodeNotFound(View view) {
        // 扫码结果处理中不响应点击
        if (!mCanScanCode) return;

        // Logs the manual-add choice, uploads it, and records the page click event before routing
        // to manual add.
        if (null == mLogTracker) {
            mLogTracker = new ScanDeviceQRCodeLogger();
        }
        mLogTracker.recordManualAddition();
        mLogTracker.upload();
        mLogTracker = null;

        AddDeviceLogV3EventHelper.getInstance().setPageClickEvent("2001/1/2");
        RouterUtil.build("/ModuleDevice/ManualAddTypeActivity")
                .withInt("bundle_key_from", 1)
                .navigation();
    }

    /**
     * 打开或关闭闪光灯
     */
    public void OnFlashLight(View view) {
        if (mQrCodeKit != null) {
            mQrCodeKit.toggleFlash();
        }
        isFlash = !isFlash;

        if (getIsFlash()) {
            mBinding.flashLightIv.setImageResource(R.mipmap.add_icon_torch_on);
        } else {
            mBinding.flashLightIv.setImageResource(R.mipmap.add_icon_torch);
        }
    }

    /**
     * Uses three states: -1 means unknown, 1 means on, 0 means off. It falls back to the local
     * flag when the kit is null or its query throws.
     */
    protected boolean getIsFlash() {
        int isOpenFlash = -1;
        try {
            if (mQrCodeKit != null) {
                isOpenFlash = mQrCodeKit.isFlash() ? 1 : 0;
            }
        } catch (Exception e) {
            JALog.e(TAG, "getIsFlash error !", e);
        }
        if (isOpenFlash == -1) {
            isOpenFlash = isFlash ? 1 : 0;
        }
        return isOpenFlash == 1;
    }

    /**
     * 打开相册里的图片进行二维码识别。
     */
    public void OnAlbum(View view) {
        // 扫码结果处理中不响应点击
        if (!mCanScanCode) return;

        if (PermissionUtil.isHasSDCardWritePermission(this, true)) {
            if (null == mLogTracker) {
                mLogTracker = new ScanDeviceQRCodeLogger();
            }
            mLogTracker.recordAlbumClick();
            mLogTracker.upload();
            mLogTracker = null;

            Intent intentAlbum = new Intent(Intent.ACTION_GET_CONTENT);
            intentAlbum.setType("image/*");
            try {
                startActivityForResult(intentAlbum, REQUEST_CODE_SCAN_ALBUM);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            PermissionUtil.requestSDCardWrite(this, true);
        }


    }

    /**
     * 通过Uri和selection来获取真实的图片路径。
     */
    private String getImagePath(Uri uri, String selection) {
        String imagePath = null;
        ContentResolver resolver = this.getContentResolver();
        Cursor cursor = resolver.query(uri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (index != -1) { // 列不存在时避免崩溃
                    imagePath = cursor.getString(index);
                }
            }
            cursor.close();
        }
        return imagePath;
    }

    /**
     * 通过Uri和selection来获取真实的图片路径。(只适应于KitKat以后添加的)
     */
    private String getImagePathOnKitKat(Uri uri) {
        String imagePath = null;
        if (DocumentsContract.isDocumentUri(this, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                String id = docId.split(":")[1];
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                        Long.parseLong(docId));
                imagePath = getImagePath(contentUri, null);
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            imagePath = getImagePath(uri, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            imagePath = uri.getPath();
        }
        return imagePath;
    }

    /**
     * Reads the bounds first, then decodes with subsampling: above 2800 px on either side uses 4
     * (4000x3000 becomes 1000x750), above 1300 px uses 2, and anything else is decoded at full
     * size.
     */
    private Bitmap decodeFileToBitmap(String path) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);

        int sampleSize = 0;
        if (opts.outWidth > 2800 || opts.outHeight > 2800) {
            sampleSize = 4;
        } else if (opts.outWidth > 1300 || opts.outHeight > 1300) {
            sampleSize = 2;
        } else {
            sampleSize = 1;
        }

        opts.inSampleSize = sampleSize;
        opts.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, opts);
    }

    /**
     * 缩放Uri图片，解决 out of memory 问题
     *
     * @throws IOException
     */
    public Bitmap getBitmapFromUri(Uri uri) throws IOException {
        ParcelFileDescriptor parcelFileDescriptor = getContentResolver().openFileDescriptor(uri, "r");
        FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();

        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFileDescriptor(fileDescriptor, null, opts);

        int sampleSize = 0;
        if (opts.outWidth > 2800 || opts.outHeight > 2800) {
            sampleSize = 4;
        } else if (opts.outWidth > 1300 || opts.outHeight > 1300) {
            sampleSize = 2;
        } else {
            sampleSize = 1;
        }
        opts.inSampleSize = sampleSize;
        opts.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, opts);

        parcelFileDescriptor.close();
        return bitmap;
    }

    /**
     * Builds the storage-permission dialog once. Confirm opens the app's permission settings;
     * cancel and dismiss do nothing.
     */
    private void showNoSDWriteDialog() {
        if (mSDWriteDialog == null) {
            mSDWriteDialog = new CommonTipDialog(this);
            mSDWriteDialog.show();
            mSDWriteDialog.mContentTv.setText(SrcStringManager.SRC_permissions_file_read_write);
            mSDWriteDialog.mCancelBtn.setText(SrcStringManager.SRC_cancel);
            mSDWriteDialog.mConfirmBtn.setText(SrcStringManager.SRC_devicelist_go_to_open);
            mSDWriteDialog.setClickListener(new CommonTipDialog.ClickListener() {
                @Override
                public void cancel(View view) {
                }

                @Override
                public void confirm(View view) {
                    PermissionUtil.gotoPermissionPage(SmartScanActivity.this);
                }

                @Override
                public void dismiss(boolean fromUser) {

                }
            });

        }
        if (!mSDWriteDialog.isShowing()) {
            mSDWriteDialog.show();
        }
    }

    /**
     * One dialog serves both cases: isOpenOff true asks the user to turn GPS on, false asks for
     * the location permission. The listener is replaced on each call so its branch matches the
     * latest case.
     */
    private void showNoGpsPermissionDialog(final boolean isOpenOff) {
        if (null == mGpsDialog) {
            mGpsDialog = new CommonTipDialog(this);
            mGpsDialog.show();
            mGpsDialog.mCancelBtn.setText(SrcStringManager.SRC_cancel);
            mGpsDialog.mConfirmBtn.setText(SrcStringManager.SRC_confirm);
        }

        if (isOpenOff) {
            mGpsDialog.mContentTv.setText(SrcStringManager.SRC_access_GPS);
        } else {
            mGpsDialog.mContentTv.setText(SrcStringManager.SRC_access_GPS_need);
        }

        mGpsDialog.setClickListener(new CommonTipDialog.ClickListener() {
            @Override
            public void cancel(View view) {
                // Cancelling, or a dismiss that was not a button click, replays the stored result
                // after 500 ms. Confirm leaves the replay to the 3-second delay in onResume when
                // the user comes back.
                delayReparseResult(500);
            }

            @Override
            public void confirm(View view) {
                if (isOpenOff) {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent);
                } else {
                    PermissionUtil.gotoPermissionPage(SmartScanActivity.this);
                }
            }

            @Override
            public void dismiss(boolean fromUserClick) {
                if (!fromUserClick) {
                    delayReparseResult(500);
                }
            }
        });
        if (!mGpsDialog.isShowing()) {
            mGpsDialog.show();
        }
    }

    private void handleDecodeResult(String result, boolean isFromScan) {
        if (!TextUtils.isEmpty(result)) {
            if (!TextUtils.isEmpty(result) && result.startsWith("http")) {
                mOriginScanResult = result;
                String qrContent = null;
                try {
                    qrContent = Uri.parse(result).getQueryParameter("p");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                if (!TextUtils.isEmpty(qrContent)) {
                    result = qrContent;
                }
            }

            mScanQrCodeResult = result;
            parseResult(result, isFromScan);
        } else {
            dismissLoading();
            mCanScanCode = true;
        }
    }


    /**
     * Finds a share token in a URL's "token" parameter, or in JSON fields "code" (URL) plus
     * "qrKey", or "es" plus "lv". A JSON text has a colon before any slash, so it parses as an
     * opaque URI; getQueryParameter then throws and sends it to the JSON fallback.
     */
    private boolean handleShareScan(String result) {
        String token = null;
        String isLiveStr = null;

        try {
            Uri uri = Uri.parse(result);
            token = uri.getQueryParameter("token");
        } catch (Exception e) {
            e.printStackTrace();
            try {
                JSONObject resultObj = new JSONObject(result);
                if (!resultObj.isNull("code")) {
                    Uri uri = Uri.parse(resultObj.getString("code"));
                    token = uri.getQueryParameter("token");
                    if (!resultObj.isNull("qrKey")) {
                        isLiveStr = resultObj.optString("qrKey");
                    }
                } else if (!resultObj.isNull("es")) {
                    token = resultObj.getString("es");
                    if (!resultObj.isNull("lv")) {
                        isLiveStr = resultObj.getString("lv");
                    }
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

        long expiredTime = parseExpiredTime(result);
        // The expiry is in seconds since the epoch: with expiredTime 1000 and a current time of
        // 1200 s the code is expired. An expired code is consumed here with a toast, even when it
        // has no token.
        if (expiredTime > 0 && (System.currentTimeMillis() / 1000) > expiredTime) {
            mCanScanCode = true;
            JALog.i(TAG, "二维码过过期");
            JAToast2.makeText(this, getString(R.string.share_QR_Code_expired_re_share)).show(true);
            return true;
        }

        if (!TextUtils.isEmpty(token)) {
            addSharedDevice(token, isLiveStr);
            return true;
        }

        // Non-share codes are logged in the restored or a new add-device log, using the original
        // http text when the result was unwrapped.
        AddDeviceLogCollector collector = AddDeviceLogCollector.restore();
        if (null == collector) {
            collector = new AddDeviceLogV3();
        }
        if (mOriginScanResult != null) {
            collector.code(mOriginScanResult);
            mOriginScanResult = null;
        } else {
            collector.code(result);
        }
        return false;
    }

    /**
     * Reads expiredTime from the URL query first, and from a JSON field only when that gives
     * nothing positive. Parse failures are logged, and 0 means no expiry.
     */
    private long parseExpiredTime(String result) {
        long timeExpired = 0;
        try {
            Uri uri = Uri.parse(result);
            String expiredTime = uri.getQueryParameter("expiredTime");
            if (!TextUtils.isEmpty(expiredTime)) {
                timeExpired = Long.parseLong(expiredTime);
            }
        } catch (Exception e) {
            JALog.w(TAG, e);
        }

        if (timeExpired <= 0) {
            try {
                JSONObject json = new JSONObject(result);
                if (!json.isNull("expiredTime")) {
                    timeExpired = json.getLong("expiredTime");
                }
            } catch (Exception e) {
                JALog.w(TAG, e);
            }
        }
        return timeExpired;
    }

    /**
     * Local mode cannot use share codes, so it shows a tip and reopens the gate. Otherwise the
     * token goes to the power-on screen.
     */
    private void addSharedDevice(String token, String isLiveStr) {
        if (OpenAPIManager.getInstance().isLocalMode()) {
            showImageToast(R.mipmap.equipment_tip_1, SrcStringManager.SRC_local_does_not_support_share);
            mCanScanCode = true;
        } else {
            useShareQRCode(token, isLiveStr);
        }
    }

    private void useShareQRCode(String token, String isLiveStr) {
        onBeforeGoToResultPage();
        Intent intent = new Intent(this, X35DevPowerOnActivity.class);
        intent.putExtra("bundle_share_device_token", token);
        intent.putExtra("bundle_share_device_token2", isLiveStr);
        intent.putExtra("add_device_way_from", mAddDeviceWayFrom);
        startActivity(intent);
        mCanScanCode = true;
    }

    /**
     * The argument is raw decoded text parsed as JSON, despite its name. An empty parsed object is
     * rejected; a valid one is returned to an ID-lookup caller or opens the ID device screen, and
     * this screen finishes either way.
     */
    private boolean handleTutkQRCodeInfo(String eseeId) {
        TutkQRCodeInfo tutkQRCodeInfo = null;
        try {
            tutkQRCodeInfo = JsonUtils.fromJson(eseeId, TutkQRCodeInfo.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        if (null != tutkQRCodeInfo) {
            if (tutkQRCodeInfo.isEmpty()) {
                return false;
            }

            onBeforeGoToResultPage();
            if (mIsFromID) {
                Intent intent = getIntent();
                intent.putExtra(KEY_CODE_DATA, tutkQRCodeInfo);
                setResult(RESULT_OK, intent);
            } else {
                Intent intent = new Intent(SmartScanActivity.this, AddIDDeviceActivity.class);
                intent.putExtra("add_device_way_from", 2);
                intent.putExtra(KEY_CODE_DATA, tutkQRCodeInfo);
                SmartScanActivity.this.startActivity(intent);
            }
            finish();
            return true;
        }

        return false;
    }

    /**
     * An ID-lookup caller gets the ID and credentials back directly. Otherwise, on Android 10 and
     * later, location permission and then GPS are checked once each; a failing check stores the
     * result and returns true, so parseResult shows no invalid dialog while the prompt is up.
     */
    private boolean handleIDScan(String eseeId) {
        if (mIsFromID) {
            Intent intent = getIntent();
            intent.putExtra(KEY_CONTENT_DATA, eseeId);
            intent.putExtra(KEY_CONTENT_USER, defaultUser);
            intent.putExtra(KEY_CONTENT_PWD, defaultPwd);
            setResult(RESULT_OK, intent);
            finish();
            return true;
        }

        if ((mToggleState & 0b001) == 0b001) {
            mToggleState &= 0b110;
        }

        // Bit 0b010 is the one-time location-permission check. When an extended code is present,
        // its original verify string is stored instead of the bare ID, so the replay rebuilds the
        // extra data.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                (mToggleState & 0b010) == 0b010) {
            mToggleState &= 0b101;
            if (!PermissionUtil.isHasLocationPermission(SmartScanActivity.this)) {
                dismissLoading();
                showNoGpsPermissionDialog(false);
                if (mExtra != null) {
                    mTempResult = mExtra.getOriginVerifyStr();
                } else {
                    mTempResult = eseeId;
                }
                return true;
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                (mToggleState & 0b100) == 0b100) {
            mToggleState &= 0b011;
            if (!GPSUtil.isEnabled(this)) {
                dismissLoading();
                showNoGpsPermissionDialog(true);
                if (mExtra != null) {
                    mTempResult = mExtra.getOriginVerifyStr();
                } else {
                    mTempResult = eseeId;
                }
                return true;
            }
        }
        // 清空临时结果
        mTempResult = null;
        // handleIDResult returns only 1 or -1: 1 means a screen was opened, and -1 means ID add is
        // not supported here.
        int result = handleIDResult(eseeId);
        if (result > 0) {
            return true;
        } else if (result < 0) {
            return false;
        }
        getDeviceInfo(eseeId);
        return true;
    }

    /**
     * Replays mTempResult through parseResult after the given delay, behind a loading view that
     * the replay path dismisses. It returns false when nothing is stored or the handler is gone.
     */
    private boolean delayReparseResult(long delay) {
        if (!TextUtils.isEmpty(mTempResult) && mHandler != null) {
            showLoading(false);
            mHandler.postDelayed(() -> {
                if (isFinishing()) {
                    return;
                }
                parseResult(mTempResult, false);
            }, delay);
            return true;
        }
        return false;
    }

    /**
     * Chooses the flow from the LAN map. For a device found on the LAN: more than one channel, or
     * not connected to the camera's own hotspot, gives the ID flow; one channel on the hotspot
     * gives the common flow. A device not found uses the common flow with the bare ID. Without ID
     * support, the result is -1.
     */
    private int handleIDResult(String eseeId) {
        JALog.i(TAG, "handleIDResult" + eseeId);
        LanDeviceInfo lanDeviceInfo = null;
        if (mLanDeviceInfoMaps != null) {
            lanDeviceInfo = mLanDeviceInfoMaps.get(eseeId);
        }

        boolean isOpenAPMode = DeviceTool.isConnectOnIPC(this);

        if (lanDeviceInfo != null) {
            // A LAN entry found by device ID may lack its ID, so the scanned ID is filled in
            // before the setup info is built from it.
            if (TextUtils.isEmpty(lanDeviceInfo.getEseeId())) {
                lanDeviceInfo.setEseeId(eseeId);
            }

            if (isSupportAddViaID) {
                if (lanDeviceInfo.getChannelCount() > 1) {
                    addIDDevice(lanDeviceInfo);
                } else if (!isOpenAPMode) {
                    addIDDevice(lanDeviceInfo);
                } else {
                    addCommonDevice(lanDeviceInfo);
                }
            } else {
                return -1;
            }
        } else {
            if (isSupportAddViaID) {
                addCommonDevice(eseeId);
            } else {
                return -1;
            }
        }
        return 1;
    }

    /**
     * Builds the setup info from the LAN entry and the current credentials. The gateway and
     * table-NVR models get their own setup type and a prefixed serial, and an NVR model gets "JAN"
     * plus its ID.
     */
    private void addIDDevice(LanDeviceInfo lanDeviceInfo) {
        JALog.d(TAG, () -> "addIDDevice: LanDeviceInfo");
        mSetupInfo = new DeviceSetupInfo();
        mSetupInfo.setEseeId(lanDeviceInfo.getEseeId());
        mSetupInfo.setChannelCount(lanDeviceInfo.getChannelCount());
        mSetupInfo.setDeviceType(lanDeviceInfo.getDeviceType());
        mSetupInfo.setDeviceId(lanDeviceInfo.getDeviceID());

        DeviceHelper.handleMulticastData(lanDeviceInfo, mSetupInfo);

        mSetupInfo.setDeviceUser(defaultUser);
        mSetupInfo.setDevicePassword(defaultPwd);

        if (DeviceType.GATEWAY.getName().equals(lanDeviceInfo.getModel())) {
            mSetupInfo.setType(DeviceSetupType.GATEWAY);
            mSetupInfo.setSerialId("JA" + lanDeviceInfo.getDeviceID());
            DeviceHelper.handleMulticastData(lanDeviceInfo, mSetupInfo);
        } else if (DeviceType.TABLENVR.getName().equals(lanDeviceInfo.getModel())) {
            mSetupInfo.setType(DeviceSetupType.TABLENVR);
            mSetupInfo.setSerialId("JAT" + lanDeviceInfo.getDeviceID());
        } else if (!TextUtils.isEmpty(lanDeviceInfo.getModel()) &&
                lanDeviceInfo.getModel().contains(DeviceType.NVR.getName())) {
            mSetupInfo.setSerialId("JAN" + lanDeviceInfo.getEseeId());
        }
        setCodeExtra(mSetupInfo);
        mSetupInfo.setQrCode(mScanQrCodeResult);

        gotoAddDevicePage(mSetupInfo, true);
    }

    /**
     * Hands a finished setup info to the next screen. Base-station codes first fetch a device
     * image through requestDevPng; every path then goes through task2, which may fetch product
     * info before task1 opens the confirm or cloud-SIM screen.
     */
    private void gotoAddDevicePage(DeviceSetupInfo setupInfo, boolean idMode) {
        JALog.i(TAG, "gotoAddDevicePage");
        if (setupInfo == null) {
            return;
        }
        onBeforeGoToResultPage();

        boolean hasExtra = false;
        // 判断是不是更新BaseStation的二维码
        if (setupInfo.getQrCode() != null && DeviceTool.isMaybeNewExtraEseeId(setupInfo.getQrCode())) {
            // For a base-station code the main code is everything before the last underscore:
            // "ABC_2" gives "ABC". The cache is reset and marked as a new base station add.
            AddBaseStationCache.getInstance().reset();
            AddBaseStationCache.getInstance().setCurrentBaseStationNew(true);
            String qrcode = mSetupInfo.getQrCode();
            String mainQrCode = qrcode.substring(0, qrcode.lastIndexOf("_"));
            AddBaseStationCache.getInstance().setCurrentBaseStationAdd(mainQrCode);
            hasExtra = true;
        }

        // params[0] is an image URL string and params[1] a Boolean. Cloud-SIM devices become
        // single-channel cloud-card setups; all others open the confirm screen with those params.
        HandleTask task1 = (context, params) -> {
            mSetupInfo.setAddDeviceWayFrom(mAddDeviceWayFrom);
            Intent intent;
            if (setupInfo.getCodeExtra() != null && setupInfo.getCodeExtra().hasAbilityCloudSimMatch()) {
                setupInfo.setType(DeviceSetupType.CLOUD_CARD);
                setupInfo.setChannelCount(1);
                intent = new Intent(context, CloudSimPowerOnActivity.class);
                intent.putExtra("INTENT_SETUP_INFO", setupInfo);
            } else {
                intent = new Intent(context, X35ConfirmScanDeviceActivity.class);
                intent.putExtra("bundle_device_setup_info", setupInfo);
                intent.putExtra("bundle_id_device_mode", idMode);
                intent.putExtra("bundle_customize_style",
                        ListConstants.X35_STYLE_ENABLED && params.length > 1
                                && (Boolean) params[1]);
                intent.putExtra("bundle_customize_png", params.length > 0 ? (String) params[0] : "");
                intent.putExtra("add_device_way_from", mAddDeviceWayFrom);
            }
            startActivity(intent);
            mCanScanCode = true;
        };

        HandleTask task2 = (context, params) -> {
            mSetupInfo.setAddDeviceWayFrom(mAddDeviceWayFrom);
            boolean outCheckFlag = checkShouldRequestProduct();
            // Without a product fetch, task1 gets an empty image and false. The same applies after
            // a product-info error or for a non-kit device, so the image fetched for a base
            // station is not passed on these paths.
            if (!outCheckFlag) { // 无需请求产品信息，直接跳转页面
                task1.doTask(this, "", false);
                return;
            }
            showLoading(false);
            // 标记已走过选择添加方式页面
            setupInfo.setKitDevHasGoToAddTypePage(true);
            mSetupInfo.setKitDevHasGoToAddTypePage(true);
            AddIotPfDevProductHelper.getProductInfo(setupInfo.getEseeId(), 3, new CommonCallBack<DeviceProductCacheInfo>() {
                @Override
                public void onSuccess(DeviceProductCacheInfo data) {
                    if (isDestroyed()) {
                        return;
                    }
                    dismissLoading();
                    boolean kitIPC = AddIotPfDevProductHelper.isKitIPC(setupInfo.getEseeId());
                    if (kitIPC) {
                        Intent intent = new Intent(SmartScanActivity.this, X35KitDevSelectAddTypeActivity.class);
                        if (mSetupInfo != null) {
                            intent.putExtra("INTENT_SETUP_INFO", mSetupInfo);
                        }
                        intent.putExtra("from", 2);
                        // Forwards the params by position as "extra0", "extra1" and so on, keeping
                        // only String and Boolean values.
                        for (int i = 0; i < params.length; i++) {
                            if (params[i] instanceof String) {
                                intent.putExtra("extra" + i, (String) params[i]);
                            } else if (params[i] instanceof Boolean) {
                                intent.putExtra("extra" + i, (Boolean) params[i]);
                            }
                        }
                        intent.putExtra("bundle_id_device_mode", idMode);
                        startActivity(intent);
                        mCanScanCode = true;
                    } else {
                        task1.doTask(SmartScanActivity.this, "", false);
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    if (isDestroyed()) {
                        return;
                    }
                    dismissLoading();
                    task1.doTask(SmartScanActivity.this, "", false);
                }
            });
        };

        if (hasExtra) {
            requestDevPng(task2);
        } else {
            task2.doTask(this, "", false);
        }
    }

    /**
     * 是否需要请求产品信息
     */
    private boolean checkShouldRequestProduct() {
        // A product fetch is needed only for the default camera-scan source (2), only before the
        // add-type page has been visited, and only when the helper says the ID should show product
        // info.
        if (mSetupInfo == null) {
            return false;
        }
        if (mSetupInfo.getAddDeviceWayFrom() != 2) {
            return false;
        }
        if (mSetupInfo.isKitDevHasGoToAddTypePage()) {
            return false;
        }
        return AddIotPfDevProductHelper.shouldShowProductDeviceInfo(mSetupInfo.getEseeId());
    }

    /**
     * Without LAN data it assumes device type 0 and 4 channels, and uses "JA" plus the ID as the
     * serial. setCodeExtra may then override the ID, type and channel count from the extended
     * code.
     */
    private void addCommonDevice(String eseeId) {
        JALog.d(TAG, () -> "addCommonDevice: string");
        mSetupInfo = new DeviceSetupInfo();
        mSetupInfo.setEseeId(eseeId);
        mSetupInfo.setDeviceId(eseeId);
        mSetupInfo.setSerialId("JA" + eseeId);
        mSetupInfo.setDeviceUser(defaultUser);
        mSetupInfo.setDevicePassword(defaultPwd);
        mSetupInfo.setDeviceType(0);
        mSetupInfo.setChannelCount(4);
        setCodeExtra(mSetupInfo);
        mSetupInfo.setQrCode(mScanQrCodeResult);
        gotoAddDevicePage(mSetupInfo, false);
    }

    /**
     * Copies the type, channels and device ID from the LAN entry, and uses "JA" plus the device ID
     * as the serial, before applying the multicast data and the credentials.
     */
    private void addCommonDevice(LanDeviceInfo lanDeviceInfo) {
        JALog.d(TAG, () -> "addCommonDevice: LanDeviceInfo");
        mSetupInfo = new DeviceSetupInfo();
        mSetupInfo.setEseeId(lanDeviceInfo.getEseeId());
        mSetupInfo.setChannelCount(lanDeviceInfo.getChannelCount());
        mSetupInfo.setDeviceType(lanDeviceInfo.getDeviceType());
        mSetupInfo.setDeviceId(lanDeviceInfo.getDeviceID());
        mSetupInfo.setSerialId("JA" + mSetupInfo.getDeviceId());

        DeviceHelper.handleMulticastData(lanDeviceInfo, mSetupInfo);

        mSetupInfo.setDeviceUser(defaultUser);
        mSetupInfo.setDevicePassword(defaultPwd);
        setCodeExtra(mSetupInfo);
        mSetupInfo.setQrCode(mScanQrCodeResult);
        gotoAddDevicePage(mSetupInfo, false);
    }

    /**
     * When the extended code has an ID, that ID replaces the setup info's ID and the extra is
     * attached. Device type 49 forces one channel, and 46 as the device type when it also has the
     * fisheye ability.
     */
    private void setCodeExtra(DeviceSetupInfo setupInfo) {
        if (mExtra != null) {
            JALog.d(TAG, () -> "Get code extra data --> id: " + mExtra.getEseeId()
                    + ", device_type: " + mExtra.getDeviceType()
                    + ", device_ability: [4G: " + mExtra.hasAbility4G()
                    + ", sta_wifi: " + mExtra.hasAbilityStaWifi()
                    + ", sonic_pairing: " + mExtra.hasAbilitySonicePairing()
                    + ", qr_pairing: " + mExtra.hasAbilityQrPairing()
                    + ", fisheye: " + mExtra.hasAbilityFisheye()
                    + ", linkvisual: " + mExtra.hasAbilityLinkvisual()
                    + ", blematch: " + mExtra.hasAbilityBleMatch()
                    + ", multinet: " + mExtra.hasAbilityMultiNet()
                    + ", wifi5G: " + mExtra.hasAbility5GWiFiMatch()
                    + ", CloudSim: " + mExtra.hasAbilityCloudSimMatch()
                    + ", APNQRPair: " + mExtra.hasAbilityAPNQRPairMatch()
                    + ", BlueTooth: " + mExtra.hasAbilityBlueToothMatch()
                    + "]"
                    + ", hasReserve: " + mExtra.hasReserveData()
                    + ", originVerifyStr: " + mExtra.getOriginVerifyStr());
            if (!TextUtils.isEmpty(mExtra.getEseeId())) {
                setupInfo.setEseeId(mExtra.getEseeId());
                setupInfo.setCodeExtra(mExtra);

                if (mExtra.getDeviceType() == 49) {
                    setupInfo.setChannelCount(1);
                    if (mExtra.hasAbilityFisheye()) {
                        setupInfo.setDeviceType(46);
                    }
                }
                if (mLogTracker != null) {
                    mLogTracker.recordAddDeviceID(mExtra.getEseeId());
                    mLogTracker.recordDeviceType(mExtra.getDeviceType());
                    mLogTracker.recordAbility(mExtra);
                }
            }
            // Clears the extra so the next result cannot reuse it.
            mExtra = null;
        }
    }

    private String mGetDeviceInfoTaskId;

    /**
     * A single-channel reply opens the confirm screen with the device's serial; any other channel
     * count opens the ID screen with the ID. The request ID is kept so onLoadingDismiss can cancel
     * the request.
     */
    private void getDeviceInfo(final String eseeId) {
        mGetDeviceInfoTaskId = EseeDeviceApi.getDeviceInfo(eseeId,
                new IHttpObserver<DeviceStaticInfo>() {
                    @Override
                    public void onHttpSuccess(String taskId, DeviceStaticInfo info) {
                        if (info.getChannel_count() == 1) {
                            String sn = info.getSn();
                            goToAdd(false, sn);
                        } else {
                            goToAdd(true, eseeId);
                        }
                    }

                    @Override
                    public void onHttpError(String taskId, int code, HttpError error) {
                        dismissLoading();
                        // A positive code adds the error message to the toast; zero or negative
                        // codes show the plain failure text.
                        if (code > 0) {
                            SmartScanActivity.this.showToast(getSourceString(SrcStringManager.SRC_addDevice_add_failure) + "(" + error.getMessage() + ")");
                        } else {
                            showToast(getSourceString(SrcStringManager.SRC_addDevice_add_failure));
                        }
                        mCanScanCode = true;
                    }
                });

        mRequestList.add(mGetDeviceInfoTaskId);
    }

    /**
     * Uploads the scan record and opens either the multi-channel ID screen (which also gets source
     * 2) or the confirm screen, passing the ID or serial with the current credentials.
     */
    private void goToAdd(boolean hasMultiChannel, String eseeIdOrSN) {
        onBeforeGoToResultPage();
        Intent intent;
        if (hasMultiChannel) {
            intent = new Intent(SmartScanActivity.this, AddIDDeviceActivity.class);
            intent.putExtra("add_device_way_from", 2);
        } else {
            intent = new Intent(SmartScanActivity.this, ConfirmScanDeviceActivity.class);
        }
        intent.putExtra(KEY_CONTENT_DATA, eseeIdOrSN);
        intent.putExtra(KEY_CONTENT_USER, defaultUser);
        intent.putExtra(KEY_CONTENT_PWD, defaultPwd);
        startActivity(intent);
    }

    /**
     * Fetches the device's side image before continuing. Local mode, a connection to the camera's
     * own hotspot, or no network skips the request and continues with an empty image.
     */
    private void requestDevPng(HandleTask task) {
        JALog.d(TAG, () -> "Request dev png start.");
        if (OpenAPIManager.getInstance().isLocalMode()
                || DeviceTool.isConnectOnIPC(this)
                || !NetworkUtil.isNetworkConnected(this)) {
            if (task != null) {
                task.doTask(this, "", true);
            }
            return;
        }

        showLoading(false);
        if (mRequestTimer != null) {
            mRequestTimer.cancel();
        }
        // A 5-second timer competes with the reply. Whichever finishes first sets mRequestTimer to
        // null, and the other sees null and returns, so the task runs once. For example, a reply
        // after 6 s is ignored.
        mRequestTimer = new RequestTimer(5 * 1000, 1000, task);  // 5s超时
        mRequestTimer.start();
        EseeDeviceApi.getIotPfDevProductInfo(UserCache.getInstance().getAccessToken(),
                mSetupInfo.getEseeId(), 6, new IHttpObserver<DevProductInfo>() {
                    @Override
                    public void onHttpSuccess(String taskId, DevProductInfo devProductInfo) {
                        if (isFinishing() || mRequestTimer == null) {
                            return;
                        }
                        mRequestTimer.cancel();
                        mRequestTimer = null;
                        dismissLoading();
                        String url = devProductInfo.getSideImgUrl();
                        if (!TextUtils.isEmpty(url)) {
                            // Preloads the image at full size so the next screen can show it
                            // without waiting.
                            Glide.with(SmartScanActivity.this).load(url).preload(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                        }
                        JALog.d(TAG, () -> "Request dev png url: " + url);
                        if (task != null) {
                            task.doTask(SmartScanActivity.this, url == null ? "" : url, true);
                        }
                    }

                    @Override
                    public void onHttpError(String taskId, int statusCode, HttpError error) {
                        if (isFinishing() || mRequestTimer == null) {
                            return;
                        }
                        mRequestTimer.cancel();
                        mRequestTimer = null;
                        dismissLoading();
                        if (task != null) {
                            task.doTask(SmartScanActivity.this, null, true);
                        }
                    }
                });
    }

    /**
     * A step in the add flow that other steps can run later. By convention params[0] is an image
     * URL String and params[1] is a Boolean style flag.
     */
    private interface HandleTask {
        void doTask(Context context, Object... params);
    }

    /**
     * The timeout side of requestDevPng. On finish it clears mRequestTimer so a late reply is
     * ignored, and continues the task with an empty image.
     */
    private class RequestTimer extends CountDownTimer {

        private HandleTask mTask;

        public RequestTimer(long millisInFuture, long countDownInterval, HandleTask task) {
            super(millisInFuture, countDownInterval);
            mTask = task;
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            JALog.d(TAG, () -> "Request dev png timeout.");
            dismissLoading();
            mRequestTimer = null;
            if (mTask != null) {
                mTask.doTask(SmartScanActivity.this, "", true);
            }
        }
    }

    private RequestTimer mRequestTimer;

    /**
     * Records the stay in whole seconds: 12500 ms gives 12.
     */
    private void recordPage() {
        mEndTime = System.currentTimeMillis();
        long stayTime = (mEndTime - mStartTime) / 1000;
        AddDeviceLogManage.getInstance().setPageTime("1020", stayTime);
        AddDeviceLogV3EventHelper.getInstance().setPageStayEvent("2001/1/1", stayTime);
    }

    /**
     * 处理帮助二维码
     */
    private boolean handleHelpScan(String result) {
        if (!result.startsWith("eseecloud://")) {
            return false;
        }
        try {
            Uri uri = Uri.parse(result);
            if (uri.getPath().equals("/help")) {
                int type = Integer.parseInt(uri.getQueryParameter("ctype"));
                switch (type) {
                    case 1:
                        String deviceId = uri.getQueryParameter("deviceId");
                        if (TextUtils.isEmpty(deviceId)) {
                            return false;
                        }
                        // 清除deviceId中不符合规则的字符
                        deviceId = DeviceTool.getEseeIdFromSSID(deviceId);
                        if (TextUtils.isEmpty(deviceId)) {
                            return false;
                        }
                        onBeforeGoToResultPage();
                        // 扫这二维码时，需要设置主动请求幽灵NVR完全重置命令标志位
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("is_scan_to_help", true);
                        // 请求幽灵NVR完全重置命令扩展字段
                        bundle.putString("extra_action", "send_ask_reset_nvr");
                        RouterUtil.build("/ModulePerson/SupportCenterActivity")
                                .withBoolean("is_scan_to_help", true)
                                .withString("go_uri", "HelpCenter_Chat")
                                .withString("esee_id", deviceId)
                                .withBoolean("is_on_line_service", true)
                                .withBundle("extra_bundle", bundle)
                                .navigation(this);
                        finish();
                        return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Builds the open-Bluetooth dialog once and marks the first-open habit flag at that point.
     * Confirm asks the system to enable Bluetooth only when the connect permission is held; cancel
     * falls back to the QR prompt.
     */
    private void showOpenBleDialog() {
        if (null == mOpenBleDialog) {
            mOpenBleDialog = new X35OpenBluetoothDialog(SmartScanActivity.this);
            mOpenBleDialog.show();
            mOpenBleDialog.setClickListener(new X35OpenBluetoothDialog.ClickListener() {
                @Override
                public void cancel() {
                    mOpenBleDialog.dismiss();
                    showScanQrcode();
                }

                @Override
                public void confirm() {
                    if (PermissionUtil.isHasBlueToothConnectPermission(SmartScanActivity.this)) {
                        Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        startActivityForResult(intent, REQUEST_OPEN_BLE);
                    }
                }
            });

            HabitCache.setFirstOpenBlueTooth(false);
        }

        if (!mOpenBleDialog.isShowing()) {
            mOpenBleDialog.show();
        }
    }

    /**
     * Adds a discovered BLE device to the list dialog. Names on the ignore list and items already
     * in the dialog are skipped, and the dialog is created on the first new device.
     */
    private void showBleDiscoverDialog(X35BleDeviceListDialog.ItemInfo itemInfo) {
        if (null == itemInfo) {
            return;
        }

        if (null == mIgnoreBleList) {
            String blueDevIgnoreList = HabitCache.getIgnoreBleList();
            if (!TextUtils.isEmpty(blueDevIgnoreList)) {
                mIgnoreBleList = JsonUtils.fromJsonToStringList(blueDevIgnoreList);
            }
            if (null == mIgnoreBleList) {
                mIgnoreBleList = new ArrayList<>();
            }
        }

        if (mIgnoreBleList.contains(itemInfo.mDeviceName)) {
            return;
        }

        if (null != mBleListDialog && mBleListDialog.containItem(itemInfo)) {
            return;
        }

        if (mBleListDialog == null) {
            mBleListDialog = new X35BleDeviceListDialog(SmartScanActivity.this);
            mBleListDialog.show();
            mBleListDialog.setClickListener(new X35BleDeviceListDialog.ClickListener() {
                @Override
                public void clickAdd(X35BleDeviceListDialog.ItemInfo itemInfo) {
                    // The device name is parsed as an extended code. An unparsable name just
                    // closes the dialog. Otherwise it builds a Bluetooth-pairing QR setup and
                    // picks the next screen from the device type byte: 0x44, 0x37, or the Wi-Fi
                    // config screen for anything else.
                    mBleListDialog.dismiss();
                    CodeExtra extra = CodeExtra.build(itemInfo.mDeviceName);
                    if (extra == null) {
                        return;
                    }
                    if (null == mLogTracker) {
                        mLogTracker = new ScanDeviceQRCodeLogger();
                    }
                    mLogTracker.recordAddDeviceID(extra.getEseeId());
                    mLogTracker.recordDeviceType(extra.getDeviceType());
                    mLogTracker.recordAbility(extra);

                    onBeforeGoToResultPage();

                    mSetupInfo = new DeviceSetupInfo();
                    mSetupInfo.setCodeExtra(extra);
                    mSetupInfo.setEseeId(extra.getEseeId());
                    mSetupInfo.setUseBluePair(true);
                    mSetupInfo.setChannelCount(1);
                    mSetupInfo.setDevicePassword("");
                    mSetupInfo.setDeviceUser("admin");
                    mSetupInfo.setType(DeviceSetupType.QR);
                    mSetupInfo.setBleScanSeq(itemInfo.mSeq);

                    Class targetClass;
                    switch (itemInfo.mDeviceType) {
                        case 0x44:
                            targetClass = X35DevPowerOnActivity.class;
                            break;
                        case 0x37:
                            targetClass = X35SelectConnectActivity.class;
                            break;
                        default:
                            targetClass = X35ConfigWifiActivity.class;
                            break;
                    }
                    Intent intent = new Intent(SmartScanActivity.this, targetClass );
                    intent.putExtra("INTENT_SETUP_INFO", mSetupInfo);

                    startActivity(intent);
                }

                @Override
                public void clickIgnore(X35BleDeviceListDialog.ItemInfo itemInfo) {
                    if (null != itemInfo) {
                        showIgnoreBlueDevDialog(itemInfo);
                    }
                }

                @Override
                public void clickClose() {
                    if (BLEScanController.getInstance(SmartScanActivity.this).isScanning()) {
                        BLEScanController.getInstance(SmartScanActivity.this).stopScan();
                        mBleListDialog.clearAllItem();
                    }
                    showScanQrcode();
                }
            });
        }

        if (!mBleListDialog.isShowing()) {
            mBleListDialog.show();
        }

        mBleListDialog.addItemInfo(itemInfo);
    }

    /**
     * Builds the confirm dialog once. The listener is replaced on every call so it acts on the
     * item that was just chosen: the name is saved to the ignore list and the item is removed from
     * the list dialog.
     */
    private void showIgnoreBlueDevDialog(X35BleDeviceListDialog.ItemInfo itemInfo) {
        if (null == mIgnoreDialog) {
            mIgnoreDialog = new CommonTipDialog(SmartScanActivity.this);
            mIgnoreDialog.show();

            mIgnoreDialog.mContentTv.setText(SrcStringManager.SRC_add_choosing_ignore_device);
            mIgnoreDialog.setContentMargins(30, 28, 30, 28);
            mIgnoreDialog.mConfirmBtn.setText(SrcStringManager.SRC_add_Confirm_ignoring);
            mIgnoreDialog.mConfirmBtn.setTextColor(getResources().getColor(R.color.src_c123));
        }

        mIgnoreDialog.setClickListener(new CommonTipDialog.ClickListener() {
            @Override
            public void confirm(View view) {
                if (itemInfo != null && mIgnoreBleList != null) {
                    mIgnoreBleList.add(itemInfo.mDeviceName);
                    HabitCache.cacheIgnoreBleList(JsonUtils.toJson(mIgnoreBleList));
                }
                if (mBleListDialog != null) {
                    mBleListDialog.removeItem(itemInfo);
                }
            }

            @Override
            public void cancel(View view) {

            }

            @Override
            public void dismiss(boolean fromUser) {

            }
        });

        if (!mIgnoreDialog.isShowing()) {
            mIgnoreDialog.show();
        }
    }

    /**
     * Plays with a one-slot queue. While a sound is playing, only the latest request is kept: if A
     * is playing and B, then C are asked for, only C follows A. The completion listener plays the
     * waiting sound and then clears the slot.
     */
    protected synchronized void playAndWaitSound(int soundResId) {
        if (isPlayingSound()) {
            if (mWaitSoundResId != soundResId) {
                mWaitSoundResId = soundResId;
            }
        } else {
            playSound(soundResId, new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (mWaitSoundResId != 0) {
                        playAndWaitSound(mWaitSoundResId);
                        mWaitSoundResId = 0;
                    }
                }
            });
        }
    }

    /**
     * mScanTimer drives one BLE search round. mCurrentScanTime is the elapsed whole seconds in
     * that round. mLanScanFirstRunTime is when the LAN scan first ran, and 0 means it never did.
     */
    private CountDownTimer mScanTimer;
    private long mCurrentScanTime;
    private long mLanScanFirstRunTime;

    /**
     * Posted to mHandler so the timer and the prompts are handled on its thread. Each call cancels
     * the running round, resets the elapsed time and the prompt, and starts a new round unless the
     * device list dialog is showing.
     */
    private void startScanTimer() {
        if (mHandler != null) {
            mHandler.post(() -> {
                if (null == mScanTimer) {
                    mScanTimer = new CountDownTimer(SCAN_BLE_DURATION * 1000, 1000) {
                        @Override
                        public void onTick(long l) {
                            // Converts the remaining time into elapsed seconds: with l = 6000 ms
                            // left of 9000, the elapsed time is 9 - 6 = 3, which is the first
                            // milestone.
                            mCurrentScanTime = SCAN_BLE_DURATION - l / 1000;
                            if (mHandler != null) {
                                mHandler.post(() -> showNotFoundBle(mCurrentScanTime));
                            }
                        }

                        @Override
                        public void onFinish() {

                        }
                    };
                }

                stopScanTimer();
                mCurrentScanTime = 0;
                showScanBleOfStart();
                if (null == mBleListDialog || !mBleListDialog.isShowing()) {
                    mScanTimer.start();
                }
            });
        }
    }

    private void stopScanTimer() {
        if (null != mScanTimer) {
            mScanTimer.cancel();
        }
    }

    /**
     * Once the device list is showing, a tick switches to the found state and stops the timer.
     * Otherwise only the exact milestone seconds 3, 6 and 9 trigger a prompt; the other ticks do
     * nothing.
     */
    private void showNotFoundBle(long showTime) {
        if (null != mBleListDialog && mBleListDialog.isShowing()) {
            showScanBleOfFound();
            return;
        }

        if (SCAN_BLE_DURATION / 3 == showTime) {
            showNotFoundBleOfTwoSecond();
        } else if (SCAN_BLE_DURATION / 3 * 2 == showTime) {
            showNotFoundBleOfSixSecond();
        } else if (SCAN_BLE_DURATION == showTime) {
            showNotFoundBleOfNineSecond();
        }
    }

    /**
     * Stops the round, and plays the found sound only when the device showed up in the first 3
     * seconds and the locale language is Chinese or English.
     */
    protected void showScanBleOfFound() {
        stopScanTimer();
        if (mCurrentScanTime < SCAN_BLE_DURATION / 3 && mPlaySound) {
            String language = LocaleUtil.getInstance().getLocale().getLanguage();
            if (language.contains("zh")) {
                playAndWaitSound(R.raw.scan_ble_found);
            } else if (language.contains("en")) {
                playAndWaitSound(R.raw.en_scan_ble_found);
            }

        }
    }

    /**
     * Ends any BLE prompt state: it stops the timer and the four animators, hides the search
     * views, and restores the QR prompt text and image. The QR prompt sound plays unless sounds
     * are off.
     */
    protected void showScanQrcode() {
        stopScanTimer();

        if (mPlaySound) {
            playAndWaitSound(getSoundIdByRawName("scan_code_after_device_startup"));
        }

        if (null != mAlphaAnimator
                && mAlphaAnimator.isRunning()) {
            mAlphaAnimator.cancel();
        }

        if (null != mTextSizeValueAnimator
                && mTextSizeValueAnimator.isRunning()) {
            mTextSizeValueAnimator.cancel();
        }

        if (null != mTranslateAnimator
                && mTranslateAnimator.isRunning()) {
            mTranslateAnimator.cancel();
        }

        if (null != mScanBleValueAnimator
                && mScanBleValueAnimator.isRunning()) {
            mScanBleValueAnimator.cancel();
        }

        mBinding.scanBleIv.setVisibility(View.GONE);
        mBinding.scanBleTv.setVisibility(View.GONE);
        mBinding.promptTv.setText(getSourceString(R.string.addDevice_power_on_scan_QR));
        mBinding.promptIv.setImageResource(R.mipmap.add_device_sacn_img_qrcode);
        mBinding.centerPromptIv.setVisibility(View.GONE);
    }

    /**
     * The search text shows animated dots. The value 0, 1, 2 or 3 drops the last 3, 2, 1 or 0
     * characters, so a 12-character text shows 9, 10, 11 and then 12 characters. The value 4 only
     * occurs at the end of each 2000 ms cycle and leaves the text unchanged.
     */
    protected void showScanBleOfStart() {
        if (null == mScanBleValueAnimator) {
            mScanBleValueAnimator = ValueAnimator.ofInt(0, 4);
            mScanBleValueAnimator.setDuration(2000);
            mScanBleValueAnimator.setRepeatCount(ValueAnimator.INFINITE);
            mScanBleValueAnimator.addUpdateListener(animation -> {
                        if (mHandler != null) {
                            mHandler.post(() -> {
                                if (isFinishing()) {
                                    return;
                                }
                                int animatedValue = (int) animation.getAnimatedValue();
                                String text = getSourceString(SrcStringManager.SRC_add_Auto_search_device);
                                if (animatedValue == 0) {
                                    mBinding.scanBleTv.setText(text.substring(0, text.length() - 3));
                                } else if (1 == animatedValue) {
                                    mBinding.scanBleTv.setText(text.substring(0, text.length() - 2));
                                } else if (2 == animatedValue) {
                                    mBinding.scanBleTv.setText(text.substring(0, text.length() - 1));
                                } else if (3 == animatedValue) {
                                    mBinding.scanBleTv.setText(text);
                                }
                            });
                        }
                    }
            );
        }

        if (null != mAlphaAnimator
                && mAlphaAnimator.isRunning()) {
            mAlphaAnimator.cancel();
        }

        if (null != mTextSizeValueAnimator
                && mTextSizeValueAnimator.isRunning()) {
            mTextSizeValueAnimator.cancel();
        }

        if (null != mTranslateAnimator
                && mTranslateAnimator.isRunning()) {
            mTranslateAnimator.cancel();
        }

        if (mScanBleValueAnimator.isRunning()) {
            mScanBleValueAnimator.cancel();
        }

        mBinding.scanBleIv.clearAnimation();
        mBinding.scanBleIv.setVisibility(View.GONE);
        mBinding.scanBleTv.setVisibility(View.VISIBLE);
        mBinding.scanBleTv.setScaleX(1f);
        mBinding.scanBleTv.setScaleY(1f);
        mBinding.promptTv.setText(getSourceString(SrcStringManager.SRC_add_power_on_device));
        mBinding.centerPromptIv.setVisibility(View.VISIBLE);
        Glide.with(this)
                .asGif()
                .load(R.mipmap.open_bluetooth_animation)
                .into(mBinding.promptIv);
        mScanBleValueAnimator.start();
    }

    protected void showNotFoundBleOfTwoSecond() {
        if (mPlaySound) {
            playAndWaitSound(getSoundIdByRawName("scan_ble_loading"));
        }
    }

    /**
     * At the two-thirds milestone the search text shrinks to 90% over 1 s and is then replaced by
     * the nearby-detection text with a pulsing icon. At the same time the prompt fades out, gets
     * the not-found text, and slides up from one view-height below while the QR image returns.
     */
    protected void showNotFoundBleOfSixSecond() {
        if (null == mTextSizeValueAnimator) {
            mTextSizeValueAnimator = ValueAnimator.ofFloat(1, 0.9f);
            mTextSizeValueAnimator.setDuration(1000);
            mTextSizeValueAnimator.addUpdateListener(animation -> {
                        if (mHandler != null) {
                            mHandler.post(() -> {
                                if (isFinishing()) {
                                    return;
                                }
                                float animatedValue = (float) animation.getAnimatedValue();
                                mBinding.scanBleTv.setScaleX(animatedValue);
                                mBinding.scanBleTv.setScaleY(animatedValue);
                            });
                        }
                    }
            );

            mTextSizeValueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (isFinishing()) {
                        return;
                    }
                    mBinding.scanBleTv.setText(getSourceString(SrcStringManager.SRC_add_Auto_detect_nearby));
                    mBinding.scanBleIv.setVisibility(View.VISIBLE);
                    mBinding.scanBleIv.startAnimation(AnimationUtils.loadAnimation(
                            SmartScanActivity.this, R.anim.scan_ble_alpha));
                }
            });
        }

        if (null == mAlphaAnimator) {
            mAlphaAnimator = ObjectAnimator.ofFloat(mBinding.promptTv, "alpha", 1f, 0f);
            mAlphaAnimator.setDuration(1000);
            mAlphaAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (isFinishing()) {
                        return;
                    }
                    mBinding.promptTv.setText(getSourceString(SrcStringManager.SRC_add_No_nearby_devices_found));
                    mTranslateAnimator = ObjectAnimator.ofFloat(mBinding.promptTv, "translationY",
                            mBinding.promptTv.getHeight(), 0);
                    mTranslateAnimator.setDuration(250);
                    mTranslateAnimator.start();
                    mBinding.promptTv.setAlpha(1);
                    mBinding.promptIv.setImageResource(R.mipmap.add_device_sacn_img_qrcode);
                    mBinding.centerPromptIv.setVisibility(View.GONE);
                }
            });
        }

        if (null != mAlphaAnimator
                && mAlphaAnimator.isRunning()) {
            mAlphaAnimator.cancel();
        }

        if (null != mTextSizeValueAnimator
                && mTextSizeValueAnimator.isRunning()) {
            mTextSizeValueAnimator.cancel();
        }

        if (null != mTranslateAnimator
                && mTranslateAnimator.isRunning()) {
            mTranslateAnimator.cancel();
        }

        // showScanBleOfStart runs at the start of every round and creates this animator, so it is
        // not null here.
        if (mScanBleValueAnimator.isRunning()) {
            mScanBleValueAnimator.cancel();
        }

        mAlphaAnimator.start();
        mTextSizeValueAnimator.start();
    }

    /**
     * At the full 9 seconds with no device found, plays the not-found sound for Chinese or English
     * locales, as long as sounds are on.
     */
    protected void showNotFoundBleOfNineSecond() {
        if (mPlaySound) {
            String language = LocaleUtil.getInstance().getLocale().getLanguage();
            if (language.contains("zh")) {
                playAndWaitSound(R.raw.scan_ble_not_found);
            } else if (language.contains("en")) {
                playAndWaitSound(R.raw.en_scan_ble_not_found);
            }
        }
    }

    /**
     * The sound waiting to play after the current one. Zero means nothing is queued, and onPause
     * zeroes it before releasing sound.
     */
    private int mWaitSoundResId;

}
