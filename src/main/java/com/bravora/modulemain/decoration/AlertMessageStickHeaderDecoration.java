/*
 * Draws a vertical timeline line beside visible list rows and, for grouped message lists, a white
 * band with the group name above each group header, reporting the current group to a listener
 * while scrolling. onDraw picks a drawing path by adapter type: the grouped path uses the
 * adapter's header, ad-item, group-name and count queries, while the plain path only looks at
 * position and item count. getItemOffsets reserves the band's height above headers other than the
 * first and ad items, so the band drawn just above itemView.getTop() lands in that reserved gap.
 * Paints and sizes are set once in the constructor and reused on every frame.
 */
package com.bravora.modulemain.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.recyclerview.widget.RecyclerView;

import com.nordatra.base.utils.view.DisplayUtil;
import com.bravora.commonutils.utils.ViewUtil;
import com.bravora.modulemain.R;
import com.bravora.modulemain.adapter.AISearchMessageAdapter;
import com.bravora.modulemain.adapter.X35MessageItemAdapter;
import com.bravora.modulesrc.SrcStringManager;

import java.util.Date;

/**
 * 实现RecyclerView中悬浮粘贴条目的效果
 */
public class AlertMessageStickHeaderDecoration extends RecyclerView.ItemDecoration {

    // Item头部高度
    private int mItemHeaderHeight;

    // Item头部背景画笔
    private Paint mItemHeaderPaint;

    // 竖线画笔
    private Paint mLinePaint;

    // 日期画笔
    private Paint mDatePaint;

    // 数字画笔
    private Paint mTextPaint;

    // 左侧内边距
    private int mTextPaddingLeft;

    // 内边距
    private int mPadding;

    // 一个圆的半径
    private int mRadius;

    private OnDateChangeListener mDateChangeListener;

    private Rect mTextRect;

    /**
     * Uses the default line colour resource for the timeline.
     */
    public AlertMessageStickHeaderDecoration(Context context) {
        this(context, R.color.src_c56);
    }

    public AlertMessageStickHeaderDecoration(Context context, @ColorRes int lineColorId){

        // Sizes are turned into pixels once, here, with the context's density; at density 2 the
        // band is 46 px high and the radius 30 px.
        mItemHeaderHeight = dp2px(context, 23);
        mTextPaddingLeft = dp2px(context, 15);
        mPadding = dp2px(context, 10);
        mRadius = dp2px(context, 15);

        // 画头部背景的Paint
        mItemHeaderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mItemHeaderPaint.setColor(Color.WHITE);

        // 画日期的Paint
        mDatePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDatePaint.setTextSize(DisplayUtil.sp2px(context, 12f));
        // Colours are resolved once at construction, so the date and number paints keep the
        // colours resolved here.
        mDatePaint.setColor(context.getResources().getColor(R.color.src_text_c2));

        // 画数字的Paint
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextSize(DisplayUtil.sp2px(context, 16f));
        mTextPaint.setColor(context.getResources().getColor(R.color.src_text_c2));

        // 画竖线的Paint
        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setColor(context.getResources().getColor(lineColorId));
        mLinePaint.setAntiAlias(true);
        // The timeline stroke is 1 dp wide, converted by the shared display helper rather than the
        // local dp2px.
        mLinePaint.setStrokeWidth(DisplayUtil.dp2px(context, 1f));

        // Scratch bounds that calculateTextRect measures into and may replace with a wider
        // rectangle.
        mTextRect = new Rect();
    }

    /**
     * Returns a column width fitted to the wider of the "today" text and "11-11" in the number
     * paint, plus left padding on both sides and one radius. Example at density 2: 40 + 30*2 + 30 =
     * 130 px. Overwrites mTextRect.
     */
    public int calculateTextRect(Context context){
        Rect rect = new Rect();
        String todayText = context.getString(SrcStringManager.SRC_MJRefreshHeaderDateTodayText);
        mTextPaint.getTextBounds(todayText, 0, todayText.length(), rect);
        // A fixed five-character sample sizes the column for a short date label; the wider of it
        // and the today text decides the width.
        mTextPaint.getTextBounds("11-11", 0, 5, mTextRect);
        if (rect.width() > mTextRect.width()){
            mTextRect = rect;
        }
        return mTextRect.width() + mTextPaddingLeft * 2 + mRadius;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The grouped path returns early, so at most one path runs per frame; any other adapter
        // type gets no drawing.
        if (parent.getAdapter() instanceof X35MessageItemAdapter){
            drawForX35MessageAdapter(c, parent, (X35MessageItemAdapter) parent.getAdapter());
            return;
        }

        if (parent.getAdapter() instanceof AISearchMessageAdapter) {
            drawForAISearchMessageAdapter(c, parent, (AISearchMessageAdapter) parent.getAdapter());
        }
    }

