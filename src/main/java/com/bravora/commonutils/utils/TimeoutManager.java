/*
 * Runs all timeouts on one background HandlerThread owned by a lazily created singleton, with
 * tasks stored under increasing int tags in a SparseArray. Every public method that touches tasks,
 * and the repeat step of Task.run, holds the manager's lock, so the task map and the active flags
 * change together with the handler queue. Callbacks run on the background thread without that
 * lock. A task must be added before doTask, and its tag works until removeTask.
 */
package com.bravora.commonutils.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.SparseArray;

/**
 * Timeouts by tag on a background thread: addTask registers one (stopped), doTask (re)starts its
 * countdown, cancelTask stops it, removeTask forgets it. A repeating task fires every period until
 * cancelled.
 */
public class TimeoutManager {

    public static final int MODE_ONCE = 0;
    public static final int MODE_REPEAT = 1;

    private static TimeoutManager sInstance;

    private final Handler mHandler;
    private final SparseArray<Task> mTasks = new SparseArray<>();
    /**
     * Tags start at 0 and are not reused; e.g. three addTask calls give 0, 1 and 2.
     */
    private int mNextTag;

    private TimeoutManager() {
        // The thread is started here and never quit, so it lives as long as the process.
        HandlerThread thread = new HandlerThread("TimeoutManager");
        thread.start();
        mHandler = new Handler(thread.getLooper());
    }

    public static synchronized TimeoutManager getInstance() {
        if (sInstance == null) {
            sInstance = new TimeoutManager();
        }
        return sInstance;
    }

    public int addTask(long timeoutMs, TimeoutCallback callback) {
        return addTask(timeoutMs, MODE_ONCE, callback);
    }

    /**
     * @return the tag of the task
     */
    public synchronized int addTask(long timeoutMs, int mode, TimeoutCallback callback) {
        int tag = mNextTag++;
        mTasks.put(tag, new Task(tag, timeoutMs, mode == MODE_REPEAT, callback));
        return tag;
    }

    public synchronized void doTask(int tag) {
        Task task = mTasks.get(tag);
        if (task != null) {
            // Set before posting so that a repeating task re-posts itself after it fires.
            task.mActive = true;
            // Removing first makes doTask a restart; e.g. a 5000 ms task redone after 3 s fires 5
            // s after the second call, not 2 s.
            mHandler.removeCallbacks(task);
            mHandler.postDelayed(task, task.mTimeout);
        }
    }

    public synchronized void cancelTask(int tag) {
        Task task = mTasks.get(tag);
        if (task != null) {
            task.mActive = false;
            mHandler.removeCallbacks(task);
        }
    }

    /**
     * @return whether a task with this tag was still there
     */
    public synchronized boolean removeTask(int tag) {
        // Cancels before removing, so a pending post does not fire afterwards.
        boolean exists = mTasks.get(tag) != null;
        cancelTask(tag);
        mTasks.remove(tag);
        return exists;
    }

    private class Task implements Runnable {
        private final int mTag;
        private final long mTimeout;
        private final boolean mRepeat;
        private final TimeoutCallback mCallback;
        /**
         * Guarded by the manager's lock; run only reads it for repeating tasks.
         */
        private boolean mActive;

        Task(int tag, long timeout, boolean repeat, TimeoutCallback callback) {
            mTag = tag;
            mTimeout = timeout;
            mRepeat = repeat;
            mCallback = callback;
        }

        @Override
        public void run() {
            synchronized (TimeoutManager.this) {
                // A repeating task posts itself again before its callback runs, so the period
                // counts from each firing; a one-shot task fires again only after another doTask.
                if (mRepeat && mActive) {
                    mHandler.removeCallbacks(this);
                    mHandler.postDelayed(this, mTimeout);
                }
            }
            // Called after the lock is released, so a slow callback does not block the manager's
            // other methods.
            mCallback.onTimeout(mTag);
        }
    }

    public interface TimeoutCallback {
        void onTimeout(int tag);
    }
}
