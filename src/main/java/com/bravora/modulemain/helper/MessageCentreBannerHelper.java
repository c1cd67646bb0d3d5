/*
 * Picks one promotion banner type for a single device and reports it through a callback, also
 * caching it in a static field for later reads. A few static locale checks sit beside it. The
 * choice runs through the device's LTE, cloud and AI helpers in a fixed priority order, and the
 * result string is what callers compare against.
 */
package com.bravora.modulemain.helper;

import com.dalvafen.modulelist.pojo.wrapper.DeviceWrapper;
import com.bravora.commonutils.base.CommonCallBack;

import java.util.Locale;

/**
 * 消息中心顶部推广横幅：按第一台设备的服务状态决定展示哪种（4G/普通云存/免费试用云存/AI/None）
 */
public class MessageCentreBannerHelper {

    /**
     * Holds the last type produced by getShouldShowBannerType. It is empty until that method
     * succeeds once, and it is left unchanged when the method errors on a null device.
     */
    private static String sBannerType = "";

    public static String getBannerType() {
        return sBannerType;
    }

    public static void getShouldShowBannerType(DeviceWrapper wrapper, CommonCallBack<String> callBack) {
        if (wrapper == null) {
            callBack.onError(-1, "no device");
            return;
        }
        // Priority is 4G, then cloud (free trial or normal), then AI. The first matching branch
        // wins, and None remains when no branch matches.
        String type = "None";
        boolean cloudSupport = wrapper.getCloud() != null && wrapper.getCloud().isSupport();
        // Counts as bought only when hasBought(0) is true and isExpired(0) is false, so an expired
        // package is treated like no package. Example: a 4G device whose cloud package has expired
        // gets 4G, not AI.
        boolean cloudBought = cloudSupport && wrapper.getCloud().hasBought(0) && !wrapper.getCloud().isExpired(0);
        if (is4GDev(wrapper) && !cloudBought) {
            type = "4G";
        } else if (cloudSupport && !cloudBought) {
            type = existFreeCloud(wrapper) ? "免费试用云存" : "普通云存";
        } else if (wrapper.getAIHelper() != null && wrapper.getAIHelper().deviceIsSupportAI()
                && !wrapper.getAIHelper().isAIPackageIsService(0)) {
            type = "AI";
        }
        sBannerType = type;
        callBack.onSuccess(type);
    }

    public static boolean is4GDev(DeviceWrapper wrapper) {
        return wrapper != null && wrapper.getLTE() != null && wrapper.getLTE().isSupport();
    }

    public static boolean existFreeCloud(DeviceWrapper wrapper) {
        return wrapper != null && wrapper.getCloud() != null && wrapper.getCloud().activeFreeAllow(0);
    }

    public static boolean isSimplifiedChinese() {
        Locale locale = Locale.getDefault();
        // Simplified means any zh locale that isTraditionalChinese does not catch, so zh_CN or
        // plain zh count and zh_TW does not.
        return "zh".equals(locale.getLanguage()) && !isTraditionalChinese();
    }

    public static boolean isTraditionalChinese() {
        Locale locale = Locale.getDefault();
        return "zh".equals(locale.getLanguage()) && ("TW".equals(locale.getCountry()) || "HK".equals(locale.getCountry())
                || "MO".equals(locale.getCountry()) || "Hant".equals(locale.getScript()));
    }

    public static boolean isJapanese() {
        return "ja".equals(Locale.getDefault().getLanguage());
    }

    public static boolean isSpanish() {
        return "es".equals(Locale.getDefault().getLanguage());
    }
}
