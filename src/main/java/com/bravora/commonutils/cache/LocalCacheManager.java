/*
 * Runs cache writes one at a time on a single background HandlerThread and keeps a SQLite log of
 * what was stored. A put wraps a Source in a task; on the task thread SimpleUsage checks the byte
 * budget for the type and evicts the oldest same-directory entries, Cache.put writes the data, and
 * RecorderImpl records key, time, type and timeout. clear later drops expired rows with their
 * files and removes partial video downloads. The thread, handler, task map, recorder and cleaner
 * are static and shared by every manager, so init must run before any other call, and a manager
 * needs a Cache from the Builder or put does nothing.
 */
package com.bravora.commonutils.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.nordatra.base.encryption.MD5Utils;
import com.nordatra.base.log.JALog;
import com.bravora.commonutils.utils.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

public class LocalCacheManager {

    private static final String TAG = "TAG_CLOUD_EVENT";

    /**
     * Guards only the one-time setup in init.
     */
    private static Object mLock;
    private SimpleUsage mUsage;
    private Cache mCache;
    private static Context mContext;
    /**
     * Written on the task thread and read from other threads by isRunning and clearFlag; it is
     * null whenever no task is running.
     */
    private static volatile String mCurrentTag;

    public static final int CACHE_STRING_MAX_DAY = 3;
    public static final int CACHE_IMAGE_MAX_DAY = 3;
    public static final int CACHE_IMAGE_MAX_DAY_X35 = 7;
    public static final int TYPE_STRING = 10;
    public static final int TYPE_IMAGE = 11;
    public static final int TYPE_VIDEO = 12;
    /**
     * Base budget of 32 MiB; SimpleUsage.accept scales it by type.
     */
    public static final int DEFAULT_CACHE_SIZE = 32 * 1024 * 1024;
    public static final int MAX_CACHE_COUNT = Integer.MAX_VALUE;
    public static final long SECOND = 1000;
    public static final long MIN = 60 * SECOND;
    public static final long HOUR = 60 * MIN;
    public static final long DAY = 24 * HOUR;
    public static final long MONTH = 30 * DAY;
    public static final int MAX_DURATION = Integer.MAX_VALUE;

    private static HandlerThread mTaskThread;
    private static Handler mTaskHandler;
    /**
     * Keyed by tag, so a second put with the same tag replaces the stored runnable; entries leave
     * only through removeTask.
     */
    private static LinkedHashMap<String, Runnable> mTask;
    private static RecorderImpl mRecorder;

    private static SimpleCacheCleanImpl mCleanImpl;

    static {
        mLock = new Object();
    }

    /**
     * mContext is replaced on every call, but the thread and shared helpers are created only when
     * no live thread exists; recreating them also starts a fresh, empty task map.
     */
    public static void init(Context context) {
        mContext = context;
        synchronized (mLock) {
            if (mTaskThread == null || !mTaskThread.isAlive()) {
                mTaskThread = new HandlerThread("LocalCacheManager");
                mTaskThread.start();
                mTaskHandler = new Handler(mTaskThread.getLooper());
                mTask = new LinkedHashMap<>();
                mRecorder = new RecorderImpl(mContext);
                mCleanImpl = new SimpleCacheCleanImpl();
            }
        }
    }

    private LocalCacheManager() {
        mUsage = new SimpleUsage();
    }

    private void setMaxDuration(long duration) {
        mUsage.mMaxDuration = duration;
    }

    /**
     * Returns true for any tag put and not yet removed by removeTask, including one whose task has
     * already run; init must have run first.
     */
    public static boolean onQueue(String tag) {
        if (mTask.containsKey(tag)) {
            return true;
        }
        return false;
    }

