/*
 * Stores one row of help-center data per user, company and area in a local SQLite database. Access
 * goes through a single lazily created instance. query() maps the matching row into an entity, and
 * put() writes an entity back as a replacing insert. Both methods are synchronized on that
 * instance, so a read and a write never overlap.
 */
package com.dalvafen.modulelist.cache.helpcenter.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dalvafen.modulelist.cache.helpcenter.entity.AppServicesInfoDataEntity;

/**
 * 各公司的 App 服务信息表, 以 用户+公司+地区 为键
 */
public class AppServicesInfoDataDao extends SQLiteOpenHelper {
    private static final String TABLE = "app_services_info";
    /**
     * Volatile so the double-checked lock in getInstance publishes a fully constructed helper to
     * threads that skip the lock.
     */
    private static volatile AppServicesInfoDataDao sInstance;

    private AppServicesInfoDataDao(Context context) {
        // Version 1 of help_center.db; raising it triggers onUpgrade.
        super(context, "help_center.db", null, 1);
    }

    public static AppServicesInfoDataDao getInstance(Context context) {
        if (sInstance == null) {
            synchronized (AppServicesInfoDataDao.class) {
                if (sInstance == null) sInstance = new AppServicesInfoDataDao(context.getApplicationContext());
            }
        }
        return sInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The UNIQUE constraint on (user_id, company_id, area) is what lets put() replace an
        // existing row instead of adding a second one.
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, user_id TEXT, company_id TEXT, area TEXT,"
                + " json TEXT, mall_cloud_boot_url TEXT, mall_enable_service_json TEXT, custom_switch_json TEXT, update_time INTEGER,"
                + " UNIQUE(user_id, company_id, area))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrading drops every stored row and recreates the empty table, so cached data does not
        // survive a schema change.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    /**
     * companyId is turned into text with String.valueOf, so Integer 12 and "12" select the same
     * row, and a null companyId looks for the literal "null".
     */
    public synchronized AppServicesInfoDataEntity query(String userId, Object companyId, String area) {
        try (Cursor c = getReadableDatabase().query(TABLE, null, "user_id=? AND company_id=? AND area=?",
                new String[]{userId, String.valueOf(companyId), area}, null, null, null)) {
            // try-with-resources closes the cursor on every path, including this early null return
            // when no row matches.
            if (!c.moveToFirst()) return null;
            AppServicesInfoDataEntity entity = new AppServicesInfoDataEntity();
            entity.set_id(c.getLong(c.getColumnIndexOrThrow("_id")));
            // The key fields come from the arguments rather than the cursor; they equal the stored
            // values because the selection matched them.
            entity.setUserId(userId);
            entity.setCompanyId(String.valueOf(companyId));
            entity.setArea(area);
            entity.setJson(c.getString(c.getColumnIndexOrThrow("json")));
            entity.setMallCloudBootUrl(c.getString(c.getColumnIndexOrThrow("mall_cloud_boot_url")));
            entity.setMallEnableServiceJson(c.getString(c.getColumnIndexOrThrow("mall_enable_service_json")));
            entity.setCustomSwitchJson(c.getString(c.getColumnIndexOrThrow("custom_switch_json")));
            entity.setUpdateTime(c.getLong(c.getColumnIndexOrThrow("update_time")));
            return entity;
        }
    }

    public synchronized void put(AppServicesInfoDataEntity entity) {
        ContentValues values = new ContentValues();
        values.put("user_id", entity.getUserId());
        values.put("company_id", entity.getCompanyId());
        values.put("area", entity.getArea());
        values.put("json", entity.getJson());
        values.put("mall_cloud_boot_url", entity.getMallCloudBootUrl());
        values.put("mall_enable_service_json", entity.getMallEnableServiceJson());
        values.put("custom_switch_json", entity.getCustomSwitchJson());
        // A zero or negative update time is replaced by the current time in milliseconds, so every
        // stored row has a positive timestamp.
        values.put("update_time", entity.getUpdateTime() > 0 ? entity.getUpdateTime() : System.currentTimeMillis());
        // On a key conflict, REPLACE deletes the old row and inserts a new one, so every column is
        // overwritten (nulls included) and, with AUTOINCREMENT, the row receives a new _id.
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
