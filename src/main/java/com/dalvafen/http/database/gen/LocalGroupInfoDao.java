/*
 * Describes the four columns of the LOCAL_GROUP_INFO table for the base DAO, and offers static
 * create and drop helpers that pass this table name and column list to inherited static methods of
 * the same names.
 */
package com.dalvafen.http.database.gen;

import com.dalvafen.http.pojo.device.database.LocalGroupInfo;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LOCAL_GROUP_INFO".
 */
public class LocalGroupInfoDao extends BaseEntityDao<LocalGroupInfo> {

    public static final String TABLENAME = "LOCAL_GROUP_INFO";

    /**
     * Properties of entity LocalGroupInfo.
     */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, entity field name, primary-key flag and column
         * name; only _id is the key, and its boxed Long type lets it be null on a new entity,
         * while Group_id, a primitive long, cannot be.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Group_id = new Property(1, long.class, "group_id", false, "GROUP_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Account = new Property(3, String.class, "account", false, "ACCOUNT");
    }

    public LocalGroupInfoDao(DaoConfig config) {
        super(config, null, LocalGroupInfo.class);
    }

    public LocalGroupInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession, LocalGroupInfo.class);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        createTable(db, ifNotExists, TABLENAME, new Property[]{Properties._id, Properties.Group_id, Properties.Name, Properties.Account});
    }

    public static void dropTable(Database db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
