/*
 * Shows the manual add-device screen: a list of five device types plus a bottom sheet of four
 * other add ways, each of which logs the choice and then opens the next setup screen. Most choices
 * pass a DeviceSetupInfo with fixed defaults and an add-way number to that screen. A
 * ManuallyAddLogger holds one page session: it is created with a start time on resume, then
 * uploaded and discarded when a choice is made or back is pressed, so the next resume starts a new
 * session. BackupSearchDeviceHelper receives this activity's resume, pause, permission and destroy
 * callbacks and is told when the bottom sheet is showing.
 */
package com.dalvafen.device.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalvafen.device.R;
import com.dalvafen.device.activity.base.BaseActivity;
import com.dalvafen.device.activity.discover.AddLanDeviceActivityV2;
import com.dalvafen.device.activity.scan.CodeScanActivity;
import com.dalvafen.device.activity.server.AddIDDeviceActivity;
import com.dalvafen.device.adapter.ManualAddTypeRecyclerAdapter;
import com.dalvafen.device.adapter.OtherAddWayRecyclerAdapter;
import com.dalvafen.device.databinding.DeviceActivityManualAddTypeBinding;
import com.dalvafen.device.databinding.DeviceDialogOtherAddWayBinding;
import com.dalvafen.device.helper.BackupSearchDeviceHelper;
import com.dalvafen.device.log.tracker.AddDeviceTracker;
import com.dalvafen.device.log.tracker.ManuallyAddLogger;
import com.dalvafen.device.pojo.DevAddWayInfo;
import com.dalvafen.device.pojo.DeviceSetupInfo;
import com.bravora.commonutils.dialog.X35BottomSheetDialog;
import com.bravora.commonutils.dialog.X35LoadingDialog;
import com.bravora.commonutils.odm.JAODMManager;
import com.bravora.commonutils.odm.ListConstants;
import com.bravora.commonutils.router.RouterUtil;
import com.bravora.commonutils.utils.SmartScanUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName ManualAddTypeActivity
 * @Description 手动添加
 */
public class ManualAddTypeActivity extends BaseActivity {

    /**
     * Intent extra key read in onCreate; its int value picks which referring-page label
     * recordLogTrackerAndUpload gives the logger and has no other effect.
     */
    public static final String BUNDLE_KEY_FROM = "bundle_key_from";

    /**
     * Default when the extra is missing, so a caller that passes nothing is logged as coming from
     * the BLE search; a value other than 0, 1 or 2 makes the switch record no refer model at all.
     */
    public static final int FROM_BLE_SEARCH = 0;
    public static final int FROM_SCAN_QRCODE = 1;
    public static final int FROM_SCAN_QRCODE_FAILED_DIALOG = 2;

    private DeviceActivityManualAddTypeBinding mBinding;

    /**
     * Built on the first tap of the other-way link and reused afterwards; dismissed and released
     * in onDestroy.
     */
    private X35BottomSheetDialog mOtherAddWayDialog;
    private X35LoadingDialog mLoadingDialog;  //展示扫码跳转的loading

    /**
     * Every use is null-checked because onDestroy sets it to null after destroying the helper.
     */
    private BackupSearchDeviceHelper mSearchDeviceHelper;
    /**
     * Null between an upload and the next onResume, which is how a new session is started after
     * each upload.
     */
    private ManuallyAddLogger mLogTracker;

    private int mFrom;

