/*
 * Decides whether a device's cloud storage or 4G expiry reminder should be shown now, limiting
 * each kind to once per calendar day. Each check loads a per-device record stored as JSON in a
 * private preferences file keyed by device ID and compares the stored last-shown time with today.
 * When a reminder is allowed, it writes back the new time and an incremented count. Paid cloud
 * reminders are tracked per channel, and their counts decide whether the do-not-remind option is
 * offered.
 */
package com.bravora.modulemain.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateUtils;

import com.bravora.commonutils.helper.ApplicationHelper;
import com.bravora.modulemain.pojo.ServicePromptInfo;
import com.dalvafen.http.pojo.cloud.LocalCloudServiceInfo;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 付费服务(云存储/4G)到期提醒的判断
 */
public class ServicePromptHelper {

    /**
     * 默认到期前 7 天开始提醒
     */
    private static final int PAY_REMIND_BOUNDARY = 7;
    /**
     * 月套餐以下的短套餐到期前 3 天开始提醒
     */
    private static final int SHORT_PACKAGE_REMIND_BOUNDARY = 3;

    public static int getPayRemindBoundary() {
        return PAY_REMIND_BOUNDARY;
    }

    /**
     * 按正在使用的套餐总天数得到开始提醒续费的剩余天数
     */
    public static int getCloudBoundaryByUsingPackageTotalDay(int totalDay) {
        // Packages of 1 to 29 days get the shorter window: 15 days returns 3, while 30 days, or 0
        // or a negative value, returns 7.
        if (totalDay > 0 && totalDay < 30) {
            return SHORT_PACKAGE_REMIND_BOUNDARY;
        }
        return PAY_REMIND_BOUNDARY;
    }

    /**
     * 同一台设备的同类提醒每天最多一次: 需要提醒时记下本次时间和次数
     */
    public static boolean shouldRemindCloudExpire(String uid, boolean free, boolean expired) {
        ServicePromptInfo info = load(uid);
        ServicePromptInfo.CloudPrompt prompt = cloudPrompt(info);
        // Free, paid and expired reminders each keep their own last time, so one kind shown today
        // does not block the others. Expired is checked before free.
        long last = expired ? prompt.getExpiredShowTime() : free ? prompt.getPastFreeRemindTime() : prompt.getPastPayRemindTime();
        // Only the calendar day matters: a reminder shown late yesterday still allows one early
        // today.
        if (DateUtils.isToday(last)) {
            return false;
        }
        long now = System.currentTimeMillis();
        if (expired) {
            prompt.setExpiredShowTime(now);
            prompt.setExpiredShowCount(prompt.getExpiredShowCount() + 1);
        } else if (free) {
            prompt.setPastFreeRemindTime(now);
            prompt.setPastFreeRemindCount(prompt.getPastFreeRemindCount() + 1);
        } else {
            prompt.setPastPayRemindTime(now);
            prompt.setPastPayRemindCount(prompt.getPastPayRemindCount() + 1);
        }
        // Saving happens only when a reminder is allowed, so a refused check leaves the stored
        // record untouched.
        save(info);
        return true;
    }

    /**
     * 付费云存储即将到期, 按通道每天最多提醒一次
     */
    public static boolean shouldRemindCloudExpire(String uid, boolean free, boolean expired, int expireTime, int channel) {
        // Free and expired cases ignore the channel and use the per-device times of the
        // three-argument overload.
        if (free || expired) {
            return shouldRemindCloudExpire(uid, free, expired);
        }
        ServicePromptInfo info = load(uid);
        ServicePromptInfo.CloudPrompt prompt = cloudPrompt(info);
        HashMap<Integer, List<Long>> times = prompt.getPastPayRemindTimeListMap();
        if (times == null) {
            times = new HashMap<>();
            prompt.setPastPayRemindTimeListMap(times);
        }
        List<Long> list = times.get(channel);
        if (list == null) {
            list = new ArrayList<>();
            times.put(channel, list);
        }
        // Only the newest time in the channel's list is checked. The list grows by one entry on
        // each day a reminder is allowed.
        if (!list.isEmpty() && DateUtils.isToday(list.get(list.size() - 1))) {
            return false;
        }
        list.add(System.currentTimeMillis());
        HashMap<Integer, Integer> counts = prompt.getPastPayRemindCountMap();
        if (counts == null) {
            counts = new HashMap<>();
            prompt.setPastPayRemindCountMap(counts);
        }
        Integer count = counts.get(channel);
        // This per-channel count is what shouldShowRemindNoMoreUI reads.
        counts.put(channel, count == null ? 1 : count + 1);
        save(info);
        return true;
    }

