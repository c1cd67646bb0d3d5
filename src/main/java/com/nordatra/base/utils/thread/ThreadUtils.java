/*
 * Provides one main-thread Handler and four executors, all created when the class loads: a fixed
 * pool of 4 io threads, two cached pools and a single-thread pool. Every worker thread comes from
 * factory, so each is a daemon named after its pool with a running count, such as io-1. The run
 * methods either run a task inline when already on a suitable thread or queue it. This class never
 * shuts the pools down.
 */
package com.nordatra.base.utils.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 线程工具：主线程Handler与IO、缓存、单线程、OkHttp线程池
 */
public class ThreadUtils {
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());
    private static final ExecutorService sIoPool = Executors.newFixedThreadPool(4, factory("io"));
    private static final ExecutorService sCachePool = Executors.newCachedThreadPool(factory("cache"));
    private static final ExecutorService sSinglePool = Executors.newSingleThreadExecutor(factory("single"));
    private static final ExecutorService sOkHttpPool = Executors.newCachedThreadPool(factory("okhttp"));

    /**
     * 守护线程：后台任务不阻止进程退出
     */
    private static ThreadFactory factory(String name) {
        // Each pool gets its own counter, so numbering restarts at 1 per pool: io-1 to io-4,
        // cache-1, cache-2 and so on.
        AtomicInteger count = new AtomicInteger();
        return runnable -> {
            Thread thread = new Thread(runnable, name + "-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        };
    }

    public static Handler getMainThreadHandler() {
        return sMainHandler;
    }

    public static boolean isOnMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void runOnUiThread(Runnable runnable) {
        // On the main thread the task finishes before this method returns; from other threads it
        // is queued and runs later.
        if (isOnMainThread()) {
            runnable.run();
        } else {
            sMainHandler.post(runnable);
        }
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        // This is always queued on the main looper, even when called from the main thread.
        sMainHandler.postDelayed(runnable, delayMillis);
    }

    public static void removeTask(Runnable runnable) {
        // Removes only pending main-handler posts of this exact Runnable instance; tasks already
        // handed to the pools are not affected.
        sMainHandler.removeCallbacks(runnable);
    }

    public static void runOnIoThread(Runnable runnable) {
        // The pool is fixed, so with more than 4 tasks running at once the extra tasks wait in the
        // queue.
        sIoPool.execute(runnable);
    }

    /**
     * @param runNowIfNotMain 当前不在主线程时直接在当前线程执行
     */
    public static void runOnIoThread(boolean runNowIfNotMain, Runnable runnable) {
        // From the main thread the task is always queued, even when the flag is true.
        if (runNowIfNotMain && !isOnMainThread()) {
            runnable.run();
        } else {
            sIoPool.execute(runnable);
        }
    }

    public static void runOnCacheThread(Runnable runnable) {
        sCachePool.execute(runnable);
    }

    public static void runOnSingleThread(Runnable runnable) {
        // Tasks run one at a time, in the order they were submitted.
        sSinglePool.execute(runnable);
    }

    public static ExecutorService getSinglePool() {
        return sSinglePool;
    }

    public static ExecutorService getOkHttpThreadPool() {
        return sOkHttpPool;
    }
}
