/*
 * Decides whether an ad of a given type should be suppressed, using ad settings from GlobalCache,
 * user data from UserCache and device-model links from HabitCache. Each public check reads that
 * type's settings, parses any JSON config through JAGson, and returns true only when its rule
 * matches. Durations are counted in milliseconds, and stored times in seconds are scaled by
 * TIME_UNIT_SECOND before being compared with System.currentTimeMillis(). The nested
 * UserTieredRuleHelper matches a revenue figure to a configured range id and writes the updated
 * group config back to the cache.
 */
package com.dalvafen.modulelogin.ad.rule;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.dalvafen.bussiness.ad.ADTYPE;
import com.dalvafen.http.pojo.user.LoginUserInfo;
import com.dalvafen.http.pojo.user.NoAdConfig;
import com.dalvafen.http.pojo.user.UserGroupConfigDetail;
import com.bravora.commonutils.cache.GlobalCache;
import com.bravora.commonutils.cache.HabitCache;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.utils.JAGson;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

public class CommonRuleHelper {
    /**
     * Millisecond lengths of one minute, hour, day and second, used to turn second-based and
     * day-based config values into epoch milliseconds.
     */
    private static final long TIME_UNIT_MIN = 60 * 1000;
    private static final long TIME_UNIT_HOUR = TIME_UNIT_MIN * 60;
    private static final long TIME_UNIT_DAY = TIME_UNIT_HOUR * 24;
    private static final long TIME_UNIT_SECOND = 1000;

