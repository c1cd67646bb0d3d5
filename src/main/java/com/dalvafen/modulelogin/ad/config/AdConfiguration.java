/*
 * Ad-platform configuration: it holds an app id, an app key and a string map of placement
 * settings, filled either from the server configuration cached in global settings or from a local
 * advert entry. The constructor tries the server source first when retry is allowed and falls back
 * to the local entry. Getters build map keys by appending a suffix to the ad name, for example
 * "native_" plus "ecpm" gives "native_ecpm". They parse numeric values or return a default (-1, 0
 * or 2) when the map or the entry is missing. isReady reports whether a non-empty app id was
 * obtained.
 */
package com.dalvafen.modulelogin.ad.config;

import android.text.TextUtils;

import com.nordatra.base.log.JALog;
import com.nordatra.base.utils.util.JsonUtils;
import com.dalvafen.bussiness.ad.IADConfiguration;
import com.bravora.commonutils.cache.GlobalCache;
import com.bravora.commonutils.odm.JAODMManager;
import com.bravora.commonutils.odm.round2.JAGeneral;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: 广告平台配置
 */
public class AdConfiguration implements IADConfiguration {
    private String mAppId;
    private String mAppKey;

    private Map<String, String> mPlacements;

    /**
     * Server loading counts as successful only when it yields an app id. On fallback, the
     * server-filled map stays in place unless the matching local entry is enabled, because only
     * then is the map cleared and refilled. If no local entry matches, the id and key from the
     * server attempt are kept.
     */
    public AdConfiguration(boolean retryAvailable, String platformName, int plaformType) {
        if (retryAvailable) {
            if (initConfigurationFromServer(platformName)) {
                return;
            }

            initConfigurationFromLocal(plaformType);
        } else {
            initConfigurationFromLocal(plaformType);
        }
    }

    /**
     * Description: 从云端初始化广告平台配置
     *
     * @return true -> 初始化成功, false -> 初始化失败
     */
    private boolean initConfigurationFromServer(String platformName) {
        // The array must have at least 59 elements (indices 0 to 58); a shorter one throws
        // ArrayIndexOutOfBoundsException, which is not caught here.
        String[] configuration = GlobalCache.getADSetting().getConfiguration4(platformName);
        mAppId = configuration[0];
        mAppKey = configuration[1];
        mPlacements = new HashMap<>();
        // Base keys end in an underscore so the getters can append suffixes such as "limit_num" or
        // "black_list" to them.
        mPlacements.put("splash_", configuration[2]);
        mPlacements.put("native_", configuration[3]);
        mPlacements.put("interstitial_", configuration[4]);
        mPlacements.put("splash_source", configuration[5]);
        mPlacements.put("cloud_reward_", configuration[6]);
        mPlacements.put("dev_interact_", configuration[7]);
        // The same element is stored both as the placement and as its icon key, which
        // getPlacementIcon("dev_interact_") later reads.
        mPlacements.put("dev_interact_icon", configuration[7]);
        mPlacements.put("dev_interact_url", configuration[8]);
        mPlacements.put("pre_interact_", configuration[9]);
        // Same pattern: index 9 doubles as the placement and its icon, and index 10 is the URL
        // read by getPlacementUrl.
        mPlacements.put("pre_interact_icon", configuration[9]);
        mPlacements.put("pre_interact_url", configuration[10]);
        mPlacements.put("alarm_native_", configuration[11]);
        mPlacements.put("big_small_image", configuration[12]);
        mPlacements.put("alarm_big_small_image", configuration[13]);
        mPlacements.put("ad_formats_", configuration[14]);
        mPlacements.put("splash_limit_num", configuration[15]);
        mPlacements.put("splash_ecpm", configuration[16]);
        mPlacements.put("splash_no_device_get", configuration[17]);
        mPlacements.put("splash_pay_cloud_get", configuration[18]);
        mPlacements.put("splash_black_list", configuration[19]);
        mPlacements.put("native_limit_num", configuration[20]);
        mPlacements.put("native_ecpm", configuration[21]);
        mPlacements.put("native_no_device_get", configuration[22]);
        mPlacements.put("native_pay_cloud_get", configuration[23]);
        mPlacements.put("native_black_list", configuration[24]);
        mPlacements.put("interstitial_limit_num", configuration[25]);
        mPlacements.put("interstitial_ecpm", configuration[26]);
        mPlacements.put("interstitial_no_device_get", configuration[27]);
        mPlacements.put("interstitial_pay_cloud_get", configuration[28]);
        mPlacements.put("interstitial_black_list", configuration[29]);
        mPlacements.put("dev_interact_limit_num", configuration[30]);
        mPlacements.put("dev_interact_ecpm", configuration[31]);
        mPlacements.put("dev_interact_no_device_get", configuration[32]);
        mPlacements.put("dev_interact_pay_cloud_get", configuration[33]);
        mPlacements.put("dev_interact_black_list", configuration[34]);
        mPlacements.put("pre_interact_limit_num", configuration[35]);
        mPlacements.put("pre_interact_ecpm", configuration[36]);
        mPlacements.put("pre_interact_no_device_get", configuration[37]);
        mPlacements.put("pre_interact_pay_cloud_get", configuration[38]);
        mPlacements.put("pre_interact_black_list", configuration[39]);
        mPlacements.put("ad_free_reward_", configuration[40]);
        mPlacements.put("ad_free_reward_limit_num", configuration[41]);
        mPlacements.put("ad_free_reward_ecpm", configuration[42]);
        mPlacements.put("ad_free_reward_no_device_get", configuration[43]);
        mPlacements.put("ad_free_reward_pay_cloud_get", configuration[44]);
        mPlacements.put("ad_free_reward_black_list", configuration[45]);
        mPlacements.put("first_screen_inter_", configuration[46]);
        mPlacements.put("first_screen_inter_limit_num", configuration[47]);
        mPlacements.put("first_screen_inter_ecpm", configuration[48]);
        mPlacements.put("first_screen_inter_no_device_get", configuration[49]);
        mPlacements.put("first_screen_inter_pay_cloud_get", configuration[50]);
        mPlacements.put("first_screen_inter_black_list", configuration[51]);
        mPlacements.put("first_screen_inter_dev_in_black_list", configuration[52]);
        mPlacements.put("ad_free_reward_dev_in_black_list", configuration[53]);
        mPlacements.put("pre_interact_dev_in_black_list", configuration[54]);
        mPlacements.put("dev_interact_dev_in_black_list", configuration[55]);
        mPlacements.put("interstitial_dev_in_black_list", configuration[56]);
        mPlacements.put("native_dev_in_black_list", configuration[57]);
        mPlacements.put("splash_dev_in_black_list", configuration[58]);

        //splashBidding广告
        new SplashBiddingParse().fillPlacementsConfiguration(mPlacements, platformName);
        //Demo中心广告位
        new DemoCentreParse().fillPlacementsConfiguration(mPlacements, platformName);
        //退出登录广告位
        new LogoutNativeParse().fillPlacementsConfiguration(mPlacements, platformName);

        //客服系统开关
        new HelpCenterParse().fillPlacementsConfiguration(mPlacements, platformName);
        //解析排位配置
        CommonAdexPoseParser.fillGlobalConfiguration(mPlacements, platformName);
        // If the array gave an empty id or key, any "appId" or "appKey" entry placed in the map
        // serves as a fallback.
        if (TextUtils.isEmpty(mAppId) && mPlacements.containsKey("appId")) {
            mAppId = mPlacements.get("appId");
        }
        if (TextUtils.isEmpty(mAppKey) && mPlacements.containsKey("appKey")) {
            mAppKey = mPlacements.get("appKey");
        }
        // Success depends only on the app id; an empty key does not cause the server path to fail.
        return !TextUtils.isEmpty(mAppId);
    }

