/*
 * Draws a horizontal step indicator: one numbered circle per entry of mTexts, a wrapped title
 * under each circle, and rounded bars joining neighbouring circles. init reads sizes and colors
 * from XML attributes, or uses fixed pixel defaults, and builds the paints. onMeasure sizes the
 * height from the tallest wrapped title. onDraw splits the content width into equal slots and
 * mirrors them when the default locale is right-to-left. mProcess, a 0–100 share of the content
 * width, picks which circles and titles use read colors and how much of each bar is filled.
 */
package com.bravora.commonutils.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;
import android.text.DynamicLayout;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.text.TextUtilsCompat;

import com.bravora.commonutils.R;

import java.util.Locale;

/**
 * 分步进度条：圆内为序号，圆下方为标题，圆之间以线段连接
 */
public class JAProcessView extends View {
    private static final String TAG = "JAProcessView";

    /**
     * 圆半径大小
     */
    private float mCircleRadius;
    /**
     * 圆边框的宽度
     */
    private float mBorderWidth;
    /**
     * 非数字文字大小
     */
    private float mTextSize;
    /**
     * 数字大小
     */
    private float mNumberSize;
    /**
     * 圆之间线段高度
     */
    private float mLineHeight;
    /**
     * 圆之间线段圆角
     */
    private float mLineCorner;
    /**
     * 圆之间线段与圆之间的间距
     */
    private float mLinePadding;
    /**
     * 已完成的进度
     */
    private int mProcess;
    /**
     * 已完成圆颜色
     */
    private int mReadColor;
    /**
     * 未完成圆颜色
     */
    private int mUnreadColor;
    /**
     * 已完成圆边框颜色
     */
    private int mReadBorderColor;
    /**
     * 未完成圆边框颜色
     */
    private int mUnreadBorderColor;
    /**
     * 已完成圆之间线段颜色
     */
    private int mReadLineColor;
    /**
     * 未完成圆之间线段颜色
     */
    private int mUnreadLineColor;
    /**
     * 数字颜色（圆内）
     */
    private int mNumberColor;
    /**
     * 文字与圆之间的间距
     */
    private float mTextTopPadding;
    /**
     * 布局默认宽度（未指定）
     */
    private int mDefaultWidth;
    /**
     * 布局默认高度（未指定）
     */
    private int mDefaultHeight;
    /**
     * 标题文字
     */
    private String[] mTexts;
    /**
     * 已完成圆填充渐变起始色，0 表示不使用渐变
     */
    private int mGradientColor;
    /**
     * 当前是否为 RTL 模式
     */
    private boolean mRtl;
    /**
     * Fill paint, shared by the circles and the connecting bars; onDraw switches its color and
     * shader before each use.
     */
    private Paint mCirclePaint;
    /**
     * Used both for the numbers inside the circles and for the titles, so its size, color and
     * alignment are set again before each kind of text is drawn.
     */
    private TextPaint mTextPaint;
    private Paint mBorderPaint;
    /**
     * Built lazily by setDynamicLayout and shared by measuring and drawing; it stays bound to
     * mSpannableStringBuilder and mTextPaint.
     */
    private DynamicLayout mDynamicLayout;
    /**
     * Built once, on the first onDraw where mGradientColor is nonzero, and reused for every read
     * circle.
     */
    private LinearGradient mLinearGradient;
    private SpannableStringBuilder mSpannableStringBuilder;
    /**
     * Reused by every bar in onDraw, so drawing allocates no rectangle; its right edge is
     * overwritten when a bar is only partly filled.
     */
    private RectF mLineRectF;

    public JAProcessView(Context context) {
        this(context, null);
    }

