/*
 * Checks whether the heap can still grow by the given number of bytes, measured as the maximum
 * heap minus the heap currently in use.
 */
package com.app.jagles.util;

public class Memory {
    /**
     * 堆内剩余可用内存是否足够
     */
    public static boolean hasEnoughMemory(long bytes) {
        Runtime runtime = Runtime.getRuntime();
        return runtime.maxMemory() - (runtime.totalMemory() - runtime.freeMemory()) >= bytes;
    }
}
