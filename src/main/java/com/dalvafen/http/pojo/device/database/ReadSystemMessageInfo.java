/*
 * Records a system message id paired with a nullable row id, filled either through the
 * two-argument constructor or the empty constructor and setters; messageId defaults to 0 when
 * unset.
 */
package com.dalvafen.http.pojo.device.database;

public class ReadSystemMessageInfo {

    /**
     * _id : 1
     * messageId : 111
     */

    private Long _id;
    private int messageId;

    public ReadSystemMessageInfo(Long _id, int messageId) {
        this._id = _id;
        this.messageId = messageId;
    }

    public ReadSystemMessageInfo() {
    }

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long id) {
        this._id = id;
    }
}
