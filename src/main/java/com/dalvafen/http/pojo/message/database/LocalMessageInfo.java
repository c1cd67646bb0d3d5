/*
 * Mutable record of one locally stored message entry: a boxed id, an eseeid, a date kept as text
 * rather than a date type, and an int read count, filled either by the four-argument constructor
 * or by the empty one plus setters.
 */
package com.dalvafen.http.pojo.message.database;

public class LocalMessageInfo {
    private Long _id;
    private String eseeid;
    private String date;
    private int readCount;

    public LocalMessageInfo(Long _id, String eseeid, String date, int readCount) {
        this._id = _id;
        this.eseeid = eseeid;
        this.date = date;
        this.readCount = readCount;
    }

    /**
     * Leaves _id, eseeid and date null and readCount 0 until setters run.
     */
    public LocalMessageInfo() {
    }

    public String getDate() {
        return this.date;
    }

    public String getEseeid() {
        return this.eseeid;
    }

    public int getReadCount() {
        return this.readCount;
    }

    public Long get_id() {
        return this._id;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setEseeid(String eseeid) {
        this.eseeid = eseeid;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }
}
