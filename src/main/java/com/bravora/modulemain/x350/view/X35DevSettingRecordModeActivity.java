/*
 * Shows and changes the record mode of a low-power device: ultra low power, long alive or custom,
 * plus the record duration and a custom duration range. onCreate sends every row click to the view
 * model and observes its LiveData. Each mode flag sets the selected state of its row, the duration
 * text fills its row, and two dialog-data streams open or close the duration dialogs, where a null
 * value means close. The observers are registered before initData reads the intent, so anything
 * the view model posts during setup reaches the views. The page finishes at once if no device
 * wrapper comes out of initData.
 */
package com.bravora.modulemain.x350.view;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.bravora.commonutils.dialog.X35LoadingDialog;
import com.bravora.commonutils.mvvmbase.BaseMVVMActivity;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.X35MainActivitySettingRecordModeBinding;
import com.bravora.modulemain.x350.model.X35DevSettingRecordDurationVM;
import com.bravora.modulemain.x350.model.X35DevSettingRecordModeVM;
import com.bravora.modulemain.x350.view.dialog.X35VideoCustomRecordDurationDialog;
import com.bravora.modulemain.x350.view.dialog.X35VideoRecordDurationDialog;

/**
 * 低功耗(AOV)设备的录像模式: 超低功耗 / 长时在线 / 自定义, 录制时长与自定义时长
 */
public class X35DevSettingRecordModeActivity extends BaseMVVMActivity<X35DevSettingRecordModeVM, X35MainActivitySettingRecordModeBinding> {

    /**
     * Created on the first loading event whose isShow() is true and reused afterwards. A hide
     * event that arrives before any show is ignored.
     */
    private X35LoadingDialog mLoadingDialog;
    /**
     * Built once, on the first non-null duration data. Later emissions only show it again, because
     * setData and the listeners are attached only in the creation branch.
     */
    private X35VideoRecordDurationDialog mRecordDurationDialog;
    /**
     * Replaced by a new fragment dialog on every non-null custom-duration emission.
     */
    private X35VideoCustomRecordDurationDialog mCustomDurationDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.x35_main_activity_setting_record_mode;
    }

    @Override
    protected X35DevSettingRecordModeVM bindViewModel() {
        return new ViewModelProvider(this).get(X35DevSettingRecordModeVM.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        TextView lowPower = findViewById(R.id.tv_low_power);
        TextView longAlive = findViewById(R.id.tv_long_alive);
        TextView custom = findViewById(R.id.tv_custom_mode);
        TextView duration = findViewById(R.id.tv_record_duration);
        lowPower.setOnClickListener(v -> viewModel.onClickLowPower());
        longAlive.setOnClickListener(v -> viewModel.onClickLongAlive());
        custom.setOnClickListener(v -> viewModel.onClickCustomMode());
        duration.setOnClickListener(v -> viewModel.onClickRecordDuration());
        findViewById(R.id.tv_custom_record_duration).setOnClickListener(v -> viewModel.onClickCustomRecordDuration());
        // The selected state of each mode row follows its view-model flag, not the click itself. A
        // click only changes the highlight once the view model updates the flag.
        viewModel._ultraLowPowerMode.observe(this, lowPower::setSelected);
        viewModel._longAliveMode.observe(this, longAlive::setSelected);
        viewModel._customMode.observe(this, custom::setSelected);
        viewModel._recordDuration.observe(this, duration::setText);
        // A null emission on either dialog stream closes the matching dialog instead of opening
        // it.
        viewModel._recordDurationData.observe(this, this::showRecordDurationDialog);
        viewModel._customRecordDurationData.observe(this, this::showCustomDurationDialog);
        viewModel.getLoading().observe(this, loading -> {
            if (loading.isShow()) {
                if (mLoadingDialog == null) mLoadingDialog = new X35LoadingDialog(this);
                mLoadingDialog.show();
            } else if (mLoadingDialog != null) {
                mLoadingDialog.dismiss();
            }
        });
        viewModel.getErrorMsg().observe(this, event -> {
            String msg = event.getContentIfNotHandled();
            if (msg != null) Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        });
        // The observers above must already be attached when initData runs. Without a device
        // wrapper the page closes, and showCustomDurationDialog reads getDeviceWrapper() without a
        // null check.
        viewModel.initData(getIntent());
        if (viewModel.getDeviceWrapper() == null) {
            finish();
        }
    }

    private void showRecordDurationDialog(com.bravora.modulemain.x350.model.X35BottomCheckDialogModel data) {
        // A null model is the close signal. The dialog object is kept, so a later non-null model
        // reopens the same instance.
        if (data == null) {
            if (mRecordDurationDialog != null) mRecordDurationDialog.dismiss();
            return;
        }
        if (mRecordDurationDialog == null) {
            mRecordDurationDialog = new X35VideoRecordDurationDialog(this);
            mRecordDurationDialog.setData(data);
            // A row tap first reports the position to the view model and then marks that row in
            // the dialog. The view model's choice and the highlight stay in step only if both
            // calls run.
            mRecordDurationDialog.getAdapter().setOnItemClickListener((adapter, view, position) -> {
                viewModel.onClickRecordDurationClick(position);
                mRecordDurationDialog.onItemSelected(position);
            });
            mRecordDurationDialog.setOnLeftButtonOnClickListener(v -> mRecordDurationDialog.dismiss());
            // Confirm does not dismiss the dialog here. It stays open until the view model posts
            // null on the duration-data stream.
            mRecordDurationDialog.setOnRightButtonClickListener(v -> viewModel.onRecordDurationConfirm());
        }
        mRecordDurationDialog.show();
    }

    private void showCustomDurationDialog(com.bravora.modulemain.x350.model.X35BottomCheckDialogModel data) {
        if (data == null) {
            // The dialog is dismissed only when it is both created and currently showing, because
            // it is a fragment dialog shown through the fragment manager.
            if (mCustomDurationDialog != null && mCustomDurationDialog.isShowing()) mCustomDurationDialog.dismiss();
            return;
        }
        mCustomDurationDialog = new X35VideoCustomRecordDurationDialog();
        Bundle args = new Bundle();
        // The device's maximum duration may be null. In that case the argument key is left out
        // rather than given a default.
        Integer max = viewModel.getDeviceWrapper().getDevice().getOptions().getNetAPIRecordDuration();
        if (max != null) args.putInt(X35DevSettingRecordDurationVM.EXTRA_MAX_DURATION, max);
        mCustomDurationDialog.setArguments(args);
        mCustomDurationDialog.setData(data);
        mCustomDurationDialog.setOnClickListener(new X35VideoCustomRecordDurationDialog.OnClickListener() {
            @Override
            public void onConfirm(int minRecordDuration, int maxRecordDuration) {
                // Both ends of the range go to the view model unchanged. The dialog, not this
                // page, is what limits them against the maximum.
                viewModel.onConfirmCustomRecordDuration(minRecordDuration, maxRecordDuration);
            }

            @Override
            public void onClickQuestion() {
                viewModel.onClickRecordDurationQuestion();
            }
        });
        // The fixed tag identifies this fragment inside the activity's support fragment manager.
        mCustomDurationDialog.show(getSupportFragmentManager(), "custom_record_duration");
    }

    @Override
    protected void onDestroy() {
        // The loading dialog and the record-duration dialog are dismissed before the activity is
        // torn down. The custom-duration dialog is a fragment and is not touched here.
        if (mLoadingDialog != null) mLoadingDialog.dismiss();
        if (mRecordDurationDialog != null) mRecordDurationDialog.dismiss();
        super.onDestroy();
    }
}
