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
import com.bravora.modulemain.pojo.X35SettingItem;
import com.bravora.modulemain.x350.model.X35BottomCheckDialogModel;
import com.bravora.modulemain.x350.model.X35DevSettingVideoRecordVM;
import com.bravora.modulemain.x350.view.dialog.X35VideoRecordModeDialog;


/**
 * 录像设置: 录像模式, 休眠时长, 非人过滤等开关
 */
public class X35DevSettingVideoRecordActivity extends BaseMVVMActivity<X35DevSettingVideoRecordVM, X35MainActivityCommonListBinding> {

    private final X35SettingListAdapter mAdapter = new X35SettingListAdapter(this::onItemClick,
            (position, checked) -> viewModel.onItemCheckedChanged(position, checked));
    private X35LoadingDialog mLoadingDialog;
    private X35VideoRecordModeDialog mRecordModeDialog;
    private X35VideoRecordModeDialog mScheduleDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.x35_main_activity_common_list;
    }

    @Override
    protected X35DevSettingVideoRecordVM bindViewModel() {
        return new ViewModelProvider(this).get(X35DevSettingVideoRecordVM.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.tvTitle.setText(R.string.setting_video_record);
        binding.ivBack.setOnClickListener(v -> finish());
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
        viewModel.getErrorMsg().observe(this, event -> showToast(event.getContentIfNotHandled()));
        viewModel.getTipsMsg().observe(this, event -> showToast(event.getContentIfNotHandled()));
        viewModel.getShowRecordModeDialog().observe(this, v -> showRecordModeDialog());
        viewModel.getAovRecordModeSetting().observe(this, v -> startActivity(new android.content.Intent(this, X35DevSettingRecordModeActivity.class)
                .putExtra("uid_key", viewModel.getDeviceWrapper().getUID())));
        viewModel.getTimeRangData().observe(this, this::showScheduleDialog);
        viewModel.initData(getIntent());
        if (viewModel.getDeviceWrapper() == null) {
            finish();
        }
    }

    private void showRecordModeDialog() {
        if (viewModel.getRecordMode().getValue() == null) {
            return;
        }
        if (mRecordModeDialog == null) {
            mRecordModeDialog = new X35VideoRecordModeDialog(this);
            mRecordModeDialog.setData(viewModel.getRecordMode().getValue());
            mRecordModeDialog.getAdapter().setOnItemClickListener((adapter, view, position) -> viewModel.onRecordModeDialogChecked(position));
            mRecordModeDialog.setOnLeftButtonOnClickListener(v -> {
                viewModel.cancelChangeMode();
                mRecordModeDialog.dismiss();
            });
            mRecordModeDialog.setOnRightButtonClickListener(v -> {
                mRecordModeDialog.dismiss();
                viewModel.onRecordModeDialogConfirm();
            });
        }
        mRecordModeDialog.show();
    }

    private void onItemClick(X35SettingItem item) {
        if ("record_setting_item_record_mode".equals(item.getItemTag())) {
            viewModel.onRecordModeSetting();
        } else if ("record_setting_item_timing_record_schedule_channel".equals(item.getItemTag())) {
            viewModel.onClickItemChannelRecordSchedule();
        }
    }

    /**
     * 录像计划: 全天 / 白天 / 夜间, 选中即下发; 为空时关闭
     */
    private void showScheduleDialog(X35BottomCheckDialogModel data) {
        if (data == null) {
            if (mScheduleDialog != null) mScheduleDialog.dismiss();
            mAdapter.notifyDataSetChanged();
            return;
        }
        if (mScheduleDialog == null) {
            mScheduleDialog = new X35VideoRecordModeDialog(this);
            mScheduleDialog.setData(data);
            mScheduleDialog.getAdapter().setOnItemClickListener((adapter, view, position) -> viewModel.onChannelRecordScheduleDialogChecked(position));
            mScheduleDialog.setOnLeftButtonOnClickListener(v -> mScheduleDialog.dismiss());
        }
        mScheduleDialog.show();
    }

    private void showToast(String msg) {
        if (msg != null) Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        if (mLoadingDialog != null) mLoadingDialog.dismiss();
        if (mRecordModeDialog != null) mRecordModeDialog.dismiss();
        if (mScheduleDialog != null) mScheduleDialog.dismiss();
        super.onDestroy();
    }
}
