/*
 * Plain holder for one stored event; id is the database key, set by LocalEventDao.insert.
 */
package com.nordatra.base.report.database;

/**
 * 上报失败后存储在本地的事件
 */
public class LocalEventEntity {
    public long id;
    public long eventTime;
    public String logStore;
    public String operation;
    public String platform;
    public String eventId;
    public String eventName;
    /**
     * 事件内容的JSON
     */
    public String content;
}