    /**
     * Description: 从本地初始化广告平台配置
     *
     * @param type -> {@link JAGeneral.AdvertBean#type}
     */
    private void initConfigurationFromLocal(int type) {
        List<JAGeneral.AdvertBean> adverts = JAODMManager.mJAODMManager.getJaGeneral().getAdvert();
        // With no local adverts, the fields keep whatever the server attempt left.
        if (adverts == null || adverts.isEmpty()) {
            return;
        }

        // 只取第一个类型匹配的配置
        for (JAGeneral.AdvertBean bean : adverts) {
            // Only the first entry of the requested type is used; later matches are ignored
            // because of the break.
            if (bean.getType() != type) {
                continue;
            }

            mAppId = bean.getId();
            mAppKey = bean.getKey();
            // Id and key are taken even from a disabled entry, but placements are loaded only when
            // it is enabled.
            if (bean.isEnable()) {
                handleExtraIds(bean);
            }
            break;
        }
    }

    private void handleExtraIds(JAGeneral.AdvertBean bean) {
        // Clearing drops every server-derived entry, so afterwards at most these five local keys
        // exist; empty ids are skipped, so their getters return null.
        if (mPlacements == null) {
            mPlacements = new HashMap<>();
        } else {
            mPlacements.clear();
        }

        String splashId = bean.getSplash();
        if (!TextUtils.isEmpty(splashId)) {
            mPlacements.put("splash_", splashId);
        }
        String nativaId = bean.getNativeId();
        if (!TextUtils.isEmpty(nativaId)) {
            mPlacements.put("native_", nativaId);
        }

        String interstitialId = bean.getInterstitialId();
        if (!TextUtils.isEmpty(interstitialId)) {
            mPlacements.put("interstitial_", interstitialId);
        }

        String splashSource = bean.getSplashSource();
        if (!TextUtils.isEmpty(splashSource)) {
            mPlacements.put("splash_source", splashSource);
        }

        String cloudId = bean.getRewardId();
        if (!TextUtils.isEmpty(cloudId)) {
            mPlacements.put("cloud_reward_", cloudId);
        }
    }

