/*
 * Reports the do-not-disturb time in minutes. verifySelf rejects zero or negative values, so Time
 * must be set to a positive number first.
 */
package com.dalvafen.http.log.ans;

public class AlarmNotDisturbLogger extends CommonANSLogger implements AlarmNotDisturbCollector {

    private int mTimeInMin;

    @Override
    protected boolean verifySelf() {
        return mTimeInMin > 0;
    }

    @Override
    protected void beforeGenContent() {
        super.beforeGenContent();
        put("Time", mTimeInMin);
    }

    @Override
    public void Time(int time) {
        mTimeInMin = time;
    }

    @Override
    public String getSource() {
        return "Alarm_not_disturb";
    }
}
