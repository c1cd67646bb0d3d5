package com.bravora.modulemain.utils;

import android.content.Context;

import com.bravora.modulesrc.SrcStringManager;

/**
 * 设置相关的显示文字
 */
public class SettingUtil {

    /**
     * TF卡状态对应的提示文字, 正常时为空串
     */
    public static String getTFStateValue(Context context, String status) {
        if (status == null || "ok".equalsIgnoreCase(status)) {
            return "";
        }
        if ("none".equalsIgnoreCase(status) || "no_tfcard".equalsIgnoreCase(status)) {
            return context.getString(SrcStringManager.SRC_playback_No_TFcard_found);
        }
        return context.getString(SrcStringManager.SRC_alarm_tf_exception);
    }
}
