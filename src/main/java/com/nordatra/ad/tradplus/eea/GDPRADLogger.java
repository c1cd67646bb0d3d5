/*
 * Fills a consent result log entry as key-value pairs through the inherited put, maps the status
 * and the feedback code to fixed text labels, and tags the entry with the GDPRAD source.
 */
package com.nordatra.ad.tradplus.eea;

import android.text.TextUtils;

import com.dalvafen.http.log.ans.CommonANSLogger;

public class GDPRADLogger extends CommonANSLogger implements GDPRADLogCollector {

    private final static String SOURCE = "GDPRAD";

    @Override
    public void status(boolean status) {
        put("Status", status ? "成功" : "失败");
    }

    @Override
    public void userFeedback(String userFeedback) {
        // Empty or null feedback maps to the unset label, "0" maps to the refuse label, and any
        // other value, "1" included, maps to the agree label.
        if (TextUtils.isEmpty(userFeedback)) {
            put("UserFeedback", "未设置");
        } else if (TextUtils.equals("0", userFeedback)) {
            put("UserFeedback", "拒绝");
        } else {
            put("UserFeedback", "同意");
        }
    }

    @Override
    public void errorMsg(String error) {
        Msg(error);
    }

    @Override
    public void time(long time) {
        put("Time", time);
    }

    @Override
    public String getSource() {
        return SOURCE;
    }

    @Override
    protected boolean verifySelf() {
        // Returns true no matter which fields were set.
        return true;
    }
}
