/*
 * Runs a Bluetooth LE scan while the host activity is in the foreground and shows newly seen
 * devices in a ScanBleDeviceDialog. The host must forward onResume, onPause,
 * onRequestPermissionsResult and onDestroy. Scanning starts only when both scan and location
 * permissions are held. Each new result is added to mFoundList and the dialog is refreshed. While
 * the other-add-way flag is set, the dialog waits until the flag is cleared. Choosing ignore
 * clears the list and remembers its IDs, so those devices stay hidden.
 */
package com.dalvafen.device.helper;

import android.app.Activity;

import com.bravora.commonutils.utils.PermissionUtil;
import com.dalvafen.device.dialog.ScanBleDeviceDialog;
import com.dalvafen.device.receiver.bluetooth.controller.BLEScanController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 在手动添加等页面后台搜索附近的蓝牙设备，搜到时弹出附近设备列表，可一键添加
 */
public class BackupSearchDeviceHelper {

    public interface OnClickAddListener {
        void onClickAdd();
    }

    private final Activity mActivity;
    /**
     * Duplicates are filtered by List.contains, so equality is whatever ScanInfo.equals decides.
     */
    private final List<BLEScanController.ScanInfo> mFoundList = new ArrayList<>();
    /**
     * Kept for the life of this helper, so an ignored device stays hidden across pause and resume.
     */
    private final Set<String> mIgnoreIds = new HashSet<>();
    private ScanBleDeviceDialog mDialog;
    private OnClickAddListener mClickAddListener;
    /**
     * While true, showDialog returns at once. Clearing the flag shows any devices found in the
     * meantime.
     */
    private boolean mShowingOtherAddWayDialog;

    private final BLEScanController.OnScanCallback mScanCallback = new BLEScanController.OnScanCallback() {
        @Override
        public void scanResult(BLEScanController.ScanInfo info) {
            // Results without an ID are dropped, because ignoring works by ID.
            if (info.getDeviceId() == null || mIgnoreIds.contains(info.getDeviceId()) || mFoundList.contains(info)) {
                return;
            }
            mFoundList.add(info);
            // Each new device refreshes the dialog with the whole list, not only the new entry.
            showDialog();
        }

        @Override
        public void scanFailed(int errCode) {
        }
    };

    public BackupSearchDeviceHelper(Activity activity) {
        mActivity = activity;
    }

    public void setClickAddListener(OnClickAddListener listener) {
        mClickAddListener = listener;
    }

    public void setShowingOtherAddWayDialog(boolean showing) {
        mShowingOtherAddWayDialog = showing;
        // Only the change to false tries to show the dialog. Setting true does not hide a dialog
        // that is already open.
        if (!showing) {
            showDialog();
        }
    }

    private void showDialog() {
        // The isFinishing check keeps the dialog from being shown on an activity that is closing.
        if (mFoundList.isEmpty() || mShowingOtherAddWayDialog || mActivity.isFinishing()) {
            return;
        }
        // Built once and reused until onDestroy sets it back to null.
        if (mDialog == null) {
            mDialog = new ScanBleDeviceDialog(mActivity);
            mDialog.setOnCallBackListener(new ScanBleDeviceDialog.OnCallBackListener() {
                @Override
                public void onClickAdd() {
                    if (mClickAddListener != null) {
                        mClickAddListener.onClickAdd();
                    }
                }

                @Override
                public void onClickIgnore() {
                    for (BLEScanController.ScanInfo info : mFoundList) {
                        mIgnoreIds.add(info.getDeviceId());
                    }
                    mFoundList.clear();
                    mDialog.dismiss();
                }
            });
        }
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
        mDialog.updateList(mFoundList);
    }

    private boolean hasPermission() {
        return PermissionUtil.isHasBlueToothScanPermission(mActivity) && PermissionUtil.isHasLocationPermission(mActivity);
    }

    public void onResume() {
        // The scan restarts on every resume, pairing with stopScan in onPause.
        if (hasPermission()) {
            BLEScanController.getInstance(mActivity).startScan(mScanCallback);
        }
    }

    public void onPause() {
        BLEScanController.getInstance(mActivity).stopScan();
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The request code and results are not read. Permissions are checked again directly, so a
        // scan starts however they were granted.
        if (hasPermission()) {
            BLEScanController.getInstance(mActivity).startScan(mScanCallback);
        }
    }

    public void onDestroy() {
        // mDialog is cleared so that a later showDialog would build a fresh dialog.
        BLEScanController.getInstance(mActivity).release();
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = null;
    }
}
