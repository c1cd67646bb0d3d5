package com.bravora.commonutils.utils;

import android.content.Context;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date and time formatting and day arithmetic. Times are in milliseconds unless the name says
 * seconds; the "long to date" helpers take seconds (a millisecond value is accepted too).
 */
public class DateUtil {
    private static final long DAY = 24 * 60 * 60 * 1000L;

    private static long toMillis(long time) {
        // Seconds since 1970 stay below 1e11 until the year 5138.
        return time < 100000000000L ? time * 1000L : time;
    }

    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * Both times on the same calendar day of the time zone (the default one when null).
     */
    public static boolean isTheSameDay(long time1, long time2, String timeZone) {
        TimeZone zone = TextUtils.isEmpty(timeZone) ? TimeZone.getDefault() : TimeZone.getTimeZone(timeZone);
        Calendar c1 = Calendar.getInstance(zone);
        c1.setTimeInMillis(time1);
        Calendar c2 = Calendar.getInstance(zone);
        c2.setTimeInMillis(time2);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Whole days from the time to now (negative for a time in the future).
     */
    public static int getDayBetweenToDay(long time) {
        return (int) ((System.currentTimeMillis() - time) / DAY);
    }

    /**
     * Calendar days from the date to today.
     */
    public static int getDateBetweenToDay(Date date) {
        return getNaturalDaysBetween(System.currentTimeMillis(), date.getTime());
    }

    /**
     * Calendar days from time2 to time1 (1 for yesterday 23:59 and today 00:01).
     */
    public static int getNaturalDaysBetween(long time1, long time2) {
        return (int) Math.round((getTheDateStartTime(time1) - getTheDateStartTime(time2)) / (double) DAY);
    }

    /**
     * Start (00:00:00.000) of the day of the time.
     */
    public static long getTheDateStartTime(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Days since the stop time (seconds) passed, counting a started day; 0 when not yet expired.
     */
    public static int expireDay(long stopTime) {
        long passed = System.currentTimeMillis() - toMillis(stopTime);
        return passed <= 0 ? 0 : (int) ((passed + DAY - 1) / DAY);
    }

    /**
     * Days left until the stop time (seconds), counting a started day; 0 when expired.
     */
    public static int remainDay(long stopTime) {
        long left = toMillis(stopTime) - System.currentTimeMillis();
        return left <= 0 ? 0 : (int) ((left + DAY - 1) / DAY);
    }

    /**
     * Days of a duration in milliseconds, counting a started day.
     */
    public static int getDayByTime(long duration) {
        return duration <= 0 ? 0 : (int) ((duration + DAY - 1) / DAY);
    }

    public static long getCurrentTimeInSec() {
        return System.currentTimeMillis() / 1000L;
    }

    public static String currentTimeYmd() {
        return format("yyyy-MM-dd", System.currentTimeMillis());
    }

    public static String longToYMdDate(long time) {
        return format("yyyy-MM-dd", toMillis(time));
    }

    public static String longToMdDate(long time) {
        return format("MM-dd", toMillis(time));
    }

    public static String getDateStrMonthDay(Date date) {
        return format("MM-dd", date.getTime());
    }

    public static Date strYearMonthDayToDate(String ymd) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(ymd);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    /**
     * "HH:mm" of the time.
     */
    public static String getTime(long time) {
        return format("HH:mm", toMillis(time));
    }

    /**
     * "HH:mm:ss" of the time.
     */
    public static String getTimeWithSecond(long time) {
        return format("HH:mm:ss", toMillis(time));
    }

    /**
     * Weekday name of the time, e.g. "Monday".
     */
    public static String getWeek(Context context, long time) {
        return format("EEEE", toMillis(time));
    }

    /**
     * Date and weekday of the time, e.g. "05-12 Monday" (the header of a day's records).
     */
    public static String getDateWeek(Context context, long time) {
        return format("MM-dd EEEE", toMillis(time));
    }

    public static int parseHour(int second) {
        return second / 3600;
    }

    public static int parseMinute(int second) {
        return second % 3600 / 60;
    }

    public static int parseSecond(int second) {
        return second % 60;
    }
}
