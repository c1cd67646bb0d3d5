/*
 * Builds the recording-settings list for one device and channel and pushes the user's changes back
 * to it. initData reads current values from mDeviceOption and turns them into X35SettingItem rows.
 * Each change is sent in a SetOptionSession whose listener updates the affected row or posts a
 * LiveData event for the screen. initData picks a layout: rows for devices where isHuntIPC is
 * true, rows for devices with a work mode (AOV or the mode dialog), or event/all-day recording
 * rows. It then adds the audio switch and, when no work mode is reported, the timed-schedule rows.
 * Property callbacks on mRecordModeItem react to its right text and insert or remove the
 * sleep-duration and channel-schedule rows, so initData must run before any click handler.
 */
package com.bravora.modulemain.x350.model;

import static com.bravora.modulesrc.SrcStringManager.*;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.databinding.Observable;
import androidx.lifecycle.MutableLiveData;

import com.nordatra.base.utils.phone.NetworkUtil;
import com.nordatra.base.utils.util.JsonUtils;
import com.dalvafen.bussiness.device.option.Options;
import com.dalvafen.bussiness.device.option.SetOptionSession;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.bravora.commonutils.mvvmbase.LiveDataBus;
import com.bravora.commonutils.mvvmbase.SingleLiveEvent;
import com.bravora.commonutils.pojo.RemoteInfo;
import com.bravora.commonutils.utils.Opt;
import com.bravora.modulemain.BR;
import com.bravora.modulemain.R;
import com.bravora.modulemain.helper.ScheduleHelper;
import com.bravora.modulemain.pojo.DevSettingAction;
import com.bravora.modulemain.pojo.WorkMode;
import com.bravora.modulemain.pojo.X35SettingItem;
import com.bravora.modulemain.utils.SettingUtil;
import com.bravora.modulemain.x350.bean.X35RecordingMode;
import com.bravora.modulemain.x350.bean.X35VideoRecordMode;
import com.bravora.modulemain.x350.bean.X35VideoRecordModeItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Extends the common list view model, whose mDeviceOption, mDeviceWrapper, mCurrentChannel,
 * mIntent and item-list helpers every method here relies on.
 */
public class X35DevSettingVideoRecordVM extends X35BaseSettingCommonListVM {

    /**
     * 普通机型录像模式
     * 事件录像
     */
    public static final String COM_RECORD_MODE_EVENT = "mode_event";
    /**
     * 普通机型录像模式
     * 全天录像
     */
    public static final String COM_RECORD_MODE_ALWAYS = "mode_always";
    /**
     * Sleep-duration choices in seconds, ordered ascending; durationIndex2Show labels indexes 0 to
     * 4 as 10 s, 30 s, 1 min, 5 min and 10 min.
     */
    private static final int[] COOL_DURATION_LIST = {10, 30, 60, 5 * 60, 10 * 60};
    /**
     * Recording-interval choices in seconds; 0 gets its own title and tip in
     * getRecordingTimeIntervalStr's callers instead of a formatted time.
     */
    private static final int[] RECORDING_TIME_INTERVAL_LIST = {0, 10, 30, 60, 3 * 60, 5 * 60};
    /**
     * Order must match the rows built in showChannelRecordScheduleDialog (all day, day, night,
     * custom), because onChannelRecordScheduleDialogChecked turns a row index straight into a type
     * with TYPE_ARRAY[index].
     */
    private static final int[] TYPE_ARRAY = {
            X35DevSettingVideoRecordVM.TIME_RANGE_SETTING_ALL_DAY,
            X35DevSettingVideoRecordVM.TIME_RANGE_SETTING_ONLY_DAY,
            X35DevSettingVideoRecordVM.TIME_RANGE_SETTING_ONLY_NIGHT,
            X35DevSettingVideoRecordVM.TIME_RANGE_SETTING_CUSTOM
    };
    /**
     * Record stream keys, used both as values sent by switchRecordStreamType and as item keys in
     * getRecordStreamData.
     */
    public static final String RECORD_STREAM_MAIN = "main";
    public static final String RECORD_STREAM_SUB = "sub";
    /**
     * Values for the usage scenario; enableSwitch sends outdoor when the non-human filter switch
     * is checked and indoor when unchecked.
     */
    public static final String MODE_OUTDOOR = "outdoor";
    public static final String MODE_INDOOR = "indoor";
    /**
     * Schedule type codes returned by getTimeShcType and stored in
     * mCheckChannelRecordScheduleType; compare them only with these constants.
     */
    public static final int TIME_RANGE_SETTING_ALL_DAY = 17;
    public static final int TIME_RANGE_SETTING_ONLY_DAY = 34;
    public static final int TIME_RANGE_SETTING_ONLY_NIGHT = 51;
    public static final int TIME_RANGE_SETTING_CUSTOM = 153;
    /**
     * Keys returned by getCurrentDetectScheduleKey and set on the two rows of the detect schedule
     * dialog.
     */
    public static final String RECORD_DETECT_SCHEDULE_KEY_CUSTOM = "自定义";
    public static final String RECORD_DETECT_SCHEDULE_KEY_DEFAULT = "全天";
    /**
     * Current channel schedule type, one of the TIME_RANGE_SETTING_ constants once
     * handleChannelTimedRecordingItems or a schedule change has set it; it selects the marked
     * dialog row and the row's right text.
     */
    private int mCheckChannelRecordScheduleType;
    /**
     * Last schedule read from the device for the current channel; it is null when the device
     * reports none, and then no channel schedule row is built.
     */
    private List<Integer> mOriginalSch;
    /**
     * Working copy of the channel schedule, filled from mOriginalSch and replaced with a preset
     * list when a preset row is picked in the dialog.
     */
    private List<Integer> mChannelRecordScheduleSch;
    /**
     * The timed-recording switch row; it and mScheduleItem exist only after
     * handleTimedRecordingItems ran on a single-channel device with no work mode.
     */
    private X35SettingItem mTimingRecordCheckItem;
    private X35SettingItem mScheduleItem;
    /**
     * Channel schedule row, shown after mRecordModeItem only while that row reads as all-day
     * recording.
     */
    private X35SettingItem mChannelRecordScheduleItem;
    private X35SettingItem mRecordDetectScheduleItem;
    private X35SettingItem mRecordModeItem;
    private X35SettingItem mRecordModeItemWithHunter;
    private X35SettingItem mSleepDurationItem;
    /**
     * Channel schedule dialog model, built on first show and reused, so its check marks are edited
     * in place after each change.
     */
    private X35BottomCheckDialogModel mChannelRecordScheduleData = null;
    /**
     * Carries the channel schedule dialog model to the screen; posting null asks the screen to
     * dismiss it.
     */
    private MutableLiveData<X35BottomCheckDialogModel> _ChannelRecordScheduleData = new SingleLiveEvent();
    /**
     * Carries an Intent holding this screen's extras when the custom row of the channel schedule
     * dialog is picked.
     */
    private MutableLiveData<Intent> goCustomChannelRecordScheduled = new MutableLiveData();
    /**
     * 录制模式：录像/拍照/录像+拍照
     */
    private X35RecordingMode mRecordingModeData = null;
    /**
     * Lazily built recording-interval dialog model, created once by getRecordingTimeIntervalData.
     */
    private X35BottomCheckDialogModel mRecordingIntervalData = null;
    /**
     * Detect schedule dialog model; it is reset to null after each detect schedule change so the
     * next call rebuilds it with fresh counts.
     */
    private X35BottomCheckDialogModel mRecordeDetectScheduleData = null;
    /**
     * Helper that supplies the work-mode dialog items; it is only created on the work-mode path in
     * configWorkMore.
     */
    private X35VideoRecordMode mX35VideoRecordModeHelper;
    private MutableLiveData<X35BottomCheckDialogModel> _recordModeData = new MutableLiveData();
    /**
     * Stays null unless the device reports a cool-record duration in initData, so observers must
     * handle a null LiveData.
     */
    private MutableLiveData<Integer> _coolRecordDuration = null;
    private MutableLiveData<Void> _showClearScheduleDialog = new SingleLiveEvent();
    private MutableLiveData<Boolean> _requestSetSchedule = new MutableLiveData();
    private MutableLiveData<Boolean> _requestSetDetectSchedule = new MutableLiveData();
    private MutableLiveData<Void> _hideDetectScheduleDialog = new SingleLiveEvent();
    private MutableLiveData<Void> _aovRecordModeSetting = new SingleLiveEvent();
    private MutableLiveData<Void> _showRecordModeDialog = new SingleLiveEvent();
    /**
     * Model for the record-mode dialog, built by configWorkMore or configCommonRecordMode;
     * workMode2Show and the dialog handlers read its items.
     */
    private X35BottomCheckDialogModel mRecordModeData = null;
    /**
     * Row currently picked in the record-mode dialog, which may not be confirmed yet;
     * mLastCheckedRecordItem holds the last value the device accepted.
     */
    private X35BottomCheckDialogModel.Item mCheckedRecordItem;
    private X35BottomCheckDialogModel.Item mLastCheckedRecordItem;
    /**
     * Uptime of the last accepted toggle of the timed-recording switch, used to drop toggles less
     * than 500 ms apart.
     */
    private long mTimeRecordItemCheckChangeTimeMillis;
    private X35BottomCheckDialogModel mRecordStreamVm;