    private void drawForX35MessageAdapter(Canvas c, RecyclerView parent, X35MessageItemAdapter adapter){
        final int count = parent.getChildCount();
        // A null data list counts as zero items, so no header line is drawn downward.
        int itemCount = adapter.getDataList() == null ? 0 : adapter.getDataList().size();
        for (int i = 0; i < count; i++) {
            //一、获取itemView 和 数据position
            View itemView = parent.getChildAt(i);
            // The anchor whose horizontal centre fixes the line's x; if it is null no line is
            // drawn for the row, though a header still gets its band and text.
            View eventTypeView = itemView.findViewById(R.id.event_type_container_fl);

            int position = parent.getChildLayoutPosition(itemView);
            boolean isItemHeader = adapter.isItemHeader(position);// 是否为分组头部
            boolean isNativeAdItem = adapter.isNativeAdItem(position);//获取item是否为广告
            if (isNativeAdItem) {
                // Ad rows keep their anchor deeper in the view tree, so it is searched recursively
                // instead.
                eventTypeView = ViewUtil.recursiveSearchView(itemView, R.id.native_ad_logo_iv);
            }

            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();
            String nameOfTime = adapter.getGroupName(position);
            Date dateOfTime = adapter.getGroupNameDate(position);
            String messageNumOfTimeFormat = parent.getContext().getString(SrcStringManager.SRC_messages_Total);
            String messageNumOfTime = null;
            // The count text stays null when the group's message count is zero or less.
            if (adapter.getMsgNum(position) > 0) {
                messageNumOfTime = String.format(messageNumOfTimeFormat, "" + adapter.getMsgNum(position));
            }

            // 判断是否绘制 线段 和 日期
            if (isItemHeader) {
                // 画竖线
                if (position + 1 < itemCount && eventTypeView != null) {
                    // On a header the line starts 25 dp below the row's top padding, at the dot,
                    // and runs to the row bottom, only when another item follows it.
                    int x = (eventTypeView.getLeft() + eventTypeView.getWidth() / 2);
                    c.drawLine(x,
                            itemView.getTop() + itemView.getPaddingTop() + DisplayUtil.dp2px(parent.getContext(), 25f),
                            x,
                            itemView.getBottom(),
                            mLinePaint
                    );
                }

                // The list's first header, when it is also the first visible child, gets neither a
                // band nor a listener callback.
                if (position == 0 && i == 0) {
                    continue;//第一个头部不绘制悬停标题
                }
                // A header at or above 70 px from the list top means its own group is now current;
                // a header lower down means the item before it, position - 1, still defines the
                // current group, so the listener gets that item's name, date and count.
                if (itemView.getTop() <= 70) {
                    if (mDateChangeListener != null) {
                        mDateChangeListener.onChange(nameOfTime, dateOfTime, messageNumOfTime);
                    }
                } else if (itemView.getTop() > 70) {
                    if (mDateChangeListener != null) {
                        String name = adapter.getGroupName(position - 1);
                        Date date = adapter.getGroupNameDate(position - 1);
                        String messageNum = String.format(messageNumOfTimeFormat, "" + adapter.getMsgNum(position - 1));
                        mDateChangeListener.onChange(name, date, messageNum);
                    }
                }
                // 绘制 日期 文本 且 BackColor
                c.drawRect(left, itemView.getTop() - mItemHeaderHeight, right, itemView.getTop(), mItemHeaderPaint);
                // Centres the name in the band: baseline = top - band/2 + textHeight/2, e.g. top
                // 200, band 46, text height 24 gives 200 - 23 + 12 = 189.
                Rect textRect = new Rect();
                mDatePaint.getTextBounds(nameOfTime, 0, nameOfTime.length(), textRect);
                int textHeight = textRect.height();
                c.drawText(nameOfTime, left + mTextPaddingLeft, itemView.getTop() - mItemHeaderHeight / 2 + (textHeight / 2), mDatePaint);
            }else {
                // Non-header rows draw only the connecting line, never a band.
                if (eventTypeView != null) {
                    int x = (eventTypeView.getLeft() + eventTypeView.getWidth() / 2);

                    // Inside a group the line spans the whole row; on a group's last row or the
                    // list's last row it stops at the dot, 25 dp below the top padding, or for ad
                    // rows at bottom minus the anchor's bottom and height.
                    if (position + 1 < itemCount) {
                        if (!adapter.isItemHeader(position + 1)) {
                            //下一项仍属同一组，竖线贯穿整个Item
                            c.drawLine(x,
                                    itemView.getTop(),
                                    x,
                                    itemView.getBottom(),
                                    mLinePaint
                            );
                        } else {
                            //本组最后一项，竖线只画到圆点处
                            c.drawLine(x,
                                    itemView.getTop(),
                                    x,
                                    isNativeAdItem ? itemView.getBottom() - eventTypeView.getBottom() - eventTypeView.getHeight() : itemView.getTop() + itemView.getPaddingTop() + DisplayUtil.dp2px(parent.getContext(), 25f),
                                    mLinePaint
                            );
                        }

                    } else {
                        //列表最后一项，竖线只画到圆点处
                        c.drawLine(x,
                                itemView.getTop(),
                                x,
                                isNativeAdItem ? itemView.getBottom() - eventTypeView.getBottom() - eventTypeView.getHeight() : itemView.getTop() + itemView.getPaddingTop() + DisplayUtil.dp2px(parent.getContext(), 25f),
                                mLinePaint
                        );
                    }
                }

            }

        }
    }

