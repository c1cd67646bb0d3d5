/*
 * Shows a picture file as a small framed thumbnail: a white border 2 dp wide around an ImageView
 * that crops to fill. setPath sizes the view to 96 dp wide at the requested aspect ratio, applies
 * margins, loads the file with Glide and makes the view visible. When asked, it also schedules
 * hiding after five seconds on a main-thread Handler. Detaching the view cancels a pending hide.
 */
package com.bravora.commonutils.weight;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Small preview of a screenshot just taken, in a corner of the player; a tap opens it.
 */
public class ScreenshotNotifyView extends FrameLayout {

    private static final long AUTO_HIDE_MS = 5000;
    private static final int WIDTH_DP = 96;

    private final ImageView mImageIv;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Hiding only sets the view to GONE; the loaded picture stays in the ImageView.
     */
    private final Runnable mHideTask = () -> setVisibility(GONE);

    public ScreenshotNotifyView(Context context) {
        this(context, null);
    }

    public ScreenshotNotifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int border = dp(2);
        setPadding(border, border, border, border);
        setBackgroundColor(Color.WHITE);
        mImageIv = new ImageView(context);
        mImageIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mImageIv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Shows the picture at ratioW:ratioH with the given margins; autoHide hides it after 5 s.
     */
    public void setPath(String path, int ratioW, int ratioH, boolean autoHide, ViewGroup.MarginLayoutParams margins) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        // Without layout params the size and margins are skipped, but the picture is still loaded
        // and shown.
        if (lp != null) {
            lp.width = dp(WIDTH_DP);
            // Height follows the ratio: at density 3, a 288 px width at 16:9 gives 162 px. A
            // ratioW of 0 or less is treated as 1 to avoid dividing by zero.
            lp.height = lp.width * ratioH / Math.max(1, ratioW);
            // Only the four margin values are copied from the passed params; the passed object
            // itself is not attached.
            if (lp instanceof ViewGroup.MarginLayoutParams && margins != null) {
                ((ViewGroup.MarginLayoutParams) lp).setMargins(margins.leftMargin, margins.topMargin,
                        margins.rightMargin, margins.bottomMargin);
            }
            setLayoutParams(lp);
        }
        Glide.with(getContext()).load(new File(path)).into(mImageIv);
        setVisibility(VISIBLE);
        // Any earlier hide is cancelled first. A new screenshot therefore gets its full five
        // seconds, and a call without autoHide keeps the view on screen.
        mHandler.removeCallbacks(mHideTask);
        if (autoHide) {
            mHandler.postDelayed(mHideTask, AUTO_HIDE_MS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The handler is not tied to the view, so without this a pending hide would still run
        // after detach.
        mHandler.removeCallbacks(mHideTask);
    }

    private int dp(float dp) {
        // Converts dp to pixels for the current display; the int cast drops any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