    public void put(final Source source, final String tag, final int type) {
        if (source == null || tag == null) {
            return;
        }

        // Drops every pending runnable on the task thread, queued clear jobs included, so at most
        // the newest put waits; a task already running is not interrupted. This happens even when
        // the early return below follows.
        mTaskHandler.removeCallbacksAndMessages(null);

        if (mCache == null) {
            return;
        }

        Runnable todo = new Runnable() {
            @Override
            public void run() {
                JALog.i(TAG, "task begin: " + tag);
                File file = source.open();

                // Set before the usage check so isRunning reports this tag during trimming as well
                // as writing.
                mCurrentTag = tag;
                // The source length is narrowed to int; a result at or below zero is rejected by
                // trim.
                if (mUsage.accept(file, type, (int) source.length())) {
                    boolean success;
                    int error = mCache.put(source);

                    success = (error == 0);
                    if (success) {
                        // The timeout stored is the manager's max duration, so cleanTimeout
                        // removes the row once now exceeds refresh time plus duration, e.g. 7 *
                        // DAY = 604,800,000 ms by default.
                        mRecorder.insertRecord(new CacheRecord(System.currentTimeMillis(), tag, type, mUsage.mMaxDuration));
                        JALog.i(TAG, "source.onDone");
                        source.onDone();
                    } else {
                        JALog.i(TAG, "source.onFail:" + error);
                        source.onFail(error);
                    }
                } else {
                    JALog.i(TAG, "source.onFail:0");
                    // A usage rejection reports 0, the same code Cache.put returns on success, so
                    // callers can tell them apart only by which callback fires.
                    source.onFail(0);
                }
                mCurrentTag = null;
                JALog.e(TAG, "task done: " + tag);
            }
        };
        mTask.put(tag, todo);
        // An uptime of 0 is already in the past, so the task runs as soon as the thread is free.
        mTaskHandler.postAtTime(todo, 0);
    }

    /**
     * Runs on the caller's thread and rewrites only refreshTime; an unknown tag changes nothing.
     */
    public void updateRefreshTime(String tag, long refreshTime) {
        mRecorder.updateRecord(new CacheRecord(refreshTime, tag));
    }

    /**
     * timeout is an absolute cutoff time, not a duration: with refreshTime 1000 and timeout 1500
     * this returns true, and a missing record also counts as timed out.
     */
    public static boolean isTimeout(String recordKey, long timeout) {
        CacheRecord record = mRecorder.queryByKey(recordKey);
        if (record == null) {
            return true;
        } else {
            return record.getRefreshTime() < timeout;
        }
    }

    /**
     * Matches only the task currently executing; a queued but unstarted tag yields false.
     */
    public static boolean isRunning(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return false;
        }

        // Copied once so the task thread clearing the field cannot change the value between the
        // empty check and equals.
        String currentTag = mCurrentTag;
        if (TextUtils.isEmpty(currentTag)) {
            return false;
        }

