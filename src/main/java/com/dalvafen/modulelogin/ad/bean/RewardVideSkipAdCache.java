/*
 * Keeps the rewarded-video ad-free state: parse stores the server policy, the ecpm reports update
 * it, and the decision methods read it to answer whether ads are suppressed or a reward dialog
 * should open. Every mutating method calls commit, which serializes the whole object as JSON into
 * the global ad settings; structure rebuilds it from that JSON or starts fresh. Policy 1 compares
 * the current ecpm with the earlier stored day's ecpm total raised by a coefficient. Any other
 * policy uses the current ecpm's threshold range to pick the ad-free days.
 */
package com.dalvafen.modulelogin.ad.bean;

import com.nordatra.base.utils.util.JsonUtils;
import com.dalvafen.http.pojo.user.ADFreeRewardInfo;
import com.dalvafen.http.pojo.user.AdShowDetail;
import com.dalvafen.http.pojo.user.DetailParameter;
import com.dalvafen.http.pojo.user.NoAdGroupConfig;
import com.bravora.commonutils.cache.GlobalCache;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * @Description : 激励视频相关信息
 */
public class RewardVideSkipAdCache {
    /**
     * Page codes that shouldStartLoadingAd looks up in the server-supplied pages list.
     */
    public static final int PAGE_OF_DEVICE_LIST = 0;
    public static final int PAGE_OF_ME = 1;
    public static final int PAGE_OF_ALARM_LIST = 2;

    /**
     * Compared with currentPloy; shouldDialogActive, getDayOfAdFree and getCurrentPloyStr treat
     * any value other than 1 as threshold, while the range lookups require exactly 2.
     */
    private final int PLOY_AUTO = 1;
    private final int PLOY_THRESHOLD = 2;

    private int currentPloy;// 激励视频模块配置
    private int dayOfPloyAuto;// 自动化策略激励视频对应免广告时间
    private int dayOfPloyThreshold;// 门槛策略激励视频对应免广告时间
    private double currentRewardEcpm = 0;// 本次激励视频服务端回调的ecpm 0为无效数据
    private HashMap<Integer, Double> arup;// <日期(yyyyMMdd)，当日ecpm累计> 自动化策略最近两天激励视频渲染成功后的分析数据
    private double coefficientOfArup;//自动化策略用户参考值系数
    private List<GroupOfEcpmRange> ranges;// ecpm起始区间 门槛策略的分析数据
    private long timeOfEndAdFree;// 激励视频的免广告时间结束 默认为0 为非法数据，不拦截任何广告
    private long timeOfShownDialog;// 激励视频是弹窗否展示 默认为0为未展示过弹窗
    private long secondOfIncentiveDialog;// 激励视频弹窗 间隔时间
    private List<Integer> pages;
    private int timesOfShownDialog = 0;// 测试工具 会展示的次数

    /**
     * 每点击一次激励视频展示次数加1
     */
    public void addTimesOfShownDialog() {
        // Reset to zero in addEcpm whenever the oldest stored day is dropped.
        timesOfShownDialog++;
        commit();
    }

    /**
     * 记录点击免广告开始时间
     *
     * @param time_of_start_ad_free
     */
    public void setTimeOfStartAdFree(long time_of_start_ad_free) {
        // Day count is widened to long so the product is computed in long; for example, start 1000
        // with 3 days gives 1000 + 3 × 86,400,000 = 259,201,000. With 0 days the end equals the
        // start, so isIncentiveSkip stays false.
        long day = currentPloy == PLOY_AUTO ? dayOfPloyAuto : dayOfPloyThreshold;
        timeOfEndAdFree = time_of_start_ad_free + day * 24 * 60 * 60 * 1000L;
        commit();
    }

    /**
     * 记录激励视频弹窗展示事件
     *
     * @param time_of_shown_dialog
     */
    public void setTimeOfShownDialog(long time_of_shown_dialog) {
        this.timeOfShownDialog = time_of_shown_dialog;
        commit();
    }

    /**
     * 记录本次激励视频的ecpm并更新门槛策略的免广告天数
     *
     * @param currentRewardEcpm
     */
    public void setCurrentRewardEcpm(double currentRewardEcpm) {
        this.currentRewardEcpm = currentRewardEcpm;
        // Recomputed before commit so the persisted day count matches the new ecpm; ranges must
        // already have been filled by parse.
        tryToParseDayOfPloyThreshold();
        commit();
    }

    /**
     * 返回激励视频返回的ecpm的在对应的ecpm阈值区间
     *
     * @return
     */
    public String restoreRangeOfThreshold() {
        if (currentPloy == PLOY_THRESHOLD && dayOfPloyThreshold > 0 && ranges != null && !ranges.isEmpty()) {
            for (GroupOfEcpmRange group : ranges) {
                // First group whose day count equals the current one wins, so if two ranges share
                // a day count, the first one's bounds are shown even if the ecpm fell into the
                // other.
                if (group != null && group.dayOfAdFree == dayOfPloyThreshold) {
                    return group.start + "<ecpm≤" + group.end;
                }
            }
        }
        return "";
    }

