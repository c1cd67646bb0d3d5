/*
 * Collects the Wi-Fi name and password that a device being added should join, then picks the next
 * setup screen and hands it the shared DeviceSetupInfo. The page has two modes driven by
 * mSetupInfo.isTemp(). Router mode fills the fields from the phone's current network, from nearby
 * scan results, or from a list fetched over the device's own hotspot. Temp mode has the user name
 * an IPC- hotspot and set its password. Task callbacks fill the band maps and lists that the
 * picker, the 5 GHz warnings and the BSSID lookup all read, while OnClickNext, checkWifiCanUse,
 * gotoNext and buildIntentWithDevInfo carry the input forward, with dialogs able to pause that
 * path for confirmation.
 */
package com.dalvafen.device.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.Uri;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ImageSpan;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.nordatra.base.log.JALog;
import com.nordatra.base.utils.phone.NetworkUtil;
import com.nordatra.base.utils.util.JsonUtils;
import com.nordatra.base.utils.view.DisplayUtil;
import com.nordatra.base.utils.view.SpanText;
import com.dalvafen.bussiness.utils.DeviceTool;
import com.dalvafen.device.R;
import com.dalvafen.device.activity.base.BaseActivity;
import com.dalvafen.device.activity.discover.AddCommonDeviceActivity;
import com.dalvafen.device.databinding.DeviceActivityX35ConfigWifiBinding;
import com.dalvafen.device.databinding.DeviceDialogConfirmWifiInfoBinding;
import com.dalvafen.device.databinding.DeviceDialogOpenWifiTipBinding;
import com.dalvafen.device.databinding.DeviceDialogSearchWifiInfoBinding;
import com.dalvafen.device.dev.DeviceSetupTag;
import com.dalvafen.device.dev.DeviceSetupType;
import com.dalvafen.device.dialog.AddNetworkChangeModePopupWindow;
import com.dalvafen.device.dialog.X35ConfigWifiListDialog;
import com.dalvafen.device.listener.OnTaskChangedListener;
import com.dalvafen.device.log.collector.AddDeviceLogCollector;
import com.dalvafen.device.log.collector.AddDeviceLogV3;
import com.dalvafen.device.log.tracker.AddDeviceTracker;
import com.dalvafen.device.log.tracker.BaseAddDeviceTracker;
import com.dalvafen.device.log.tracker.ChangeAddDeviceTypeLogger;
import com.dalvafen.device.log.tracker.ILocalNetAddWiFiCollector;
import com.dalvafen.device.log.tracker.ISelectWiFiCollector;
import com.dalvafen.device.log.tracker.LocalNetAddWiFiLogger;
import com.dalvafen.device.log.tracker.SelectWiFiLogger;
import com.dalvafen.device.log.tracker.TrackerNode;
import com.dalvafen.device.pojo.APHotShotInfo;
import com.dalvafen.device.pojo.DeviceSetupInfo;
import com.dalvafen.device.pojo.LanDeviceInfo;
import com.dalvafen.device.pojo.ScanWifiInfo;
import com.dalvafen.device.receiver.wifi.JAWifiReceiverAbs;
import com.dalvafen.device.receiver.wifi.WifiEventReceiver;
import com.dalvafen.device.task.base.BaseTask;
import com.dalvafen.device.task.wifi.TaskGetWifiFromDeviceViaMulticast;
import com.dalvafen.device.task.wifi.TaskScanAP;
import com.dalvafen.device.task.wifi.TaskScanLanDevice;
import com.dalvafen.device.utils.DeviceHelper;
import com.dalvafen.http.log.ans.CollectWiFiInfoLogger;
import com.dalvafen.http.log.ans.WiFiPopup5GLogger;
import com.dalvafen.http.log.stat.EventSourceDefine;
import com.dalvafen.http.log.stat.NewAliStatLog;
import com.dalvafen.http.pojo.device.ThirdDeviceInfo;
import com.dalvafen.modulelist.helper.AddDeviceLogV3EventHelper;
import com.bravora.commonutils.dialog.CommonDialog;
import com.bravora.commonutils.dialog.CommonTipDialog;
import com.bravora.commonutils.dialog.MaterialTipDialog;
import com.bravora.commonutils.dialog.X35BottomSheetDialog;
import com.bravora.commonutils.helper.SettingSharePreferencesManager;
import com.bravora.commonutils.odm.JAODMManager;
import com.bravora.commonutils.qrcode.BaseQrCodeKit;
import com.bravora.commonutils.qrcode.SmartQrCodeKit;
import com.bravora.commonutils.qrcode.ZxingQrCodeKit;
import com.bravora.commonutils.router.RouterUtil;
import com.bravora.commonutils.utils.GPSUtil;
import com.bravora.commonutils.utils.LanguageUtil;
import com.bravora.commonutils.utils.PermissionUtil;
import com.bravora.commonutils.utils.SmartScanUtil;
import com.bravora.commonutils.utils.ViewUtil;
import com.bravora.commonutils.weight.CommonBannerView;
import com.bravora.commonutils.weight.JAToast2;
import com.bravora.modulesrc.SrcStringManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Background task results arrive through the OnTaskChangedListener callbacks. Taps on the mode
 * popup arrive through onPopItemClick. The tasks get their callbacks in initData, and the popup
 * gets this listener in showChangeModeWindow.
 */
public class X35ConfigWifiActivity extends BaseActivity implements OnTaskChangedListener, AddNetworkChangeModePopupWindow.onPopItemClickListener {

    private static final String TAG = "X35ConfigWifiActivity";

    private static final int itemHeight = 44;

    /**
     * What code of the delayed handler message that starts the pulsing password-help link in the
     * confirm dialog. The dialog's dismiss listener removes it, so a message still queued at close
     * time never fires.
     */
    private static final int MESSAGE_CONFIRM_DIALOG_SHOW_TIP = 4353;
    /**
     * Request code passed to startActivityForResult in OnAlbum and matched in onActivityResult,
     * which sends the picked image to scanningImage.
     */
    private static final int REQUEST_CODE_SCAN_ALBUM = 4354;
    /**
     * Created on the first image scan and reused for later scans.
     */
    private BaseQrCodeKit mQrCodeKit;

    private WifiManager mWifiManager;
    private ConnectivityManager mConnectivityManager;
    private ConnectivityManager.NetworkCallback mNetworkCallback;
    private WifiEventReceiver mReceiver;
    /**
     * Built once by shouldOpenGps and kept until onDestroy. Non-null means the GPS prompt already
     * exists, which makes later shouldOpenGps calls return at once.
     */
    private volatile CommonTipDialog mGpsDialog;
    private AddNetworkChangeModePopupWindow mAddNetworkChangeModePopupWindow;
    private X35ConfigWifiListDialog mWifiListDialog;
    private CommonTipDialog mSwitchApDialog;
    private CommonTipDialog mIPCWiFiDialog;
    /**
     * Gates network-change handling. onResume sets it and onPause clears it, so the connectivity
     * callback and the fallback receiver ignore changes while the page is in the background.
     */
    private boolean mResumed = true;
    /**
     * True only until the end of the first onResume. That call passes true to scanNearWifi, which
     * may prompt for GPS or location permission. Later resumes scan without prompting.
     */
    private boolean mFirst = true;
    /**
     * Set by refreshWifiList when the picker is waiting for the device's own list. The next
     * GET_NEAR_AP_BY_BT result, timeout or error clears it once and refreshes the dialog.
     */
    private boolean mShouldCallWifiRefresh;
    private CommonDialog mChangeLocalModeTipDialog;
    private X35BottomSheetDialog mOpenWifiDialog;
    private X35BottomSheetDialog mConfirmWifiInfoDialog;
    private X35BottomSheetDialog mSearchWifiInfoDialog;
    private DeviceDialogSearchWifiInfoBinding mSearchWifiInfoBinding;
    private DeviceDialogConfirmWifiInfoBinding mConfirmWifiInfoBinding;
    private CommonTipDialog mConnectWiFiDialog;
    /**
     * Time of the latest showConfirmWifiInfoDialog call. The dismiss listener logs the
     * milliseconds that passed since then.
     */
    private long mConfirmWifiDialogShowTime;
    /**
     * Label for how the confirm dialog was closed. Each show resets it to the tap-outside label,
     * and each button overwrites it just before dismissing.
     */
    private String mDismissConfirmDialogType;
    private CommonTipDialog mEmptyPwdDialog;
    private CommonTipDialog m5GWiFiDialog;
    /**
     * Shared setup state read from the intent. This page writes the chosen Wi-Fi, the mode and the
     * device fields into it before passing it to the next screen.
     */
    private DeviceSetupInfo mSetupInfo;
    /**
     * SSID to the first 2.4 GHz ScanResult seen. It accumulates across scans and feeds the BSSID
     * fallback and the router-MAC logging.
     */
    private volatile ConcurrentMap<String, ScanResult> m24GWiFiMaps;
    /**
     * SSID to the first 5 GHz ScanResult seen. The SSID watcher uses it to treat a typed name
     * ending in 5G as a known 5 GHz network.
     */
    private volatile ConcurrentMap<String, ScanResult> m5GWiFiMaps;
    /**
     * Scan results whose SSID has a saved password, first result per SSID. recordLoggerAndUpload
     * checks this map first when logging router details.
     */
    private volatile ConcurrentMap<String, ScanResult> mCacheWiFiMaps;
    /**
     * SSID to saved password, loaded from preferences by getCacheWiFiList. Null when nothing is
     * stored.
     */
    private Map<String, String> mCacheWiFiInfos;
    /**
     * SSID to the WifiInfo of each network the phone connected to while this page was open. It
     * gives the frequency and BSSID without waiting for a scan.
     */
    private Map<String, WifiInfo> mWifiInfoMap;
    /**
     * Networks the device reported over its hotspot. Each GET_NEAR_AP_BY_BT result replaces the
     * whole list.
     */
    private List<APHotShotInfo> mDevWifiList;
    /**
     * Nearby networks shown in the picker. Each scan result rebuilds it, with device hotspots and
     * duplicates left out.
     */
    private List<ScanWifiInfo> mSysWifiList;
    private BaseTask mScanApTask;
    private BaseTask mGetWifiFromDevTask;
    private BaseTask mLanScanTask;
    private SettingSharePreferencesManager mPreferencesManager;
    private DeviceActivityX35ConfigWifiBinding mBinding;

