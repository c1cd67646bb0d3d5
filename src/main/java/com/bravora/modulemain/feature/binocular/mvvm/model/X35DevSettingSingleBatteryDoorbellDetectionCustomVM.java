/*
 * Backs a settings screen for a device's custom detection work mode. initData reads the current
 * values from mDeviceOption into a WorkMode and a SchTypeHelper, then builds the rows for
 * schedule, recording interval, recording duration, detection range and delayed recording. Row
 * taps open bottom dialogs or pickers through LiveData fields, and each choice updates WorkMode or
 * the helper together with the row's right-hand text. changeCustomMode then sends every value,
 * plus the schedule JSON, in one combined set session and reports the outcome through mResult.
 */
package com.bravora.modulemain.feature.binocular.mvvm.model;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.nordatra.base.utils.util.JsonUtils;
import com.dalvafen.bussiness.device.option.SetOptionSession;
import com.bravora.commonutils.mvvmbase.Event;
import com.bravora.commonutils.mvvmbase.SingleLiveEvent;
import com.bravora.commonutils.pojo.RemoteInfo;
import com.bravora.modulemain.R;
import com.bravora.modulemain.pojo.X35SettingItem;
import com.bravora.modulemain.x350.model.X35BaseSettingCommonListVM;
import com.bravora.modulemain.x350.model.X35BottomCheckDialogModel;
import com.bravora.modulesrc.SrcStringManager;

import java.util.ArrayList;
import java.util.List;

public class X35DevSettingSingleBatteryDoorbellDetectionCustomVM extends X35BaseSettingCommonListVM {

    /**
     * Passed as the operation code to showLoading in changeCustomMode, so onLoadingOperation can
     * recognise the cancel button of that loading dialog.
     */
    public static final int OPERATION_DIALOG_CANCEL = 1;

    /**
     * 侦测时段类型（全天/定时）
     */
    private enum ScheduleType {
        ALL_DAY, /*全天*/
        CUSTOM/*定时*/
    }

    /**
     * Holds the edited values in memory until changeCustomMode sends them. It is created in
     * initData, so every handler below assumes initData has already run.
     */
    private WorkMode mWorkMode;
    private SchTypeHelper mSchTypeHelper;// 侦测时段辅助
    /**
     * Mirrors mSchTypeHelper's type. onChoseSch copies it back from the helper, because custom()
     * may turn CUSTOM into ALL_DAY.
     */
    private ScheduleType mScheduleType;
    MutableLiveData<X35BottomCheckDialogModel> mRecordInterval = new SingleLiveEvent<>();// 录像间隔弹窗数据
    /**
     * Built on the first onRecordingIntervalClick and reused afterwards.
     * onRecordingIntervalSelected reads it without a null check, so the dialog must have been
     * opened first.
     */
    X35BottomCheckDialogModel mRecordIntervalData;// 录像间隔弹窗数据
    MutableLiveData<X35BottomCheckDialogModel> mRecordDuration = new SingleLiveEvent<>();// 录像时长弹窗数据
    X35BottomCheckDialogModel mRecordDurationData;// 录像时长弹窗数据
    MutableLiveData<X35BottomCheckDialogModel> mDetectionRange = new SingleLiveEvent<>();// 侦测距离弹窗数据
    MutableLiveData<X35BottomCheckDialogModel> mDelayRecord = new SingleLiveEvent<>();// 延迟录像弹窗数据

    /**
     * Set to true only when the device answers a commit from changeCustomMode with result code 0.
     * Failures show an error message instead.
     */
    MutableLiveData<Boolean> mResult = new MutableLiveData<>();// 设置结果回调
    /**
     * Built lazily in handleShowTimeRangeDialog. Once built, its check marks are kept in step by
     * onChoseSch rather than being rebuilt.
     */
    private X35BottomCheckDialogModel mSchDialogData;// 定时时间段弹窗数据
    private final MutableLiveData<Event<X35BottomCheckDialogModel>> showTimeRangeDialog = new MutableLiveData<>();
    private final MutableLiveData<Event<Boolean>> dismissTimeRangeDialog = new MutableLiveData<>();
    /**
     * Carries {startHour, endHour} for the time picker. The end is a clock hour that is not
     * included in the range, so 23 is sent as 0.
     */
    private final MutableLiveData<Event<Integer[]>> showTimePickDialog = new MutableLiveData<>();
    private final MutableLiveData<Event<Boolean>> dismissTimePickDialog = new MutableLiveData<>();
    /**
     * Holds the single time-slot row so it can be removed from the list and inserted again as the
     * schedule type switches between all-day and custom.
     */
    private List<X35SettingItem> mTimeSlotItemList = new ArrayList<>();

    /**
     * Plain holder for the values sent in setNetAPIDetectWorkMode. sleepDuration is shown as the
     * recording interval, and delayedWakeUp is shown as delayed recording, both in seconds.
     */
    public class WorkMode {
        private int sleepDuration;
        private int recordDuration;
        private int delayedWakeUp;
        private boolean realtimeView;
        private String detectLevel;
        private String type;

        public int getDelayedWakeUp() {
            return delayedWakeUp;
        }

        public String getDetectLevel() {
            return detectLevel;
        }

