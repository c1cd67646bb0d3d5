/*
 * Lists a device's alarm sound settings and reacts to taps. A shared list adapter shows the view
 * model's items. Its switch goes to onAlarmRingCheckedChanged, and row taps are routed by item tag
 * to the duration list, volume playback or the tone picker. The duration choice uses a reusable
 * bottom dialog fed by getLightAlarmData. A picked tone comes back as an activity result, which is
 * handed to the view model before the list is redrawn.
 */
package com.bravora.modulemain.x350.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bravora.commonutils.dialog.X35LoadingDialog;
import com.bravora.commonutils.mvvmbase.BaseMVVMActivity;
import com.bravora.modulemain.R;
import com.bravora.modulemain.activity.setting.RecordAlarmVoiceActivity;
import com.bravora.modulemain.databinding.X35MainActivityCommonListBinding;
import com.bravora.modulemain.pojo.X35SettingItem;
import com.bravora.modulemain.x350.model.X35BottomCheckDialogModel;
import com.bravora.modulemain.x350.model.X35DevSettingDetectionAlarmSoundVM;
import com.bravora.modulemain.x350.view.dialog.X35VideoRecordModeDialog;
import com.bravora.modulesrc.SrcStringManager;

/**
 * 侦测报警声: 报警声开关, 报警时长, 试听, 自定义报警音
 */
public class X35DevSettingDetectionAlarmSoundActivity extends BaseMVVMActivity<X35DevSettingDetectionAlarmSoundVM, X35MainActivityCommonListBinding> {

    /**
     * The switch callback ignores the row position and passes only the new state.
     */
    private final X35SettingListAdapter mAdapter = new X35SettingListAdapter(this::onItemClick,
            (position, checked) -> viewModel.onAlarmRingCheckedChanged(checked));
    private X35LoadingDialog mLoadingDialog;
    private X35VideoRecordModeDialog mDurationDialog;
    /**
     * Registered in a field initializer, so the launcher exists before the activity is started, as
     * the activity result API requires.
     */
    private final ActivityResultLauncher<Intent> mToneLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        viewModel.onSelectedToneResult(result);
        // A full redraw is used because the result may change any row's text.
        mAdapter.notifyDataSetChanged();
    });

    @Override
    protected int getLayoutId() {
        return R.layout.x35_main_activity_common_list;
    }

    @Override
    protected X35DevSettingDetectionAlarmSoundVM bindViewModel() {
        return new ViewModelProvider(this).get(X35DevSettingDetectionAlarmSoundVM.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.tvTitle.setText(SrcStringManager.SRC_devicesetting_Alarm_sound_switch);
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
        viewModel.getErrorMsg().observe(this, event -> {
            String msg = event.getContentIfNotHandled();
            if (msg != null) Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        });
        viewModel.getLightAlarmData().observe(this, this::showDurationDialog);
        // While playing, the volume row shows an ellipsis; otherwise it shows the current volume
        // number.
        viewModel.getAudition().observe(this, playing -> {
            X35SettingItem item = viewModel.getItemByTag("item_det_alarm_sound_setting_sound_select_alarm_volume");
            if (item != null) item.setRightText(playing ? "..." : String.valueOf(viewModel.getVolume()));
            mAdapter.notifyDataSetChanged();
        });
        viewModel.initData(getIntent());
        // With no device the screen closes; initData has already run by then.
        if (viewModel.getDeviceWrapper() == null) {
            finish();
        }
    }

    /**
     * 音量项: 以当前音量试听 5 秒
     */
    private void onItemClick(X35SettingItem item) {
        if ("item_det_alarm_sound_setting_sound_duration".equals(item.getItemTag())) {
            viewModel.onClickDurationItem();
        } else if ("item_det_alarm_sound_setting_sound_select_alarm_volume".equals(item.getItemTag())) {
            // Toggles playback: a null or false state starts it, and true stops it.
            viewModel.audition(!Boolean.TRUE.equals(viewModel.getAudition().getValue()));
        } else if ("item_det_alarm_sound_setting_sound_select".equals(item.getItemTag())) {
            // Every extra of this screen's intent is passed on, so the tone screen receives the
            // same device keys.
            mToneLauncher.launch(new Intent(this, RecordAlarmVoiceActivity.class).putExtras(getIntent()));
        }
    }

    private void showDurationDialog(X35BottomCheckDialogModel data) {
        // Null means the choice is over: the dialog closes and the list redraws to show the new
        // value.
        if (data == null) {
            if (mDurationDialog != null) mDurationDialog.dismiss();
            mAdapter.notifyDataSetChanged();
            return;
        }
        // The dialog and its data are set up only once. Later posts just show it again with the
        // model it was first given.
        if (mDurationDialog == null) {
            mDurationDialog = new X35VideoRecordModeDialog(this);
            mDurationDialog.setData(data);
            // A row tap goes straight to the view model by position; the left button only closes
            // the dialog.
            mDurationDialog.getAdapter().setOnItemClickListener((adapter, view, position) -> viewModel.handleDuration(position));
            mDurationDialog.setOnLeftButtonOnClickListener(v -> mDurationDialog.dismiss());
        }
        mDurationDialog.show();
    }

    @Override
    protected void onDestroy() {
        if (mLoadingDialog != null) mLoadingDialog.dismiss();
        if (mDurationDialog != null) mDurationDialog.dismiss();
        super.onDestroy();
    }
}
