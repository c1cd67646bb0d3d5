/*
 * Holds one process-wide flag, false until a caller sets it.
 */
package com.dalvafen.http.api;

/**
 * TUTK推送开关：本地模式下是否仍可收推送
 */
public class TutkOpenAPpi {
    public static boolean isSupportTutkPush = false;
}
