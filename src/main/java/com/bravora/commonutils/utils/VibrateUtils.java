/*
 * Gives one short haptic pulse through the system vibrator, reached through a shared instance. The
 * context is fetched from ApplicationHelper on each call, so nothing is held between calls.
 */
package com.bravora.commonutils.utils;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.bravora.commonutils.helper.ApplicationHelper;

/**
 * Haptic feedback.
 */
public class VibrateUtils {

    private static final long SHORT_VIBRATE_MS = 30;
    private static final VibrateUtils sInstance = new VibrateUtils();

    public static VibrateUtils getInstance() {
        return sInstance;
    }

    public void shortVibrate() {
        Context context = ApplicationHelper.getInstance().getContext();
        Vibrator vibrator = context == null ? null : (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // A missing context, a missing vibrator service or hardware without a vibrator all end the
        // call silently instead of throwing.
        if (vibrator == null || !vibrator.hasVibrator()) {
            return;
        }
        // From API 26 the call uses a one-shot VibrationEffect at default amplitude; older
        // releases take the bare duration. Both give a 30 ms pulse.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(SHORT_VIBRATE_MS, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(SHORT_VIBRATE_MS);
        }
    }
}
