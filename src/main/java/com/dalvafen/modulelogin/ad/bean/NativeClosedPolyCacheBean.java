/*
 * Plain mutable holder for native-ad close data: a change flag, a day count and a rate, each read
 * and written through accessors that do no validation or range checking.
 */
package com.dalvafen.modulelogin.ad.bean;

/**
 * Description: 信息流广告关闭数据
 */
public class NativeClosedPolyCacheBean {
    /**
     * 是否一次也没变化过
     */
    boolean polyChanged;

    /**
     * 可再入场广告的天数
     */
    int days;

    /**
     * 看广告转化率
     */
    int rate;

    public int getDays() {
        return days;
    }

    public int getRate() {
        return rate;
    }

    public boolean isPolyChanged() {
        return polyChanged;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setPolyChanged(boolean polyChanged) {
        this.polyChanged = polyChanged;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }
}
