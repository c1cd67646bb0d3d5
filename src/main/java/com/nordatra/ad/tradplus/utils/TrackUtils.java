/*
 * Static helpers turning TradPlus callback data into log text and tracking values.
 */
package com.nordatra.ad.tradplus.utils;

import android.text.TextUtils;

import com.nordatra.base.log.JALog;
import com.dalvafen.http.log.ans.SimpleADEventLogCollector;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;

public class TrackUtils {

    public static String getErrorMsg(TPAdError tpAdError, String tag) {
        // A null error yields "unknown error"; an empty tag skips logging but still returns the
        // message.
        String info = (tpAdError != null ? tpAdError.getErrorMsg() : "unknown error");
        if (!TextUtils.isEmpty(tag)) {
            JALog.e(tag, info);
        }
        return info;
    }

    public static double track(TPAdInfo tpAdInfo, SimpleADEventLogCollector logCollector) {
        // Returns 0 if either argument is null or ecpm fails to parse, for example null or "abc";
        // parsing comes first, so a bad value leaves the collector untouched.
        if (tpAdInfo != null && logCollector != null) {

            try {
                double ecpm = Double.parseDouble(tpAdInfo.ecpm);
                logCollector.setPlatform(tpAdInfo.adNetworkId);
                logCollector.setEcpm(ecpm);
                logCollector.setGroupId(tpAdInfo.segmentId);

                return ecpm;
            } catch (Exception e) {
                return 0;
            }
        }
        return 0;
    }
}
