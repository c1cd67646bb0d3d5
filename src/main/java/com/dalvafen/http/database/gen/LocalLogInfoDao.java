/*
 * Describes the LOCAL_LOG_INFO table of buffered log entries; DeviceDBDataServer adds rows one at
 * a time in saveLog and reads and removes them all in readLogs.
 */
package com.dalvafen.http.database.gen;

import com.dalvafen.http.pojo.message.database.LocalLogInfo;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LOCAL_LOG_INFO".
 */
public class LocalLogInfoDao extends BaseEntityDao<LocalLogInfo> {

    public static final String TABLENAME = "LOCAL_LOG_INFO";

    /**
     * Properties of entity LocalLogInfo.
     */
    public static class Properties {
        /**
         * _id is a nullable Long, so saveLog can pass null and leave the key for the database to
         * assign on insert.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Tag = new Property(1, String.class, "tag", false, "TAG");
        public final static Property Topic = new Property(2, String.class, "topic", false, "TOPIC");
        public final static Property Source = new Property(3, String.class, "source", false, "SOURCE");
        public final static Property Content = new Property(4, String.class, "content", false, "CONTENT");
        /**
         * Time is a primitive int; saveLog stores its int timeSec argument here, so the value can
         * never be null.
         */
        public final static Property Time = new Property(5, int.class, "time", false, "TIME");
    }

    public LocalLogInfoDao(DaoConfig config) {
        super(config, null, LocalLogInfo.class);
    }

    public LocalLogInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession, LocalLogInfo.class);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // Six properties in ordinal order form the column list given to createTable.
        createTable(db, ifNotExists, TABLENAME, new Property[]{Properties._id, Properties.Tag, Properties.Topic, Properties.Source, Properties.Content, Properties.Time});
    }

    public static void dropTable(Database db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
