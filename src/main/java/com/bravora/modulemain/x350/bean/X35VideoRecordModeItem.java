/*
 * A recording-mode dialog row with observable duration choices and the chosen value, in seconds,
 * for data binding.
 */
package com.bravora.modulemain.x350.bean;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableInt;

import com.bravora.modulemain.x350.model.X35BottomCheckDialogModel;

/**
 * 录像模式弹框的一行, 省电模式时带可选的录像时长 (秒)
 */
public class X35VideoRecordModeItem extends X35BottomCheckDialogModel.Item {
    /**
     * Filled only for the power-saving mode; other rows leave it empty and the current value at 0.
     */
    public final ObservableArrayList<Integer> recordDuration = new ObservableArrayList<>();
    public final ObservableInt currentDuration = new ObservableInt(0);

    public X35VideoRecordModeItem(int itemType, String title, String subtitle, String key) {
        super(itemType, title, subtitle, key);
    }
}
