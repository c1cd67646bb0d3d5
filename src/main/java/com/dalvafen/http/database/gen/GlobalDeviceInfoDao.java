/*
 * Maps GlobalDeviceInfo entities to the GLOBAL_DEVICE_INFO table. Each Property pairs an entity
 * field with a column, and its ordinal fixes the bind parameter, the cursor column and the DDL
 * position in BaseEntityDao. The static createTable and dropTable are what DaoMaster calls to
 * manage this table.
 */
package com.dalvafen.http.database.gen;

import com.dalvafen.http.pojo.device.database.GlobalDeviceInfo;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "GLOBAL_DEVICE_INFO".
 */
public class GlobalDeviceInfoDao extends BaseEntityDao<GlobalDeviceInfo> {

    public static final String TABLENAME = "GLOBAL_DEVICE_INFO";

    /**
     * Properties of entity GlobalDeviceInfo.
     */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Connectkey = new Property(1, String.class, "connectkey", false, "CONNECTKEY");
        /**
         * The entity field name "serial_id" keeps its underscore. The reflective lookup needs it
         * to match the declared field exactly, while the column is SERIAL_ID.
         */
        public final static Property Serial_id = new Property(2, String.class, "serial_id", false, "SERIAL_ID");
        public final static Property Devicetype = new Property(3, String.class, "devicetype", false, "DEVICETYPE");
        public final static Property Fwversion = new Property(4, String.class, "fwversion", false, "FWVERSION");
        /**
         * ChannelCount, ConnectedFlag and PnTimestamp are primitives (int, boolean, long), so each
         * becomes INTEGER NOT NULL. A NULL read leaves the field unchanged.
         */
        public final static Property ChannelCount = new Property(5, int.class, "channelCount", false, "CHANNEL_COUNT");
        public final static Property PushNode = new Property(6, String.class, "pushNode", false, "PUSH_NODE");
        /**
         * Stored as 1 or 0 and read back as true for any nonzero value.
         */
        public final static Property ConnectedFlag = new Property(7, boolean.class, "connectedFlag", false, "CONNECTED_FLAG");
        public final static Property PnTimestamp = new Property(8, long.class, "pnTimestamp", false, "PN_TIMESTAMP");
    }

    public GlobalDeviceInfoDao(DaoConfig config) {
        super(config, null, GlobalDeviceInfo.class);
    }

    public GlobalDeviceInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession, GlobalDeviceInfo.class);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // The nine properties appear in ordinal order, from 0 to 8, which is the column order of
        // the table.
        createTable(db, ifNotExists, TABLENAME, new Property[]{Properties._id, Properties.Connectkey, Properties.Serial_id, Properties.Devicetype, Properties.Fwversion, Properties.ChannelCount, Properties.PushNode, Properties.ConnectedFlag, Properties.PnTimestamp});
    }

    public static void dropTable(Database db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