    /**
     * The helper's add-click listener uploads with an empty label, so no add-way click is
     * recorded, only the refer model and the end time.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DeviceActivityManualAddTypeBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        mFrom = getIntent().getIntExtra(BUNDLE_KEY_FROM, FROM_BLE_SEARCH);

        initView();

        mSearchDeviceHelper = new BackupSearchDeviceHelper(this);
        mSearchDeviceHelper.setClickAddListener(() -> recordLogTrackerAndUpload(true, ""));
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so returning from a launched screen sets the page node again and,
        // because the last choice uploaded and cleared the logger, starts a new timed session.
        beginLogTracker();
        if (mSearchDeviceHelper != null) {
            mSearchDeviceHelper.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Pause is passed on so the helper can stop whatever it started in onResume.
        if (mSearchDeviceHelper != null) {
            mSearchDeviceHelper.onPause();
        }
    }

    /**
     * 开始日志收集
     */
    private void beginLogTracker() {

        AddDeviceTracker.getInstance().buildPageTrackerNode("\u6dfb\u52a0\u8bbe\u5907_\u624b\u52a8\u6dfb\u52a0_\u6309\u8bbe\u5907\u7c7b\u578b");

        // The null check keeps the first start time when the page resumes again without an upload
        // in between.
        if (mLogTracker == null) {
            mLogTracker = new ManuallyAddLogger();
            mLogTracker.recordPageStartTime();
        }
    }

    /**
     * Sets the title bar, fills the device-type list and wires the other-way link; called once
     * from onCreate before the helper exists.
     */
    private void initView() {
        bindCommonDeviceAddTitleBar(mBinding.getRoot(), getString(R.string.adddevice_add_manully), "");
        setCommonDeviceAddTitleColor(R.color.src_white);

        final List<DevAddWayInfo> mAddWayInfoList = new ArrayList<>();
        mAddWayInfoList.add(new DevAddWayInfo(R.mipmap.add_hand_icon_wifi, getString(R.string.adddevice_add_type_wifi_deivce), getString(R.string.adddevice_add_type_wifi_deivce_tips), DevAddWayInfo.ManualAddType.WIFI));
        mAddWayInfoList.add(new DevAddWayInfo(R.mipmap.add_hand_icon_4g, getString(R.string.adddevice_add_type_4g_deivce), getString(R.string.adddevice_add_type_4g_deivce_tips), DevAddWayInfo.ManualAddType.LTE));
        mAddWayInfoList.add(new DevAddWayInfo(R.mipmap.add_hand_icon_net, getString(R.string.adddevice_add_type_wired_network_device), getString(R.string.adddevice_add_type_wired_network_device_tips), DevAddWayInfo.ManualAddType.NETWORK));
        mAddWayInfoList.add(new DevAddWayInfo(R.mipmap.add_hand_icon_wireless_package, getString(R.string.adddevice_add_type_wireless_kit), getString(R.string.adddevice_add_type_wireless_kit_tips), DevAddWayInfo.ManualAddType.WIRELESS));
        mAddWayInfoList.add(new DevAddWayInfo(R.mipmap.add_hand_icon_recorder, getString(R.string.devicelist_driving_recorder), getString(R.string.adddevice_add_type_dashcam), DevAddWayInfo.ManualAddType.DASHCAM));
        // Each branch logs with upload true before launching, so the session is closed before the
        // next screen opens. LTE, NETWORK and WIRELESS pass 9, 10 and 11 to addWayOfID, where only
        // 11 goes to AddIDDeviceActivity; WIFI uses the power-on guide and DASHCAM goes through
        // the scan routing.
        ManualAddTypeRecyclerAdapter mAdapter = new ManualAddTypeRecyclerAdapter(this, mAddWayInfoList, info -> {
            switch (info.getManualAddType()) {
                case LTE:
                    recordLogTrackerAndUpload(true, "4G\u8bbe\u5907");
                    addWayOfID(9);
                    break;
                case NETWORK:
                    recordLogTrackerAndUpload(true, "\u7f51\u7ebf\u8054\u7f51\u8bbe\u5907");
                    addWayOfID(10);
                    break;
                case WIFI:
                    recordLogTrackerAndUpload(true, "WiFI\u65e0\u7ebf\u8bbe\u5907");
                    addWayOfWifi();
                    break;
                case WIRELESS:
                    recordLogTrackerAndUpload(true, "\u65e0\u7ebf\u5957\u88c5");
                    addWayOfID(11);
                    break;
                case DASHCAM:
                    recordLogTrackerAndUpload(true, "\u884c\u8f66\u8bb0\u5f55\u4eea");
                    addWayOfScan();
                    break;
            }
        });
        mBinding.rvManualAddType.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvManualAddType.setAdapter(mAdapter);

        mBinding.tvOtherWay.setOnClickListener(v -> {
            showAddOtherWayDialog();
        });
    }

