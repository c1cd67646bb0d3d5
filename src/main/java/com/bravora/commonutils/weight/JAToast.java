/*
 * Shows system toasts through a single static slot, cancelling the previous toast before showing a
 * new one so that quick repeats do not queue up.
 */
package com.bravora.commonutils.weight;

import android.content.Context;
import android.widget.Toast;

/**
 * Plain toasts; a new one replaces the one still showing.
 */
public class JAToast {

    /**
     * The last toast made, kept only so the next call can cancel it.
     */
    private static Toast sToast;

    public static void show(Context context, int resId) {
        show(context, context.getString(resId));
    }

    public static void show(Context context, String text) {
        show(context, text, 0, Toast.LENGTH_SHORT);
    }

    /**
     * gravity 0 or -1: the system position.
     */
    public static void show(Context context, String text, int gravity, int duration) {
        if (context == null) {
            return;
        }
        if (sToast != null) {
            sToast.cancel();
        }
        // Uses the application context, so the static field does not keep the caller's context,
        // such as an activity, alive.
        sToast = Toast.makeText(context.getApplicationContext(), text, duration);
        // Only positive values move the toast; 0, -1 or any other non-positive value keeps the
        // system position.
        if (gravity > 0) {
            sToast.setGravity(gravity, 0, 0);
        }
        sToast.show();
    }
}