    /**
     * Returns true while the last show of this ad type is within the configured interval, which is
     * in seconds; for example, an interval of 30 and a last show 10 s ago gives 10000 <= 30000, so
     * true.
     */
    public static boolean inTimeIntervalLimit(ADTYPE adType) {
        int timeInterval = GlobalCache.getADSetting().getShowLimitIntervalOf(adType.getName());
        long currentTime = System.currentTimeMillis();
        long lastShowTime = GlobalCache.getADSetting().getShowTimeOf(adType.getName());
        // An interval of zero or less turns the limit off.
        if (timeInterval > 0) {
            long timeAD = currentTime - lastShowTime;
            // The lower bound rejects a stored show time later than now, so a clock moved back
            // doesn't count as a recent show.
            if (timeAD >= 0 && timeAD <= timeInterval * TIME_UNIT_SECOND) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true while the user is still inside the configured new-user window after
     * registering.
     */
    public static boolean isNewUserLimit(ADTYPE adType) {
        // The register time is cached in seconds; zero or less means it is unknown, and then the
        // check gives false.
        long userSignUpTime = UserCache.getInstance().getUserRegisterTime() * TIME_UNIT_SECOND;
        if (userSignUpTime > 0) {
            String noAdConfig = GlobalCache.getADSetting().getNoAdConfig(adType.getName());
            NoAdConfig configObject = JAGson.getInstance().fromJson(noAdConfig, NoAdConfig.class);
            // The rule only applies when the new-user status is exactly 1; if the JSON doesn't
            // parse to an object, the result is false.
            if (configObject != null && configObject.getNewUserStatus() != null && 1 == configObject.getNewUserStatus()) {
                Integer newUserDay = configObject.getNewUserDay();
                if (newUserDay != null) {
                    // The Integer is widened to long, so no int overflow; for example, registering
                    // at 1,000,000 s with 3 days gives an expiry of 1,000,000,000 + 259,200,000
                    // ms.
                    long newUserPeriod = newUserDay * TIME_UNIT_DAY;
                    long newUserExpireTime = userSignUpTime + newUserPeriod;
                    long currentTime = System.currentTimeMillis();
                    if (currentTime < newUserExpireTime) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns true when the customer rule is on (status 1) and any non-null id in its customer
     * list is among the device's belong ids.
     */
    public static boolean isDealerLimit(ADTYPE adType) {
        String noAdConfig = GlobalCache.getADSetting().getNoAdConfig(adType.getName());
        NoAdConfig configObject = JAGson.getInstance().fromJson(noAdConfig, NoAdConfig.class);
        if (configObject != null && configObject.getCustomerStatus() != null && configObject.getCustomerList() != null
                && !configObject.getCustomerList().isEmpty()) {
            if (1 == configObject.getCustomerStatus()) {
                List<Integer> currentBelongIdList = GlobalCache.getADSetting().getDeviceBelongIdList();
                List<Integer> belongIdList = configObject.getCustomerList();
                for (Integer belongId : belongIdList) {
                    if (belongId != null && currentBelongIdList.contains(belongId)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Walks the configured device-model rules, skips those with incomplete settings, and for each
     * cached device of a matching model returns true once one with a known bind time falls inside
     * its rule's ALWAYS, PERIOD or DAYS window.
     */
    @SuppressWarnings("ConstantConditions")
    public static boolean isDeviceTypeLimit(ADTYPE adType) {
        String noAdConfig = GlobalCache.getADSetting().getNoAdConfig(adType.getName());
        NoAdConfig configObject = JAGson.getInstance().fromJson(noAdConfig, NoAdConfig.class);
        if (configObject != null && configObject.getDeviceModelStatus() != null) {
            if (1 == configObject.getDeviceModelStatus()) {
                List<NoAdConfig.DeviceModel> deviceModel = configObject.getDeviceModel();
                Type typeToken = new TypeToken<HashMap<String, List<String>>>() {
                }.getType();
                HashMap<String, List<String>> currentDeviceTypeMap = JAGson.getInstance().fromJson(HabitCache.getDeviceModelLink(), typeToken);
                // The cached model link maps a model name to device ids; with no map or no rules,
                // nothing can match.
                if (currentDeviceTypeMap == null || deviceModel == null) {
                    return false;
                }
                for (NoAdConfig.DeviceModel model : deviceModel) {
                    String freeType = model.getModel();
                    Integer limitDay = model.getDay();
                    Integer timeStart = model.getStartTime();
                    Integer timeEnd = model.getEndTime();
                    NoAdConfig.DevAdvFreeType devADFreeType = NoAdConfig.DevAdvFreeType.get(model.getType());
                    // This also skips rules with no resolvable type, so the switch below never
                    // sees a null constant.
                    if (preventNextPushDeviceFree(devADFreeType, limitDay, timeStart, timeEnd)) {
                        continue;
                    }
                    if (currentDeviceTypeMap.containsKey(freeType)) {
                        List<String> eseeIds = currentDeviceTypeMap.get(freeType);
                        if (eseeIds != null) {
                            for (String eseeID : eseeIds) {
                                // Devices with no recorded bind time are skipped.
                                Integer bindTime = obtainDevBindTime(eseeID);
                                if (bindTime == null) {
                                    continue;
                                }
                                long currentTime = System.currentTimeMillis();
                                // The first device with a known bind time that falls in its
                                // ad-free rule limits; otherwise later devices and models are
                                // checked.
                                switch (devADFreeType) {
                                    case ALWAYS:
                                        return true;
                                    case PERIOD:
                                        // PERIOD start and end are in seconds and both bounds are
                                        // exclusive.
                                        if (currentTime > timeStart * TIME_UNIT_SECOND
                                                && currentTime < timeEnd * TIME_UNIT_SECOND) {
                                            return true;
                                        }
                                        break;
                                    case DAYS:
                                        // bindTime is in seconds, so the days are turned into
                                        // seconds before adding; for example, bind 1000 s with 2
                                        // days gives (1000 + 172800) × 1000 ms.
                                        if (currentTime < (bindTime + limitDay * TIME_UNIT_DAY / TIME_UNIT_SECOND) * TIME_UNIT_SECOND) {
                                            return true;
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns true when a rule can't be judged: no type, DAYS with no day count, or PERIOD with a
     * missing bound.
     */
    @SuppressWarnings("SimplifiableIfStatement")
    private static boolean preventNextPushDeviceFree(NoAdConfig.DevAdvFreeType devADFreeType, Integer limitDay, Integer timeStart, Integer timeEnd) {
        if (devADFreeType == null) {
            return true;
        }
        switch (devADFreeType) {
            case ALWAYS://NOTHING
                return false;
            case DAYS:
                return limitDay == null;
            case PERIOD:
                return timeStart == null || timeEnd == null;
            default:
                break;
        }
        return false;
    }

    /**
     * Re-reads and parses the user's cached bind-time list on every call, and returns the bind
     * time in seconds for the first entry whose id equals the given one, or null if there is none.
     */
    @SuppressWarnings("all")
    private static Integer obtainDevBindTime(String currentEseeId) {
        Type typeToken = new TypeToken<List<LoginUserInfo.DeviceBindTime>>() {
        }.getType();
        String userDevBindTime = UserCache.getInstance().getUserDevBindTime();
        List<LoginUserInfo.DeviceBindTime> deviceBindTimes = JAGson.getInstance().fromJson(userDevBindTime, typeToken);
        if (deviceBindTimes != null && deviceBindTimes.size() > 0) {
            for (LoginUserInfo.DeviceBindTime bindEvent : deviceBindTimes) {
                String eseeID = bindEvent.getEseeid();
                // An empty bind-time string gives null; any other value goes through
                // Integer.valueOf, which throws NumberFormatException on non-numeric text.
                Integer bindTime = TextUtils.isEmpty(bindEvent.getBindTime()) ? null : Integer.valueOf(bindEvent.getBindTime());
                if (eseeID.equals(currentEseeId)) {
                    return bindTime;
                }
            }
        }
        return null;
    }

    /**
     * Any switch value whose mapped constant is not DISABLE counts as enabled.
     */
    public static boolean isEnableBlackSwitch(ADTYPE adType) {
        int deviceBlackListSwitch = GlobalCache.getADSetting().getDeviceBlackListSwitchOf(adType.getName());
        return !NoAdConfig.DevBlackListSwitch.DISABLE.equals(NoAdConfig.DevBlackListSwitch.get(deviceBlackListSwitch));
    }


    /**
     * Keeps the per-ad-type user group config in GlobalCache as JSON, keyed by the ad type name.
     */
    public static class UserTieredRuleHelper {
        private static String TAG = "UserTieredHelper";
        /**
         * Reads the stored group config and, when it has a range id, puts it in a one-entry map
         * under "rangeId".
         */
        public static void injectionCustomRule(String adTypeName) {
            String configInfo = GlobalCache.getADSetting().getUserGroupConfig(adTypeName);
            UserGroupConfigDetail groupConfigDetail = JAGson.getInstance().fromJson(configInfo, UserGroupConfigDetail.class);
            if (groupConfigDetail == null) {
                return;
            }

            String rangeId = groupConfigDetail.getRangeId();
            if (!TextUtils.isEmpty(rangeId)) {
                HashMap<String, String> customMap = new HashMap<>(1);
                customMap.put("rangeId", rangeId);
            }
        }

        /**
         * Picks the SPLASH, NATIVE or INTERSTITIAL parameter list, finds the range that holds
         * historyRevenue, and saves that range id and the revenue back to the cache.
         */
        public static void updateUserGroupConfig(String adTypeName, double historyRevenue, ADTYPE adType) {
            if (TextUtils.isEmpty(adTypeName)) {
                return;
            }

            String configInfo = GlobalCache.getADSetting().getUserGroupConfig(adTypeName);
            UserGroupConfigDetail groupConfigDetail = JAGson.getInstance().fromJson(configInfo, UserGroupConfigDetail.class);
            if (groupConfigDetail == null) {
                return;
            }

            List<UserGroupConfigDetail.DetailParameter> parameters = null;
            // Any other ad type leaves parameters null, so hitRange returns "" and nothing is
            // written.
            switch (adType) {
                case SPLASH:
                    parameters = groupConfigDetail.getSplashAd();
                    break;
                case NATIVE:
                    parameters = groupConfigDetail.getDevNative();
                    break;
                case INTERSTITIAL:
                    parameters = groupConfigDetail.getDevInterstitial();
                    break;
            }
            String targetRange = hitRange(parameters, historyRevenue);
            if (TextUtils.isEmpty(targetRange)) {
                return;
            }

            // Writing happens only after a hit, so when no range matches the stored config stays
            // as it was.
            groupConfigDetail.setHistoryPrice(historyRevenue);
            groupConfigDetail.setRangeId(targetRange);
            GlobalCache.getADSetting().putUserGroupConfig(adTypeName, JAGson.getInstance().toJson(groupConfigDetail));
        }

        /**
         * Returns the id of the first parameter, in list order, whose range holds the revenue;
         * returns "" when the list is null or nothing matches.
         */
        private static String hitRange(List<UserGroupConfigDetail.DetailParameter> parameters, Double finalRevenue) {
            if (parameters == null) {
                return "";
            }

            for (UserGroupConfigDetail.DetailParameter parameter : parameters) {
                List<Double> range = parameter.getRange();
                if (range != null) {
                    // Only the first two entries count; ranges with fewer are skipped.
                    if (range.size() > 1) {
                        double low = range.get(0);
                        double high = range.get(1);
                        // Reversed bounds are swapped; for example, [10, 5] becomes 5..10, so a
                        // revenue of 7 still hits.
                        if (low > high) {
                            double temp = low;
                            low = high;
                            high = temp;
                        }
                        // Both bounds are inclusive.
                        if (finalRevenue.compareTo(low) >= 0
                                && finalRevenue.compareTo(high) <= 0) {
                            return parameter.getId();
                        }
                    }
                }
            }
            return "";
        }
    }
}