    private void showAddOtherWayDialog() {//不含蓝牙添加
        AddDeviceTracker.getInstance().buildPageTrackerNode("\u6dfb\u52a0\u8bbe\u5907_\u624b\u52a8\u6dfb\u52a0_\u5176\u4ed6\u6dfb\u52a0\u65b9\u5f0f");
        // The dialog's list, adapter and listeners are created only on the first call; later calls
        // just show the existing dialog.
        if (mOtherAddWayDialog == null) {
            DeviceDialogOtherAddWayBinding dialogBinding = DeviceDialogOtherAddWayBinding.inflate(getLayoutInflater());

            final List<DevAddWayInfo> mAddWayInfoList = new ArrayList<>();
            mAddWayInfoList.add(new DevAddWayInfo(R.mipmap.add_other_icon_scan, getString(R.string.addDevice_scan_code_add_device), "", DevAddWayInfo.AddWay.QRCODE));
            mAddWayInfoList.add(new DevAddWayInfo(R.mipmap.add_other_icon_lan, getString(R.string.addDevice_LAN), "", DevAddWayInfo.AddWay.LAN));
            mAddWayInfoList.add(new DevAddWayInfo(R.mipmap.add_other_icon_hot, getString(R.string.adddevice_method_hostpot_add), "", DevAddWayInfo.AddWay.WLAN));
            mAddWayInfoList.add(new DevAddWayInfo(R.mipmap.add_other_icon_ip, getString(R.string.addDevice_process_IP_DDNS_add), "", DevAddWayInfo.AddWay.IP));
            OtherAddWayRecyclerAdapter mAdapter = new OtherAddWayRecyclerAdapter(this, mAddWayInfoList, info -> {
                switch (info.getWay()) {
                    case QRCODE:
                        recordLogTrackerAndUpload(true, "\u5176\u4ed6\u6dfb\u52a0\u65b9\u5f0f-\u8bbe\u5907\u626b\u7801\u6dfb\u52a0");
                        addWayOfQrcode();
                        break;
                    case LAN:
                        recordLogTrackerAndUpload(true, "\u5176\u4ed6\u6dfb\u52a0\u65b9\u5f0f-\u5c40\u57df\u7f51\u6dfb\u52a0");
                        addWayOfLan();
                        break;
                    case WLAN:
                        recordLogTrackerAndUpload(true, "\u5176\u4ed6\u6dfb\u52a0\u65b9\u5f0f-\u70ed\u70b9\u6dfb\u52a0");
                        addWayOfWlan();
                        break;
                    case IP:
                        recordLogTrackerAndUpload(true, "\u5176\u4ed6\u6dfb\u52a0\u65b9\u5f0f-IP/DDNS\u6dfb\u52a0");
                        addWayOfIP();
                        break;
                }
                // Dismissing after any choice runs the dismiss listener, which puts the tracker
                // node back to the by-type page and clears the helper's showing flag.
                mOtherAddWayDialog.dismiss();
            });
            dialogBinding.rvAddOtherWay.setLayoutManager(new LinearLayoutManager(this));
            dialogBinding.rvAddOtherWay.setAdapter(mAdapter);

            // The lambda reads the field at click time, and the field is assigned on the next
            // line, before the dialog can ever be shown or clicked.
            dialogBinding.ivClose.setOnClickListener(v -> mOtherAddWayDialog.dismiss());
            mOtherAddWayDialog = new X35BottomSheetDialog(this, dialogBinding.getRoot());
            // This listener is the only place the showing flag is set back to false, so every path
            // that hides the sheet must go through dismiss.
            mOtherAddWayDialog.setOnDismissListener((dialog) -> {
                AddDeviceTracker.getInstance().buildPageTrackerNode("\u6dfb\u52a0\u8bbe\u5907_\u624b\u52a8\u6dfb\u52a0_\u6309\u8bbe\u5907\u7c7b\u578b");
                if (mSearchDeviceHelper != null) {
                    mSearchDeviceHelper.setShowingOtherAddWayDialog(false);
                }
            });
        }
        // The helper is flagged as showing only when the dialog is really shown, so a second tap
        // while it is open changes nothing.
        if (!mOtherAddWayDialog.isShowing()) {
            mOtherAddWayDialog.show();
            if (mSearchDeviceHelper != null) {
                mSearchDeviceHelper.setShowingOtherAddWayDialog(true);
            }
        }
    }