    /**
     * 解析激励视频返回的ecpm的在对应的ecpm阈值区间
     */
    private void tryToParseDayOfPloyThreshold() {
        // Only under policy 2; other policies leave the day count untouched. First matching range
        // wins, and ranges are open at start and closed at end: with (0,10]→1 and (10,50]→3, ecpm
        // 10 gives 1 day, 10.5 gives 3, and 60 matches nothing and gives 0.
        if (currentPloy == PLOY_THRESHOLD && ranges != null && !ranges.isEmpty()) {
            for (GroupOfEcpmRange group : ranges) {
                if (group != null) {
                    if (group.isInRange(currentRewardEcpm)) {
                        dayOfPloyThreshold = group.dayOfAdFree;
                        return;
                    }
                }
            }
            dayOfPloyThreshold = 0;
        }
    }

    /**
     * 记录激励视频渲染成功后广告的ecpm
     *
     * @param ecpm
     */
    public void addEcpm(double ecpm) {
        long timeCurrent = System.currentTimeMillis();
        // Day key formatted in the device's default time zone; as an integer in yyyyMMdd form it
        // orders chronologically, which the minimum search below relies on.
        String dateStr = new SimpleDateFormat("yyyyMMdd").format(new Date(timeCurrent));
        if (arup == null) {
            arup = new HashMap<>();
        }
        int dateInt = Integer.parseInt(dateStr);
        // Adds to the same day's running total, or starts it.
        arup.put(dateInt, arup.containsKey(dateInt) ? ecpm + arup.get(dateInt) : ecpm);
        // Keeps at most two days: when a new day's key arrives as the third entry, the smallest
        // key is removed and the dialog counter resets.
        if (arup.size() > 2) {
            // Seeds the minimum with any key, then scans all keys for a smaller one.
            Integer keyOfMin = arup.keySet().iterator().next();
            for (Integer integer : arup.keySet()) {
                if (integer < keyOfMin) {
                    keyOfMin = integer;
                }
            }
            arup.remove(keyOfMin);
            timesOfShownDialog = 0;
        }
        commit();
    }

    /**
     * 根据配置判定是否应该展示激励视频激励弹窗
     *
     * @return
     */
    public boolean shouldDialogActive() {
        if (currentPloy == PLOY_AUTO) {
            return isDialogIncentiveByAuto();
        } else {
            return isDialogIncentiveByThreshold();
        }
    }

    /**
     * 获取上一个活跃日激励视频返回的ecpm累计值
     *
     * @return
     */
    public Double getEcpmOfLastActiveDay() {
        if (arup == null) {
            return null;
        }
        // Only when two days are stored is the earlier one returned; with a single day the result
        // is null, so the auto policy cannot fire on the first recorded day.
        if (arup.size() > 1) {
            Integer keyOfMin = arup.keySet().iterator().next();
            for (Integer integer : arup.keySet()) {
                if (integer < keyOfMin) {
                    keyOfMin = integer;
                }
            }
            return arup.get(keyOfMin);
        }
        return null;
    }

    /**
     * 根据自动化策略判定是否启动激励弹窗
     *
     * @return
     */
    private boolean isDialogIncentiveByAuto() {
        Double rewardOfLast2Day = getEcpmOfLastActiveDay();
        if (rewardOfLast2Day == null) {
            return false;
        }
        // Example: an earlier-day total of 20 with coefficient 0.5 gives a reference of 30; a
        // current ecpm of 31 opens the dialog, but 30 does not.
        double ecpmReference = rewardOfLast2Day * (1 + coefficientOfArup);
        return currentRewardEcpm > ecpmReference;
    }


    /**
     * 根据rc%达到要求 启动倒计时是否足够
     *
     * @param pageCurrent
     * @return
     */
    public boolean shouldStartLoadingAd(int pageCurrent) {
        // No dialog is offered while the ad-free window is running.
        if (isIncentiveSkip()) {
            return false;
        }
        if (pages != null && pages.contains(pageCurrent)) {
            // A zero or negative interval turns the dialog off. Otherwise the elapsed milliseconds
            // since the last dialog must exceed the interval; with the default timestamp of 0, the
            // check passes on the first call.
            if (secondOfIncentiveDialog <= 0L) {
                return false;
            }
            return System.currentTimeMillis() - timeOfShownDialog > secondOfIncentiveDialog;
        }
        return false;
    }

