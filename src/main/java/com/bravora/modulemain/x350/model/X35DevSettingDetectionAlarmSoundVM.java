/*
 * ViewModel for a device's detection alarm sound settings list: one on/off switch row and
 * dependent rows for volume, duration and tone. initData builds the dependent rows once into
 * selectRingItems and shows them only while the sound is on. Each change (switch, volume,
 * audition, duration) goes through a SetOptionSession set to use the password, close after
 * finishing and combine. Loading is shown only when commit returns 0, and the session listener
 * applies the result. Toggling the switch inserts or removes the dependent block right after the
 * switch row and broadcasts the new state over LiveDataBus. Durations are picked in a bottom
 * dialog model that is built lazily and published through a single-shot LiveData, while _audition
 * tracks test playback so that saveVolume can stop it.
 */
package com.bravora.modulemain.x350.model;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.lifecycle.MutableLiveData;

import com.nordatra.base.utils.util.JsonUtils;
import com.dalvafen.bussiness.bus.BusCallback;
import com.dalvafen.bussiness.bus.DataBus;
import com.dalvafen.bussiness.device.option.SetOptionSession;
import com.dalvafen.http.pojo.device.database.LocalToneInfo;
import com.bravora.commonutils.mvvmbase.LiveDataBus;
import com.bravora.commonutils.mvvmbase.SingleLiveEvent;
import com.bravora.commonutils.utils.LanguageUtil;
import com.bravora.commonutils.utils.Opt;
import com.bravora.modulemain.pojo.DevSettingAction;
import com.bravora.modulemain.pojo.X35SettingItem;
import com.bravora.modulesrc.SrcStringManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class X35DevSettingDetectionAlarmSoundVM extends X35BaseSettingCommonListVM {

    /**
     * Selectable durations in seconds; a dialog row's index equals its index here, so position 2
     * means 60 s.
     */
    private static final int[] ALARM_SOUND_DURATION = new int[]{10, 30, 60, 120};
    /**
     * Length in seconds passed to setSoundManCtrl when an audition starts.
     */
    private static final Integer AUDITION_DURATION_SECOND = 5;
    private Integer mAlarmVolume;
    private X35SettingItem mSoundVolumeItem;
    private X35SettingItem mSelectedToneItem;
    /**
     * Dependent rows rebuilt on every initData; they are inserted or removed as one block after
     * the switch row.
     */
    private List<X35SettingItem> selectRingItems = new ArrayList<>();
    /**
     * True only after the device has confirmed that audition playback is on.
     */
    private MutableLiveData<Boolean> _audition = new MutableLiveData<>(false);
    /**
     * In seconds; stays 0 unless initData reads a V2 duration, and is updated before each duration
     * commit.
     */
    private int mCheckedAlarmSoundDuration;
    private X35BottomCheckDialogModel mAlarmDurationData = null;
    private final SingleLiveEvent<X35BottomCheckDialogModel> _durationLiveData = new SingleLiveEvent<>();

    public X35DevSettingDetectionAlarmSoundVM(Application application) {
        super(application);
    }

    @Override
    public void initData(Intent it) {
        super.initData(it);

        selectRingItems.clear();

        // The V2 flag takes precedence; when it is null the older flag decides, and a null older
        // flag counts as off.
        Boolean isMotionRingEnable = mDeviceOption.isMotionRingV2Enabled(false), motionRingEnable = mDeviceOption.isMotionRingEnabled(false);
        addCheckboxItem(getString(SrcStringManager.SRC_devicesetting_Alarm_sound_switch))
                .withChecked(isMotionRingEnable == null ? motionRingEnable != null && motionRingEnable : isMotionRingEnable)
                .withItemTag("item_det_alarm_sound_setting_sound_select_on_off");

        // A volume row exists only when the device reports a volume.
        mAlarmVolume = mDevice.getOptions().getAlarmVolume(false);
        if (mAlarmVolume != null) {
            mSoundVolumeItem = new X35SettingItem(0, getString(SrcStringManager.SRC_devicesetting_device_alarm_volume),
                    null, "" + mAlarmVolume).withItemTag("item_det_alarm_sound_setting_sound_select_alarm_volume");
            selectRingItems.add(mSoundVolumeItem);
        }

        // The duration row is offered only on devices that report the V2 flag; a reported 5 is
        // stored and shown as 10, the smallest value in ALARM_SOUND_DURATION.
        if (isMotionRingEnable != null) {
            Integer alarmSoundDuration = mDeviceOption.getAlarmSoundDurationV2(false);
            if (alarmSoundDuration != null) {
                alarmSoundDuration = alarmSoundDuration == 5 ? 10 : alarmSoundDuration;
                mCheckedAlarmSoundDuration = alarmSoundDuration;
                X35SettingItem alarmSoundDurationItem = new X35SettingItem(0, getString(SrcStringManager.SRC_deviceSetting_Alarm_duration))
                        .withRightText(alarmSoundDuration + "s")
                        .withItemTag("item_det_alarm_sound_setting_sound_duration");
                selectRingItems.add(alarmSoundDurationItem);
            }
        }

        // Adds a header row of type 1 and a selectable tone row; setSelectedTone fills in the
        // tone's name.
        if (mDeviceOption.isMotionRingCustom(true) != null) {
            selectRingItems.add(new X35SettingItem(1, getString(SrcStringManager.SRC_devicesetting_Current_tone_sound_content)));

            mSelectedToneItem = new X35SettingItem(0, getString(SrcStringManager.SRC_devicesetting_select_a_tone))
                    .withItemTag("item_det_alarm_sound_setting_sound_select");
            selectRingItems.add(mSelectedToneItem);
            setSelectedTone(mSelectedToneItem);
        }

        // Same on/off rule as the switch; when it is off the rows stay only in selectRingItems,
        // ready for a later toggle.
        boolean showOtherRingItems = isMotionRingEnable != null && isMotionRingEnable ||
                isMotionRingEnable == null && motionRingEnable != null && motionRingEnable;
        if (showOtherRingItems) {
            for (X35SettingItem item : selectRingItems) {
                addItem(item);
            }
        }

        postItems();
    }

    public void onAlarmRingCheckedChanged(boolean isChecked) {
        X35SettingItem item = getItemByTag("item_det_alarm_sound_setting_sound_select_on_off");
        // Index of the first dependent row, directly after the switch; a missing item gives -1 + 1
        // = 0.
        int currentIndex = getItemPosition(item) + 1;
        SetOptionSession session = mDeviceOption.newSetSession();
        if (mDeviceWrapper.getChannelCount() > 1) {
            session.enableChannelSetting(mCurrentChannel);
        }
        session.usePassword().closeAfterFinish().enableCombine(true).addListener((device, resultCode, option, newValue) -> {
            if (resultCode == 0) {
                if (item != null) {
                    item.setChecked(isChecked);
                }
                if (isChecked) {
                    // Rows are inserted only when the list ends at the switch, and removed only
                    // when rows follow it, so repeated results cannot duplicate or over-remove
                    // them. For example, with the switch at 0, a list of size 1 gets the block
                    // inserted at index 1.
                    if (getSettingItemsData().size() ==currentIndex) {
                        addItems(currentIndex, selectRingItems);
                    }
                } else {
                    if (getSettingItemsData().size() >currentIndex) {
                        removeItems(currentIndex, selectRingItems);
                    }
                }

                LiveDataBus.getInstance().with("detection_setting_item_det_alarm_sound", DevSettingAction.class)
                        .postValue(new DevSettingAction(mDeviceWrapper.getUID(), isChecked));
                LiveDataBus.getInstance().with("item_det_alarm_sound_setting_sound_select_on_off", DevSettingAction.class)
                        .postValue(new DevSettingAction(mDeviceWrapper.getUID(), isChecked));

            } else {
                showErrorMsg(getString(SrcStringManager.SRC_devicesetting_setup_fail));
                if (item != null) {
                    // On failure the checkbox goes back to its previous state.
                    item.withChecked(!isChecked);
                }
            }
            dismissLoading();
        });
        // The command type follows the flag type: the V2 command when the device reports the V2
        // flag, otherwise the older one.
        if (mDeviceOption.isMotionRingV2Enabled(false) != null) {
            session.enableMotionRingV2(isChecked);
        } else {
            session.enableMotionRing(isChecked, false);
        }
        int result = session.commit();
        if (result == 0) {
            showLoading();
        }
    }

    public void saveVolume(int volume) {
        SetOptionSession session = mDeviceOption.newSetSession();
        if (mDeviceWrapper.getChannelCount() > 1) {
            session.enableChannelSetting(mCurrentChannel);
        }
        // On success the volume is read again with getAlarmVolume(true) and written to the row,
        // but only when a volume was read at init.
        SetOptionSession settingSession = session.usePassword().closeAfterFinish().setAlarmVolume(volume).enableCombine(true).addListener((device, resultCode, option, newValue) -> {
            if (resultCode == 0) {
                if (mAlarmVolume != null) {
                    mAlarmVolume = mDevice.getOptions().getAlarmVolume(true);
                    if (mSoundVolumeItem != null) {
                        mSoundVolumeItem.setRightText("" + mAlarmVolume);
                    }
                }
            } else {
                showErrorMsg(getString(SrcStringManager.SRC_devicesetting_setup_fail));
            }
            dismissLoading();
        });
        // If an audition is playing, the same session also switches sound playback off.
        if (_audition.getValue()) {
            settingSession.setSoundManCtrl(false, null);
        }
        int result = settingSession.commit();
        if (result == 0) {
            showLoading();
        }
    }

    public void audition(boolean open) {
        SetOptionSession session = mDeviceOption.newSetSession();
        if (mDeviceWrapper.getChannelCount() > 1) {
            session.enableChannelSetting(mCurrentChannel);
        }
        // Opening passes the 5 s length and closing passes null; _audition changes only when the
        // device reports success.
        int result = session.usePassword().closeAfterFinish().setSoundManCtrl(open, open ? AUDITION_DURATION_SECOND : null).enableCombine(true).skipMatchExistsGettingField().addListener((device, resultCode, option, newValue) -> {
            dismissLoading();
            if (resultCode == 0) {
                _audition.postValue(open);
            }
        }).commit();
        if (result == 0) {
            showLoading();
        }
    }

    private void setSelectedTone(X35SettingItem itemData) {
        Boolean isCustom = mDeviceOption.isMotionRingCustom(true);
        // Custom tones get their name fetched asynchronously; otherwise the row shows the default
        // tone label.
        if (isCustom != null && isCustom) {
            getCustomAudioName(itemData);
        } else {
            itemData.setRightText(getString(SrcStringManager.SRC_deviceSetting_tone_Settings_default));
        }
    }

    public boolean isSupportSoundEnableV2() {
        return mDeviceOption.isSupportSoundEnableV2(false);
    }

    private void getCustomAudioName(X35SettingItem itemData) {
        // Only result code 1 is parsed. The first tone record whose channel index matches the
        // current channel sets the text, in Chinese when the app language is Chinese and in
        // English otherwise; with no match the text is left as it was.
        DataBus.requestForResult(38, new BusCallback() {
            @Override
            public void onDataAvailable(int code, String data, IOException erro) {
                if (code != 1) {
                    return;
                }
                List<LocalToneInfo> toneInfos = JsonUtils.fromJsonToList(data, LocalToneInfo.class);
                for (LocalToneInfo toneInfo : toneInfos) {
                    if (mCurrentChannel == toneInfo.getChannelIndex()) {
                        if (LanguageUtil.isZh(getApplication())) {
                            itemData.setRightText("" + toneInfo.getToneNameCN());
                        } else {
                            itemData.setRightText("" + toneInfo.getToneNameEN());
                        }
                        break;
                    }
                }
            }
        }, mDeviceWrapper.getUID());
    }

    public void onSelectedToneResult(ActivityResult result) {
        // Only an OK result that carries a "tone_name" extra changes the tone row.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Opt.ofNullable(result.getData())
                    .map(intent -> intent.getStringExtra("tone_name"))
                    .ifPresent(name -> mSelectedToneItem.setRightText(name));
        }
    }

    public void onClickDurationItem() {
        // Built on the first call and reused afterwards, so later calls only post it again; each
        // row label comes from the plural format string filled with its duration.
        if (mAlarmDurationData == null) {
            mAlarmDurationData = new X35BottomCheckDialogModel(getString(SrcStringManager.SRC_deviceSetting_Alarm_duration));
            mAlarmDurationData.leftBtnName.set(getString(SrcStringManager.SRC_cancel));
            mAlarmDurationData.rightBtnGone.set(true);
            List<X35BottomCheckDialogModel.Item> sounds = new ArrayList<>();
            String unitStr = getString(SrcStringManager.SRC_plural);
            for (int i = 0; i < ALARM_SOUND_DURATION.length; i++) {
                sounds.add(new X35BottomCheckDialogModel.Item(1, String.format(unitStr, ALARM_SOUND_DURATION[i])));
            }

            mDeviceOption.getLightAlarmDuration(true);
            mAlarmDurationData.listData.addAll(sounds);

            // Pre-checks the row of the current duration, if it matches one of the choices.
            int position = getLightPositionByDuration(mCheckedAlarmSoundDuration);
            if (position != -1) {
                X35BottomCheckDialogModel.Item item = sounds.get(position);
                item.isChecked.set(true);
                item.checkboxShow.set(true);
            }
        }
        _durationLiveData.postValue(mAlarmDurationData);
    }

    /**
     * Returns the index in ALARM_SOUND_DURATION, or -1 when there is none; for example 30 gives 1
     * and 45 gives -1.
     */
    private int getLightPositionByDuration(int alarmSoundDuration) {
        int result = -1;
        for (int i = 0; i < ALARM_SOUND_DURATION.length; i++) {
            if (ALARM_SOUND_DURATION[i] == alarmSoundDuration) {
                result = i;
                break;
            }
        }
        return result;
    }

    public void handleDuration(int position) {
        int clickDuration = getLightPositionByDuration(mCheckedAlarmSoundDuration);
        // Picking the row that is already checked does nothing.
        if (clickDuration == position) {
            return;
        }
        // The row checked before this pick, which is unchecked once the device accepts the new
        // value.
        X35BottomCheckDialogModel.Item item = clickDuration == -1 ? null : getAlarmDurationItem(clickDuration);
        int previousDuration = mCheckedAlarmSoundDuration;
        // Positions outside the duration array are ignored.
        if (position >= 0 && position < ALARM_SOUND_DURATION.length) {
            mCheckedAlarmSoundDuration = ALARM_SOUND_DURATION[position];

            SetOptionSession session = mDeviceOption.newSetSession().usePassword().closeAfterFinish().enableCombine(true);
            SetOptionSession settingSession = session.setAlarmDuration(mCheckedAlarmSoundDuration > 0 ? mCheckedAlarmSoundDuration : previousDuration)
                    .addListener((device, resultCode, option, optionResult) -> {
                        dismissLoading();
                        if (resultCode == 0) {
                            // On success the new row is checked, the duration row's text is
                            // updated and null is posted to the dialog LiveData.
                            X35BottomCheckDialogModel.Item currentItem = mAlarmDurationData.listData.get(position);
                            currentItem.isChecked.set(true);
                            currentItem.checkboxShow.set(true);
                            getItemByTag("item_det_alarm_sound_setting_sound_duration").setRightText(getAlarmDurationShowText(mCheckedAlarmSoundDuration));
                            if (item != null) {
                                item.checkboxShow.set(false);
                                item.isChecked.set(false);
                            }
                            _durationLiveData.postValue(null);
                        } else {
                            showErrorMsg(getString(SrcStringManager.SRC_devicesetting_setup_fail));
                        }
                    });

            // The channel scope is added after the listener, still before the commit.
            if (mDeviceWrapper.getChannelCount() > 1) {
                settingSession.enableChannelSetting(mCurrentChannel);
            }
            int result = settingSession.commit();
            if (result == 0) {
                showLoading();
            }
        }
    }

    private String getAlarmDurationShowText(int duration) {
        // Non-positive durations show the "close" label; for example 30 shows "30s".
        return duration <= 0 ? getString(SrcStringManager.SRC_play_close) : duration + "s";
    }

    /**
     * Reads the dialog model built by onClickDurationItem and returns null for out-of-range
     * positions.
     */
    private X35BottomCheckDialogModel.Item getAlarmDurationItem(int position) {
        X35BottomCheckDialogModel.Item item = null;
        if (position >= 0 && position < mAlarmDurationData.listData.size()) {
            item = mAlarmDurationData.listData.get(position);
        }
        return item;
    }

    public MutableLiveData<Boolean> getAudition() {
        return _audition;
    }

    public int getInitAlarmVolume() {
        return mInitAlarmVolume;
    }

    public SingleLiveEvent<X35BottomCheckDialogModel> getLightAlarmData() {
        return _durationLiveData;
    }

    public Integer getVolume() {
        return mAlarmVolume;
    }

    /**
     * Only stored through setInitAlarmVolume and returned by getInitAlarmVolume; nothing else in
     * this class reads it.
     */
    private int mInitAlarmVolume;

    public void setInitAlarmVolume(int initAlarmVolume) {
        this.mInitAlarmVolume = initAlarmVolume;
    }
}
