package com.bravora.modulemain.helper;

import com.dalvafen.http.log.stat.NewAliStatLog;
import com.dalvafen.http.pojo.device.GoodReviewEditingInfo;

/**
 * Statistics of the review-reward activity: which step of it the person is at and how a submit
 * ended.
 */
public class GoodReviewHelper {
    private static final String TAG = "GoodReviewHelper";

    public static void uploadGoodReviewEditingLogger(String event, GoodReviewEditingInfo info) {
        newLog(event, info).upload();
    }

    public static void uploadGoodReviewResultLogger(String event, GoodReviewEditingInfo info, boolean success) {
        newLog(event, info).putStatItem("result", success ? 1 : 0).upload();
    }

    private static NewAliStatLog newLog(String event, GoodReviewEditingInfo info) {
        NewAliStatLog log = new NewAliStatLog(event, TAG, "appUse");
        if (info != null) {
            if (info.getActivityInfo() != null) {
                log.putStatItem("activity_code", info.getActivityInfo().getActivity_code());
            }
            if (info.getSelectedPlatform() != null) {
                log.putStatItem("platform", info.getSelectedPlatform().getName());
            }
            if (info.getDeviceInfo() != null) {
                log.putStatItem("device_id", info.getDeviceInfo().getDeviceId());
            }
            log.putStatItem("step", info.getStep());
        }
        return log;
    }
}
