/*
 * Describes the LOCAL_PRIVATE_STORE_INFO table, in which DeviceDBDataServer keeps text data looked
 * up by the Account column, together with the time of its last save.
 */
package com.dalvafen.http.database.gen;

import com.dalvafen.http.pojo.user.LocalPrivateStoreInfo;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LOCAL_PRIVATE_STORE_INFO".
 */
public class LocalPrivateStoreInfoDao extends BaseEntityDao<LocalPrivateStoreInfo> {

    public static final String TABLENAME = "LOCAL_PRIVATE_STORE_INFO";

    /**
     * Properties of entity LocalPrivateStoreInfo.
     */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Account = new Property(1, String.class, "account", false, "ACCOUNT");
        /**
         * Data holds whatever string savePrivateStore receives, null included; Time is a primitive
         * long that savePrivateStore sets to System.currentTimeMillis() on every save, and it
         * starts at 0 on a new entity.
         */
        public final static Property Data = new Property(2, String.class, "data", false, "DATA");
        public final static Property Time = new Property(3, long.class, "time", false, "TIME");
    }

    public LocalPrivateStoreInfoDao(DaoConfig config) {
        super(config, null, LocalPrivateStoreInfo.class);
    }

    public LocalPrivateStoreInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession, LocalPrivateStoreInfo.class);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        createTable(db, ifNotExists, TABLENAME, new Property[]{Properties._id, Properties.Account, Properties.Data, Properties.Time});
    }

    public static void dropTable(Database db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
