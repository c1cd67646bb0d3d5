/*
 * Maps the LOCAL_USUAL_LOGIN_USER table that DeviceDBDataServer uses for remembered accounts:
 * addLoginUser rewrites the Priority values, deleteLoginUser deletes by Name, and
 * getUsualLoginUsers reads the rows ordered by Priority ascending.
 */
package com.dalvafen.http.database.gen;

import com.dalvafen.http.pojo.user.database.LocalUsualLoginUser;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LOCAL_USUAL_LOGIN_USER".
 */
public class LocalUsualLoginUserDao extends BaseEntityDao<LocalUsualLoginUser> {

    public static final String TABLENAME = "LOCAL_USUAL_LOGIN_USER";

    /**
     * Properties of entity LocalUsualLoginUser.
     */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        /**
         * Password is a plain String column; whatever the caller of addLoginUser passes is stored
         * as given.
         */
        public final static Property Password = new Property(2, String.class, "password", false, "PASSWORD");
        public final static Property Type = new Property(3, int.class, "type", false, "TYPE");
        /**
         * Priority is a primitive int; addLoginUser sets 0 on the account just saved and adds one
         * to every other row, so the smallest value marks the latest account.
         */
        public final static Property Priority = new Property(4, int.class, "priority", false, "PRIORITY");
    }

    public LocalUsualLoginUserDao(DaoConfig config) {
        super(config, null, LocalUsualLoginUser.class);
    }

    public LocalUsualLoginUserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession, LocalUsualLoginUser.class);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        createTable(db, ifNotExists, TABLENAME, new Property[]{Properties._id, Properties.Name, Properties.Password, Properties.Type, Properties.Priority});
    }

    public static void dropTable(Database db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }
}
