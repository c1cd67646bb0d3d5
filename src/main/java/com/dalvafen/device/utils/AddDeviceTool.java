/*
 * Turns a Bluetooth scan result into an Intent that opens the right add-device page. It also fills
 * a scan-result row with that device's ID, name, icon and signal badge. Both getAddBleDeviceIntent
 * overloads run the same pipeline: parse the advertised device name into a CodeExtra, fill a
 * DeviceSetupInfo with fixed pairing defaults, record the code in the add-device log, pick a page
 * by scan device type, then let the CodeExtra 4G and multi-network abilities override that page.
 * The ScanInfo overload can finally divert to the kit add-type page, handing it a
 * SerializableScanInfo copy, the form the second overload accepts. Each successful call also
 * resets DisplayUtil.ADD_DEVICE_PROCESS and sets a flag on ADManager, both global state.
 */
package com.dalvafen.device.utils;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.nordatra.base.log.JALog;
import com.nordatra.base.utils.view.DisplayUtil;
import com.dalvafen.device.R;
import com.dalvafen.device.activity.InsertSIMCardActivity;
import com.dalvafen.device.activity.X35AddMultiNetFailedActivity;
import com.dalvafen.device.activity.X35ConfigWifiActivity;
import com.dalvafen.device.activity.X35Connect4GDeviceActivity;
import com.dalvafen.device.activity.X35DevPowerOnActivity;
import com.dalvafen.device.activity.X35KitDevSelectAddTypeActivity;
import com.dalvafen.device.activity.X35SelectConnectActivity;
import com.dalvafen.device.activity.common.X35ConfirmScanDeviceActivity;
import com.dalvafen.device.dev.DeviceSetupType;
import com.dalvafen.device.log.collector.AddDeviceLogCollector;
import com.dalvafen.device.log.collector.AddDeviceLogV3;
import com.dalvafen.device.pojo.CodeExtra;
import com.dalvafen.device.pojo.DeviceSetupInfo;
import com.dalvafen.device.receiver.bluetooth.controller.BLEScanController;
import com.dalvafen.modulelogin.ad.ADManager;
import com.bravora.modulesrc.SrcStringManager;

import java.util.HashMap;
import java.util.Map;

public class AddDeviceTool {

    /**
     * Static, so one map is shared by every caller for the life of the process.
     */
    public static Map<String, Boolean> mShowScanBleDeviceDialogMap = new HashMap<>();

