/*
 * Maps the two-column READ_SYSTEM_MESSAGE_INFO table, an _id key and an int MessageId, and offers
 * static create and drop helpers that hand this table name and column list to inherited methods.
 */
package com.dalvafen.http.database.gen;

import com.dalvafen.http.pojo.device.database.ReadSystemMessageInfo;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "READ_SYSTEM_MESSAGE_INFO".
 */
public class ReadSystemMessageInfoDao extends BaseEntityDao<ReadSystemMessageInfo> {

    public static final String TABLENAME = "READ_SYSTEM_MESSAGE_INFO";

    /**
     * Properties of entity ReadSystemMessageInfo.
     */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        /**
         * MessageId is a primitive int held apart from the _id key, which the database assigns
         * when _id is null.
         */
        public final static Property MessageId = new Property(1, int.class, "messageId", false, "MESSAGE_ID");
    }

    public ReadSystemMessageInfoDao(DaoConfig config) {
        super(config, null, ReadSystemMessageInfo.class);
    }

    public ReadSystemMessageInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession, ReadSystemMessageInfo.class);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        createTable(db, ifNotExists, TABLENAME, new Property[]{Properties._id, Properties.MessageId});
    }

    public static void dropTable(Database db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
