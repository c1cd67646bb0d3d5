/*
 * Maps AlarmMessageInfo entities to the ALARM_MESSAGE_INFO table. The Properties list fixes each
 * field's ordinal, Java type, entity field name and column name. BaseEntityDao uses those ordinals
 * to bind statements, read cursor rows and build the CREATE TABLE text. createTable and dropTable
 * are static, so DaoMaster can build or remove the table before any DAO instance exists.
 */
package com.dalvafen.http.database.gen;

import com.dalvafen.http.pojo.device.database.AlarmMessageInfo;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ALARM_MESSAGE_INFO".
 */
public class AlarmMessageInfoDao extends BaseEntityDao<AlarmMessageInfo> {

    public static final String TABLENAME = "ALARM_MESSAGE_INFO";

    /**
     * Properties of entity AlarmMessageInfo.
     */
    public static class Properties {
        /**
         * Ordinal 0 must stay the Long key, because BaseEntityDao reads the key from its field at
         * index 0 and writes the new row id back there.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Eseeid = new Property(1, String.class, "eseeid", false, "ESEEID");
        /**
         * The primitive int gives a CHANNEL INTEGER NOT NULL column. A NULL read from it leaves
         * the entity's field as it was.
         */
        public final static Property Channel = new Property(2, int.class, "channel", false, "CHANNEL");
        public final static Property DateStr = new Property(3, String.class, "dateStr", false, "DATE_STR");
        public final static Property Time = new Property(4, long.class, "time", false, "TIME");
        public final static Property DevTime = new Property(5, long.class, "devTime", false, "DEV_TIME");
        public final static Property Type = new Property(6, String.class, "type", false, "TYPE");
        /**
         * A boolean is stored as INTEGER NOT NULL. It is written as 1 or 0 and read back as true
         * for any nonzero value.
         */
        public final static Property Flag = new Property(7, boolean.class, "flag", false, "FLAG");
        public final static Property LastReadCount = new Property(8, int.class, "lastReadCount", false, "LAST_READ_COUNT");
    }

    public AlarmMessageInfoDao(DaoConfig config) {
        super(config, null, AlarmMessageInfo.class);
    }

    public AlarmMessageInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession, AlarmMessageInfo.class);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // The array lists properties in ordinal order, which is also the column order of the
        // created table.
        createTable(db, ifNotExists, TABLENAME, new Property[]{Properties._id, Properties.Eseeid, Properties.Channel, Properties.DateStr, Properties.Time, Properties.DevTime, Properties.Type, Properties.Flag, Properties.LastReadCount});
    }

    public static void dropTable(Database db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
