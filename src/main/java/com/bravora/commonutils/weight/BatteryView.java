/*
 * Draws a battery icon inside the view's padding: a stroked rounded body with a solid cap on the
 * right, then one of three contents picked by the mode of the current BatteryInfo. The content is
 * a fill bar in proportion to power, a charging bolt, or an exclamation mark. Callers build an
 * immutable BatteryInfo with Builder and hand it to updateBatteryInfo, which triggers a redraw.
 * Stroke width, cap width and inner margins all scale with the content size, so the icon keeps its
 * proportions at any size.
 */
package com.bravora.commonutils.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Battery icon: an outline with a cap, filled to the power level; mode 2 draws a charging bolt,
 * mode 1 an exclamation mark (state unknown).
 */
public class BatteryView extends View {

    public static final int MODE_POWER = 0;
    public static final int MODE_WARNING = 1;
    public static final int MODE_CHARGING = 2;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final Path mPath = new Path();
    /**
     * Defaults are power 100, power mode and white for both colours, so a view drawn before any
     * update shows a full white battery.
     */
    private BatteryInfo mInfo = new Builder().build();

    public BatteryView(Context context) {
        super(context);
    }

    public BatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BatteryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void updateBatteryInfo(BatteryInfo info) {
        mInfo = info;
        invalidate();
    }

    public BatteryInfo getBatteryInfo() {
        return mInfo;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        // Nothing is drawn when the padding leaves no room.
        if (w <= 0 || h <= 0) {
            return;
        }
        float left = getPaddingLeft();
        float top = getPaddingTop();
        // Worked sizes for a 40x20 content area: stroke 2, cap 4 wide, body 36 wide. The stroke
        // never drops below 1 px.
        float stroke = Math.max(1f, h / 10f);
        float capW = w / 10f;
        float bodyW = w - capW;
        // outline and cap
        mPaint.setColor(mInfo.paintColor);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(stroke);
        // The outline is inset by half the stroke because a stroke is centred on its path; without
        // the inset, the outer half would be cut off at the view edges.
        mRect.set(left + stroke / 2, top + stroke / 2, left + bodyW - stroke / 2, top + h - stroke / 2);
        canvas.drawRoundRect(mRect, stroke, stroke, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        // The cap spans the middle third of the height, from h/3 to 2h/3, on the rightmost tenth
        // of the width.
        canvas.drawRect(left + bodyW, top + h / 3, left + w, top + h * 2 / 3, mPaint);

        // The inner box sits two strokes in from the outer edge, leaving a one-stroke gap inside
        // the outline. In the 40x20 example it runs from left+4 to left+32 and from top+4 to
        // top+16.
        float innerL = left + stroke * 2;
        float innerT = top + stroke * 2;
        float innerR = left + bodyW - stroke * 2;
        float innerB = top + h - stroke * 2;
        if (mInfo.batteryMode == MODE_CHARGING) {
            float cx = (innerL + innerR) / 2;
            float iw = innerR - innerL;
            mPath.reset();
            // The bolt is a six-point polygon running from the inner top, just right of centre, to
            // the inner bottom, just left of centre. Its two middle steps sit one stroke apart
            // vertically, and the horizontal offsets are fractions of the inner width.
            mPath.moveTo(cx + iw * 0.1f, innerT);
            mPath.lineTo(cx - iw * 0.2f, (innerT + innerB) / 2 + stroke / 2);
            mPath.lineTo(cx, (innerT + innerB) / 2 + stroke / 2);
            mPath.lineTo(cx - iw * 0.1f, innerB);
            mPath.lineTo(cx + iw * 0.2f, (innerT + innerB) / 2 - stroke / 2);
            mPath.lineTo(cx, (innerT + innerB) / 2 - stroke / 2);
            mPath.close();
            // Drawn in fill style with paintColor, both set while drawing the cap.
            canvas.drawPath(mPath, mPaint);
        } else if (mInfo.batteryMode == MODE_WARNING) {
            float cx = (innerL + innerR) / 2;
            // The exclamation mark is a one-stroke-wide bar from the inner top down to two strokes
            // above the inner bottom, then a one-stroke dot at the bottom, with a one-stroke gap
            // between them.
            canvas.drawRect(cx - stroke / 2, innerT, cx + stroke / 2, innerB - stroke * 2, mPaint);
            canvas.drawRect(cx - stroke / 2, innerB - stroke, cx + stroke / 2, innerB, mPaint);
        } else {
            // Power is clamped to 0..100, so 150 draws a full bar and -5 draws none. In the 40x20
            // example, power 50 gives a bar 14 px wide out of 28.
            int power = Math.max(0, Math.min(100, mInfo.power));
            mPaint.setColor(mInfo.batteryColor);
            canvas.drawRect(innerL, innerT, innerL + (innerR - innerL) * power / 100f, innerB, mPaint);
        }
    }

    /**
     * An immutable snapshot that the view reads on every draw; it can only be created through
     * Builder.
     */
    public static class BatteryInfo {
        private final int power;
        private final int batteryMode;
        private final int paintColor;
        private final int batteryColor;

        private BatteryInfo(Builder builder) {
            power = builder.power;
            batteryMode = builder.batteryMode;
            // Colour fallback: a colour that is set stands in for the missing one, and white is
            // used only when neither is set. For example, setting only the battery colour to red
            // makes the outline, symbols and level all red.
            paintColor = builder.paintColor != null ? builder.paintColor
                    : builder.batteryColor != null ? builder.batteryColor : Color.WHITE;
            batteryColor = builder.batteryColor != null ? builder.batteryColor : paintColor;
        }

        public int getPower() {
            return power;
        }

        public int getBatteryMode() {
            return batteryMode;
        }
    }

    public static class Builder {
        private int power = 100;
        private int batteryMode = MODE_POWER;
        /**
         * Boxed, so that "not set" can be told apart from any real colour value; the fallback in
         * BatteryInfo depends on this.
         */
        private Integer paintColor;
        private Integer batteryColor;

        /**
         * 0 to 100.
         */
        public Builder setPower(int power) {
            // No range check is done here; onDraw clamps the value when drawing.
            this.power = power;
            return this;
        }

        public Builder setBatteryMode(int batteryMode) {
            // Any value other than MODE_CHARGING or MODE_WARNING draws the power bar.
            this.batteryMode = batteryMode;
            return this;
        }

        /**
         * Colour of the outline and of the symbols (and of the level unless set apart).
         */
        public Builder setPaintColor(int paintColor) {
            this.paintColor = paintColor;
            return this;
        }

        /**
         * Colour of the level (and of the outline unless set apart).
         */
        public Builder setBatteryColor(int batteryColor) {
            this.batteryColor = batteryColor;
            return this;
        }

        public BatteryInfo build() {
            return new BatteryInfo(this);
        }
    }
}
