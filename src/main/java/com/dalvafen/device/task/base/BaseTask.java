/*
 * Runs a task's rounds on its own background thread and relays results to a listener on the main
 * thread. exec starts the thread, which may first wait, then loops over runRound. Each round is
 * padded to the period and followed by a main-thread onTaskTimeout query that carries the time
 * elapsed. A run ends from inside runRound through finish, or from outside through requestStop or
 * release. mRunning blocks a second concurrent run and mStop is polled between steps; both are
 * volatile because the caller, the worker and the main thread all touch them.
 */
package com.dalvafen.device.task.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.dalvafen.device.dev.DeviceSetupTag;
import com.dalvafen.device.listener.OnTaskChangedListener;

/**
 * 在后台线程中按轮执行的任务。每轮调用 runRound，结果通过 publish 在主线程回调；
 * 一轮结束后询问 onTaskTimeout（返回 true 时结束），直到 requestStop 或任务自己 finish。
 * 超时时间为 0 时每轮间隔 ROUND_MS。
 */
public abstract class BaseTask {

    protected static final long ROUND_MS = 3000;

    protected final Context mContext;
    protected final DeviceSetupTag mTag;
    protected final long mTimeoutMs;
    /**
     * Bound to the main looper, so every listener call runs on the UI thread whichever thread
     * publishes.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private OnTaskChangedListener mCallback;
    private volatile boolean mRunning;
    private volatile boolean mStop;
    private Thread mThread;

    public BaseTask(Context context, DeviceSetupTag tag, long timeoutMs) {
        mContext = context.getApplicationContext();
        mTag = tag;
        mTimeoutMs = timeoutMs;
    }

    public void setCallback(OnTaskChangedListener callback) {
        mCallback = callback;
    }

    public boolean isRunning() {
        return mRunning;
    }

    protected boolean isStopRequested() {
        return mStop;
    }

    public void exec(long delayMs, Object... args) {
        // A call during an active run is ignored, together with its new args and delay.
        if (mRunning) {
            return;
        }
        // Set before the thread starts, so an immediate second exec already sees the run as
        // active.
        mRunning = true;
        mStop = false;
        mThread = new Thread(() -> {
            try {
                if (delayMs > 0) {
                    Thread.sleep(delayMs);
                }
                // Taken after the initial delay, so the duration given to onTaskTimeout leaves the
                // delay out.
                long start = SystemClock.elapsedRealtime();
                while (!mStop) {
                    long roundStart = SystemClock.elapsedRealtime();
                    Object payload = runRound(args);
                    // Catches finish() called inside runRound, so the run ends with no padding
                    // sleep and no timeout query.
                    if (mStop) {
                        break;
                    }
                    long period = mTimeoutMs > 0 ? mTimeoutMs : ROUND_MS;
                    // The period counts from the start of the round: with 3000 ms and a 1200 ms
                    // round, the thread sleeps 1800 ms. A round longer than the period starts the
                    // next one at once.
                    long rest = period - (SystemClock.elapsedRealtime() - roundStart);
                    if (rest > 0) {
                        Thread.sleep(rest);
                    }
                    if (mStop) {
                        break;
                    }
                    long duration = SystemClock.elapsedRealtime() - start;
                    // The query runs later on the main thread while this loop goes on, so a true
                    // answer stops the task only after up to one more round has begun.
                    mMainHandler.post(() -> {
                        if (mCallback != null && mRunning && mCallback.onTaskTimeout(mTag, payload, duration)) {
                            requestStop();
                        }
                    });
                }
            } catch (InterruptedException ignored) {
            } catch (Exception e) {
                // An interruption from requestStop ends the run silently; any other exception from
                // runRound reaches the listener through onTaskError.
                publishError(e);
            } finally {
                // Cleared on every exit path, so exec can start a new run.
                mRunning = false;
            }
        }, "task-" + mTag);
        mThread.start();
    }

    /**
     * 执行一轮，运行在后台线程，返回这一轮的结果（交给 onTaskTimeout）
     */
    protected abstract Object runRound(Object... args) throws Exception;

    protected void publish(Object payload, boolean finished) {
        mMainHandler.post(() -> {
            // The callback is read at delivery time, so messages posted before release find it
            // null and are dropped.
            if (mCallback != null) {
                mCallback.onTaskChanged(mTag, payload, finished);
            }
        });
    }

    protected void publishError(Object payload) {
        mMainHandler.post(() -> {
            if (mCallback != null) {
                mCallback.onTaskError(mTag, payload);
            }
        });
    }

    /**
     * 任务自己结束（不再询问超时）
     */
    protected void finish() {
        // Only sets the flag; the loop sees it right after runRound returns.
        mStop = true;
    }

    public void requestStop() {
        mStop = true;
        if (mThread != null) {
            // Wakes the worker from its sleep or from a blocking wait such as a latch, which ends
            // the run as an InterruptedException.
            mThread.interrupt();
        }
    }

    public void release() {
        requestStop();
        mCallback = null;
        // Drops results and timeout queries that are queued but not yet delivered.
        mMainHandler.removeCallbacksAndMessages(null);
    }
}
