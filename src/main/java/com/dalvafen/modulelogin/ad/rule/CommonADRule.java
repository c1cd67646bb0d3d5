/*
 * Decides whether an ad placement may load (allow) and show (allowShow) by running a fixed
 * sequence of limit checks and returning false at the first that hits. Subclasses tune it by
 * overriding limit hooks, most of which default to off, and by supplying stored last-load and
 * last-show times and daily counters through the abstract accessors. The static helpers write
 * those counters into the shared ad settings cache. Load and show windows each span a GMT day
 * keyed to a stored time, inside which an interval and a count cap apply.
 */
package com.dalvafen.modulelogin.ad.rule;

import android.text.TextUtils;

import com.nordatra.base.log.JALog;
import com.nordatra.base.utils.phone.DeviceIdUtils;
import com.nordatra.base.utils.util.JsonUtils;
import com.dalvafen.bussiness.ad.ADService;
import com.dalvafen.bussiness.ad.ADTYPE;
import com.dalvafen.bussiness.ad.IADRule;
import com.dalvafen.http.log.ans.ADSkipLoadReasonLogger;
import com.dalvafen.http.pojo.device.DeviceInfo;
import com.dalvafen.modulelogin.ad.ADManager;
import com.dalvafen.modulelogin.ad.bean.RewardVideSkipAdCache;
import com.dalvafen.modulelogin.ad.helper.TriggerScenariosHelper;
import com.dalvafen.modulelogin.ad.placement.BaseAD;
import com.bravora.commonutils.cache.GlobalCache;
import com.bravora.commonutils.cache.HabitCache;
import com.bravora.commonutils.helper.ApplicationHelper;
import com.bravora.commonutils.odm.JABlackListInfo;
import com.bravora.commonutils.utils.DateUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public abstract class CommonADRule implements IADRule {
    /**
     * Reason labels for skip reports; allow() passes equal literals, and a reason equal to
     * LIMIT_GOOGLE_UMP passes the base upload filter for any ad type.
     */
    public static final String LIMIT_AD_FREE_REWARD = "激励视频免广告";
    public static final String LIMIT_DEALER = "经销商免广告";
    public static final String LIMIT_AI_PACKAGE = "AI套餐免广告";
    public static final String LIMIT_AD_ENABLE = "关闭彩蛋";
    protected static final String LIMIT_REQUEST_TIME = "请求间隔限制内";
    protected static final String LIMIT_REQUEST_TIMES = "当天达到展示次数限制";
    public static final String LIMIT_DEVICE_TYPE = "推广设备不请求广告";
    public static final String LIMIT_BLACK_LIST = "黑名单";
    public static final String LIMIT_NEW_USER = "新注册用户不请求广告";
    public static final String LIMIT_NO_DEVICE = "无设备不展示";
    public static final String LIMIT_NO_LOGIN = "未登录状态";
    public static final String LIMIT_PAY_CLOUD = "云存付费用户不展示";
    public static final String LIMIT_SYSTEM_MESSAGE = "系统消息推送";
    public static final String LIMIT_ALARM_MESSAGE = "设备警报消息";
    public static final String LIMIT_CALL_MESSAGE = "呼入消息通知";
    public static final String LIMIT_GOOGLE_UMP = "GDPR弹窗逻辑";

    /**
     * Placement being judged; its ad type and blacklists feed the checks, and every path reading
     * them except isLimitedByCallPush assumes it is non-null.
     */
    protected BaseAD mAd;

    public CommonADRule(BaseAD ad) {
        mAd = ad;
    }

    /**
     * Checks run in a fixed order and the first hit returns, so an earlier check masks later ones;
     * the enter-app-times, install-time and sub-rule checks only write a debug log.
     */
    @Override
    public boolean allow() {

        // On first install nothing is requested, before the strategy refresh and with no log or
        // skip report.
        if (HabitCache.isFirstInstall()) {
            return false;
        }

        ADManager.getInstance().refreshAdexStrategyOverInterval();

        // Reads the push flag without clearing it, unlike isLimitedByPushMessage.
        if (isLimitedByCallPush()) {
            JALog.d(
                    "ADFac",
                    () -> {
                        return "limited by call type push message";
                    }
            );
            // 记录skip load ad原因
            uploadSkipAdReason("呼入消息通知");
            return false;
        }

        // 云存付费用户不展示之类的
        if (isLimitedByCloud()) {
            JALog.d(
                    "ADFac",
                    () -> {
                        return "limited by cloud";
                    }
            );

            // 记录skip load ad原因
            uploadSkipAdReason("云存付费用户不展示");
            return false;
        }

        if (isLimitedByDevice()) {
            //无添加设备时，不展示
            JALog.d(
                    "ADFac",
                    () -> {
                        return "limited by device";
                    }
            );
            // 记录skip load ad原因
            uploadSkipAdReason("无设备不展示");
            return false;
        }

        if (isLimitedByEnterAppTimes()) {
            JALog.d(
                    "ADFac",
                    () -> {
                        return "limited by enter app times";
                    }
            );
            return false;
        }

        // One timestamp serves both the install-time and load-window checks, so they judge the
        // same instant.
        long now = System.currentTimeMillis();
        if (isLimitedByInstallTime(now)) {
            JALog.d(
                    "ADFac",
                    () -> {
                        return "limited by install time";
                    }
            );
            return false;
        }

        // This check uploads its own interval or count reason, so none follows here.
        if (isLoadLimitedByTimesAndInterval(now)) {
            JALog.d(
                    "ADFac",
                    () -> {
                        return "limited by times and interval";
                    }
            );
            return false;
        }

        if (isLoadLimitByBlackList()) {
            JALog.d(
                    "ADFac",
                    () -> {
                        return "limited by black list";
                    }
            );
            // 记录skip load ad原因
            uploadSkipAdReason("黑名单");
            return false;
        }

        if (isLimitedByNewUser()) {
            JALog.d(
                    "ADFac",
                    () -> {
                        return "limited by new register user";
                    }
            );
            // 记录skip load ad原因
            uploadSkipAdReason("新注册用户不请求广告");
            return false;
        }

        if (isLimitedByPushDevice()) {
            JALog.d(
                    "ADFac",
                    () -> {
                        return "limited by device push";
                    }
            );
            uploadSkipAdReason("推广设备不请求广告");
            return false;
        }

        // No debug log here; the reason equals LIMIT_GOOGLE_UMP, so the base filter uploads it for
        // every ad type.
        if (isLimitedByGoogleUMP()) {
            uploadSkipAdReason("GDPR弹窗逻辑");
            return false;
        }

        if (isLimitedByDealer()) {
            JALog.d(
                    "ADFac",
                    () -> {
                        return "limited by dealer";
                    }
            );
            uploadSkipAdReason("经销商免广告");
            return false;
        }

        if (isLimitedBySubADRule()) {
            JALog.d(
                    "ADFac",
                    () -> {
                        return "limited by SubADRule";
                    }
            );
            return false;
        }

        if (isLimitedByIncentiveSkip()) {
            JALog.d(
                    "ADFac",
                    () -> {
                        return "limited by Incentive";
                    }
            );
            // 记录skip load ad原因
            uploadSkipAdReason("激励视频免广告");
            return false;
        }

        if (isLimitedByAIPackage()) {
            JALog.d(
                    "ADFac",
                    () -> {
                        return "limited by AI Package";
                    }
            );
            // 记录skip load ad原因
            uploadSkipAdReason("AI套餐免广告");
            return false;
        }

        //推送抑制
        if (isLimitedByPushMessage()) {
            // Kept last because the check consumes the one-shot push flag; a block by any earlier
            // check leaves the flag set for the next call.
            return false;
        }
        return true;
    }

    /**
     * Blocks any placement while the cached AI service flag is on.
     */
    private boolean isLimitedByAIPackage() {
        return HabitCache.getAIServiceEnable();
    }

    /**
     * 消息通知只用于推送来限制请求
     */
    protected boolean isLimitedByPushMessage() {
        // Blocks a single request per push: the flag is cleared and the hot-splash listener check
        // runs before returning true, so the next call passes unless the flag is set again. A null
        // helper means no limit.
        if (ApplicationHelper.getInstance() != null && ApplicationHelper.getInstance().isPushLimit()) {
            //仅推送限制只抑制一次广告的加载和展示，即push抑制优先级低于其他广告限制策略
            ApplicationHelper.getInstance().setPushLimit(false);
            TriggerScenariosHelper.getInstance().checkPushHotSplashListener();
            return true;
        }
        return false;
    }

    /**
     * 呼入 仅用于开屏广告
     */
    private boolean isLimitedByCallPush() {
        // Only SPLASH, FIRST_SCREEN_INTER and SPLASH_BIDDING_AD placements are blocked while the
        // flag is set; a null placement or helper means no limit.
        if (mAd != null) {
            if (ApplicationHelper.getInstance() != null) {
                if (ApplicationHelper.getInstance().isPushLimit()) {
                    //不影响其他任何的抑制广告逻辑
                    return Arrays.asList(ADTYPE.SPLASH, ADTYPE.FIRST_SCREEN_INTER, ADTYPE.SPLASH_BIDDING_AD).contains(mAd.getAdType());
                }
            }
        }
        return false;
    }

    protected boolean isLimitedByGoogleUMP() {
        // Blocks when ADService reports that ads may not be requested in the EEA.
        return !ADService.canRequestAdInEEA();
    }

    /**
     * 激励视频免广告
     */
    protected boolean isLimitedByIncentiveSkip() {
        return RewardVideSkipAdCache.structure().isIncentiveSkip();
    }

    /**
     * Show checks in order: show window, rewarded-video skip, blacklist; the base version reports
     * no reason.
     */
    @Override
    public boolean allowShow() {
        long now = System.currentTimeMillis();
        if (isShowLimitedByTimesAndInterval(now)) {
            return false;
        }

        if (isLimitedByIncentiveSkip()) {
            return false;
        }

        if (isLoadLimitByBlackList()) {
            return false;
        }

        return true;
    }

    protected boolean isLimitedByCloud() {
        return false;
    }

    protected boolean isLimitedByDevice() {
        return false;
    }

    /**
     * A positive limit blocks until that long after install: limit 86,400,000 ms with install 2 h
     * ago gives 7,200,000 < limit, so blocked. The default 0 disables it.
     */
    private boolean isLimitedByInstallTime(long now) {
        long limit = getLimitOfInstallTimeInMillis();
        if (limit > 0 && (now - DeviceIdUtils.getAppInstallTime()) < limit) {
            return true;
        }

        return false;
    }

    /**
     * Uses <=, so limit 3 blocks while the stored count is 3 or lower and first allows at 4; a
     * non-positive limit disables it.
     */
    private boolean isLimitedByEnterAppTimes() {
        int limit = getLimitOfEnterAppTimes();
        if (limit > 0 && GlobalCache.getADSetting().getEnterAppTimes() <= limit) {
            return true;
        }

        return false;
    }

    protected int getLimitOfEnterAppTimes() {
        return 0;
    }

    protected long getLimitOfInstallTimeInMillis() {
        return 0L;
    }


    /**
     * A zero backend time means no earlier load and resets the count; a time on another GMT day
     * also resets it; only on the same day are interval and count checked.
     */
    private boolean isLoadLimitedByTimesAndInterval(long now) {
        long upload = getTimeOfBackend();
        if (upload == 0) {
            resetTimesOfLoaded();
            return false;
        } else {
            // Days follow GMT, so loads at 23:59:30 and 00:00:10 GMT, 40 s apart, skip the 60 s
            // interval check because the count is reset instead.
            if (DateUtil.isTheSameDay(upload, now, "GMT")) {
                // 当天

                if (isLoadLimitedByInterval(upload, now)) {
                    // 记录skip load ad原因
                    uploadSkipAdReason("请求间隔限制内");
                    return true;
                }

                if (isLoadLimitedByTimes()) {
                    // 记录skip load ad原因
                    uploadSkipAdReason("当天达到展示次数限制");
                    return true;
                }
            } else {
                // 新的一天
                resetTimesOfLoaded();
            }
        }

        return false;
    }

    /**
     * Time the daily load window is keyed to; by default the last load.
     */
    protected long getTimeOfBackend() {
        return getLastTimeOfLoaded();
    }

    /**
     * Blocks when 0 <= now - lastTime <= limit: default 60,000 ms, last 10:00:00, now 10:00:45
     * gives 45,000, blocked. A negative delta from a clock moved back does not block.
     */
    protected boolean isLoadLimitedByInterval(long lastTime, long now) {
        long limit = getLimitOfLoadIntervalInMillis();
        if (limit > 0) {
            long delta = now - lastTime;
            if (delta >= 0 && delta <= limit) {
                return true;
            }
        }

        return false;
    }

    /**
     * Both caps apply and either blocks, so the lower positive one wins: config 5, built-in 3, 3
     * loads gives 3 >= 3, blocked. Defaults -1 and 0 switch both off.
     */
    private boolean isLoadLimitedByTimes() {

        // 先判断配置
        int limit = getLimitOfLoadTimesFromConfig();
        if (limit > 0) {
            if (getTimesOfLoaded() >= limit) {
                return true;
            }
        }

        // 再判断广告内置配置
        limit = getLimitOfLoadTimes();
        if (limit > 0) {
            if (getTimesOfLoaded() >= limit) {
                return true;
            }
        }
        return false;
    }

    protected int getLimitOfLoadTimes() {
        return 0;
    }

    protected int getLimitOfLoadTimesFromConfig() {
        return -1;
    }

    protected long getLimitOfLoadIntervalInMillis() {
        // Load interval defaults to 60 s, while the show interval defaults to 0 and stays off.
        return 60 * 1000L;
    }

    /**
     * Sources in order: the local device blacklist, then, only with this ad type's backend switch
     * on, the placement's per-device map and its eseeid list matched against the cached devices.
     */
    protected boolean isLoadLimitByBlackList() {
        String json = HabitCache.getDeviceListCache();
        List<DeviceInfo> deviceInfos = JsonUtils.fromJsonToList(json, DeviceInfo.class);

        // A null or empty parsed list skips the local check; null entries are dropped before the
        // lookup.
        if (deviceInfos != null && !deviceInfos.isEmpty()) {
            List<String> list = new ArrayList<>();
            for (DeviceInfo d : deviceInfos) {
                if (d == null) {
                    continue;
                }
                list.add(d.getEseeid());
            }

            JALog.d("JABlackListInfo",
                    () -> "开始检查本地黑名单");
            if (JABlackListInfo.getInstance().inDeviceBlackList(list)) {
                return true;
            }
        }

        //后台开关，单独控制黑名单逻辑
        if (!CommonRuleHelper.isEnableBlackSwitch(mAd.getAdType())) {
            // With the switch off, the placement lists are ignored even if they hold matches.
            return false;
        }

        // Any value exactly 1 blocks; null and other values are ignored.
        Map<String, Integer> temp = mAd.getPlacementDevInBlackList();
        if (null != temp) {
            Collection<Integer> inBlacks = temp.values();
            for (Integer value : inBlacks) {
                if (null != value && value.equals(1)) {
                    return true;
                }
            }
        }

        // 客户端间判断
        if (!TextUtils.isEmpty(json)) {
            // Compares every blacklisted eseeid with every cached device; an empty cache string
            // skips this step.
            if (mAd.getPlacementBlackList() != null && mAd.getPlacementBlackList().size() > 0) {
                for (String eseeId : mAd.getPlacementBlackList()) {
                    if (deviceInfos != null) {
                        for (DeviceInfo d : deviceInfos) {
                            if (TextUtils.equals(eseeId, d.getEseeid())) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * 判断限制(展示)
     */
    protected boolean isShowLimitedByTimesAndInterval(long now) {
        // Mirrors the load window using the last show time, show interval and show caps, reporting
        // no reason here.
        long show = getLastTimeOfShowing();
        if (show == 0) {
            resetTimesOfShowing();
            return false;
        } else {
            if (DateUtil.isTheSameDay(show, now, "GMT")) {
                // 当天
                if (isShowingLimitedByInterval(show, now)) {
                    return true;
                }

                if (isShowingLimitedByTimes()) {
                    return true;
                }
            } else {
                // 新的一天
                resetTimesOfShowing();
            }
        }
        return false;
    }

    /**
     * Same inclusive 0..limit rule as the load interval; the default limit of 0 disables it.
     */
    protected boolean isShowingLimitedByInterval(long lastTime, long now) {
        long limit = getLimitOfShowIntervalInMillis();
        if (limit > 0) {
            long delta = now - lastTime;
            if (delta >= 0 && delta <= limit) {
                return true;
            }
        }

        return false;
    }

    protected boolean isShowingLimitedByTimes() {
        // 先判断配置
        int limit = getLimitOfShowTimesFromConfig();
        if (limit > 0) {
            if (getTimesOfShowing() >= limit) {
                return true;
            }
        }

        limit = getLimitOfShowTimes();
        if (limit > 0 && getTimesOfShowing() >= limit) {
            return true;
        }

        return false;
    }

    protected long getLimitOfShowIntervalInMillis() {
        return 0;
    }

    protected int getLimitOfShowTimes() {
        return 0;
    }

    protected int getLimitOfShowTimesFromConfig() {
        return -1;
    }

    /**
     * A stored time of 0 is read as no earlier load or show; the reset methods run in that case
     * and on a new GMT day.
     */
    protected abstract long getLastTimeOfLoaded();

    protected abstract long getLastTimeOfShowing();

    protected abstract int getTimesOfLoaded();

    protected abstract int getTimesOfShowing();

    protected abstract void resetTimesOfLoaded();

    protected abstract void resetTimesOfShowing();

    /**
     * 推广设备不请求广告
     */
    protected boolean isLimitedByPushDevice() {
        return false;
    }

    /**
     * 新注册用户不请求广告
     */
    protected boolean isLimitedByNewUser() {
        return false;
    }

    protected boolean isLimitedByDealer() {
        return false;
    }

    protected boolean isLimitedBySubADRule() {
        return false;
    }

    protected static int getTimesOfAdLoaded(ADTYPE type) {
        return GlobalCache.getADSetting().getLoadedTimesOf(type.getName());
    }

    /**
     * Null increments: the loaded-time slot is passed null, then the stored count is read and
     * written back plus one, so 2 becomes 3. Zero also writes 0L to the loaded-time slot; any
     * other value only overwrites the count.
     */
    protected static void updateTimesOfAdLoaded(ADTYPE type, Integer times) {
        if (times == null) {
            // 未特别指定，表示增1
            GlobalCache.getADSetting().putLoadedTimeOf(type.getName(), null);
            times = getTimesOfAdLoaded(type) + 1;
        } else if (times == 0) {
            GlobalCache.getADSetting().putLoadedTimeOf(type.getName(), 0L);
        }
        GlobalCache.getADSetting().putLoadedTimesOf(type.getName(), times);
    }

    protected static int getTimesOfAdShown(ADTYPE type) {
        return GlobalCache.getADSetting().getShownTimesOf(type.getName());
    }

    /**
     * Same rules for the shown count and the show-time slot.
     */
    protected static void updateTimesOfAdShown(ADTYPE type, Integer times) {
        if (times == null) {
            // 未特别指定，表示增1
            GlobalCache.getADSetting().putShowTimeOf(type.getName(), null);
            times = getTimesOfAdShown(type) + 1;
        } else if (times == 0) {
            GlobalCache.getADSetting().putShowTimeOf(type.getName(), 0L);
        }
        GlobalCache.getADSetting().putShownTimesOf(type.getName(), times);
    }


    /**
     * Static entry points that add one to the loaded or shown count of the given type.
     */
    public static void performASplashLoaded(ADTYPE type) {
        updateTimesOfAdLoaded(type, null);
    }

    public static void performASplashShown(ADTYPE type) {
        updateTimesOfAdShown(type, null);
    }

    /**
     * Uploads only for SPLASH and SPLASH_BIDDING_AD placements, or for the GDPR reason on any
     * placement; other reasons are dropped.
     */
    protected void uploadSkipAdReason(String result) {
        if (!Arrays.asList(ADTYPE.SPLASH.getName(), ADTYPE.SPLASH_BIDDING_AD.getName()).contains(mAd.getAdType().getName())
                && !TextUtils.equals(LIMIT_GOOGLE_UMP, result)) {
            return;
        }
        ADSkipLoadReasonLogger adSkipReason = new ADSkipLoadReasonLogger();
        List<String> list = new ArrayList<>();
        list.add(result);
        adSkipReason.setMsg(list);
        adSkipReason.upload();
    }
}
