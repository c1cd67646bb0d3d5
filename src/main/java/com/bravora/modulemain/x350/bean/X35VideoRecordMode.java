/*
 * Builds the rows of the recording-mode dialog from the device's work modes. Each name is turned
 * into a WorkMode, and from it a row with title and description text. The power-saving mode also
 * gets a list of durations and the one in use. configWorkMore must be called before
 * getRecordModeItems, which returns the same list that the next call rebuilds.
 */
package com.bravora.modulemain.x350.bean;

import android.app.Application;

import com.bravora.modulemain.pojo.WorkMode;
import com.bravora.modulemain.x350.model.X35BottomCheckDialogModel;
import com.dalvafen.bussiness.device.option.Options;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 按设备支持的工作模式生成录像模式弹框的各行
 */
public class X35VideoRecordMode {
    // 省电模式可选的录像时长 (秒)
    private static final int[] BEST_POWER_DURATIONS = {10, 20, 30, 60};

    private final DeviceWrapper mDeviceWrapper;
    private final List<X35BottomCheckDialogModel.Item> mRecordModeItems = new ArrayList<>();

    public X35VideoRecordMode(DeviceWrapper deviceWrapper) {
        mDeviceWrapper = deviceWrapper;
    }

    public void configWorkMore(Application application) {
        mRecordModeItems.clear();
        Options options = mDeviceWrapper.getDevice().getOptions();
        List<String> modes = options.getWorkModes();
        // If the device lists no modes, every WorkMode is offered, by its option name.
        if (modes == null || modes.isEmpty()) {
            modes = new ArrayList<>();
            for (WorkMode mode : WorkMode.values()) {
                modes.add(mode.getOptionName());
            }
        }
        for (String name : modes) {
            WorkMode mode = WorkMode.of(name);
            // Names that WorkMode.of does not map to a mode are skipped, so they get no row.
            if (mode == null) {
                continue;
            }
            X35VideoRecordModeItem item = new X35VideoRecordModeItem(1, application.getString(mode.getTitleRes()),
                    application.getString(mode.getDescribeRes()), name);
            item.checkboxShow.set(false);
            if (mode == WorkMode.BEST_POWER) {
                for (int d : BEST_POWER_DURATIONS) {
                    item.recordDuration.add(d);
                }
                // With more than one channel the device duration is not read. The row then starts
                // at 10 s, and it also does when the device gives null or a value of 0 or below.
                Integer current = mDeviceWrapper.getChannelCount() > 1 ? null : options.getMotionRecordDuration(false);
                item.currentDuration.set(current != null && current > 0 ? current : BEST_POWER_DURATIONS[0]);
            }
            mRecordModeItems.add(item);
        }
    }

    public List<X35BottomCheckDialogModel.Item> getRecordModeItems() {
        // Returns the internal list, not a copy, so later calls to configWorkMore change what
        // callers hold.
        return mRecordModeItems;
    }
}
