/*
 * Backs the record-mode settings screen of a device. initData reads the work mode, recording
 * durations, capture interval, battery thresholds and record schedule from mDeviceOption and turns
 * them into LiveData text, icons and flags for the view. The click handlers lazily build or
 * refresh X35BottomCheckDialogModel objects and hand them to the view through LiveData or event
 * fields. The confirm handlers write the choice through a SetOptionSession, show loading only when
 * commit returns 0, and on a result of 0 mostly rerun the same display setters that initData uses.
 * Schedule state lives in SchTypeHelper, which maps inclusive hour ranges to a four-slot JSON
 * schedule and reads that schedule back.
 */
package com.bravora.modulemain.x350.model;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.MutableLiveData;

import com.nordatra.base.utils.util.JsonUtils;
import com.nordatra.base.utils.view.SpanText;
import com.dalvafen.bussiness.device.option.SetOptionSession;
import com.bravora.commonutils.mvvmbase.Event;
import com.bravora.commonutils.mvvmbase.LiveDataBus;
import com.bravora.commonutils.mvvmbase.SingleLiveEvent;
import com.bravora.commonutils.pojo.RemoteInfo;
import com.bravora.modulemain.R;
import com.bravora.modulemain.pojo.DevSettingAction;
import com.bravora.modulesrc.SrcStringManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Relies on mDeviceOption, mDeviceWrapper, mCurrentChannel and the loading and error helpers of
 * X35BaseSettingVM. initData must run before onClickSchedule, because only initData creates
 * mSchTypeHelper. onClickSchedule must run before onChoseSch and the schedule item handlers,
 * because they dereference mSchDialogData.
 */
public class X35DevSettingRecordModeVM extends X35BaseSettingVM {

    /**
     * Preset durations, treated as seconds: the dialog labels values below 60 with the plural
     * format and the rest in minutes, so 180 reads as 3. Row i of the duration dialog stands for
     * entry i, so the dialog rows must keep this order.
     */
    public static final int[] RECORD_DURATION_LIST = new int[]{5, 10, 20, 30, 180};

    /**
     * Work-mode values compared with getNetAPIWorkMode and written by setWorkMode.
     * CUSTOM_MODE_DESCRIBE is matched, ignoring case, against the separate describe field, and
     * that match takes precedence over the work mode in initData.
     */
    public static final String ULTRA_LOW_POWER_MODE = "UltraLowPowerMode";
    public static final String AUTO_LONG_ALIVE_MODE = "AutoLongAliveMode";
    public static final String CUSTOM_MODE_DESCRIBE = "custom";

    /**
     * Keys of the two rows in the record-mode dialog; onRecordModeConfirm turns the checked key
     * into the continuous and event trigger flags sent to the device.
     */
    private static final String RECODE_MODE_CONTINUOUS_KEY = "CONTINUOUS";
    private static final String RECODE_MODE_EVENT_KEY = "EVENT";

    /**
     * 取消时间段定时设置传输指令
     */
    public static final int CODE_CANCEL_SETTING_TIME_RANGE = 1001;

    /**
     * Three mode flags. After any successful mode change exactly one of them is posted true.
     * initData leaves the first two unset when the describe is not custom and the work mode is
     * neither known value.
     */
    public final MutableLiveData<Boolean> _ultraLowPowerMode = new MutableLiveData<>();

    public final MutableLiveData<Boolean> _longAliveMode = new MutableLiveData<>();

    public final MutableLiveData<Boolean> _customMode = new MutableLiveData<>();

    /**
     * True unless the device explicitly reports false; setLowPowerModeDesc reads it, so it has to
     * be set first.
     */
    public final MutableLiveData<Boolean> _supportPIR = new MutableLiveData<>();

    /**
     * Display values built by setRecordDurationData, setRecordMinDuration, setRecordModeData,
     * setRecordIntervalData and setLowBatteryData. These are written with postValue, so a getValue
     * right after one of those setters can still return the old value.
     */
    public final MutableLiveData<Drawable> _recordDurationEnergyConsumeIcon = new MutableLiveData<>();

    public final MutableLiveData<String> _recordDuration = new MutableLiveData<>();

    public final MutableLiveData<String> _recordMode = new MutableLiveData<>();

    public final MutableLiveData<String> _recordMinDuration = new MutableLiveData<>();

    public final MutableLiveData<Drawable> _recordIntervalEnergyConsumeIcon = new MutableLiveData<>();

    public final MutableLiveData<String> _recordInterval = new MutableLiveData<>();

    public final MutableLiveData<String> _lowBattery = new MutableLiveData<>();

    public final MutableLiveData<String> _lowBatteryDesc = new MutableLiveData<>();

    public final MutableLiveData<String> _timeSchedule = new MutableLiveData<>();

    public final MutableLiveData<SpanText> _lowPowerModeDesc = new MutableLiveData<>();

    /**
     * One-shot events for the view. _showEnergyConsumeTip carries true from the duration question
     * and false from the interval question. The dialog events carry the model to show, and the
     * confirm listeners post null to them after a successful write.
     */
    public final SingleLiveEvent<Boolean> _showEnergyConsumeTip = new SingleLiveEvent<>();

    public final SingleLiveEvent<X35BottomCheckDialogModel> _recordDurationData = new SingleLiveEvent<>();

    public final SingleLiveEvent<X35BottomCheckDialogModel> _customRecordDurationData = new SingleLiveEvent<>();

    public final SingleLiveEvent<X35BottomCheckDialogModel> _recordIntervalData = new SingleLiveEvent<>();

    public final SingleLiveEvent<X35BottomCheckDialogModel> _lowBatteryData = new SingleLiveEvent<>();

    /**
     * Schedule and record-mode dialog channels. _showTimePickDialog carries {start, end}, where
     * end is the hour after the last recorded hour and 0 stands for midnight. The two dismiss
     * events are posted only from onChoseSch's success path.
     */
    public final MutableLiveData<Event<X35BottomCheckDialogModel>> _showTimeRangeDialog = new MutableLiveData<>();

    public final MutableLiveData<X35BottomCheckDialogModel> _recordModeDialog = new MutableLiveData<>();

    public final MutableLiveData<Event<Boolean>> _dismissTimeRangeDialog = new MutableLiveData<>();

    public final MutableLiveData<Event<Integer[]>> _showTimePickDialog = new MutableLiveData<>();

    public final MutableLiveData<Event<Boolean>> _dismissTimePickDialog = new MutableLiveData<>();


    /**
     * Lazily built dialog models kept for the life of the view model, so later opens reuse the
     * same row objects and whatever check state they were left with.
     */
    private X35BottomCheckDialogModel mRecordDurationModel;

    private X35BottomCheckDialogModel mCustomRecordDurationData;

    /**
     * 录制时长选中下标
     */
    private int mRecordDurationIndex = 0;

    private X35BottomCheckDialogModel mRecordModeData;

    /**
     * 录制间隔
     */
    private X35BottomCheckDialogModel mSleepDurationModel;

    /**
     * 低电量临界值
     */
    private X35BottomCheckDialogModel mLowBatteryModel;

    /**
     * Created by onClickSchedule. onChoseSch, onClickSchDialogItem and onClickSchDialogItemChild
     * dereference it without a null check, so the schedule dialog must have been opened before
     * they run.
     */
    private X35BottomCheckDialogModel mSchDialogData;

    /**
     * Schedule read in initData or last accepted by the device. onChoseSch builds its request from
     * a separate helper and copies into this one only on success.
     */
    private SchTypeHelper mSchTypeHelper;

    /**
     * Mirrors mSchTypeHelper's type after initData and after each successful onChoseSch.
     * onClickSchDialogItem compares row keys with its name to ignore taps on the current type.
     */
    private ScheduleType mScheduleType;

    public X35DevSettingRecordModeVM(Application application) {
        super(application);
    }

