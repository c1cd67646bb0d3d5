/*
 * Maps the LOCAL_GROUP_JOIN_CAMERA_INFO table, whose rows carry a group key and id and a camera
 * key and id, and passes that layout to the inherited create and drop helpers.
 */
package com.dalvafen.http.database.gen;

import com.dalvafen.http.pojo.device.database.LocalGroupJoinCameraInfo;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LOCAL_GROUP_JOIN_CAMERA_INFO".
 */
public class LocalGroupJoinCameraInfoDao extends BaseEntityDao<LocalGroupJoinCameraInfo> {

    public static final String TABLENAME = "LOCAL_GROUP_JOIN_CAMERA_INFO";

    /**
     * Properties of entity LocalGroupJoinCameraInfo.
     */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        /**
         * Group_key and Camera_key are boxed Long and may be null, unlike the primitive long
         * Group_id and Camera_id, which always hold a number.
         */
        public final static Property Group_key = new Property(1, Long.class, "group_key", false, "GROUP_KEY");
        public final static Property Group_id = new Property(2, long.class, "group_id", false, "GROUP_ID");
        public final static Property Camera_key = new Property(3, Long.class, "camera_key", false, "CAMERA_KEY");
        public final static Property Camera_id = new Property(4, long.class, "camera_id", false, "CAMERA_ID");
    }

    public LocalGroupJoinCameraInfoDao(DaoConfig config) {
        super(config, null, LocalGroupJoinCameraInfo.class);
    }

    public LocalGroupJoinCameraInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession, LocalGroupJoinCameraInfo.class);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // The array follows ordinal order 0 to 4 and is the only column list handed to the
        // inherited createTable, so a column added to Properties must also be added here.
        createTable(db, ifNotExists, TABLENAME, new Property[]{Properties._id, Properties.Group_key, Properties.Group_id, Properties.Camera_key, Properties.Camera_id});
    }

    public static void dropTable(Database db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