    /**
     * Returns null when either argument is null or when the device name does not parse to a
     * CodeExtra. Otherwise the Intent carries setup info under a key that depends on the chosen
     * page and has its component set, so the caller only has to start it.
     */
    public static Intent getAddBleDeviceIntent(Context context, BLEScanController.ScanInfo mScanInfo) {
        if (context == null || mScanInfo == null) {
            return null;
        }
        // The advertised BLE name is the device code; it is parsed here and recorded in the log
        // below.
        String uuid = mScanInfo.getDeviceName();

        CodeExtra codeExtra = CodeExtra.build(uuid);
        if (null == codeExtra) {
            return null;
        }
        // The reset happens only after parsing succeeds, so a rejected scan result leaves this
        // global value untouched.
        DisplayUtil.ADD_DEVICE_PROCESS = 0;
        // Defaults for a Bluetooth-paired add are one channel, user "admin", an empty password and
        // the QR setup type; some 4G branches below switch the type to ID.
        DeviceSetupInfo setupInfo = new DeviceSetupInfo();
        setupInfo.setCodeExtra(codeExtra);
        setupInfo.setEseeId(codeExtra.getEseeId());
        setupInfo.setUseBluePair(true);
        setupInfo.setChannelCount(1);
        setupInfo.setDevicePassword("");
        setupInfo.setDeviceUser("admin");
        setupInfo.setType(DeviceSetupType.QR);
        setupInfo.setBleScanSeq(mScanInfo.getSeq());
        // Continues a saved log collector when one can be restored, else starts a fresh V3
        // collector, so the code is always recorded.
        AddDeviceLogCollector addLog = AddDeviceLogCollector.restore();
        if (null == addLog) {
            addLog = new AddDeviceLogV3();
        }
        addLog.code(uuid);

        JALog.i("ADD_DEVICE", "onItemClick" + mScanInfo.getDeviceType());
        // Marks the flow as started from a BLE scan; the same value 1 also goes into the Intent as
        // add_device_way_from.
        setupInfo.setAddDeviceWayFrom(1);
        // Only the value 1 sets the flag; any other value leaves the DeviceSetupInfo default.
        if (mScanInfo.getKitDevGoToAddTypePage() == 1) {
            setupInfo.setKitDevHasGoToAddTypePage(true);
        }

        Class<?> targetClass;
        // Picks a base page from the scan device type: 55 opens X35SelectConnectActivity, 68 opens
        // X35DevPowerOnActivity, and every other type opens X35ConfigWifiActivity. Every 4G branch
        // below replaces this choice, so it survives only for codes without 4G ability and with no
        // kit redirect.
        switch (mScanInfo.getDeviceType()) {
            case 55:
                targetClass = X35SelectConnectActivity.class;
                break;
            case 68:
                targetClass = X35DevPowerOnActivity.class;
                break;
            default:
                targetClass = X35ConfigWifiActivity.class;
                break;
        }
        Intent i = new Intent();
        i.putExtra("add_device_way_from", 1);
        // For 4G codes the page comes from the CodeExtra plus the scan extra data and LTE signal.
        // Example: a multi-network type 57 code with extra data 0 and signal 20 reaches the last
        // case, switches to ID setup and opens X35Connect4GDeviceActivity. The same code with
        // signal 0 or -1 fails the 1–31 range and opens InsertSIMCardActivity.
        if (codeExtra.hasAbility4G()) {
            if (codeExtra.getDeviceType() == 57) {
                //双网卡设备没有插卡或者没有信号
                if (codeExtra.hasAbilityMultiNet()) {
                    // Extra data 11 is tested before the signal, so it wins even with a signal in
                    // range, and the value is forwarded as extra_error_code.
                    if (mScanInfo.getUUIDExtraData() == 11) {//上线失败，扫码签到
                        setupInfo.setType(DeviceSetupType.ID);
                        targetClass = X35AddMultiNetFailedActivity.class;
                        i.putExtra("extra_error_code", 11);
                    } else if (mScanInfo.getUUIDExtraData() == 9 || mScanInfo.getUUIDExtraData() == 10
                            || mScanInfo.getLteSignal() < 1 || mScanInfo.getLteSignal() > 31) {//没插卡或者没有信号
                        targetClass = InsertSIMCardActivity.class;
                    } else {
                        setupInfo.setType(DeviceSetupType.ID);
                        targetClass = X35Connect4GDeviceActivity.class;
                    }
                    // All three multi-network pages read setup info from INTENT_SETUP_INFO. The
                    // confirm page instead reads bundle_device_setup_info together with the
                    // ID-mode flag.
                    i.putExtra("INTENT_SETUP_INFO", setupInfo);
                } else {
                    targetClass = X35ConfirmScanDeviceActivity.class;
                    i.putExtra("bundle_device_setup_info", setupInfo);
                    i.putExtra("bundle_id_device_mode", true);
                    i.putExtra("bundle_id_device_mode", true);
                }

            } else {
                // 4G codes of any other device type skip the multi-network checks and go straight
                // to the confirm page.
                targetClass = X35ConfirmScanDeviceActivity.class;
                i.putExtra("bundle_device_setup_info", setupInfo);
                i.putExtra("bundle_id_device_mode", true);
            }
        } else {
            // Without 4G ability the base page chosen by device type is kept, and it reads setup
            // info from INTENT_SETUP_INFO.
            i.putExtra("INTENT_SETUP_INFO", setupInfo);
        }
        // Applied last, so it replaces whatever page was chosen above while the setup-info extras
        // already added stay in the Intent. The kit page also gets a serializable copy of the scan
        // info under "extra".
        if (mScanInfo.getKitDevGoToAddTypePage() == 1) {
            targetClass = X35KitDevSelectAddTypeActivity.class;
            i.putExtra("from", 1);
            i.putExtra("extra", getSerializableScanInfo(mScanInfo));
        }
        // The explicit component makes the Intent open exactly the chosen page in the given
        // context's package.
        i.setComponent(new ComponentName(context, targetClass));
        ADManager.getInstance().setConfigureNetworking(true);  // 配网页面插屏广告展示控制
        return i;
    }

