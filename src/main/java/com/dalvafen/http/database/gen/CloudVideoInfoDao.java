/*
 * Maps CloudVideoInfo entities to the CLOUD_VIDEO_INFO table through an ordinal-ordered Properties
 * list, which BaseEntityDao resolves to entity fields by reflection. The static createTable and
 * dropTable let DaoMaster manage the table without a DAO instance. The Integer properties give
 * this table nullable numeric columns beside the NOT NULL ones that come from primitives.
 */
package com.dalvafen.http.database.gen;

import com.dalvafen.http.pojo.cloud.database.CloudVideoInfo;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CLOUD_VIDEO_INFO".
 */
public class CloudVideoInfoDao extends BaseEntityDao<CloudVideoInfo> {

    public static final String TABLENAME = "CLOUD_VIDEO_INFO";

    /**
     * Properties of entity CloudVideoInfo.
     */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property MediaCachePath = new Property(1, String.class, "mediaCachePath", false, "MEDIA_CACHE_PATH");
        public final static Property StartTime = new Property(2, String.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(3, String.class, "endTime", false, "END_TIME");
        /**
         * Duration (int) and CacheSize (long) are primitives, so they become INTEGER NOT NULL
         * columns.
         */
        public final static Property Duration = new Property(4, int.class, "duration", false, "DURATION");
        public final static Property CacheSize = new Property(5, long.class, "cacheSize", false, "CACHE_SIZE");
        /**
         * The field name "SplicingResult" starts with a capital letter. The reflective lookup uses
         * it exactly as written, so it must match the entity's declared field character for
         * character.
         */
        public final static Property SplicingResult = new Property(6, String.class, "SplicingResult", false, "SPLICING_RESULT");
        /**
         * Declared as Integer rather than int, so CACHE_STAT (like M3U8_LIST_COUNT) is created
         * without NOT NULL, and a NULL column reads back as a null field.
         */
        public final static Property CacheStat = new Property(7, Integer.class, "cacheStat", false, "CACHE_STAT");
        public final static Property M3u8ListCount = new Property(8, Integer.class, "m3u8ListCount", false, "M3U8_LIST_COUNT");
        public final static Property CompleteTs = new Property(9, String.class, "completeTs", false, "COMPLETE_TS");
    }

    public CloudVideoInfoDao(DaoConfig config) {
        super(config, null, CloudVideoInfo.class);
    }

    public CloudVideoInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession, CloudVideoInfo.class);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // The ten properties appear in ordinal order, from 0 to 9.
        createTable(db, ifNotExists, TABLENAME, new Property[]{Properties._id, Properties.MediaCachePath, Properties.StartTime, Properties.EndTime, Properties.Duration, Properties.CacheSize, Properties.SplicingResult, Properties.CacheStat, Properties.M3u8ListCount, Properties.CompleteTs});
    }

    public static void dropTable(Database db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
