/*
 * Reads, inserts and deletes LocalEventEntity rows in local_event, asking LocalEventDB for the
 * database on each call. Rows are matched by the generated id, which insert writes back into the
 * entity so that delete can find the row later.
 */
package com.nordatra.base.report.database;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class LocalEventDao {
    static final String TABLE = "local_event";
    private final LocalEventDB mDB;

    LocalEventDao(LocalEventDB db) {
        mDB = db;
    }

    public List<LocalEventEntity> getAll() {
        List<LocalEventEntity> list = new ArrayList<>();
        // Rows come back in ascending id order, which is insertion order, and the cursor is closed
        // by try-with-resources.
        try (Cursor c = mDB.getReadableDatabase().query(TABLE, null, null, null, null, null, "id")) {
            while (c.moveToNext()) {
                LocalEventEntity e = new LocalEventEntity();
                e.id = c.getLong(c.getColumnIndexOrThrow("id"));
                e.eventTime = c.getLong(c.getColumnIndexOrThrow("event_time"));
                e.logStore = c.getString(c.getColumnIndexOrThrow("log_store"));
                e.operation = c.getString(c.getColumnIndexOrThrow("operation"));
                e.platform = c.getString(c.getColumnIndexOrThrow("platform"));
                e.eventId = c.getString(c.getColumnIndexOrThrow("event_id"));
                e.eventName = c.getString(c.getColumnIndexOrThrow("event_name"));
                e.content = c.getString(c.getColumnIndexOrThrow("content"));
                list.add(e);
            }
        }
        return list;
    }

    public void insert(LocalEventEntity entity) {
        ContentValues values = new ContentValues();
        values.put("event_time", entity.eventTime);
        values.put("log_store", entity.logStore);
        values.put("operation", entity.operation);
        values.put("platform", entity.platform);
        values.put("event_id", entity.eventId);
        values.put("event_name", entity.eventName);
        values.put("content", entity.content);
        // insert returns the new row id, or -1 when the insert fails, and that value is stored in
        // entity.id.
        entity.id = mDB.getWritableDatabase().insert(TABLE, null, values);
    }

    public void delete(LocalEventEntity entity) {
        // Deletion is by id alone; an entity never inserted (id 0) or whose insert failed (id -1)
        // matches no row.
        mDB.getWritableDatabase().delete(TABLE, "id = ?", new String[]{String.valueOf(entity.id)});
    }
}
