/*
 * Serializable page of pushed alerts in the shorter AlertSimpleInfo form, with a count and a read
 * token of the same type as in PushAlertMessageListV6.
 */
package com.dalvafen.http.pojo.message;

import java.io.Serializable;
import java.util.List;

public class PushAlertSimpleMessageListV6 implements Serializable {

    private int count;

    private PushAlertMessageListV6.ReadTokenBean readToken;

    private List<AlertSimpleInfo> list;

    @Override
    public String toString() {
        // readToken is left out of this text, so the printed form shows only count and list.
        return "PushAlertSimpleMessageListV6{" +
                "count=" + count +
                ", list=" + list +
                '}';
    }

    public int getCount() {
        return count;
    }

    public List<AlertSimpleInfo> getList() {
        return list;
    }

    public PushAlertMessageListV6.ReadTokenBean getReadToken() {
        return readToken;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setList(List<AlertSimpleInfo> list) {
        this.list = list;
    }

    public void setReadToken(PushAlertMessageListV6.ReadTokenBean readToken) {
        this.readToken = readToken;
    }
}
