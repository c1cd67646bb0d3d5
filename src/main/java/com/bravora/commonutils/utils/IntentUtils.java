/*
 * Returns false for a null argument, a missing handler or a refused start, instead of throwing.
 */
package com.bravora.commonutils.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Starts an outside app (browser, store...) without crashing when none can handle the intent.
 */
public class IntentUtils {

    public static boolean startActivity(Context context, Intent intent) {
        if (context == null || intent == null) {
            return false;
        }
        // A non-activity context has no task to start into, so NEW_TASK is needed; the flag is
        // added to the caller's own intent object.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            Log.w("IntentUtils", "startActivity: " + e.getMessage());
            return false;
        }
    }
}
