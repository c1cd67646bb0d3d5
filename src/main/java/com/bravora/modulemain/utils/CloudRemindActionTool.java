/*
 * Decides whether a cloud buy or renew prompt shows. It stores in shared preferences the date on
 * which a user closed each prompt and compares that date with today. A renew prompt also reads the
 * device's cloud expiry for the channel to choose a stronger status. appendCloseStampData writes
 * the stamp that checkDeviceShowStatus reads.
 */
package com.bravora.modulemain.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.nordatra.base.utils.app.AppContext;
import com.dalvafen.modulelist.manager.DeviceListManager;
import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 云存购买/续费提示：用户当天关闭过的提示当天不再显示；续费提示在到期前几天内带到期标记
 */
public class CloudRemindActionTool {

    private static final String SP_NAME = "cloud_remind_action";
    /** 到期前多少天内续费提示带到期标记 */
    private static final int EXPIRE_REMIND_DAYS = 7;

    private static final int STATUS_HIDE = 0;
    private static final int STATUS_SHOW = 1;
    private static final int STATUS_SHOW_EXPIRE = 2;

    private SharedPreferences sp() {
        return AppContext.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * There is one key per page, type, device and channel; for example, position 1, type "renew"
     * and channel 0 give "1_renew_", then the uid, then "_0". A later close overwrites the earlier
     * date.
     */
    private static String key(int position, String type, String uid, int channel) {
        return position + "_" + type + "_" + uid + "_" + channel;
    }

    /**
     * Uses the default time zone and Locale.US, so the stamp is ASCII digits. The string changes
     * at local midnight, which ends that day's hiding.
     */
    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /**
     * @param position 提示所在页面
     * @param type     "buy" 购买 / "renew" 续费
     * @return 0 不显示，1 显示，2 显示并带到期标记
     */
    public int checkDeviceShowStatus(int position, String type, String uid, int channel) {
        if (today().equals(sp().getString(key(position, type, uid, channel), null))) {
            return STATUS_HIDE;
        }
        if ("renew".equals(type)) {
            DeviceWrapper wrapper = DeviceListManager.getDefault().findDevice(uid);
            if (wrapper != null && wrapper.getCloud() != null) {
                int expireDay = wrapper.getCloud().getExpireDay(channel);
                // Both ends count: an expiry 0 to 7 days away gives 2, while a negative value or 8
                // days falls through to 1.
                if (expireDay >= 0 && expireDay <= EXPIRE_REMIND_DAYS) {
                    return STATUS_SHOW_EXPIRE;
                }
            }
        }
        return STATUS_SHOW;
    }

    /**
     * 用户关闭提示：当天不再显示
     */
    public void appendCloseStampData(int position, String type, String uid, int channel) {
        sp().edit().putString(key(position, type, uid, channel), today()).apply();
    }
}
