/*
 * Builds display strings for settings: TF card state, switch state, signal strength with a weak or
 * strong label, and record stream name. A signal is read as dBm when negative and as a percentage
 * otherwise. handleOsd pushes a renamed device's name to its on-screen text.
 */
package com.bravora.modulemain.utils;

import android.content.Context;

import com.bravora.modulemain.R;
import com.bravora.modulesrc.SrcStringManager;
import com.dalvafen.bussiness.device.base.MonitorDevice;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

/**
 * 设置相关的显示文字
 */
public class SettingUtil {

    /**
     * Wi-Fi 信号: 负值为 dBm, 否则为百分比
     */
    private static final int WIFI_WEAK_DBM = -75;
    private static final int WIFI_WEAK_PERCENT = 40;
    private static final int LTE_WEAK_DBM = -105;
    private static final int LTE_WEAK_PERCENT = 30;

    /**
     * TF卡状态对应的提示文字, 正常时为空串
     */
    public static String getTFStateValue(Context context, String status) {
        // Matching ignores case. Null and "ok" both count as normal, and any unrecognised status
        // is shown as a TF card exception.
        if (status == null || "ok".equalsIgnoreCase(status)) {
            return "";
        }
        if ("none".equalsIgnoreCase(status) || "no_tfcard".equalsIgnoreCase(status)) {
            return context.getString(SrcStringManager.SRC_playback_No_TFcard_found);
        }
        return context.getString(SrcStringManager.SRC_alarm_tf_exception);
    }

    /**
     * 开关状态文字, 未知时为空串
     */
    public static String getSwitchState(Context context, Boolean enable) {
        if (enable == null) {
            return "";
        }
        return context.getString(enable ? R.string.setting_switch_on : R.string.setting_switch_off);
    }

    public static boolean isDeviceSignalWeak(Integer signal) {
        // Only values strictly below the threshold are weak: -80 is weak and -75 is not, and 35 is
        // weak and 40 is not. Null is never weak.
        return signal != null && (signal < 0 ? signal < WIFI_WEAK_DBM : signal < WIFI_WEAK_PERCENT);
    }

    public static boolean is4GDeviceSignalWeak(Integer signal) {
        // The same rule with the 4G thresholds: -110 and 25 are weak, while -100 and 30 are not.
        return signal != null && (signal < 0 ? signal < LTE_WEAK_DBM : signal < LTE_WEAK_PERCENT);
    }

    public static String getDeviceSignal(Context context, Integer signal) {
        return formatSignal(context, signal, isDeviceSignalWeak(signal));
    }

    public static String get4GDeviceSignal(Context context, Integer signal) {
        return formatSignal(context, signal, is4GDeviceSignalWeak(signal));
    }

    private static String formatSignal(Context context, Integer signal, boolean weak) {
        if (signal == null) {
            return "";
        }
        // -80 becomes "-80dBm" and 60 becomes "60%", and the result goes into the format string
        // together with the weak or strong label.
        String value = signal < 0 ? signal + "dBm" : signal + "%";
        return context.getString(R.string.setting_signal_value,
                context.getString(weak ? SrcStringManager.SRC_weak : SrcStringManager.SRC_strong), value);
    }

    /**
     * 录像码流名称
     */
    public static String getRecordStreamV2(Context context, String stream) {
        // Only the exact, case-sensitive "sub" picks the sub stream name; null or any other value
        // shows main.
        return context.getString("sub".equals(stream) ? R.string.setting_record_stream_sub : R.string.setting_record_stream_main);
    }

    /**
     * 设备改名后, 画面上显示名称的设备同步修改 OSD 文字
     */
    public static void handleOsd(String uid, String name) {
        DeviceWrapper wrapper = DeviceListManager.getDefault().findDevice(uid);
        if (wrapper == null || name == null) {
            return;
        }
        MonitorDevice device = wrapper.getDevice();
        // Writes only when channel 0 is connected and the device already reports an OSD text
        // value. It then builds a set session with usePassword and closeAfterFinish, sets
        // OSDTextStr to the new name and commits.
        if (device.isConnected(0) && device.getOptions().getOSDTextStr(false) != null) {
            device.getOptions().newSetSession().usePassword().closeAfterFinish().set("OSDTextStr", name).commit();
        }
    }
}