    /**
     * Variant for a scan result already in serializable form. It always marks the kit add-type
     * page as visited and has no kit redirect, so the page comes only from device type and 4G
     * abilities; otherwise it matches the overload above step for step.
     */
    public static Intent getAddBleDeviceIntent(Context context, BLEScanController.SerializableScanInfo mScanInfo) {
        if (context == null || mScanInfo == null) {
            return null;
        }
        String uuid = mScanInfo.getDeviceName();
        CodeExtra codeExtra = CodeExtra.build(uuid);
        if (null == codeExtra) {
            return null;
        }
        DisplayUtil.ADD_DEVICE_PROCESS = 0;
        DeviceSetupInfo setupInfo = new DeviceSetupInfo();
        setupInfo.setCodeExtra(codeExtra);
        setupInfo.setEseeId(codeExtra.getEseeId());
        setupInfo.setUseBluePair(true);
        setupInfo.setChannelCount(1);
        setupInfo.setDevicePassword("");
        setupInfo.setDeviceUser("admin");
        setupInfo.setType(DeviceSetupType.QR);
        setupInfo.setBleScanSeq(mScanInfo.getSeq());
        setupInfo.setKitDevHasGoToAddTypePage(true);
        AddDeviceLogCollector addLog = AddDeviceLogCollector.restore();
        if (null == addLog) {
            addLog = new AddDeviceLogV3();
        }
        addLog.code(uuid);

        JALog.i("ADD_DEVICE", "onItemClick" + mScanInfo.getDeviceType());
        setupInfo.setAddDeviceWayFrom(1);

        Class<?> targetClass;
        switch (mScanInfo.getDeviceType()) {
            case 55:
                targetClass = X35SelectConnectActivity.class;
                break;
            case 68:
                targetClass = X35DevPowerOnActivity.class;
                break;
            default:
                targetClass = X35ConfigWifiActivity.class;
                break;
        }
        Intent i = new Intent();
        i.putExtra("add_device_way_from", 1);
        if (codeExtra.hasAbility4G()) {
            if (codeExtra.getDeviceType() == 57) {
                //双网卡设备没有插卡或者没有信号
                if (codeExtra.hasAbilityMultiNet()) {
                    if (mScanInfo.getUUIDExtraData() == 11) {//上线失败，扫码签到
                        setupInfo.setType(DeviceSetupType.ID);
                        targetClass = X35AddMultiNetFailedActivity.class;
                        i.putExtra("extra_error_code", 11);
                    } else if (mScanInfo.getUUIDExtraData() == 9 || mScanInfo.getUUIDExtraData() == 10
                            || mScanInfo.getLteSignal() < 1 || mScanInfo.getLteSignal() > 31) {//没插卡或者没有信号
                        targetClass = InsertSIMCardActivity.class;
                    } else {
                        setupInfo.setType(DeviceSetupType.ID);
                        targetClass = X35Connect4GDeviceActivity.class;
                    }
                    i.putExtra("INTENT_SETUP_INFO", setupInfo);
                } else {
                    targetClass = X35ConfirmScanDeviceActivity.class;
                    i.putExtra("bundle_device_setup_info", setupInfo);
                    i.putExtra("bundle_id_device_mode", true);
                }

            } else {
                targetClass = X35ConfirmScanDeviceActivity.class;
                i.putExtra("bundle_device_setup_info", setupInfo);
                i.putExtra("bundle_id_device_mode", true);
            }
        } else {
            i.putExtra("INTENT_SETUP_INFO", setupInfo);
        }
        i.setComponent(new ComponentName(context, targetClass));
        ADManager.getInstance().setConfigureNetworking(true);  // 配网页面插屏广告展示控制
        return i;
    }

    /**
     * Copies the scan result field by field into the serializable type so it can travel as an
     * Intent extra. Expects a non-null argument; its only caller has already checked.
     */
    private static BLEScanController.SerializableScanInfo getSerializableScanInfo(BLEScanController.ScanInfo mScanInfo) {
        BLEScanController.SerializableScanInfo scanInfo = new BLEScanController.SerializableScanInfo();
        scanInfo.setSeq(mScanInfo.getSeq());
        scanInfo.setDevProductImg(mScanInfo.getDevProductImg());
        scanInfo.setDevProductName(mScanInfo.getDevProductName());
        scanInfo.setLteSignal(mScanInfo.getLteSignal());
        scanInfo.setDeviceType(mScanInfo.getDeviceType());
        scanInfo.setLoading(mScanInfo.isLoading());
        scanInfo.setKitDevGoToAddTypePage(mScanInfo.getKitDevGoToAddTypePage());
        scanInfo.setWaitingResult(mScanInfo.isWaitingResult());
        scanInfo.setDeviceId(mScanInfo.getDeviceId());
        scanInfo.setDeviceName(mScanInfo.getDeviceName());
        scanInfo.setRssi(mScanInfo.getRssi());
        return scanInfo;
    }


