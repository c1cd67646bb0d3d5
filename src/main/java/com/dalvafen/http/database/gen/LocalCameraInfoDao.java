/*
 * Maps LocalCameraInfo entities to the LOCAL_CAMERA_INFO table through an ordinal-ordered
 * Properties list that BaseEntityDao resolves by reflection. It also offers a query that returns
 * the rows whose DEVICE_ID equals a given value, which is how the cameras of one LocalDeviceInfo
 * are listed. DaoMaster uses the static table methods to create and drop the table.
 */
package com.dalvafen.http.database.gen;

import com.dalvafen.http.pojo.device.database.LocalCameraInfo;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.List;

/**
 * DAO for table "LOCAL_CAMERA_INFO".
 */
public class LocalCameraInfoDao extends BaseEntityDao<LocalCameraInfo> {

    public static final String TABLENAME = "LOCAL_CAMERA_INFO";

    /**
     * Properties of entity LocalCameraInfo.
     */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        /**
         * The primitive long gives DEVICE_ID INTEGER NOT NULL. This is the column that
         * _queryLocalDeviceInfo_Cameralist filters on.
         */
        public final static Property Device_id = new Property(1, long.class, "device_id", false, "DEVICE_ID");
        public final static Property Eseeid = new Property(2, String.class, "eseeid", false, "ESEEID");
        public final static Property Channel = new Property(3, int.class, "channel", false, "CHANNEL");
        public final static Property Nickname = new Property(4, String.class, "nickname", false, "NICKNAME");
        public final static Property Verify = new Property(5, String.class, "verify", false, "VERIFY");
        public final static Property Tutkid = new Property(6, String.class, "tutkid", false, "TUTKID");
        /**
         * Port is a String, so it is stored as TEXT, not INTEGER.
         */
        public final static Property Port = new Property(7, String.class, "port", false, "PORT");
    }

    public LocalCameraInfoDao(DaoConfig config) {
        super(config, null, LocalCameraInfo.class);
    }

    public LocalCameraInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession, LocalCameraInfo.class);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // The eight properties appear in ordinal order, from 0 to 7.
        createTable(db, ifNotExists, TABLENAME, new Property[]{Properties._id, Properties.Device_id, Properties.Eseeid, Properties.Channel, Properties.Nickname, Properties.Verify, Properties.Tutkid, Properties.Port});
    }

    public static void dropTable(Database db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }

    /** Cameras of one LocalDeviceInfo (its to-many relation "cameralist"). */
    public List<LocalCameraInfo> _queryLocalDeviceInfo_Cameralist(long deviceId) {
        // Builds a DEVICE_ID = deviceId condition with greenDAO's QueryBuilder and returns every
        // matching row. The list is empty when none match, and no ordering is requested.
        return queryBuilder().where(Properties.Device_id.eq(deviceId)).list();
    }
}
