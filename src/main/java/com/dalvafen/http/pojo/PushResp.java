/*
 * Wraps one int named change, 0 until set; toString gives PushResp{change=3} for a value of 3.
 */
package com.dalvafen.http.pojo;

public class PushResp {
    private int change;

    @Override
    public String toString() {
        return "PushResp{" +
                "change=" + change +
                '}';
    }

    public int getChange() {
        return change;
    }

    public void setChange(int change) {
        this.change = change;
    }
}
