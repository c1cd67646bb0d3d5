package com.bravora.modulemain.helper;

import android.content.Context;

import com.nordatra.base.utils.thread.ThreadUtils;

/**
 * 查询设备最近上报的电量与信号(离线的低功耗设备在设置页显示)
 */
public class DevPowerSignalLoggerHelper {

    public interface QueryResultListener {
        /**
         * @param batteryPercent 电量, 0~1
         */
        void querySuccess(float batteryPercent, int signal, String recordTime);

        void queryFailure(int code, String msg);
    }

    /**
     * 在最近 durationHours 小时的上报记录里取电量与信号
     */
    public static void queryBatteryIPCInfo(Context context, String uid, QueryResultListener listener, int durationHours) {
        float power = DevPowerSignalInfoPool.getDevicePower(uid);
        int signal = DevPowerSignalInfoPool.getDeviceSignal(uid);
        long recordTime = DevPowerSignalInfoPool.getDevicePowerUpdateTime(uid);
        boolean inDuration = System.currentTimeMillis() - recordTime <= durationHours * 3600_000L;
        ThreadUtils.runOnUiThread(() -> {
            if (listener == null) {
                return;
            }
            if (power >= 0 && power <= 100 && inDuration) {
                listener.querySuccess(power / 100f, signal, String.valueOf(recordTime));
            } else {
                listener.queryFailure(-1, "no record in " + durationHours + "h");
            }
        });
    }
}