    /**
     * Each optional device value is applied only when it is non-null, so the matching LiveData
     * stays unset for fields the device does not report. The battery pair needs both values.
     */
    @Override
    public void initData(Intent intent) {
        super.initData(intent);

        String workModeDescribe = mDeviceOption.getNetAPIWorkModeDescribe();
        // A describe of "custom" overrides the work mode, so both other flags are cleared whatever
        // the work mode says.
        _customMode.setValue(CUSTOM_MODE_DESCRIBE.equalsIgnoreCase(workModeDescribe));

        if (Boolean.TRUE.equals(_customMode.getValue())) {
            _ultraLowPowerMode.setValue(false);
            _longAliveMode.setValue(false);
        } else {
            // Any other work-mode value sets neither flag, leaving both unset on first load.
            String record_mode = mDeviceOption.getNetAPIWorkMode();
            if (TextUtils.equals(record_mode, ULTRA_LOW_POWER_MODE)) {
                _ultraLowPowerMode.setValue(true);
                _longAliveMode.setValue(false);
            } else if (TextUtils.equals(record_mode, AUTO_LONG_ALIVE_MODE)) {
                _ultraLowPowerMode.setValue(false);
                _longAliveMode.setValue(true);
            }
        }

        // A null from supportPir is treated as PIR supported.
        Boolean supportPir = mDeviceOption.supportPir();
        _supportPIR.setValue(supportPir == null || supportPir);

        // Runs after _supportPIR is set, because it reads that value to choose the text.
        setLowPowerModeDesc();

        Integer record_duration = mDeviceOption.getNetAPIRecordDuration();
        if (record_duration != null) {
            // The index is located before the label is built. A duration outside the preset list
            // keeps the previous index, which is 0 on first load, so the dialog would then check
            // the 5 row.
            findRecordDurationIndex(record_duration);
            setRecordDurationData(record_duration);
        }

        // A null value leaves _recordMinDuration unset.
        Integer wakeup_duration_per_event = mDeviceOption.getNetAPIWakeUpDurationPerEvent(true);
        if (wakeup_duration_per_event != null) {
            setRecordMinDuration(wakeup_duration_per_event);
        }

        // Called unconditionally; it posts an empty label when neither trigger reads as true.
        setRecordModeData();

        Integer frame_interval = mDeviceOption.getNetAPIAovFrameInterval();
        if (frame_interval != null) {
            setRecordIntervalData(frame_interval);
        }

        Integer low_battery = mDeviceOption.getNetAPILowBattery();
        Integer recover_battery = mDeviceOption.getNetAPIRecoverBattery();
        if (low_battery != null && recover_battery != null) {
            setLowBatteryData(low_battery, recover_battery);
        }

        String sch_type_json = mDeviceOption.getNetAPIRecordSchedule();
        // handlerRangeSchedule always assigns a new mSchTypeHelper before any early return, so
        // simpleDes below never runs on null.
        handlerRangeSchedule(sch_type_json);
        _timeSchedule.setValue(mSchTypeHelper.simpleDes());
    }