        return currentTag.equals(tag);
    }

    /**
     * Cancels the task only if it has not started yet; a running task completes.
     */
    public void removeTask(String tag) {
        Runnable todo = mTask.remove(tag);
        if (todo != null) {
            mTaskHandler.removeCallbacks(todo);
        }
    }

    /**
     * Cancels pending runnables but leaves their entries in the task map, so onQueue still reports
     * them.
     */
    public void removeALl() {
        Collection<Runnable> todos = mTask.values();
        for (Runnable r : todos) {
            if (r != null) {
                mTaskHandler.removeCallbacks(r);
            }
        }
    }

    /**
     * Posted to the task thread so it never overlaps a put task; a put issued before it runs
     * removes it again.
     */
    public static void clear(final CacheEventListener listener) {
        mTaskHandler.post(new Runnable() {
            @Override
            public void run() {
                mRecorder.cleanTimeout(listener);
                mCleanImpl.cleanTemp(TYPE_VIDEO);
            }
        });
    }

    /**
     * The directory is chosen by type, with the temp directory for anything else. The ids are
     * joined with "_" and passed through MD5Utils.encode, and a dot plus suffix is appended when
     * one is given. With no ids and an empty suffix the result is the directory path itself. The
     * directory string is joined to the name without adding a separator.
     */
    public static File getCacheFile(String surfix, int type, String... ids) {
        String dir = FileUtil.getCacheTmpDir();
        switch (type) {
            case TYPE_IMAGE :
                dir = FileUtil.getCacheThumbDir();
                break;
            case TYPE_VIDEO :
                dir = FileUtil.getCacheVideoDir();
                break;
            default:     break;
        }


        String finalId = "";
        for (int i = 0; i < ids.length; i++) {
            // For ids "a", "b" and "c" this builds "a_b_c", with no trailing underscore.
            finalId += ids[i] + (i == ids.length - 1 ? "" : "_");
        }

        if (!TextUtils.isEmpty(finalId)) {
            finalId = MD5Utils.encode(finalId.getBytes());
        }
        return new File(dir + finalId + (!TextUtils.isEmpty(surfix)? "." + surfix : ""));
    }

    private void setCache(Cache cache) {
        mCache = cache;
    }

    private void setUsage(SimpleUsage usage) {
        mUsage = usage;
    }

    /**
     * Enforces a byte budget per type by evicting older entries before a new one is written.
     */
    private static class SimpleUsage implements Usage {

        private int mMaxSize;
        private long mMaxDuration;

        private int mMaxCount;

        SimpleUsage() {
            mMaxSize = DEFAULT_CACHE_SIZE;
            mMaxDuration = 7 * DAY;
            mMaxCount = MAX_CACHE_COUNT;
        }

        @Override
        public boolean accept(File file, int type, int reserveSize) {
            // With the default size: strings 32 MiB, images 128 MiB, video 768 MiB (805,306,368
            // bytes, still within int).
            int mMaxByteSize = mMaxSize;
            switch (type) {
                case TYPE_IMAGE :
                    mMaxByteSize = mMaxSize * 4;
                    break;
                case TYPE_VIDEO :
                    mMaxByteSize = mMaxSize * 24;
                    break;
            }

            return trim(file, mMaxByteSize, type, reserveSize);
        }

        /**
         * Starts from the budget and subtracts the size of every existing file recorded for this
         * type. When less than reserveSize remains, it deletes the oldest records that sit in the
         * new file's directory until the free space is enough.
         */
        private boolean trim(File file, int mMaxByteSize, int type, int reserveSize) {
            if (file == null) {
                return false;
            }

            // A reserve larger than the whole budget can never fit, and a zero or negative length
            // is refused outright.
            if (reserveSize > mMaxByteSize || reserveSize <= 0) {
                return false;
            }

            long size = mMaxByteSize;
            // Sorted by refreshTime ascending, so eviction below removes the oldest entries first.
            List<CacheRecord> caches = mRecorder.queryAllByType(type);
            for (CacheRecord cache :
                    caches) {
                File mINode = new File(cache.getRecordKey());
                if (mINode.isFile()) {
                    size -= mINode.length();
                }
            }

            // free space by deleting the oldest records in the same directory
            if (size < reserveSize) {
                for (CacheRecord cache :
                        caches) {
                    File mINode = new File(cache.getRecordKey());
                    // Only entries in the same directory as the incoming file are evicted.
                    if (mINode.getParent().equals(file.getParent())) {
                        if (mINode.exists() && mINode.isFile()) {
                            size += mINode.length();
                            FileUtil.deleteFile(mINode.getAbsolutePath());
                        }
                        // The row is dropped even when its file is already gone, and then no space
                        // is credited.
                        mRecorder.deleteRecord(cache);
                        if (size > reserveSize) {
                            break;
                        }
                    }

                }
            }

            // Budget 100, existing files 90, reserve 20: size 10 < 20, so evicting an oldest file
            // of 15 gives 25 > 20, the loop stops and the result is true.
            return size >= reserveSize;
        }


        @Override
        public int getMaxSize() {
            return mMaxSize;
        }

        @Override
        public long getMaxDuration() {
            return mMaxDuration;
        }

        @Override
        public int getMaxCount() {
            return mMaxCount;
        }
    }

    /**
     * Backs the record log with a SQLite database holding one table. Every method is synchronized
     * on the helper, and the methods reopen the database on each call.
     */
    public static class RecorderImpl extends SQLiteOpenHelper {
        private static final int DB_VERSION = 1;
        private static final String CACHE_RECORD = "cache_record";
        private static final String CACHE_RECORD_DATA = "cache_record_data";

        /**
         * recordKey has no unique constraint; insertOrUpdateRecord keeps one row per key by
         * looking it up before writing.
         */
        private final String TABLE = "create table " + CACHE_RECORD_DATA + "("
                                    + "_id" + " integer primary key autoincrement,"
                                    + "type" + " integer, "
                                    + "refreshTime" + " integer,"
                                    + "timeout" + " integer,"
                                    + "recordKey" + " text)";

        public RecorderImpl(Context context) {
            super(context, CACHE_RECORD, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(TABLE);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        }

        private void updateRecord(CacheRecord cache) {
            insertOrUpdateRecord(cache, true);
        }

        private void insertRecord(CacheRecord cache) {
            insertOrUpdateRecord(cache, false);
        }

        /**
         * An update only rewrites refreshTime, and only if a row with that key exists. An insert
         * adds a row, or rewrites the existing row when the key is already present.
         */
        private synchronized void insertOrUpdateRecord(CacheRecord cache, boolean update) {
            SQLiteDatabase mDatabase = this.getWritableDatabase();
            ContentValues mContentValues = new ContentValues();
            if (mDatabase == null) {
                return;
            }
            // The key is bound as a parameter rather than concatenated into the SQL.
            Cursor mCursor = mDatabase.rawQuery("SELECT _id,type,refreshTime,timeout,recordKey FROM " + CACHE_RECORD_DATA + " WHERE " + "recordKey" + " = ?", new String[]{cache.getRecordKey()});
            if (update) {
                if (mCursor.moveToFirst()) {
                    mContentValues.put("refreshTime", cache.getRefreshTime());
                    mDatabase.update(CACHE_RECORD_DATA, mContentValues, "recordKey = ?", new String[]{cache.getRecordKey()});
                }
            } else {
                mContentValues.put("type", cache.getType());
                mContentValues.put("refreshTime", cache.getRefreshTime());
                mContentValues.put("recordKey", cache.getRecordKey());
                mContentValues.put("timeout", cache.getTimeout());
                if (mCursor.moveToFirst()) {
                    mDatabase.update(CACHE_RECORD_DATA, mContentValues, "recordKey = ?", new String[]{cache.getRecordKey()});
                } else {
                    mDatabase.insert(CACHE_RECORD_DATA, null, mContentValues);
                }
            }

            mCursor.close();
            // Closing here means the next call reopens the database.
            mDatabase.close();
        }

        /**
         * Scans every row; for each expired one it deletes the row, then the file at the record
         * key path, then notifies the listener.
         */
        private synchronized void cleanTimeout(CacheEventListener listener) {
            SQLiteDatabase mDatabase = this.getReadableDatabase();
            if (mDatabase == null) {
                return;
            }

            Cursor mCursor = mDatabase.query(CACHE_RECORD_DATA,
                    new String[]{"_id", "type", "refreshTime", "timeout", "recordKey"},
                    null, null, null, null, null);
            while (mCursor.moveToNext()) {
                CacheRecord cache = new CacheRecord();
                cache.set_id(mCursor.getInt(mCursor.getColumnIndex("_id")));
                cache.setType(mCursor.getInt(mCursor.getColumnIndex("type")));
                cache.setRefreshTime(mCursor.getLong(mCursor.getColumnIndex("refreshTime")));
                cache.setRecordKey(mCursor.getString(mCursor.getColumnIndex("recordKey")));
                cache.setTimeout(mCursor.getLong(mCursor.getColumnIndex("timeout")));
                // Refresh 1,000 with timeout 604,800,000 is expired once the current time passes
                // 604,801,000.
                if (System.currentTimeMillis()  > cache.getRefreshTime() + cache.getTimeout()) {
                    mDatabase.delete(CACHE_RECORD_DATA, "recordKey = ?", new String[]{cache.getRecordKey()});
                    mCleanImpl.clean(cache);
                    if (listener != null) {
                        listener.clean(cache);
                    }
                }

            }
            mCursor.close();
            mDatabase.close();
        }

        /**
         * Returns an empty list when no database is available; a read error is printed and the
         * rows read before it are still returned.
         */
        private synchronized List<CacheRecord> queryAllByType(int type) {
            List<CacheRecord> caches = new ArrayList<>();
            SQLiteDatabase mDatabase = this.getReadableDatabase();
            if (mDatabase == null) {
                return caches;
            }
            Cursor mCursor = mDatabase.query(CACHE_RECORD_DATA,
                    new String[]{"_id", "type", "refreshTime", "timeout", "recordKey"},
                    "type = ?", new String[]{type + ""},
                    null, null, "refreshTime ASC");
            try {
                while (mCursor.moveToNext()) {
                    CacheRecord cache = new CacheRecord();
                    cache.set_id(mCursor.getInt(mCursor.getColumnIndex("_id")));
                    cache.setType(mCursor.getInt(mCursor.getColumnIndex("type")));
                    cache.setRefreshTime(mCursor.getLong(mCursor.getColumnIndex("refreshTime")));
                    cache.setRecordKey(mCursor.getString(mCursor.getColumnIndex("recordKey")));
                    cache.setTimeout(mCursor.getLong(mCursor.getColumnIndex("timeout")));

                    caches.add(cache);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                mCursor.close();
                mDatabase.close();
            }


            return caches;
        }

        /**
         * Returns the first matching row or null; a null key is bound as the string "null".
         */
        public synchronized CacheRecord queryByKey(String key) {
            SQLiteDatabase mDatabase = this.getReadableDatabase();
            if (mDatabase == null) {
                return null;
            }
            CacheRecord cacheRecord = null;
            Cursor mCursor = mDatabase.query(CACHE_RECORD_DATA,
                    new String[]{"_id", "type", "refreshTime", "timeout", "recordKey"},
                    "recordKey = ?", new String[]{key + ""},
                    null, null, null);
            if (mCursor.moveToNext()) {
                cacheRecord = new CacheRecord();
                cacheRecord.set_id(mCursor.getInt(mCursor.getColumnIndex("_id")));
                cacheRecord.setType(mCursor.getInt(mCursor.getColumnIndex("type")));
                cacheRecord.setRefreshTime(mCursor.getLong(mCursor.getColumnIndex("refreshTime")));
                cacheRecord.setRecordKey(mCursor.getString(mCursor.getColumnIndex("recordKey")));
                cacheRecord.setTimeout(mCursor.getLong(mCursor.getColumnIndex("timeout")));
            }
            mCursor.close();

            return cacheRecord;
        }

        /**
         * Removes every row carrying this record key.
         */
        public synchronized void deleteRecord(CacheRecord cache) {
            SQLiteDatabase mDatabase = this.getWritableDatabase();
            if (mDatabase == null) {
                return;
            }
            mDatabase.delete(CACHE_RECORD_DATA, "recordKey = ?", new String[]{cache.getRecordKey()});

            mDatabase.close();
        }

    }

    public static class SimpleCacheCleanImpl {
        void clean(CacheRecord cache) {
            // The record key is treated as the file path to delete.
            FileUtil.deleteFile(cache.getRecordKey());
        }

        void cleanTemp(int type) {
            // An empty suffix and no ids give the type's directory itself.
            File file = getCacheFile("", type);
            if (file.isFile()) {
                return;
            }
            File[] files = file.listFiles();
            if (files == null) {
                return;
            }
            for (File f : files) {
                // Only files ending in ".downloading" are removed.
                if (f.getAbsolutePath().endsWith(".downloading")) {
                    try {
                        f.delete();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Wraps one manager; build returns that same instance every time.
     */
    public static class Builder {
        private LocalCacheManager mManager;

        public Builder() {
            mManager = new LocalCacheManager();
        }

        public Builder setMaxDuration(long duration) {
            mManager.setMaxDuration(duration);
            return this;
        }

        public Builder setCache(Cache cache) {
            mManager.setCache(cache);
            return this;
        }

        public Builder setUsage(SimpleUsage usage) {
            mManager.setUsage(usage);
            return this;
        }

        /**
         * Cancels the pending task for the tag unless that task is the one running now; the tag
         * must be non-null.
         */
        public Builder clearFlag(String tag) {
            if (tag.equals(mCurrentTag)) {
                return this;
            }
            mManager.removeTask(tag);
            return this;
        }

        public LocalCacheManager build() {
            return mManager;
        }
    }

    /**
     * Called on the task thread for each expired record, after its row and file have been removed.
     */
    public interface CacheEventListener {
        void clean(CacheRecord cache);
    }

}
