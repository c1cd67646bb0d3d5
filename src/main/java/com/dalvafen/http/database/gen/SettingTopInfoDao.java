/*
 * Defines the SETTING_TOP_INFO table, whose rows combine an IsLocal flag, a user name, a connect
 * key and an int priority, and forwards that layout to the inherited create and drop helpers.
 */
package com.dalvafen.http.database.gen;

import com.dalvafen.http.pojo.device.database.SettingTopInfo;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SETTING_TOP_INFO".
 */
public class SettingTopInfoDao extends BaseEntityDao<SettingTopInfo> {

    public static final String TABLENAME = "SETTING_TOP_INFO";

    /**
     * Properties of entity SettingTopInfo.
     */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        /**
         * IsLocal is a primitive boolean, so every row holds one of its two values and none is
         * null.
         */
        public final static Property IsLocal = new Property(1, boolean.class, "isLocal", false, "IS_LOCAL");
        public final static Property UserName = new Property(2, String.class, "userName", false, "USER_NAME");
        public final static Property ConnectKey = new Property(3, String.class, "connectKey", false, "CONNECT_KEY");
        /**
         * SettingTopPriority is a primitive int, alongside UserName and ConnectKey, which are
         * Strings and may be null.
         */
        public final static Property SettingTopPriority = new Property(4, int.class, "settingTopPriority", false, "SETTING_TOP_PRIORITY");
    }

    public SettingTopInfoDao(DaoConfig config) {
        super(config, null, SettingTopInfo.class);
    }

    public SettingTopInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession, SettingTopInfo.class);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // Five properties in ordinal order form the column list passed to createTable.
        createTable(db, ifNotExists, TABLENAME, new Property[]{Properties._id, Properties.IsLocal, Properties.UserName, Properties.ConnectKey, Properties.SettingTopPriority});
    }

    public static void dropTable(Database db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
