/*
 * Plain data holder for one row of the cache record table: a key, the last refresh time in
 * milliseconds, a type code, a timeout length in milliseconds, and the row id the table assigns.
 */
package com.bravora.commonutils.cache;

public class CacheRecord {
    /**
     * Records read back from the table take _id from the row; records built with these
     * constructors leave it at 0.
     */
    private int _id;
    private long refreshTime;
    private String recordKey;
    private int type;
    private long timeout;

    public CacheRecord() {
        super();
    }

    public CacheRecord(long refreshTime, String recordKey, int type, long timeout) {
        this.refreshTime = refreshTime;
        this.recordKey = recordKey;
        this.type = type;
        this.timeout = timeout;
    }

    /**
     * Leaves type and timeout at 0, which is enough for refresh-time updates because those rewrite
     * only refreshTime.
     */
    public CacheRecord(long refreshTime, String recordKey) {
        this.refreshTime = refreshTime;
        this.recordKey = recordKey;
    }

    public String getRecordKey() {
        return recordKey;
    }

    public long getRefreshTime() {
        return refreshTime;
    }

    public long getTimeout() {
        return timeout;
    }

    public int getType() {
        return type;
    }

    public int get_id() {
        return _id;
    }

    public void setRecordKey(String recordKey) {
        this.recordKey = recordKey;
    }

    public void setRefreshTime(long refreshTime) {
        this.refreshTime = refreshTime;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void set_id(int _id) {
        this._id = _id;
    }
}
