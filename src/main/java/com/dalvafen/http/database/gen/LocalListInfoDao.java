/*
 * Defines the LOCAL_LIST_INFO table, where each row keyed by _id holds a TokenMD5 string and five
 * further text columns, and hands that layout to the inherited create and drop helpers.
 */
package com.dalvafen.http.database.gen;

import com.dalvafen.http.pojo.device.database.LocalListInfo;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LOCAL_LIST_INFO".
 */
public class LocalListInfoDao extends BaseEntityDao<LocalListInfo> {

    public static final String TABLENAME = "LOCAL_LIST_INFO";

    /**
     * Properties of entity LocalListInfo.
     */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        /**
         * All six non-key columns are typed String, so any structured content must be held as text
         * in the entity; the quoted name is the entity field, and the last argument is the column
         * name.
         */
        public final static Property TokenMD5 = new Property(1, String.class, "tokenMD5", false, "TOKEN_MD5");
        public final static Property DeviceList = new Property(2, String.class, "deviceList", false, "DEVICE_LIST");
        public final static Property DemoList = new Property(3, String.class, "demoList", false, "DEMO_LIST");
        public final static Property PrivateStore = new Property(4, String.class, "privateStore", false, "PRIVATE_STORE");
        public final static Property GroupList = new Property(5, String.class, "groupList", false, "GROUP_LIST");
        public final static Property DeviceListV3 = new Property(6, String.class, "deviceListV3", false, "DEVICE_LIST_V3");
    }

    public LocalListInfoDao(DaoConfig config) {
        super(config, null, LocalListInfo.class);
    }

    public LocalListInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession, LocalListInfo.class);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // Listing all seven properties in ordinal order keeps the column list passed to
        // createTable in step with Properties; a property left out here is not passed on.
        createTable(db, ifNotExists, TABLENAME, new Property[]{Properties._id, Properties.TokenMD5, Properties.DeviceList, Properties.DemoList, Properties.PrivateStore, Properties.GroupList, Properties.DeviceListV3});
    }

    public static void dropTable(Database db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
