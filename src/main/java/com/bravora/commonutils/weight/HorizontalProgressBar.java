/*
 * Draws a horizontal bar over a solid background colour, with the filled width set by the progress
 * value's share of a maximum and optional centred text showing the value. When attributes are
 * given, the constructors read them first and then build the two paints from those fields, so the
 * paints start with the attribute values. onDraw paints the background, then the filled rectangle,
 * then the text if it is enabled. Only setProgressValue triggers a redraw; the other setters
 * update fields and paints, which take effect at the next draw.
 */
package com.bravora.commonutils.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.bravora.commonutils.R;
import com.bravora.commonutils.helper.ColorHelper;

public class HorizontalProgressBar extends View {
    private Paint mProgressPaint;
    private Paint mTextPaint;
    private int mProgressColor;
    private int mTextColor;
    private int mBackgroundColor;
    private float mProgressAlpha;
    private int mMaxValue;
    private int mProgressValue;
    private float mTextSize;
    private boolean mEnableText;
    private Context context;

    /**
     * Without attributes initAttrs is skipped, so every colour, the alpha, the maximum and the
     * text size keep their Java default of zero when the paints are built.
     */
    public HorizontalProgressBar(Context context) {
        super(context);
        this.context = context;
        initPiants();
    }

    public HorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttrs(context, attrs);
        initPiants();
    }

    public HorizontalProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttrs(context, attrs);
        initPiants();
    }

    private void initPiants() {
        mProgressPaint=new Paint();
        mProgressPaint.setAntiAlias(true);
        mProgressPaint.setColor(mProgressColor);
        mProgressPaint.setStyle(Paint.Style.FILL);
        // Alpha must be set after setColor, because setColor also replaces the paint's alpha with
        // the colour's alpha byte; the default 0.3 gives (int)(0.3*255) = 76.
        mProgressPaint.setAlpha((int)(mProgressAlpha*255));

        mTextPaint = new Paint();
        mTextPaint.setColor(mTextColor);
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setAntiAlias(true);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // Defaults when an attribute is absent: blue fill, white background, alpha 0.3, maximum
        // 100, progress 0, text off, black text and a 5 px text size; the array must be recycled
        // once read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HorizontalProgressBar);
        mProgressColor =  typedArray.getColor(R.styleable.HorizontalProgressBar_pb_fillColor,Color.BLUE);
        mBackgroundColor = typedArray.getColor(R.styleable.HorizontalProgressBar_pb_backgroundColor, Color.WHITE);
        mProgressAlpha = typedArray.getFloat(R.styleable.HorizontalProgressBar_pb_alpha,0.3f);
        mMaxValue = typedArray.getInt(R.styleable.HorizontalProgressBar_pb_maxValue,100);
        mProgressValue = typedArray.getInt(R.styleable.HorizontalProgressBar_pb_progressValue,0);

        mEnableText = typedArray.getBoolean(R.styleable.HorizontalProgressBar_pb_enableText,false);
        mTextColor = typedArray.getColor(R.styleable.HorizontalProgressBar_pb_textColor,Color.BLACK);
        mTextSize = typedArray.getDimension(R.styleable.HorizontalProgressBar_pb_textSize,5);

        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Builds a "#"-prefixed hex string of the ARGB colour, e.g. opaque white gives
        // "#ffffffff"; only the first three values ColorHelper returns are passed on, so drawRGB
        // fills the whole canvas opaquely.
        String hexColor = "#" + Integer.toHexString(mBackgroundColor);
        int[] rgb = ColorHelper.color2Rgb(hexColor);
        canvas.drawRGB(rgb[0],rgb[1],rgb[2]);
        drawProgress(canvas);
        if (mEnableText){
            drawText(canvas);
        }
    }

    private void drawProgress(Canvas canvas) {
        // Scales the width by value/max, e.g. width 300, max 100 and value 40 give 120 px filled
        // from the left edge over the full height.
        int x = (int)(getWidth()*1f/mMaxValue*mProgressValue);
        int y = getHeight();
        canvas.drawRect(0,0,x,y, mProgressPaint);
    }

    private void drawText(Canvas canvas) {
        int y;
        int x;
        Rect bounds = new Rect();
        // The raw value is shown, not its ratio to the maximum.
        String text = mProgressValue+"%";
        mTextPaint.getTextBounds(text, 0, text.length(),bounds);
        // Centres the measured text; y is the baseline, so a height of 40 and a text height of 10
        // put it at 25, which places the glyphs roughly in the vertical middle.
        x = (getWidth()-bounds.width())/2;
        y = (getHeight()+bounds.height())/2;
        canvas.drawText(text, x, y, mTextPaint);
    }

    public void setProgressColor(int progressColor) {
        this.mProgressColor = progressColor;
        mProgressPaint.setColor(progressColor);
    }

    public void setProgressAlpha(float alpha){
        this.mProgressAlpha = alpha;
        mProgressPaint.setAlpha((int)(alpha*255));
    }

    /**
     * Out-of-range values are dropped without notice, and an unchanged value skips the redraw.
     */
    public void setProgressValue(int value) {
        if(value >= 0 && value <= mMaxValue) {
            if (mProgressValue != value) {
                this.mProgressValue = value;
                invalidate();
            }
        }
    }

    public void setTextColor(int textColor) {
        this.mTextColor = textColor;
        mTextPaint.setColor(textColor);
    }

    public void setTextSize(float textSize) {
        this.mTextSize = textSize;
        mTextPaint.setTextSize(textSize);
    }

    public void setEnableText(boolean enable) {
        this.mEnableText = enable;
    }

    public void setProgressMaxValue(int mMaxValue) {
        this.mMaxValue = mMaxValue;
    }
}
