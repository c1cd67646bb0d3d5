/*
 * Tracks, per user and requestId, the last comment id recorded and an optional read time. Fields
 * other than _id are package-private, so code in the same package can read or write them without
 * the accessors.
 */
package com.dalvafen.modulelist.cache.helpcenter.entity;

public class ZendeskRequestEntity {
    private long _id;//主键
    String userId;//用户id
    String requestId;//requestId
    Long lastCommentId;//评论id
    Long readTime;//读取时间

    public ZendeskRequestEntity() {
    }

    /**
     * readTime is not a parameter and stays null until setReadTime is called.
     */
    public ZendeskRequestEntity(long _id, String userId, String requestId, Long lastCommentId) {
        this._id = _id;
        this.userId = userId;
        this.requestId = requestId;
        this.lastCommentId = lastCommentId;
    }

    /**
     * Omits readTime and quotes lastCommentId, so a null id prints as "null".
     */
    @Override
    public String toString() {
        return "{" + "\"_id\":" + _id + "," + "\"userId\":" + "\"" + userId + "\"" + "," + "\"requestId\":" + "\"" + requestId + "\"" + "," + "\"lastCommentId\":" + "\"" + lastCommentId + "\"" + "}";
    }

    public Long getLastCommentId() {
        return this.lastCommentId;
    }

    public Long getReadTime() {
        return this.readTime;
    }

    public String getRequestId() {
        return this.requestId;
    }

    public String getUserId() {
        return this.userId;
    }

    public long get_id() {
        return this._id;
    }

    public void setLastCommentId(Long lastCommentId) {
        this.lastCommentId = lastCommentId;
    }

    public void setReadTime(Long readTime) {
        this.readTime = readTime;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void set_id(long _id) {
        this._id = _id;
    }

}