    /**
     * Returns silently if any argument is null. The type switch sets a fallback icon and name, any
     * product image or name from the scan then overrides them, and a signal badge is placed at the
     * end of the name text.
     */
    @SuppressLint("SetTextI18n")
    public static void setSingleDeviceLayout(BLEScanController.ScanInfo mScanInfo, TextView mDeviceIDTv, TextView mDeviceNameTv, ImageView mDeviceIcon) {
        if (null == mScanInfo || null == mDeviceIDTv || null == mDeviceNameTv || null == mDeviceIcon) {
            return;
        }
        mDeviceIDTv.setText("ID:" + mScanInfo.getDeviceId());
        // Example: type 72 shows the gun-ball icon with the network camera name unless the scan
        // carries its own product name.
        switch (mScanInfo.getDeviceType()) {
            case 70:
            case 73:
            case 74:
                mDeviceIcon.setImageResource(R.mipmap.add_scan_device_doorbell);
                mDeviceNameTv.setText(SrcStringManager.SRC_adddevice_find_visual_doorbell);
                break;
            case 67:
            case 72:
                mDeviceIcon.setImageResource(R.mipmap.add_scan_device_gun_ball);
                mDeviceNameTv.setText(SrcStringManager.SRC_network_camera);
                break;
            case 55:
                mDeviceIcon.setImageResource(R.mipmap.add_scan_device_gateway);
                mDeviceNameTv.setText(SrcStringManager.SRC_deviceSetting_Base_station_equipment);
                break;
            case 68:
                mDeviceIcon.setImageResource(R.mipmap.add_scan_device_status);
                mDeviceNameTv.setText(SrcStringManager.SRC_add_indoor_base_doorbell);
                break;
            default:
                mDeviceIcon.setImageResource(R.mipmap.add_bluetooth_ic_device_1);
                mDeviceNameTv.setText(SrcStringManager.SRC_network_camera);
                break;
        }
        String image = mScanInfo.getDevProductImg();
        String name = mScanInfo.getDevProductName();
        // While loading, the default icon replaces the type icon, so it also becomes the Glide
        // error fallback below.
        if (mScanInfo.isLoading()) {
            mDeviceIcon.setImageResource(R.mipmap.add_icon_device_default_1);
        }
        if (!TextUtils.isEmpty(image)) {
            // The fallback is captured before Glide starts, so a failed load restores the icon set
            // above rather than the placeholder.
            Drawable errDrawable = mDeviceIcon.getDrawable();
            Glide.with(mDeviceIcon.getContext()).load(image)
                    .error(errDrawable)
                    .placeholder(R.mipmap.add_icon_device_default_1).into(mDeviceIcon);
        }
        if (!TextUtils.isEmpty(name)) {
            mDeviceNameTv.setText(name);
        }
        // Starts null so that signal or extra-data values outside the handled cases clear any icon
        // left from an earlier binding of the same view.
        Drawable signIcon = null;
        // Signal -1 picks a state icon from extra data 9, 10 or 11; other extra-data values get no
        // icon.
        if (mScanInfo.getLteSignal() == -1) {
            if (mScanInfo.getUUIDExtraData() == 9) {
                signIcon = ResourcesCompat.getDrawable(mDeviceNameTv.getResources(), R.mipmap.add_ico_signal_unplugged_card_1, null);
            } else if (mScanInfo.getUUIDExtraData() == 10) {
                signIcon = ResourcesCompat.getDrawable(mDeviceNameTv.getResources(), R.mipmap.add_ico_signal_no_1, null);
            } else if (mScanInfo.getUUIDExtraData() == 11) {
                signIcon = ResourcesCompat.getDrawable(mDeviceNameTv.getResources(), R.mipmap.add_ico_signal_no_abnormal_1, null);
            }
        } else if (mScanInfo.getLteSignal() >= 1 && mScanInfo.getLteSignal() <= 31) {
            if (mScanInfo.getLteSignal() >= 25) {
                signIcon = ResourcesCompat.getDrawable(mDeviceNameTv.getResources(), R.mipmap.add_ico_signal_strong_1, null);
            } else if (mScanInfo.getLteSignal() >= 15) {
                signIcon = ResourcesCompat.getDrawable(mDeviceNameTv.getResources(), R.mipmap.add_ico_signal_medium_1, null);
            } else {
                signIcon = ResourcesCompat.getDrawable(mDeviceNameTv.getResources(), R.mipmap.add_ico_signal_weak_1, null);
            }
        }
        // The relative end slot keeps the badge after the text in both LTR and RTL layouts.
        mDeviceNameTv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, signIcon, null);
    }

}
