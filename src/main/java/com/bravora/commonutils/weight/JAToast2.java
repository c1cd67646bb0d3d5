/*
 * Wraps AlertToast, with factory methods for text-only and icon-plus-text toasts and a show method
 * that places the toast either centred or near the bottom. Each factory makes a new AlertToast.
 * Placement is set at show time, so the same instance can be shown in either position.
 */
package com.bravora.commonutils.weight;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.bravora.commonutils.dialog.AlertToast;

/**
 * Dark rounded toast, optionally with an icon.
 */
public class JAToast2 {

    private final AlertToast mToast;

    private JAToast2(Context context, int iconRes, CharSequence text, int duration) {
        mToast = AlertToast.makeText(context, text, duration);
        // The text-only factories pass 0 as the icon resource.
        mToast.setImageResource(iconRes);
    }

    public static JAToast2 makeText(Context context, CharSequence text) {
        return makeText(context, text, Toast.LENGTH_SHORT);
    }

    public static JAToast2 makeText(Context context, CharSequence text, int duration) {
        return new JAToast2(context, 0, text, duration);
    }

    /**
     * Toasts with an icon always use the short duration.
     */
    public static JAToast2 makeIconAndText(Context context, int iconRes, CharSequence text) {
        return new JAToast2(context, iconRes, text, Toast.LENGTH_SHORT);
    }

    /**
     * Near the bottom of the screen.
     */
    public void show() {
        show(false);
    }

    /**
     * center: in the middle of the screen instead of near the bottom.
     */
    public void show(boolean center) {
        if (center) {
            // Zero offsets leave the toast at the exact centre.
            mToast.setGravity(Gravity.CENTER, 0, 0);
        } else {
            // Centred horizontally, with a y offset of 200 from the bottom edge.
            mToast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 200);
        }
        mToast.show();
    }
}