    /**
     * 该套餐(通道+到期时间)已被标记"即将到期不再提醒"
     */
    public static boolean cloudPackageHasMarkExpireSoonShowNoMore(LocalCloudServiceInfo data) {
        // Stored under a key built from the channel and end time, so a package with a different
        // end time is not covered by an earlier mark.
        return data != null && prefs().getBoolean("no_more_" + data.getChannel() + "_" + data.getEndTime(), false);
    }

    /**
     * 同一通道提醒过两次以上时才给出"不再提醒"选项
     */
    public static boolean shouldShowRemindNoMoreUI(String uid, boolean free, boolean expired, int channel) {
        if (free || expired) {
            return false;
        }
        HashMap<Integer, Integer> counts = cloudPrompt(load(uid)).getPastPayRemindCountMap();
        Integer count = counts == null ? null : counts.get(channel);
        // Example: the second allowed paid reminder on channel 1 makes its count 2, so this
        // returns true from then on. Free and expired reminders never show the option.
        return count != null && count >= 2;
    }

    /**
     * 4G套餐到期/即将到期, 每天最多提醒一次
     */
    public static boolean shouldRemindLteExpire(String uid, boolean expired) {
        ServicePromptInfo info = load(uid);
        // A loaded record may lack the 4G part. It is created here and saved with the record only
        // if a reminder is allowed.
        ServicePromptInfo.LTEPrompt prompt = info.getLTEPrompt();
        if (prompt == null) {
            prompt = new ServicePromptInfo.LTEPrompt();
            info.setLTEPrompt(prompt);
        }
        long last = expired ? prompt.getExpiredShowTime() : prompt.getPastRemindTime();
        if (DateUtils.isToday(last)) {
            return false;
        }
        if (expired) {
            prompt.setExpiredShowTime(System.currentTimeMillis());
            prompt.setExpiredShowCount(prompt.getExpiredShowCount() + 1);
        } else {
            prompt.setPastRemindTime(System.currentTimeMillis());
            prompt.setPastRemindCount(prompt.getPastRemindCount() + 1);
        }
        save(info);
        return true;
    }

    private static ServicePromptInfo.CloudPrompt cloudPrompt(ServicePromptInfo info) {
        if (info.getCloudPrompt() == null) {
            info.setCloudPrompt(new ServicePromptInfo.CloudPrompt());
        }
        return info.getCloudPrompt();
    }

    private static SharedPreferences prefs() {
        return ApplicationHelper.getInstance().getContext().getSharedPreferences("service_prompt", Context.MODE_PRIVATE);
    }

    private static ServicePromptInfo load(String uid) {
        ServicePromptInfo info = null;
        // Each device has one JSON string under its ID, in the same file that also holds the
        // no_more_ flags.
        String json = prefs().getString(uid, null);
        if (json != null) {
            try {
                info = new Gson().fromJson(json, ServicePromptInfo.class);
            } catch (Exception ignored) {
            }
        }
        if (info == null) {
            info = new ServicePromptInfo();
            info.setDevId(uid);
        }
        return info;
    }

    private static void save(ServicePromptInfo info) {
        // The key is the record's stored device ID, and apply writes asynchronously.
        prefs().edit().putString(info.getDevId(), new Gson().toJson(info)).apply();
    }
}
