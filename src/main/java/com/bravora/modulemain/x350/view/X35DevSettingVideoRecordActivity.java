/*
 * Shows the video record settings list for one device, with rows, switches and picker data
 * supplied by the view model. The page turns the view model's events into dialogs, toasts and
 * navigation, and sends row taps and switch changes back to it. The timed-record schedule is
 * different: this activity writes it to the device itself. It then reports the outcome to the view
 * model as an ActivityResult through onAddScheduleResult. Observers are registered before
 * initData, and the page finishes if no device wrapper results.
 */
package com.bravora.modulemain.x350.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bravora.commonutils.dialog.CommonTipDialog;
import com.bravora.commonutils.dialog.X35LoadingDialog;
import com.bravora.commonutils.pojo.RemoteInfo;
import com.bravora.commonutils.mvvmbase.BaseMVVMActivity;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.X35MainActivityCommonListBinding;
import com.bravora.modulemain.pojo.X35SettingItem;
import com.bravora.modulemain.x350.model.X35BottomCheckDialogModel;
import com.bravora.modulemain.x350.model.X35DevSettingVideoRecordVM;
import com.bravora.modulemain.x350.view.dialog.X35DevSettingSelectTimeDialog;
import com.bravora.modulemain.x350.view.dialog.X35VideoRecordModeDialog;
import com.bravora.modulesrc.SrcStringManager;
import com.nordatra.base.utils.util.JsonUtils;

import java.util.Collections;


/**
 * 录像设置: 录像模式, 休眠时长, 非人过滤等开关, 定时录像计划
 */
public class X35DevSettingVideoRecordActivity extends BaseMVVMActivity<X35DevSettingVideoRecordVM, X35MainActivityCommonListBinding> {