    /**
     * Rebuilds mSchTypeHelper from the device's schedule JSON, comparing only the hour parts of
     * the times. Empty JSON, an empty list or blank times in the first entry keep the ALL_DAY
     * default. A single entry whose hours match a preset becomes that preset, for example 08:00:00
     * to 19:59:59 gives DAYTIME. Any other hours become CUSTOM.
     */
    private void handlerRangeSchedule(String json) {
        mScheduleType = ScheduleType.ALL_DAY;
        mSchTypeHelper = new SchTypeHelper(getApplication(), mScheduleType);

        if (TextUtils.isEmpty(json)) {
            return;
        }

        // The parse result may be null; both null and an empty list keep ALL_DAY.
        List<RemoteInfo.V2AlarmSchClass> schedules = JsonUtils.fromJsonToList(json, RemoteInfo.V2AlarmSchClass.class);
        if (schedules == null || schedules.isEmpty()) {
            return;
        }

        RemoteInfo.V2AlarmSchClass schClass = schedules.get(0);
        String start = schClass.getBeginTime();
        String end = schClass.getEndTime();
        if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end)) {
            return;
        }

        int[] tempStartTime = timeSplit(start);
        int[] tempEndTime = timeSplit(end);

        // 全天选择
        if (tempStartTime[0] == 0 && tempEndTime[0] == 23) {
            mScheduleType = ScheduleType.ALL_DAY;
        }
        // 日间选择
        else if (tempStartTime[0] == 8 && tempEndTime[0] == 19) {
            mScheduleType = ScheduleType.DAYTIME;
        }
        // 夜间
        else if (tempStartTime[0] == 20 && tempEndTime[0] == 7) {
            mScheduleType = ScheduleType.NIGHT;
        }
        // 自定义
        else {
            mScheduleType = ScheduleType.CUSTOM;
        }

        mSchTypeHelper = new SchTypeHelper(getApplication(), mScheduleType);
        // Presets need no custom hours, because updateType in the constructor already filled them.
        if (mScheduleType != ScheduleType.CUSTOM) {
            return;
        }

        // getSchSettingJson writes a range that crosses midnight as start to 23:59:59 plus
        // 00:00:00 to end, so the real end hour is read from the second slot. For example,
        // 20:00:00–23:59:59 followed by 00:00:00–07:59:59 is first read as CUSTOM with end 23,
        // then the second end hour 7 turns it into NIGHT.
        if (schedules.size() > 1) {
            schClass = schedules.get(1);
            start = schClass.getBeginTime();
            end = schClass.getEndTime();
            // A blank second slot, like the padding slots getSchSettingJson writes, keeps the
            // hours of the first entry.
            if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end)) {
                mSchTypeHelper.custom(tempStartTime[0], tempEndTime[0], start, end);
                return;
            }

            // For example, 22:00:00–23:59:59 plus 00:00:00–05:59:59 reaches the custom call below
            // with start hour 22 and end hour 5, a custom range past midnight.
            tempEndTime = timeSplit(end);
            if (tempEndTime[0] == 7) {
                mScheduleType = ScheduleType.NIGHT;
                mSchTypeHelper.updateType(ScheduleType.NIGHT);
                return;
            }
        }
        mSchTypeHelper.custom(tempStartTime[0], tempEndTime[0], start, end);

    }

    /**
     * Splits hh:mm:ss into numbers, with missing parts left 0, so "08:30" gives {8, 30, 0}. Blank
     * or colon-free input gives {0, 0, 0}. A non-numeric part throws NumberFormatException, and
     * more than three parts throw ArrayIndexOutOfBoundsException.
     */
    private int[] timeSplit(String time) {
        if (TextUtils.isEmpty(time) || !time.contains(":")) {
            return new int[]{0, 0, 0};
        }

        String[] split = time.split(":");
        int[] timeArr = new int[3];
        for (int index = 0; index < split.length; index++) {
            timeArr[index] = Integer.parseInt(split[index]);
        }
        return timeArr;
    }

    /**
     * Tapping the mode that is already active does nothing. A null flag counts as inactive, so the
     * user can still switch from an unrecognised mode. The other two click handlers below follow
     * the same rule.
     */
    public void onClickLowPower() {
        Boolean value = _ultraLowPowerMode.getValue();
        if (value != null && value) {
            return;
        }
        setWorkMode(ULTRA_LOW_POWER_MODE);
    }

    public void onClickLongAlive() {
        Boolean value = _longAliveMode.getValue();
        if (value != null && value) {
            return;
        }
        setWorkMode(AUTO_LONG_ALIVE_MODE);
    }

    /**
     * Custom mode is set through the describe field instead of the work mode; see
     * setWorkModeDescribe.
     */
    public void onClickCustomMode() {
        Boolean value = _customMode.getValue();
        if (value != null && value) {
            return;
        }
        setWorkModeDescribe(CUSTOM_MODE_DESCRIBE);
    }

    /**
     * Writes a preset bundle for the chosen work mode and clears the describe, so custom mode no
     * longer matches. Continuous mode writes both triggers, duration 180, per-event wake-up 5,
     * interval 1 and battery thresholds 20 and 50. The other mode writes duration 10, wake-up 5
     * and the event trigger only, and writes interval 5 only for devices that report no PIR. Each
     * local is assigned once per branch so the listener lambda can capture it as effectively
     * final.
     */
    private void setWorkMode(final String record_mode) {
        SetOptionSession session = mDeviceOption.newSetSession();
        int duration;
        int minDuration = 5;
        int aovInterval;
        int low_battery;
        int recover_battery;

        if (AUTO_LONG_ALIVE_MODE.equals(record_mode)) {
            session.setNetAPIRecordTriggersEvent(true)
                    .setNetAPIRecordTriggersContinuous(true)
                    .setNetAPIRecordDuration(duration = 180)
                    .setNetAPIWakeUpDurationPerEvent(minDuration)
                    .setNetAPIAovFrameInterval(aovInterval = 1)
                    .setNetAPILowBattery(low_battery = 20)
                    .setNetAPIRecoverBattery(recover_battery = 50);
        } else {
            duration = 10;
            aovInterval = 5;
            // The battery values are assigned only for definite assignment; the low-power branch
            // of the listener never reads them.
            low_battery = 0;
            recover_battery = 0;
            session.setNetAPIRecordDuration(duration)
                    .setNetAPIWakeUpDurationPerEvent(minDuration)
                    .setNetAPIRecordTriggersEvent(true)
                    .setNetAPIRecordTriggersContinuous(false);

            // 低功耗模式没PIR时，要修改拍照间隔为5s
            Boolean supportPir = mDeviceOption.supportPir();
            // A null support value counts as having PIR, so in that case the interval is left as
            // it is.
            if (supportPir != null && !supportPir) {
                session.setNetAPIAovFrameInterval(aovInterval);
            }
        }

        // commit returns a flag, and loading is shown only for 0. The listener dismisses the
        // loading indicator on either outcome.
        int flag = session.usePassword()
                .setNetAPIWorkMode(record_mode)
                .setNetAPIWorkModeDescribe("")
                .skipMatchExistsGettingField()
                .enableCombine(true)
                .addListener((device, result, extra1, extra2) -> {
                    dismissLoading();
                    if (result != 0) {
                        showErrorMsg(getString(SrcStringManager.SRC_devicesetting_setup_fail));
                    } else {
                        // postValue, unlike setValue, may be called from any thread, so the
                        // callback can update the flags wherever it runs.
                        _ultraLowPowerMode.postValue(TextUtils.equals(record_mode, ULTRA_LOW_POWER_MODE));
                        _longAliveMode.postValue(TextUtils.equals(record_mode, AUTO_LONG_ALIVE_MODE));
                        _customMode.postValue(false);

                        String toastMsg;
                        if (AUTO_LONG_ALIVE_MODE.equals(record_mode)) {
                            toastMsg = getString(R.string.devicesetting_record_continuous_recording_mode);

                            // Display values are rebuilt from the locals just written instead of
                            // being re-read, except the record-mode label, which setRecordModeData
                            // reads back from mDeviceOption.
                            findRecordDurationIndex(duration);
                            setRecordDurationData(duration);
                            setRecordMinDuration(minDuration);
                            setRecordIntervalData(aovInterval);
                            setLowBatteryData(low_battery, recover_battery);
                            setRecordModeData();

                        } else {
                            toastMsg = getString(R.string.devicesetting_record_power_saving_mode);

                            // Mirrors the request: the interval is refreshed only when it was
                            // written.
                            Boolean supportPir = mDeviceOption.supportPir();
                            findRecordDurationIndex(duration);
                            setRecordDurationData(duration);
                            setRecordMinDuration(minDuration);
                            setRecordModeData();
                            if (supportPir != null && !supportPir) {
                                setRecordIntervalData(aovInterval);
                            }
                        }

                        // Publishes a DevSettingAction with the device UID, current channel and
                        // the mode's toast text on the record_setting_item_record_mode channel of
                        // LiveDataBus.
                        LiveDataBus.getInstance().with("record_setting_item_record_mode", DevSettingAction.class).postValue(new DevSettingAction(mDeviceWrapper.getUID(), mCurrentChannel, toastMsg));
                    }
                }).commit();
        if (flag == 0) {
            showLoading();
        }
    }

    /**
     * Stores custom mode as the describe value while leaving the work-mode field as it was. It
     * writes the same presets as continuous mode: both triggers, duration 180, wake-up 5, interval
     * 1, and battery thresholds 20 and 50.
     */
    private void setWorkModeDescribe(final String describe) {
        int flag = mDeviceOption.newSetSession()
                .usePassword()
                .setNetAPIWorkModeDescribe(describe)
                .setNetAPIRecordTriggersEvent(true)
                .setNetAPIRecordTriggersContinuous(true)
                .setNetAPIRecordDuration(180)
                .setNetAPIWakeUpDurationPerEvent(5)
                .setNetAPIAovFrameInterval(1)
                .setNetAPILowBattery(20)
                .setNetAPIRecoverBattery(50)
                .skipMatchExistsGettingField()
                .enableCombine(true)
                .addListener((device, result, extra1, extra2) -> {
                    dismissLoading();
                    if (result != 0) {
                        showErrorMsg(getString(SrcStringManager.SRC_devicesetting_setup_fail));
                    } else {
                        _ultraLowPowerMode.postValue(false);
                        _longAliveMode.postValue(false);
                        _customMode.postValue(true);

                        // Every display value is rebuilt from the same constants written above.
                        findRecordDurationIndex(180);
                        setRecordDurationData(180);
                        setRecordMinDuration(5);
                        setRecordIntervalData(1);
                        setLowBatteryData(20, 50);
                        setRecordModeData();

                        String toastMsg = getString(R.string.devicesetting_record_custom_mode);
                        LiveDataBus.getInstance().with("record_setting_item_record_mode", DevSettingAction.class).postValue(new DevSettingAction(mDeviceWrapper.getUID(), mCurrentChannel, toastMsg));
                    }
                }).commit();
        if (flag == 0) {
            showLoading();
        }
    }

    /**
     * 录制时长
     */
    public void onClickRecordDuration() {
        // Rows are built once. Each open re-checks only the row at mRecordDurationIndex, so
        // unconfirmed taps from a cancelled dialog are discarded.
        if (mRecordDurationModel == null) {
            mRecordDurationModel = new X35BottomCheckDialogModel(
                    getString(R.string.devicesetting_record_power_saving_mode_time),
                    "");
            mRecordDurationModel.rightBtnGone.set(false);

            List<X35BottomCheckDialogModel.Item> itemList = new ArrayList<>();
            //[5,10,20,30,180]
            for (int i = 0; i < RECORD_DURATION_LIST.length; i++) {
                int duration = RECORD_DURATION_LIST[i];
                X35BottomCheckDialogModel.Item item = new X35BottomCheckDialogModel.Item(1);
                // Values under 60 use the plural format directly; 180 becomes 180 / 60 = 3 with
                // the minute format.
                if (duration < 60) {
                    item.titleName.set(String.format(getString(R.string.plural), duration));
                } else {//>=60,显示分钟
                    item.titleName.set(String.format(getString(R.string.min), duration / 60));
                }
                item.checkboxShow.set(false);
                // The key holds the raw value, but onRecordDurationConfirm maps the checked row
                // back through its index instead of this key.
                item.key.set(duration + "");
                itemList.add(item);
            }
            mRecordDurationModel.listData.addAll(itemList);
            mRecordDurationModel.leftBtnName.set(getString(SrcStringManager.SRC_cancel));
        }
        ObservableArrayList<X35BottomCheckDialogModel.Item> listData = mRecordDurationModel.listData;
        //更新check
        for (int i = 0; i < listData.size(); i++) {
            X35BottomCheckDialogModel.Item item = listData.get(i);
            if (mRecordDurationIndex == i) {
                item.isChecked.set(true);
                item.checkboxShow.set(true);
                continue;
            }
            item.isChecked.set(false);
            item.checkboxShow.set(false);
        }

        _recordDurationData.setValue(mRecordDurationModel);
    }

    /**
     * Single choice: the tapped row is checked and every other row cleared. Nothing is written
     * until onRecordDurationConfirm. A position outside the list clears all rows.
     */
    public void onClickRecordDurationClick(int position) {
        if (mRecordDurationModel == null) {
            return;
        }
        final List<X35BottomCheckDialogModel.Item> listData = mRecordDurationModel.listData;
        for (int i = 0; i < listData.size(); i++) {
            X35BottomCheckDialogModel.Item item = listData.get(i);
            boolean check = (i == position);
            item.checkboxShow.set(check);
            item.isChecked.set(check);
        }
    }

    /**
     * 时长 选择确定
     */
    public void onRecordDurationConfirm() {
        // Takes the first checked row and falls back to row 0, duration 5, when no row is checked.
        if (mRecordDurationModel == null) {
            return;
        }
        int recordDurationIndex = 0;
        for (int i = 0; i < mRecordDurationModel.listData.size(); i++) {
            if (mRecordDurationModel.listData.get(i).isChecked.get()) {
                recordDurationIndex = i;
                break;
            }
        }

        // The index is looked up in RECORD_DURATION_LIST, so this relies on the dialog rows being
        // in that order.
        int duration = RECORD_DURATION_LIST[recordDurationIndex];
        final int finalRecordDurationIndex = recordDurationIndex;
        int flag = mDeviceOption.newSetSession()
                .usePassword()
                .setNetAPIRecordDuration(duration)
                .skipMatchExistsGettingField()
                .enableCombine(true)
                .addListener((device, result, extra1, extra2) -> {
                    dismissLoading();
                    if (result != 0) {
                        showErrorMsg(getString(SrcStringManager.SRC_devicesetting_setup_fail));
                    } else {
                        _recordDurationData.postValue(null);
                        // The index is stored only after the device accepts the value, so after a
                        // failed write the next open checks the old row again.
                        mRecordDurationIndex = finalRecordDurationIndex;
                        setRecordDurationData(duration);
                    }
                }).commit();
        if (flag == 0) {
            showLoading();
        }
    }

    /**
     * 自定义录制时长
     */
    public void onClickCustomRecordDuration() {
        // The model is created with only a title, and only its right button is configured here.
        if (mCustomRecordDurationData == null) {
            mCustomRecordDurationData = new X35BottomCheckDialogModel(getString(R.string.devicesetting_aov_event_record_time));
            mCustomRecordDurationData.rightBtnGone.set(false);
        }
        _customRecordDurationData.setValue(mCustomRecordDurationData);
    }

    /**
     * Writes max as the record duration and min as the wake-up duration per event. A max outside
     * the preset list keeps the previous mRecordDurationIndex. Among the single-field writes, this
     * one and onChoseSch also call closeAfterFinish.
     */
    public void onConfirmCustomRecordDuration(int min, int max) {
        int flag = mDeviceOption.newSetSession()
                .usePassword()
                .closeAfterFinish()
                .skipMatchExistsGettingField()
                .enableCombine(true)
                .setNetAPIRecordDuration(max)
                .setNetAPIWakeUpDurationPerEvent(min)
                .addListener((device, result, extra1, extra2) -> {
                    dismissLoading();
                    if (result != 0) {
                        showErrorMsg(getString(SrcStringManager.SRC_devicesetting_setup_fail));
                    } else {
                        _customRecordDurationData.postValue(null);

                        setRecordMinDuration(min);
                        findRecordDurationIndex(max);
                        setRecordDurationData(max);
                    }
                }).commit();
        if (flag == 0) {
            showLoading();
        }
    }

    /**
     * Searches for an exact match: 20 sets the index to 2, while 15 matches nothing and leaves the
     * index unchanged.
     */
    private void findRecordDurationIndex(int duration) {
        for (int i = 0; i < RECORD_DURATION_LIST.length; i++) {
            if (RECORD_DURATION_LIST[i] == duration) {
                mRecordDurationIndex = i;
                return;
            }
        }
    }

    /**
     * 录制模式选择dialog
     */
    public void onClickRecordMode() {
        // The first open builds the two rows from the current _recordMode label, and later opens
        // only refresh their check state. The comparison uses the localized label, because
        // _recordMode holds label text and not a key.
        if (mRecordModeData == null) {
            mRecordModeData = new X35BottomCheckDialogModel(getString(R.string.Devicesetting_Select_recording_mode));
            mRecordModeData.rightBtnGone.set(false);

            List<X35BottomCheckDialogModel.Item> list = new ArrayList<>();
            String recordMode = _recordMode.getValue();
            boolean isContinuous = getString(R.string.devicesetting_aov_select_mode_continuous).equals(recordMode);
            X35BottomCheckDialogModel.Item item = new X35BottomCheckDialogModel.Item(1,
                    getString(R.string.devicesetting_aov_select_mode_continuous),
                    getString(R.string.devicesetting_record_continuous_recording_mode_tip_1_high),
                    RECODE_MODE_CONTINUOUS_KEY);
            item.titleColor.set(getApplication().getResources().getColor(isContinuous ? R.color.src_c1 : R.color.src_text_c40));
            item.isChecked.set(isContinuous);
            item.checkboxShow.set(isContinuous);
            list.add(item);

            X35BottomCheckDialogModel.Item child1 = new X35BottomCheckDialogModel.Item(1,
                    getString(R.string.devicesetting_aov_select_mode_event),
                    getString(R.string.devicesetting_aov_select_mode_event_tip),
                    RECODE_MODE_EVENT_KEY);
            // With an empty mode neither row is checked, because the continuous row is then
            // unchecked too.
            if (!TextUtils.isEmpty(recordMode)) {
                child1.titleColor.set(getApplication().getResources().getColor(isContinuous ? R.color.src_text_c40 : R.color.src_c1));
                child1.isChecked.set(!isContinuous);
                child1.checkboxShow.set(!isContinuous);
            }
            list.add(child1);
            mRecordModeData.listData.addAll(list);
        } else {
            updateRecordModeItemCheckStatus();
        }
        _recordModeDialog.setValue(mRecordModeData);
    }

    /**
     * Applies the same rule as the first build. The continuous row follows isContinuous. The event
     * row is checked when the mode is non-empty and not continuous. An empty mode leaves the event
     * row untouched.
     */
    private void updateRecordModeItemCheckStatus() {
        if (mRecordModeData == null) {
            return;
        }
        if (mRecordModeData.listData == null) {
            return;
        }
        String recordMode = _recordMode.getValue();
        boolean isContinuous = getString(R.string.devicesetting_aov_select_mode_continuous).equals(recordMode);
        for (X35BottomCheckDialogModel.Item item : mRecordModeData.listData) {
            if (RECODE_MODE_CONTINUOUS_KEY.equals(item.key.get())) {
                item.isChecked.set(isContinuous);
                item.checkboxShow.set(isContinuous);
                item.titleColor.set(getApplication().getResources().getColor(isContinuous ? R.color.src_c1 : R.color.src_text_c40));
                continue;
            }
            if (TextUtils.isEmpty(recordMode)) {
                continue;
            }
            item.titleColor.set(getApplication().getResources().getColor(isContinuous ? R.color.src_text_c40 : R.color.src_c1));
            item.isChecked.set(!isContinuous);
            item.checkboxShow.set(!isContinuous);
        }
    }

    /**
     * Picks the consumption icon by threshold: up to 5 low, 6 to 20 middle, above 20 high. It also
     * picks the label unit: 10 gives the middle icon and 10 in the plural format, 180 gives the
     * high icon and 3 in the minute format, and 90 gives 1 through integer division. A value of 0
     * returns before posting, so the old icon and label stay.
     */
    private void setRecordDurationData(int change_value) {
        Drawable drawable = null;
        String recordDuration = null;
        if (change_value == 0) {
            return;
        }

        if (change_value <= 5) {
            drawable = ResourcesCompat.getDrawable(getApplication().getResources(), R.mipmap.settings_video_icon_low, null);
            recordDuration = String.format(getString(R.string.plural), change_value);
        } else if (change_value <= 20) {
            drawable = ResourcesCompat.getDrawable(getApplication().getResources(), R.mipmap.settings_video_icon_middle, null);
            recordDuration = String.format(getString(R.string.plural), change_value);
        } else {
            drawable = ResourcesCompat.getDrawable(getApplication().getResources(), R.mipmap.settings_video_icon_high, null);
            if (change_value >= 60) {
                recordDuration = String.format(getString(R.string.min), change_value / 60);
            } else {
                recordDuration = String.format(getString(R.string.plural), change_value);
            }
        }

        _recordDurationEnergyConsumeIcon.postValue(drawable);
        _recordDuration.postValue(recordDuration);
    }

    /**
     * Uses the same unit rule without an icon: 0 posts nothing, and 60 and above are shown in
     * whole minutes, so 120 shows as 2.
     */
    private void setRecordMinDuration(int change_value) {
        String recordDuration = null;
        if (change_value == 0) {
            return;
        }

        if (change_value >= 60) {
            recordDuration = String.format(getString(R.string.min), change_value / 60);
        } else {
            recordDuration = String.format(getString(R.string.plural), change_value);
        }

        _recordMinDuration.postValue(recordDuration);
    }

    /**
     * Continuous takes precedence, since continuous mode also has the event trigger on. With
     * neither flag true the label becomes empty, which the record-mode dialog treats as no
     * selection.
     */
    private void setRecordModeData() {
        String desc = "";
        Boolean isContinuous = mDeviceOption.isNetAPIRecordTriggersContinuous(true);
        Boolean isEvent = mDeviceOption.isNetAPIRecordRecordTriggersEvent(true);
        if (Boolean.TRUE.equals(isContinuous)) {
            desc = getString(R.string.devicesetting_aov_select_mode_continuous);
        } else if (Boolean.TRUE.equals(isEvent)) {
            desc = getString(R.string.devicesetting_aov_select_mode_event);
        }

        _recordMode.postValue(desc);
    }

    public void onClickRecordDurationQuestion() {
        _showEnergyConsumeTip.setValue(true);
    }

    public void onClickRecordIntervalQuestion() {
        _showEnergyConsumeTip.setValue(false);
    }

    /**
     * 录制间隔
     */
    public void onClickRecordInterval() {
        // The single row is built once; its check state is set from the custom-mode flag on each
        // open.
        if (mSleepDurationModel == null) {
            mSleepDurationModel = new X35BottomCheckDialogModel(
                    getString(R.string.devicesetting_record_snapshot_recording_interval),
                    getString(R.string.devicesetting_aov_record_frame_rate_tip));
            mSleepDurationModel.rightBtnGone.set(false);

            X35BottomCheckDialogModel.Item item = new X35BottomCheckDialogModel.Item(1);
            mSleepDurationModel.listData.add(item);
        }
        boolean check = Boolean.TRUE.equals(_customMode.getValue());
        mSleepDurationModel.listData.get(0).isChecked.set(check);
        _recordIntervalData.setValue(mSleepDurationModel);
    }

    /**
     * Returns 0 when the device reports no frame interval.
     */
    public int getRecordInterval() {
        Integer interval = mDeviceOption.getNetAPIAovFrameInterval();
        return interval == null ? 0 : interval;
    }

    /**
     * result is the interval value itself and is shown unchanged after a successful write. The
     * listener's own result parameter is named result1 because a lambda parameter may not reuse
     * the name of an enclosing local.
     */
    public void onRecordIntervalConfirm(int result) {
        int flag = mDeviceOption.newSetSession().usePassword()
                .setNetAPIAovFrameInterval(result)
                .skipMatchExistsGettingField()
                .enableCombine(true)
                .addListener((device, result1, extra1, extra2) -> {
                    dismissLoading();
                    if (result1 != 0) {
                        showErrorMsg(getString(SrcStringManager.SRC_devicesetting_setup_fail));
                    } else {
                        _recordIntervalData.postValue(null);
                        setRecordIntervalData(result);
                    }
                }).commit();
        if (flag == 0) {
            showLoading();
        }
    }

    /**
     * The icon tracks capture frequency: 0 to 3 uses the high icon, 4 to 10 the middle one, and
     * anything else, negatives included, the low one. So interval 1 from continuous mode shows
     * high and 5 shows middle. The label formats the interval with the default locale.
     */
    private void setRecordIntervalData(int interval) {
        Drawable icon = null;
        String recordInterval = null;

        if (interval >= 0 && interval <= 3) {
            icon = ResourcesCompat.getDrawable(getApplication().getResources(), R.mipmap.settings_video_icon_high, null);
        } else if (interval >= 4 && interval <= 10) {
            icon = ResourcesCompat.getDrawable(getApplication().getResources(), R.mipmap.settings_video_icon_middle, null);
        } else {
            icon = ResourcesCompat.getDrawable(getApplication().getResources(), R.mipmap.settings_video_icon_low, null);
        }

        recordInterval = getString(R.string.devicesetting_aov_record_frame_rate_select);

        _recordIntervalEnergyConsumeIcon.postValue(icon);
        _recordInterval.postValue(String.format(Locale.getDefault(), recordInterval, interval));
    }

    /**
     * Only the title and right button are set here; the current threshold is read separately
     * through getLowBattery.
     */
    public void onClickLowBattery() {
        if (mLowBatteryModel == null) {
            mLowBatteryModel = new X35BottomCheckDialogModel(getString(R.string.devicesetting_record_switch_power_saving), "");
            mLowBatteryModel.rightBtnGone.set(false);
        }
        _lowBatteryData.setValue(mLowBatteryModel);
    }

    /**
     * Falls back to 10 when the device reports no threshold.
     */
    public int getLowBattery() {
        Integer battery = mDeviceOption.getNetAPILowBattery();
        return battery == null ? 10 : battery;
    }

    /**
     * result is a zero-based option index. The threshold is (result + 1) * 10 and the recovery
     * level 30 points higher, so index 1 gives 20 and 50, the same pair continuous mode writes.
     */
    public void onLowBatteryConfirm(int result) {
        final int value = (result + 1) * 10;
        final int recoverValue = value + 30;

        int flag = mDeviceOption.newSetSession().usePassword()
                .setNetAPILowBattery(value)
                .setNetAPIRecoverBattery(recoverValue)
                .skipMatchExistsGettingField()
                .enableCombine(true)
                .addListener((device, result1, extra1, extra2) -> {
                    dismissLoading();
                    if (result1 != 0) {
                        showErrorMsg(getString(SrcStringManager.SRC_devicesetting_setup_fail));
                    } else {
                        _lowBatteryData.postValue(null);
                        setLowBatteryData(value, recoverValue);
                    }
                }).commit();

        if (flag == 0) {
            showLoading();
        }
    }

    /**
     * Posts the threshold as text such as 20% and a description with both percentages filled into
     * the template.
     */
    private void setLowBatteryData(int value, int recoverValue) {
        String batteryValue = value + "%";
        _lowBattery.postValue(batteryValue);

        String batteryDesc = String.format(getString(R.string.devicesetting_record_continuous_switch_power_setting), value + "%", recoverValue + "%");
        _lowBatteryDesc.postValue(batteryDesc);
    }

    /**
     * 时间段设置
     */
    public void onClickSchedule() {
        // Rows come from mSchTypeHelper once and are then kept. After that, only onChoseSch
        // changes their check state, so reopening shows what it left. When the current type is
        // custom, its row shows the right text instead of a checkbox.
        if (mSchDialogData == null) {
            mSchDialogData = new X35BottomCheckDialogModel(getString(R.string.devicesetting_record_time_period_settings));
            mSchDialogData.leftBtnName.set(getString(SrcStringManager.SRC_cancel));

            List<X35BottomCheckDialogModel.Item> list = new ArrayList<>(mSchTypeHelper.getShowList());
            for (X35BottomCheckDialogModel.Item item : list) {
                if (TextUtils.equals(item.key.get(), mScheduleType.name())) {
                    // 0XFF4D94FF is the colour given to the checked row here and in onChoseSch;
                    // 0XFF2A363E is given to rows being unchecked.
                    item.titleColor.set(0XFF4D94FF);
                    item.isChecked.set(true);
                    if (mScheduleType == ScheduleType.CUSTOM) {
                        item.rightTextShow.set(true);
                        item.checkboxShow.set(false);
                    } else {
                        item.checkboxShow.set(true);
                    }
                    break;
                }
            }
            mSchDialogData.listData.addAll(list);
        }
        _showTimeRangeDialog.setValue(new Event<>(mSchDialogData));
    }

    /**
     * 自定义编辑事件
     */
    public void onClickSchDialogItemChild(int position) {
        // Opens the time picker for the custom row only, prefilled with the stored range when the
        // current type is custom and from 0 otherwise. The picker's end is exclusive: a stored end
        // hour of 5 becomes 6, and 23 wraps to 0, so 22 to 23 opens as {22, 0}. A non-custom
        // current type opens as {0, 1}.
        int start = 0, end = 0;
        if (TextUtils.equals(mSchDialogData.listData.get(position).key.get(),
                ScheduleType.CUSTOM.name())) {
            if (mScheduleType == ScheduleType.CUSTOM) {
                start = mSchTypeHelper.start();
                end = mSchTypeHelper.end();
            }
            if (end != 23) {
                end = end + 1;
            } else {
                end = 0;
            }
            _showTimePickDialog.setValue(new Event<>(new Integer[]{start, end}));
        }
    }

    /**
     * Taps on the current type are ignored. The custom row opens the picker with {0, 23} instead
     * of writing, while a preset row is written at once through onChoseSch.
     */
    public void onClickSchDialogItem(int position) {
        X35BottomCheckDialogModel.Item item = mSchDialogData.listData.get(position);
        if (TextUtils.equals(mScheduleType.name(), item.key.get())) {
            //避免重复点击
            return;
        }
        if (TextUtils.equals(ScheduleType.CUSTOM.name(), item.key.get())) {
            _showTimePickDialog.setValue(new Event<>(new Integer[]{0, 23}));
        } else {
            onChoseSch(item.key.get());
        }
    }

    /**
     * Only updates the rows for single choice; the device is written in onRecordModeConfirm.
     */
    public void onClickRecordModeItem(int position) {
        if (mRecordModeData == null) {
            return;
        }
        for (int i = 0; i < mRecordModeData.listData.size(); i++) {
            X35BottomCheckDialogModel.Item item = mRecordModeData.listData.get(i);

            boolean checked = i == position;
            item.isChecked.set(checked);
            item.titleColor.set(getApplication().getResources().getColor(checked ? R.color.src_c1 : R.color.src_text_c40));
            item.checkboxShow.set(checked);
        }
    }

    /**
     * Reads the first checked row. Continuous forces the event trigger on as well, matching what
     * setWorkMode writes for continuous mode. If no row is checked, both triggers are written
     * false and the label becomes empty. On success the row title goes straight into _recordMode,
     * which keeps the label comparison in onClickRecordMode working.
     */
    public void onRecordModeConfirm() {
        if (mRecordModeData == null) {
            return;
        }
        String title = "";
        boolean isContinuous = false, isEvent = false;
        for (X35BottomCheckDialogModel.Item item : mRecordModeData.listData) {
            if (!item.isChecked.get()) {
                continue;
            }
            title = item.titleName.get();
            isContinuous = RECODE_MODE_CONTINUOUS_KEY.equals(item.key.get());
            isEvent = RECODE_MODE_EVENT_KEY.equals(item.key.get());
            break;
        }

        isEvent = isContinuous ? true : isEvent;
        String finalTitle = title;

        int flag = mDeviceOption.newSetSession().usePassword()
                .setNetAPIRecordTriggersEvent(isEvent)
                .setNetAPIRecordTriggersContinuous(isContinuous)
                .skipMatchExistsGettingField()
                .enableCombine(true)
                .addListener((device, result, extra1, extra2) -> {
                    dismissLoading();
                    if (result == 0) {
                        _recordMode.postValue(finalTitle);
                        _recordModeDialog.postValue(null);
                    } else {
                        showErrorMsg(getString(SrcStringManager.SRC_devicesetting_setup_fail));
                    }
                }).commit();
        if (flag == 0) {
            showLoading();
        }
    }

    /**
     * Builds a SpanText from a prefix string, which is passed to setSpanText and given a text
     * colour, followed by PIR-dependent text. Without PIR that text is formatted with 5, 10 and 5,
     * the values setWorkMode writes for low-power mode when the device reports no PIR. It uses
     * setValue, so it must run on the main thread.
     */
    private void setLowPowerModeDesc() {
        boolean supportPIR = Boolean.TRUE.equals(_supportPIR.getValue());

        String price = getString(supportPIR ? R.string.devicesetting_record_power_saving_mode_tip_1 : R.string.devicesetting_aov_record_not_pir);
        if (!supportPIR) {
            price = String.format(Locale.getDefault(), price, 5, 10, 5);
        }

        SpanText recordDuration = new SpanText(getString(R.string.devicesetting_record_power_saving_mode_tip_1_high) + price);
        recordDuration.setSpanText(getString(R.string.devicesetting_record_power_saving_mode_tip_1_high));
        recordDuration.setTextColor(getApplication().getColor(R.color.src_c141));

        _lowPowerModeDesc.setValue(recordDuration);
    }

    /**
     * @param key ScheduleType name
     */
    public void onChoseSch(String key) {
        // The -1 hours are used only when key is CUSTOM; the dialog reaches this overload only for
        // preset rows.
        onChoseSch(key, -1, -1);
    }

    /**
     * Writes a schedule from a fresh helper, so mSchTypeHelper keeps the confirmed schedule until
     * the device accepts the new one. end is the picker's exclusive hour and is turned into the
     * inclusive last hour: 6 becomes 5 and 0 becomes 23. valueOf throws IllegalArgumentException
     * for a key that is not a ScheduleType name.
     */
    public void onChoseSch(String key, int start, int end) {
        ScheduleType type = ScheduleType.valueOf(key);

        SchTypeHelper helper = new SchTypeHelper(getApplication(), type);
        if (type == ScheduleType.CUSTOM) {
            // replace is false, so the request helper stays CUSTOM even when the hours equal a
            // preset. The JSON still matches that preset's, since 20 to 7, for example, is split
            // at midnight for both CUSTOM and NIGHT.
            helper.custom(start, end == 0 ? 23 : end - 1, false);
        }

        // The row update is optimistic. The previously checked row is kept as cancel and the
        // tapped row as selected, so the failure branch can swap them back.
        X35BottomCheckDialogModel.Item selected = null, cancel = null;
        for (X35BottomCheckDialogModel.Item item : mSchDialogData.listData) {
            if (item.isChecked.get()) {
                item.titleColor.set(0XFF2A363E);
                item.isChecked.set(false);
                item.checkboxShow.set(false);

                cancel = item;
            }
            if (TextUtils.equals(item.key.get(), key)) {
                item.titleColor.set(0XFF4D94FF);
                item.isChecked.set(true);
                item.checkboxShow.set(!TextUtils.equals(key, ScheduleType.CUSTOM.name()));

                selected = item;
            }
        }
        SetOptionSession session = mDeviceOption.newSetSession();
        // On a device with more than one channel, the schedule is written for the current channel
        // only.
        if (mDeviceWrapper.getChannelCount() != 1) {
            session.enableChannelSetting(mCurrentChannel);
        }

        final X35BottomCheckDialogModel.Item finalSelected = selected;
        final X35BottomCheckDialogModel.Item finalCancel = cancel;
        int flag = session
                .setNetAPIRecordSchedule(helper.getSchSettingJson())
                .skipMatchExistsGettingField()
                .usePassword()
                .closeAfterFinish()
                .enableCombine(true)
                .addListener((device, result, extra1, extra2) -> {
                    dismissLoading();
                    if (result == 0) {
                        //设置成功后保存
                        mSchTypeHelper.updateType(type);
                        if (type == ScheduleType.CUSTOM) {
                            mSchTypeHelper.custom(start, end == 0 ? 23 : end - 1, true);

                            _dismissTimePickDialog.postValue(new Event<>(false));
                            if (finalSelected != null) {
                                // The custom hours matched a preset, so the custom row goes back
                                // to not set and the matching preset row is checked instead.
                                if (type != mSchTypeHelper.getType()) {
                                    finalSelected.titleColor.set(0XFF2A363E);
                                    finalSelected.rightTextShow.set(false);
                                    finalSelected.subtitleText.set(getString(SrcStringManager.SRC_deviceSetting_Not_set));
                                    for (X35BottomCheckDialogModel.Item item :
                                            mSchDialogData.listData) {
                                        if (item.isChecked.get()) {
                                            item.titleColor.set(0XFF2A363E);
                                            item.isChecked.set(false);
                                            item.checkboxShow.set(false);
                                        }
                                        if (ScheduleType.valueOf(item.key.get()) == mSchTypeHelper.getType()) {
                                            item.titleColor.set(0XFF4D94FF);
                                            item.isChecked.set(true);
                                            item.checkboxShow.set(!TextUtils.equals(item.key.get(), ScheduleType.CUSTOM.name()));
                                        }
                                    }
                                } else {
                                    finalSelected.rightTextShow.set(true);
                                    finalSelected.subtitleText.set(mSchTypeHelper.des());
                                }
                            }
                        }
                        // Taken from the helper instead of type, because the reclassification
                        // above can change it.
                        mScheduleType = mSchTypeHelper.getType();

                        _dismissTimeRangeDialog.postValue(new Event<>(true));

                        // When a preset replaces a custom schedule, the custom row's subtitle and
                        // edit text are cleared.
                        if (finalCancel != null && mScheduleType != ScheduleType.CUSTOM &&
                                TextUtils.equals(ScheduleType.CUSTOM.name(), finalCancel.key.get())) {

                            finalCancel.subtitleText.set(getString(SrcStringManager.SRC_deviceSetting_Not_set));
                            finalCancel.rightTextShow.set(false);
                        }
                        _timeSchedule.postValue(mSchTypeHelper.simpleDes());
                    } else {
                        // The device rejected the schedule, so the earlier selection is restored
                        // and the tapped row, if it is a different row, is unchecked.
                        if (finalCancel != null) {
                            finalCancel.titleColor.set(0XFF4D94FF);
                            finalCancel.isChecked.set(true);
                            finalCancel.checkboxShow.set(!TextUtils.equals(finalCancel.key.get(),
                                    ScheduleType.CUSTOM.name()));
                        }
                        if (finalSelected != null && finalSelected != finalCancel) {
                            finalSelected.titleColor.set(0XFF2A363E);
                            finalSelected.isChecked.set(false);
                            finalSelected.checkboxShow.set(false);
                        }
                        showErrorMsg(getString(SrcStringManager.SRC_devicesetting_setup_fail));
                    }
                })
                .commit();
        // Only this write shows loading with a cancel button, tagged
        // CODE_CANCEL_SETTING_TIME_RANGE, which onLoadingOperation handles.
        if (flag == 0) {
            showLoading(getString(SrcStringManager.SRC_devicesetting_Setting_up),
                    getString(SrcStringManager.SRC_cancel), CODE_CANCEL_SETTING_TIME_RANGE);
        }

    }

    /**
     * Receives the picker's start and exclusive end; onChoseSch converts the end to the inclusive
     * hour.
     */
    public void onTimeConfirm(int start, int end) {
        onChoseSch(ScheduleType.CUSTOM.name(), start, end);
    }

    /**
     * For the schedule cancel code, this override adds only a dismissLoading call; it does not act
     * on the session.
     */
    @Override
    protected void onLoadingOperation(int operationCode) {
        super.onLoadingOperation(operationCode);
        if (operationCode == CODE_CANCEL_SETTING_TIME_RANGE) {
            dismissLoading();
        }
    }

    /**
     * Clears the schedule state along with the view model; initData has to run again before the
     * schedule handlers can be used.
     */
    @Override
    protected void onCleared() {
        super.onCleared();

        mSchTypeHelper = null;
        mScheduleType = null;
        mSchDialogData = null;
    }

    /**
     * Three presets with fixed hours plus CUSTOM. The names double as row keys in the schedule
     * dialog and are parsed back with valueOf.
     */
    private enum ScheduleType {
        ALL_DAY,
        DAYTIME,
        NIGHT,
        CUSTOM
    }

    /**
     * Holds one schedule as inclusive hours start and end, where end is the last recorded hour (19
     * for 19:59:59), plus matching time strings. It renders titles, descriptions and the device
     * JSON from them. A range wraps past midnight when start is not below the hour after end.
     */
    private static class SchTypeHelper {
        private Context context;

        private ScheduleType type;

        /**
         * Time strings written into the JSON. Presets use fixed values, and custom ranges built
         * from hours end at :59:59.
         */
        private String startStr;

        private String endStr;

        private int start;

        private int end;

        public SchTypeHelper(Context context) {
            this(context, ScheduleType.ALL_DAY);
        }

        public SchTypeHelper(Context context, ScheduleType type) {
            this.context = context;
            updateType(type);
        }

        /**
         * A preset overwrites the hours and strings. CUSTOM changes only the type and keeps the
         * previous values, so a custom() call must follow to set real custom hours. A freshly
         * constructed CUSTOM helper keeps the int default 0 for both hours.
         */
        public void updateType(ScheduleType type) {
            this.type = type;
            switch (type) {
                case ALL_DAY:
                    start = 0;
                    end = 23;
                    startStr = "00:00:00";
                    endStr = "23:59:59";
                    break;
                case DAYTIME:
                    start = 8;
                    end = 19;
                    startStr = "08:00:00";
                    endStr = "19:59:59";
                    break;
                case NIGHT:
                    start = 20;
                    // NIGHT's end hour is below its start, which is the wrap-past-midnight case.
                    end = 7;
                    startStr = "20:00:00";
                    endStr = "07:59:59";
                    break;
                case CUSTOM:
                    break;
            }
        }

        String title() {
            return _title(type);
        }

        String des() {
            return _des(type);
        }

        /**
         * Returns short HH:00 ~ HH:00 text using the exclusive end hour. ALL_DAY returns its label
         * first, because 0 >= end(23) = 0 would otherwise read as a next-day range. DAYTIME 8 to
         * 19 gives 08:00 ~ 20:00, and NIGHT 20 to 7 gives 20:00 ~ the next-day label followed by
         * 08:00.
         */
        String simpleDes() {
            // This only triggers when custom() was given -1 hours; a CUSTOM helper with no
            // custom() call still holds 0 and 0.
            if (start == -1 || end == -1) {
                throw new RuntimeException("自定义时段，请先调用#custom() 再调用#des()");
            }
            if (type == ScheduleType.ALL_DAY) {
                return context.getString(R.string.Devicesetting_All_day);
            }
            String beginTime, endTime;
            final int end2 = end(end);
            if (start >= end2) {
                beginTime = start > 9 ? start + "" : "0" + start;
                endTime = context.getString(SrcStringManager.SRC_devicesetting_Next_day)
                        + (end2 > 9 ? end2 + "" : "0" + end2);
            } else {
                beginTime = start > 9 ? start + "" : "0" + start;
                endTime = end2 > 9 ? end2 + "" : "0" + end2;
            }
            return beginTime + ":00" + " ~ " + endTime + ":00";
        }

        /**
         * The title depends only on the type argument, not on the stored hours.
         */
        private String _title(ScheduleType type) {
            String title = "";
            switch (type) {
                case ALL_DAY:
                    title = context.getString(R.string.Devicesetting_All_day);
                    break;
                case NIGHT:
                    title = context.getString(R.string.devicesetting_record_time_period_evening);
                    break;
                case DAYTIME:
                    title = context.getString(R.string.daytime);
                    break;
                case CUSTOM:
                    title = context.getString(SrcStringManager.SRC_devicesetting_Custom_time_period);
                    break;
            }
            return title;
        }

        /**
         * Presets return fixed resource strings. CUSTOM formats the stored hours as HH:00 and uses
         * the next-day template when the range wraps, so 22 to 5 fills 22:00 and 06:00 into the
         * next-day template.
         */
        private String _des(ScheduleType type) {
            String des = "";
            switch (type) {
                case ALL_DAY:
                    des = context.getString(R.string.devicesetting_record_time_period_24);
                    break;
                case NIGHT:
                    des = context.getString(R.string.devicesetting_record_time_period_night);
                    break;
                case DAYTIME:
                    des = context.getString(R.string.devicesetting_record_time_period_day);
                    break;
                case CUSTOM:
                    if (start == -1 || end == -1) {
                        throw new RuntimeException("自定义时段，请先调用#custom() 再调用#des()");
                    }
                    String beginTime, endTime;
                    final int end2 = end(end);
                    try {
                        if (start >= end2) {
                            beginTime = start + ":00";
                            // An hour below 10 gives a four-character string such as 8:00, which
                            // becomes 08:00; two-digit hours are already five characters.
                            if (beginTime.length() <= 4) {
                                beginTime = "0" + beginTime;
                            }
                            endTime = end2 + ":00";
                            if (endTime.length() <= 4) {
                                endTime = "0" + endTime;
                            }
                            des = String.format(
                                    context.getString(R.string.devicesetting_record_time_period_customize_next_day),
                                    beginTime,
                                    endTime
                            );
                        } else {
                            beginTime = start + ":00";
                            if (beginTime.length() <= 4) {
                                beginTime = "0" + beginTime;
                            }
                            endTime = end2 + ":00";
                            if (endTime.length() <= 4) {
                                endTime = "0" + endTime;
                            }
                            des = String.format(
                                    context.getString(R.string.devicesetting_record_time_period_customize),
                                    beginTime,
                                    endTime
                            );
                        }
                    } catch (Exception e) {
                        // If formatting throws, the raw template for the same case is returned
                        // instead.
                        if (start >= end2) {
                            des = context.getString(R.string.devicesetting_record_time_period_customize_next_day);
                        } else {
                            des = context.getString(R.string.devicesetting_record_time_period_customize);
                        }
                    }
                    break;
            }
            return des;
        }

        /**
         * Converts an inclusive last hour to the exclusive end hour: 19 gives 20, and 23 wraps to
         * 0.
         */
        private int end(int end) {
            return end == 23 ? 0 : end + 1;
        }

        /**
         * Has no effect unless the type is already CUSTOM, so updateType(CUSTOM) must come first.
         * Builds strings such as 05:00:00 and 07:59:59. With replace set, hours equal to a preset
         * switch the helper to that preset, which also rewrites the strings.
         */
        void custom(int customStart, int customEnd, boolean replace) {
            if (type != ScheduleType.CUSTOM) {
                return;
            }
            this.start = customStart;
            this.end = customEnd;

            startStr = customStart > 9 ? customStart + ":00:00" : "0" + customStart + ":00:00";
            endStr = customEnd > 9 ? customEnd + ":59:59" : "0" + customEnd + ":59:59";

            if (replace) {
                if (customStart == 0 && customEnd == 23) {
                    updateType(ScheduleType.ALL_DAY);
                } else if (customStart == 8 && customEnd == 19) {
                    updateType(ScheduleType.DAYTIME);
                } else if (customStart == 20 && customEnd == 7) {
                    updateType(ScheduleType.NIGHT);
                }
            }
        }

        /**
         * Used when reading the device schedule. Keeps the given strings, adding one leading zero
         * to any shorter than six characters, so 8:00 becomes 08:00; null stays null.
         */
        void custom(int customStart, int customEnd, String start, String end) {
            if (type != ScheduleType.CUSTOM) {
                return;
            }

            this.start = customStart;
            this.end = customEnd;

            this.startStr = start != null && start.length() < 6 ? "0" + start : start;
            this.endStr = end != null && end.length() < 6 ? "0" + end : end;
        }

        /**
         * Builds four new rows keyed by the ScheduleType names, in ALL_DAY, DAYTIME, NIGHT, CUSTOM
         * order. Only the custom row gets edit text and a next icon, and its subtitle is the
         * custom description only while this helper is CUSTOM.
         */
        List<X35BottomCheckDialogModel.Item> getShowList() {
            List<X35BottomCheckDialogModel.Item> allDay = new ArrayList<>();
            allDay.add(new X35BottomCheckDialogModel.Item(1, _title(ScheduleType.ALL_DAY), _des(ScheduleType.ALL_DAY), ScheduleType.ALL_DAY.name()));
            allDay.add(new X35BottomCheckDialogModel.Item(1, _title(ScheduleType.DAYTIME), _des(ScheduleType.DAYTIME), ScheduleType.DAYTIME.name()));
            allDay.add(new X35BottomCheckDialogModel.Item(1, _title(ScheduleType.NIGHT), _des(ScheduleType.NIGHT), ScheduleType.NIGHT.name()));
            X35BottomCheckDialogModel.Item item = new X35BottomCheckDialogModel.Item(1, _title(ScheduleType.CUSTOM),
                    type == ScheduleType.CUSTOM ? des() : context.getString(SrcStringManager.SRC_deviceSetting_Not_set), ScheduleType.CUSTOM.name());
            item.rightTextColor.set(0XFF4D94FF);
            item.rightText.set(context.getString(SrcStringManager.SRC_edit));
            item.nextIconShow.set(true);
            allDay.add(item);
            return allDay;
        }

        /**
         * Always writes four slots for weekdays 0 to 6, with unused slots blank. A CUSTOM or NIGHT
         * range is split at midnight when start is not below end(end), start is not 0 and end is
         * not 23. NIGHT 20 to 7 gives 20:00:00–23:59:59 and 00:00:00–07:59:59, while custom 22 to
         * 23 stays a single slot because end is 23. handlerRangeSchedule reads the split form back
         * through the second slot.
         */
        String getSchSettingJson() {
            String schSettingJson = "";
            if (
                    (type == ScheduleType.CUSTOM || type == ScheduleType.NIGHT) &&
                            (start >= end(end) && start != 0 && end != 23)
            ) {
                schSettingJson = "[" +
                        "{" +
                        "\"Weekday\":\"0,1,2,3,4,5,6\"," +
                        "\"BeginTime\":\"" + startStr + "\",\"EndTime\":\"23:59:59\"" +
                        "}," +
                        "{" +
                        "\"Weekday\":\"0,1,2,3,4,5,6\"," +
                        "\"BeginTime\":\"00:00:00\",\"EndTime\":\"" + endStr + "\"" +
                        "}," +
                        "{" +
                        "\"Weekday\":\"\",\"BeginTime\":\"\",\"EndTime\":\"\"" +
                        "}," +
                        "{" +
                        "\"Weekday\":\"\",\"BeginTime\":\"\",\"EndTime\":\"\"" +
                        "}" +
                        "]";
            } else {
                schSettingJson = "[" +
                        "{" +
                        "\"Weekday\":\"0,1,2,3,4,5,6\"," +
                        "\"BeginTime\":\"" + startStr + "\",\"EndTime\":\"" + endStr + "\"" +
                        "}," +
                        "{" +
                        "\"Weekday\":\"\",\"BeginTime\":\"\",\"EndTime\":\"\"" +
                        "}," +
                        "{" +
                        "\"Weekday\":\"\",\"BeginTime\":\"\",\"EndTime\":\"\"" +
                        "}," +
                        "{" +
                        "\"Weekday\":\"\",\"BeginTime\":\"\",\"EndTime\":\"\"" +
                        "}" +
                        "]";
            }
            return schSettingJson;
        }

        int start() {
            return start;
        }

        /**
         * Returns the stored inclusive hour, unlike end(int), which returns the exclusive one.
         */
        int end() {
            return end;
        }

        String startStr() {
            return startStr;
        }

        String endStr() {
            return endStr;
        }

        public ScheduleType getType() {
            return type;
        }
    }
}