    /**
     * Set before leaving for another page whose visit uploads the tracker. The next onResume
     * clears it and starts a fresh tracker for the current mode.
     */
    private boolean afterTurn2OtherPage = false;
    /**
     * True when the ConnectivityManager callback registered. When false, the broadcast receiver is
     * used instead, and onDestroy undoes whichever of the two was set up.
     */
    private boolean isRegisterReceiver = false;
    /**
     * Set when local mode hands off to the hotspot guide. On return, onResume switches the page
     * back out of temp mode.
     */
    private boolean isConnectToLocal = false;
    /**
     * Start time of a trip to system Wi-Fi settings. A nonzero value makes onResume log the stay
     * through recordWiFiPage.
     */
    private long mStartSettingTime;
    private long mEndSettingTime;
    /**
     * Page label for AddDeviceTracker. It is switched between the router-mode label and the
     * temp-mode label whenever the mode changes.
     */
    private String mPageName = "添加设备_WiFi配网";
    /**
     * Set when the user is sent to system Wi-Fi settings. If the phone then comes back connected
     * to a device hotspot, getCurrentUserWifi shows the reselect tip once and clears the flag.
     */
    private boolean mSelectWiFiAction;
    private Handler mHandler;
    /**
     * Tracker for the current visit: LocalNetAddWiFiLogger in temp mode, SelectWiFiLogger
     * otherwise. It is null after an upload until beginLogTracker runs again.
     */
    private BaseAddDeviceTracker mLogTracker = null;
    /**
     * Entry path taken from the intent extra. When the extra is missing (-1), the setup info's own
     * value is used.
     */
    private int mAddDeviceWayFrom = -1;
    /**
     * Every non-empty SSID seen on 2.4 GHz, kept only for frequency logging. Unlike the band maps,
     * it also keeps device hotspots.
     */
    private HashSet<String> m24GWiFiLogSet;
    /**
     * The 5 GHz counterpart of the 2.4 GHz log set. getWifiFrequencyType compares the two.
     */
    private HashSet<String> m5GWiFiLogSet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DeviceActivityX35ConfigWifiBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // initData loads mSetupInfo, the tasks and the listeners, and initView and initEvent both
        // read them, so this order must hold.
        initData();
        initView();
        initEvent();
    }

    private void initData() {
        // Null when the extra is absent. initView then returns early, while most other paths read
        // the object without a check.
        mSetupInfo = (DeviceSetupInfo) getIntent().getSerializableExtra("INTENT_SETUP_INFO");
        // Nearby-network scan with a 30 s limit. Its callbacks come back tagged SCAN_AP_DEVICE.
        mScanApTask = new TaskScanAP(this, DeviceSetupTag.SCAN_AP_DEVICE, 30000);
        mAddDeviceWayFrom = getIntent().getIntExtra("add_device_way_from", -1);
        if (mAddDeviceWayFrom == -1 && null != mSetupInfo) {
            mAddDeviceWayFrom = mSetupInfo.getAddDeviceWayFrom();
        }
        mScanApTask.setCallback(this);
        // Asks the device for the networks it can see, with a 10 s limit. Its results come back
        // tagged GET_NEAR_AP_BY_BT.
        mGetWifiFromDevTask = new TaskGetWifiFromDeviceViaMulticast(this, DeviceSetupTag.GET_NEAR_AP_BY_BT, 10000);
        mGetWifiFromDevTask.setCallback(this);
        m24GWiFiMaps = new ConcurrentHashMap<>();
        m5GWiFiMaps = new ConcurrentHashMap<>();
        mCacheWiFiMaps = new ConcurrentHashMap<>();
        mWifiInfoMap = new ConcurrentHashMap<>();
        mDevWifiList = new ArrayList<>();
        mSysWifiList = new ArrayList<>();
        m24GWiFiLogSet = new HashSet<>();
        m5GWiFiLogSet = new HashSet<>();
        mWifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        mConnectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Registers a Wi-Fi transport callback when a ConnectivityManager exists. mLastNetId
        // remembers the last network reported to onAvailable.
        if (mConnectivityManager != null) {
            NetworkRequest networkRequest = new NetworkRequest.Builder()
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .build();
            mNetworkCallback = new ConnectivityManager.NetworkCallback() {
                private String mLastNetId;

                @Override
                public void onAvailable(@NonNull Network network) {
                    super.onAvailable(network);
                    // The Network's string form serves as its id. A repeat report for the same
                    // network returns here, so only a move to a different network re-reads the
                    // connection.
                    String netId = network.toString();
                    if (netId.equals(mLastNetId)) {
                        return;
                    }
                    mLastNetId = netId;
                    // The read is skipped while the page is paused, because onResume calls
                    // getCurrentUserWifi anyway when the page comes back.
                    if (mResumed) {
                        getCurrentUserWifi();
                    }
                }
            };
            // Registration can throw at runtime. The failure is caught and logged, and the
            // broadcast fallback below takes over.
            try {
                mConnectivityManager.registerNetworkCallback(networkRequest, mNetworkCallback);
                isRegisterReceiver = true;
            } catch (RuntimeException e) {
                JALog.e(TAG, "registerNetworkCallback failed cause: " + e);
                isRegisterReceiver = false;
            }
        }
        // Fallback path: NETWORK_STATE_CHANGED_ACTION broadcasts report connections instead, with
        // the same resumed check.
        if (!isRegisterReceiver) {
            mReceiver = new WifiEventReceiver();
            mReceiver.setListener(new JAWifiReceiverAbs() {
                @Override
                public void onWifiConnected(Intent intent, NetworkInfo networkInfo) {
                    super.onWifiConnected(intent, networkInfo);
                    if (mResumed) {
                        getCurrentUserWifi();
                    }
                }
            });
            IntentFilter filter = new IntentFilter();
            filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);

            registerReceiver(mReceiver, filter);
        }
        // Saved passwords load before any field is filled, so getCurrentUserWifi and the picker
        // can prefill them.
        getCacheWiFiList();
        // Starts the first tracker, whose type follows the temp flag from the intent.
        beginLogTracker();
    }

    private void scanningImage(Uri uri) {
        // Uses SmartQrCodeKit when SmartScanUtil reports it can run, and ZxingQrCodeKit otherwise.
        // The choice is made once and kept.
        if (mQrCodeKit == null) {
            mQrCodeKit = SmartScanUtil.qBarCodeKitCanUse() ? new SmartQrCodeKit(this, mBinding.getRoot(), null)
                    : new ZxingQrCodeKit(this, mBinding.getRoot(), true, null, null);
        }
        // The loading view covers the decode and is dismissed first in the callback, whatever the
        // outcome.
        showLoading();
        mQrCodeKit.scanPicture(this, uri, (result, data, bitmap) -> {
            dismissLoading();
            // A failed decode means no code was found and is logged as result 1. A code that
            // decodes but is not usable Wi-Fi data is logged as 2 by handleDecodeResult.
            if (result) {
                handleDecodeResult(data);
            } else {
                uploadLoggerWifiScreenShotRecognitionResult(1);
                JAToast2.makeText(this, getString(R.string.adddevice_wifi_config_QR_code_not_detected), Toast.LENGTH_LONG)
                        .show();
            }
        });
    }

    /**
     * 解析二维码图片结果
     */
    private void handleDecodeResult(String qrCodeData) {
        try {
            // Only a WIFI: payload of at least 10 characters is parsed. Anything else shows the
            // failure toast and logs result 2.
            if (!TextUtils.isEmpty(qrCodeData) && qrCodeData.startsWith("WIFI:") && qrCodeData.length() >= 10) {
                //WIFI:T:WPA;S:MyWiFi;P:12345678;;
                String wiFiMsg = qrCodeData.substring(5);
                // Worked example: for WIFI:T:WPA;S:Home;P:pass1234;; cutting the prefix leaves
                // T:WPA;S:Home;P:pass1234;; and dropping one semicolon leaves one at the end. The
                // split then drops the trailing empty piece, giving T:WPA, S:Home and P:pass1234.
                if (wiFiMsg.endsWith(";")) {
                    wiFiMsg = wiFiMsg.substring(0, wiFiMsg.length() - 1);
                }
                String[] arrays = wiFiMsg.split(";");
                String T;
                String S = "";
                String P = "";
                // Fields are matched by prefix in any order. A missing P leaves the password
                // empty, and a repeated key keeps its last value.
                for (String array : arrays) {
                    if (array.startsWith("T:")) {
                        T = array.substring(2);
                    } else if (array.startsWith("S:")) {
                        S = array.substring(2);
                    } else if (array.startsWith("P:")) {
                        P = array.substring(2);
                    }
                }
                // A code without a network name counts as a parse failure, even when it holds a
                // password.
                if (!TextUtils.isEmpty(S)) {
                    String finalSSid = S;
                    String finalPWd = P;
                    // The field writes are posted to the main thread. setSelection places the
                    // cursor after the filled password.
                    runOnUiThread(() -> {
                        mBinding.ssidEdt.setText(finalSSid);
                        mBinding.pwdEdt.setText(finalPWd);
                        mBinding.pwdEdt.setSelection(finalPWd.length());
                    });
                    uploadLoggerWifiScreenShotRecognitionResult(0);
                } else {
                    runOnUiThread(() -> {
                        JAToast2.makeText(this, getString(R.string.adddevice_wifi_config_QR_code_detected_failed), Toast.LENGTH_LONG)
                                .show();
                    });
                    uploadLoggerWifiScreenShotRecognitionResult(2);
                }
            } else {
                runOnUiThread(() -> {
                    JAToast2.makeText(this, getString(R.string.adddevice_wifi_config_QR_code_detected_failed), Toast.LENGTH_LONG)
                            .show();
                });
                uploadLoggerWifiScreenShotRecognitionResult(2);
            }
        } catch (Exception e) {
            runOnUiThread(() -> {
                JAToast2.makeText(this, getString(R.string.adddevice_wifi_config_QR_code_detected_failed), Toast.LENGTH_LONG)
                        .show();
            });
        }
    }

    /**
     * Runs from onCreate and again each time the mode flips, so each branch resets every view it
     * touches. The start time is reset at each run.
     */
    private void initView() {
        setODMColor(null);
        // Without setup info, the page keeps its default layout and no field is prepared.
        if (mSetupInfo == null) {
            return;
        }
        // Temp branch: the user makes up the device hotspot name. The SSID field holds only the
        // suffix, and the IPC- prefix can appear as a separate label.
        if (mSetupInfo.isTemp()) {
            mStartTime = System.currentTimeMillis();
            mEndTime = 0;
            mBinding.consumerTv.setText(SrcStringManager.SRC_add_Create_Device_WiFi);
            mBinding.descriptionTv.setText(SrcStringManager.SRC_add_Create_Device_WiFi_describe);
            mBinding.remindLocalTv.setText(SrcStringManager.SRC_addevice_forget_password_method);
            mBinding.wifiPrefixTv.setText("IPC-");
            mBinding.switchModeTv.setText(SrcStringManager.SRC_adddevice_local_use_alone);
            mBinding.selectTv.setVisibility(View.GONE);
            mBinding.operatePicCl.setVisibility(View.GONE);
            mBinding.suggestionTv.setVisibility(View.GONE);
            mBinding.descriptionTv.setVisibility(View.VISIBLE);
            mBinding.remindLocalTv.setVisibility(View.VISIBLE);
            // Without both ids there is no default name, so the hint is empty and the prefix label
            // shows. With both ids, the hint shows the default IPC- name. OnClickNext uses the
            // serial id when the field is left empty.
            if (TextUtils.isEmpty(mSetupInfo.getEseeId()) || TextUtils.isEmpty(mSetupInfo.getSerialId())) {
                mBinding.ssidEdt.setHint("");
                mBinding.wifiPrefixTv.setVisibility(View.VISIBLE);
            } else {
                mBinding.ssidEdt.setHint("IPC-" + mSetupInfo.getSerialId());
            }
            // Limits the temp-mode SSID by bytes, because "IPC-" plus the suffix must fit 32
            // bytes: 32 - 4 = 28 bytes remain. The edit is measured as the current text, less any
            // replaced selection, plus the inserted text. With 26 bytes present, inserting 3 ASCII
            // characters (29) is refused,
            // while inserting 2 (28) passes. A multibyte character counts as several bytes in the
            // default charset.
            InputFilter inputFilter = (source, start, end, dest, dstart, dend) -> {
                String ssidPrefix = "IPC-";
                int lengthSsidPrefix;
                if (!TextUtils.isEmpty(ssidPrefix)) {
                    lengthSsidPrefix = ssidPrefix.getBytes().length;
                } else {
                    lengthSsidPrefix = 0;
                }
                int lengthSource;
                if (!TextUtils.isEmpty(source)) {
                    lengthSource = source.toString().getBytes().length;
                } else {
                    lengthSource = 0;
                }
                int lengthDest;
                if (!TextUtils.isEmpty(dest)) {
                    lengthDest = (dest.subSequence(0, dstart).toString()
                            + dest.subSequence(dend, dest.length()).toString()).getBytes().length;
                } else {
                    lengthDest = 0;
                }
                int maxSsidLength = 32 - lengthSsidPrefix;
                if (maxSsidLength - (lengthSource + lengthDest) < 0) {
                    return "";
                }
                return null;
            };
            mBinding.ssidEdt.setFilters(new InputFilter[]{inputFilter});
            // Temp mode has no router-password help row.
            mBinding.wifiInfoTipLl.setVisibility(View.GONE);
        } else {
            // Router branch: the user picks the home network the device should join.
            mStartTime = System.currentTimeMillis();
            mEndTime = 0;
            mBinding.consumerTv.setText(SrcStringManager.SRC_add_Choose_WiFi_device);
            mBinding.switchModeTv.setText(SrcStringManager.SRC_add_WiFi_Network_configuration);
            // The password starts readable. OnClickEye toggles it by comparing against this same
            // instance.
            mBinding.pwdEdt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            // The AND caps the alpha byte at 0x80, so the hints are at most half opaque: an opaque
            // 0xFF333333 becomes 0x80333333.
            int color = 0x80ffffff & getResources().getColor(R.color.src_text_c1);
            mBinding.ssidEdt.setHintTextColor(color);
            mBinding.pwdEdt.setHintTextColor(color);
            mBinding.selectTv.setVisibility(View.VISIBLE);
            mBinding.operatePicCl.setVisibility(View.VISIBLE);
            mBinding.wifiPrefixTv.setVisibility(View.GONE);
            mBinding.remindLocalTv.setVisibility(View.GONE);
            // The band notice and picture appear only when code extras describe the device.
            // Without extras, the description text stays as laid out.
            if (mSetupInfo.getCodeExtra() != null) {
                mBinding.descriptionTv.setVisibility(View.GONE);
                mBinding.suggestionTv.setVisibility(View.VISIBLE);
                mBinding.suggestionTv.setText(getString(SrcStringManager.SRC_add_not_support_5GHz));
                // Devices with the 5 GHz ability get the dual-band picture and a clickable tip
                // link. Other devices get the 2.4 GHz picture and a spoken prompt.
                if (mSetupInfo.getCodeExtra().hasAbility5GWiFiMatch()) {
                    mBinding.operatePicIv.setImageResource(R.mipmap.add_img_wifi_5g);
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                    //创建span
                    Drawable drawable = getResources().getDrawable(R.mipmap.add_wifi_ic_advice, null);
                    // Bounds of 4 to 16 dp across and 0 to 12 dp down give a 12 dp square icon,
                    // inset 4 dp from the start of its slot.
                    drawable.setBounds((int) DisplayUtil.dp2px(this, 4), 0,
                            (int) DisplayUtil.dp2px(this, 16), (int) DisplayUtil.dp2px(this, 12));
                    ImageSpan imgSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                    // A trailing space is appended so that the image span can replace that last
                    // character without covering the link text.
                    String sourceStr = getString(SrcStringManager.SRC_add_Select_2d4GHz_Or)
                            + getString(SrcStringManager.SRC_add_WiFi_Selection) + " ";
                    SpanText spanText = new SpanText(sourceStr);
                    spanText.setSpanText(getString(SrcStringManager.SRC_add_WiFi_Selection));
                    // Tapping the selection text opens X35WifiSelectTipActivity. The
                    // LinkMovementMethod set below is what makes the span react to taps.
                    spanText.setClickableSpan(getResources().getColor(R.color.src_c1), v -> {
                        startActivity(new Intent(this, X35WifiSelectTipActivity.class));
                    });
                    spanText.setSpan(imgSpan, sourceStr.length() - 1, sourceStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.append(spanText);
                    mBinding.suggestionTv.setMovementMethod(LinkMovementMethod.getInstance());
                    mBinding.suggestionTv.setText(spannableStringBuilder);
                } else {
                    mBinding.operatePicIv.setImageResource(R.mipmap.add_img_wifi);
                    playSound(getSoundIdByRawName("please_select_2_4g_wifi"));
                }
            }
            // Removes the temp-mode byte-limit filter that an earlier initView run may have
            // installed.
            mBinding.ssidEdt.setFilters(new InputFilter[]{});
            // Hides the mode switch for device type 68, for type 55 devices with the Bluetooth
            // ability, and for multi-network battery devices. All other devices keep it.
            if ((mSetupInfo.getCodeExtra() != null
                    && mSetupInfo.getCodeExtra().getDeviceType() == 68) ||
                    (mSetupInfo.getCodeExtra() != null
                            && mSetupInfo.getCodeExtra().hasAbilityBlueToothMatch() && mSetupInfo.getCodeExtra().getDeviceType() == 55) ||
                    isConfigMultiNetBatteryDev()) {
                mBinding.switchModeTv.setVisibility(View.INVISIBLE);
            }
            if (batteryAndAddFromBluetooth()) {
                // Battery devices added over Bluetooth get a hint asking them to choose a network.
                mBinding.ssidEdt.setHint(getString(R.string.devicesetting_Please_choose_WiFi));
            }
            mBinding.wifiInfoTipLl.setVisibility(View.VISIBLE);
            // Opens the password-help sheet and logs the tap.
            mBinding.searchWifiInfoTv.setOnClickListener(v -> {
                showSearchWifiInfoDialog();
                uploadLoggerClickFindWPBtn();
            });
        }
        // Clearing the fields runs the SSID watcher, which disables Next on empty text. The enable
        // state is set after this on purpose, so that temp mode can still go on with an empty
        // name.
        mBinding.ssidEdt.setText("");
        mBinding.pwdEdt.setText("");
        if (mSetupInfo.isTemp()) {
            mBinding.nextTv.setAlpha(1f);
            mBinding.nextTv.setEnabled(true);
        } else {
            mBinding.nextTv.setAlpha(0.5f);
            mBinding.nextTv.setEnabled(false);
        }
        ViewUtil.fixBackRtlLayout(mBinding.cancelFl);
    }

    private void initEvent() {
        // The keyboard's Done action on the password field does the same as the Next button.
        mBinding.pwdEdt.setOnEditorActionListener((v, actionId, event) -> {
            if (EditorInfo.IME_ACTION_DONE == actionId) {
                OnClickNext(v);
                return true;
            }
            return false;
        });
        mBinding.cancelFl.setOnClickListener(this::onClickCancel);
        mBinding.switchModeTv.setOnClickListener(this::onClickSwitchMode);
        mBinding.selectTv.setOnClickListener(this::OnClickSelect);
        mBinding.eyeIv.setOnClickListener(this::OnClickEye);
        mBinding.nextTv.setOnClickListener(this::OnClickNext);
        // The clear icons empty their field. The watchers then hide the icons again.
        mBinding.clearSsidIv.setOnClickListener(v -> mBinding.ssidEdt.setText(""));
        mBinding.clearPswIv.setOnClickListener(v -> mBinding.pwdEdt.setText(""));

        mBinding.ssidEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Temp mode: the prefix label hides only when the text is empty or already starts
                // with IPC- and both ids exist. Any other text shows the label. The 5 GHz reminder
                // never shows in temp mode.
                if (mSetupInfo.isTemp()) {
                    String ssid = editable.toString();
                    if (TextUtils.isEmpty(ssid) || ssid.startsWith("IPC-")) {
                        if (!TextUtils.isEmpty(mSetupInfo.getEseeId()) && !TextUtils.isEmpty(mSetupInfo.getSerialId())) {
                            mBinding.wifiPrefixTv.setVisibility(View.GONE);
                        }
                    } else {
                        mBinding.wifiPrefixTv.setVisibility(View.VISIBLE);
                    }
                    mBinding.remindWifiTv.setVisibility(View.GONE);
                } else {
                    // Router mode shows the reminder only for devices with code extras, no 5 GHz
                    // ability, and a name ending in 5G in any case, such as home-5g.
                    if (null == mSetupInfo.getCodeExtra()) {
                        mBinding.remindWifiTv.setVisibility(View.GONE);
                    } else if ((null != mSetupInfo.getCodeExtra() && mSetupInfo.getCodeExtra().hasAbility5GWiFiMatch())
                            || !editable.toString().toUpperCase().endsWith("5G") || mSetupInfo.isTemp()) {
                        mBinding.remindWifiTv.setVisibility(View.GONE);
                    } else {
                        // A name counts as known 5 GHz when its saved WifiInfo frequency is 5 GHz
                        // or it is in the 5 GHz scan map. Known names get the firm message, and
                        // others get the may-be message.
                        boolean is5gWifi = false;
                        if (null != mWifiInfoMap && mWifiInfoMap.containsKey(editable.toString())) {
                            WifiInfo wifiInfo = mWifiInfoMap.get(editable.toString());
                            if (null != wifiInfo && is5GHz(wifiInfo.getFrequency())) {
                                is5gWifi = true;
                            }
                        }
                        if (!is5gWifi && (null == m5GWiFiMaps || !m5GWiFiMaps.containsKey(editable.toString()))) {
                            mBinding.remindWifiTv.setText(SrcStringManager.SRC_add_may_be_5GWiFi_choose);
                        } else {
                            mBinding.remindWifiTv.setText(SrcStringManager.SRC_add_5GWiFi_currently_selected);
                        }
                        mBinding.remindWifiTv.setVisibility(View.VISIBLE);
                    }
                }
                // Next follows the SSID text in both modes: enabled with full opacity when the
                // text is non-empty, and half transparent and disabled when it is empty.
                mBinding.nextTv.setAlpha(TextUtils.isEmpty(editable) ? 0.5f : 1f);
                mBinding.nextTv.setEnabled(!TextUtils.isEmpty(editable));
                mBinding.clearSsidIv.setVisibility(TextUtils.isEmpty(editable) ? View.GONE : View.VISIBLE);
            }
        });

        mBinding.pwdEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                mBinding.clearPswIv.setVisibility(TextUtils.isEmpty(editable) ? View.GONE : View.VISIBLE);
            }
        });

        // Created on the main thread during onCreate, so the tip message and the posted animation
        // restarts run on the UI thread. onDestroy clears it and sets it to null.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case MESSAGE_CONFIRM_DIALOG_SHOW_TIP:
                        // The first pulse runs only if the confirm dialog is still showing when
                        // the 3 s delay ends.
                        if (null != mConfirmWifiInfoBinding && null != mConfirmWifiInfoDialog
                                && mConfirmWifiInfoDialog.isShowing()) {
                            doAnimation(mConfirmWifiInfoBinding.wifiFindPasswordTv);
                        }
                        break;
                }
            }
        };
    }

    /**
     * 文字放大动画
     */
    private void doAnimation(final View view) {
        // A null view does nothing.
        if (view == null) {
            return;
        }
        // Returns as soon as the confirm dialog is gone, which ends the pulse loop.
        if (null == mConfirmWifiInfoBinding || null == mConfirmWifiInfoDialog
                || !mConfirmWifiInfoDialog.isShowing()) {
            return;
        }
        // Scales the view from 1.0 to 1.3 about its centre. 200 ms repeated 3 times in reverse
        // makes 4 runs, or 800 ms. After an 800 ms pause the cycle starts again, so one cycle
        // takes 1.6 s.
        ScaleAnimation mDisplayAnim = new ScaleAnimation(1.0f, 1.3f, 1.0f, 1.3f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mDisplayAnim.setDuration(200);
        mDisplayAnim.setFillAfter(true);
        mDisplayAnim.setRepeatMode(Animation.REVERSE);
        mDisplayAnim.setRepeatCount(3);
        Animation.AnimationListener listener = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The dismiss listener sets the link INVISIBLE, so each new pulse makes it visible
                // again.
                mConfirmWifiInfoBinding.wifiFindPasswordTv.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Checks again before scheduling, because the dialog can close during the 800 ms
                // of animation.
                if (null == mConfirmWifiInfoBinding || null == mConfirmWifiInfoDialog
                        || !mConfirmWifiInfoDialog.isShowing()) {
                    return;
                }
                // mHandler is null after onDestroy, and then no further pulse is queued.
                if (mHandler != null) {
                    //延迟 800 毫秒再次执行动画
                    mHandler.postDelayed(() -> {
                        doAnimation(view);
                    }, 800);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        };
        mDisplayAnim.setAnimationListener(listener);
        view.startAnimation(mDisplayAnim);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mResumed = true;
        // Re-reads the phone's connection first, because it may have changed while the page was
        // hidden, for example in system settings.
        getCurrentUserWifi();
        Object object[];
        // When the phone is on this device's own hotspot, the page fetches the device's network
        // list instead of scanning. A running fetch is stopped first, so exec starts a fresh 10 s
        // run.
        if (DeviceTool.isConnectOnIPC(this) && mSetupInfo != null && (object = NetworkUtil.getCurrentConnectWifi(this)) != null) {
            String eseeId = DeviceTool.getEseeIdFromSSID((String) object[0]);
            if (eseeId != null && eseeId.equals(mSetupInfo.getEseeId())) {
                if (mGetWifiFromDevTask != null) {
                    if (mGetWifiFromDevTask.isRunning()) {
                        mGetWifiFromDevTask.requestStop();
                    }
                    mGetWifiFromDevTask.exec(0, mSetupInfo.getDeviceId(), false, 10000);
                }
            } else {
                // On any other network the phone scans nearby. Only the first resume may prompt
                // for GPS or permission.
                scanNearWifi(mFirst);
            }
        } else {
            scanNearWifi(mFirst);
        }
        mFirst = false;

        // A nonzero start time means a settings trip happened, so the stay is logged.
        if (mStartSettingTime != 0) {
            recordWiFiPage();
        }

        // Coming back from the hotspot guide drops temp mode, so the setup info is in router mode
        // again.
        if (isConnectToLocal) {
            if (null != mSetupInfo) {
                mSetupInfo.setTemp(false);
                isConnectToLocal = false;
            }
        }
        // The previous tracker was uploaded on leaving. The page label is chosen for the current
        // mode and a new tracker starts.
        if (afterTurn2OtherPage) {
            afterTurn2OtherPage = false;
            mPageName = null == mSetupInfo || !mSetupInfo.isTemp() ? "添加设备_WiFi配网" :
                    "添加设备_创建设备热点";
            beginLogTracker();
        }
        // The page node is built on every resume and tagged with the device's esee id when setup
        // info exists.
        TrackerNode trackerNode = AddDeviceTracker.getInstance().buildPageTrackerNode(mPageName);
        if (null != mSetupInfo) {
            trackerNode.appendDeviceID2Params(mSetupInfo.getEseeId());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing the flag makes connectivity callbacks ignore changes while paused. Both tasks
        // are stopped, and onResume restarts whichever one fits.
        mResumed = false;
        if (mGetWifiFromDevTask != null && mGetWifiFromDevTask.isRunning()) {
            mGetWifiFromDevTask.requestStop();
        }
        if (mScanApTask != null && mScanApTask.isRunning()) {
            mScanApTask.requestStop();
            JALog.i(TAG, "onPause: stop scan");
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses every dialog and empties and drops the shared collections. It also unregisters
        // the connectivity listener, releases the tasks and clears handler work. Later callbacks
        // then meet null fields, which updateWifiList, updateDevWifiList and doAnimation check for
        // before doing any work.
        super.onDestroy();
        if (mGpsDialog != null) {
            if (mGpsDialog.isShowing()) {
                mGpsDialog.dismiss();
            }
            mGpsDialog = null;
        }
        if (m5GWiFiDialog != null) {
            if (m5GWiFiDialog.isShowing()) {
                m5GWiFiDialog.dismiss();
            }
            m5GWiFiDialog = null;
        }
        if (mEmptyPwdDialog != null) {
            if (mEmptyPwdDialog.isShowing()) {
                mEmptyPwdDialog.dismiss();
            }
            mEmptyPwdDialog = null;
        }
        if (mWifiListDialog != null) {
            if (mWifiListDialog.isShowing()) {
                mWifiListDialog.dismiss();
            }
            mWifiListDialog = null;
        }
        if (mSwitchApDialog != null) {
            if (mSwitchApDialog.isShowing()) {
                mSwitchApDialog.dismiss();
            }
            mSwitchApDialog = null;
        }
        if (mChangeLocalModeTipDialog != null && mChangeLocalModeTipDialog.isShowing()) {
            mChangeLocalModeTipDialog.dismiss();
            mChangeLocalModeTipDialog = null;
        }

        if (mOpenWifiDialog != null) {
            if (mOpenWifiDialog.isShowing()) {
                mOpenWifiDialog.dismiss();
            }
            mOpenWifiDialog = null;
        }

        if (mConfirmWifiInfoDialog != null) {
            if (mConfirmWifiInfoDialog.isShowing()) {
                mConfirmWifiInfoDialog.dismiss();
            }
            mConfirmWifiInfoDialog = null;
        }

        if (mConnectWiFiDialog != null) {
            if (mConnectWiFiDialog.isShowing()) {
                mConnectWiFiDialog.dismiss();
            }
            mConnectWiFiDialog = null;
        }
        if (mIPCWiFiDialog != null) {
            if (mIPCWiFiDialog.isShowing()) {
                mIPCWiFiDialog.dismiss();
            }
            mIPCWiFiDialog = null;
        }
        if (m24GWiFiMaps != null) {
            m24GWiFiMaps.clear();
            m24GWiFiMaps = null;
        }
        if (m5GWiFiMaps != null) {
            m5GWiFiMaps.clear();
            m5GWiFiMaps = null;
        }
        if (mCacheWiFiMaps != null) {
            mCacheWiFiMaps.clear();
            mCacheWiFiMaps = null;
        }
        if (mWifiInfoMap != null) {
            mWifiInfoMap.clear();
            mWifiInfoMap = null;
        }
        if (mDevWifiList != null) {
            mDevWifiList.clear();
            mDevWifiList = null;
        }
        if (null != m24GWiFiLogSet) {
            m24GWiFiLogSet.clear();
            m24GWiFiLogSet = null;
        }
        if (null != m5GWiFiLogSet) {
            m5GWiFiLogSet.clear();
            m5GWiFiLogSet = null;
        }

        // Only the path that was set up is undone: the network callback when isRegisterReceiver is
        // true, otherwise the broadcast receiver created in initData.
        if (null != mConnectivityManager) {
            if (isRegisterReceiver && null != mNetworkCallback) {
                mConnectivityManager.unregisterNetworkCallback(mNetworkCallback);
                mNetworkCallback = null;
            }
            mConnectivityManager = null;
        }
        if (null != mReceiver) {
            unregisterReceiver(mReceiver);
            mReceiver = null;
        }

        if (mScanApTask != null) {
            if (mScanApTask.isRunning()) {
                mScanApTask.requestStop();
                JALog.i(TAG, "onDestroy: stop scan");
            }
            mScanApTask.release();
            mScanApTask = null;
        }
        if (mGetWifiFromDevTask != null) {
            if (mGetWifiFromDevTask.isRunning()) {
                mGetWifiFromDevTask.requestStop();
            }
            mGetWifiFromDevTask.release();
            mGetWifiFromDevTask = null;
        }
        if (mLanScanTask != null) {
            mLanScanTask.release();
            mLanScanTask = null;
        }
        // Removing all callbacks and messages drops a pending tip message and any queued animation
        // restart.
        if (null != mHandler) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }

        if (null != mSearchWifiInfoDialog) {
            if (mSearchWifiInfoDialog.isShowing()) {
                mSearchWifiInfoDialog.dismiss();
            }
            mSearchWifiInfoDialog = null;
        }
        // The banner view inside the search sheet is destroyed on its own, after its dialog.
        if (null != mSearchWifiInfoBinding) {
            mSearchWifiInfoBinding.loopBannerView.destroy();
            mSearchWifiInfoBinding = null;
        }
    }

    private void recordWiFiPage() {
        // Converts the stay in settings to whole seconds, truncated, so 12500 ms logs 12. The
        // start then moves to now and stays nonzero, so each later resume logs the time since the
        // previous one.
        mEndSettingTime = System.currentTimeMillis();
        long time = (mEndSettingTime - mStartSettingTime) / 1000;
        AddDeviceLogV3EventHelper.getInstance().setPageStayEvent("2006/1/1", time);
        mStartSettingTime = mEndSettingTime;
    }

    @Override
    public boolean onTaskTimeout(DeviceSetupTag deviceSetupTag, Object obj, long duration) {
        // A device-list fetch that times out while the picker waits calls onWifiRefresh(null),
        // which keeps the picker's loading view.
        if (deviceSetupTag == DeviceSetupTag.GET_NEAR_AP_BY_BT) {
            if (mShouldCallWifiRefresh) {
                mShouldCallWifiRefresh = false;
                onWifiRefresh(null);
            }
        } else if (deviceSetupTag == DeviceSetupTag.SEARCH_DEVICE_2) {
            // A LAN search stops only once duration plus 5 reaches 10 000: 9995 ms passes and 9994
            // does not. At that point loading is dismissed and true is returned.
            if (duration + 5 >= 10 * 1000) {
                dismissLoading();
                return true;
            }
        } else if (deviceSetupTag == DeviceSetupTag.SCAN_AP_DEVICE) {
            JALog.i(TAG, "onTaskTimeout: scan timeout");
        }
        // Every other case returns false.
        return false;
    }

    @Override
    public void onTaskChanged(DeviceSetupTag deviceSetupTag, Object obj, boolean finish) {
        if (deviceSetupTag == DeviceSetupTag.SCAN_AP_DEVICE) {
            // Nearby scan results rebuild the picker list and extend the band maps.
            JALog.i(TAG, "onTaskChanged: scan result " + finish);
            updateWifiList((List<ScanResult>) obj);
        } else if (deviceSetupTag == DeviceSetupTag.GET_NEAR_AP_BY_BT) {
            // Networks reported by the device replace the stored device list.
            updateDevWifiList((List<APHotShotInfo>) obj);
        } else if (deviceSetupTag == DeviceSetupTag.SEARCH_DEVICE_2) {
            try {
                // A LAN search result from local mode. A null conversion is ignored.
                LanDeviceInfo lanDeviceInfo = AddCommonDeviceActivity.convertToLanDeviceInfo(obj);
                if (lanDeviceInfo == null) {
                    return;
                }
                // An esee id derived from the reported device id replaces the converted one, but
                // only when it is non-empty.
                String eseeId = DeviceTool.getEseeIdFromSSID(lanDeviceInfo.getDeviceID());
                if (!TextUtils.isEmpty(eseeId)) {
                    lanDeviceInfo.setEseeId(eseeId);
                }
                // Only single-channel devices go on. The first such result stops the scan.
                if (lanDeviceInfo.getChannelCount() == 1) { //单通道设备

                    if (mLanScanTask != null && mLanScanTask.isRunning()) {
                        mLanScanTask.requestStop();
                    }

                    // Local mode shows loading when it starts this search. Once loading is gone,
                    // after a timeout or an error, later results are ignored.
                    if (!isShowLoading()) {
                        return;
                    }

                    dismissLoading();
                    // Copies the found device into the setup info. The device type is written from
                    // the scan, then reset to 0, then set to 46 for ids starting with F, so only 0
                    // or 46 reaches handleMulticastData.
                    mSetupInfo.setEseeId(lanDeviceInfo.getEseeId());
                    mSetupInfo.setChannelCount(lanDeviceInfo.getChannelCount());
                    mSetupInfo.setDeviceType(lanDeviceInfo.getDeviceType());
                    mSetupInfo.setDeviceId(lanDeviceInfo.getDeviceID());
                    mSetupInfo.setSerialId("JA" + lanDeviceInfo.getDeviceID());
                    mSetupInfo.setDeviceType(0);
                    if (!TextUtils.isEmpty(lanDeviceInfo.getDeviceID()) && lanDeviceInfo.getDeviceID().startsWith("F")) {
                        mSetupInfo.setDeviceType(46);
                    }
                    DeviceHelper.handleMulticastData(lanDeviceInfo, mSetupInfo);
                    // Leaving for the naming screen uploads the tracker, logs the stay, and passes
                    // the setup info and the entry path.
                    afterTurn2OtherPage = true;
                    recordLogTrackerAndUpLoad(false, false, true);
                    AddDeviceLogV3EventHelper.getInstance().setPageStayEvent("2011/1/1", (System.currentTimeMillis() - mStartTime) / 1000);
                    Intent intent = new Intent(X35ConfigWifiActivity.this, X35DeviceNameActivity.class);
                    intent.putExtra("INTENT_SETUP_INFO", mSetupInfo);
                    intent.putExtra("add_device_way_from", mAddDeviceWayFrom);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }

            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onTaskError(DeviceSetupTag deviceSetupTag, Object obj) {
        if (deviceSetupTag == DeviceSetupTag.SCAN_AP_DEVICE) {
            JALog.i(TAG, "onTaskChanged: scan error " + obj);
            // Scan error code -3 opens the GPS prompt. Other codes are only logged.
            if (-3 == (int) obj) {
                shouldOpenGps();
            }
        } else if (deviceSetupTag == DeviceSetupTag.GET_NEAR_AP_BY_BT) {
            // A failed device fetch while the picker waits calls onWifiRefresh(null), leaving the
            // loading view up.
            if (mShouldCallWifiRefresh) {
                mShouldCallWifiRefresh = false;
                onWifiRefresh(null);
            }
        } else if (deviceSetupTag == DeviceSetupTag.SEARCH_DEVICE_2) {
            // A LAN search error ends the loading that local mode started.
            dismissLoading();
        }
    }

    // 取消按钮
    protected void onClickCancel(View v) {
        // Uploads the tracker with an exit click. onBackPressed then finds it null and uploads
        // nothing more, but still logs the stay event.
        recordLogTrackerAndUpLoad(false, true, false);
        onBackPressed();
    }

    // 切换直连模式
    protected void onClickSwitchMode(View v) {
        showChangeModeWindow(v);
    }

    // 选择WiFi
    protected void OnClickSelect(View v) {
        showWifiList();
    }

    /**
     * 密码明文，密文切换
     */
    protected void OnClickEye(View v) {
        // Compares against the shared readable instance set in initView and swaps to the other
        // method and icon. The cursor then goes back to the end of the text.
        if (mBinding.pwdEdt.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
            mBinding.pwdEdt.setTransformationMethod(PasswordTransformationMethod.getInstance());
            ((ImageView) v).setImageResource(R.mipmap.add_icon_password_hide);
        } else {
            mBinding.pwdEdt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            ((ImageView) v).setImageResource(R.mipmap.add_icon_password_display);
        }
        mBinding.pwdEdt.setSelection(mBinding.pwdEdt.getText().length());
    }

    /**
     * 下一步
     */
    protected void OnClickNext(View v) {
        // 关闭键盘
        View focus = getWindow().getCurrentFocus();
        // Hides the keyboard only when a focused view has a window token and the input method is
        // active for it.
        if (null != focus && focus.getWindowToken() != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (im != null && im.isActive(focus)) {
                im.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
        }
        // The name is trimmed, so a name made only of spaces counts as empty.
        String ssid = mBinding.ssidEdt.getText().toString().trim();
        if (TextUtils.isEmpty(ssid)) {
            // Router mode requires a name. Temp mode falls back to the serial id, or to an empty
            // suffix when either id is missing. checkWifiCanUse then adds the IPC- prefix.
            if (!mSetupInfo.isTemp()) {
                JAToast2.makeText(this, getSourceString(SrcStringManager.SRC_add_select_WiFi_configuration)).show();
                return;
            } else {
                if (TextUtils.isEmpty(mSetupInfo.getEseeId()) || TextUtils.isEmpty(mSetupInfo.getSerialId())) {
                    ssid = "";
                } else {
                    ssid = mSetupInfo.getSerialId();
                }
            }
        }
        String password = mBinding.pwdEdt.getText().toString().trim();
        // Temp mode needs at least 8 characters after trimming: abc1234 (7) is refused and
        // abc12345 passes.
        if (mSetupInfo.isTemp() && (TextUtils.isEmpty(password) || password.length() < 8)) {
            JAToast2.makeText(this, getSourceString(SrcStringManager.SRC_add_enter_least_WiFi_password)).show();
            return;
        }
        // checkWifiCanUse first writes the name and password into the setup info, and gotoNext
        // reads them back from there.
        if (checkWifiCanUse(ssid, password)) {
            // Without code extras, a router name ending in 5G opens the may-be-5G dialog. With
            // extras, a visible reminder from the SSID watcher opens the firm 5G dialog. Otherwise
            // the flow goes on directly.
            if (mSetupInfo.getCodeExtra() == null && ssid.toUpperCase().endsWith("5G") && !mSetupInfo.isTemp()) {
                show5GWifiDialog(false);
            } else {
                if (mBinding.remindWifiTv.getVisibility() == View.VISIBLE) {
                    show5GWifiDialog(true);
                } else {
                    gotoNext(true);
                }
            }
        }
    }

    private void gotoNext(boolean ensurePwd) {
        // With ensurePwd true, an empty stored password opens the empty-password dialog. Its
        // confirm calls back with false to skip this check.
        if (ensurePwd && TextUtils.isEmpty(mSetupInfo.getUserWifi().getPassword())) {
            showEmptyPwdDialog();
            return;
        }
        // Temp mode goes straight to the next page. Router mode first asks the user to confirm the
        // name and password.
        if (mSetupInfo.isTemp()) {
            gotoNextPage();
        } else {
            showConfirmWifiInfoDialog();
        }
    }

    private void gotoNextPage() {
        // Setting the flag makes the return through onResume start a new tracker, because
        // recordLoggerAndUpload uploads the current one.
        afterTurn2OtherPage = true;
        recordLoggerAndUpload();
        Intent intent = buildIntentWithDevInfo();
        if (intent != null && intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    /**
     * 数据统计相关
     */
    private void recordLoggerAndUpload() {

        // Reports the device and the chosen network. The router MAC comes from the first scan
        // result found for the SSID, looking in the saved, then 2.4 GHz, then 5 GHz maps.
        CollectWiFiInfoLogger collectWiFiInfoLogger = new CollectWiFiInfoLogger();
        collectWiFiInfoLogger.DeviceID(mSetupInfo.getEseeId());
        if (null != mSetupInfo.getCodeExtra()) {
            collectWiFiInfoLogger.setDeviceType(mSetupInfo.getCodeExtra().getDeviceType());
            collectWiFiInfoLogger.setDeviceAbility(mSetupInfo.getCodeExtra().getAbilitySet());
            collectWiFiInfoLogger.setAbilityServer(mSetupInfo.getCapabilities());
        }
        collectWiFiInfoLogger.Model(mSetupInfo.getModule());
        // In temp mode this name already carries the IPC- prefix added by checkWifiCanUse, so the
        // scan maps rarely hold it.
        String ssid = mSetupInfo.getUserWifi().getSSID();

        collectWiFiInfoLogger.setWifiName(ssid);
        ScanResult scanResult = null;
        if (null != mCacheWiFiMaps) {
            scanResult = mCacheWiFiMaps.get(ssid);
        }
        if (null == scanResult && null != m24GWiFiMaps) {
            scanResult = m24GWiFiMaps.get(ssid);
        }
        if (null == scanResult && null != m5GWiFiMaps) {
            scanResult = m5GWiFiMaps.get(ssid);
        }
        if (scanResult != null) {
            collectWiFiInfoLogger.setRouterMac(scanResult.BSSID);
        }
        collectWiFiInfoLogger.upload();


        // Restores the shared collector, or starts a new one when none is stored.
        AddDeviceLogCollector collector = AddDeviceLogCollector.restore();
        if (null == collector) {
            collector = new AddDeviceLogV3();
        }
        collector.setWiFiName(ssid);
        int wifiType = -1;
        if (null != scanResult) {
            collector.setWiFiMAC(scanResult.BSSID);
            // The band type comes from the log sets: 2 for both bands, 1 for 5 GHz only, 0 for 2.4
            // GHz only. A value of -1 leaves the frequency unset.
            wifiType = getWifiFrequencyType(scanResult.SSID);
            if (wifiType != -1) {
                collector.setWifiFrequency(wifiType);
            }
            collector.setWifiSignal(scanResult.level);
        }

        if (mSetupInfo != null && mSetupInfo.isTemp()) {
            // Temp mode records only the hotspot name.
            if (null != mLogTracker && mLogTracker instanceof ILocalNetAddWiFiCollector) {
                ((ILocalNetAddWiFiCollector) mLogTracker).recordIPCInfo(ssid, "");
            }
        } else {
            if (null != mLogTracker && mLogTracker instanceof ISelectWiFiCollector) {
                String phoneWiFi = "";
                // The phone's current network is read on a best-effort basis. Any failure leaves
                // it empty.
                try {
                    Object object[] = NetworkUtil.getCurrentConnectWifi(this);
                    if (null != object) {
                        phoneWiFi = (String) object[0];
                    }
                } catch (Exception e) {
                }
                String frequencyRange = "";
                // Maps the band type to the tracker's frequency label. A value of -1 leaves the
                // label empty.
                if (2 == wifiType) {
                    frequencyRange = "双频";
                } else if (1 == wifiType) {
                    frequencyRange = "5G";
                } else if (0 == wifiType) {
                    frequencyRange = "2.4G";
                }
                ((ISelectWiFiCollector) mLogTracker).recordWiFiMessage(ssid,
                        "",
                        null == scanResult ? "" : scanResult.BSSID,
                        frequencyRange,
                        null == scanResult ? "" : scanResult.level + "",
                        phoneWiFi);
            }
        }

        // Closes and uploads the tracker. onResume starts a new one because gotoNextPage set
        // afterTurn2OtherPage.
        recordLogTrackerAndUpLoad(false, false, true);

        // Stay time since the page start, in whole seconds, under the temp or router page code.
        AddDeviceLogV3EventHelper.getInstance().setPageStayEvent(mSetupInfo.isTemp() ? "2011/1/1" : "2005/1/1", (System.currentTimeMillis() - mStartTime) / 1000);
    }

    @Override
    protected int getStatusBarColor() {
        return this.getResources().getColor(R.color.src_c56);
    }


    @Override
    public void onBackPressed() {
        // The tracker and the stay time are reported before the activity finishes.
        recordLogTrackerAndUpLoad(false, false, true);
        AddDeviceLogV3EventHelper.getInstance().setPageStayEvent(mSetupInfo.isTemp() ? "2011/1/1" : "2005/1/1", (System.currentTimeMillis() - mStartTime) / 1000);
        super.onBackPressed();
    }

    private void showChangeModeWindow(View v) {
        // The popup is built once. show receives the current mode, and this activity gets the item
        // taps.
        if (mAddNetworkChangeModePopupWindow == null) {
            mAddNetworkChangeModePopupWindow = new AddNetworkChangeModePopupWindow(this);
        }
        mAddNetworkChangeModePopupWindow.show(v, mSetupInfo.isTemp());
        mAddNetworkChangeModePopupWindow.setOnPopItemClickListener(this);
    }

    private void showChangeLocalModeTips() {
        // The dialog is built once. Its positive action reads the setup info at tap time, not at
        // build time.
        if (mChangeLocalModeTipDialog == null) {
            mChangeLocalModeTipDialog = new MaterialTipDialog.Builder(this)
                    .title(SrcStringManager.SRC_adddevice_local_use_alone)
                    .content(SrcStringManager.SRC_add_only_connect_local_direct_cannot_remotely)
                    .negativeText(R.string.cancel)
                    .positiveText(SrcStringManager.SRC_add_Confirm)
                    .onPositive(view -> {
                        // Temp is set first, so initView and any setup info passed on see local
                        // mode. The Bluetooth branch below sets it back.
                        mSetupInfo.setTemp(true);

                        // Battery devices added over Bluetooth just redraw the page in local mode.
                        if (batteryAndAddFromBluetooth()) {
                            initView();
                        } else {
                            // A phone already on a device hotspot searches the LAN for the device.
                            // onTaskChanged finishes the switch when a single-channel device
                            // answers.
                            if (DeviceTool.isConnectOnIPC(this)) {
                                showLoading();
                                //连上了设备热点。调用本地直连
                                getDeviceInfoByDeviceWifi();
                            } else {//没有连接上设备热点
                                // Devices with the Bluetooth ability stay in router mode until the
                                // user confirms the reset step in showSwitchApDialog.
                                if (supportAbilityBle()) {
                                    mSetupInfo.setTemp(false);
                                    showSwitchApDialog();
                                } else {
                                    // The current tracker is closed before the switch is logged.
                                    recordLogTrackerAndUpLoad(false, false, true);
                                    ChangeAddDeviceTypeLogger changeAddDeviceTypeLogger = new ChangeAddDeviceTypeLogger();
                                    changeAddDeviceTypeLogger.recordClickBtn("本地直连");
                                    // QR-pairing devices stay on this page in local mode with a
                                    // new tracker under the temp label. Other devices go to the
                                    // hotspot guide, and isConnectToLocal makes the return drop
                                    // local mode.
                                    if (supportAbilityQrPairing()) {
                                        AddDeviceLogV3EventHelper.getInstance().setPageStayEvent("2005/1/1", (System.currentTimeMillis() - mStartTime) / 1000);
                                        initView();

                                        mPageName = null == mSetupInfo || !mSetupInfo.isTemp() ? "添加设备_WiFi配网" :
                                                "添加设备_创建设备热点";
                                        AddDeviceTracker.getInstance().buildPageTrackerNode(mPageName);
                                        beginLogTracker();

                                        changeAddDeviceTypeLogger.recordEnterPage(null == mSetupInfo || !mSetupInfo.isTemp() ? "添加设备_WiFi配网" :
                                                "添加设备_创建设备热点");
                                        changeAddDeviceTypeLogger.upload();
                                    } else {
                                        isConnectToLocal = true;
                                        afterTurn2OtherPage = true;
                                        changeAddDeviceTypeLogger.recordEnterPage("添加设备_连接设备热点引导");
                                        changeAddDeviceTypeLogger.upload();
                                        recordLogV3Info(9);
                                        AddDeviceLogV3EventHelper.getInstance().setPageStayEvent("2005/1/1", (System.currentTimeMillis() - mStartTime) / 1000);
                                        Intent intent = new Intent(this, X35ConnectDeviceAPGuidedActivity.class);
                                        intent.putExtra("INTENT_SETUP_INFO", mSetupInfo);
                                        intent.putExtra("add_device_way_from", mAddDeviceWayFrom);
                                        if (intent.resolveActivity(getPackageManager()) != null) {
                                            startActivity(intent);
                                        }
                                    }
                                }
                            }
                        }
                    }).build();
        }
        if (!mChangeLocalModeTipDialog.isShowing()) {
            mChangeLocalModeTipDialog.show();
        }
    }

    private void getCacheWiFiList() {
        // Saved passwords are stored as one JSON object in the setting preferences. Empty text
        // leaves the map null.
        mPreferencesManager = new SettingSharePreferencesManager(this, "setting");
        String cacheUseWifiMap = mPreferencesManager.getCacheUseWifiMap();
        if (!TextUtils.isEmpty(cacheUseWifiMap)) {
            mCacheWiFiInfos = JsonUtils.fromJsonToStringMap(cacheUseWifiMap);
        }
        // 只输出缓存的 SSID，不输出密码
        JALog.i(TAG, "getCacheWiFiList: " + (mCacheWiFiInfos == null ? null : mCacheWiFiInfos.keySet()));
    }

    private void getCurrentUserWifi() {
        // Temp mode never reads the phone's network, because the user types the device hotspot
        // name.
        if (mSetupInfo.isTemp()) {
            return;
        }
        // The result holds the SSID at index 0 and its WifiInfo at index 1, or is null when the
        // phone is not connected.
        Object object[] = NetworkUtil.getCurrentConnectWifi(X35ConfigWifiActivity.this);
        // With Wi-Fi off, the open-Wi-Fi sheet shows and the fields are left as they are.
        if (null != mWifiManager && !mWifiManager.isWifiEnabled()) {
            showOpenWiFiDialog();
        } else if (object != null) {
            String ssid = (String) object[0];
            WifiInfo wifiInfo = (WifiInfo) object[1];
            // Android reports <unknown ssid> when the name is not available. That value and empty
            // names are ignored.
            if (!TextUtils.isEmpty(ssid) && !ssid.contains("unknown ssid")) {
                // This method can run from a connectivity callback, so the UI work is posted to
                // the main thread.
                runOnUiThread(() -> {
                    if (null != mOpenWifiDialog && mOpenWifiDialog.isShowing()) {
                        mOpenWifiDialog.dismiss();
                    }
                });
                // A device hotspot is never copied into the fields. The reselect tip shows only
                // after a settings trip, once per trip.
                if (ssid.startsWith("IPC") && DeviceTool.getEseeIdFromSSID(ssid) != null) {
                    if (mSelectWiFiAction) {
                        mSelectWiFiAction = false;
                        runOnUiThread(() -> {
                            showIPCWiFiTipsDialog();
                        });
                    }
                    return;
                }
                // Prefills the saved password for this SSID, or an empty one when none is saved.
                String pwd = "";
                if (null != mCacheWiFiInfos && mCacheWiFiInfos.containsKey(ssid)) {
                    String password = mCacheWiFiInfos.get(ssid);
                    if (null != password) {
                        pwd = password;
                    }
                }
                currentConnectWifiChange(ssid, pwd);

                // Rescans without prompting. It also stores the WifiInfo, so the 5 GHz check and
                // the BSSID lookup can use this network's details.
                scanNearWifi(false);
                if (wifiInfo != null && null != mWifiInfoMap) {
                    mWifiInfoMap.put(ssid, wifiInfo);
                }
            }
        }
    }

    /**
     * @param remind 如果系统无GPS定位权限是否弹出提示
     */
    private boolean scanNearWifi(boolean remind) {
        // Returns true only when a scan was started or was already running. It returns false
        // without a Wi-Fi manager, with location services off, without location permission, or
        // with Wi-Fi off.
        if (mWifiManager == null) {
            return false;
        }
        // With remind false, the location and permission checks fail silently. With true, they
        // open the GPS prompt or the permission request.
        if (!GPSUtil.isEnabled(this)) {
            if (remind) {
                shouldOpenGps();
            }
            return false;
        } else if (!PermissionUtil.isHasLocationPermission(this)) {
            if (remind && !PermissionUtil.isHasLocationPermission(this)) {
                PermissionUtil.requestLocationPermission(X35ConfigWifiActivity.this);
            }
            return false;
        }
        if (PermissionUtil.isHasLocationPermission(this) && mWifiManager.isWifiEnabled()) {
            // A scan that is already running is left alone, never started twice.
            if (!mScanApTask.isRunning()) {
                mScanApTask.exec(0, false);
                JALog.i(TAG, "scanNearWifi: start scan");
            }
            return true;
        }
        return false;
    }

    private boolean supportAbilityQrPairing() {
        if (mSetupInfo != null) {
            if (mSetupInfo.getCodeExtra() != null) {
                // && binds tighter than ||, so this is true for type 57 alone, or for type 49 or
                // 67 with the QR pairing ability.
                return mSetupInfo.getCodeExtra().getDeviceType() == 57 ||
                        mSetupInfo.getCodeExtra().getDeviceType() == 49 && mSetupInfo.getCodeExtra().hasAbilityQrPairing() ||
                        mSetupInfo.getCodeExtra().getDeviceType() == 67 && mSetupInfo.getCodeExtra().hasAbilityQrPairing();
            }
            // Without code extras, the serial id's JAB prefix decides. A missing serial id gives
            // false.
            if (!TextUtils.isEmpty(mSetupInfo.getSerialId())) {
                return mSetupInfo.getSerialId().startsWith("JAB");
            }
        }
        return false;
    }

    private boolean batteryAndAddFromBluetooth() {
        // Type 57 devices whose entry path is 1 or whose power-on check was matched.
        return mSetupInfo != null && mSetupInfo.getCodeExtra() != null && mSetupInfo.getCodeExtra().getDeviceType() == 57 && (mSetupInfo.getAddDeviceWayFrom() == 1 || mSetupInfo.isCheckDevPowerOnIsMatchDevice());
    }

    private boolean supportAbilityAP() {
        if (mSetupInfo != null && mSetupInfo.getCodeExtra() != null) {
            return mSetupInfo.getCodeExtra().hasAbilityStaWifi();
        }
        return false;
    }

    private boolean supportAbilityBle() {
        if (mSetupInfo != null && mSetupInfo.getCodeExtra() != null) {
            return mSetupInfo.getCodeExtra().hasAbilityBlueToothMatch();
        }
        return false;
    }

    /**
     * Writes the name, password, security and BSSID into the setup info's user Wi-Fi. Returns
     * false only when there is no setup info.
     */
    private boolean checkWifiCanUse(String ssid, String pwd) {
        if (null != mSetupInfo) {
            // In temp mode the field is only a suffix, so Cam1 becomes IPC-Cam1. An empty suffix
            // becomes IPC- alone.
            if (mSetupInfo.isTemp()) {
                // 本地 wifi，添加前缀
                ssid = "IPC-" + ssid;
            }

            mSetupInfo.getUserWifi().setSSID(ssid);
            mSetupInfo.getUserWifi().setPassword(pwd);
            // Security text is set only when still empty. Any password gives the WPA/WPA2 list,
            // and an empty one gives the open [ESS] value. A value set on an earlier call is kept.
            if (TextUtils.isEmpty(mSetupInfo.getUserWifi().getCapabilities())) {
                String capabilities = pwd.length() >= 1 ? "[ESS]" + "[WPA-PSK-CCMP]" + "[WPA2-PSK-CCMP]" : "[ESS]";
                mSetupInfo.getUserWifi().setCapabilities(capabilities);
            }
            // Router mode clears the BSSID, then takes it from the connected network's WifiInfo,
            // or failing that from the 2.4 GHz scan map.
            if (!mSetupInfo.isTemp()) {
                // 远程配网，设置 BSSID
                mSetupInfo.getUserWifi().setBSSID("");
                if (null != mWifiInfoMap && mWifiInfoMap.containsKey(ssid)) {
                    WifiInfo wifiInfo = mWifiInfoMap.get(ssid);
                    // Skips 02:00:00:00:00:00, the placeholder Android returns when the real BSSID
                    // is withheld. A 5 GHz BSSID is kept only when the device has the 5 GHz
                    // ability.
                    if (null != wifiInfo && !"02:00:00:00:00:00".equals((wifiInfo.getBSSID()))) {
                        // 判断是否为5G wifi，是否支持5G
                        if (null != mSetupInfo.getCodeExtra() && mSetupInfo.getCodeExtra().hasAbility5GWiFiMatch() || !is5GHz(wifiInfo.getFrequency())) {
                            mSetupInfo.getUserWifi().setBSSID(wifiInfo.getBSSID());
                        }
                    }
                }
                // The fallback looks only at 2.4 GHz scan entries, so a network seen only on 5 GHz
                // ends with an empty BSSID here.
                if (TextUtils.isEmpty(mSetupInfo.getUserWifi().getBSSID())) {
                    if (null != m24GWiFiMaps && m24GWiFiMaps.containsKey(ssid)) {
                        ScanResult scanResult = m24GWiFiMaps.get(ssid);
                        if (null != scanResult && !"02:00:00:00:00:00".equals((scanResult.BSSID))) {
                            mSetupInfo.getUserWifi().setBSSID(scanResult.BSSID);
                        }
                    }
                }
            }
            return true;
        }
        return false;
    }

    private Intent buildIntentWithDevInfo() {
        // Bluetooth pairing stays on only when both the advertise and the location permissions are
        // granted and both Bluetooth and location are switched on.
        if (mSetupInfo.isUseBluePair()) {
            boolean hasBlueToothPermission = PermissionUtil.isHasBlueToothAdvertisePermission(this);
            boolean hasLocationPermission = PermissionUtil.isHasLocationPermission(this);
            BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
            BluetoothAdapter bluetoothAdapter;
            // The adapter is read inside the condition, so a missing manager or adapter gives
            // false.
            boolean blueToothSwitch = (null != bluetoothManager && null != (bluetoothAdapter = bluetoothManager.getAdapter())) && bluetoothAdapter.isEnabled();
            boolean gpsSwitch = GPSUtil.isEnabled(this);
            mSetupInfo.setUseBluePair(hasBlueToothPermission && hasLocationPermission && blueToothSwitch && gpsSwitch);
        }
        Intent intent = null;
        // First choice is Bluetooth QR pairing, except in temp mode for battery devices added over
        // Bluetooth.
        if (supportAbilityBle()
                && mSetupInfo.isUseBluePair() &&
                (!mSetupInfo.isTemp() || !batteryAndAddFromBluetooth())) {
            recordLogV3Info(mSetupInfo.isTemp() ? 10 : 1);
            intent = new Intent(X35ConfigWifiActivity.this, X35ConnectQrPairDeviceActivity.class);
        }
        if (null == intent) {
            // Next, a phone already on this device's hotspot means a wired-type setup.
            if (DeviceTool.isConnectOnIPC(this)) {
                Object object[] = NetworkUtil.getCurrentConnectWifi(this);
                if (object != null) {
                    String eseeId = DeviceTool.getEseeIdFromSSID((String) object[0]);
                    if (eseeId != null && eseeId.equals(mSetupInfo.getEseeId())) {
                        mSetupInfo.setType(DeviceSetupType.WIRED);
                        recordLogV3Info(8);
                        intent = new Intent(this, X35ConnectWiredDeviceActivity.class);
                    }
                }
            }
            //猎聚定制的配网方式
            if (null == intent && JAODMManager.mJAODMManager.getJaMe().isLieJuStyle() && supportAbilityAP() && -1 == mSetupInfo.hasLastConfigMode()) {
                // This branch needs the ODM isLieJuStyle flag, the STA ability and no last config
                // mode (-1), and leads to a hotspot guide.
                recordLogV3Info(mSetupInfo.isTemp() ? 9 : 8);

                // Hotspot guides depend on the ids: the manual guide when either id is missing,
                // the automatic guide when both exist. Config mode 0 marks the hotspot route.
                if (TextUtils.isEmpty(mSetupInfo.getEseeId()) || TextUtils.isEmpty(mSetupInfo.getSerialId())) {
                    intent = new Intent(this, X35ConnectDeviceAPGuidedActivity.class);
                } else {
                    intent = new Intent(X35ConfigWifiActivity.this, X35AutoConnectDeviceApGuideActivity.class);
                }
                mSetupInfo.setConfigMode(0);
            }
        }

        if (null == intent) {
            // Last choice: priority mode 0 forces the hotspot route, QR-capable devices use QR
            // pairing (config mode 1), and all others take the hotspot route. Every branch here
            // assigns intent.
            if (mSetupInfo.havePriorityMode() == 0) {
                recordLogV3Info(mSetupInfo.isTemp() ? 9 : 8);
                if (TextUtils.isEmpty(mSetupInfo.getEseeId()) || TextUtils.isEmpty(mSetupInfo.getSerialId())) {
                    intent = new Intent(this, X35ConnectDeviceAPGuidedActivity.class);
                } else {
                    intent = new Intent(X35ConfigWifiActivity.this, X35AutoConnectDeviceApGuideActivity.class);
                }
                mSetupInfo.setConfigMode(0);
            } else if (supportAbilityQrPairing()) {
                recordLogV3Info(mSetupInfo.isTemp() ? 7 : 6);
                intent = new Intent(X35ConfigWifiActivity.this, X35QrPairCodeActivity.class);
                // In local mode for Bluetooth-added battery devices, Bluetooth pairing, the esee
                // id and the code extras are dropped before QR pairing.
                if (mSetupInfo.isTemp() && batteryAndAddFromBluetooth()) {
                    mSetupInfo.setUseBluePair(false);
                    mSetupInfo.setEseeId("");
                    mSetupInfo.setCodeExtra(null);
                }

                mSetupInfo.setConfigMode(1);
            } else {
                recordLogV3Info(mSetupInfo.isTemp() ? 9 : 8);
                if (TextUtils.isEmpty(mSetupInfo.getEseeId()) || TextUtils.isEmpty(mSetupInfo.getSerialId())) {
                    intent = new Intent(this, X35ConnectDeviceAPGuidedActivity.class);
                } else {
                    intent = new Intent(X35ConfigWifiActivity.this, X35AutoConnectDeviceApGuideActivity.class);
                }
                mSetupInfo.setConfigMode(0);
            }
        }
        // intent is non-null here, since the last block assigns it in every branch.
        intent.putExtra("INTENT_SETUP_INFO", mSetupInfo);
        return intent;
    }

    protected void recordLogV3Info(int type) {
        // Restores or creates the shared collector, clears its message and stamps the route type
        // code.
        AddDeviceLogCollector collector = AddDeviceLogCollector.restore();
        if (null == collector) {
            collector = new AddDeviceLogV3();
        }
        collector.cleanMsg();
        collector.type(type);
    }

    private void beginLogTracker() {
        if (null != mSetupInfo && mSetupInfo.isTemp()) {
            // An existing tracker is reused. After an upload the field is null, so the new
            // tracker's type follows the current mode.
            if (null == mLogTracker) {
                mLogTracker = new LocalNetAddWiFiLogger();
            }
            mLogTracker.recordPageStartTime();
        } else {
            if (null == mLogTracker) {
                mLogTracker = new SelectWiFiLogger();
            }
            mLogTracker.recordPageStartTime();
            mLogTracker.recordAddDeviceWay(mAddDeviceWayFrom);
            if (null != mSetupInfo) {
                mLogTracker.recordAddDeviceID(mSetupInfo.getEseeId());
                if (null != mLogTracker && mLogTracker instanceof ISelectWiFiCollector) {
                    // Band support comes from the code extras: both bands, 2.4 GHz only, or the
                    // unknown label when extras are missing.
                    String frequencyRange = "未知";
                    if (null != mSetupInfo.getCodeExtra()) {
                        frequencyRange = mSetupInfo.getCodeExtra().hasAbility5GWiFiMatch() ? "2.4G和5G" : "2.4G";
                    }
                    ((ISelectWiFiCollector) mLogTracker).recordDeviceSupportWiFiType(frequencyRange);
                }
            }
        }
    }

    /**
     * The flags combine. Select type applies only to a local-mode tracker, and exit adds an exit
     * click. Upload ends and sends the tracker, then nulls it, so later calls do nothing until
     * beginLogTracker runs.
     */
    private void recordLogTrackerAndUpLoad(boolean recordSelectType, boolean recordExist, boolean upload) {
        if (recordSelectType) {
            if (null != mLogTracker && mLogTracker instanceof ILocalNetAddWiFiCollector) {
                ((ILocalNetAddWiFiCollector) mLogTracker).recordSelectType();
            }
        }
        if (recordExist) {
            if (null != mLogTracker) {
                mLogTracker.recordExistClick();
            }
        }
        if (upload) {
            if (null != mLogTracker) {
                mLogTracker.recordPageEndTime();
                mLogTracker.upload();
                mLogTracker = null;
            }
        }
    }

    @Override
    public void onPopItemClick(View view) {
        // Switching from local to router mode logs the switch, leaves temp mode, redraws and reads
        // the phone's network. It then uploads the old tracker with its select type and starts a
        // router-mode tracker.
        if (view.getId() == R.id.wifi_mode_ll) {//切换到配网模式
            if (mSetupInfo.isTemp()) {
                AddDeviceLogV3EventHelper.getInstance().setPageClickEvent("2011/1/2");
                AddDeviceLogV3EventHelper.getInstance().setPageStayEvent("2011/1/1", (System.currentTimeMillis() - mStartTime) / 1000);
                mSetupInfo.setTemp(false);
                initView();
                getCurrentUserWifi();
                ChangeAddDeviceTypeLogger changeAddDeviceTypeLogger = new ChangeAddDeviceTypeLogger();
                changeAddDeviceTypeLogger.recordEnterPage(null == mSetupInfo || !mSetupInfo.isTemp() ? "添加设备_WiFi配网" :
                        "添加设备_创建设备热点");
                changeAddDeviceTypeLogger.recordClickBtn("WiFi配网");
                changeAddDeviceTypeLogger.upload();
                recordLogTrackerAndUpLoad(true, false, true);
                mPageName = null == mSetupInfo || !mSetupInfo.isTemp() ? "添加设备_WiFi配网" :
                        "添加设备_创建设备热点";
                AddDeviceTracker.getInstance().buildPageTrackerNode(mPageName);
                beginLogTracker();

            }
        } else if (view.getId() == R.id.local_mode_ll) {//切换到本地直连模式
            // Switching from router to local mode goes through the confirmation dialog.
            if (!mSetupInfo.isTemp()) {
                AddDeviceLogV3EventHelper.getInstance().setPageClickEvent("2005/1/2");
                showChangeLocalModeTips();
            }
        } else {
            // Any other item opens the help page about the two modes, uploading the tracker first.
            ChangeAddDeviceTypeLogger changeAddDeviceTypeLogger = new ChangeAddDeviceTypeLogger();
            changeAddDeviceTypeLogger.recordEnterPage("添加设备_WiFi配网_本地直连的配网差异");
            changeAddDeviceTypeLogger.recordClickBtn("了解配网差异");
            changeAddDeviceTypeLogger.upload();
            afterTurn2OtherPage = true;
            recordLogTrackerAndUpLoad(false, false, true);
            RouterUtil.build("/ModuleDevice/X35DevAddHelpH5Activity")
                    .withSerializable("INTENT_SETUP_INFO", mSetupInfo)
                    .withString("dev_add_help_entrance_type", X35DevAddHelpH5Activity.DEV_ADD_HELP_TYPE_NETWORK_MODE)
                    .navigation();
        }
        // The popup closes after every item, even when the chosen mode is already active.
        mAddNetworkChangeModePopupWindow.dissmiss();
    }

    /**
     * 刷新wifi列表
     *
     * @param list 列表数据可以为空
     */
    private void onWifiRefresh(List<ScanWifiInfo> list) {
        JALog.i(TAG, "onWifiRefresh list size: " + (list == null ? -1 : list.size()) + " / " + Thread.currentThread().getName());
        // Does nothing until the picker exists. A null or empty list means data is still coming,
        // so the loading view shows.
        if (mWifiListDialog != null) {
            if (list != null && !list.isEmpty()) {
                mWifiListDialog.hideLoadingView();
                JALog.i(TAG, "onWifiRefresh: hide loading");
                mWifiListDialog.updateList(list);
                // Highlights the SSID field's current text in the new list.
                mWifiListDialog.setSelectItem(mBinding.ssidEdt.getText().toString().trim());
            } else {
                mWifiListDialog.showLoadingView();
                JALog.i(TAG, "onWifiRefresh: show loading");
            }
        }
    }

    /**
     * 更新系统列表
     */
    private void updateWifiList(List<ScanResult> list) {
        JALog.i(TAG, "updateWifiList search list size: " + (list == null ? -1 : list.size()) + " / " + Thread.currentThread().getName());
        JALog.i(TAG, "updateWifiList 5g list size: " + (m5GWiFiMaps == null ? -1 : m5GWiFiMaps.size()));
        JALog.i(TAG, "updateWifiList 2.4g list size: " + (m24GWiFiMaps == null ? -1 : m24GWiFiMaps.size()));
        ScanWifiInfo info;
        // Skips when onDestroy has cleared the maps or the task delivered no list.
        if (m5GWiFiMaps != null && m24GWiFiMaps != null && list != null) {
            // The picker list is rebuilt each time, while the band maps and the log sets keep
            // entries from earlier scans.
            mSysWifiList.clear();
            for (ScanResult scanResult : list) {
                if (TextUtils.isEmpty(scanResult.SSID)) {
                    continue;
                }
                info = new ScanWifiInfo(scanResult.SSID);
                // The frequency sets the band: 2412 MHz is 2.4 GHz, 5180 is 5 GHz, and 5955
                // matches neither.
                info.is24GHz = is24GHz(scanResult.frequency);
                info.is5GHz = is5GHz(scanResult.frequency);
                // The log sets record before the duplicate and hotspot filters, so
                // getWifiFrequencyType sees every band an SSID appeared on.
                if (null != m5GWiFiLogSet && null != m24GWiFiLogSet) {
                    if (is24GHz(scanResult.frequency)) {
                        m24GWiFiLogSet.add(scanResult.SSID);
                    } else if (is5GHz(scanResult.frequency)) {
                        m5GWiFiLogSet.add(scanResult.SSID);
                    }
                }
                // Marks saved networks and keeps their first scan result for logging.
                if (null != mCacheWiFiInfos && !mCacheWiFiInfos.isEmpty()) {
                    List<String> cacheKeys = new ArrayList<>(mCacheWiFiInfos.keySet());
                    if (cacheKeys.contains(scanResult.SSID)) {
                        if (!mCacheWiFiMaps.containsKey(scanResult.SSID)) {
                            mCacheWiFiMaps.put(scanResult.SSID, scanResult);
                        }
                        info.isCache = true;
                    }
                }
                // Entries the list's contains reports as present are skipped. Device hotspots are
                // left out of both the list and the band maps.
                if (mSysWifiList.contains(info)) {
                    continue;
                }
                if (DeviceTool.isEseeDevice(scanResult.SSID)) {
                    continue;
                }
                // The first result per SSID and band is kept. Later ones do not replace it.
                if (is24GHz(scanResult.frequency) && !m24GWiFiMaps.containsKey(scanResult.SSID)) {
                    m24GWiFiMaps.put(scanResult.SSID, scanResult);
                }
                if (is5GHz(scanResult.frequency) && !m5GWiFiMaps.containsKey(scanResult.SSID)) {
                    m5GWiFiMaps.put(scanResult.SSID, scanResult);
                }
                mSysWifiList.add(info);
            }
            JALog.i(TAG, "updateWifiList refresh ...");
            onWifiRefresh(mSysWifiList);
        }
    }

    /**
     * 更新设备热点列表
     */
    private void updateDevWifiList(List<APHotShotInfo> list) {
        JALog.i(TAG, "updateDevWifiList list size: " + (list == null ? -1 : list.size()));
        // Replaces the stored list. The picker is refreshed only when refreshWifiList asked for
        // it, and the request is cleared. Entries without an SSID are dropped from that refresh.
        if (list != null && mDevWifiList != null) {
            if (!mDevWifiList.isEmpty()) {
                mDevWifiList.clear();
            }
            mDevWifiList.addAll(list);
            if (mShouldCallWifiRefresh) {
                mShouldCallWifiRefresh = false;
                List<ScanWifiInfo> wifiInfoList = new ArrayList<>();
                for (APHotShotInfo info : mDevWifiList) {
                    if (!TextUtils.isEmpty(info.getSsid())) {
                        wifiInfoList.add(new ScanWifiInfo(info.getSsid()));
                    }
                }
                onWifiRefresh(wifiInfoList);
            }
        }
    }

    private void shouldOpenGps() {
        // The prompt is built and shown only once per activity, because the field stays set until
        // onDestroy and makes later calls return here.
        if (mGpsDialog != null) {
            return;
        }
        if (mGpsDialog == null) {
            mGpsDialog = new CommonTipDialog(this);
            mGpsDialog.show();
            mGpsDialog.mCancelBtn.setText(SrcStringManager.SRC_cancel);
            mGpsDialog.mConfirmBtn.setText(SrcStringManager.SRC_confirm);
            mGpsDialog.mContentTv.setText(SrcStringManager.SRC_access_GPS);
            mGpsDialog.setClickListener(new CommonTipDialog.ClickListener() {
                @Override
                public void confirm(View v) {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    X35ConfigWifiActivity.this.startActivity(intent);
                }

                @Override
                public void cancel(View v) {
                }

                @Override
                public void dismiss(boolean isCancel) {
                }
            });
        }
        // On confirm, the prompt opens the system location settings. Cancel does nothing more.
        if (!mGpsDialog.isShowing()) {
            mGpsDialog.show();
        }
        // On that first call the picker list is emptied, since no new scan results come while
        // location is off.
        mSysWifiList.clear();
    }

    /**
     * 当前连接的 WiFi 发生变化
     */
    private void currentConnectWifiChange(String ssid, String pwd) {
        // Posted to the main thread because getCurrentUserWifi can run from a connectivity
        // callback. The password field is re-enabled as well.
        runOnUiThread(() -> {
            mBinding.ssidEdt.setText(ssid);
            mBinding.pwdEdt.setText(pwd);
            mBinding.pwdEdt.setEnabled(true);
        });
    }

    private void show5GWifiDialog(boolean EnsureAbility) {
        // Built on first use. Confirm logs choice 1 and continues through gotoNext(true). Reselect
        // logs choice 2 and stays on the page.
        if (m5GWiFiDialog == null) {
            m5GWiFiDialog = new CommonTipDialog(this);
            m5GWiFiDialog.show();

            m5GWiFiDialog.mContentTv.setText(EnsureAbility ? SrcStringManager.SRC_add_currently_select_5GWiFi : SrcStringManager.SRC_add_may_chosen_WiFi_5G);
            m5GWiFiDialog.mContentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
            m5GWiFiDialog.mConfirmBtn.setText(SrcStringManager.SRC_add_Confirm);
            m5GWiFiDialog.mCancelBtn.setText(SrcStringManager.SRC_add_Reselect);
            m5GWiFiDialog.mCancelBtn.setTextColor(getResources().getColor(R.color.src_c1));
            m5GWiFiDialog.setContentMargins(30, 35, 30, 40);
            m5GWiFiDialog.setClickListener(new CommonTipDialog.ClickListener() {
                @Override
                public void confirm(View v) {
                    WiFiPopup5GLogger wiFiPopup5GLogger = new WiFiPopup5GLogger();
                    wiFiPopup5GLogger.click(1);
                    if (null != mSetupInfo) {
                        wiFiPopup5GLogger.DeviceID(mSetupInfo.getEseeId());
                        wiFiPopup5GLogger.Model(mSetupInfo.getModule());
                        ThirdDeviceInfo thirdDeviceInfo = mSetupInfo.getThirdDeviceInfo();
                        // Ability details are logged only when both third-party info and
                        // capabilities exist. The flag passed is true when the third channel is 2.
                        if (null != thirdDeviceInfo && (null != mSetupInfo.getCapabilities())) {
                            wiFiPopup5GLogger.Ability(mSetupInfo.getCapabilities(), "2".equals(thirdDeviceInfo.getThirdChannel()));
                        }
                    }
                    wiFiPopup5GLogger.upload();
                    gotoNext(true);
                }

                @Override
                public void cancel(View v) {
                    WiFiPopup5GLogger wiFiPopup5GLogger = new WiFiPopup5GLogger();
                    wiFiPopup5GLogger.click(2);
                    if (null != mSetupInfo) {
                        wiFiPopup5GLogger.DeviceID(mSetupInfo.getEseeId());
                        wiFiPopup5GLogger.Model(mSetupInfo.getModule());
                        ThirdDeviceInfo thirdDeviceInfo = mSetupInfo.getThirdDeviceInfo();
                        if (null != thirdDeviceInfo && (null != mSetupInfo.getCapabilities())) {
                            wiFiPopup5GLogger.Ability(mSetupInfo.getCapabilities(), "2".equals(thirdDeviceInfo.getThirdChannel()));
                        }
                    }
                    wiFiPopup5GLogger.upload();
                }

                @Override
                public void dismiss(boolean isCancel) {
                }
            });
        }
        if (!m5GWiFiDialog.isShowing()) {
            m5GWiFiDialog.show();
        }
    }

    private void showEmptyPwdDialog() {
        // Confirm continues through gotoNext(false), which skips the empty-password check. Cancel
        // stays on the page.
        if (mEmptyPwdDialog == null) {
            mEmptyPwdDialog = new CommonTipDialog(this);
            mEmptyPwdDialog.show();

            mEmptyPwdDialog.mContentTv.setText(SrcStringManager.SRC_add_empty_pwd_help);
            mEmptyPwdDialog.mContentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
            mEmptyPwdDialog.mConfirmBtn.setTextColor(getResources().getColor(R.color.src_c1));
            mEmptyPwdDialog.mConfirmBtn.setText(SrcStringManager.SRC_confirm);
            mEmptyPwdDialog.mCancelBtn.setText(SrcStringManager.SRC_cancel);
            mEmptyPwdDialog.setContentMargins(30, 35, 30, 40);
            mEmptyPwdDialog.setClickListener(new CommonTipDialog.ClickListener() {
                @Override
                public void confirm(View v) {
                    gotoNext(false);
                }

                @Override
                public void cancel(View v) {
                }

                @Override
                public void dismiss(boolean isCancel) {
                }
            });
        }
        if (!mEmptyPwdDialog.isShowing()) {
            mEmptyPwdDialog.show();
        }
    }

    /**
     * WiFi 列表选择
     */
    private void showWifiList() {
        boolean support24HWiFiOnly = false;
        // The 2.4-only flag is fixed when the dialog is first built. It is true for devices with
        // code extras and no 5 GHz ability.
        if (mWifiListDialog == null) {
            if (null != mSetupInfo.getCodeExtra() && !mSetupInfo.getCodeExtra().hasAbility5GWiFiMatch()) {
                support24HWiFiOnly = true;
            }
            mWifiListDialog = new X35ConfigWifiListDialog(this, support24HWiFiOnly);
            mWifiListDialog.show();
            mWifiListDialog.setOnClickListener(new X35ConfigWifiListDialog.OnClickListener() {
                @Override
                public void clickItem(String ssid) {
                    mWifiListDialog.dismiss();
                    // The settings entry arrives as an item with that text. It starts a settings
                    // trip, the same as clickSetting.
                    if (ssid.equals(getString(SrcStringManager.SRC_add_Open_System_Settings_select_WiFi))) {
                        mSelectWiFiAction = true;
                        mStartSettingTime = System.currentTimeMillis();
                        AddDeviceLogV3EventHelper.getInstance().setPageStayEvent(mSetupInfo.isTemp() ? "2011/1/1" : "2005/1/1", (mEndTime - mStartTime) / 1000);
                        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                        startActivity(intent);
                    } else {
                        // Choosing a network fills its name and any saved password, then focuses
                        // the password field.
                        mBinding.ssidEdt.setText(ssid);
                        String pwd = getCacheWifiPwd(ssid);
                        if (TextUtils.isEmpty(pwd)) {
                            mBinding.pwdEdt.setText("");
                        } else {
                            mBinding.pwdEdt.setText(pwd);
                            mBinding.pwdEdt.setSelection(pwd.length());
                        }
                        showInputMethod(mBinding.pwdEdt);
                    }
                }

                @Override
                public void clickCancel() {
                    mWifiListDialog.dismiss();
                }

                @Override
                public void clickManualInput() {
                    mWifiListDialog.dismiss();

                    // Manual input puts the cursor at the end of the SSID and opens the keyboard.
                    int pos = mBinding.ssidEdt.getText().toString().trim().length();
                    mBinding.ssidEdt.setSelection(pos);
                    showInputMethod(mBinding.ssidEdt);
                }

                @Override
                public void clickSetting(String s) {
                    mWifiListDialog.dismiss();
                    if (getString(SrcStringManager.SRC_add_Open_System_Settings_select_WiFi).equals(s)) {
                        mSelectWiFiAction = true;
                        mStartSettingTime = System.currentTimeMillis();
                        AddDeviceLogV3EventHelper.getInstance().setPageStayEvent(mSetupInfo.isTemp() ? "2011/1/1" : "2005/1/1", (mEndTime - mStartTime) / 1000);
                        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                        startActivity(intent);
                    } else {
                        showInputMethod(mBinding.ssidEdt);
                    }
                }
            });
        }
        // The contents are refreshed before showing, so the dialog opens with current data or its
        // loading view.
        refreshWifiList();
        if (!mWifiListDialog.isShowing()) {
            mWifiListDialog.show();
        }
    }

    private void refreshWifiList() {
        List<ScanWifiInfo> showDataInfoList = new ArrayList<>();
        Object object[];
        String eseeId;
        // On this device's hotspot, the device's own list is shown. When none is stored yet, a
        // fetch starts, and mShouldCallWifiRefresh makes its result refresh the dialog.
        if (DeviceTool.isConnectOnIPC(this) && (object = NetworkUtil.getCurrentConnectWifi(this)) != null
                && (eseeId = DeviceTool.getEseeIdFromSSID((String) object[0])) != null
                && eseeId.equals(mSetupInfo.getEseeId())) {
            if (null != mDevWifiList && !mDevWifiList.isEmpty()) {
                for (APHotShotInfo info : mDevWifiList) {
                    if (!TextUtils.isEmpty(info.getSsid())) {
                        showDataInfoList.add(new ScanWifiInfo(info.getSsid()));
                    }
                }
            } else if (mGetWifiFromDevTask != null && mSetupInfo != null) {
                mShouldCallWifiRefresh = true;
                if (!mGetWifiFromDevTask.isRunning()) {
                    mGetWifiFromDevTask.exec(0, mSetupInfo.getDeviceId(), false, 10000);
                }
            }
        } else {
            // Otherwise the nearby list is shown under its header. The dialog receives the shared
            // mSysWifiList object itself.
            mWifiListDialog.setContentText(getSourceString(SrcStringManager.SRC_add_WiFi_nearby));
            if (null != mSysWifiList && !mSysWifiList.isEmpty()) {
                showDataInfoList = mSysWifiList;
            }
        }
        // Marks the saved networks in whichever list is shown.
        if (null != mCacheWiFiInfos && !mCacheWiFiInfos.isEmpty()) {
            if (null != showDataInfoList) {
                List<String> cacheKeys = new ArrayList<>(mCacheWiFiInfos.keySet());
                for (ScanWifiInfo info : showDataInfoList) {
                    if (cacheKeys.contains(info.ssid)) {
                        info.isCache = true;
                    }
                }
            }
        }

        // With Wi-Fi on, the page rescans quietly and shows what it has now, where an empty list
        // shows loading. With Wi-Fi off, the dialog shows its disabled state.
        if (mWifiManager != null && mWifiManager.isWifiEnabled()) {
            scanNearWifi(false);
            onWifiRefresh(showDataInfoList);
        } else {
            mWifiListDialog.setWifiDisable();
        }
    }

    /**
     * 判断并返回密码
     */
    private String getCacheWifiPwd(String ssid) {
        // Null when there is no cache or no saved password for the SSID.
        String pwd = null;
        if (mCacheWiFiInfos != null) {
            pwd = mCacheWiFiInfos.get(ssid);
        }
        return pwd;
    }

    /**
     * 显示软键盘
     */
    private void showInputMethod(EditText v) {
        // Focus comes first. The keyboard request is posted 100 ms later, after the focus change.
        v.requestFocus();
        v.postDelayed(() -> {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.showSoftInput(v, 0);
        }, 100);
    }

    private void getDeviceInfoByDeviceWifi() {
        // The LAN search task is created once with a 10 s limit, and its results and errors come
        // back tagged SEARCH_DEVICE_2. A search that is already running is not restarted.
        if (mLanScanTask == null) {
            mLanScanTask = new TaskScanLanDevice(X35ConfigWifiActivity.this, DeviceSetupTag.SEARCH_DEVICE_2, 10000);
            mLanScanTask.setCallback(X35ConfigWifiActivity.this);
        }

        if (!mLanScanTask.isRunning()) {
            mLanScanTask.exec(0, new Object[]{null, true, false, false, false});
        }
    }

    private void showOpenWiFiDialog() {
        if (mOpenWifiDialog == null) {
            // Manual add closes the sheet and opens the picker. Confirm starts a settings trip,
            // setting the flags that onResume and getCurrentUserWifi read.
            DeviceDialogOpenWifiTipBinding openWifiTipBinding = DeviceDialogOpenWifiTipBinding.inflate(getLayoutInflater());
            openWifiTipBinding.manualAddTv.setOnClickListener(v -> {
                hideOpenWifiDialog();
                showWifiList();
            });
            openWifiTipBinding.confirmFl.setOnClickListener(v -> {
                hideOpenWifiDialog();
                mSelectWiFiAction = true;
                mStartSettingTime = System.currentTimeMillis();
                AddDeviceLogV3EventHelper.getInstance().setPageStayEvent(mSetupInfo.isTemp() ? "2011/1/1" : "2005/1/1", (mEndTime - mStartTime) / 1000);
                Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                startActivity(intent);
            });
            mOpenWifiDialog = new X35BottomSheetDialog(this, openWifiTipBinding.getRoot(), true);
        }
        if (!mOpenWifiDialog.isShowing()) {
            mOpenWifiDialog.show();
        }
    }

    private void hideOpenWifiDialog() {
        // Does nothing before the sheet has been created.
        if (null == mOpenWifiDialog) {
            return;
        }
        if (mOpenWifiDialog.isShowing()) {
            mOpenWifiDialog.dismiss();
        }
    }

    private void showConnectWiFiDialog() {
        // Built once. Confirm opens system Wi-Fi settings as a settings trip, and the manual-entry
        // button has no action of its own here.
        if (mConnectWiFiDialog == null) {
            mConnectWiFiDialog = new CommonTipDialog(this);
            mConnectWiFiDialog.show();

            mConnectWiFiDialog.mTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
            mConnectWiFiDialog.mTitleTv.setText(SrcStringManager.SRC_add_No_WiFi_connected);
            mConnectWiFiDialog.mTitleTv.setVisibility(View.VISIBLE);
            mConnectWiFiDialog.mTitleTv.getPaint().setFakeBoldText(true);
            mConnectWiFiDialog.setTitleTopMargin(25);
            mConnectWiFiDialog.mContentTv.setText(SrcStringManager.SRC_add_current_mobile_phone_not_WiFi);
            mConnectWiFiDialog.mContentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
            mConnectWiFiDialog.mConfirmBtn.setText(SrcStringManager.SRC_connetion_WIFI);
            mConnectWiFiDialog.mCancelBtn.setText(SrcStringManager.SRC_addDevice_enter_manually);
            mConnectWiFiDialog.setContentMargins(30, 15, 30, 40);
            mConnectWiFiDialog.setClickListener(new CommonTipDialog.ClickListener() {
                @Override
                public void confirm(View v) {
                    mSelectWiFiAction = true;
                    mStartSettingTime = System.currentTimeMillis();
                    AddDeviceLogV3EventHelper.getInstance().setPageStayEvent(mSetupInfo.isTemp() ? "2011/1/1" : "2005/1/1", (mEndTime - mStartTime) / 1000);
                    Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                    startActivity(intent);
                }

                @Override
                public void cancel(View v) {
                }

                @Override
                public void dismiss(boolean isCancel) {
                }
            });
        }
        if (!mConnectWiFiDialog.isShowing()) {
            mConnectWiFiDialog.show();
        }
    }

    private void showConfirmWifiInfoDialog() {
        // Shows the trimmed field text. In router mode this matches what checkWifiCanUse stored.
        String strSsids = mBinding.ssidEdt.getText().toString().trim();
        String strPwd = mBinding.pwdEdt.getText().toString().trim();
        // The timing and the default close label are reset on every show, including when the
        // dialog is reused.
        mConfirmWifiDialogShowTime = System.currentTimeMillis();
        mDismissConfirmDialogType = "弹窗外空白处";
        if (null == mConfirmWifiInfoDialog) {
            mConfirmWifiInfoBinding = DeviceDialogConfirmWifiInfoBinding.inflate(getLayoutInflater());
            // Each button sets its label before dismissing, so the dismiss listener logs how the
            // dialog closed.
            mConfirmWifiInfoBinding.reInputTv.setOnClickListener(v -> {
                mDismissConfirmDialogType = "重新输入";
                mConfirmWifiInfoDialog.dismiss();
            });
            mConfirmWifiInfoBinding.confirmFl.setOnClickListener(v -> {
                mDismissConfirmDialogType = "已确认，下一步";
                mConfirmWifiInfoDialog.dismiss();
                gotoNextPage();
            });
            mConfirmWifiInfoBinding.wifiFindPasswordTv.setOnClickListener(v -> {
                mDismissConfirmDialogType = "不确定？查找WiFi密码";
                mConfirmWifiInfoDialog.dismiss();
                showSearchWifiInfoDialog();
            });
            // The whole help link is underlined.
            SpannableString spannableString = new SpannableString(getString(R.string.adddevice_wifi_confirm_not_sure_find_password));
            spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
            mConfirmWifiInfoBinding.wifiFindPasswordTv.setText(spannableString);

            mConfirmWifiInfoDialog = new X35BottomSheetDialog(this, mConfirmWifiInfoBinding.getRoot());
            // On any close, the link is hidden, the duration and close label are logged, and any
            // pending tip message is cancelled.
            mConfirmWifiInfoDialog.setOnDismissListener(dialog -> {
                mConfirmWifiInfoBinding.wifiFindPasswordTv.setVisibility(View.INVISIBLE);
                uploadLoggerCheckWifiPasswordPopUpWindow(System.currentTimeMillis() - mConfirmWifiDialogShowTime, mDismissConfirmDialogType);
                if (null == mHandler) {
                    return;
                }
                mHandler.removeMessages(MESSAGE_CONFIRM_DIALOG_SHOW_TIP);
            });
        }

        // The name and the password are shown in black after their labels.
        SpanText ssidText = new SpanText(getString(R.string.addDecice_WIFI_name) + strSsids);
        ssidText.setSpanText(strSsids);
        ssidText.setTextColor(getResources().getColor(R.color.src_black));
        mConfirmWifiInfoBinding.tvWifiName.setText(ssidText);

        SpanText pwdText = new SpanText(getString(R.string.addDevice_wifi_password1) + strPwd);
        pwdText.setSpanText(strPwd);
        pwdText.setTextColor(getResources().getColor(R.color.src_black));
        mConfirmWifiInfoBinding.tvWifiPassword.setText(pwdText);
        if (!mConfirmWifiInfoDialog.isShowing()) {
            mConfirmWifiInfoDialog.show();
        }
        // After two or more failed setups the link pulses at once. Otherwise the handler starts it
        // after 3000 ms.
        if (null != mSetupInfo && mSetupInfo.getConfigFailedCount() >= 2) {
            doAnimation(mConfirmWifiInfoBinding.wifiFindPasswordTv);
        } else {
            mHandler.sendEmptyMessageDelayed(MESSAGE_CONFIRM_DIALOG_SHOW_TIP, 3000);
        }
        // Any earlier sound is released before the confirmation prompt plays.
        releaseSound();
        playSound(getSoundIdByRawName("confirm_wifi_account_and_password"));
    }

    private void showSearchWifiInfoDialog() {
        // Built once. Go opens Wi-Fi settings and logs the tap. The upload button closes the sheet
        // and opens the album. The banner has four steps, with Chinese or other images chosen by
        // the language.
        if (null == mSearchWifiInfoDialog) {
            mSearchWifiInfoBinding = DeviceDialogSearchWifiInfoBinding.inflate(getLayoutInflater());
            mSearchWifiInfoBinding.closeIv.setOnClickListener(v -> {
                mSearchWifiInfoDialog.dismiss();
            });

            mSearchWifiInfoBinding.goSelectTv.setOnClickListener(v -> {
                Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                startActivity(intent);
                uploadLoggerClickPopUpWindowFindWPBtn();
            });
            mSearchWifiInfoBinding.uploadScreenTv.setOnClickListener(v -> {
                mSearchWifiInfoDialog.dismiss();
                OnAlbum();
                uploadLoggerClickUploadWifiScreenShotBtn();
            });
            boolean isChina = LanguageUtil.isZh(this);

            List<CommonBannerView.BannerItem> bannerItems = new ArrayList<>();
            bannerItems.add(new CommonBannerView.BannerItem(getString(R.string.adddevice_wifi_config_how_to_find_password_1), isChina ? R.drawable.add_img_wifipass_ancn_1 : R.drawable.add_img_wifipass_anen_1));
            bannerItems.add(new CommonBannerView.BannerItem(getString(R.string.adddevice_wifi_config_how_to_find_password_2), isChina ? R.drawable.add_img_wifipass_ancn_2 : R.drawable.add_img_wifipass_anen_2));
            bannerItems.add(new CommonBannerView.BannerItem(getString(R.string.adddevice_wifi_config_how_to_find_password_3), isChina ? R.drawable.add_img_wifipass_ancn_3 : R.drawable.add_img_wifipass_anen_3));
            bannerItems.add(new CommonBannerView.BannerItem(getString(R.string.adddevice_wifi_config_how_to_find_password_4), isChina ? R.drawable.add_img_wifipass_ancn_4 : R.drawable.add_img_wifipass_anen_4));
            mSearchWifiInfoBinding.loopBannerView.setItems(bannerItems);
            mSearchWifiInfoDialog = new X35BottomSheetDialog(this, mSearchWifiInfoBinding.getRoot());
        }
        if (!mSearchWifiInfoDialog.isShowing()) {
            mSearchWifiInfoDialog.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful album pick that carries data goes on to scanning.
        if (requestCode == REQUEST_CODE_SCAN_ALBUM && resultCode == RESULT_OK && data != null) {
            scanningImage(data.getData());
        }
    }

    /**
     * 从相册获取图片
     */
    public void OnAlbum() {
        // Without storage permission, the method requests it and does nothing else. An exception
        // when no picker app can start is swallowed.
        if (PermissionUtil.isHasSDCardWritePermission(this, true)) {
            //访问手机SD卡中相册
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            try {
                startActivityForResult(intent, REQUEST_CODE_SCAN_ALBUM);
            } catch (Exception e) {
            }
        } else {
            PermissionUtil.requestSDCardWrite(X35ConfigWifiActivity.this, true);
        }
    }

    private void uploadLoggerClickFindWPBtn() {
        // Each stat logger builds an event with its source, this TAG and the appDevice module,
        // adds one item and uploads it.
        NewAliStatLog statLog = new NewAliStatLog(EventSourceDefine.CLICK_FIND_WP_BTN, TAG, "appDevice");
        statLog.putStatItem("btn_name", "查找WiFi密码");
        statLog.upload();
    }

    private void uploadLoggerClickPopUpWindowFindWPBtn() {
        NewAliStatLog statLog = new NewAliStatLog(EventSourceDefine.CLICK_POP_UP_WINDOW_FIND_WP_BTN, TAG, "appDevice");
        statLog.putStatItem("btn_name", "去查找");
        statLog.upload();
    }

    private void uploadLoggerClickUploadWifiScreenShotBtn() {
        NewAliStatLog statLog = new NewAliStatLog(EventSourceDefine.CLICK_UPLOAD_WIFI_SCREENSHOT_BTN, TAG, "appDevice");
        statLog.putStatItem("btn_name", "上传WiFi二维码截图按钮");
        statLog.upload();
    }

    private void uploadLoggerWifiScreenShotRecognitionResult(int result) {
        /**
         *
         * @param result 识别的结果（数字类型，0：成功，1：未检测到二维码，2：二维码解析失败）
         */
        NewAliStatLog statLog = new NewAliStatLog(EventSourceDefine.WIFI_SCREENSHOT_RECOGNITION_RESULT, TAG, "appDevice");
        statLog.putStatItem("result", result);
        statLog.upload();
    }

    private void uploadLoggerCheckWifiPasswordPopUpWindow(long time, String btn_name) {
        /**
         * @param time 从弹出确认窗口到关闭窗口的时长
         * @param btn_name 关闭窗口的方式（确认窗口中）
         */
        NewAliStatLog statLog = new NewAliStatLog(EventSourceDefine.CHECK_WIFI_PS_POP_UP_WINDOW, TAG, "appDevice");
        // time is in milliseconds. btn_name is the close label set in showConfirmWifiInfoDialog.
        statLog.putStatItem("time", time);
        statLog.putStatItem("btn_name", btn_name);
        statLog.upload();
    }

    private void showIPCWiFiTipsDialog() {
        if (mIPCWiFiDialog == null) {
            // The tip cannot be closed by back or an outside tap, and only the Reselect button
            // shows. Its click handlers are empty here.
            mIPCWiFiDialog = new CommonTipDialog(this);
            mIPCWiFiDialog.show();
            mIPCWiFiDialog.setCancelable(false);
            mIPCWiFiDialog.setCanceledOnTouchOutside(false);
            mIPCWiFiDialog.mContentTv.setText(SrcStringManager.SRC_add_WiFi_camera_hotspot_reselect);
            mIPCWiFiDialog.mContentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            mIPCWiFiDialog.mCancelBtn.setVisibility(View.GONE);
            mIPCWiFiDialog.mConfirmBtn.setText(SrcStringManager.SRC_add_Reselect);
            mIPCWiFiDialog.mConfirmBtn.setBackgroundResource(R.drawable.common_selector_corner_15);
            mIPCWiFiDialog.setClickListener(new CommonTipDialog.ClickListener() {
                @Override
                public void confirm(View v) {

                }

                @Override
                public void cancel(View v) {

                }

                @Override
                public void dismiss(boolean isCancel) {

                }
            });
            mIPCWiFiDialog.setContentMargins(30, 25, 30, 25);
        }
        // This runs from a posted task, so it checks that the activity is not finishing before
        // showing.
        if (!isFinishing() && !mIPCWiFiDialog.isShowing()) {
            mIPCWiFiDialog.show();
        }
    }

    private void showSwitchApDialog() {
        // Built once. Confirm, after the user has double-clicked reset, enters local mode, logs
        // route 12, uploads the tracker and opens the hotspot guide. isConnectToLocal then
        // restores router mode on return.
        if (mSwitchApDialog == null) {
            mSwitchApDialog = new CommonTipDialog(this);
            mSwitchApDialog.show();
            mSwitchApDialog.mTitleTv.setVisibility(View.VISIBLE);
            mSwitchApDialog.mTitleTv.setText(SrcStringManager.SRC_adddevice_local_use_alone);
            mSwitchApDialog.setTitleTopMargin(24);
            mSwitchApDialog.mTitleTv.getPaint().setFakeBoldText(true);
            mSwitchApDialog.mContentTv.setText(SrcStringManager.SRC_add_double_click_device_Reset_button);
            mSwitchApDialog.setContentMargins(24, 16, 24, 40);
            mSwitchApDialog.mConfirmBtn.setText(SrcStringManager.SRC_add_have_double_clicked);
            mSwitchApDialog.setClickListener(new CommonTipDialog.ClickListener() {
                @Override
                public void confirm(View v) {

                    isConnectToLocal = true;
                    AddDeviceLogV3EventHelper.getInstance().setPageStayEvent(mSetupInfo.isTemp() ? "2011/1/1" : "2005/1/1", (System.currentTimeMillis() - mStartTime) / 1000);
                    mSetupInfo.setTemp(true);
                    recordLogV3Info(12);
                    afterTurn2OtherPage = true;
                    recordLogTrackerAndUpLoad(false, false, true);
                    ChangeAddDeviceTypeLogger changeAddDeviceTypeLogger = new ChangeAddDeviceTypeLogger();
                    changeAddDeviceTypeLogger.recordClickBtn("本地直连");
                    changeAddDeviceTypeLogger.recordEnterPage("添加设备_连接设备热点引导");
                    changeAddDeviceTypeLogger.upload();
                    RouterUtil.build("/ModuleDevice/X35ConnectDeviceAPGuidedActivity")
                            .withSerializable("INTENT_SETUP_INFO", mSetupInfo)
                            .navigation();
                }

                @Override
                public void cancel(View v) {

                }

                @Override
                public void dismiss(boolean isCancel) {

                }
            });
        }
        if (!mSwitchApDialog.isShowing()) {
            mSwitchApDialog.show();
        }
    }

    private int getWifiFrequencyType(String wifiSSID) {
        // Example: an SSID in both log sets gives 2, only in the 5 GHz set 1, only in the 2.4 GHz
        // set 0, and in neither set, or with the sets cleared, -1.
        boolean have24GWiFi = false;
        boolean have5GWiFi = false;
        int type = -1;
        if (null != m24GWiFiLogSet && m24GWiFiLogSet.contains(wifiSSID)) {
            have24GWiFi = true;
        }
        if (null != m5GWiFiLogSet && m5GWiFiLogSet.contains(wifiSSID)) {
            have5GWiFi = true;
        }
        if (have24GWiFi && have5GWiFi) {//双频
            type = 2;
        } else if (have5GWiFi) {//5G
            type = 1;
        } else if (have24GWiFi) {//2.4G
            type = 0;
        }
        return type;
    }

    private boolean isConfigMultiNetBatteryDev() {
        // True for type 57 devices that have both the 4G and the multi-network abilities. Code
        // extras must be present.
        return null != mSetupInfo.getCodeExtra() && mSetupInfo.getCodeExtra().getDeviceType() == 57 && mSetupInfo.getCodeExtra().hasAbility4G() && mSetupInfo.getCodeExtra().hasAbilityMultiNet();
    }

    private boolean is24GHz(int frequency) {
        // Open interval 2400 < f < 2500 MHz: 2412 and 2484 pass, while 2400 and 2500 fail.
        return frequency > 2400 && frequency < 2500;
    }

    private boolean is5GHz(int frequency) {
        // Open interval 4900 < f < 5900 MHz: 5180 and 5825 pass, while 5955 and higher do not.
        return frequency > 4900 && frequency < 5900;
    }

}
