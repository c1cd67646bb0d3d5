package com.ja.yr.module.collection.db.entity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * App opens: how often on the last day it was used, and on how many days.
 */
public class AppOpenInfo {

    private String lastDay;
    private int lastDayTimes;
    private int days;

    public void appOpen() {
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        if (today.equals(lastDay)) {
            lastDayTimes++;
        } else {
            lastDay = today;
            lastDayTimes = 1;
            days++;
        }
    }

    public int getAppOpenFrequencyLast() {
        return lastDayTimes;
    }

    public int getAppOpenFrequencyDays() {
        return days;
    }
}
