/*
 * Holds the minimum and maximum recording durations, in seconds, behind two bottom check lists and
 * keeps the two values consistent. initData reads both values from the intent and builds one list
 * model for each bound. A click on a row only moves the check mark in that model. The stored value
 * changes only when the matching confirm method reads the checked key back. Each confirm then
 * adjusts the other bound if needed, so the minimum never exceeds the maximum, and refreshes both
 * display texts.
 */
package com.bravora.modulemain.x350.model;

import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.AndroidViewModel;

import com.bravora.commonutils.mvvmbase.SingleLiveEvent;
import com.bravora.modulemain.R;
import com.bravora.modulesrc.SrcStringManager;

/**
 * 自定义录像时长弹框: 最短 (每次事件唤醒时长) 与最长录像时长
 */
public class X35DevSettingRecordDurationVM extends AndroidViewModel {

    /**
     * Intent extras carry durations in seconds as ints. When an extra is absent, initData falls
     * back to the first entry of the matching list.
     */
    public static final String EXTRA_MIN_DURATION = "min_duration";
    public static final String EXTRA_MAX_DURATION = "max_duration";

    /**
     * Seconds offered for each bound. Every value becomes one row whose key is the number as text,
     * so values must stay unique within a list.
     */
    public static final int[] MIN_DURATION_LIST = new int[]{5, 10, 15, 20, 30};
    public static final int[] MAX_DURATION_LIST = new int[]{10, 20, 30, 60, 120, 180};

    /**
     * Posted with a model to show a list, and with null once a confirm has applied its values.
     */
    public final SingleLiveEvent<X35BottomCheckDialogModel> _maxRecordDurationData = new SingleLiveEvent<>();
    public final SingleLiveEvent<X35BottomCheckDialogModel> _minRecordDurationData = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> _showEnergyConsumeTip = new SingleLiveEvent<>();

    public final ObservableField<String> minDurationText = new ObservableField<>("");
    public final ObservableField<String> maxDurationText = new ObservableField<>("");

    /**
     * Current seconds for each bound. These change only in initData and the two confirm methods.
     */
    private int mMinRecordDuration;
    private int mMaxRecordDuration;
    private X35BottomCheckDialogModel mMinModel;
    private X35BottomCheckDialogModel mMaxModel;

    public X35DevSettingRecordDurationVM(@NonNull Application application) {
        super(application);
    }

    public void initData(Intent intent) {
        mMinRecordDuration = intent.getIntExtra(EXTRA_MIN_DURATION, MIN_DURATION_LIST[0]);
        mMaxRecordDuration = intent.getIntExtra(EXTRA_MAX_DURATION, MAX_DURATION_LIST[0]);
        // The models are built once here and reused on every click, so their rows keep their check
        // state between openings.
        mMinModel = buildModel(getApplication().getString(R.string.devicesetting_aov_event_record_time), MIN_DURATION_LIST);
        mMaxModel = buildModel(getApplication().getString(R.string.devicesetting_no_pir_select_max_duration), MAX_DURATION_LIST);
        minDurationText.set(durationShow(mMinRecordDuration));
        maxDurationText.set(durationShow(mMaxRecordDuration));
    }

    public int getMinRecordDuration() {
        return mMinRecordDuration;
    }

    public int getMaxRecordDuration() {
        return mMaxRecordDuration;
    }

    /**
     * Marks the row for the stored value before posting. If the value matches no key, for example
     * 25 from the intent, the marks are left as they were.
     */
    public void onClickMinRecordDuration() {
        checkItem(mMinModel, mMinRecordDuration);
        _minRecordDurationData.setValue(mMinModel);
    }

    public void onClickMaxRecordDuration() {
        checkItem(mMaxModel, mMaxRecordDuration);
        _maxRecordDurationData.setValue(mMaxModel);
    }

    public void onClickEnergyConsumeTip() {
        _showEnergyConsumeTip.setValue(null);
    }

    /**
     * Only the check mark moves; nothing is stored until confirm.
     */
    public void onClickMinRecordDurationItem(int position) {
        checkPosition(mMinModel, position);
    }

    public void onClickMaxRecordDurationItem(int position) {
        checkPosition(mMaxModel, position);
    }

    /**
     * 最短时长不能超过最长时长, 超过时最长时长跟着调大
     */
    public void onMinRecordDurationConfirm() {
        int value = checkedValue(mMinModel, mMinRecordDuration);
        mMinRecordDuration = value;
        // Takes the first maximum that is not below the new minimum: a minimum of 30 with a
        // maximum of 20 gives 30. 180 is above every minimum, so a match is always found.
        if (mMaxRecordDuration < value) {
            for (int max : MAX_DURATION_LIST) {
                if (max >= value) {
                    mMaxRecordDuration = max;
                    break;
                }
            }
            maxDurationText.set(durationShow(mMaxRecordDuration));
        }
        minDurationText.set(durationShow(value));
        _minRecordDurationData.setValue(null);
    }

    public void onMaxRecordDurationConfirm() {
        int value = checkedValue(mMaxModel, mMaxRecordDuration);
        mMaxRecordDuration = value;
        // Clamps the minimum down: a minimum of 30 with a new maximum of 20 leaves both at 20.
        if (mMinRecordDuration > value) {
            mMinRecordDuration = value;
            minDurationText.set(durationShow(value));
        }
        maxDurationText.set(durationShow(value));
        _maxRecordDurationData.setValue(null);
    }

    private X35BottomCheckDialogModel buildModel(String title, int[] durations) {
        X35BottomCheckDialogModel model = new X35BottomCheckDialogModel(title, getApplication().getString(SrcStringManager.SRC_cancel));
        for (int duration : durations) {
            X35BottomCheckDialogModel.Item item = new X35BottomCheckDialogModel.Item(1, durationShow(duration));
            item.key.set(String.valueOf(duration));
            item.checkboxShow.set(false);
            model.listData.add(item);
        }
        return model;
    }

    private void checkItem(X35BottomCheckDialogModel model, int duration) {
        for (int i = 0; i < model.listData.size(); i++) {
            if (String.valueOf(duration).equals(model.listData.get(i).key.get())) {
                checkPosition(model, i);
                return;
            }
        }
    }

    private void checkPosition(X35BottomCheckDialogModel model, int position) {
        for (int i = 0; i < model.listData.size(); i++) {
            X35BottomCheckDialogModel.Item item = model.listData.get(i);
            item.isChecked.set(i == position);
            item.checkboxShow.set(i == position);
        }
    }

    /**
     * Returns the first checked row's key as an int, or def when no row is checked, so confirming
     * an untouched list keeps the current value.
     */
    private int checkedValue(X35BottomCheckDialogModel model, int def) {
        for (X35BottomCheckDialogModel.Item item : model.listData) {
            if (item.isChecked.get()) {
                return Integer.parseInt(item.key.get());
            }
        }
        return def;
    }

    /**
     * 60 seconds and above are shown in whole minutes by integer division, so 90 shows as 1 and
     * 120 as 2. Smaller values go through the other format with the raw seconds.
     */
    private String durationShow(int duration) {
        return duration >= 60 ? String.format(getApplication().getString(R.string.min), duration / 60)
                : String.format(getApplication().getString(R.string.plural), duration);
    }
}
