/*
 * Scans over Bluetooth for a 4G camera and, once one is found, asks the user to confirm a restart
 * or reset of it. The view model owns scanning and the connection; scanning is started in onResume
 * and stopped in onPause, and the view model's LiveData results drive this screen. A found camera
 * opens a confirm dialog whose confirm button connects. A toast id from the view model returns to
 * the main device list, and a failure opens a failure screen. Approach-camera events are recorded
 * on an ApproachCameraLogger and uploaded when the user confirms or leaves.
 */
package com.bravora.modulemain.x350.view;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.chenenyu.router.IRouter;
import com.chenenyu.router.Router;
import com.dalvafen.device.helper.BleDeviceHelper;
import com.dalvafen.http.log.ans.ApproachCameraLogger;
import com.bravora.commonutils.dialog.CommonTipDialog;
import com.bravora.commonutils.mvvmbase.BaseMVVMActivity;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.X35MainActivityDevSetting4gBleDiscoverBinding;
import com.bravora.modulemain.x350.model.X35DevSetting4gBleDiscoverVM;
import com.bravora.modulesrc.SrcStringManager;

public class X35DevSetting4gBleDiscoverActivity extends BaseMVVMActivity<X35DevSetting4gBleDiscoverVM, X35MainActivityDevSetting4gBleDiscoverBinding> {

    /**
     * Intent extra carrying the ordinal of the view model's OrderType to the next screen.
     */
    public static final String KEY_ORDER_TYPE = "order_type";
    private ApproachCameraLogger approachCameraCollector = new ApproachCameraLogger();
    private CommonTipDialog mOperateDevDialog;


    @Override
    protected int getLayoutId() {
        return R.layout.x35_main_activity_dev_setting_4g_ble_discover;
    }

