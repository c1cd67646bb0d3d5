/*
 * Defines the LOCAL_THUMBS_MAP_INFO table, whose rows tie an Eseeid and a channel number to a path
 * string and a long time value, and forwards the layout to the inherited create and drop helpers.
 */
package com.dalvafen.http.database.gen;

import com.dalvafen.http.pojo.device.database.LocalThumbsMapInfo;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LOCAL_THUMBS_MAP_INFO".
 */
public class LocalThumbsMapInfoDao extends BaseEntityDao<LocalThumbsMapInfo> {

    public static final String TABLENAME = "LOCAL_THUMBS_MAP_INFO";

    /**
     * Properties of entity LocalThumbsMapInfo.
     */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Eseeid = new Property(1, String.class, "eseeid", false, "ESEEID");
        /**
         * Channel (int) and Time (long) are primitives and cannot be null, while Eseeid and Path
         * are Strings and may be.
         */
        public final static Property Channel = new Property(2, int.class, "channel", false, "CHANNEL");
        public final static Property Path = new Property(3, String.class, "path", false, "PATH");
        public final static Property Time = new Property(4, long.class, "time", false, "TIME");
    }

    public LocalThumbsMapInfoDao(DaoConfig config) {
        super(config, null, LocalThumbsMapInfo.class);
    }

    public LocalThumbsMapInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession, LocalThumbsMapInfo.class);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // The array keeps ordinal order 0 to 4, matching the Properties entries one for one.
        createTable(db, ifNotExists, TABLENAME, new Property[]{Properties._id, Properties.Eseeid, Properties.Channel, Properties.Path, Properties.Time});
    }

    public static void dropTable(Database db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