    /**
     * 是否为激励免广告期间
     *
     * @return
     */
    public boolean isIncentiveSkip() {
        long timeCurrent = System.currentTimeMillis();
        // The default end time of 0 never counts as an active window.
        return timeCurrent < timeOfEndAdFree && timeOfEndAdFree > 0L;
    }

    public void commit() {
        // The whole object, configuration included, is stored as one JSON string, so structure
        // restores everything that was committed.
        GlobalCache.getADSetting().putRewardVideoSkipAdCache(JsonUtils.toJson(this));
    }

    public static RewardVideSkipAdCache structure() {
        // Falls back to a default instance when nothing usable is stored.
        RewardVideSkipAdCache cache = JsonUtils.fromJson(GlobalCache.getADSetting().getRewardVideoSkipAdCache(), RewardVideSkipAdCache.class);
        if (cache == null) {
            cache = new RewardVideSkipAdCache();
        }
        return cache;
    }

    /**
     * Description: 解析服务端返回的激励视频广告配置
     */
    public void parse(AdShowDetail adformatsInfo) {
        // Any exception is swallowed. Fields assigned before the failure keep their new values,
        // and commit still runs, so a partly parsed configuration is persisted.
        try {
            if (adformatsInfo != null && adformatsInfo.getConfig() != null) {
                DetailParameter adFreeReward = adformatsInfo.getConfig().getAdFreeReward();
                if (adFreeReward != null) {
                    // Pages and the coefficient are overwritten even when the nested reward info
                    // is null.
                    pages = adFreeReward.getPopupPage();
                    coefficientOfArup = adFreeReward.getCoefficientOfArup();
                    ADFreeRewardInfo adFreeRewardInfo = adFreeReward.getAdFreeRewardInfo();
                    if (adFreeRewardInfo != null) {
                        currentPloy = adFreeRewardInfo.getPloy();
                        dayOfPloyAuto = adFreeRewardInfo.getNoAdTimes();
                        // Multiplied by 60,000 to get the millisecond interval that
                        // shouldStartLoadingAd compares against, so 5 becomes 300,000 ms.
                        secondOfIncentiveDialog = adFreeRewardInfo.getPopupIntervalTimes() * 60 * 1000L;
                        // Ranges are rebuilt only when a group list is present; otherwise the
                        // previously stored ranges stay. Null entries are skipped.
                        if (adFreeRewardInfo.getNoAdGroupConfig() != null) {
                            List<NoAdGroupConfig> noAdGroup = adFreeRewardInfo.getNoAdGroupConfig();
                            ranges = new ArrayList<>();
                            for (NoAdGroupConfig noAdGroupConfig : noAdGroup) {// 起始ecpm范围 门槛策略要用
                                if (noAdGroupConfig == null) {
                                    continue;
                                }
                                ranges.add(new GroupOfEcpmRange(noAdGroupConfig.getEcpmStart(), noAdGroupConfig.getEcpmEnd(), noAdGroupConfig.getNoAdTimes()));
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        commit();
    }

    /**
     * 根据门槛策略 判定是否启动激励弹窗
     *
     * @return
     */
    private boolean isDialogIncentiveByThreshold() {
        // True only when the last ecpm fell into a range that grants a positive number of days.
        return dayOfPloyThreshold > 0;
    }

    /**
     * Non-static inner class holding one threshold band; isInRange excludes start and includes
     * end.
     */
    public class GroupOfEcpmRange {
        private double start;// ecpm的起始范围
        private double end;// ecpm的结束范围
        private int dayOfAdFree;// 该范围广告需跳过的天数

        public GroupOfEcpmRange(double start, double end, int dayOfAdFree) {
            this.start = start;
            this.end = end;
            this.dayOfAdFree = dayOfAdFree;
        }

        private boolean isInRange(double ecpm) {
            if (ecpm > start && ecpm <= end) {
                return true;
            }
            return false;
        }
    }

    /**
     * 获取当前服务端配置的策略类型
     *
     * @return
     */
    public String getCurrentPloyStr() {
        // Every policy other than 1 is labelled as the threshold policy.
        if (currentPloy == PLOY_AUTO) {
            return "自动化策略";
        }
        return "门槛策略";
    }

    /**
     * 获取本次激励视频的ecpm
     *
     * @return
     */
    public double getCurrentRewardEcpm() {
        return currentRewardEcpm;
    }

    /**
     * 获取本次激励广告可入场天数
     *
     * @return
     */
    public int getDayOfAdFree() {
        // Returns the fixed auto-policy days for policy 1; otherwise it returns the days chosen by
        // the last ecpm's threshold range.
        if (currentPloy == PLOY_AUTO) {
            return dayOfPloyAuto;
        }
        return dayOfPloyThreshold;
    }

    /**
     * 获取页面由于未展示已展示次数
     *
     * @return
     */
    public int getTimesOfShownDialog() {
        return timesOfShownDialog;
    }

}
