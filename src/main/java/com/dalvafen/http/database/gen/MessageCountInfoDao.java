/*
 * Defines the MESSAGE_COUNT_INFO table, with one UniqueId string and one ReadCount integer per
 * row, and passes that layout to the inherited create and drop helpers.
 */
package com.dalvafen.http.database.gen;

import com.dalvafen.http.pojo.message.database.MessageCountInfo;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MESSAGE_COUNT_INFO".
 */
public class MessageCountInfoDao extends BaseEntityDao<MessageCountInfo> {

    public static final String TABLENAME = "MESSAGE_COUNT_INFO";

    /**
     * Properties of entity MessageCountInfo.
     */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        /**
         * UniqueId is an ordinary String column; among these Property arguments only _id is
         * flagged as the primary key.
         */
        public final static Property UniqueId = new Property(1, String.class, "uniqueId", false, "UNIQUE_ID");
        /**
         * ReadCount is a primitive int and always holds a number.
         */
        public final static Property ReadCount = new Property(2, int.class, "readCount", false, "READ_COUNT");
    }

    public MessageCountInfoDao(DaoConfig config) {
        super(config, null, MessageCountInfo.class);
    }

    public MessageCountInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession, MessageCountInfo.class);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // The three properties go to createTable in ordinal order.
        createTable(db, ifNotExists, TABLENAME, new Property[]{Properties._id, Properties.UniqueId, Properties.ReadCount});
    }

    public static void dropTable(Database db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