    private void drawForAISearchMessageAdapter(Canvas c, RecyclerView parent, AISearchMessageAdapter adapter) {
        final int count = parent.getChildCount();
        // The last row is judged against the adapter's item count, not a data list.
        int totalItemCount = adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            //一、获取itemView 和 数据position
            View itemView = parent.getChildAt(i);
            int position = parent.getChildLayoutPosition(itemView);
            View eventLogoAnchor = itemView.findViewById(R.id.event_type_container_fl);

            if (eventLogoAnchor != null) {
                int x = (eventLogoAnchor.getLeft() + eventLogoAnchor.getWidth() / 2);
                // The first row's line starts at the dot 25 dp below the padding, the last row's
                // ends there, and middle rows span the whole row; a one-item list takes the
                // first-row branch.
                if (position == 0) {
                    c.drawLine(x,
                            itemView.getTop() + itemView.getPaddingTop() + DisplayUtil.dp2px(parent.getContext(), 25f),
                            x,
                            itemView.getBottom(),
                            mLinePaint
                    );

                } else {
                    if (position + 1 < totalItemCount) {
                        //中间Item，竖线贯穿整个Item
                        c.drawLine(x,
                                itemView.getTop(),
                                x,
                                itemView.getBottom(),
                                mLinePaint
                        );
                    } else {
                        //最后一项，竖线只画到圆点处
                        c.drawLine(x,
                                itemView.getTop(),
                                x,
                                itemView.getTop() + itemView.getPaddingTop() + DisplayUtil.dp2px(parent.getContext(), 25f),
                                mLinePaint
                        );
                    }
                }
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getAdapter() instanceof X35MessageItemAdapter){
            X35MessageItemAdapter adapter = (X35MessageItemAdapter) parent.getAdapter();
            int pos = parent.getChildLayoutPosition(view);

            // Headers other than position 0, and not ad rows, get mItemHeaderHeight of top space
            // for the band; other rows get 0, and other adapter types leave outRect untouched.
            if (adapter.isItemHeader(pos) && pos != 0 &&!adapter.isNativeAdItem(pos)) {
                // 为悬停标题留出上方高度
                outRect.top = mItemHeaderHeight;
            }else {
                outRect.top=0;
            }
        }
    }

    /**
     * dp转px
     */
    private int dp2px(Context context, float val) {
        // Rounds to the nearest pixel: 23 dp at density 2.625 gives 60.375 + 0.5 = 60.875, cast to
        // 60.
        return (int) (val * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Only one listener is kept; passing null stops the callbacks.
     */
    public void setOnDateChangeListener(OnDateChangeListener dateChangeListener) {
        mDateChangeListener = dateChangeListener;
    }

    public interface OnDateChangeListener {

        /**
         *
         * @param nameOfTime --分组名称
         * @param dateOfTime --分组日期
         * @param messageNumOfTime --总消息数文本
         */
        void onChange(String nameOfTime, Date dateOfTime, String messageNumOfTime);

    }

}
