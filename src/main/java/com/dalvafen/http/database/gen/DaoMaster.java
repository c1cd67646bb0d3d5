/*
 * Ties the DAOs into one schema. createAllTables and dropAllTables run each DAO's static DDL. The
 * constructor registers each DAO class so AbstractDaoMaster builds a DaoConfig for it, and
 * newSession hands those configs to a DaoSession. OpenHelper links table creation to the Android
 * database open lifecycle. DevOpenHelper answers a version change by dropping and rebuilding every
 * table. The three lists name the same twenty DAOs in the same order, so a new DAO has to be added
 * to all of them.
 */
package com.dalvafen.http.database.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version {@value #SCHEMA_VERSION}): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both AbstractDaoMaster and the open helper. Raising it sends an existing database
     * through onUpgrade on its next open, and in DevOpenHelper that wipes all stored rows.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // The generated DDL has no foreign-key clauses, so the order of these calls does not
        // affect whether creation succeeds.
        CloudVideoInfoDao.createTable(db, ifNotExists);
        AlarmMessageInfoDao.createTable(db, ifNotExists);
        GlobalDeviceInfoDao.createTable(db, ifNotExists);
        LocalAudioAnswerInfoDao.createTable(db, ifNotExists);
        LocalCameraInfoDao.createTable(db, ifNotExists);
        LocalDeviceFishParamDao.createTable(db, ifNotExists);
        LocalDeviceInfoDao.createTable(db, ifNotExists);
        LocalGroupInfoDao.createTable(db, ifNotExists);
        LocalGroupJoinCameraInfoDao.createTable(db, ifNotExists);
        LocalListInfoDao.createTable(db, ifNotExists);
        LocalThumbsMapInfoDao.createTable(db, ifNotExists);
        LocalToneInfoDao.createTable(db, ifNotExists);
        PresetInfoDao.createTable(db, ifNotExists);
        ReadSystemMessageInfoDao.createTable(db, ifNotExists);
        SettingTopInfoDao.createTable(db, ifNotExists);
        LocalLogInfoDao.createTable(db, ifNotExists);
        LocalMessageInfoDao.createTable(db, ifNotExists);
        MessageCountInfoDao.createTable(db, ifNotExists);
        LocalPrivateStoreInfoDao.createTable(db, ifNotExists);
        LocalUsualLoginUserDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL throw, and the remaining
        // drops do not run.
        CloudVideoInfoDao.dropTable(db, ifExists);
        AlarmMessageInfoDao.dropTable(db, ifExists);
        GlobalDeviceInfoDao.dropTable(db, ifExists);
        LocalAudioAnswerInfoDao.dropTable(db, ifExists);
        LocalCameraInfoDao.dropTable(db, ifExists);
        LocalDeviceFishParamDao.dropTable(db, ifExists);
        LocalDeviceInfoDao.dropTable(db, ifExists);
        LocalGroupInfoDao.dropTable(db, ifExists);
        LocalGroupJoinCameraInfoDao.dropTable(db, ifExists);
        LocalListInfoDao.dropTable(db, ifExists);
        LocalThumbsMapInfoDao.dropTable(db, ifExists);
        LocalToneInfoDao.dropTable(db, ifExists);
        PresetInfoDao.dropTable(db, ifExists);
        ReadSystemMessageInfoDao.dropTable(db, ifExists);
        SettingTopInfoDao.dropTable(db, ifExists);
        LocalLogInfoDao.dropTable(db, ifExists);
        LocalMessageInfoDao.dropTable(db, ifExists);
        MessageCountInfoDao.dropTable(db, ifExists);
        LocalPrivateStoreInfoDao.dropTable(db, ifExists);
        LocalUsualLoginUserDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the raw Android database in greenDAO's StandardDatabase adapter, so both
        // constructors share one path.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration builds the DaoConfig whose property list BaseEntityDao's constructor
        // later reads.
        registerDaoClass(CloudVideoInfoDao.class);
        registerDaoClass(AlarmMessageInfoDao.class);
        registerDaoClass(GlobalDeviceInfoDao.class);
        registerDaoClass(LocalAudioAnswerInfoDao.class);
        registerDaoClass(LocalCameraInfoDao.class);
        registerDaoClass(LocalDeviceFishParamDao.class);
        registerDaoClass(LocalDeviceInfoDao.class);
        registerDaoClass(LocalGroupInfoDao.class);
        registerDaoClass(LocalGroupJoinCameraInfoDao.class);
        registerDaoClass(LocalListInfoDao.class);
        registerDaoClass(LocalThumbsMapInfoDao.class);
        registerDaoClass(LocalToneInfoDao.class);
        registerDaoClass(PresetInfoDao.class);
        registerDaoClass(ReadSystemMessageInfoDao.class);
        registerDaoClass(SettingTopInfoDao.class);
        registerDaoClass(LocalLogInfoDao.class);
        registerDaoClass(LocalMessageInfoDao.class);
        registerDaoClass(MessageCountInfoDao.class);
        registerDaoClass(LocalPrivateStoreInfoDao.class);
        registerDaoClass(LocalUsualLoginUserDao.class);
    }

    public DaoSession newSession() {
        // The default Session identity scope caches entities by key, so loading the same row twice
        // in one session returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /** Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}. */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // The same SCHEMA_VERSION is passed here, so the helper and the master agree on the
            // version.
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Passes ifNotExists false. On a fresh database every table is new, and an existing
            // table with the same name would make creation throw.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Every row in every table is lost. Passing ifExists true lets the drops run even when
            // some tables were never created.
            dropAllTables(db, true);
            // Rebuilds the now empty schema.
            onCreate(db);
        }
    }
}
