/*
 * Serializable holder of a closeTime and a list of Ploy entries, each pairing a rate with a day.
 * All numbers are boxed Integers, so missing ones read back as null and throw NullPointerException
 * if unboxed into an int.
 */
package com.dalvafen.http.pojo.user;

import java.io.Serializable;
import java.util.List;

/**
 * 文件名称：CloseAdPloyForMoreTimes
 */
public class CloseAdPloyForMoreTimes implements Serializable {

    private Integer closeTime;
    private List<Ploy> ploy;

    /**
     * The list prints through List.toString and each Ploy's own toString, e.g. closeTime 3 with
     * one entry of rate 50 and day 1 gives CloseAdPloyForMoreTimes{closeTime=3,
     * ploy=[Ploy{rate=50, day=1}]}; a null list prints ploy=null.
     */
    @Override
    public String toString() {
        return "CloseAdPloyForMoreTimes{" +
                "closeTime=" + closeTime +
                ", ploy=" + ploy +
                '}';
    }

    public Integer getCloseTime() {
        return closeTime;
    }

    public List<Ploy> getPloy() {
        return ploy;
    }

    public void setCloseTime(Integer closeTime) {
        this.closeTime = closeTime;
    }

    public void setPloy(List<Ploy> ploy) {
        this.ploy = ploy;
    }

    public static class Ploy implements Serializable {

        private Integer rate;
        private Integer day;

        @Override
        public String toString() {
            return "Ploy{" +
                    "rate=" + rate +
                    ", day=" + day +
                    '}';
        }

        public Integer getDay() {
            return day;
        }

        public Integer getRate() {
            return rate;
        }

        public void setDay(Integer day) {
            this.day = day;
        }

        public void setRate(Integer rate) {
            this.rate = rate;
        }
    }
}
