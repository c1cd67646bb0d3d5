/*
 * Wraps a single int, wechat_alarmswitch, which defaults to 0 and has no meaning defined here;
 * toString reports it as WeChatAlarmStatusInfo{wechat_alarmswitch=N}.
 */
package com.dalvafen.http.pojo.user;

public class WeChatAlarmStatusInfo {

    private int wechat_alarmswitch;

    public int getWechat_alarmswitch() {
        return wechat_alarmswitch;
    }

    public void setWechat_alarmswitch(int wechat_alarmswitch) {
        this.wechat_alarmswitch = wechat_alarmswitch;
    }

    @Override
    public String toString() {
        return "WeChatAlarmStatusInfo{" +
                "wechat_alarmswitch=" + wechat_alarmswitch +
                '}';
    }
}
