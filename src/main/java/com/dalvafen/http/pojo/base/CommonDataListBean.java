/*
 * Generic, serializable holder that pairs an int count with a list of items of type D, using plain
 * getters, setters and a toString that prints both.
 */
package com.dalvafen.http.pojo.base;

import java.io.Serializable;
import java.util.List;

public class CommonDataListBean<D> implements Serializable {

    /**
     * count : 1
     * list : []
     */

    private int count;
    /**
     * Nothing ties count to list.size(). Serializing succeeds only if the list and its D elements
     * are serializable too.
     */
    private List<D> list;

    @Override
    public String toString() {
        return "CommonDataListBean{" +
                "count=" + count +
                ", list=" + list +
                '}';
    }

    public int getCount() {
        return count;
    }

    public List<D> getList() {
        return list;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setList(List<D> list) {
        this.list = list;
    }
}
