/*
 * Shows BLE devices found by a scan as a bottom-anchored dialog and starts the add-device flow for
 * the one the user picks. updateList fills either a one-device layout or a recycler list.
 * handleProductInfo requests product details and handleProductInfoResult writes them into the
 * shared ScanInfo. A tap on add goes through onClickAdd, which either opens the add page at once
 * or, while product details are still unknown, shows a loading dialog and waits up to 3 seconds.
 * The ScanInfo's waiting-result flag and kit-page value link the tap, the result callback and the
 * timeout, so that only one of them opens the page.
 */
package com.dalvafen.device.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.nordatra.base.utils.thread.ThreadUtils;
import com.nordatra.base.utils.view.DisplayUtil;
import com.dalvafen.device.R;
import com.dalvafen.device.adapter.BleDeviceRecyclerAdapter;
import com.dalvafen.device.databinding.DeviceDialogScanBleDeviceBinding;
import com.dalvafen.device.helper.AddIotPfDevProductHelper;
import com.dalvafen.device.receiver.bluetooth.controller.BLEScanController;
import com.dalvafen.device.utils.AddDeviceTool;
import com.dalvafen.http.pojo.device.DeviceProductCacheInfo;
import com.bravora.commonutils.base.CommonCallBack;
import com.bravora.commonutils.dialog.CommonDialog;
import com.bravora.commonutils.dialog.LoadingDialog;
import com.bravora.commonutils.dialog.X35LoadingDialog;
import com.bravora.commonutils.odm.ListConstants;

import java.util.ArrayList;
import java.util.List;

public class ScanBleDeviceDialog extends CommonDialog {

    private DeviceDialogScanBleDeviceBinding mBinding;
    private OnCallBackListener mCallBackListener;

    /**
     * Own copy of the last list passed to updateList; handleProductInfo and
     * handleProductInfoResult find devices here with indexOf, so matching uses ScanInfo equality.
     */
    private List<BLEScanController.ScanInfo> mBleDeviceList = new ArrayList<>();
    private BleDeviceRecyclerAdapter mAdapter;
    /**
     * Set only when updateList receives exactly one device; the single-device add button acts on
     * it.
     */
    private BLEScanController.ScanInfo mSingleDeviceInfo;


    /**
     * Loading dialog shown while waiting for the device product information.
     *
     * @see #showLoading(boolean)
     */
    protected Dialog mLoadingDialog;

