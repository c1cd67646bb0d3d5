/*
 * Pairs a day with a rate as boxed Integers, so either can be null when unset. toString prints
 * rate first: rate 50 with day unset gives OpenPolicy{rate=50, day=null}.
 */
package com.dalvafen.http.pojo.user;

import java.io.Serializable;

public class OpenPolicy implements Serializable {
    private Integer day;
    private Integer rate;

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

    @Override
    public String toString() {
        return "OpenPolicy{" +
                "rate=" + rate +
                ", day=" + day +
                '}';
    }
}