    @Override
    protected X35DevSetting4gBleDiscoverVM bindViewModel() {
        // Reuses a view model that is already set; otherwise one is fetched scoped to this
        // activity, so it survives configuration changes.
        return viewModel != null ? viewModel : new ViewModelProvider(this).get(X35DevSetting4gBleDiscoverVM.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Observers are attached before initData reads the intent and before the views are set up.
        initEvent();

        viewModel.initData(getIntent());

        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The dialog is dismissed here so its window is not left attached to a destroyed activity.
        if (mOperateDevDialog != null) {
            if (mOperateDevDialog.isShowing()) {
                mOperateDevDialog.dismiss();
            }
            mOperateDevDialog = null;
        }

        // Releases the view model last, after the dialog is gone.
        viewModel.release();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Scanning restarts on every return to the foreground and is stopped in onPause.
        viewModel.startScanBle();
    }

    @Override
    protected void onPause() {
        super.onPause();

        viewModel.stopScanBle();
    }

    private void initEvent() {
        // Each scan result reuses the single dialog and records one discover event; the result
        // value itself is not read.
        viewModel.getScanResult().observe(this, scanResult -> {
            showOperateDevDialog();

            // 发现相机逻辑，接近相机上报 - 上报发现相机结果
            if (approachCameraCollector != null) {
                approachCameraCollector.discoverCamera(true);
            }
        });
        viewModel.getToastId().observe(this, integer -> backToMain(integer));
        // Disconnects before leaving, then replaces this screen with the failure screen for the
        // same order type.
        viewModel.getOperateFail().observe(this, integer -> {
            viewModel.disConnect();
            startActivity(new Intent(this, X35DevSetting4gBleOperateFailActivity.class).putExtra(KEY_ORDER_TYPE, viewModel.getType().ordinal()));
            finish();
        });
    }

    private void initView() {
        Glide.with(this).asGif().load(R.mipmap.open_bluetooth_animation).into(binding.scanBleIv);

        binding.cancelTv.setOnClickListener(this::cancelClick);
        binding.notNearbyDevTv.setOnClickListener(this::notNearbyDevClick);
        binding.notDiscoverTv.setOnClickListener(this::notDiscoverClick);
    }

    private void cancelClick(View view) {
        // 取消操作，接近相机上报 - 上报直接退出结果
        uploadANSApproachLog();
        finish();
    }

    /**
     * Unlike cancel, this disconnects and opens the guide without finishing, so back returns here.
     * The second extra tells the guide which case to show, NOT_NEARBY here or NOT_FOUND below.
     */
    private void notNearbyDevClick(View view) {
        viewModel.disConnect();
        startActivity(new Intent(this, X35DevSettingBleGuideActivity.class).putExtra(KEY_ORDER_TYPE, viewModel.getType().ordinal())
                .putExtra("not_discover_dev", X35DevSettingBleGuideActivity.Type.NOT_NEARBY.ordinal()));
    }

    private void notDiscoverClick(View view) {
        viewModel.disConnect();
        startActivity(new Intent(this, X35DevSettingBleGuideActivity.class).putExtra(KEY_ORDER_TYPE, viewModel.getType().ordinal())
                .putExtra("not_discover_dev", X35DevSettingBleGuideActivity.Type.NOT_FOUND.ordinal()));
    }

    /** 操作，重启/重置对话框 */
    private void showOperateDevDialog() {
        // Created once and reused. It cannot be dismissed by back or an outside tap, so only its
        // two buttons close it.
        if (mOperateDevDialog == null) {
            mOperateDevDialog = new CommonTipDialog(this);
            mOperateDevDialog.setCancelable(false);
            mOperateDevDialog.setCanceledOnTouchOutside(false);
            mOperateDevDialog.setClickListener(new CommonTipDialog.ClickListener() {
                @Override
                public void confirm(View v) {
                    mOperateDevDialog.dismiss();
                    // Shows a loading indicator before asking the view model to connect; the toast
                    // or failure LiveData then moves the screen on.
                    showLoading(null, false, false, null, 1051033);
                    viewModel.connect();

                    if (approachCameraCollector != null) {
                        // Only REBOOT and RESET record an event; other order types only upload.
                        if (viewModel.getType() == BleDeviceHelper.OrderType.REBOOT) {
                            // 重启操作，接近相机上报 - 上报重启结果
                            approachCameraCollector.restartCamera(true);
                        } else if (viewModel.getType() == BleDeviceHelper.OrderType.RESET) {
                            // 重置，接近相机上报 - 上报重置结果
                            approachCameraCollector.resetCamera(true);
                        }
                    }

                    uploadANSApproachLog();
                }

                @Override
                public void cancel(View v) {
                    // 取消操作，接近相机上报 - 上报直接退出结果
                    uploadANSApproachLog();
                    mOperateDevDialog.dismiss();
                    finish();
                }

                @Override
                public void dismiss(boolean isPositive) {

                }
            });
        }

        if (!mOperateDevDialog.isShowing()) {
            mOperateDevDialog.show();
        }
        // Texts and styles are reapplied on every call, after show, so they follow the current
        // order type. REBOOT picks restart wording and colour src_c1; anything else gets reset
        // wording and src_c103.
        mOperateDevDialog.mTitleTv.setText(getSourceString(SrcStringManager.SRC_deviceSetting_find_camera));
        mOperateDevDialog.mTitleTv.setTypeface(Typeface.DEFAULT_BOLD);
        mOperateDevDialog.mTitleTv.setVisibility(View.VISIBLE);
        mOperateDevDialog.setTitleTopMargin(28);
        mOperateDevDialog.mTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mOperateDevDialog.mContentTv.setText(getSourceString(viewModel.getType() == BleDeviceHelper.OrderType.REBOOT ? SrcStringManager.SRC_deviceSetting_Restart_describe : SrcStringManager.SRC_deviceSetting_Reset_describe));
        mOperateDevDialog.mContentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mOperateDevDialog.setContentMargins(50, 12, 50, 27);
        mOperateDevDialog.mConfirmBtn.setTextColor(getResources().getColor(viewModel.getType() == BleDeviceHelper.OrderType.REBOOT ? R.color.src_c1 : R.color.src_c103));
        mOperateDevDialog.mConfirmBtn.setText(getSourceString(viewModel.getType() == BleDeviceHelper.OrderType.REBOOT ? SrcStringManager.SRC_deviceSetting_Restart : SrcStringManager.SRC_deviceSetting_Reset));
    }

    /** 回到主设备列表，刷新列表 */
    private void backToMain(Integer toastId) {
        // The extras give the main screen a source code and a true result. FLAG_ACTIVITY_CLEAR_TOP
        // drops the screens above an existing main activity.
        IRouter router = Router.build("com.bravora.modulemain.mvpdisplay.activity.X35MainActivity").with("from", 42).with("result", true);
        if (toastId != null) {
            // The id is resolved to text here, so the main screen receives a string, not an id.
            router.with("toast_content_id", getSourceString(toastId));
        }
        router.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .go(this);
    }

    /** 上报接近相机页面上报日志 */
    private void uploadANSApproachLog() {
        if (approachCameraCollector != null) {
            if (viewModel != null) {
                // The device id is attached before each upload; if the view model is missing, the
                // upload goes without it.
                approachCameraCollector.DeviceID(viewModel.getESeeID());
            }
            approachCameraCollector.upload();
        }
    }

}
