/*
 * Clips normal image drawing to the view bounds with rounded corners, using a radius of a quarter
 * of the shorter side. A 200x100 view gets 25 px corners.
 */
package com.bravora.commonutils.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image with rounded corners (a quarter of the short side).
 */
public class RoundSelectImageView extends AppCompatImageView {

    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();

    public RoundSelectImageView(Context context) {
        super(context);
    }

    public RoundSelectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The rect and path are rebuilt on every draw so they follow size changes; reusing the
        // fields avoids allocating inside onDraw.
        mRect.set(0, 0, getWidth(), getHeight());
        float radius = Math.min(getWidth(), getHeight()) / 4f;
        mClipPath.reset();
        mClipPath.addRoundRect(mRect, radius, radius, Path.Direction.CW);
        // save and restore limit the clip to the image drawing, leaving the canvas unchanged
        // afterwards.
        canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