        public int getRecordDuration() {
            return recordDuration;
        }

        public int getSleepDuration() {
            return sleepDuration;
        }

        public String getType() {
            return type;
        }

        public boolean isRealtimeView() {
            return realtimeView;
        }

        public void setDelayedWakeUp(int delayedWakeUp) {
            this.delayedWakeUp = delayedWakeUp;
        }

        public void setDetectLevel(String detectLevel) {
            this.detectLevel = detectLevel;
        }

        public void setRealtimeView(boolean realtimeView) {
            this.realtimeView = realtimeView;
        }

        public void setRecordDuration(int recordDuration) {
            this.recordDuration = recordDuration;
        }

        public void setSleepDuration(int sleepDuration) {
            this.sleepDuration = sleepDuration;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    public X35DevSettingSingleBatteryDoorbellDetectionCustomVM(Application application) {
        super(application);
    }

    /**
     * Order matters here: WorkMode is filled first, then handlerRangeSchedule creates
     * mSchTypeHelper, and only after that do the rows read the helper's title and description.
     * postItems publishes the finished list once at the end.
     */
    @Override
    public void initData(Intent intent) {
        super.initData(intent);

        mWorkMode = new WorkMode();
        // 工作模式类型
        String modeType = mDeviceOption.getNetAPIDetectWorkModeType(true);
        Integer dormancyTime = mDeviceOption.getNetAPISleepDuration(true);
        Integer delayDuration = mDeviceOption.getNetAPIDelayedWakeUp(true);
        Boolean realtimeView = mDeviceOption.getNetAPIRealtimeView(true);
        Integer recordDuration = mDeviceOption.getRecordDuration(true);
        String detectLevel = mDeviceOption.getDetectLevel(true);
        // An empty mode type means no work mode has been set on the device yet. In that case the
        // other fetched values are ignored and defaults are used: 20 s interval, 0 s delay, no
        // realtime view, 10 s recording and "normal" range.
        if (TextUtils.isEmpty(modeType)) {
            // 默认数值
            mWorkMode.setSleepDuration(20);
            mWorkMode.setDelayedWakeUp(0);
            mWorkMode.setRealtimeView(false);
            mWorkMode.setRecordDuration(10);
            mWorkMode.setDetectLevel("normal");
        } else {
            // 当前数值
            mWorkMode.setSleepDuration(dormancyTime == null ? 20 : dormancyTime);
            mWorkMode.setDelayedWakeUp(delayDuration == null ? 0 : delayDuration);
            mWorkMode.setRealtimeView(realtimeView != null && realtimeView);
            mWorkMode.setRecordDuration(recordDuration == null ? 10 : recordDuration);
            mWorkMode.setDetectLevel(detectLevel == null ? "normal" : detectLevel);
        }

        addSection(getString(SrcStringManager.SRC_deviceSetting_Custom_settings));
        // Must run before the two rows below, because they call mSchTypeHelper.title() and
        // simpleDes().
        handlerRangeSchedule(mDeviceOption.getDetectSch(true));
        addCommonItem(getString(SrcStringManager.SRC_devicesetting_Detection_period_2)).withRightText(mSchTypeHelper.title())
                .withItemTag("detection_setting_item_det_alarm_time_range_normal");
        // The time-slot row is always created and tracked in mTimeSlotItemList, then removed at
        // once for all-day schedules. onChoseSch can then add it back later.
        mTimeSlotItemList.add(addCommonItem(getString(SrcStringManager.SRC_deviceSetting_Timing_time_period)).withRightText(mSchTypeHelper.simpleDes())
                .withItemTag("detection_setting_item_det_alarm_time_range_normal_time_slot"));
        // The schedule type is detected by comparing the displayed titles. This works because
        // _title(ALL_DAY) returns this same string resource.
        if (mSchTypeHelper.title().equals(getString(SrcStringManager.SRC_devicesetting_All_day_detection))) {
            removeItems(mTimeSlotItemList);
        }
        addCommonItem(getString(SrcStringManager.SRC_deviceSetting_Recording_interval), "", mWorkMode.getSleepDuration() + "s")
                .withItemTag("detection_setting_item_det_alarm_custom_mode_recording_interval");
        addCommonItem(getString(SrcStringManager.SRC_deviceSetting_recording_duration), "", mWorkMode.getRecordDuration() + "s")
                .withItemTag("detection_setting_item_det_alarm_custom_mode_recording_duration");
        String detectRange = "";
        // Maps "low", "normal" and "high" to the short, medium and long distance labels. Any other
        // level leaves the row's text empty.
        switch (mWorkMode.getDetectLevel()) {
            case "low":
                detectRange = getString(SrcStringManager.SRC_deviceSetting_Short_distance);
                break;
            case "normal":
                detectRange = getString(SrcStringManager.SRC_deviceSetting_Medium_distance);
                break;
            case "high":
                detectRange = getString(SrcStringManager.SRC_deviceSetting_Long_distance);
                break;
            default:
                break;
        }
        addCommonItem(getString(SrcStringManager.SRC_deviceSetting_Detection_range), "", detectRange)
                .withItemTag("detection_setting_item_det_alarm_custom_mode_detection_range");
        addCommonItem(getString(SrcStringManager.SRC_deviceSetting_Delayed_recording), "", mWorkMode.getDelayedWakeUp() + "s")
                .withItemTag("detection_setting_item_det_alarm_custom_mode_delay_recording");
        // Publishes all the rows added above in one go.
        postItems();
    }

    /**
     * Offers 6, 10 and 20 seconds. Each item's key holds the plain number of seconds, which
     * onRecordingDurationSelected parses back into an int.
     */
    public void onRecordingDurationClick() {
        Integer realTime[] = {6, 10, 20};
        String times[] = {getString(SrcStringManager.SRC_plural, realTime[0]), getString(SrcStringManager.SRC_plural, realTime[1]), getString(SrcStringManager.SRC_plural, realTime[2])};
        // The dialog model is built only once. Later calls only move the check mark to match the
        // current WorkMode value.
        if (mRecordDurationData == null) {
            mRecordDurationData = new X35BottomCheckDialogModel(getString(SrcStringManager.SRC_deviceSetting_recording_duration));
            mRecordDurationData.rightBtnGone.set(true);
            List<X35BottomCheckDialogModel.Item> list = new ArrayList<>();
            for (int i = 0; i < times.length; i++) {
                list.add(new X35BottomCheckDialogModel.Item(1, times[i], "", realTime[i] + ""));
            }
            mRecordDurationData.listData.addAll(list);
        }
        // If the current duration is not one of the three options, index 0 (6 s) is checked.
        int currentChecked = getRecordingDurationCheckIndex(times);
        handlerCheckboxSelected(mRecordDurationData, currentChecked);
        mRecordDuration.postValue(mRecordDurationData);
    }

    /**
     * Matches by comparing formatted labels rather than numbers. For a stored 10 the label for 10
     * is found at index 1; any value that is not listed returns 0.
     */
    private int getRecordingDurationCheckIndex(String[] times) {
        for (int i = 0; i < times.length; i++) {
            String checked = getString(SrcStringManager.SRC_plural, mWorkMode.getRecordDuration());
            String custom = times[i];
            if (custom.equals(checked)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Parses the device schedule JSON. It starts as ALL_DAY, and that result stays in place
     * whenever the JSON is empty, the list is empty, or the first entry lacks a begin or end time.
     */
    private void handlerRangeSchedule(String detectSch) {
        mScheduleType = ScheduleType.ALL_DAY;
        mSchTypeHelper = new SchTypeHelper(getApplication(), mScheduleType);
        if (!TextUtils.isEmpty(detectSch)) {
            List<RemoteInfo.V2AlarmSchClass> list = JsonUtils.fromJsonToList(detectSch, RemoteInfo.V2AlarmSchClass.class);
            if (list != null && !list.isEmpty()) {
                RemoteInfo.V2AlarmSchClass sch = list.get(0);
                String bTime = sch.getBeginTime();
                String eTime = sch.getEndTime();
                if (!TextUtils.isEmpty(bTime) && !TextUtils.isEmpty(eTime)) {
                    int[] bh = timeSplit(bTime);
                    int[] eh = timeSplit(eTime);
                    // Only the hours are compared. A first entry from 00:xx to 23:xx counts as all
                    // day whatever its minutes.
                    if (bh[0] == 0 && eh[0] == 23) {
                        mScheduleType = ScheduleType.ALL_DAY;
                    } else {
                        mScheduleType = ScheduleType.CUSTOM;
                    }
                    mSchTypeHelper = new SchTypeHelper(getApplication(), mScheduleType);
                    if (mScheduleType == ScheduleType.CUSTOM) {
                        // An overnight range is stored as two entries, as produced by
                        // getSchSettingJson. Example: [22:00:00–23:59:59, 00:00:00–05:59:59] gives
                        // bh 22 and eh 5. The non-empty check skips the blank padding entries that
                        // follow a single-entry schedule.
                        if (list.size() > 1) {
                            // 跨天时段的结束时间在第二段
                            sch = list.get(1);
                            String nextBTime = sch.getBeginTime();
                            String nextETime = sch.getEndTime();
                            if (!TextUtils.isEmpty(nextBTime) && !TextUtils.isEmpty(nextETime)) {
                                eTime = nextETime;
                                eh = timeSplit(eTime);
                            }
                        }
                        // The helper's type is CUSTOM at this point, so this call is not ignored.
                        // The device's strings are kept as they are instead of being rebuilt from
                        // the hours.
                        mSchTypeHelper.custom(bh[0], eh[0], bTime, eTime);
                    }
                }
            }
        }
    }

    /**
     * Turns "HH:MM:SS" into {HH, MM, SS}. Text without a colon gives {0, 0, 0}. More than three
     * parts or non-digit parts throw.
     */
    private int[] timeSplit(String time) {
        int[] t = {0, 0, 0};
        if (!TextUtils.isEmpty(time) && time.contains(":")) {
            String[] splits = time.split(":");
            for (int i = 0; i < splits.length; i++) {
                t[i] = Integer.parseInt(splits[i]);
            }
        }
        return t;
    }

    /**
     * Tapping the type that is already active does nothing. Choosing CUSTOM does not change
     * anything yet; it only opens the time picker, and the change happens later through
     * onTimeConfirm.
     */
    public void onClickSchDialogItem(int position) {
        X35BottomCheckDialogModel.Item item = mSchDialogData.listData.get(position);
        if (TextUtils.equals(mScheduleType.name(), item.key.get())) {
            return;
        }
        if (TextUtils.equals(ScheduleType.CUSTOM.name(), item.key.get())) {
            // The picker starts at 8 to 20 here, not at the helper's stored range.
            Integer intArray[] = {8, 20};
            showTimePickDialog.setValue(new Event<>(intArray));
        } else {
            onChoseSch(item.key.get());
        }
    }

    public void onChoseSch(String job) {
        onChoseSch(job, -1, -1);
    }

    /**
     * Applies a schedule choice to the dialog, the helper and the list rows. start and end come
     * from the picker, and end is a clock hour not included in the range. The one-argument
     * overload passes -1 for both, and it is only reached for non-custom choices.
     */
    public void onChoseSch(String job, int start, int end) {
        ScheduleType schedule;
        // Throws IllegalArgumentException if job is not exactly an enum name. The dialog keys come
        // from getShowList, so they are enum names.
        schedule = ScheduleType.valueOf(job);
        X35BottomCheckDialogModel schData = mSchDialogData;
        if (schData != null) {
            List<X35BottomCheckDialogModel.Item> items = schData.listData;
            // Works as a radio selection: the previously checked item is cleared and the item
            // whose key equals job is checked.
            for (X35BottomCheckDialogModel.Item worker : items) {
                if (worker.isChecked.get()) {
                    worker.isChecked.set(false);
                    worker.checkboxShow.set(false);
                    worker.titleColor.set(getApplication().getResources().getColor(R.color.src_text_c40));
                }
                if (TextUtils.equals(worker.key.get(), job)) {
                    worker.isChecked.set(true);
                    worker.checkboxShow.set(true);
                    worker.titleColor.set(getApplication().getResources().getColor(R.color.src_c1));
                }
            }
        }
        // For CUSTOM this only changes the type; the hours are set by the custom() call that
        // follows.
        mSchTypeHelper.updateType(schedule);
        if (schedule == ScheduleType.CUSTOM) {
            // 自定义时间段
            mSchTypeHelper.custom(start, end == 0 ? 23 : end - 1, true);
            dismissTimePickDialog.postValue(new Event<>(false));
            mTimeSlotItemList.get(0).setRightText(mSchTypeHelper.simpleDes());
            // Inserts the time-slot row again just below the period row, but only when it is not
            // in the list already, so it never appears twice.
            if (getItemPosition(getItemByTag("detection_setting_item_det_alarm_time_range_normal_time_slot")) < 0) {
                addItems(getItemPosition(getItemByTag("detection_setting_item_det_alarm_time_range_normal")) + 1, mTimeSlotItemList);
            }
        }
        // Read back from the helper instead of using schedule, since a full-day custom pick has
        // just become ALL_DAY.
        mScheduleType = mSchTypeHelper.getType();
        dismissTimeRangeDialog.postValue(new Event<>(true));
        if (mScheduleType != ScheduleType.CUSTOM) {
            removeItems(mTimeSlotItemList);
        }
        // Updated last, so the title reflects the final type after any conversion to ALL_DAY.
        getItemByTag("detection_setting_item_det_alarm_time_range_normal").setRightText(mSchTypeHelper.title());
    }

    /**
     * Receives the picker's clock hours, with the end not included in the range. onChoseSch
     * converts the end hour itself.
     */
    public void onTimeConfirm(int start, int end) {
        onChoseSch(ScheduleType.CUSTOM.name(), start, end);
    }

    /**
     * Opens the picker with the stored custom range. When the schedule is not custom it starts
     * from start 0 and end 0, which the line below turns into 0→1.
     */
    public void onClickTimeSlotDialog() {
        // 当前选中的时间段
        int start = 0;
        int end = 0;
        if (mScheduleType == ScheduleType.CUSTOM) {
            start = mSchTypeHelper.start();
            end = mSchTypeHelper.end();
        }

        // Example: a stored range 22..5 is shown as 22→6, and an end of 23 is shown as 0.
        end = end == 23 ? 0 : end + 1;  // 结束时间显示核对 23点实际代表0点

        Integer intArray[] = {start, end};
        showTimePickDialog.setValue(new Event<>(intArray));
    }

    /**
     * Moves the single check mark in a dialog to checkboxIndex. Only items of type 1 change
     * appearance. A null model is ignored. An out-of-range index throws when it is reached.
     */
    private void handlerCheckboxSelected(X35BottomCheckDialogModel dialogData, int checkboxIndex) {
        if (dialogData == null) {
            return;
        }
        List<X35BottomCheckDialogModel.Item> list = dialogData.listData;
        boolean skip = true;
        for (int i = 0; i < list.size(); i++) {
            X35BottomCheckDialogModel.Item item = list.get(i);
            if (item.isChecked.get()) {
                // The first checked item found that is not the target is cleared. The target is
                // then checked and the loop stops.
                if (i != checkboxIndex) {// 移除旧的选择
                    if (item.getItemType() == 1) {
                        item.titleColor.set(0xFF2A363E);
                        item.checkboxShow.set(false);
                        item.isChecked.set(false);
                    }
                    // 选中新的项
                    item = list.get(checkboxIndex);
                    if (item.getItemType() == 1) {// 选中
                        item.titleColor.set(0xFF4D94FF);
                        item.checkboxShow.set(true);
                        item.isChecked.set(true);
                    }
                    skip = false;
                    break;
                } else {// 已是选中项，无需重复选中
                    skip = false;
                }
            }
        }
        // Reached only when nothing was checked yet, such as the first time a lazily built dialog
        // is shown.
        if (skip) {// 首次选择
            X35BottomCheckDialogModel.Item item = list.get(checkboxIndex);
            if (item.getItemType() == 1) {// 选中
                item.titleColor.set(0xFF4D94FF);
                item.checkboxShow.set(true);
                item.isChecked.set(true);
            }
        }
    }

    /**
     * Same pattern as onRecordingDurationClick, with options of 0, 10, 20 and 30 seconds and an
     * extra subtitle line. The item keys hold the plain number of seconds.
     */
    public void onRecordingIntervalClick() {
        Integer realTime[] = {0, 10, 20, 30};
        String times[] = {getString(SrcStringManager.SRC_plural, realTime[0]), getString(SrcStringManager.SRC_plural, realTime[1]), getString(SrcStringManager.SRC_plural, realTime[2]), getString(SrcStringManager.SRC_plural, realTime[3])};
        if (mRecordIntervalData == null) {
            mRecordIntervalData = new X35BottomCheckDialogModel(getString(SrcStringManager.SRC_deviceSetting_Recording_interval),
                    getString(SrcStringManager.SRC_deviceSetting_longer_interval_lower));
            mRecordIntervalData.rightBtnGone.set(true);
            List<X35BottomCheckDialogModel.Item> list = new ArrayList<>();
            for (int i = 0; i < times.length; i++) {
                list.add(new X35BottomCheckDialogModel.Item(1, times[i], "", realTime[i] + ""));
            }
            mRecordIntervalData.listData.addAll(list);
        }
        int currentChecked = getRecordingIntervalCheckIndex(times);
        handlerCheckboxSelected(mRecordIntervalData, currentChecked);
        mRecordInterval.postValue(mRecordIntervalData);
    }

    /**
     * Compares the formatted label of the current sleep duration with each option and returns 0
     * (the 0 s option) when none matches.
     */
    private int getRecordingIntervalCheckIndex(String[] times) {
        for (int i = 0; i < times.length; i++) {
            String checked = getString(SrcStringManager.SRC_plural, mWorkMode.getSleepDuration());
            String custom = times[i];
            if (custom.equals(checked)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Requires onRecordingIntervalClick to have built mRecordIntervalData. The key is parsed as
     * seconds, e.g. "30" gives 30, and is also shown on the row as "30s". Posting null clears the
     * dialog event.
     */
    public void onRecordingIntervalSelected(int checkboxIndex) {
        handlerCheckboxSelected(mRecordIntervalData, checkboxIndex);
        mWorkMode.setSleepDuration(Integer.parseInt(mRecordIntervalData.listData.get(checkboxIndex).key.get()));
        getItemByTag("detection_setting_item_det_alarm_custom_mode_recording_interval").setRightText(mRecordIntervalData.listData.get(checkboxIndex).key.get() + "s");
        mRecordInterval.postValue(null);
    }

    /**
     * Requires onRecordingDurationClick to have built mRecordDurationData first. Otherwise it
     * works like onRecordingIntervalSelected, with recordDuration in place of sleepDuration.
     */
    public void onRecordingDurationSelected(int index) {
        handlerCheckboxSelected(mRecordDurationData, index);
        mWorkMode.setRecordDuration(Integer.parseInt(mRecordDurationData.listData.get(index).key.get()));
        getItemByTag("detection_setting_item_det_alarm_custom_mode_recording_duration").setRightText(mRecordDurationData.listData.get(index).key.get() + "s");
        mRecordDuration.postValue(null);
    }

    /**
     * selectIndex 0, 1 and 2 map to low, normal and high. Any other index leaves the level
     * unchanged but still writes rangeName into the row at position index.
     */
    public void onDetectRangeChanged(int index, int selectIndex, String rangeName) {
        if (selectIndex == 0) {
            mWorkMode.setDetectLevel("low");
        } else if (selectIndex == 1) {
            mWorkMode.setDetectLevel("normal");
        } else if (selectIndex == 2) {
            mWorkMode.setDetectLevel("high");
        }
        getItemByPosition(index).setRightText(rangeName);
    }

    /**
     * Inverse of onDetectRangeChanged, used to preselect the picker. An unknown level gives 0.
     */
    public int getDetectRangeSelected() {

        if (mWorkMode.getDetectLevel().equals("low")) {
            return 0;
        }

        if (mWorkMode.getDetectLevel().equals("normal")) {
            return 1;
        }

        if (mWorkMode.getDetectLevel().equals("high")) {
            return 2;
        }
        return 0;
    }

    /**
     * Stores the delay in seconds and shows it, e.g. 5 becomes "5s", on the row at position.
     */
    public void saveDelayedWakeUp(int value, int position) {
        mWorkMode.setDelayedWakeUp(value);
        getItemByPosition(position).setRightText(value + "s");
    }

    public int getDelayedWakeUp () {
        return mWorkMode.getDelayedWakeUp();
    }

    /**
     * Clears the realtime-view flag and highlights the row with the "someone appears" tag.
     */
    public void handlerViewRemoteSomeone() {
        mWorkMode.setRealtimeView(false);
        handlerRemoteViewItemStyle("detection_setting_item_det_alarm_custom_mode_someone_appears_view_remotely");
    }

    /**
     * Single selection among rows of type 7. The row with the given tag gets the select icon and
     * its title color, and every other type-7 row that has an icon is reset.
     */
    private void handlerRemoteViewItemStyle(String tag) {
        List<X35SettingItem> items = getSettingItemsData();
        for (X35SettingItem item : items) {
            if (7 == item.getItemType()) {// 带图标的专用item
                if (tag.equals(item.getItemTag())) {// 选中项
                    if (item.getRightIconId() <= 0) {
                        item.setRightIconId(R.drawable.x35_setting_list_select_hig);
                        item.setTitleColor(getApplication().getResources().getColor(R.color.src_text_c68));
                    }
                } else {// 取消其他已选的item
                    if (item.getRightIconId() > 0) {
                        item.setRightIconId(0);
                        item.setTitleColor(getApplication().getResources().getColor(R.color.src_text_c40));
                    }
                }
            }
        }
    }

    /**
     * Sets the realtime-view flag and highlights the row with the realtime tag.
     */
    public void handlerViewRemoteRealtime() {
        mWorkMode.setRealtimeView(true);
        handlerRemoteViewItemStyle("detection_setting_item_det_alarm_custom_mode_real_time_view_remotely");
    }

    public void onClickTimeRange() {
        handleShowTimeRangeDialog();
    }

    /**
     * Uses setValue, so it must be called on the main thread. The initial check mark is set only
     * while the model is first built.
     */
    private void handleShowTimeRangeDialog() {
        if (mSchDialogData == null) {
            mSchDialogData = new X35BottomCheckDialogModel(getString(SrcStringManager.SRC_devicesetting_Detection_period_2));
            mSchDialogData.leftBtnName.set(getString(SrcStringManager.SRC_cancel));
            List<X35BottomCheckDialogModel.Item> items = new ArrayList<>(mSchTypeHelper.getShowList());
            for (X35BottomCheckDialogModel.Item item : items) {
                if (TextUtils.equals(item.key.get(), mScheduleType.name())) {
                    item.isChecked.set(true);
                    item.checkboxShow.set(true);
                    item.titleColor.set(getApplication().getResources().getColor(R.color.src_c1));
                    break;
                }
            }
            mSchDialogData.listData.addAll(items);
        }
        showTimeRangeDialog.setValue(new Event<>(mSchDialogData));
    }

    /**
     * 设置命令
     */
    public void changeCustomMode() {
        // Sends the settings using the password, in one combined request, with a 10-second
        // timeout. The listener hides the loading dialog on both outcomes.
        SetOptionSession session = mDevice.getOptions().newSetSession().usePassword().skipMatchExistsGettingField().enableCombine(true).setTimeout(10 * 1000)
                .addListener((device, resultCode, requestCode, extra) -> {
                    if (resultCode == 0) {
                        mResult.postValue(true);
                    } else {
                        showErrorMsg(getString(SrcStringManager.SRC_devicesetting_setup_fail));
                    }
                    dismissLoading();
                });
        // Always sends the mode name "custom". The schedule comes from getSchSettingJson, which
        // pads the list to four entries.
        session.setNetAPIDetectWorkMode("custom", mWorkMode.getSleepDuration(), mWorkMode.getDelayedWakeUp(), mWorkMode.isRealtimeView(), mWorkMode.getRecordDuration(), mWorkMode.getDetectLevel(), mSchTypeHelper.getSchSettingJson(), true);
        session.enableChannelSetting(mCurrentChannel);
        int result = session.commit();
        // The loading dialog is shown only if commit returns 0. Its cancel button calls back with
        // OPERATION_DIALOG_CANCEL.
        if (result == 0) {
            showLoading(getString(SrcStringManager.SRC_devicesetting_Setting_up), getString(SrcStringManager.SRC_cancel), OPERATION_DIALOG_CANCEL);
        }
    }

    /**
     * For the cancel code this only hides the loading dialog.
     */
    @Override
    protected void onLoadingOperation(int operate) {
        super.onLoadingOperation(operate);
        if (operate == OPERATION_DIALOG_CANCEL) {
            dismissLoading();
        }
    }

    /**
     * Keeps the schedule as a pair of hours: start is the first included hour and end is the last
     * included hour. It also keeps the matching "HH:MM:SS" strings that are written into the
     * device JSON. Context is used only to load display strings.
     */
    private static class SchTypeHelper {

        private ScheduleType type;
        private String startStr, endStr;
        private int start, end;
        private Context context;

        public SchTypeHelper(Context context) {
            this(context, ScheduleType.ALL_DAY);
        }

        public SchTypeHelper(Context context, ScheduleType type) {
            this.context = context;
            updateType(type);
        }

        /**
         * Only ALL_DAY resets the fields, to 0..23 and 00:00:00–23:59:59. Switching to CUSTOM
         * keeps the previous values until one of the custom() calls sets them.
         */
        public void updateType(ScheduleType type) {
            this.type = type;
            switch (type) {
                case ALL_DAY: {
                    start = 0;
                    end = 23;
                    startStr = "00:00:00";
                    endStr = "23:59:59";
                    break;
                }
            }
        }

        String title() {
            return _title(type);
        }

        String des() {
            return _des(type);
        }

        /**
         * Throws while start or end is still -1. When the range runs past midnight, a next-day
         * label is put before the end time.
         */
        String simpleDes() {
            if (start == -1 || end == -1) {
                throw new RuntimeException("自定义时段，请先调用#custom() 再调用#des()");
            }
            // Turns the last included hour into a clock end: 19 becomes 20, and 23 becomes 0.
            // Example: 22..5 gives realEnd 6, and since 22 >= 6 the text is "22:00 ~ <next
            // day>06:00". 8..19 gives "08:00 ~ 20:00".
            int realEnd = endClock(end);
            if (start >= realEnd) {
                return (start > 9 ? start : "0" + start) +
                        ":00 ~ " +
                        context.getString(SrcStringManager.SRC_devicesetting_Next_day)+
                        (realEnd > 9 ? realEnd : "0" + realEnd) +
                        ":00";
            } else {
                return (start > 9 ? start : "0" + start) +
                        ":00 ~ " +
                        (realEnd > 9 ? realEnd : "0" + realEnd) +
                        ":00";
            }
        }

        private String _title(ScheduleType type) {
            String title = "";
            switch (type) {
                case ALL_DAY: {
                    title = context.getString(SrcStringManager.SRC_devicesetting_All_day_detection);
                    break;
                }
                case CUSTOM: {
                    title = context.getString(SrcStringManager.SRC_deviceSetting_Timing_detection);
                    break;
                }
            }
            return title;
        }

        /**
         * Builds the longer sentence. The ALL_DAY text is a fixed string. For CUSTOM, a night or a
         * daytime format string is chosen by the same start >= realEnd test as simpleDes.
         */
        private String _des(ScheduleType type) {
            String des = "";
            switch (type) {
                case ALL_DAY: {
                    des = context.getString(SrcStringManager.SRC_deviceSetting_Push_all_day_time);
                    break;
                }
                case CUSTOM: {
                    if (start == -1 || end == -1) {
                        throw new RuntimeException("自定义时段，请先调用#custom() 再调用#des()");
                    }
                    int realEnd = endClock(end);
                    if (start >= realEnd) {
                        try {
                            String realStart = start + ":00";
                            // A length of 4 or less means a one-digit hour, so "8:00" is padded to
                            // "08:00".
                            if (realStart.length() <= 4) {
                                realStart = "0" + realStart;
                            }
                            String realEndStr = realEnd + ":00";
                            if (realEndStr.length() <= 4) {
                                realEndStr = "0" + realEndStr;
                            }
                            des = String.format(context.getString(SrcStringManager.SRC_deviceSetting_Push_night_time_android), realStart, realEndStr);
                        } catch (Exception e) {
                            des = context.getString(SrcStringManager.SRC_deviceSetting_Push_night_time_android);
                        }
                    } else {
                        try {
                            String realStart = start + ":00";
                            if (realStart.length() <= 4) {
                                realStart = "0" + realStart;
                            }
                            String realEndStr = realEnd + ":00";
                            if (realEndStr.length() <= 4) {
                                realEndStr = "0" + realEndStr;
                            }
                            des = String.format(context.getString(SrcStringManager.SRC_deviceSetting_Push_during_day_time_android), realStart, realEndStr);
                        } catch (Exception e) {
                            des = context.getString(SrcStringManager.SRC_deviceSetting_Push_during_day_time_android);
                        }
                    }
                    break;
                }
            }
            return des;
        }

        /**
         * @param start      开始时段小时
         * @param end        结束时段小时
         * @param changeType true 在条件允许范围内，转换为其它日程类型， 如 0:00:00 - 23:59:59在允许状态下更新为全天
         */
        void custom(int start, int end, boolean changeType) {
            // Ignored unless the type is already CUSTOM, so updateType(CUSTOM) has to come first.
            // Example: 8 and 19 give "08:00:00" and "19:59:59".
            if (type != ScheduleType.CUSTOM) {
                return;
            }
            this.start = start;
            this.end = end;

            this.startStr = (start > 9 ? "" + start : "0" + start) + ":00:00";
            this.endStr = ("" + (end > 9 ? end : "0" + end)) + ":59:59";

            // With changeType set, a custom range covering all 24 hours (0..23) becomes ALL_DAY,
            // and its fields are reset.
            if (changeType && start == 0 && end == 23) {
                updateType(ScheduleType.ALL_DAY);
            }
        }

        /**
         * Used when loading from the device. The hours come from timeSplit, and the original
         * strings are kept for sending back.
         */
        void custom(int start, int end, String startStr, String endStr) {
            if (type != ScheduleType.CUSTOM) {
                return;
            }
            this.start = start;
            this.end = end;

            // Adds a leading zero to short strings, e.g. "8:00" becomes "08:00". A null string is
            // stored as null.
            if (startStr != null && startStr.length() < 6) {
                startStr = "0" + startStr;
            }
            this.startStr = startStr;
            if (endStr != null && endStr.length() < 6) {
                endStr = "0" + endStr;
            }
            this.endStr = endStr;
        }

        /**
         * Returns two dialog items whose keys are the enum names, which onClickSchDialogItem and
         * onChoseSch compare against. The CUSTOM item also shows an edit label on its right side.
         */
        List<X35BottomCheckDialogModel.Item> getShowList() {
            List<X35BottomCheckDialogModel.Item> items = new ArrayList<>();
            items.add(new X35BottomCheckDialogModel.Item(1, _title(ScheduleType.ALL_DAY), "", ScheduleType.ALL_DAY.name()));
            X35BottomCheckDialogModel.Item editItem = new X35BottomCheckDialogModel.Item(1, _title(ScheduleType.CUSTOM), "", ScheduleType.CUSTOM.name());
            editItem.rightTextColor.set(0xFF4D94FF);
            editItem.rightText.set(context.getString(SrcStringManager.SRC_edit));
            items.add(editItem);
            return items;
        }

        /**
         * Always produces four entries, and entries without a real range are left blank. Seven
         * weekday values are listed, so each range applies every day.
         */
        String getSchSettingJson() {

            if (type == ScheduleType.CUSTOM) {
                int realEnd = endClock(end);
                // An overnight custom range is split at midnight. Example: 22..5 gives
                // 22:00:00–23:59:59 and 00:00:00–05:59:59, the shape that handlerRangeSchedule
                // reads back. A range of 20..23 is not split, because end is 23.
                if (start >= realEnd && start != 0 && end != 23) {
                    return "[" +
                            "{" +
                            "\"Weekday\":\"0,1,2,3,4,5,6\"," +
                            "\"BeginTime\":\"" + startStr + "\"," +
                            "\"EndTime\":\"23:59:59\"" +
                            "},{" +
                            "\"Weekday\":\"0,1,2,3,4,5,6\"," +
                            "\"BeginTime\":\"00:00:00\"," +
                            "\"EndTime\":\"" + endStr + "\"" +
                            "},{" +
                            "\"Weekday\":\"\"," +
                            "\"BeginTime\":\"\"," +
                            "\"EndTime\":\"\"" +
                            "},{" +
                            "\"Weekday\":\"\"," +
                            "\"BeginTime\":\"\"," +
                            "\"EndTime\":\"\"" +
                            "}" +
                            "]";
                }
            }
            // Single-range case. All day gives 00:00:00–23:59:59, and 8..19 gives
            // 08:00:00–19:59:59.
            return "[" +
                    "{" +
                    "\"Weekday\":\"0,1,2,3,4,5,6\"," +
                    "\"BeginTime\":\"" + startStr + "\"," +
                    "\"EndTime\":\"" + endStr + "\"" +
                    "},{" +
                    "\"Weekday\":\"\"," +
                    "\"BeginTime\":\"\"," +
                    "\"EndTime\":\"\"" +
                    "},{" +
                    "\"Weekday\":\"\"," +
                    "\"BeginTime\":\"\"," +
                    "\"EndTime\":\"\"" +
                    "},{" +
                    "\"Weekday\":\"\"," +
                    "\"BeginTime\":\"\"," +
                    "\"EndTime\":\"\"" +
                    "}" +
                    "]";
        }

        /**
         * Converts the last included hour into the clock hour at which the range ends, wrapping 23
         * to 0.
         */
        private int endClock(int end) {
            return end == 23 ? 0 : end + 1;
        }

        int end() {
            return end;
        }

        String endStr() {
            return endStr;
        }

        public ScheduleType getType() {
            return type;
        }

        int start() {
            return start;
        }

        String startStr() {
            return startStr;
        }

    }

    public MutableLiveData<X35BottomCheckDialogModel> getDelayRecord() {
        return mDelayRecord;
    }

    public MutableLiveData<X35BottomCheckDialogModel> getDetectionRange() {
        return mDetectionRange;
    }

    /**
     * Posted with false by onChoseSch after a custom range has been applied.
     */
    public MutableLiveData<Event<Boolean>> getDismissTimePickDialog() {
        return dismissTimePickDialog;
    }

    public MutableLiveData<Event<Boolean>> getDismissTimeRangeDialog() {
        return dismissTimeRangeDialog;
    }

    public MutableLiveData<X35BottomCheckDialogModel> getRecordDuration() {
        return mRecordDuration;
    }

    public MutableLiveData<X35BottomCheckDialogModel> getRecordInterval() {
        return mRecordInterval;
    }

    /**
     * Observed for the successful save that changeCustomMode reports.
     */
    public MutableLiveData<Boolean> getResult() {
        return mResult;
    }

    /**
     * Each event carries {startHour, endHour}, and the end hour is not included in the range.
     */
    public MutableLiveData<Event<Integer[]>> getShowTimePickDialog() {
        return showTimePickDialog;
    }

    public MutableLiveData<Event<X35BottomCheckDialogModel>> getShowTimeRangeDialog() {
        return showTimeRangeDialog;
    }
}
