/*
 * Maps LocalDeviceInfo entities to the 22-column LOCAL_DEVICE_INFO table through an
 * ordinal-ordered Properties list that BaseEntityDao resolves by reflection. Unlike the other DAOs
 * shown, it keeps the DaoSession it was built with and passes it to each entity the base class
 * attaches. DaoMaster calls the static createTable and dropTable.
 */
package com.dalvafen.http.database.gen;

import com.dalvafen.http.pojo.device.database.LocalDeviceInfo;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LOCAL_DEVICE_INFO".
 */
public class LocalDeviceInfoDao extends BaseEntityDao<LocalDeviceInfo> {

    public static final String TABLENAME = "LOCAL_DEVICE_INFO";

    /**
     * Properties of entity LocalDeviceInfo.
     */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        /**
         * The primitive long becomes DEVICE_ID INTEGER NOT NULL.
         */
        public final static Property Device_id = new Property(1, long.class, "device_id", false, "DEVICE_ID");
        public final static Property Eseeid = new Property(2, String.class, "eseeid", false, "ESEEID");
        public final static Property Serial_id = new Property(3, String.class, "serial_id", false, "SERIAL_ID");
        public final static Property Status = new Property(4, int.class, "status", false, "STATUS");
        public final static Property Verify = new Property(5, String.class, "verify", false, "VERIFY");
        public final static Property Channel_count = new Property(6, int.class, "channel_count", false, "CHANNEL_COUNT");
        public final static Property Nickname = new Property(7, String.class, "nickname", false, "NICKNAME");
        public final static Property Imgurl = new Property(8, String.class, "imgurl", false, "IMGURL");
        /**
         * Here Devicetype is an int, stored as INTEGER NOT NULL. GlobalDeviceInfoDao maps a
         * property of the same name as String, stored as TEXT.
         */
        public final static Property Devicetype = new Property(9, int.class, "devicetype", false, "DEVICETYPE");
        public final static Property Tutkid = new Property(10, String.class, "tutkid", false, "TUTKID");
        public final static Property Detail = new Property(11, String.class, "detail", false, "DETAIL");
        public final static Property Device_user = new Property(12, String.class, "device_user", false, "DEVICE_USER");
        public final static Property Device_password = new Property(13, String.class, "device_password", false, "DEVICE_PASSWORD");
        public final static Property Monopoly = new Property(14, String.class, "monopoly", false, "MONOPOLY");
        public final static Property Is_editpwd = new Property(15, int.class, "is_editpwd", false, "IS_EDITPWD");
        public final static Property Real_type = new Property(16, int.class, "real_type", false, "REAL_TYPE");
        public final static Property Capabilities = new Property(17, String.class, "capabilities", false, "CAPABILITIES");
        /**
         * The boolean is stored as 1 or 0 in IS_TEMP INTEGER NOT NULL.
         */
        public final static Property IsTemp = new Property(18, boolean.class, "isTemp", false, "IS_TEMP");
        public final static Property Account = new Property(19, String.class, "account", false, "ACCOUNT");
        public final static Property Token = new Property(20, String.class, "token", false, "TOKEN");
        public final static Property Id_system = new Property(21, String.class, "id_system", false, "ID_SYSTEM");
    }

    /**
     * Set only by the two-argument constructor. With the one-argument constructor it stays null,
     * and attachEntity then passes null to each entity.
     */
    private DaoSession daoSession;

    public LocalDeviceInfoDao(DaoConfig config) {
        super(config, null, LocalDeviceInfo.class);
    }

    public LocalDeviceInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession, LocalDeviceInfo.class);
        // The session is also passed to super, but this field is the one attachEntity reads.
        this.daoSession = daoSession;
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // The 22 properties appear in ordinal order, from 0 to 21. That order is also the
        // statement parameter order used by bindValues.
        createTable(db, ifNotExists, TABLENAME, new Property[]{Properties._id, Properties.Device_id, Properties.Eseeid, Properties.Serial_id, Properties.Status, Properties.Verify, Properties.Channel_count, Properties.Nickname, Properties.Imgurl, Properties.Devicetype, Properties.Tutkid, Properties.Detail, Properties.Device_user, Properties.Device_password, Properties.Monopoly, Properties.Is_editpwd, Properties.Real_type, Properties.Capabilities, Properties.IsTemp, Properties.Account, Properties.Token, Properties.Id_system});
    }

    public static void dropTable(Database db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }

    @Override
    protected final void attachEntity(LocalDeviceInfo entity) {
        // Runs the base class's attach step first, then adds the session.
        super.attachEntity(entity);
        // Hands each attached entity this DAO's session through the entity's own __setDaoSession.
        entity.__setDaoSession(daoSession);
    }
}
