/*
 * Edits the custom detection options of a battery doorbell, which are the recording interval and
 * the recording duration, in a list whose rows come from the view model. Tapping a row asks the
 * view model for picker data. The view model then posts that data, and showList opens, reuses or
 * closes one bottom dialog for each option. Leaving the page, by the back arrow or by system back,
 * calls changeCustomMode instead of finishing. The page closes only when getResult emits.
 */
package com.bravora.modulemain.x350.view;

import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bravora.commonutils.dialog.X35LoadingDialog;
import com.bravora.commonutils.mvvmbase.BaseMVVMActivity;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.X35MainActivityCommonListBinding;
import com.bravora.modulemain.feature.binocular.mvvm.model.X35DevSettingSingleBatteryDoorbellDetectionCustomVM;
import com.bravora.modulemain.pojo.X35SettingItem;
import com.bravora.modulemain.x350.model.X35BottomCheckDialogModel;
import com.bravora.modulemain.x350.view.dialog.X35VideoRecordModeDialog;
import com.bravora.modulesrc.SrcStringManager;

/**
 * 电池门铃自定义侦测: 录像间隔与录像时长, 返回时整体下发
 */
public class X35DevSettingSingleBatteryDoorbellDetectionCustomActivity extends BaseMVVMActivity<X35DevSettingSingleBatteryDoorbellDetectionCustomVM, X35MainActivityCommonListBinding> {

    /**
     * Built at field initialisation. Its click callback reads viewModel only when a row is tapped,
     * which happens after bindViewModel has run.
     */
    private final X35SettingListAdapter mAdapter = new X35SettingListAdapter(this::onItemClick, (position, checked) -> {
    });
    private X35LoadingDialog mLoadingDialog;
    private X35VideoRecordModeDialog mIntervalDialog;
    private X35VideoRecordModeDialog mDurationDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.x35_main_activity_common_list;
    }

    @Override
    protected X35DevSettingSingleBatteryDoorbellDetectionCustomVM bindViewModel() {
        return new ViewModelProvider(this).get(X35DevSettingSingleBatteryDoorbellDetectionCustomVM.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.tvTitle.setText(SrcStringManager.SRC_deviceSetting_Custom_settings);
        // The back arrow does not finish the activity. It asks the view model to apply the custom
        // mode, and finishing waits for the result stream.
        binding.ivBack.setOnClickListener(v -> viewModel.changeCustomMode());
        binding.rvSetting.setLayoutManager(new LinearLayoutManager(this));
        binding.rvSetting.setAdapter(mAdapter);
        viewModel.getSettingItems().observe(this, mAdapter::setItems);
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
        // Any value on the result stream closes the page, whether or not the change succeeded.
        viewModel.getResult().observe(this, ok -> finish());
        // showList returns the dialog it used, so each field holds its dialog once it is first
        // created and the dialog is reused afterwards.
        viewModel.getRecordInterval().observe(this, data -> mIntervalDialog = showList(mIntervalDialog, data, true));
        viewModel.getRecordDuration().observe(this, data -> mDurationDialog = showList(mDurationDialog, data, false));
        viewModel.initData(getIntent());
        if (viewModel.getDeviceWrapper() == null) {
            finish();
        }
    }

    private void onItemClick(X35SettingItem item) {
        // These tags must match the ones the view model gives to its rows. A tap on any other row
        // does nothing.
        if ("detection_setting_item_det_alarm_custom_mode_recording_interval".equals(item.getItemTag())) {
            viewModel.onRecordingIntervalClick();
        } else if ("detection_setting_item_det_alarm_custom_mode_recording_duration".equals(item.getItemTag())) {
            viewModel.onRecordingDurationClick();
        }
    }

    /**
     * data 为空时关闭弹框并刷新列表
     */
    private X35VideoRecordModeDialog showList(X35VideoRecordModeDialog dialog, X35BottomCheckDialogModel data, boolean interval) {
        // The possibly null dialog is returned unchanged, so the caller's field is not cleared and
        // the same dialog can be shown again later.
        if (data == null) {
            if (dialog != null) dialog.dismiss();
            mAdapter.notifyDataSetChanged();
            return dialog;
        }
        // Data and listeners are attached only when the dialog is first built. Later calls just
        // show it again. No right-button listener is set, so a row tap is the only way to choose.
        if (dialog == null) {
            X35VideoRecordModeDialog d = new X35VideoRecordModeDialog(this);
            d.setData(data);
            d.getAdapter().setOnItemClickListener((adapter, view, position) -> {
                // The captured flag routes the tap. For example, position 2 in the interval dialog
                // calls onRecordingIntervalSelected(2), and in the duration dialog it calls
                // onRecordingDurationSelected(2).
                if (interval) {
                    viewModel.onRecordingIntervalSelected(position);
                } else {
                    viewModel.onRecordingDurationSelected(position);
                }
            });
            d.setOnLeftButtonOnClickListener(v -> d.dismiss());
            dialog = d;
        }
        dialog.show();
        return dialog;
    }

    @Override
    public void onBackPressed() {
        // super is not called, so system back never closes the page directly. It takes the same
        // changeCustomMode path as the back arrow.
        viewModel.changeCustomMode();
    }

    @Override
    protected void onDestroy() {
        // Any dialog still showing is dismissed before the window goes away.
        if (mLoadingDialog != null) mLoadingDialog.dismiss();
        if (mIntervalDialog != null) mIntervalDialog.dismiss();
        if (mDurationDialog != null) mDurationDialog.dismiss();
        super.onDestroy();
    }
}
