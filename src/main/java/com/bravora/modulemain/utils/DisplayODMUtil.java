/*
 * Reads the timeline record colors from the ODM configuration on each call. It falls back to fixed
 * defaults whenever the manager, the playback config, the color bean or the color string is
 * missing or cannot be parsed.
 */
package com.bravora.modulemain.utils;

import android.graphics.Color;
import android.text.TextUtils;

import com.bravora.commonutils.odm.JAODMManager;
import com.bravora.commonutils.odm.round2.JAPreviewPlayback;

/**
 * 预览/回放页的 ODM 配置: 时间轴上定时录像和移动侦测录像的颜色
 */
public class DisplayODMUtil {
    private static final int DEFAULT_TIMING_RECORD_COLOR = Color.parseColor("#4D7CFE");
    private static final int DEFAULT_MOTION_RECORD_COLOR = Color.parseColor("#FF7F4D");

    public static int getTimingRecordColor() {
        JAPreviewPlayback.ColorBean color = getColorBean();
        return parse(color == null ? null : color.getTimingRecordColor(), DEFAULT_TIMING_RECORD_COLOR);
    }

    public static int getMotionRecordColor() {
        JAPreviewPlayback.ColorBean color = getColorBean();
        return parse(color == null ? null : color.getMoveRecordColor(), DEFAULT_MOTION_RECORD_COLOR);
    }

    private static JAPreviewPlayback.ColorBean getColorBean() {
        JAPreviewPlayback playback = JAODMManager.mJAODMManager == null ? null : JAODMManager.mJAODMManager.getJaPreviewPlayback();
        return playback == null ? null : playback.getColor();
    }

    /**
     * Color.parseColor throws IllegalArgumentException for an unknown format such as "blue1", so a
     * bad config value yields the default instead of crashing. A null or empty string skips
     * parsing.
     */
    private static int parse(String color, int defaultColor) {
        try {
            return TextUtils.isEmpty(color) ? defaultColor : Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return defaultColor;
        }
    }
}
