/*
 * Draws progress as a clockwise arc from the top of a centred square, with an optional percentage
 * in the middle, and animates changes between values. setProgress stores a target and seeds a
 * cosine-eased step sequence. Each onDraw then advances the current value by one step, snaps it
 * once it is within 0.5 of the target, and calls invalidate to request the next frame, so redraws
 * alone drive the animation. onMeasure sizes the square and resetViewParam derives the arc
 * rectangle, which onDraw needs before its first call. mProgressValueNeedToArrive holds -1
 * whenever no animation is pending.
 */
package com.dalvafen.device.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.dalvafen.device.R;

public class CircleProgressBar extends View {

    private static final int DEFAULT_VIEW_SIZE = 50;

    private Context mContext;

    private int mViewSize; // 控件的尺寸
    private RectF mDrawRectF;
    private float mProgressValue;

    /* 画笔 */
    private Paint mPaint;
    private Paint mPaintText;

    /* 参数 */
    private int mLineColor;
    private float mLineWidth;
    private int mTextColor;
    private float mTextSize;
    private int mMaxValue;

    /* 配置值 */
    private boolean isAnimation;
    private boolean textEnabled;

    /* 动画参数 */
    private int mProgressValueNeedToArrive;
    private double mSportValue;
    private double mSportValueStep;
    private int mStepValue;

    /**
     * Skips initAttr, so line width, colours, maximum and flags keep their Java zero defaults when
     * the paints are built from them.
     */
    public CircleProgressBar(Context context) {
        super(context, null);
        mContext = context;

        initPaint();
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        mContext = context;

        initAttr(context, attrs);
        initPaint();
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        initAttr(context, attrs);
        initPaint();
    }

    /**
     * An UNSPECIFIED dimension falls back to 50 px. The arc uses the smaller side, so 200×120
     * gives a 120 square centred horizontally.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int viewWidth = DEFAULT_VIEW_SIZE;
        int viewHeight = DEFAULT_VIEW_SIZE;

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        if (widthMode != MeasureSpec.UNSPECIFIED) {
            viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        }

        if (heightMode != MeasureSpec.UNSPECIFIED) {
            viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        }

        mViewSize = viewWidth > viewHeight ? viewHeight : viewWidth;
        resetViewParam(viewWidth, viewHeight);
        setMeasuredDimension(viewWidth, viewHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The text uses the ratio after this frame's step, so the percentage follows the animated
        // arc.
        float drawProgress = drawProgress(canvas);
        if (textEnabled) {
            drawText(canvas, drawProgress);
        }
    }

    /**
     * The step added or subtracted is never negative, so the direction comes from comparing the
     * current value with the target. Returns the progress as a 0–1 ratio of the maximum for the
     * text.
     */
    private float drawProgress(Canvas canvas) {
        if (mProgressValueNeedToArrive != -1) {
            if (mProgressValue < mProgressValueNeedToArrive) {
                mProgressValue += calculateSportParam();
            } else {
                mProgressValue -= calculateSportParam();
            }
            // Snapping is needed because the eased steps do not land exactly on the target;
            // resetting the target to -1 stops further invalidates.
            if (Math.abs(mProgressValue - mProgressValueNeedToArrive) <= 0.5) {
                mProgressValue = mProgressValueNeedToArrive;
                mProgressValueNeedToArrive = -1;
            }
            invalidate();
        }

        float curProgressRatio = mProgressValue / mMaxValue;

        // Start angle -90 is twelve o'clock, so a ratio of 0.25 sweeps 90 degrees clockwise.
        canvas.drawArc(mDrawRectF, -90, 360 * curProgressRatio, false, mPaint);

        return curProgressRatio;
    }

    /**
     * A ratio of 0.456 prints "46%". Centring uses the measured text bounds, so the baseline y
     * sits half the text height below the middle.
     */
    private void drawText(Canvas canvas, float progress) {
        Rect drawRect = new Rect();
        String text = Math.round((progress * 100)) + "%";
        mPaintText.getTextBounds(text, 0, text.length(), drawRect);

        // 左边X距离 + 宽度一半 - 文字宽度一半 = （总宽度 - 文字宽度）÷ 2
        int x = (getWidth() - drawRect.width()) / 2;
        // y轴坐标 半高 - 文字高度一半 + 文字高度 = （高度 + 文字高度）÷ 2
        int y = (getHeight() + drawRect.height()) / 2;
        canvas.drawText(text, x, y, mPaintText);
    }

    /**
     * Returns 1 + cos of the current phase, then advances the phase. The phase runs from π toward
     * 3π, so steps start near 0, peak at 2 halfway and fall back, which eases in and out.
     */
    private float calculateSportParam() {
        float step = (float) (1 + Math.cos(mSportValue));
        mSportValue += mSportValueStep;
        return step;
    }

