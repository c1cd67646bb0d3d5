/*
 * Maps each device work mode to the option string the device uses and to title and description
 * string resources. of() turns an option string back into a constant.
 */
package com.bravora.modulemain.pojo;

import com.bravora.modulesrc.SrcStringManager;

/**
 * 设备工作模式, optionName 为设备选项 WorkMode 的取值
 */
public enum WorkMode {
    BEST_POWER("BestPower", SrcStringManager.SRC_devicesetting_Longest_battery_life, SrcStringManager.SRC_devicesetting_Longest_battery_life_Description_),
    BEST_VIDEO("BestVideo", SrcStringManager.SRC_devicesetting_Best_video, SrcStringManager.SRC_devicesetting_Best_recording_Description),
    ADAPTIVE("Adaptive", SrcStringManager.SRC_devicesetting_Adaptive_mode, SrcStringManager.SRC_devicesetting_Adaptive_mode_description),
    PLUG_IN("PlugIn", SrcStringManager.SRC_devicesetting_Plug_in, SrcStringManager.SRC_devicesetting_Plug_in_no_effect);

    private final String optionName;
    private final int titleRes;
    private final int describeRes;

    WorkMode(String optionName, int titleRes, int describeRes) {
        this.optionName = optionName;
        this.titleRes = titleRes;
        this.describeRes = describeRes;
    }

    public String getOptionName() {
        return optionName;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getDescribeRes() {
        return describeRes;
    }

    /**
     * Scans values() in declaration order and compares exact, case-sensitive strings, so
     * "bestpower" does not match BEST_POWER. An unknown or null name returns null, which callers
     * must handle.
     */
    public static WorkMode of(String optionName) {
        for (WorkMode mode : values()) {
            if (mode.optionName.equals(optionName)) {
                return mode;
            }
        }
        return null;
    }
}
