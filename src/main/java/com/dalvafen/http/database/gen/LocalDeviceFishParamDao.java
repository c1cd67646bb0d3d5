/*
 * Maps LocalDeviceFishParam entities to the LOCAL_DEVICE_FISH_PARAM table through an
 * ordinal-ordered Properties list that BaseEntityDao resolves by reflection. It is the only DAO
 * shown whose columns include floating-point values, which take the REAL branches of the shared
 * type mapping.
 */
package com.dalvafen.http.database.gen;

import com.dalvafen.http.pojo.device.database.LocalDeviceFishParam;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LOCAL_DEVICE_FISH_PARAM".
 */
public class LocalDeviceFishParamDao extends BaseEntityDao<LocalDeviceFishParam> {

    public static final String TABLENAME = "LOCAL_DEVICE_FISH_PARAM";

    /**
     * Properties of entity LocalDeviceFishParam.
     */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Key = new Property(1, String.class, "key", false, "KEY");
        public final static Property Channel = new Property(2, int.class, "channel", false, "CHANNEL");
        /**
         * float properties become REAL NOT NULL columns. They are bound through bindDouble and
         * read back with getFloat.
         */
        public final static Property CenterX = new Property(3, float.class, "centerX", false, "CENTER_X");
        public final static Property CenterY = new Property(4, float.class, "centerY", false, "CENTER_Y");
        public final static Property Radius = new Property(5, float.class, "radius", false, "RADIUS");
        public final static Property AngleX = new Property(6, float.class, "angleX", false, "ANGLE_X");
        public final static Property AngleY = new Property(7, float.class, "angleY", false, "ANGLE_Y");
        public final static Property AngleZ = new Property(8, float.class, "angleZ", false, "ANGLE_Z");
        /**
         * AngleData is a String, so it is stored as nullable TEXT, unlike the float angles.
         */
        public final static Property AngleData = new Property(9, String.class, "angleData", false, "ANGLE_DATA");
        /**
         * The leading underscore is part of both the field name "_index" and the column "_INDEX",
         * and the reflective lookup needs the field name exactly as written.
         */
        public final static Property _index = new Property(10, int.class, "_index", false, "_INDEX");
    }

    public LocalDeviceFishParamDao(DaoConfig config) {
        super(config, null, LocalDeviceFishParam.class);
    }

    public LocalDeviceFishParamDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession, LocalDeviceFishParam.class);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // The eleven properties appear in ordinal order, from 0 to 10.
        createTable(db, ifNotExists, TABLENAME, new Property[]{Properties._id, Properties.Key, Properties.Channel, Properties.CenterX, Properties.CenterY, Properties.Radius, Properties.AngleX, Properties.AngleY, Properties.AngleZ, Properties.AngleData, Properties._index});
    }

    public static void dropTable(Database db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
