/*
 * Holds one int alarm switch with accessors and a toString; it is not Serializable, and an unset
 * switch reads 0.
 */
package com.dalvafen.http.pojo.user;

/**
 * 文件名称：AlarmSwitchInfo<br>
 * 类的描述：告警开关
 */
public class AlarmSwitchInfo {

    private int alarmSwitch;

    @Override
    public String toString() {
        return "AlarmSwitchInfo{" +
                "alarmSwitch=" + alarmSwitch +
                '}';
    }

    public int getAlarmSwitch() {
        return alarmSwitch;
    }

    public void setAlarmSwitch(int alarmSwitch) {
        this.alarmSwitch = alarmSwitch;
    }
}