    /**
     * Shows a loading dialog, then lets SmartScanUtil.routeHelper decide when to continue; the
     * callback ignores its result, closes the loading dialog and picks the scan screen from the
     * nav right item setting.
     */
    private void addWayOfScan() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new X35LoadingDialog(this);
        }
        // Guard keeps repeated taps from showing the same loading dialog twice.
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }

        SmartScanUtil.routeHelper(this, result -> {
            if (mLoadingDialog != null) {
                if (mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
            }
            // A setting of 2 opens CodeScanActivity directly; any other value goes to the routed
            // SmartScanActivity with otherAddWay true and add-way 12.
            if (JAODMManager.mJAODMManager.getJaIndex().getMyDevice().getNavRightItem() == 2) {
                startActivity(new Intent(ManualAddTypeActivity.this, CodeScanActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
            } else {
                // Static flag set before navigating so the routed screen can read it; nothing in
                // this class sets it back.
                ListConstants.ODM_BLE_NEARBY_SCAN_STYLE = true;
                RouterUtil.build("/ModuleDevice/SmartScanActivity").withBoolean("otherAddWay", true).withInt("add_device_way_from", 12).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation(ManualAddTypeActivity.this);
            }
        });
    }

    /**
     * Builds setup defaults: empty ID, one channel, type 0, user admin, empty password, serial
     * "JAB" and add-way 8. The add-way is written both into the info and as its own extra.
     */
    private void addWayOfWifi() {
        DeviceSetupInfo info = new DeviceSetupInfo();
        info.setEseeId("");
        info.setChannelCount(1);
        info.setDeviceType(0);
        info.setDeviceUser("admin");
        info.setDevicePassword("");
        info.setSerialId("JAB");
        info.setAddDeviceWayFrom(8);

        Intent intent = new Intent(ManualAddTypeActivity.this, DevPowerOnGuideActivity.class);
        intent.putExtra("INTENT_SETUP_INFO", info);
        intent.putExtra("add_device_way_from", 8);
        startActivity(intent);
    }

    /**
     * Same defaults and target as addWayOfWifi, but with add-way 3, so at DevPowerOnGuideActivity
     * only that number tells a QR-code add from a Wi-Fi add.
     */
    private void addWayOfQrcode() {
        DeviceSetupInfo info = new DeviceSetupInfo();
        info.setEseeId("");
        info.setChannelCount(1);
        info.setDeviceType(0);
        info.setDeviceUser("admin");
        info.setDevicePassword("");
        info.setSerialId("JAB");
        info.setAddDeviceWayFrom(3);

        Intent intent = new Intent(ManualAddTypeActivity.this, DevPowerOnGuideActivity.class);
        intent.putExtra("INTENT_SETUP_INFO", info);
        intent.putExtra("add_device_way_from", 3);
        startActivity(intent);
    }

    /**
     * LAN search opens with no setup info or add-way extra.
     */
    private void addWayOfLan() {
        Intent lanSearch = new Intent(ManualAddTypeActivity.this, AddLanDeviceActivityV2.class);
        startActivity(lanSearch);
    }

    /**
     * Hotspot add uses the same defaults but sets no serial ID, and uses add-way 4.
     */
    private void addWayOfWlan() {
        DeviceSetupInfo info = new DeviceSetupInfo();
        info.setEseeId("");
        info.setChannelCount(1);
        info.setDeviceType(0);
        info.setDeviceUser("admin");
        info.setDevicePassword("");
        info.setAddDeviceWayFrom(4);

        Intent intent = new Intent(ManualAddTypeActivity.this, DevPowerOnGuideActivity.class);
        intent.putExtra("INTENT_SETUP_INFO", info);
        intent.putExtra("add_device_way_from", 4);
        startActivity(intent);
    }

    /**
     * The given number goes into both the info and the extra, and it also picks the target: for
     * example, 11 (wireless kit) opens AddIDDeviceActivity, while 9 or 10 open
     * DevPowerOnGuideActivity.
     */
    private void addWayOfID(int from) {
        DeviceSetupInfo info = new DeviceSetupInfo();
        info.setEseeId("");
        info.setChannelCount(1);
        info.setDeviceType(0);
        info.setDeviceUser("admin");
        info.setDevicePassword("");
        info.setAddDeviceWayFrom(from);

        Intent intent;
        if (from == 11) {
            intent = new Intent(ManualAddTypeActivity.this, AddIDDeviceActivity.class);
        } else {
            intent = new Intent(ManualAddTypeActivity.this, DevPowerOnGuideActivity.class);
        }
        intent.putExtra("INTENT_SETUP_INFO", info);
        intent.putExtra("add_device_way_from", from);
        startActivity(intent);
    }

    /**
     * IP/DDNS add is reached by router path and gets no setup info.
     */
    private void addWayOfIP() {
        RouterUtil.navigation("/ModuleDevice/AddIPDeviceActivity");
    }


    /**
     * 记录日志（包括上报）
     */
    private void recordLogTrackerAndUpload(boolean doUpload, String btnLabel) {

        // A logger made here has no start time recorded, unlike one made in beginLogTracker; this
        // happens when a click arrives after an upload and before the next resume.
        if (mLogTracker == null) {
            mLogTracker = new ManuallyAddLogger();
        }
        // A null or empty label skips the click record; onBackPressed passes null and the helper's
        // listener passes an empty string.
        if (!TextUtils.isEmpty(btnLabel)) {
            mLogTracker.recordClickAddWay(btnLabel);
        }
        // Maps mFrom to the referring-page label, e.g. FROM_SCAN_QRCODE (1) selects the second
        // label.
        switch (mFrom) {
            case FROM_BLE_SEARCH:
                mLogTracker.recordReferModel("\u6dfb\u52a0\u8bbe\u5907_\u84dd\u7259\u6dfb\u52a0");
                break;
            case FROM_SCAN_QRCODE:
                mLogTracker.recordReferModel("\u6dfb\u52a0\u8bbe\u5907_\u626b\u7801\u6dfb\u52a0_\u626b\u63cf\u4e8c\u7ef4\u7801");
                break;
            case FROM_SCAN_QRCODE_FAILED_DIALOG:
                mLogTracker.recordReferModel("\u6dfb\u52a0\u8bbe\u5907_\u626b\u7801\u6dfb\u52a0_\u626b\u7801\u5931\u8d25\u5f39\u7a97");
                break;
        }
        if (doUpload) {
            mLogTracker.recordPageEndTime();
            mLogTracker.upload();
            // Clearing the logger after upload keeps one session from being uploaded twice and
            // lets the next onResume start a new one.
            mLogTracker = null;
        }
    }

    /**
     * Records an exit click only if a session is open, then leaves the rest of the back handling
     * to the base class without uploading here.
     */
    @Override
    protected void onClickBackIv(View view) {
        if (mLogTracker != null) {
            mLogTracker.recordExistClick();
        }
        super.onClickBackIv(view);
    }

    @Override
    public void onBackPressed() {
        // Closes and uploads the session with no add-way label before the activity finishes.
        recordLogTrackerAndUpload(true, null);
        super.onBackPressed();
    }

    /**
     * Forwarded so the helper gets the results of permission requests it made through this
     * activity.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (mSearchDeviceHelper != null) {
            mSearchDeviceHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dialogs are dismissed so none stays attached to a destroyed activity; setting the fields
        // to null makes the null checks elsewhere skip them.
        if (mOtherAddWayDialog != null) {
            mOtherAddWayDialog.dismiss();
            mOtherAddWayDialog = null;
        }
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }

        if (mSearchDeviceHelper != null) {
            mSearchDeviceHelper.onDestroy();
            mSearchDeviceHelper = null;
        }
    }
}
