/*
 * Mutable holder linking a uniqueId string to an int read count under a boxed id; it is built
 * through the three-argument constructor or the empty one plus setters, with no checks on any
 * value.
 */
package com.dalvafen.http.pojo.message.database;

public class MessageCountInfo {

    private Long _id;
    private String uniqueId;
    private int readCount;

    public MessageCountInfo(Long _id, String uniqueId, int readCount) {
        this._id = _id;
        this.uniqueId = uniqueId;
        this.readCount = readCount;
    }

    /**
     * Fields stay null and readCount 0 until set.
     */
    public MessageCountInfo() {
    }

    public int getReadCount() {
        return this.readCount;
    }

    public String getUniqueId() {
        return this.uniqueId;
    }

    public Long get_id() {
        return this._id;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }
}