    public ScanBleDeviceDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.device_dialog_scan_ble_device, null, false);
        setContentView(mBinding.getRoot());

        // Caps the list at 305 dp, converted to pixels, so a long scan result scrolls instead of
        // growing the sheet.
        mBinding.rvBleDeviceList.setMaxHeight((int) DisplayUtil.dp2px(getContext(), 305));
        mBinding.rvBleDeviceList.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new BleDeviceRecyclerAdapter(getContext(), true);
        mAdapter.setListener(new BleDeviceRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BLEScanController.ScanInfo scanInfo, int type) {
                onClickAdd(scanInfo);
            }
        });
        mBinding.rvBleDeviceList.setAdapter(mAdapter);

        // Ignore notifies the listener first, then closes the dialog without starting any add
        // flow.
        mBinding.tvIgnore.setOnClickListener(v -> {
            if (mCallBackListener != null) {
                mCallBackListener.onClickIgnore();
            }
            dismiss();
        });

        mBinding.deviceAddTv.setOnClickListener(v -> {
            onClickAdd(mSingleDeviceInfo);
        });
    }

    @Override
    public void onStart() {
        super.onStart();

        // Re-applied on every start: the window is anchored to the bottom at full width, and its
        // default background is cleared so only the layout's own background shows.
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);

        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Needs onCreate to have run, since it writes to the binding. Exactly one device gets the
     * dedicated layout; zero or several use the recycler. Moving from one device to several leaves
     * mSingleDeviceInfo at its old value.
     */
    public void updateList(List<BLEScanController.ScanInfo> scanList) {
        mBleDeviceList.clear();
        mBleDeviceList.addAll(scanList);
        if (mBleDeviceList.size() == 1) {
            mSingleDeviceInfo = scanList.get(0);
            AddDeviceTool.setSingleDeviceLayout(scanList.get(0), mBinding.tvDeviceId, mBinding.tvDeviceName, mBinding.ivDeviceImg);
            mBinding.clSingleDevice.setVisibility(View.VISIBLE);
            mBinding.rvBleDeviceList.setVisibility(View.GONE);
        } else {
            mAdapter.updateList(mBleDeviceList);
            mBinding.clSingleDevice.setVisibility(View.GONE);
            mBinding.rvBleDeviceList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Click to add
     */
    private void onClickAdd(final BLEScanController.ScanInfo scanInfo) {
        if (mCallBackListener != null) {
            mCallBackListener.onClickAdd();
        }

        // The intent is built from the state at tap time, so the timeout path opens the page
        // without product details that arrive later.
        final Intent addBleDeviceIntent = AddDeviceTool.getAddBleDeviceIntent(getContext(), scanInfo);
        // Product information still pending: wait for the result, or open the add page after a timeout
        if (AddIotPfDevProductHelper.shouldShowProductDeviceInfo(scanInfo.getDeviceId()) && scanInfo.getKitDevGoToAddTypePage() == -1) {
            showLoading(false);
            scanInfo.setWaitingResult(true);
            ThreadUtils.postDelayed(() -> {
                // If the dialog was closed during the wait, nothing happens and the waiting flag
                // stays set.
                if (getContext() != null && isShowing()) {
                    // The result has already been handled
                    if (!scanInfo.isWaitingResult()) {
                        return;
                    }
                    dismissLoading();
                    if (addBleDeviceIntent != null) {
                        dismiss();
                        getContext().startActivity(addBleDeviceIntent);
                    }
                    // Cleared after a timeout so that a late result does not run onClickAdd a
                    // second time.
                    scanInfo.setWaitingResult(false);
                }
            }, 3000L);
        } else {
            if (addBleDeviceIntent != null) {
                getContext().startActivity(addBleDeviceIntent);
            }
            this.dismiss();
        }

    }

    /**
     * Display a highly customizable loading dialog
     *
     * @param isEnableClose Does it support closing by tapping an empty space or clicking the back button of the phone?
     */
    protected void showLoading(boolean isEnableClose) {
        // One loading dialog is created lazily and reused. Its style comes from the X35 flag.
        // Cancelability is reset on each call, and show is called only when the dialog is not
        // already visible.
        if (getContext() == null) {
            return;
        }

        if (mLoadingDialog == null) {
            mLoadingDialog = ListConstants.X35_STYLE_ENABLED ? new X35LoadingDialog(getContext()) : new LoadingDialog(getContext());
        }

        if (!isEnableClose) {
            mLoadingDialog.setCanceledOnTouchOutside(false);
            mLoadingDialog.setCancelable(false);
        } else {
            mLoadingDialog.setCanceledOnTouchOutside(true);
            mLoadingDialog.setCancelable(true);
        }

        if (!mLoadingDialog.isShowing()) {
            show(mLoadingDialog);
        }
    }

    /**
     * Hide the Loading dialog box
     */
    protected void dismissLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    private void show(final Dialog dialog) {
        if (dialog == null) {
            return;
        }

        // The thread is identified by its name. Calls made off the main thread are posted to the
        // UI thread. Either way, the loading dialog appears only while this dialog itself is
        // showing.
        if (Thread.currentThread().getName().equals("main")) {
            if (isShowing()) {
                dialog.show();
            }
        } else {
            ThreadUtils.runOnUiThread(() -> {
                if (isShowing()) {
                    dialog.show();
                }
            });
        }
    }

    /**
     * Request the product information of a scanned device and update the list with it.
     *
     * @param scanInfo Scanned device information
     */
    public void handleProductInfo(BLEScanController.ScanInfo scanInfo) {
        // Devices that need no product details, or that are no longer in the current list, are
        // skipped without any request.
        if (!AddIotPfDevProductHelper.shouldShowProductDeviceInfo(scanInfo.getDeviceId())) {
            return;
        }


        int index = mBleDeviceList.indexOf(scanInfo);
        if (index >= 0 && index < mBleDeviceList.size()) {
            scanInfo.setLoading(true);
            // The payload asks the adapter for a partial rebind that redraws only the loading
            // state.
            mAdapter.notifyItemChanged(mBleDeviceList.indexOf(scanInfo), "update_loading_ui");
            // The single-device layout is not part of the recycler, so it is refreshed separately.
            if (mBleDeviceList.size() == 1) {
                AddDeviceTool.setSingleDeviceLayout(mBleDeviceList.get(0), mBinding.tvDeviceId, mBinding.tvDeviceName, mBinding.ivDeviceImg);
            }
            AddIotPfDevProductHelper.getProductInfo(scanInfo.getDeviceId(), 1, new CommonCallBack<DeviceProductCacheInfo>() {
                @Override
                public void onSuccess(DeviceProductCacheInfo deviceProductCacheInfo) {
                    // Results that arrive after the dialog closed are dropped. An error is handled
                    // as a result with no data.
                    if (!isShowing()) {
                        return;
                    }
                    handleProductInfoResult(deviceProductCacheInfo, scanInfo);
                }

                @Override
                public void onError(int code, String msg) {
                    if (!isShowing()) {
                        return;
                    }
                    handleProductInfoResult(null, scanInfo);
                }
            });
        }
    }


    private void handleProductInfoResult(DeviceProductCacheInfo deviceProductCacheInfo, BLEScanController.ScanInfo scanInfo) {
        scanInfo.setLoading(false);
        // On failure both image and name become empty strings rather than null.
        scanInfo.setDevProductImg(deviceProductCacheInfo == null ? "" : deviceProductCacheInfo.getDeviceInfo().getProduct_info().getApp_product_img());
        scanInfo.setDevProductName(deviceProductCacheInfo == null ? "" : deviceProductCacheInfo.getDeviceInfo().getProduct_info().getProduct_name());
        if (mBleDeviceList.size() == 1) {
            AddDeviceTool.setSingleDeviceLayout(mBleDeviceList.get(0), mBinding.tvDeviceId, mBinding.tvDeviceName, mBinding.ivDeviceImg);
        }


        int index = mBleDeviceList.indexOf(scanInfo);
        if (index >= 0 && index < mBleDeviceList.size()) {
            mAdapter.notifyItemChanged(mBleDeviceList.indexOf(scanInfo));


            // Mark whether the device is a kit device
            scanInfo.setKitDevGoToAddTypePage(AddIotPfDevProductHelper.isKitIPC(scanInfo.getDeviceId()) ? 1 : 0);


            // Only a tap that is still waiting is completed here, by re-running onClickAdd. A
            // result that arrives after the 3 s timeout finds the flag already cleared.
            if (scanInfo.isWaitingResult()) {
                onClickAdd(scanInfo);
                scanInfo.setWaitingResult(false);
                dismissLoading();
            }
        }
    }


    public void setOnCallBackListener(OnCallBackListener callBackListener) {
        this.mCallBackListener = callBackListener;
    }

    public interface OnCallBackListener {
        void onClickAdd();

        void onClickIgnore();
    }
}
