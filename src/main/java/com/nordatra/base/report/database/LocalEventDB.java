/*
 * SQLite helper for the local_event table, created at schema version 1 with no upgrade steps.
 * instance keeps one object per application context, using double-checked locking on a volatile
 * field. Each instance owns one LocalEventDao bound to it.
 */
package com.nordatra.base.report.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 上报失败事件的本地数据库
 */
public class LocalEventDB extends SQLiteOpenHelper {
    private static final String DB_NAME = "report_local_event.db";
    private static volatile LocalEventDB sInstance;
    /**
     * The DAO only stores this reference, so building it here does not open the database.
     */
    private final LocalEventDao mDao = new LocalEventDao(this);
    private final Context mContext;

    private LocalEventDB(Context context) {
        super(context, DB_NAME, null, 1);
        mContext = context;
    }

    public static LocalEventDB instance(Context context) {
        Context appContext = context.getApplicationContext();
        // The check compares the stored application context, not the argument, so calls from
        // different activities of one app reuse the instance; only a different application context
        // replaces it.
        if (sInstance == null || sInstance.mContext != appContext) {
            synchronized (LocalEventDB.class) {
                if (sInstance == null || sInstance.mContext != appContext) {
                    sInstance = new LocalEventDB(appContext);
                }
            }
        }
        return sInstance;
    }

    public LocalEventDao LocalEventDao() {
        return mDao;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // id autoincrements and gives getAll its order; the other columns mirror the fields of
        // LocalEventEntity.
        db.execSQL("CREATE TABLE " + LocalEventDao.TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " event_time INTEGER, log_store TEXT, operation TEXT, platform TEXT,"
                + " event_id TEXT, event_name TEXT, content TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