    @Override
    public boolean isReady() {
        // Same condition the server path uses to decide success.
        return !TextUtils.isEmpty(mAppId);
    }

    @Override
    public final String getAppId() {
        return mAppId;
    }

    @Override
    public final String getAppKey() {
        return mAppKey;
    }

    @Override
    public final String getPlacementViaName(String adName) {
        // adName must already be the full key, such as "splash_".
        if (mPlacements != null) {
            return mPlacements.get(adName);
        }

        return null;
    }

    @Override
    public String getSplashSource() {
        if (mPlacements != null) {
            return mPlacements.get("splash_source");
        }
        return null;
    }

    @Override
    public String getPlacementIcon(String adName) {
        if (mPlacements != null) {
            // Key is the ad name plus "icon", so "pre_interact_" reads "pre_interact_icon".
            return mPlacements.get(adName + "icon");
        }

        return null;
    }

    @Override
    public String getPlacementUrl(String adName) {
        if (mPlacements != null) {
            return mPlacements.get(adName + "url");
        }

        return null;
    }

    @Override
    public int getAdFormats() {
        if (mPlacements != null) {
            String formats = mPlacements.get("ad_formats_");
            if (!TextUtils.isEmpty(formats)) {
                // Integer.valueOf throws NumberFormatException for a non-numeric value, and
                // nothing here catches it; 0 when absent.
                return Integer.valueOf(formats);
            }
        }
        return 0;
    }

    @Override
    public int getNativeSize() {
        if (mPlacements != null) {
            String formats = mPlacements.get("big_small_image");
            if (!TextUtils.isEmpty(formats)) {
                return Integer.valueOf(formats);
            }
        }
        // Default of 2 when no size is configured; the alarm variant below uses the same default.
        return 2;
    }

    @Override
    public int getAlarmNativeSize() {
        if (mPlacements != null) {
            String formats = mPlacements.get("alarm_big_small_image");
            if (!TextUtils.isEmpty(formats)) {
                return Integer.valueOf(formats);
            }
        }
        return 2;
    }

    @Override
    public int getPlacementTimeInterval(String adName) {
        if (mPlacements != null) {
            // None of the fixed array indices fills a "time_interval" key; -1 when absent.
            String limitTimeInterval = mPlacements.get(adName + "time_interval");
            if (!TextUtils.isEmpty(limitTimeInterval)) {
                return Integer.valueOf(limitTimeInterval);
            }
        }

        return -1;
    }

    @Override
    public int getPlacementLimitNum(String adName) {
        if (mPlacements != null) {
            String limitNum = mPlacements.get(adName + "limit_num");
            if (!TextUtils.isEmpty(limitNum)) {
                return Integer.valueOf(limitNum);
            }

        }
        // -1 signals that no limit is configured.
        return -1;
    }

    @Override
    public int getPlacementEcpm(String adName) {
        if (mPlacements != null) {
            String ecpm = mPlacements.get(adName + "ecpm");
            if (!TextUtils.isEmpty(ecpm)) {
                return Integer.valueOf(ecpm);
            }
        }
        // -1 signals that no ecpm value is configured.
        return -1;
    }

    @Override
    public int getPlacementNoDeviceGet(String adName) {
        if (mPlacements != null) {
            String noDeviceGet = mPlacements.get(adName + "no_device_get");
            if (!TextUtils.isEmpty(noDeviceGet)) {
                return Integer.valueOf(noDeviceGet);
            }
        }
        // 0 when unset; the pay-cloud getter below uses the same default.
        return 0;
    }

    @Override
    public int getPlacementPayCloudGet(String adName) {
        if (mPlacements != null) {
            String payCloudGet = mPlacements.get(adName + "pay_cloud_get");
            if (!TextUtils.isEmpty(payCloudGet)) {
                return Integer.valueOf(payCloudGet);
            }
        }
        return 0;
    }

    @Override
    public List<String> getPlacementBlackList(String adName) {
        if (mPlacements != null) {
            String blacklist = mPlacements.get(adName + "black_list");
            if (!TextUtils.isEmpty(blacklist)) {
                // Stored value is a JSON array of strings; null when absent.
                return JsonUtils.fromJsonToStringList(blacklist);
            }
        }
        return null;
    }

    @Override
    public Map<String, Integer> getPlacementDevInBlackList(String adName) {
        if (mPlacements != null) {
            String devInBlackList = mPlacements.get(adName + "dev_in_black_list");
            if (!TextUtils.isEmpty(devInBlackList)) {
                try {
                    // Stored as a JSON object of string to integer. Unlike the numeric getters, a
                    // parse failure here is caught and logged, and null is returned.
                    return JsonUtils.fromJsonToMap(devInBlackList, String.class, Integer.class);
                } catch (Exception e) {
                    JALog.e("ADFac," + adName, "Failed to parse blacklist list");
                }
            }
        }
        return null;
    }
}