    /**
     * Defaults are a red line and text, 5 px line width and text size, maximum 100 and progress 0,
     * with animation and text switched on. The TypedArray is recycled once read.
     */
    private void initAttr(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar);
        mLineColor = ta.getColor(R.styleable.CircleProgressBar_lineColor, Color.RED);
        mLineWidth = ta.getDimension(R.styleable.CircleProgressBar_lineWidth, 5);

        mTextColor = ta.getColor(R.styleable.CircleProgressBar_textColor, Color.RED);
        mTextSize = ta.getDimension(R.styleable.CircleProgressBar_textSize, 5);

        mMaxValue = ta.getInteger(R.styleable.CircleProgressBar_max, 100);
        mProgressValue = ta.getInteger(R.styleable.CircleProgressBar_progress, 0);
        ta.recycle();

        isAnimation = true;
        textEnabled = true;
        mProgressValueNeedToArrive = -1;
        mStepValue = mMaxValue / 100;
    }

    private void initPaint() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(mLineWidth);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(mLineColor);

        mPaintText = new Paint();
        mPaintText.setAntiAlias(true);
        mPaintText.setTextSize(mTextSize);
        mPaintText.setStyle(Paint.Style.FILL);
        mPaintText.setColor(mTextColor);
    }

    /**
     * Inset by half the stroke width because the stroke is centred on the path and would otherwise
     * be clipped at the view edge. Example: a 5 px line in a 100 square gives a rectangle from 2.5
     * to 97.5.
     */
    private void resetViewParam(int vWidth, int vHeight) {
        float startOffset = mLineWidth / 2;
        float leftOffset = (vWidth - mViewSize) / 2f;
        float topOffset = (vHeight - mViewSize) / 2f;

        mDrawRectF = new RectF(
                leftOffset + startOffset,
                topOffset + startOffset,
                leftOffset + mViewSize - startOffset,
                topOffset + mViewSize - startOffset
        );
    }

    /**
     * Rejects values below 1 or equal to the current maximum. A current value above the new
     * maximum is clamped to it.
     */
    public boolean setMaxValue(int value) {
        if (value >= 1 && value != mMaxValue) {
            mMaxValue = value;
            mStepValue = mMaxValue / 100;
            if (mProgressValue > mMaxValue) {
                mProgressValue = mMaxValue;
            }
            invalidate();
            return true;
        }
        return false;
    }

    /**
     * Accepts 0 to the maximum and returns false for out-of-range or unchanged values. Differences
     * under 2 jump at once; larger ones animate, so 30 to 60 runs over up to 30 redraws. A new
     * call during an animation restarts from the partial value.
     */
    public boolean setProgress(int progress) {
        if (progress <= mMaxValue && progress >= 0) {
            if (progress != mProgressValue) {
                if (isAnimation) {
                    float offset = progress - mProgressValue;
                    if (Math.abs(offset) < 2) {
                        mProgressValue = progress;
                        mProgressValueNeedToArrive = -1;
                    } else {
                        // mProgressValueNeedToArrive代表动画目标
                        mProgressValueNeedToArrive = progress;
                        initSportParam(offset);
                    }
                } else {
                    mProgressValue = progress;
                    mProgressValueNeedToArrive = -1;
                }
                invalidate();
                return true;
            }
        }
        return false;
    }

    /**
     * While idle the target is -1, so this returns the current value truncated; during an
     * animation it returns the larger of the current value and the target.
     */
    public int getProgress(){
        return (int) Math.max(mProgressValue, mProgressValueNeedToArrive);
    }

    /**
     * Sets the value directly and cancels any running animation, whatever isAnimation holds.
     */
    public boolean setProgressNoAnim(int progress) {
        if (progress <= mMaxValue && progress >= 0) {
            if (progress != mProgressValue) {
                mProgressValue = progress;
                mProgressValueNeedToArrive = -1;
                invalidate();
                return true;
            }
        }
        return false;
    }

    /**
     * The phase covers 2π in as many steps as the size of the offset, so the 1 + cos steps sum to
     * that size. A negative offset only runs the phase the other way, which gives the same steps
     * because cosine is symmetric.
     */
    private void initSportParam(float progressOffset) {

        mSportValue = Math.PI;
        mSportValueStep = (Math.PI * 3 - Math.PI) / progressOffset;
    }

    public boolean isAnimation() {
        return isAnimation;
    }

    public boolean isTextEnabled() {
        return textEnabled;
    }

    /**
     * Affects only later setProgress calls; an animation already running continues.
     */
    public void setAnimation(boolean animation) {
        isAnimation = animation;
    }

    public void setTextEnabled(boolean textEnabled) {
        this.textEnabled = textEnabled;
    }
}
