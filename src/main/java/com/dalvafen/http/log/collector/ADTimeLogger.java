/*
 * Builds one ad-timing log record by putting named fields into the base log; the record is valid
 * only with a positive duration type and a stored Duration.
 */
package com.dalvafen.http.log.collector;

import android.text.TextUtils;

import com.dalvafen.http.log.CommonStsLog;

/**
 * 广告耗时日志：durationType 1 为请求耗时，2 为展示耗时，单位毫秒
 */
public class ADTimeLogger extends CommonStsLog {

    private static final String LOG_MODULE_AD_TIME = "ADTime";

    private int mDurationType;

    public void adType(int adType) {
        put("AdType", adType);
    }

    public void type(int type) {
        put("Type", type);
    }

    public void adId(String adId) {
        // Null or empty ids are skipped, so AdId stays absent rather than blank.
        if (!TextUtils.isEmpty(adId)) {
            put("AdId", adId);
        }
    }

    public void adDuration(int duration) {
        put("Duration", duration);
    }

    public void durationType(int durationType) {
        // Kept in a field so verifySelf can test it without reading the map back.
        mDurationType = durationType;
        put("DurationType", durationType);
    }

    @Override
    protected boolean verifySelf() {
        return mDurationType > 0 && get("Duration") != null;
    }

    @Override
    public String getSource() {
        return LOG_MODULE_AD_TIME;
    }

    @Override
    public String getAcceptPlatform() {
        return "ONLY_ANS";
    }
}
