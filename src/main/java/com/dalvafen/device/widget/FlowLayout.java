/*
 * Places children left to right in rows, wrapping to a new row when the next child would pass the
 * width, and mirrors each row in RTL. onMeasure measures every child at its natural size and keeps
 * the first child's margins and height. Both the row-height arithmetic and onLayout then apply
 * these to all children, so onLayout depends on a prior measure pass. The wrap-content height is
 * kept in mMaxHeightOfWrapContent and applied through getHeightOfWrapContent, which subclasses can
 * override.
 */
package com.dalvafen.device.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class FlowLayout extends ViewGroup {

    private MarginLayoutParams mMarginLayoutParams;
    private int mChildHeight = 0;
    protected int mMaxHeightOfWrapContent;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns early with no children, where mMarginLayoutParams may never have been set. A child
     * wraps when its right edge would pass the width, and each new row moves down by one child
     * height plus the top and bottom margins.
     */
    @SuppressLint("WrongConstant")
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        if (getChildCount() <= 0) {
            return;
        }

        //每个child的布局必须从左上角的leftMargin, topMargin开始
        int x = mMarginLayoutParams.leftMargin;
        int y = mMarginLayoutParams.topMargin;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                //判断是否超出剩余宽度
                if (child.getMeasuredWidth() + x > getWidth()) {
                    x = mMarginLayoutParams.leftMargin;
                    y = y + mMarginLayoutParams.bottomMargin + mChildHeight + mMarginLayoutParams.topMargin;
                }
                // RTL mirrors x from the right edge; with width 300 and x 10, a 100 px child spans
                // 190 to 290.
                if (getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {//如果是为rtl
                    int x2 = getWidth() - x;
                    child.layout(x2 - child.getMeasuredWidth(), y, x2, mChildHeight + y);
                } else {
                    child.layout(x, y, child.getMeasuredWidth() + x, mChildHeight + y);
                }
                // Advances by the child width plus both the right and left margins, so adjacent
                // children are separated by the two added together.
                x = x + mMarginLayoutParams.rightMargin + child.getMeasuredWidth() + mMarginLayoutParams.leftMargin;
            }
        }
    }

    /**
     * Children get UNSPECIFIED specs, so each reports its natural size regardless of the parent.
     * Example: at width 300, three 100 px children with 10 px side margins each take 120; the
     * third would make 360, so it wraps, giving two rows and a wrap-content width of 240.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //1.计算所有子控件宽高

        //1.1 计算出FlowLayout的宽高的Size和Mode
        int widthSize;
        int heightSize;
        int widthMode;
        int heightMode;

        int childWidthSpecSize;
        int childHeightSpecSize;

        childHeightSpecSize = childWidthSpecSize = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

        //此FlowLayout已经在XML里面已经声明的宽高的模式
        widthMode = MeasureSpec.getMode(widthMeasureSpec);
        widthSize = MeasureSpec.getSize(widthMeasureSpec);
        heightMode = MeasureSpec.getMode(heightMeasureSpec);
        heightSize = MeasureSpec.getSize(heightMeasureSpec);

        //1.2 宽度初始化为0，因为onMeasure()可能会调用多次
        int width = 0;

        //1.3 获取单行的宽高
        int lineWidth = 0;
        int lineHeight = 0;

        mMaxHeightOfWrapContent = 0;

        //1.4遍历每个孩子
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);

            //1.5测量每个孩子的宽高，从而得出孩子占有的宽高，从而得出此FlowLayout的宽高

            //注：MeasureSpec.UNSPECIFIED + 任意值：得到任意值。
            child.measure(childWidthSpecSize, childHeightSpecSize);

            //1.6 以第一个孩子的布局参数和高度作为所有孩子的统一值
            if (index == 0) {
                // Taken before the GONE check, so a hidden first child still sets the shared
                // margins and row height. The row height includes the vertical margins, matching
                // the row step in onLayout.
                mMarginLayoutParams = (MarginLayoutParams) child.getLayoutParams();
                mChildHeight = child.getMeasuredHeight();
                lineHeight = child.getMeasuredHeight() + mMarginLayoutParams.topMargin + mMarginLayoutParams.bottomMargin;
            }

            // GONE children are measured but add no width or rows.
            if (child.getVisibility() == GONE) {
                continue;
            }

            //1.7 获取每个孩子测量的时候此孩子占有的宽高
            int childWidth = child.getMeasuredWidth() + mMarginLayoutParams.leftMargin + mMarginLayoutParams.rightMargin;

            //1.8 判断是否需要换行
            int childWidthWithNewInChild = lineWidth + childWidth;
            if (childWidthWithNewInChild > widthSize) //如果加上新的孩子之后就会超出限制，就应该换行
            {
                //1.9换行：把上一行的高度添加到高度集合里面
                mMaxHeightOfWrapContent += lineHeight;

                //1.10 在换行之前，需要把lineWidth作为一个单元添加到统计集合
                width = Math.max(width, lineWidth);

                //1.11 因为换行，所以把lineWidth的值赋值为当前孩子的childWidth值
                lineWidth = childWidth;

            } else //不换行，当前行的Width ，值应该是等于加上当前孩子的前面的孩子的宽度和
            {
                width = Math.max(width, childWidthWithNewInChild);
                lineWidth = childWidthWithNewInChild;
            }

        }

        //1.12 加上最后一行的高度
        mMaxHeightOfWrapContent += lineHeight;

        // AT_MOST uses the widest row, 240 in the example above; EXACTLY and UNSPECIFIED both use
        // the spec size.
        int realWidth = widthMode == MeasureSpec.AT_MOST ? width : widthSize;
        /**
         设置此时高度，如果不是EXACTLY模式（wrap_content或UNSPECIFIED），使用累加的高度，否则使用给定的高度。
         */
        int realHeight;
        realHeight = getHeightOfWrapContent(heightMode, heightSize);

        //设置自身的宽高信息给到系统可以完成自身的布局展示
        setMeasuredDimension(realWidth, realHeight);
    }

    //generateLayoutParams()的作用：
    //1.生成布局参数类的实例
    //2.设定的宽高或者ID生效，需要通过onMeasure()执行的测量的值来设置，而onMeasure()的参数是通过调用此方法返回的值决定的。
    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    /**
     * Inflated children get MarginLayoutParams, which the cast in onMeasure requires.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    /**
     * Children added without params also get MarginLayoutParams, sized wrap_content with zero
     * margins.
     */
    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        ViewGroup.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        return new MarginLayoutParams(params);
    }

    //这个方法的作用是：如果此时是MeasureSpec.AT_MOST模式（也就是wrap_content）模式，那么得到的高度应该是HeightOfWrapContent，而不是最大可用高度。
    protected int getHeightOfWrapContent(int heightMode, int heightSize) {
        int realHeight = (heightMode == MeasureSpec.EXACTLY ? heightSize : mMaxHeightOfWrapContent);
        return realHeight;
    }

    /**
     * Holds the value from the latest measure pass, and 0 before the first.
     */
    public int getMaxHeightOfWrapContent() {
        return mMaxHeightOfWrapContent;
    }


}
