/*
 * Shows the TF card state and capacity of the device named by the uid_key extra and lets the user
 * format the card. It also links to video record settings when the device supports them. Each
 * device request opens an options session with the password that closes after finishing. The
 * loading dialog is shown before the request and dismissed in its listener. A successful format
 * runs the load again, so the status and capacity text show the card's new values.
 */
package com.bravora.modulemain.x350.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.bravora.commonutils.base.CommonActivity;
import com.bravora.commonutils.dialog.X35LoadingDialog;
import com.bravora.commonutils.router.RouterUtil;
import com.bravora.modulemain.R;
import com.bravora.modulemain.x350.model.X35DevSettingVideoRecordVM;
import com.bravora.modulemain.dialog.TFCardFormatDialog;
import com.bravora.modulemain.utils.SettingUtil;
import com.bravora.modulesrc.SrcStringManager;
import com.dalvafen.bussiness.device.option.Options;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

/**
 * 存储设置: TF卡状态与容量, 格式化TF卡
 */
public class X35DevSettingStorageActivity extends CommonActivity {

    /**
     * Looked up once in onCreate. When the lookup fails, the activity finishes before any view or
     * dialog exists.
     */
    private DeviceWrapper mWrapper;
    private TextView mStatusTv;
    private TextView mCapacityTv;
    private X35LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWrapper = DeviceListManager.getDefault().findDevice(getIntent().getStringExtra("uid_key"));
        // The early return skips setContentView, so mLoadingDialog stays null on this path.
        // onDestroy checks for null because of this.
        if (mWrapper == null) {
            finish();
            return;
        }
        setContentView(R.layout.x35_main_activity_dev_setting_storage);
        mStatusTv = findViewById(R.id.tf_status_tv);
        mCapacityTv = findViewById(R.id.tf_capacity_tv);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tf_format_tv).setOnClickListener(this::onFormatClick);
        // Created here and shared by the load and format requests.
        mLoadingDialog = new X35LoadingDialog(this);
        View recordSetting = findViewById(R.id.record_setting_tv);
        // The record-settings row is visible only when the video record view model reports support
        // for this device. The target page receives the same uid_key.
        recordSetting.setVisibility(X35DevSettingVideoRecordVM.isSupport(mWrapper) ? View.VISIBLE : View.GONE);
        recordSetting.setOnClickListener(v -> RouterUtil.build("/ModuleMain/X35DevSettingVideoRecordActivity")
                .withString("uid_key", mWrapper.getUID())
                .navigation(this));
        loadTFCard();
    }

    private void loadTFCard() {
        mLoadingDialog.show();
        // The listener ignores the result code. On success or failure it hides the loading dialog
        // and shows whatever TF card values the options currently hold.
        mWrapper.getDevice().getOptions().newGetSession().usePassword().closeAfterFinish()
                .appendTFCardManager(true)
                .addListener((device, resultCode, errorCode, requestCode) -> {
                    mLoadingDialog.dismiss();
                    showTFCard();
                }).commit();
    }

    private void showTFCard() {
        Options options = mWrapper.getDevice().getOptions();
        String status = options.getTFCardStatus();
        String state = SettingUtil.getTFStateValue(this, status);
        // When getTFStateValue returns an empty string, the status row shows the normal-state
        // label instead.
        mStatusTv.setText(getString(R.string.setting_tf_status) + ": " + (state.isEmpty() ? getString(R.string.setting_tf_normal) : state));
        String total = options.getTFCardTotalSpace();
        String leave = options.getTFCardLeaveSpace();
        // With a null total space the capacity row is left blank. With a null free space it shows
        // "--". For example, a total of "30000" and a null free space give "<capacity>: 30000MB,
        // <free>: --MB".
        mCapacityTv.setText(total == null ? "" : getString(R.string.setting_tf_capacity) + ": " + total + "MB, "
                + getString(R.string.setting_tf_free) + ": " + (leave == null ? "--" : leave) + "MB");
        // The format button is hidden when the status is null or equals "none", ignoring case, and
        // shown for any other status.
        findViewById(R.id.tf_format_tv).setVisibility(status == null || "none".equalsIgnoreCase(status) ? View.GONE : View.VISIBLE);
    }

    private void onFormatClick(View view) {
        TFCardFormatDialog dialog = new TFCardFormatDialog(this);
        dialog.setContent(true, getString(R.string.setting_tf_format_tip))
                .setLeftActionButton(true, getString(SrcStringManager.SRC_cancel), R.color.src_c103)
                .setRightActionButton(true, getString(SrcStringManager.SRC_confirm), R.color.src_c1);
        dialog.setListener(new TFCardFormatDialog.IClickListener() {
            @Override
            public void onLeftActionClick() {
                dialog.dismiss();
            }

            @Override
            public void onRightActionClick() {
                dialog.dismiss();
                // The confirmation dialog is closed before the format request starts its own
                // loading dialog.
                formatTFCard();
            }
        });
        dialog.show();
    }

    private void formatTFCard() {
        mLoadingDialog.show();
        mWrapper.getDevice().getOptions().newSetSession().usePassword().closeAfterFinish()
                .formatTFCard()
                .addListener((device, resultCode, errorCode, requestCode) -> {
                    // On result code 0 the loading dialog is left up, because loadTFCard shows it
                    // again and its listener dismisses it. Any other code hides it and shows a
                    // failure toast.
                    if (resultCode == 0) {
                        loadTFCard();
                    } else {
                        mLoadingDialog.dismiss();
                        Toast.makeText(this, SrcStringManager.SRC_devicesetting_setup_fail, Toast.LENGTH_SHORT).show();
                    }
                }).commit();
    }

    @Override
    protected void onDestroy() {
        // Dismissed so the dialog window does not outlive the activity. It is null when onCreate
        // returned early.
        if (mLoadingDialog != null) mLoadingDialog.dismiss();
        super.onDestroy();
    }
}
