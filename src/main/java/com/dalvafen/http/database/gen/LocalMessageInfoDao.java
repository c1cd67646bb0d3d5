/*
 * Maps the LOCAL_MESSAGE_INFO table of Eseeid, Date and ReadCount columns and passes that layout
 * to the inherited create and drop helpers.
 */
package com.dalvafen.http.database.gen;

import com.dalvafen.http.pojo.message.database.LocalMessageInfo;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LOCAL_MESSAGE_INFO".
 */
public class LocalMessageInfoDao extends BaseEntityDao<LocalMessageInfo> {

    public static final String TABLENAME = "LOCAL_MESSAGE_INFO";

    /**
     * Properties of entity LocalMessageInfo.
     */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Eseeid = new Property(1, String.class, "eseeid", false, "ESEEID");
        /**
         * Date is stored as a String rather than a number, so any ordering or comparison on it in
         * a query is textual.
         */
        public final static Property Date = new Property(2, String.class, "date", false, "DATE");
        /**
         * ReadCount is a primitive int and so cannot be null, unlike the String columns.
         */
        public final static Property ReadCount = new Property(3, int.class, "readCount", false, "READ_COUNT");
    }

    /**
     * The one-argument constructor hands null to the base class in place of a session.
     */
    public LocalMessageInfoDao(DaoConfig config) {
        super(config, null, LocalMessageInfo.class);
    }

    public LocalMessageInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession, LocalMessageInfo.class);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        createTable(db, ifNotExists, TABLENAME, new Property[]{Properties._id, Properties.Eseeid, Properties.Date, Properties.ReadCount});
    }

    public static void dropTable(Database db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
