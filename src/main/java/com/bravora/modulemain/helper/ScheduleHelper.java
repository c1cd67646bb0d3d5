/*
 * Builds and recognises weekly recording schedules of seven ints, one per day, each holding an
 * hourly bit mask. It also turns a schedule into a JSON array string.
 */
package com.bravora.modulemain.helper;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * 定时录像计划: 一周 7 天, 每天一个 int, 第 n 位表示 n 点这一小时录像
 */
public class ScheduleHelper {

    private static final int ALL_DAY = 0xFFFFFF;
    // 白天 08:00 - 20:00
    private static final int DAY_ONLY = 0x0FFF00;
    /**
     * The 24 hour bits outside the day mask, i.e. hours 0 to 7 and 20 to 23.
     */
    private static final int NIGHT_ONLY = ALL_DAY & ~DAY_ONLY;

    public static List<Integer> getWeekAllDayValue() {
        return week(ALL_DAY);
    }

    public static List<Integer> getWeekDayOnlyValue() {
        return week(DAY_ONLY);
    }

    public static List<Integer> getWeekNightOnlyValue() {
        return week(NIGHT_ONLY);
    }

    public static boolean isWeekAllDay(List<Integer> sch) {
        return isWeek(sch, ALL_DAY);
    }

    public static boolean isWeekDayOnly(List<Integer> sch) {
        return isWeek(sch, DAY_ONLY);
    }

    public static boolean isWeekNightOnly(List<Integer> sch) {
        return isWeek(sch, NIGHT_ONLY);
    }

    public static String toJson(List<Integer> sch) {
        // A null schedule becomes an empty JSON array.
        return new JSONArray(sch == null ? new ArrayList<Integer>() : sch).toString();
    }

    private static List<Integer> week(int day) {
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            list.add(day);
        }
        return list;
    }

    private static boolean isWeek(List<Integer> sch, int day) {
        if (sch == null || sch.size() != 7) {
            return false;
        }
        for (Integer v : sch) {
            // Bits above the 24 hour bits are masked off before comparing. A single null or
            // mismatching day, or a list that does not have exactly seven entries, fails the
            // match.
            if (v == null || (v & ALL_DAY) != day) {
                return false;
            }
        }
        return true;
    }
}