    /**
     * Switch changes are sent to the view model with the row position and the new checked state.
     */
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
        // Error and tip events share showToast, which skips null content.
        viewModel.getErrorMsg().observe(this, event -> showToast(event.getContentIfNotHandled()));
        viewModel.getTipsMsg().observe(this, event -> showToast(event.getContentIfNotHandled()));
        // The emitted value is ignored. The dialog reads its data from getRecordMode() instead.
        viewModel.getShowRecordModeDialog().observe(this, v -> showRecordModeDialog());
        // When the view model signals the low-power record mode case, the record mode page opens
        // for the same device by uid_key.
        viewModel.getAovRecordModeSetting().observe(this, v -> startActivity(new android.content.Intent(this, X35DevSettingRecordModeActivity.class)
                .putExtra("uid_key", viewModel.getDeviceWrapper().getUID())));
        viewModel.getTimeRangData().observe(this, this::showScheduleDialog);
        // The emitted value is not used. Every emission opens a new time picker.
        viewModel.getRequestSetSchedule().observe(this, invalid -> showTimeScheduleDialog());
        // A new confirmation dialog is built for each emission, and confirm and cancel are handed
        // to the view model.
        viewModel.getShowClearScheduleDialog().observe(this, v -> {
            CommonTipDialog dialog = new CommonTipDialog(this);
            dialog.setTitleText(getString(SrcStringManager.SRC_devicesetting_timed_recording));
            dialog.setClickListener(new CommonTipDialog.ClickListener() {
                @Override
                public void confirm(android.view.View view) {
                    viewModel.onClickClearSchedule();
                }

                @Override
                public void cancel(android.view.View view) {
                    viewModel.onClickCancelClearSchedule();
                }
            });
            dialog.show();
        });
        // Any event the view model posts during initData reaches the observers above. Without a
        // device wrapper the page closes, and later code reads getDeviceWrapper() without a null
        // check.
        viewModel.initData(getIntent());
        if (viewModel.getDeviceWrapper() == null) {
            finish();
        }
    }

    private void showRecordModeDialog() {
        // Nothing is shown until the view model holds record-mode data.
        if (viewModel.getRecordMode().getValue() == null) {
            return;
        }
        // The dialog is built once with the record-mode value current at that moment. Later calls
        // only show it again. Cancel tells the view model to undo the pending choice before
        // closing, and confirm closes first and then applies it.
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
        // These tags must match the ones the view model gives to its rows. Taps on other rows are
        // ignored.
        if ("record_setting_item_record_mode".equals(item.getItemTag())) {
            viewModel.onRecordModeSetting();
        } else if ("record_setting_item_timing_record_schedule_channel".equals(item.getItemTag())) {
            viewModel.onClickItemChannelRecordSchedule();
        } else if ("record_setting_item_timing_record_schedule".equals(item.getItemTag())) {
            viewModel.onTimeScheduleSetting();
        }
    }

    /**
     * 录像计划: 全天 / 白天 / 夜间, 选中即下发; 为空时关闭
     */
    private void showScheduleDialog(X35BottomCheckDialogModel data) {
        // Null data closes the dialog and refreshes the list so the rows reflect the view model's
        // current state.
        if (data == null) {
            if (mScheduleDialog != null) mScheduleDialog.dismiss();
            mAdapter.notifyDataSetChanged();
            return;
        }
        // Only a left button is wired. A row tap alone reports the choice, through
        // onChannelRecordScheduleDialogChecked.
        if (mScheduleDialog == null) {
            mScheduleDialog = new X35VideoRecordModeDialog(this);
            mScheduleDialog.setData(data);
            mScheduleDialog.getAdapter().setOnItemClickListener((adapter, view, position) -> viewModel.onChannelRecordScheduleDialogChecked(position));
            mScheduleDialog.setOnLeftButtonOnClickListener(v -> mScheduleDialog.dismiss());
        }
        mScheduleDialog.show();
    }

    /**
     * 定时录像计划: 每天的起止时间写入设备; 全天即默认计划, 取消也按默认计划处理
     */
    private void showTimeScheduleDialog() {
        // A new picker is created on every request, set to hours and minutes.
        X35DevSettingSelectTimeDialog dialog = new X35DevSettingSelectTimeDialog(this);
        dialog.setHourMinuteMode();
        dialog.getTitleView().setText(SrcStringManager.SRC_video_schedule);
        dialog.getCancelView().setOnClickListener(v -> {
            dialog.dismiss();
            // Cancelling reports RESULT_CANCELED with no data, which is the same result as a
            // failed write.
            viewModel.onAddScheduleResult(new ActivityResult(Activity.RESULT_CANCELED, null));
        });
        dialog.getAllDayView().setOnClickListener(v -> {
            dialog.dismiss();
            // The all-day choice spans 00:00:00 to 23:59:59 and marks the result as the default
            // schedule.
            saveTimeSchedule("00:00:00", "23:59:59", true);
        });
        dialog.getConfirmView().setOnClickListener(v -> {
            dialog.dismiss();
            // The wheels' current item indexes are used directly as hour and minute, and seconds
            // are fixed at 00. For example, start wheels at 8 and 5 and end wheels at 18 and 30
            // give "08:05:00" and "18:30:00".
            saveTimeSchedule(String.format("%02d:%02d:00", dialog.getStartWheel().getCurrentItem(), dialog.getStartMinuteWheel().getCurrentItem()),
                    String.format("%02d:%02d:00", dialog.getEndWheel().getCurrentItem(), dialog.getEndMinuteWheel().getCurrentItem()), false);
        });
        dialog.show();
    }

    private void saveTimeSchedule(String begin, String end, boolean allDay) {
        // A single entry with ID "0" covers weekdays 0 through 6 and is sent as a one-element JSON
        // list.
        RemoteInfo.RecordScheduleClass schedule = new RemoteInfo.RecordScheduleClass();
        schedule.setWeekday("0,1,2,3,4,5,6");
        schedule.setID("0");
        schedule.setBeginTime(begin);
        schedule.setEndTime(end);
        // The loading dialog may not exist yet if the view model has not emitted a loading event,
        // so it is created here if needed.
        if (mLoadingDialog == null) mLoadingDialog = new X35LoadingDialog(this);
        mLoadingDialog.show();
        viewModel.getDeviceWrapper().getDevice().getOptions().newSetSession().usePassword().closeAfterFinish()
                .setRecordSchedule(JsonUtils.toJson(Collections.singletonList(schedule)))
                .addListener((device, resultCode, errorCode, requestCode) -> {
                    mLoadingDialog.dismiss();
                    // Result code 0 reports RESULT_OK with the defaultSch extra set to the all-day
                    // flag. Any other code shows a failure toast and reports RESULT_CANCELED.
                    if (resultCode == 0) {
                        viewModel.onAddScheduleResult(new ActivityResult(Activity.RESULT_OK, new Intent().putExtra("defaultSch", allDay)));
                    } else {
                        showToast(getString(SrcStringManager.SRC_devicesetting_setup_fail));
                        viewModel.onAddScheduleResult(new ActivityResult(Activity.RESULT_CANCELED, null));
                    }
                }).commit();
    }

    private void showToast(String msg) {
        if (msg != null) Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        // All three kept dialogs are dismissed before the activity is destroyed.
        if (mLoadingDialog != null) mLoadingDialog.dismiss();
        if (mRecordModeDialog != null) mRecordModeDialog.dismiss();
        if (mScheduleDialog != null) mScheduleDialog.dismiss();
        super.onDestroy();
    }
}