    /**
     * Passed to the schedule screen through _requestSetSchedule; getRecordSchedule sets it
     * whenever the device returns a schedule string, and it is cleared after clear or add results.
     */
    private boolean mSchInValid;
    /**
     * Passed to the detect schedule screen through _requestSetDetectSchedule.
     */
    private boolean mDetectSchValid;

    /**
     * Handler created with the no-argument constructor, so it posts to the looper of the thread
     * that builds this view model.
     */
    private Handler mHandler = new Handler();

    public X35DevSettingVideoRecordVM(Application application) {
        super(application);
    }

    @Override
    public void initData(Intent intent) {
        super.initData(intent);
        // The section header is added first so it can be removed at the end if no recording row
        // was added after it.
        X35SettingItem videoRecordSection = addSection(getString(SRC_deviceSetting_Card_recording_settings));

        // Set by every branch that adds a recording row; when it stays false the section header is
        // removed before postItems.
        boolean hasRecordSeting = false;
        boolean huntIPC = mDeviceWrapper.isHuntIPC();
        // Rows for devices where isHuntIPC is true: recording mode, detect schedule and recording
        // interval, each only when the device reports that setting.
        if (huntIPC){//狩猎相机特殊处理
            mRecordingModeData = new X35RecordingMode(mDeviceOption);
            boolean recordingModeAbility = mRecordingModeData.supportMode();
            if (recordingModeAbility) {//录像模式
                hasRecordSeting = true;
                mRecordModeItemWithHunter = addCommonItem(getString(SRC_deviceSetting_smart_Video_mode),null,getRecordingModeStr()).withItemTag("record_setting_item_recording_mode");
            }
            if(!TextUtils.isEmpty(mDeviceOption.getDetectSch(false))){//录像检测计划
                mRecordDetectScheduleItem = new X35SettingItem(0,getString(SRC_deviceSetting_smart_record_periode),getString(SRC_deviceSetting_smart_Video_record_period)).withItemTag("record_setting_item_record_detect_schedule");
                // getCurrentDetectScheduleKey returns the default key unless at least one filled,
                // non-all-day entry exists, so an unreadable or empty schedule shows as all day.
                mRecordDetectScheduleItem.setRightText(TextUtils.equals(RECORD_DETECT_SCHEDULE_KEY_DEFAULT,getCurrentDetectScheduleKey()) ? getString(SRC_Devicesetting_All_day) : getString(SRC_deviceSetting_tone_Settings_Custom));
                getSettingItemsData().add(mRecordDetectScheduleItem);
                hasRecordSeting = true;
            }
            Integer sleepDuration = mDeviceOption.getSleepDuration(false);//录像间隔
            if (sleepDuration!=null){
                // An interval of 0 shows the special hunt setting label; other values are
                // formatted, for example 180 shows as 3 minutes.
                addCommonItem(getString(SRC_deviceSetting_Video_record_interval),getString(SRC_deviceSetting_Video_record_interval_period)).withShowNext(true).withRightText(sleepDuration==0 ? getString(SRC_devicesetting_hunt_record_setting) : getRecordingTimeIntervalStr(sleepDuration)).withItemTag("record_setting_item_recording_time_interval");
                hasRecordSeting = true;
            }
        }
        //录像模式显示
        String workMode = mDeviceOption.getWorkMode(true);
        Boolean hasAOV = mDeviceOption.supportAOV();
        boolean supportAOV = hasAOV != null && hasAOV;
        String netAPIWorkMode = mDeviceOption.getNetAPIWorkMode();
        // The work-mode layout is used when a work mode is reported, or when AOV is supported and
        // a network API work mode exists; otherwise the event/all-day layout below is used.
        if ((!TextUtils.isEmpty(workMode)) || (supportAOV && !TextUtils.isEmpty(netAPIWorkMode))) {//支持工作模式时
            if (!huntIPC){
                String rightText;
                // With AOV the right text comes from the network API work mode: a describe value
                // of custom wins over the mode name, and unknown or empty modes show an empty
                // string.
                if(supportAOV){
                    if (TextUtils.isEmpty(netAPIWorkMode)){
                        rightText = "";
                    } else if ("custom".equalsIgnoreCase(mDeviceOption.getNetAPIWorkModeDescribe())) {
                        rightText = getString(R.string.devicesetting_record_custom_mode);
                    } else if ("UltraLowPowerMode".equals(netAPIWorkMode)){
                        rightText = getString(R.string.devicesetting_record_power_saving_mode);
                    } else if ("AutoLongAliveMode".equals(netAPIWorkMode)) {
                        rightText = getString(R.string.devicesetting_record_continuous_recording_mode);
                    } else {
                        rightText = "";
                    }
                } else{
                    // On this path AOV is not supported, so the branch condition guarantees
                    // workMode is non-empty when configWorkMore compares it with each item key.
                    configWorkMore(workMode);//初始化mRecordModeData记录工作模式弹框数据
                    rightText = workMode2Show(workMode);//工作模式显示
                }
                // The row is added with a fixed subtitle and its right text is then replaced with
                // the mode label worked out above.
                mRecordModeItem = addCommonItem(getString(SRC_deviceSetting_Video_mode), null, getString(SRC_devicesetting_Longest_battery_life)).withItemTag("record_setting_item_record_mode").withRightText(rightText);//添加录像模式项
                hasRecordSeting = true;
                // The sleep-duration row is toggled from mode changes only on single-channel
                // devices.
                if (mDeviceWrapper.getChannelCount() == 1) {
                    boolean finalSupportAOV = supportAOV;
                    mRecordModeItem.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                        @Override
                        public void onPropertyChanged(Observable sender, int propertyId) {
                            // Only right-text changes matter; other property changes on the row
                            // are ignored.
                            if (propertyId != BR.rightText)
                                return;
                            // With AOV the displayed label decides: the power-saving label shows
                            // the sleep-duration row, while custom and continuous labels hide it;
                            // any other text leaves the list unchanged.
                            if(finalSupportAOV){
                                String currentModeShow = (String) mRecordModeItem.getRightText();//当前工作模式显示
                                if (TextUtils.equals(getString(R.string.devicesetting_record_custom_mode), currentModeShow)){//自定义模式
                                    removeSleepDurationItem();
                                } else if (TextUtils.equals(getString(R.string.devicesetting_record_power_saving_mode), currentModeShow)){//省电模式
                                    addSleepDurationItem();
                                } else if (TextUtils.equals(getString(R.string.devicesetting_record_continuous_recording_mode), currentModeShow)){//实时录像
                                    removeSleepDurationItem();
                                }
                            } else{
                                // Without AOV the key of the picked dialog row decides: BEST_POWER
                                // shows the sleep-duration row and any other key hides it; a null
                                // picked row does nothing.
                                Opt.ofNullable(mCheckedRecordItem)
                                        .map(item -> item.key.get())
                                        .map(v -> TextUtils.equals(v, WorkMode.BEST_POWER.getOptionName()))
                                        .ifPresent(hide -> {
                                            if (hide){
                                                addSleepDurationItem();
                                            } else {
                                                removeSleepDurationItem();
                                            }
                                        });
                            }
                        }
                    });
                }
            }
            // Shown only when the device reports a record stream, whatever the work-mode support.
            String previewImage = getRecordStreamType();//录像码流类型
            if (!TextUtils.isEmpty(previewImage)){
                addCommonItem(getString(SRC_deviceSetting_Video_clarity)).withShowNext(true).withRightText(previewImage).withItemTag("record_setting_item_record_stream");
            }
            Integer coolDuration = mDeviceOption.getCoolRecordDuration(false);//休眠时长
            if (coolDuration != null) {
                hasRecordSeting = true;
                // The device value is snapped to the first list entry not smaller than it; for
                // example 45 s gives index 2 (60 s) and the row shows 1 minute.
                int durationIndex = duration2DurationIndex(coolDuration);
                _coolRecordDuration = new MutableLiveData();
                _coolRecordDuration.setValue(durationIndex);
                mSleepDurationItem = new X35SettingItem(0,//休眠时长
                        getString(SRC_deviceSetting_Video_sleep_duration),
                        getString(SRC_deviceSetting_Video_sleep_duration_describe)
                ).withItemTag("record_setting_item_record_cool_off_time").withRightText(durationIndex2Show(durationIndex));//|当前休眠时长显示
                // The sleep-duration row is created whenever a duration exists but only inserted
                // now when the current mode allows it; the callbacks above may insert it later.
                if (supportAOV){
                    boolean customMode = "custom".equalsIgnoreCase(mDeviceOption.getNetAPIWorkModeDescribe());
                    // With AOV the row appears only for UltraLowPowerMode whose describe value is
                    // not custom.
                    boolean supportCustomSleep = TextUtils.equals(netAPIWorkMode, "UltraLowPowerMode") && !customMode;
                    if (supportCustomSleep){
                        getSettingItemsData().add(mSleepDurationItem);
                    }
                } else{
                    if (TextUtils.equals(workMode, WorkMode.BEST_POWER.getOptionName())) {//当前工作模式为省电模式
                        getSettingItemsData().add(mSleepDurationItem);//添加休眠时长项
                    }
                }
            }
            String usageScenario = mDeviceOption.getUsageScenario(false);//非人过滤
            // The non-human filter row is skipped for devices where isHuntIPC is true; checked
            // means the scenario is outdoor.
            if (!huntIPC && !TextUtils.isEmpty(usageScenario)) {
                hasRecordSeting = true;
                addCheckboxItem(getString(SRC_deviceSetting_Non_human_filter), getString(SRC_deviceSetting_Non_human_filter_describe)).withItemTag("record_setting_item_usage_scenarios").setChecked("outdoor".equals(usageScenario));
            }
        } else {
            // 优先获取事件录像、全天录像
            Boolean timeRecordEnable = mDeviceOption.isTimeRecordEnabled(false);//定时录像
            Boolean motionRecordEnable = mDeviceOption.isMotionRecordEnabled(false);//事件录像
            String previewImage = getRecordStreamType();//录像码流类型
            // The record-mode row appears if either recording flag or a record stream is reported,
            // but it only opens the dialog when both flags are known.
            if (timeRecordEnable != null || motionRecordEnable != null || !TextUtils.isEmpty(previewImage)) {
                hasRecordSeting = true;
                mRecordModeItem = addCommonItem(getString(SRC_deviceSetting_Video_mode)).withShowNext(timeRecordEnable != null && motionRecordEnable != null).withItemTag("record_setting_item_record_mode");//添加录像模式选择项
                // All-day recording takes precedence: if both flags are true the row shows the
                // all-day label.
                if (Objects.equals(timeRecordEnable, true)) {
                    mRecordModeItem.setRightText(getString(SRC_devicesetting_Plug_in));
                } else if (Objects.equals(motionRecordEnable, true)) {
                    mRecordModeItem.setRightText(getString(SRC_devicesetting_Event_recording));
                }

                if (!TextUtils.isEmpty(previewImage)){
                    addCommonItem(getString(SRC_deviceSetting_Video_clarity)).withShowNext(true).withRightText(previewImage).withItemTag("record_setting_item_record_stream");//录像码流
                }

            }
            // The mode dialog needs both flags; time recording enabled selects the always key,
            // otherwise the event key.
            if (timeRecordEnable != null && motionRecordEnable != null) {
                configCommonRecordMode(timeRecordEnable ? COM_RECORD_MODE_ALWAYS : COM_RECORD_MODE_EVENT);
            }
        }
        Boolean audioEnable = mDeviceOption.isAudioEnabled(false);//录音开关
        if (audioEnable != null){
            addCheckboxItem(getString(SRC_deviceSetting_Record_sound_switch), getString(SRC_Devicesetting_closed_sound_viewing_live_record)).withItemTag("record_setting_item_audio_enabled").setChecked(audioEnable);//添加录音开关项
        }
        // Timed-recording rows are only added when the device reports no work mode; single-channel
        // devices get the switch and schedule rows, multi-channel devices get the per-channel
        // schedule row.
        if (TextUtils.isEmpty(workMode)) {//不支持工作模式时
            if (mDeviceWrapper.getChannelCount() == 1) {
                loadTimingRecordSection();
            } else {
                handleChannelTimedRecordingItems();
            }
        }
        if (!hasRecordSeting) {//不显示录像相关设置
            getSettingItemsData().remove(videoRecordSection);
        }
        postItems();
    }


    /**
     * Inserts the sleep-duration row right after the record-mode row; the contains check keeps
     * repeated callbacks from adding it twice, and a null row means the device has no duration.
     */
    private void addSleepDurationItem(){
        if (mSleepDurationItem == null)
            return;
        if (!getSettingItemsData().contains(mSleepDurationItem)){
            int rowIndex = getItemPosition(mRecordModeItem);
            getSettingItemsData().add(rowIndex+1,mSleepDurationItem);
            postItems();
        }
    }

    /**
     * Removes the sleep-duration row if present; calling it when the row is absent or was never
     * created does nothing.
     */
    private void removeSleepDurationItem(){
        if (mSleepDurationItem == null)
            return;
        if (getSettingItemsData().contains(mSleepDurationItem)){
            getSettingItemsData().remove(mSleepDurationItem);
            postItems();
        }
    }

    /**
     * Same insert rule as addSleepDurationItem, for the channel schedule row.
     */
    private void addChannelRecordScheduleItem() {
        if (mChannelRecordScheduleItem == null) {
            return;
        }
        if (!getSettingItemsData().contains(mChannelRecordScheduleItem)) {
            int rowIndex = getItemPosition(mRecordModeItem);
            getSettingItemsData().add(rowIndex + 1, mChannelRecordScheduleItem);
            postItems();
        }
    }

    private void removeChannelRecordScheduleItem() {
        if (mChannelRecordScheduleItem == null) {
            return;
        }
        if (getSettingItemsData().contains(mChannelRecordScheduleItem)) {
            getSettingItemsData().remove(mChannelRecordScheduleItem);
            postItems();
        }
    }

    /**
     * True only when the schedule row exists and is currently in the list.
     */
    private boolean hasScheduleItem() {
        return mScheduleItem != null && getSettingItemsData().contains(mScheduleItem);
    }

    private void loadTimingRecordSection() {
        // The section starts hidden and handleTimedRecordingItems makes it visible; the only
        // caller here passes true, so the rows are always built.
        handleTimedRecordingItems(addSection(getString(SRC_devicesetting_timed_recording)).withVisibility(View.GONE), true);
    }


    /**
     *  多通道处理时间录像相关item
     */
    private void handleChannelTimedRecordingItems() {
        // The assignment inside the condition always refreshes mOriginalSch, so a null result from
        // the device also clears it and skips the block below.
        if ((mOriginalSch = mDeviceOption.getTimerSchedule(true, mCurrentChannel)) != null){
            // The working copy is refilled rather than replaced so it stays a separate list from
            // mOriginalSch.
            if (mChannelRecordScheduleSch != null) {
                mChannelRecordScheduleSch.clear();
                mChannelRecordScheduleSch.addAll(mOriginalSch);
            } else {
                mChannelRecordScheduleSch = new ArrayList<>(mOriginalSch);
            }
            mCheckChannelRecordScheduleType = getTimeShcType(mOriginalSch);//当前定时任务类型
        }
        // On the first call this builds the row and its callback; later calls, such as after a
        // mode confirm, only refresh the row's right text.
        if (mOriginalSch != null && !mOriginalSch.isEmpty()){
            if (mChannelRecordScheduleItem == null) {
                mChannelRecordScheduleItem = new X35SettingItem(0, getString(SRC_video_schedule), null, getListShowSchName(mCheckChannelRecordScheduleType)).withItemTag("record_setting_item_timing_record_schedule_channel");
                // The row starts visible only when time recording is already enabled on the
                // device.
                if (Objects.equals(mDeviceOption.isTimeRecordEnabled(false), true))//添加定时录像任务
                    addChannelRecordScheduleItem();
                mRecordModeItem.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(Observable sender, int propertyId) {
                        if (propertyId != BR.rightText)
                            return;
                        // Shows the schedule row while the record-mode row reads as all-day
                        // recording and hides it for any other text.
                        Opt.ofNullable(mRecordModeItem)
                                .map(X35SettingItem::getRightText)
                                .map(v -> TextUtils.equals(v, getString(SRC_devicesetting_Plug_in)) )
                                .ifPresent(isTimeRecord -> {
                                    if (isTimeRecord){
                                        addChannelRecordScheduleItem();
                                    } else{
                                        removeChannelRecordScheduleItem();
                                    }
                                });
                    }
                });
            } else {
                mChannelRecordScheduleItem.setRightText(getListShowSchName(mCheckChannelRecordScheduleType));
            }
        }
    }

    /**
     * 定时录像计划
     */
    private void handleTimedRecordingItems(X35SettingItem timedRecording, boolean interceptDefaultSch) {
        // Does nothing if the section header is not in the list; with interceptDefaultSch false it
        // removes just the header.
        int sectionIndex = getSettingItemsData().indexOf(timedRecording);
        if (sectionIndex == -1) return;
        if (!interceptDefaultSch) {
            removeItems(sectionIndex, 1);
            return;
        }
        sectionIndex = getSettingItemsData().indexOf(timedRecording);
        timedRecording.setVisibility(View.VISIBLE);
        boolean useDefaultSch = false;
        List<RemoteInfo.RecordScheduleClass> recordSchedule = getRecordSchedule();
        // An empty schedule list leaves useDefaultSch false, so the switch is shown checked and
        // the schedule row is added.
        if (!recordSchedule.isEmpty()) {
            int countOfAllDay = 0;
            for (RemoteInfo.RecordScheduleClass schedule : recordSchedule) {
                // An entry counts as all day when it covers every weekday from 00:00:00 to an end
                // time starting with 23:59.
                if ("0,1,2,3,4,5,6".equals(schedule.getWeekday())
                        && "00:00:00".equals(schedule.getBeginTime())
                        && schedule.getEndTime().startsWith("23:59")) {
                    // 该时间段全天录像
                    ++countOfAllDay;
                }
            }
            // Example: two entries both all day give count 2 equal to size 2, so the default is
            // used; one all-day and one 08:00 to 20:00 entry give 1 of 2, so the custom schedule
            // is kept.
            if (countOfAllDay == recordSchedule.size()) {
                // 所有时间段都是全天录像，也就是没有任何定时任务在生效
                useDefaultSch = true;
                // With more than one all-day entry, a session writes back a list holding only the
                // first entry, scoped to the current channel on multi-channel devices.
                if (countOfAllDay > 1) {
                    // 删除多余的定时录像计划，只保留一个
                    List<RemoteInfo.RecordScheduleClass> deleteList = new ArrayList<>();
                    deleteList.add(recordSchedule.get(0));
                    SetOptionSession session = mDeviceOption.newSetSession();
                    if(mDeviceWrapper.getChannelCount() > 1){
                        session.enableChannelSetting(mCurrentChannel);
                    }
                    session.enableCombine(true).closeAfterFinish()
                            .setRecordSchedule(JsonUtils.toJson(deleteList))
                            .commit();
                }
            }
            // 否则不使用默认计划
        }

        // The switch is checked when a real schedule is in effect, and the schedule row is placed
        // right under it only in that case.
        mTimingRecordCheckItem = new X35SettingItem(2,
                getString(SRC_devicesetting_timed_recording)).withChecked(!useDefaultSch).withItemTag("record_setting_item_timing_record");//添加mTimingRecordCheckItem项
        mScheduleItem = new X35SettingItem(0,
                getString(SRC_video_schedule),
                getString(SRC_devicesetting_Recording_schedule_describe)
        ).withItemTag("record_setting_item_timing_record_schedule");//添加mScheduleItem项

        getSettingItemsData().add(sectionIndex + 1, mTimingRecordCheckItem);
        if (!useDefaultSch)
            getSettingItemsData().add(sectionIndex + 2, mScheduleItem);
        postItems();
    }

    /**
     * 设备录像计划
     */
    private List<RemoteInfo.RecordScheduleClass> getRecordSchedule() {
        // Always returns a non-null list: a null string or a parse failure gives an empty list.
        List<RemoteInfo.RecordScheduleClass> recordSchedule;
        String timeRecord = mDeviceOption.getTimeRecordSchedule(false);
        // Any non-null schedule string, even one that parses to nothing, sets mSchInValid.
        if(timeRecord != null) {
            mSchInValid = true;
        }
        try {
            recordSchedule = JsonUtils.fromJsonToList(timeRecord, RemoteInfo.RecordScheduleClass.class);
        } catch (Exception e) {
            e.printStackTrace();
            recordSchedule = null;
        }
        if (recordSchedule == null) {
            recordSchedule = new ArrayList<>();
        }
        return recordSchedule;
    }

    /**
     * Switch状态改变
     */
    public void onItemCheckedChanged(int position, boolean checked) {
        // The timed-recording switch is handled here, and every other switch goes to enableSwitch
        // keyed by its item tag.
        X35SettingItem checkedItem = getSettingItemsData().get(position);
        if ("record_setting_item_timing_record".equals(checkedItem.getItemTag())) {
            // Example: a toggle at 1200 ms uptime after one accepted at 1000 ms is dropped because
            // 200 is under 500; the switch view is not reset here.
            if (SystemClock.uptimeMillis() - mTimeRecordItemCheckChangeTimeMillis < 500) {
                // 操作太频繁
                return;
            }
            mTimeRecordItemCheckChangeTimeMillis = SystemClock.uptimeMillis();
            // Turning the switch on asks the screen to open schedule setup; turning it off asks
            // for a confirm dialog, and onClickClearSchedule or onClickCancelClearSchedule
            // finishes the change.
            if (checked) {
                _requestSetSchedule.postValue(mSchInValid);
            } else {
                _showClearScheduleDialog.setValue(null);
            }
        } else {
            enableSwitch(checkedItem.getItemTag(), checked);
        }
    }

    public void onTimeScheduleSetting() {
        // Opens schedule setup from the schedule row, passing the same flag as the switch path.
        _requestSetSchedule.postValue(mSchInValid);
    }

    public void onCustomDetectScheduleSetting(){
        _requestSetDetectSchedule.postValue(mDetectSchValid);
    }

    /**
     * 配置工作模式弹框数据
     */
    private void configWorkMore(String workMode) {
        // Builds the work-mode dialog from the helper's items and marks the one whose key equals
        // the device's current mode; if no key matches, the picked and confirmed rows keep their
        // earlier values.
        mX35VideoRecordModeHelper = new X35VideoRecordMode(mDeviceWrapper);
        mX35VideoRecordModeHelper.configWorkMore(getApplication());
        mRecordModeData = new X35BottomCheckDialogModel(getString(SRC_Devicesetting_Select_recording_mode));
        mRecordModeData.listData.addAll(mX35VideoRecordModeHelper.getRecordModeItems());
        mRecordModeData.rightBtnGone.set(false);
        for (X35BottomCheckDialogModel.Item item : mRecordModeData.listData) {
            if (!workMode.equals(item.key.get())) {
                continue;
            }
            // Both the picked and the confirmed row start as the device's mode so cancelChangeMode
            // can restore it.
            mCheckedRecordItem = item;
            mLastCheckedRecordItem = item;
            item.checkboxShow.set(true);
            item.isChecked.set(true);
            item.titleColor.set(-11692801);
            break;
        }
        // postValue delivers the model to observers later on the main thread, not during this
        // call.
        _recordModeData.postValue(mRecordModeData);
    }

    /**
     * 普通机型录像策略模式设置
     */
    private void configCommonRecordMode(String timeOrMotion) {
        // Builds a two-row dialog keyed by COM_RECORD_MODE_EVENT and COM_RECORD_MODE_ALWAYS and
        // marks the row whose key equals timeOrMotion.
        mRecordModeData = new X35BottomCheckDialogModel(getString(SRC_Devicesetting_Select_recording_mode));
        List<X35BottomCheckDialogModel.Item> listData = new ArrayList<>();
        listData.add(//添加事件录像选项
                new X35BottomCheckDialogModel.Item(1,
                        getString(SRC_devicesetting_Event_recording),
                        getString(SRC_devicesetting_record_when_screen_changes_saving_storage_space),
                        COM_RECORD_MODE_EVENT));
        listData.add(//添加全天录像选项
                new X35BottomCheckDialogModel.Item(1,
                        getString(SRC_devicesetting_Plug_in),
                        getString(SRC_devicesetting_24_hours_keeps_recording_storage_space),
                        COM_RECORD_MODE_ALWAYS));
        for (X35BottomCheckDialogModel.Item item : listData) {
            if (!TextUtils.equals(item.key.get(), timeOrMotion)) {//判断当前选中项
                continue;
            }
            mCheckedRecordItem = item;
            mLastCheckedRecordItem = item;
            item.checkboxShow.set(true);
            item.isChecked.set(true);
            break;
        }
        mRecordModeData.listData.addAll(listData);
        mRecordModeData.rightBtnGone.set(false);
        _recordModeData.postValue(mRecordModeData);
    }

    public void onRecordModeDialogChecked(int position) {
        // Only updates the dialog's marks and mCheckedRecordItem; nothing is sent until
        // onRecordModeDialogConfirm.
        String checkedItemKey = mRecordModeData.listData.get(position).key.get();//获取选定的录像模式
        for (X35BottomCheckDialogModel.Item item : mRecordModeData.listData) {
            boolean isCheckedItem = TextUtils.equals(checkedItemKey, item.key.get());//该项是否为选定项
            item.checkboxShow.set(isCheckedItem);//配置选定项图标设置
            item.isChecked.set(isCheckedItem);//配置选定项勾选状态
            item.titleColor.set(isCheckedItem ? -11692801 : -14010818);
            if (isCheckedItem) {
                mCheckedRecordItem = item;//选中项
            }
        }
    }

    /**
     * 全天录像时，提示电池设备耗电问题
     */
    public boolean showAlwaysRecordModeTip() {
        // On multi-channel devices the channel's device type must contain BATTERY_IPC; on
        // single-channel devices isBatteryDev decides.
        if (mDeviceWrapper.getChannelCount() > 1) {
            String devType = mDeviceOption.getChannelDevType(mCurrentChannel);
            if (TextUtils.isEmpty(devType) || !devType.contains("BATTERY_IPC")) {
                return false;
            }
        } else {
            if (!mDeviceWrapper.isBatteryDev()) {
                return false;
            }
        }
        if (mCheckedRecordItem == null) {
            return false;
        }
        // Compares the picked row's title, not its key, with the all-day label, so it is true only
        // when the all-day row is picked.
        return TextUtils.equals(mCheckedRecordItem.titleName.get(), getString(R.string.devicesetting_Plug_in));
    }

    /**
     * 录像模式选择弹框确认
     */
    public void onRecordModeDialogConfirm() {
        // The picked row is copied into a local so the listener records the same row even if the
        // dialog selection changes while the request runs.
        X35BottomCheckDialogModel.Item checkedItem = mCheckedRecordItem;
        if (checkedItem == null) return;
        String workMode = checkedItem.key.get();//获取选定的工作模式
        SetOptionSession session = mDeviceOption.newSetSession();
        final int channelCount = mDeviceWrapper.getChannelCount();
        String currentWorkMode = mDeviceOption.getWorkMode(true);
        // Devices that report a work mode get setWorkMode; for BEST_POWER a positive duration from
        // the picked row is also sent, as PIR push time on multi-channel devices or motion record
        // duration otherwise.
        if (!TextUtils.isEmpty(currentWorkMode)) {
            session.setWorkMode(workMode);
            if (TextUtils.equals(WorkMode.BEST_POWER.getOptionName(), workMode)){//省电模式
                // Items on the work-mode path come from the helper, and this cast relies on them
                // being X35VideoRecordModeItem.
                int duration = ((X35VideoRecordModeItem) checkedItem).currentDuration.get();
                if (duration > 0){
                    if (channelCount > 1) {//多通道设备设置PIR推送时长
                        session.setPIRMediaPushTime(duration);
                    } else {
                        session.setMotionRecordDuration(duration);
                    }
                }
            }
        } else {
            // Without a work mode, time recording follows whether the always key was picked, and
            // motion recording is always enabled in the same session.
            session.enableTimeRecord(COM_RECORD_MODE_ALWAYS.equals(workMode)).enableMotionRecord(true);
        }
        if (channelCount > 1) {
            session.enableChannelSetting(mCurrentChannel);
        }
        session.enableCombine(true)
                .addListener((d, cmd, optionType, v) -> {
                    // On success the picked row becomes the confirmed one; on failure the dialog
                    // marks go back to it through cancelChangeMode.
                    if (cmd == 0) {
                        mLastCheckedRecordItem = checkedItem;
                        //设置后获取通道配置，刷新列表
                        if (channelCount > 1 && TextUtils.isEmpty(mDeviceOption.getWorkMode(true)) && COM_RECORD_MODE_ALWAYS.equals(workMode)) {//多通道
                            d.getOptions().newGetSession()
                                    .appendChannelManager(mCurrentChannel)
                                    .appendRecord()
                                    .addListener((d1, cmd1, optionType1, v1) -> {
                                        dismissLoading();
                                        if (cmd1 == 0) {
                                            // The row text is updated even when the reload fails,
                                            // but the channel schedule is only rebuilt on success.
                                            handleChannelTimedRecordingItems();
                                        }
                                        updateRecordModeShow(workMode);
                                    })
                                    .commit();
                            return;
                        }
                        dismissLoading();
                        updateRecordModeShow(workMode);
                    } else {
                        dismissLoading();
                        showErrorMsg(getString(SRC_devicesetting_setup_fail));
                        cancelChangeMode();
                    }
                });
        // Loading is shown only when commit returns 0; the listener dismisses it when the device
        // answers.
        if (session.commit() == 0) {
            showLoading();
        }
    }

    private void updateRecordModeShow(String workMode){
        // Setting the right text fires the mRecordModeItem callbacks that add or remove the
        // dependent rows.
        String rightText = workMode2Show(workMode);
        mRecordModeItem.setRightText(rightText);
        // Also posts the new label with the device UID and channel on the shared bus under the
        // row's tag, so observers of that key see the change.
        LiveDataBus.getInstance()
                .with("record_setting_item_record_mode", DevSettingAction.class)
                .postValue(new DevSettingAction(mDeviceWrapper.getUID(), mCurrentChannel, rightText));
    }

    /**
     * 设置录像模式失败，取消更改
     */
    public void cancelChangeMode() {
        // Restores the last confirmed row by identity and clears marks and colors on all other
        // rows.
        mCheckedRecordItem = mLastCheckedRecordItem;
        for (X35BottomCheckDialogModel.Item item : mRecordModeData.listData) {
            boolean isChecked = item == mLastCheckedRecordItem;
            item.isChecked.set(isChecked);
            item.checkboxShow.set(isChecked);
            item.titleColor.set(isChecked ? -11692801 : -14010818);
        }
    }

    private String workMode2Show(String workMode) {
        // Maps a mode key to its dialog title; an unknown key or an empty dialog gives an empty
        // string.
        for (X35BottomCheckDialogModel.Item modeItem : mRecordModeData.listData) {
            if (TextUtils.equals(workMode, modeItem.key.get())) {
                return modeItem.titleName.get();
            }
        }
        return "";
    }

    /**
     * 点击录像模式设置项
     */
    public void onRecordModeSetting() {
        // AOV devices get a separate settings event; others get the mode dialog built in initData.
        Boolean aov = mDeviceOption.supportAOV();
        if (aov != null && aov){
            _aovRecordModeSetting.setValue(null);
        } else{
            _showRecordModeDialog.setValue(null);
        }
    }

    /**
     * 普通机型 更改录像模式
     */
    public void changeRecordMode(String timeOrMotion) {
        // The given text is shown as it is, so the callbacks only react to it if it equals one of
        // the labels they compare against.
        if (mRecordModeItem != null) {
            mRecordModeItem.setRightText(timeOrMotion);
        }
    }

    /**
     * 休眠时间调节
     */
    public void onCoolLevelChanged(int position, int durationIndex) {
        // The index is turned into seconds, for example index 3 sends 300.
        SetOptionSession session = mDeviceOption.newSetSession();
        session.setCoolRecordDuration(durationIndex2Duration(durationIndex))
                .enableCombine(true)
                .addListener((d, cmd, optionType, v) -> {
                    dismissLoading();
                    if (cmd == 0) {
                        X35SettingItem item = getItemByPosition(position);
                        item.setRightText(durationIndex2Show(durationIndex));
                        // On success the row and the slider value both move to the new index.
                        _coolRecordDuration.postValue(durationIndex);
                    } else {
                        // On failure the current value is posted again so the observer can move
                        // the slider back to its old position.
                        _coolRecordDuration.postValue(_coolRecordDuration.getValue());//回退之前的位置
                    }
                });
        if (session.commit() == 0) {
            showLoading();
        }
    }

    /**
     * Returns the first index whose duration is not smaller than the input, and the last index for
     * values above 600; for example 700 gives 4.
     */
    private int duration2DurationIndex(int duration) {
        for (int i = 0; i < COOL_DURATION_LIST.length; ++i) {
            if (duration <= COOL_DURATION_LIST[i]) return i;
        }
        return COOL_DURATION_LIST.length - 1;
    }

    private int durationIndex2Duration(int index) {
        // The index must be in 0 to 4, or this throws ArrayIndexOutOfBoundsException.
        return COOL_DURATION_LIST[index];
    }

    /**
     * Takes an index into COOL_DURATION_LIST. Unknown indexes fall back to the index 0 label.
     */
    public String durationIndex2Show(int durationIndex) {
        // Each case label matches COOL_DURATION_LIST at the same index: 10 and 30 seconds, then 1,
        // 5 and 10 minutes.
        switch (durationIndex) {
            case 0:
                return getString(SRC_plural, 10);
            case 1:
                return getString(SRC_plural, 30);
            case 2:
                return getString(SRC_min, 1);
            case 3:
                return getString(SRC_min, 5);
            case 4:
                return getString(SRC_min, 10);
            default:
                return getString(SRC_plural, 10);
        }
    }


    /**
     * 开关项
     */
    private void enableSwitch(String itemPrefix, boolean checked) {
        SetOptionSession session = mDeviceOption.newSetSession();

        // The timed-recording tag returns before any commit, because that switch is handled in
        // onItemCheckedChanged.
        switch (itemPrefix) {
            case "record_setting_item_timing_record":
                return;
            case "record_setting_item_usage_scenarios":
                session.setUsageScenario(checked ? MODE_OUTDOOR : MODE_INDOOR);
                break;
            case "record_setting_item_audio_enabled":
                session.enableAudio(checked);
                break;
            default:
                break;
        }
        // On multi-channel devices the change is scoped to the current channel.
        if (mDeviceWrapper.getChannelCount() > 1) {
            session.enableChannelSetting(mCurrentChannel);
        }
        session.enableCombine(true)
                .addListener((d, cmd, optionType, v) -> {
                    dismissLoading();
                    // A failure only shows an error; the switch row keeps the state the user set.
                    if (cmd != 0) {
                        showErrorMsg(getString(SRC_devicesetting_setup_fail));
                    }
                });
        if (session.commit() == 0) {
            showLoading();
        }
    }

    public void onClickClearSchedule() {
        // Without a network connection the error is shown and the switch is turned back on, so the
        // schedule stays as it was.
        if (!NetworkUtil.isNetworkConnected(getApplication())) {
            showErrorMsg(getString(SRC_devicesetting_setup_fail));
            onClickCancelClearSchedule();
            return;
        }
        // Cleared before sending, so the next schedule request passes false.
        mSchInValid = false;
        SetOptionSession session = mDeviceOption.newSetSession();
        if(mDeviceWrapper.getChannelCount() > 1){
            session.enableChannelSetting(mCurrentChannel);
        }
        session.enableCombine(true)
                .closeAfterFinish()
                .setRecordSchedule("[{\"Weekday\":\"0,1,2,3,4,5,6\",\"ID\":0,\"BeginTime\":\"00:00:00\",\"EndTime\":\"23:59:59\"}]")
                .addListener((d, cmd, optionType, v) -> {
                    dismissLoading();
                    if (cmd == 0) {
                        // On success the schedule row leaves the list and the switch is shown off.
                        getSettingItemsData().remove(mScheduleItem);
                        postItems();
                        mTimingRecordCheckItem.setChecked(false);
                    } else {
                        showErrorMsg(getString(SRC_devicesetting_setup_fail));
                        // On failure the switch is turned back on and the schedule is read again,
                        // which also sets mSchInValid again if the device returns a string.
                        onClickCancelClearSchedule();
                        // 重新获取一次录像计划，更新计划状态
                        getRecordSchedule();
                    }
                });
        if (session.commit() == 0) {
            showLoading();
        }
    }

    public void onClickCancelClearSchedule() {
        // Restores the switch after the clear dialog is dismissed without clearing;
        // mTimingRecordCheckItem must exist, so this is only valid after handleTimedRecordingItems
        // ran.
        mTimingRecordCheckItem.setChecked(true);
    }

    public X35RecordingMode getRecordingModeData() {
        // Created on first use so the dialog can edit the same object that saveRecordingMode later
        // sends.
        if (mRecordingModeData == null) {
            mRecordingModeData = new X35RecordingMode(mDeviceOption);
        }
        return mRecordingModeData;
    }

    public void saveRecordingMode() {
        // Nothing is sent if the mode object was never created.
        if (mRecordingModeData == null) {
            return;
        }
        SetOptionSession session = mDeviceOption.newSetSession();
        // Video and picture flags are always sent, while duration and picture count are only added
        // when the mode object reports support for them.
        session.setRecordVideo(mRecordingModeData.enableRecordVideo)
                .setRecordPic(mRecordingModeData.enableRecordPic);
        if (mRecordingModeData.supportRecordDuration()) {
            session.setRecordDurationV2(mRecordingModeData.recordDuration);
        }
        if (mRecordingModeData.supportRecordPicNum()) {
            session.setRecordPicNum(mRecordingModeData.recordPicNum);
        }
        session.enableCombine(true)
                .addListener((d, cmd, optionType, v) -> {
                    dismissLoading();
                    if (cmd != 0) {
                        showErrorMsg(getString(SRC_devicesetting_setup_fail));
                    } else {
                        // On success the row tagged for recording mode is relabelled from the
                        // saved flags, if that row exists.
                        X35SettingItem item = getItemByTag("record_setting_item_recording_mode");
                        if (item != null) {
                            item.setRightText(getRecordingModeStr());
                        }
                    }
                });
        if (session.commit() == 0) {
            showLoading();
        }
    }

    public String getRecordingModeStr() {
        if (mRecordingModeData != null) {
            // Both flags give a combined label, one flag gives its own label, and neither gives an
            // empty string.
            if (mRecordingModeData.enableRecordVideo && mRecordingModeData.enableRecordPic) {
                return getString(R.string.record) + " + " + getString(R.string.person_feedback_take_picture);
            } else if (mRecordingModeData.enableRecordVideo) {
                return getString(R.string.record);
            } else if (mRecordingModeData.enableRecordPic) {
                return getString(R.string.person_feedback_take_picture);
            }
        }
        return "";
    }

    public int getCurrentRecordingInterval() {
        // The Integer from the device is unboxed here, so callers rely on a sleep duration being
        // reported.
        return mDeviceOption.getSleepDuration(false);
    }

    public String getRecordingTimeIntervalStr(int interval) {
        // Values under 60 are shown in seconds and others in whole minutes by integer division, so
        // 90 shows as 1 minute.
        return interval < 60 ? String.format(getString(R.string.plural), interval) : String.format(getString(R.string.min), interval / 60);
    }

    public X35BottomCheckDialogModel getRecordingTimeIntervalData() {
        // Built once; each row's key is the interval in seconds as a string, for example "180".
        if (mRecordingIntervalData == null) {
            mRecordingIntervalData = new X35BottomCheckDialogModel(getString(SRC_deviceSetting_Video_record_interval));
            for (int it: RECORDING_TIME_INTERVAL_LIST){
                // The 0 row uses the hunt setting title and tip and is built with the
                // five-argument constructor.
                if (it == 0){
                    String title = getString(SRC_devicesetting_hunt_record_setting);
                    String subTitle = getString(SRC_devicesetting_hunt_record_setting_tip);
                    X35BottomCheckDialogModel.Item recordInterval = new X35BottomCheckDialogModel.Item(1, title, subTitle,"",it + "");
                    mRecordingIntervalData.listData.add(recordInterval);
                } else {
                    String title = getRecordingTimeIntervalStr(it);
                    X35BottomCheckDialogModel.Item recordInterval = new X35BottomCheckDialogModel.Item(1, title, "",it + "");
                    mRecordingIntervalData.listData.add(recordInterval);
                }
            }
            mRecordingIntervalData.rightBtnGone.set(false);
        }
        return mRecordingIntervalData;
    }

    public void saveRecordingInterval(int interval) {
        SetOptionSession session = mDeviceOption.newSetSession();
        session.enableCombine(true)
                .setSleepDuration(Math.max(interval, 0))
                .addListener((d, cmd, optionType, v) -> {
                    dismissLoading();
                    if (cmd != 0) {
                        showErrorMsg(getString(SRC_devicesetting_setup_fail));
                    } else {
                        X35SettingItem item = getItemByTag("record_setting_item_recording_time_interval");
                        if (item != null) {
                            // On success the row shows the hunt setting label for 0 and a
                            // formatted time for other values.
                            item.setRightText(interval == 0 ? getString(SRC_devicesetting_hunt_record_setting) : getRecordingTimeIntervalStr(interval));
                        }
                    }
                });
        if (session.commit() == 0) {
            showLoading();
        }
    }

    public int getBatteryDevMinPowerLimit() {
        Integer limit = mDeviceOption.getBatteryDevMinPowerLimit();
        // Falls back to 50 when the device reports no limit.
        return limit == null ? 50 : limit;
    }

    public void onAddScheduleResult(ActivityResult result) {
        // Cleared before handling the result, so the next schedule request passes false.
        mSchInValid = false;
        // A missing result intent or a missing extra counts as the default all-day schedule.
        boolean defaultPlan = Opt.ofNullable(result.getData())
                .map(intent -> intent.getBooleanExtra("defaultSch", true))
                .orElse(true);
        boolean hasScheduleItem = hasScheduleItem();
        if (defaultPlan) {
            // 全天录像计划
            mHandler.postDelayed(()
                            -> mTimingRecordCheckItem.setChecked(false),
                    50
            );
            if (hasScheduleItem) {
                getSettingItemsData().remove(mScheduleItem);//移除定时录像计划设置项
                postItems();
            }
        } else {
            // 使用自定义的录像计划
            mTimingRecordCheckItem.setChecked(true);
            if (!hasScheduleItem) {
                getItemByTag("record_setting_item_timing_record").setChecked(true);
                getSettingItemsData().add(mScheduleItem);//添加定时录像计划设置项
                postItems();
            }
        }
    }

    /**
     * 获取录像码流类型
     */
    public String getRecordStreamType() {
        // Returns the display label for the device's record stream, or an empty string when there
        // is no option object or no stream value.
        if (mDeviceOption != null) {
            String recordStream = mDeviceOption.getRecordStreamV2(true);
            if (!TextUtils.isEmpty(recordStream)) {
                return SettingUtil.getRecordStreamV2(getApplication(), recordStream);
            }
        }
        return "";
    }

    /**
     * 录像码流设置信息
     */
    public X35BottomCheckDialogModel getRecordStreamData() {
        // Built once with the sub-stream row first and the main-stream row second, each keyed by
        // its stream constant.
        if (mRecordStreamVm == null) {
            mRecordStreamVm = new X35BottomCheckDialogModel(getString(SRC_deviceSetting_Video_clarity));
            mRecordStreamVm.rightBtnGone.set(true);
            X35BottomCheckDialogModel.Item subStreamModel = new X35BottomCheckDialogModel.Item(
                    1,
                    SettingUtil.getRecordStreamV2(getApplication(),RECORD_STREAM_SUB),
                    "",RECORD_STREAM_SUB
            );
            mRecordStreamVm.listData.add(subStreamModel);
            X35BottomCheckDialogModel.Item mainStreamModel = new X35BottomCheckDialogModel.Item(
                    1,
                    SettingUtil.getRecordStreamV2(getApplication(),RECORD_STREAM_MAIN),
                    "",RECORD_STREAM_MAIN
            );
            mRecordStreamVm.listData.add(mainStreamModel);
        }
        return mRecordStreamVm;
    }

    public void switchRecordStreamType(String recordStream) {
        // Ignores values other than main or sub, devices that report no stream, and a request for
        // the stream already in use.
        if (!RECORD_STREAM_MAIN.equals(recordStream) && !RECORD_STREAM_SUB.equals(recordStream)) {
            return;
        }
        String recordStreamV2 = mDeviceOption.getRecordStreamV2(true);
        if (TextUtils.isEmpty(recordStreamV2)) {
            return;
        }
        if (recordStream.equals(recordStreamV2)) {
            return;
        }
        SetOptionSession session = mDeviceOption.newSetSession()
                .usePassword()
                .closeAfterFinish()
                .switchRecordStream(recordStream)
                .enableCombine(true)
                .addListener((d, cmd, optionType, v) -> {
                    dismissLoading();
                    if (cmd != 0) {
                        showErrorMsg(getString(SRC_devicesetting_setup_fail));
                    } else {
                        // On success the row is relabelled from the device's stream value, and is
                        // left unchanged if that label comes back empty.
                        X35SettingItem item = getItemByTag("record_setting_item_record_stream");
                        if (item != null) {
                            String textType = getRecordStreamType();
                            if (!TextUtils.isEmpty(textType)) {
                                item.setRightText(textType);
                            }
                        }
                    }
                });
        // Channel scoping is added after the listener but before commit, so it is still part of
        // the request.
        if (mDeviceWrapper.getChannelCount() > 1) {
            session.enableChannelSetting(mCurrentChannel);
        }
        if (session.commit() == 0) {
            showLoading();
        }
    }

    /**
     * 判断是否支持该功能
     * @return true : 支持; false ：不支持
     */
    public static boolean isSupport(DeviceWrapper deviceWrapper) {
        // Battery devices are supported only when at least one of work mode, cool-record duration
        // or usage scenario is reported; all other devices return true.
        if (deviceWrapper.isBatteryDev()) {
            Options option = deviceWrapper.getDevice().getOptions();
            String workMode = option.getWorkMode(true);//工作模式
            Integer coolRecordDuration = option.getCoolRecordDuration(false);//休眠时长
            String usageScenario = option.getUsageScenario(false);//非人过滤
            return !(TextUtils.isEmpty(workMode) && coolRecordDuration == null && TextUtils.isEmpty(usageScenario));
        }
        return true;
    }

    private int getTimeShcType(List<Integer> sch){
        // Checks run in order all day, day only, night only, and anything else is custom.
        return ScheduleHelper.isWeekAllDay(sch) ? TIME_RANGE_SETTING_ALL_DAY
                : ScheduleHelper.isWeekDayOnly(sch) ? TIME_RANGE_SETTING_ONLY_DAY
                : ScheduleHelper.isWeekNightOnly(sch) ? TIME_RANGE_SETTING_ONLY_NIGHT
                : TIME_RANGE_SETTING_CUSTOM;
    }

    /**
     * Maps a type to its row index in TYPE_ARRAY order, or -1 for a value not in the array.
     */
    private int getChannelRecordScheduleIndex(int type) {
        for (int i = 0; i < TYPE_ARRAY.length; i++) {
            if (TYPE_ARRAY[i] == type) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Any type other than the three presets gets the custom label.
     */
    private String getListShowSchName(int type){
        return type == TIME_RANGE_SETTING_ALL_DAY
                ? getString(SRC_Devicesetting_All_day)
                : type == TIME_RANGE_SETTING_ONLY_DAY
                ? getString(SRC_Devicesetting_Day_only)
                : type == TIME_RANGE_SETTING_ONLY_NIGHT
                ? getString(SRC_Devicesetting_Night_only)
                : getString(SRC_deviceSetting_tone_Settings_Custom);
    }

    /**
     * 点击录像计划Item
     */
    public void onClickItemChannelRecordSchedule() {
        // Opens the channel schedule dialog, which relies on mCheckChannelRecordScheduleType
        // having been set from the device schedule.
        showChannelRecordScheduleDialog();
    }

    /**
     * 设置录像计划弹框
     */
    private void showChannelRecordScheduleDialog() {
        // Built once; later calls post the same model again with the marks left by earlier
        // changes.
        if (mChannelRecordScheduleData == null) {
            mChannelRecordScheduleData = new X35BottomCheckDialogModel(getString(SRC_deviceSetting_Select_record_time));
            mChannelRecordScheduleData.rightBtnGone.set(true);
            List<X35BottomCheckDialogModel.Item> datas = new ArrayList<>();
            String titleText;
            String subTitle;
            titleText = getString(SRC_deviceSetting_All_day_record);
            subTitle = getString(SRC_deviceSetting_All_day_record_24);
            // Rows are added in TYPE_ARRAY order; the first three are type 1 preset rows with a
            // check box, and the custom row is type 2 and opens a separate screen.
            datas.add(new X35BottomCheckDialogModel.Item(1, titleText, subTitle));
            titleText = getString(SRC_deviceSetting_Daytime_record);
            subTitle = getString(SRC_deviceSetting_record_time, "08:00", "20:00");
            datas.add(new X35BottomCheckDialogModel.Item(1, titleText, subTitle));
            titleText = getString(SRC_deviceSetting_Nighttime_record);
            subTitle = getString(SRC_deviceSetting_record_next_day, "20:00", "08:00");
            datas.add(new X35BottomCheckDialogModel.Item(1, titleText, subTitle));
            titleText = getString(SRC_deviceSetting_custom_record);
            subTitle = getString(SRC_deviceSetting_Not_set);
            datas.add(new X35BottomCheckDialogModel.Item(2, titleText, subTitle));
            mChannelRecordScheduleData.listData.addAll(datas);
            // The row for the current type is highlighted, and only preset rows also get a check
            // mark.
            X35BottomCheckDialogModel.Item channelRecordSchedule = datas.get(getChannelRecordScheduleIndex(mCheckChannelRecordScheduleType));
            channelRecordSchedule.titleColor.set(-11692801);
            if (channelRecordSchedule.getItemType() == 1) {
                channelRecordSchedule.checkboxShow.set(true);
                channelRecordSchedule.isChecked.set(true);
            }
            // When the current schedule is custom, the custom row's subtitle is cleared instead of
            // showing the not-set text.
            if(mCheckChannelRecordScheduleType == TIME_RANGE_SETTING_CUSTOM)
                channelRecordSchedule.subtitleText.set(null);
        }
        _ChannelRecordScheduleData.postValue(mChannelRecordScheduleData);
    }

    public void onChannelRecordScheduleDialogChecked(int index) {
        X35BottomCheckDialogModel.Item checkedItem = mChannelRecordScheduleData.listData.get(index);
        // Type 1 rows send a preset schedule; the type 2 custom row posts an Intent with this
        // screen's extras to open the custom editor.
        if (checkedItem.getItemType() == 1) {
            X35BottomCheckDialogModel.Item lastCheck = getChannelRecordScheduleItem(mCheckChannelRecordScheduleType);
            // Picking the row that is already current sends nothing.
            if (lastCheck != checkedItem) {
                int type = TYPE_ARRAY[index];
                // Only the three preset types can reach this switch, since the custom row is type
                // 2 and takes the other branch.
                switch (type) {
                    case TIME_RANGE_SETTING_ONLY_DAY:
                        mChannelRecordScheduleSch = ScheduleHelper.getWeekDayOnlyValue();
                        break;
                    case TIME_RANGE_SETTING_ONLY_NIGHT:
                        mChannelRecordScheduleSch = ScheduleHelper.getWeekNightOnlyValue();
                        break;
                    case TIME_RANGE_SETTING_ALL_DAY:
                        mChannelRecordScheduleSch = ScheduleHelper.getWeekAllDayValue();
                        break;
                }
                SetOptionSession session = mDeviceOption.newSetSession();
                session.enableChannelSetting(mCurrentChannel);
                // The schedule list is sent as JSON for the current channel, and the request uses
                // the password and closes after it finishes.
                session.setTimerSchedule(ScheduleHelper.toJson(mChannelRecordScheduleSch), mCurrentChannel);
                if (session.usePassword()
                        .closeAfterFinish()
                        .enableCombine(true)
                        .addListener((device, cmd, optionType, v) -> {
                            dismissLoading();
                            if (cmd == 0) {
                                dismissChannelRecordScheduleDialog();
                                // State and marks change only after the device accepts: the old
                                // row is unmarked, the new row is marked, and the list row shows
                                // the new type.
                                mCheckChannelRecordScheduleType = type;
                                if(lastCheck != null) {
                                    lastCheck.checkboxShow.set(false);
                                    lastCheck.isChecked.set(false);
                                    lastCheck.titleColor.set(-14010818);
                                }
                                checkedItem.checkboxShow.set(true);
                                checkedItem.isChecked.set(true);
                                checkedItem.titleColor.set(-11692801);
                                getItemByTag("record_setting_item_timing_record_schedule_channel").setRightText(getListShowSchName(mCheckChannelRecordScheduleType));
                            } else {
                                showErrorMsg(getString(SRC_devicesetting_setup_fail));
                            }
                        }).commit() == 0) {
                    // The loading call here passes null and true, unlike the plain showLoading
                    // used by other requests.
                    showLoading(null, true);
                }
            }
        } else {
            goCustomChannelRecordScheduled.postValue(new Intent().putExtras(mIntent.getExtras()));
        }
    }

    private X35BottomCheckDialogModel.Item getChannelRecordScheduleLastCheckItem() {
        // Returns the current row only if it is a preset row, so a custom current schedule has no
        // check mark to clear.
        X35BottomCheckDialogModel.Item channelRecordSchedule = mChannelRecordScheduleData.listData.get(getChannelRecordScheduleIndex(mCheckChannelRecordScheduleType));
        return channelRecordSchedule.getItemType() == 1 ? channelRecordSchedule : null;
    }

    private X35BottomCheckDialogModel.Item getChannelRecordScheduleItem(int type) {
        // The type must be one of TYPE_ARRAY's values, since the index is used directly to read
        // the list.
        return mChannelRecordScheduleData.listData.get(getChannelRecordScheduleIndex(type));
    }

    private void dismissChannelRecordScheduleDialog() {
        // A null value is the dismiss signal for the dialog observer.
        _ChannelRecordScheduleData.postValue(null);
    }

    public void onCustomChannelRecordScheduleActivityResult(ActivityResult result) {
        // Only RESULT_OK is handled, and the result must carry an Integer list under the data key.
        if (result.getResultCode() == Activity.RESULT_OK) {
            List<Integer> sch = result.getData().getIntegerArrayListExtra("data");
            Opt.ofNullable(getChannelRecordScheduleLastCheckItem())
                    .ifPresent(item -> {
                        item.checkboxShow.set(false);
                        item.isChecked.set(false);
                        item.titleColor.set(-14010818);
                    });
            // The edited schedule is classified again, so a custom edit covering the whole week
            // becomes the all-day type and shows the all-day label.
            mCheckChannelRecordScheduleType = getTimeShcType(sch);
            X35BottomCheckDialogModel.Item channelRecordSchedule = getChannelRecordScheduleItem(mCheckChannelRecordScheduleType);
            channelRecordSchedule.titleColor.set(-11692801);
            // A custom result clears the custom row's subtitle; a preset result resets the custom
            // row to its not-set subtitle and normal color.
            if(mCheckChannelRecordScheduleType == TIME_RANGE_SETTING_CUSTOM) {
                channelRecordSchedule.subtitleText.set(null);
                getItemByTag("record_setting_item_timing_record_schedule_channel").setRightText(getString(SRC_deviceSetting_tone_Settings_Custom));
            }else {
                X35BottomCheckDialogModel.Item customRange = getChannelRecordScheduleItem(TIME_RANGE_SETTING_CUSTOM);
                customRange.titleColor.set(-14010818);
                customRange.subtitleText.set(getString(SRC_deviceSetting_Not_set));
                getItemByTag("record_setting_item_timing_record_schedule_channel").setRightText(getListShowSchName(mCheckChannelRecordScheduleType));
            }
        }
    }

    /**
     * 录像检测计划
     */
    public X35BottomCheckDialogModel getRecordeDetectScheduleData() {
        // Built on first call after each reset; the custom row's subtitle shows how many filled
        // entries the device's detect schedule has.
        if(mRecordeDetectScheduleData == null){
            mRecordeDetectScheduleData = new X35BottomCheckDialogModel(getString(SRC_deviceSetting_smart_record_periode));
            mRecordeDetectScheduleData.rightBtnGone.set(true);
            X35BottomCheckDialogModel.Item item = new X35BottomCheckDialogModel.Item(1,
                    getString(SRC_devicesetting_hunt_record_all_day),
                    getString(SRC_devicesetting_hunt_record_all_day_tip), RECORD_DETECT_SCHEDULE_KEY_DEFAULT);
            mRecordeDetectScheduleData.listData.add(item);
            item = new X35BottomCheckDialogModel.Item(2,
                    getString(SRC_deviceSetting_tone_Settings_Custom),
                    getCustomDetectScheduleSize(), RECORD_DETECT_SCHEDULE_KEY_CUSTOM);
            mRecordeDetectScheduleData.listData.add(item);
        }
        return mRecordeDetectScheduleData;
    }

    /**
     * Parses the detect schedule: the first all-week all-day entry stops the loop and gives not
     * set, otherwise entries with weekday, begin and end all non-empty are counted.
     */
    private String getCustomDetectScheduleSize() {
        boolean defaultSch = false;
        int detectSchSize = 0;
        String schInfo = mDeviceOption.getDetectSch(false);
        try {
            List<RemoteInfo.RecordScheduleClass> recordSchedule = JsonUtils.fromJsonToList(schInfo, RemoteInfo.RecordScheduleClass.class);
            if (recordSchedule != null && recordSchedule.size() > 0) {
                for (RemoteInfo.RecordScheduleClass schedule : recordSchedule) {
                    if (schedule == null)
                        continue;
                    if ("0,1,2,3,4,5,6".equals(schedule.getWeekday())
                            && "00:00:00".equals(schedule.getBeginTime())
                            && schedule.getEndTime().startsWith("23:59")) {
                        defaultSch = true;
                        break;
                    } else if (!TextUtils.isEmpty(schedule.getBeginTime())
                            && !TextUtils.isEmpty(schedule.getEndTime())
                            && !TextUtils.isEmpty(schedule.getWeekday())) {detectSchSize++;
                    }
                }
            }
        } catch (Exception ignored) {
        }
        // Example: two filled entries and two blank ones give 2, shown with the has-set text; a
        // parse failure or no filled entries gives not set.
        return !defaultSch && detectSchSize > 0 ? getString(SRC_devicesetting_hunt_record_has_set,detectSchSize) : getString(SRC_deviceSetting_Not_set);
    }

    public void onDefaultDetectScheduleSetting() {
        // One all-day entry followed by three blank entries; the counting methods treat this as
        // the default schedule.
        String defaultSch = "[" +
                "{\"Weekday\":\"0,1,2,3,4,5,6\",\"BeginTime\":\"00:00:00\",\"EndTime\":\"23:59:59\"}," +
                "{\"Weekday\":\"\",\"BeginTime\":\"\",\"EndTime\":\"\"}," +
                "{\"Weekday\":\"\",\"BeginTime\":\"\",\"EndTime\":\"\"}," +
                "{\"Weekday\":\"\",\"BeginTime\":\"\",\"EndTime\":\"\"}" +
                "]";
        SetOptionSession session = mDeviceOption.newSetSession();
        session.enableCombine(true).closeAfterFinish().setDetectSch(defaultSch).addListener((d, cmd, optionType, v) -> {
            dismissLoading();
            if (cmd != 0) {
                showErrorMsg(getString(SRC_devicesetting_setup_fail));
            } else {
                // On success the dialog is hidden, the cached model is reset so the next open
                // recounts, and the row shows the all-day label.
                _hideDetectScheduleDialog.postValue(null);
                mRecordeDetectScheduleData = null;
                mRecordDetectScheduleItem.setRightText(getString(SRC_Devicesetting_All_day));
            }
        });
        if (session.commit() == 0) {
            showLoading(null, true);
        }
    }

    public void onAddCustomDetectScheduleResult(ActivityResult result) {
        // The dialog is hidden and its model reset whatever the result, so the next open rereads
        // the device values.
        _hideDetectScheduleDialog.postValue(null);
        mRecordeDetectScheduleData = null;
        mDetectSchValid = false;
        if (mRecordDetectScheduleItem != null){
            // A missing result intent or a missing extra counts as the default schedule, as in
            // onAddScheduleResult.
            boolean defaultPlan = Opt.ofNullable(result.getData())
                    .map(intent -> intent.getBooleanExtra("defaultSch", true))
                    .orElse(true);
            mRecordDetectScheduleItem.setRightText(defaultPlan ? getString(SRC_Devicesetting_All_day) : getString(SRC_deviceSetting_tone_Settings_Custom));
        }
    }

    /**
     * Uses the same parse and counting rules as getCustomDetectScheduleSize, but returns the
     * custom key only when no all-day entry was found and at least one filled entry was counted.
     */
    public String getCurrentDetectScheduleKey() {
        boolean defaultSch = false;
        int detectSchSize = 0;
        String schInfo = mDeviceOption.getDetectSch(false);
        try {
            List<RemoteInfo.RecordScheduleClass> recordSchedule = JsonUtils.fromJsonToList(schInfo, RemoteInfo.RecordScheduleClass.class);
            if (recordSchedule != null && recordSchedule.size() > 0) {
                for (RemoteInfo.RecordScheduleClass schedule : recordSchedule) {
                    if (schedule == null)
                        continue;
                    if ("0,1,2,3,4,5,6".equals(schedule.getWeekday())
                            && "00:00:00".equals(schedule.getBeginTime())
                            && schedule.getEndTime().startsWith("23:59")) {
                        defaultSch = true;
                        break;
                    } else if (!TextUtils.isEmpty(schedule.getBeginTime())
                            && !TextUtils.isEmpty(schedule.getEndTime())
                            && !TextUtils.isEmpty(schedule.getWeekday())) {detectSchSize++;
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return !defaultSch && detectSchSize > 0 ? RECORD_DETECT_SCHEDULE_KEY_CUSTOM : RECORD_DETECT_SCHEDULE_KEY_DEFAULT;
    }

    /**
     * Accessors exposing the LiveData fields so the screen can observe the events and dialog
     * models posted above.
     */
    public MutableLiveData<Void> getAovRecordModeSetting() {
        return _aovRecordModeSetting;
    }

    /**
     * Returns null for devices that reported no cool-record duration in initData.
     */
    public MutableLiveData<Integer> getCoolRecordDuration() {
        return _coolRecordDuration;
    }

    public MutableLiveData<Intent> getGoCustomChannelRecordScheduled() {
        return goCustomChannelRecordScheduled;
    }

    public MutableLiveData<Void> getHideRecordeDetectScheduleDialog() {
        return _hideDetectScheduleDialog;
    }

    public MutableLiveData<X35BottomCheckDialogModel> getRecordMode() {
        return _recordModeData;
    }

    public MutableLiveData<Boolean> getRequestSetDetectSchedule() {
        return _requestSetDetectSchedule;
    }

    public MutableLiveData<Boolean> getRequestSetSchedule() {
        return _requestSetSchedule;
    }

    public MutableLiveData<Void> getShowClearScheduleDialog() {
        return _showClearScheduleDialog;
    }

    public MutableLiveData<Void> getShowRecordModeDialog() {
        return _showRecordModeDialog;
    }

    /**
     * Carries the channel schedule dialog model; a null value means the dialog should close.
     */
    public MutableLiveData<X35BottomCheckDialogModel> getTimeRangData() {
        return _ChannelRecordScheduleData;
    }

}