    public JAProcessView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JAProcessView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Plain numbers given as defaults are raw pixels, not dp, so a radius of 30 is 30 px on every
     * density.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (attrs != null) {
            // defStyleAttr lets a theme attribute supply values that the XML tag leaves out.
            TypedArray typedArray = context.obtainStyledAttributes(attrs,
                    R.styleable.JAProcessView, defStyleAttr, 0);
            mCircleRadius = typedArray.getDimension(R.styleable.JAProcessView_process_circle_radius,
                    30);
            mBorderWidth = typedArray.getDimension(R.styleable.JAProcessView_process_border_width,
                    10);
            mTextSize = typedArray.getDimension(R.styleable.JAProcessView_process_text_size,
                    30);
            mNumberSize = typedArray.getDimension(R.styleable.JAProcessView_process_number_size,
                    50);
            mLineHeight = typedArray.getDimension(R.styleable.JAProcessView_process_line_height, 10);
            mLineCorner = typedArray.getDimension(R.styleable.JAProcessView_process_line_corner, 5);
            mLinePadding = typedArray.getDimension(R.styleable.JAProcessView_process_line_padding, 10);
            mProcess = typedArray.getInt(R.styleable.JAProcessView_process_process, 0);
            mReadColor = typedArray.getColor(R.styleable.JAProcessView_process_read_color, Color.parseColor("#FF3E78C4"));
            mUnreadColor = typedArray.getColor(R.styleable.JAProcessView_process_unread_color, Color.GRAY);
            mReadBorderColor = typedArray.getColor(R.styleable.JAProcessView_process_read_border_color, Color.parseColor("#80BFDDFC"));
            mUnreadBorderColor = typedArray.getColor(R.styleable.JAProcessView_process_unread_border_color, Color.parseColor("#80BFDDFC"));
            // Defaults to mReadColor, so mReadColor has to be read first for the fallback to
            // follow a custom read color.
            mReadLineColor = typedArray.getColor(R.styleable.JAProcessView_process_read_line_color, mReadColor);
            mUnreadLineColor = typedArray.getColor(R.styleable.JAProcessView_process_unread_line_color, Color.parseColor("#FFDDDDDD"));
            mNumberColor = typedArray.getColor(R.styleable.JAProcessView_process_number_color, Color.WHITE);
            mTextTopPadding = typedArray.getDimension(R.styleable.JAProcessView_process_text_top_padding, 15);
            // Guarded by hasValue so getResourceId is never asked for a missing attribute; without
            // the array mTexts stays null and onDraw draws nothing.
            if (typedArray.hasValue(R.styleable.JAProcessView_process_text_array)) {
                mTexts = getResources().getStringArray(typedArray.getResourceId(R.styleable.JAProcessView_process_text_array, 0));
            }
            mGradientColor = typedArray.getColor(R.styleable.JAProcessView_process_circle_read_gradient_color, 0);
            typedArray.recycle();
        } else {
            mCircleRadius = 30;
            mBorderWidth = 10;
            mTextSize = 30;
            mNumberSize = 50;
            mLineHeight = 10;
            mLineCorner = 5;
            mLinePadding = 10;
            mProcess = 10;
            mReadColor = Color.parseColor("#FF3E78C4");
            mUnreadColor = Color.GRAY;
            mReadBorderColor = Color.parseColor("#80BFDDFC");
            mUnreadBorderColor = Color.parseColor("#305A5A5A");
            mReadLineColor = mReadColor;
            mUnreadLineColor = Color.parseColor("#FFDDDDDD");
            mNumberColor = Color.WHITE;
            mTextTopPadding = 15;
        }

        // Width used when the parent leaves the width unspecified: the full screen width in
        // pixels.
        mDefaultWidth = getResources().getDisplayMetrics().widthPixels;
        // 70 dp converted to pixels and rounded, e.g. density 3 gives 210.5, which truncates to
        // 210.
        mDefaultHeight = (int) (70 * getResources().getDisplayMetrics().density + 0.5f);
        mLineRectF = new RectF();
        mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        mCirclePaint.setStyle(Paint.Style.FILL);
        mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        mBorderPaint.setColor(mReadBorderColor);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(mBorderWidth);

        mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);

        Locale locale = Locale.getDefault();
        // Direction comes from the default locale once, at construction, not from the view's own
        // layout direction attribute.
        mRtl = TextUtilsCompat.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Keeps the UNSPECIFIED mode but carries the screen width as its size, so
        // getItemMeasuredMaxHeight has a width to wrap titles against.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(mDefaultWidth, MeasureSpec.getMode(widthMeasureSpec));
        }
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // For wrap_content or an unbounded parent, the height is replaced by an exact height
        // computed from the titles. An AT_MOST bound is not applied to that value.
        if (heightMode == MeasureSpec.UNSPECIFIED || heightMode == MeasureSpec.AT_MOST) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = getItemMeasuredMaxHeight(width);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Returns padding, circle diameter, border on both sides, the gap above the titles and the
     * tallest wrapped title, but never less than the minimum height. Example: radius 30, border
     * 10, gap 15 and a 40 px title give 60 + 20 + 15 + 40 = 135 plus vertical padding. Without
     * titles it falls back to the 70 dp default.
     */
    private int getItemMeasuredMaxHeight(int width) {
        if (mTexts != null) {
            float horizontalPadding = 0;
            // Left padding is used unless it is zero, then start padding; onDraw resolves padding
            // the same way, so measuring and drawing use the same slot width.
            int paddingStart = getPaddingLeft();
            if (paddingStart == 0) {
                paddingStart = getPaddingStart();
            }
            horizontalPadding += paddingStart;

            int paddingEnd = getPaddingRight();
            if (paddingEnd == 0) {
                paddingEnd = getPaddingEnd();
            }
            horizontalPadding += paddingEnd;

            // Same slot width as onDraw, so the layout built here can be reused while drawing at
            // that width.
            float itemWidth = (width - horizontalPadding) / mTexts.length;

            int result = 0;
            // Must be set before setDynamicLayout, because the layout measures with this same
            // paint object.
            mTextPaint.setTextSize(mTextSize);
            for (String text : mTexts) {
                setDynamicLayout(itemWidth, text);
                result = Math.max(result, mDynamicLayout.getHeight());
            }
            int dynamicHeight = (int) (getPaddingTop() + getPaddingBottom()
                    + mCircleRadius * 2 + mBorderWidth * 2 + mTextTopPadding + result);
            return Math.max(dynamicHeight, getMinimumHeight());
        } else {
            return mDefaultHeight;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mTexts == null) {
            return;
        }

        int paddingStart = getPaddingLeft();
        if (paddingStart == 0) {
            paddingStart = getPaddingStart();
        }
        int paddingEnd = getPaddingRight();
        if (paddingEnd == 0) {
            paddingEnd = getPaddingEnd();
        }
        // Keeps circles, bars and titles inside the padding.
        canvas.clipRect(paddingStart, getPaddingTop(),
                getMeasuredWidth() - paddingEnd, getMeasuredHeight() - getPaddingBottom());

        float itemWidth = (float) (getMeasuredWidth() - paddingStart - paddingEnd) / mTexts.length;
        // Progress converted to pixels of content width. Example: content width 1000 and mProcess
        // 40 give 400.
        float maxProcess = (getMeasuredWidth() - paddingStart - paddingEnd) / 100f * mProcess;
        // -1 marks that the bars' shared fill length has not been computed yet; the first bar
        // computes it.
        float lastProcess = -1;
        for (int i = 0; i < mTexts.length; i++) {
            // 绘制圆圈
            int startX = Math.round(mRtl ? (getMeasuredWidth() - paddingEnd) - i * itemWidth
                    : paddingStart + i * itemWidth);
            int endX = Math.round(mRtl ? startX - itemWidth : startX + itemWidth);
            // Circle center is the midpoint of its slot in either direction.
            float oCircleX;
            if (mRtl) {
                oCircleX = startX - (startX - endX) / 2.0f;
            } else {
                oCircleX = startX + (endX - startX) / 2.0f;
            }
            // Every circle sits on the same row: below the top padding, pushed down by the radius
            // plus the border.
            float oCircleY = getPaddingTop() + mCircleRadius + mBorderWidth;
            // The gradient runs vertically (same x at both ends), and every circle shares
            // oCircleY, so one shader built for the first circle also fits the others.
            if (mGradientColor != 0 && mLinearGradient == null) {
                mLinearGradient = new LinearGradient(
                        oCircleX - mCircleRadius,
                        oCircleY - mCircleRadius,
                        oCircleX - mCircleRadius,
                        oCircleY + mCircleRadius,
                        mGradientColor,
                        mReadColor,
                        Shader.TileMode.REPEAT);
            }
            // The first circle is always read, and the last only at 100. A middle circle i is read
            // once the progress pixels pass its slot's center plus radius, border and bar gap.
            // Example: 4 titles over 1000 px give slot 250; for i = 1 the threshold is 250 + 125 +
            // 30 + 10 + 10 = 425, so progress 40 (400 px) leaves it unread and 50 (500 px) marks
            // it read.
            boolean isRead = i == 0 || (i == mTexts.length - 1 ? mProcess == 100
                    : maxProcess >= (itemWidth * i + itemWidth / 2 + mCircleRadius + mBorderWidth + mLinePadding));
            if (isRead) {
                mCirclePaint.setColor(mReadColor);
                mCirclePaint.setShader(mLinearGradient);
                mBorderPaint.setColor(mReadBorderColor);
            } else {
                mCirclePaint.setColor(mUnreadColor);
                mCirclePaint.setShader(null);
                mBorderPaint.setColor(mUnreadBorderColor);
            }
            canvas.drawCircle(oCircleX, oCircleY,
                    mCircleRadius, mCirclePaint);
            // Clears the shader so the later bar drawing with the same paint uses plain colors.
            mCirclePaint.setShader(null);
            // A stroke is centered on its path, so a radius of r + b/2 with width b covers the
            // ring from r to r + b outside the fill.
            canvas.drawCircle(oCircleX, oCircleY,
                    mCircleRadius + mBorderWidth / 2, mBorderPaint);

            // 绘制圆内数字
            String numberText = String.valueOf(i + 1);
            // The three text settings are reset on every step because the title drawing below
            // changes them.
            mTextPaint.setTextSize(mNumberSize);
            mTextPaint.setColor(mNumberColor);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetricsInt fontMetricsInt = mTextPaint.getFontMetricsInt();
            // The numerator, with oCircleY expanded, equals the top of the border box plus its
            // bottom. Halving it and subtracting half of (top + bottom) from the font metrics puts
            // the glyphs' vertical middle on the circle's center.
            canvas.drawText(numberText, oCircleX,
                    (int) ((mCircleRadius + oCircleY + mBorderWidth
                            + getPaddingTop() - fontMetricsInt.bottom - fontMetricsInt.top) / 2.0f),
                    mTextPaint);

            // 绘制圆之间的线段
            if (mTexts.length > 1 && i != mTexts.length - 1) {
                float lineStartX;
                if (mRtl) {
                    // The bar starts beyond this circle's border plus mLinePadding, on the side
                    // facing the next circle.
                    lineStartX = oCircleX - mCircleRadius - mBorderWidth - mLinePadding;
                } else {
                    lineStartX = oCircleX + mCircleRadius + mBorderWidth + mLinePadding;
                }
                // Recomputes the next slot's circle center the same way as above, so the bar stops
                // short of the next circle by the same gap.
                int nextStartX = Math.round(mRtl ? (getMeasuredWidth() - paddingEnd) - (i + 1) * itemWidth
                        : paddingStart + (i + 1) * itemWidth);
                int nextEndX = Math.round(mRtl ? nextStartX - itemWidth : nextStartX + itemWidth);
                float nextOCircleX;
                if (mRtl) {
                    nextOCircleX = nextStartX - (nextStartX - nextEndX) / 2.0f;
                } else {
                    nextOCircleX = nextStartX + (nextEndX - nextStartX) / 2.0f;
                }
                float lineEndX;
                if (mRtl) {
                    lineEndX = nextOCircleX + mLinePadding + mCircleRadius + mBorderWidth;
                } else {
                    lineEndX = nextOCircleX - mLinePadding - mCircleRadius - mBorderWidth;
                }
                mLineRectF.set(
                        lineStartX,
                        oCircleY - mLineHeight / 2.0f,
                        lineEndX,
                        oCircleY + mLineHeight / 2.0f
                );
                // The full bar is drawn first in the unread color; the read color is then painted
                // over it.
                mCirclePaint.setColor(mUnreadLineColor);
                canvas.drawRoundRect(mLineRectF, mLineCorner, mLineCorner, mCirclePaint);
                float lineWidth = lineEndX - lineStartX;
                if (lastProcess == -1) {
                    // The fill length is computed once from the first bar's width, for all n - 1
                    // bars. In RTL, lineWidth and this value are both negative, so their ratio
                    // below stays positive.
                    lastProcess = (mTexts.length - 1) * lineWidth / 100.0f * mProcess;
                }
                mCirclePaint.setColor(mReadLineColor);
                // Ratio of remaining fill to this bar. Example: 4 titles, bars 200 px, progress 50
                // give 300. The first bar has ratio 1.5, is drawn full and leaves 100; the second
                // has 0.5 and is filled 100 px; the third gets nothing.
                float width = lastProcess / lineWidth;
                if (width >= 1) {
                    canvas.drawRoundRect(mLineRectF, mLineCorner, mLineCorner, mCirclePaint);
                    lastProcess -= lineWidth;
                } else if (width > 0) {
                    mLineRectF.right = mLineRectF.left + lastProcess;
                    canvas.drawRoundRect(mLineRectF,
                            mLineCorner, mLineCorner, mCirclePaint);
                    // Once a partial bar is drawn, the remaining fill is zeroed so later bars show
                    // only the unread color.
                    lastProcess = 0;
                }
            }

            // 绘制圆下方文字
            canvas.save();
            String text = mTexts[i];
            // Titles follow their circle's state: read titles use the read fill color, others the
            // unread color.
            mTextPaint.setColor(isRead ? mReadColor : mUnreadColor);
            mTextPaint.setTextSize(mTextSize);
            mTextPaint.setTextAlign(Paint.Align.LEFT);
            // Text size and left alignment must be set before this, since the layout shares
            // mTextPaint; the layout itself centers each line within its width.
            setDynamicLayout(itemWidth, text);
            if (mRtl) {
                // In RTL endX is the slot's left edge, so in both directions the title starts at
                // the slot's left edge plus half the gap. It is placed below the circle's border
                // by mTextTopPadding.
                canvas.translate(endX + mTextTopPadding / 2,
                        oCircleY + mCircleRadius + mBorderWidth + mTextTopPadding);
            } else {
                canvas.translate(startX + mTextTopPadding / 2,
                        oCircleY + mCircleRadius + mBorderWidth + mTextTopPadding);
            }
            mDynamicLayout.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Builds again the paints and rect that onDetachedFromWindow released. The first attach
        // keeps the ones init built.
        if (mCirclePaint == null) {
            mLineRectF = new RectF();
            mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
            mCirclePaint.setStyle(Paint.Style.FILL);
            mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
            mBorderPaint.setColor(mReadBorderColor);
            mBorderPaint.setStyle(Paint.Style.STROKE);
            mBorderPaint.setStrokeWidth(mBorderWidth);
            mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases drawing state until the next attach. mTexts is cleared too, so onDraw returns
        // before touching the released paints.
        if (mSpannableStringBuilder != null) {
            mSpannableStringBuilder.clear();
            mSpannableStringBuilder = null;
        }
        mDynamicLayout = null;
        mLinearGradient = null;
        mCirclePaint = null;
        mTextPaint = null;
        mBorderPaint = null;
        mTexts = null;
        mLineRectF = null;
    }

    /**
     * The first call, and a call with another width, builds one layout bound to
     * mSpannableStringBuilder and mTextPaint. Later calls at the same width only replace the text,
     * which the layout tracks. Only the builder path (API 28+) ellipsizes.
     */
    private void setDynamicLayout(float itemWidth, String text) {
        // The width is truncated the same way it is passed to the layout, e.g. slot 250 and gap 15
        // give 242. Comparing the truncated value avoids rebuilding on every call.
        if (mDynamicLayout == null || mDynamicLayout.getWidth() != (int) (itemWidth - mTextTopPadding / 2)) {
            mSpannableStringBuilder = new SpannableStringBuilder(text);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                mDynamicLayout = DynamicLayout.Builder.obtain(
                        mSpannableStringBuilder, mTextPaint,
                        (int) (itemWidth - mTextTopPadding / 2))
                        .setAlignment(Layout.Alignment.ALIGN_CENTER)
                        .setEllipsize(TextUtils.TruncateAt.END)
                        .setLineSpacing(0, 1.0f)
                        .setIncludePad(true)
                        .build();
            } else {
                mDynamicLayout = new DynamicLayout(
                        mSpannableStringBuilder, mTextPaint,
                        (int) (itemWidth - mTextTopPadding / 2),
                        Layout.Alignment.ALIGN_CENTER, 1.0f, 0, true);
            }
        } else {
            // Clearing and appending keeps the same builder object, so the existing layout reflows
            // instead of being replaced.
            mSpannableStringBuilder.clear();
            mSpannableStringBuilder.append(text);
        }
    }

    /**
     * 设置圆半径大小
     *
     * @param circleRadius 圆半径大小，单位px
     */
    public void setCircleRadius(float circleRadius) {
        mCircleRadius = circleRadius;
        invalidate();
    }

    /**
     * 设置圆边框的宽度
     *
     * @param borderWidth 圆边框宽度，单位px
     */
    public void setBorderWidth(float borderWidth) {
        mBorderWidth = borderWidth;
        // The paint is null between detach and the next attach, which rebuilds it from
        // mBorderWidth.
        if (mBorderPaint != null) {
            mBorderPaint.setStrokeWidth(borderWidth);
        }
        invalidate();
    }

    /**
     * 设置圈底部问文字大小，不是圆内数字
     *
     * @param textSize 文字大小，单位px
     */
    public void setTextSize(float textSize) {
        mTextSize = textSize;
        invalidate();
    }

    /**
     * 设置数字大小，即圆内数字大小
     *
     * @param numberSize 数字大小，单位px
     */
    public void setNumberSize(float numberSize) {
        mNumberSize = numberSize;
        invalidate();
    }

    /**
     * 设置圆之间线段高度
     *
     * @param lineHeight 线段高度，单位px
     */
    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
        invalidate();
    }

    /**
     * 设置圆之间线段圆角
     *
     * @param lineCorner 圆角半径，单位px
     */
    public void setLineCorner(float lineCorner) {
        mLineCorner = lineCorner;
        invalidate();
    }

    /**
     * 设置圆与线段之间的间隔
     *
     * @param linePadding 圆与线段之间的间隔，单位px
     */
    public void setLinePadding(float linePadding) {
        mLinePadding = linePadding;
        invalidate();
    }

    /**
     * 设置完成进度，对应 View 宽度占用百分比
     *
     * @param process 已完成进度，0-100
     */
    public void setProcess(int process) {
        // Out-of-range input is clamped, e.g. 150 becomes 100 and -5 becomes 0, so the last
        // circle's check for exactly 100 can be met.
        if (process < 0) {
            process = 0;
        } else if (process > 100) {
            process = 100;
        }
        mProcess = process;
        invalidate();
    }

    /**
     * 设置已完成圆（包括圆将对应位置标题）颜色
     *
     * @param readColor 颜色值，例如将圆设置为纯红：0xFFFF0000
     */
    public void setReadColor(int readColor) {
        mReadColor = readColor;
        invalidate();
    }

    /**
     * 设置未完成圆（包括圆将对应位置标题）颜色
     *
     * @param unreadColor 颜色值，例如将圆设置为纯灰：0xFF888888
     */
    public void setUnreadColor(int unreadColor) {
        mUnreadColor = unreadColor;
        invalidate();
    }

    /**
     * 设置已完成圆边框颜色
     *
     * @param readBorderColor 颜色值，例如将圆设置为纯红：0xFFFF0000
     */
    public void setReadBorderColor(int readBorderColor) {
        mReadBorderColor = readBorderColor;
        invalidate();
    }

    /**
     * 设置未完成圆边框颜色
     *
     * @param unreadBorderColor 颜色值，例如将圆设置为纯灰：0xFF888888
     */
    public void setUnreadBorderColor(int unreadBorderColor) {
        mUnreadBorderColor = unreadBorderColor;
        invalidate();
    }

    /**
     * 设置已完成圆之间线段颜色
     *
     * @param readLineColor 颜色值，例如将线段设置为纯红：0xFFFF0000
     */
    public void setReadLineColor(int readLineColor) {
        mReadLineColor = readLineColor;
        invalidate();
    }

    /**
     * 设置未完成圆之间线段颜色
     *
     * @param unreadLineColor 颜色值，例如将线段设置为纯灰：0xFF888888
     */
    public void setUnreadLineColor(int unreadLineColor) {
        mUnreadLineColor = unreadLineColor;
        invalidate();
    }

    /**
     * 设置圆内数字颜色
     *
     * @param numberColor 颜色值，例如将数字设置为纯红：0xFFFF0000
     */
    public void setNumberColor(int numberColor) {
        mNumberColor = numberColor;
        invalidate();
    }

    /**
     * 设置文字与圆距离，单位px，左右也会用到此参数
     *
     * @param textTopPadding 间距长度，单位px
     */
    public void setTextTopPadding(float textTopPadding) {
        // Also shrinks each title's wrap width by half this value and shifts the title right by
        // the same amount.
        mTextTopPadding = textTopPadding;
        invalidate();
    }

    /**
     * 设置圆下方的标题文字，数组长度即为步骤数
     *
     * @param texts 标题文字
     */
    public void setTexts(String[] texts) {
        // The array is stored as given, not copied; its length sets the number of steps and slots.
        this.mTexts = texts;
        invalidate();
    }

    /**
     * 获取圆边框的宽度
     *
     * @return 圆边框宽度，单位px
     */
    public float getBorderWidth() {
        return mBorderWidth;
    }

    /**
     * 获取圆半径大小
     *
     * @return 圆半径大小，单位px
     */
    public float getCircleRadius() {
        return mCircleRadius;
    }

    /**
     * 获取圆之间线段圆角
     *
     * @return 圆角半径，单位px
     */
    public float getLineCorner() {
        return mLineCorner;
    }

    /**
     * 获取圆之间线段高度
     *
     * @return 线段高度，单位px
     */
    public float getLineHeight() {
        return mLineHeight;
    }

    /**
     * 获取圆与线段之间的间隔
     *
     * @return 圆与线段之间的间隔，单位px
     */
    public float getLinePadding() {
        return mLinePadding;
    }

    /**
     * 获取圆内数字颜色
     *
     * @return 颜色值，例如将数字设置为纯红：0xFFFF0000
     */
    public int getNumberColor() {
        return mNumberColor;
    }

    /**
     * 获取数字大小，即圆内数字大小
     *
     * @return 数字大小，单位px
     */
    public float getNumberSize() {
        return mNumberSize;
    }

    /**
     * 获取完成进度，对应 View 宽度占用百分比
     *
     * @return 已完成进度，0-100
     */
    public int getProcess() {
        return mProcess;
    }

    /**
     * 获取已完成圆边框颜色
     *
     * @return 颜色值，例如 0xFFFF0000 表示纯红
     */
    public int getReadBorderColor() {
        return mReadBorderColor;
    }

    /**
     * 获取已完成圆（包括圆将对应位置标题）颜色
     *
     * @return 颜色值，例如 0xFFFF0000 表示纯红
     */
    public int getReadColor() {
        return mReadColor;
    }

    /**
     * 获取已完成圆之间线段颜色
     *
     * @return 颜色值，例如 0xFFFF0000 表示纯红
     */
    public int getReadLineColor() {
        return mReadLineColor;
    }

    /**
     * 获取圆下方文字大小，不是圆内数字
     *
     * @return 文字大小，单位px
     */
    public float getTextSize() {
        return mTextSize;
    }

    /**
     * 获取文字与圆距离，单位px，左右也会用到此参数
     *
     * @return 间距长度，单位px
     */
    public float getTextTopPadding() {
        return mTextTopPadding;
    }

    /**
     * 获取圆下方的标题文字
     *
     * @return 持有的文字标题
     */
    public String[] getTexts() {
        // Returns the held array itself, or null after the view is detached.
        return mTexts;
    }

    /**
     * 获取未完成圆边框颜色
     *
     * @return 颜色值，例如 0xFF888888 表示纯灰
     */
    public int getUnreadBorderColor() {
        return mUnreadBorderColor;
    }

    /**
     * 获取未完成圆（包括圆将对应位置标题）颜色
     *
     * @return 颜色值，例如 0xFF888888 表示纯灰
     */
    public int getUnreadColor() {
        return mUnreadColor;
    }

    /**
     * 获取未完成圆之间线段颜色
     *
     * @return 颜色值，例如 0xFF888888 表示纯灰
     */
    public int getUnreadLineColor() {
        return mUnreadLineColor;
    }
}
