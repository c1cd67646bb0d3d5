/*
 * A TextView that cuts long text to a set number of lines ending in an ellipsis, an expand word
 * and an icon. When expanded, it appends a collapse word and icon instead. setContent stores the
 * text and state; setRealContent waits, by posting, until a width is known; getDisplayableText
 * measures with a DynamicLayout and builds the tail; getClickableSpanText attaches the icon and a
 * click span that toggles the state. Short taps outside the span are reported to the listener as
 * text clicks.
 */
package com.bravora.modulemain.mvpdisplay.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.DynamicLayout;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.bravora.modulemain.R;

/**
 * 可展开收起
 */

public class ExpandableTextView extends AppCompatTextView {
    /**
     * Raw text; it is re-applied on the first attach to a window.
     */
    private String mContent;
    /**
     * Default only; init replaces both words with string resources.
     */
    private String mExpandText = "全部";
    private String mCollapseText = "收起";
    private String SpaceSingle = " ";
    private String SpaceDouble = "  ";
    /**
     * Current state; the click span flips it and rebuilds the text.
     */
    private boolean isExpanded;

    private static final String ELLIPSIS = "...";
    private static final int DEFAULT_MAX_LINES = 2;

    /**
     * Text width without horizontal padding; it is taken once, the first time a positive view
     * width is seen, and not recomputed afterwards.
     */
    private int mWidth;
    private int maxCollapsedLines = DEFAULT_MAX_LINES;

    /**
     * Counts posted retries made while the width is still unknown.
     */
    private int retryTime = 0;
    private boolean isAttached;

    /**
     * Time of the last ACTION_DOWN, used to tell a short tap.
     */
    private long mTouchTime = 0;

    public ExpandableTextView(Context context) {
        super(context);
        init();
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mExpandText = getResources().getString(R.string.devicesetting_4G_card_all);
        mCollapseText = getResources().getString(R.string.message_Put_away);
        setMovementMethod(LinkMovementMethod.getInstance());
        addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Only the first attach re-applies the content; with no content stored, setContent
                // just clears the text.
                if (!isAttached) {
                    setContent(mContent, isExpanded);
                }
                isAttached = true;
            }

            @Override
            public void onViewDetachedFromWindow(View v) {

            }
        });
    }

    /**
     * Empty input blanks the view but keeps the stored content and state.
     */
    public void setContent(String content, boolean expand) {
        if (TextUtils.isEmpty(content)) {
            setText("");
            return;
        }
        mContent = content;
        isExpanded = expand;

        setRealContent();
    }

    private void setRealContent() {
        // For example, a 360 px view with 16 px padding on each side gives 328.
        if (mWidth <= 0 && getWidth() > 0) {
            mWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        }

        // With no width yet, the build is retried on a later frame through setContent; once more
        // than 10 retries have run, the text is blanked while waiting.
        if (mWidth <= 0) {
            if (retryTime > 10) {
                setText("");
            }

            post(() -> {
                retryTime += 1;
                setContent(mContent, isExpanded);
            });
        } else {
            setText(getDisplayableText());
        }
    }

    private CharSequence getDisplayableText() {
        // The layout uses the same paint, width and spacing as the view, so its line count matches
        // what will be drawn.
        DynamicLayout layout = new DynamicLayout(processMixedText(mContent),  getPaint(), mWidth, Layout.Alignment.ALIGN_NORMAL, getLineSpacingMultiplier(), getLineSpacingExtra(), true);
        int lineCount = layout.getLineCount();
        // Text that fits is shown raw, without any tail.
        if (lineCount <= maxCollapsedLines) {
            return mContent;
        }

        float iconWidth = 0;

        Drawable drawable;
        if(isExpanded){
            drawable = ContextCompat.getDrawable(getContext(), R.mipmap.message_ico_notice_retract);
        }else{
            drawable = ContextCompat.getDrawable(getContext(), R.mipmap.message_ico_notice_retract);
        }

        // A missing icon counts as zero width.
        if (drawable != null) {
            iconWidth = drawable.getIntrinsicWidth();
        }

        if (isExpanded) {
            float lineWidth = layout.getLineWidth(layout.getLineCount() - 1);
            // 空两个格 + iconWidth + collapseText
            float endWidth = getPaint().measureText(mCollapseText + SpaceDouble) + iconWidth;
            // The collapse word, two spaces and the icon move to a new line when they would
            // overflow; for example, a last line of 300 plus 60 against a width of 328 wraps.
            if (lineWidth + endWidth > mWidth) {
                return getClickableSpanText(processMixedText(mContent) + "\n" + mCollapseText);
            } else {
                return getClickableSpanText(processMixedText(mContent) + SpaceSingle + mCollapseText);
            }
        } else {
            String endString;
            int position;
            float iconSpace;
            endString = ELLIPSIS + SpaceSingle + mExpandText + SpaceSingle;
            // 空一格 + iconSpace + expandText
            iconSpace = iconWidth;
            // The fit is computed on the last visible line, from its start and end offsets and its
            // width.
            position = getFitPosition(endString,
                    layout.getLineEnd(maxCollapsedLines - 1),
                    layout.getLineStart(maxCollapsedLines - 1),
                    layout.getLineWidth(maxCollapsedLines - 1),
                    getPaint().measureText(endString) + iconSpace, 0);

            // The kept prefix comes from the processed text, so position indexes the same string
            // that getFitPosition measured.
            return getClickableSpanText(processMixedText(mContent).substring(0, position) + ELLIPSIS + SpaceSingle + mExpandText);
        }
    }

    /**
     * 处理数字、字母、中文等混合情况
     *
     * @param text
     * @return
     */
    public static String processMixedText(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }

        // 处理连续的5个以上数字
        text = text.replaceAll("(\\d{5})", "$1\u200B");

        // 处理连续的10个以上字母
        text = text.replaceAll("([a-zA-Z]{10})", "$1\u200B");

        // 处理连续中文和字母混合
        text = text.replaceAll("([\u4e00-\u9fa5])([a-zA-Z])", "$1 $2");
        text = text.replaceAll("([a-zA-Z])([\u4e00-\u9fa5])", "$1 $2");

        return text;

    }

    private SpannableStringBuilder getClickableSpanText(String content) {
        Drawable drawable;
        // Two spaces are appended: the image span covers the second one (content.length()+1 to the
        // end), and the click span runs from the last occurrence of the tail word through the
        // icon.
        SpannableStringBuilder ssb = new SpannableStringBuilder(content + SpaceDouble);

        int startIndex = content.lastIndexOf(isExpanded ? mCollapseText : mExpandText);
        // If the tail word is absent, the text is returned with no spans.
        if (startIndex >= 0) {

            if(isExpanded){
                drawable = ContextCompat.getDrawable(getContext(), R.mipmap.message_ico_notice_retract);
            }else{
                drawable = ContextCompat.getDrawable(getContext(), R.mipmap.message_ico_notice_expand);
            }
            // ImageSpan draws using the drawable's bounds, so they are set to its intrinsic size.
            drawable.setBounds(0, 0,
                    drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight());
            ssb.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), content.length() + 1,
                    ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ClickableSpan span = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Toggles the state, rebuilds the text, then notifies the listener with the
                    // new state.
                    isExpanded = !isExpanded;
                    setContent(mContent, isExpanded);
                    requestLayout();
                    if (expandListener != null) {
                        expandListener.onExpand(ExpandableTextView.this, isExpanded);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color.src_c1));
                    ds.setUnderlineText(false);
                }
            };
            ssb.setSpan(span, startIndex, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ssb;
    }


    /**
     * Estimates how many characters fit beside the tail in proportion to width. For a 300 px line
     * of 30 characters with a 60 px tail and no extra space, that is (300-60)*30/300 = 24. If that
     * many characters measure at or under 240, the position is start+24; otherwise the width of
     * two spaces is added to the reserve and the estimate shrinks. It returns the line end
     * unchanged once the estimate is no longer than the tail string.
     */
    private int getFitPosition(String endString, final int end, int start, float lineWidth, float endStringWidth, float space) {

        int targetCharArrayLength = (int) ((lineWidth - (endStringWidth + space)) * (end - start) / lineWidth);
        if (targetCharArrayLength <= endString.length()) {
            return end;
        }
        TextPaint textPaint = getPaint();
        String lineContent = processMixedText(mContent);

        int targetTextLength = start + targetCharArrayLength;
        float targetWidth = textPaint.measureText(lineContent.substring(start, targetTextLength));


        if (targetWidth <= lineWidth - endStringWidth) {
            return targetTextLength;
        }

        space = space + getPaint().measureText( SpaceDouble);
        return getFitPosition(endString, end, start, lineWidth, endStringWidth, space);
    }

    /**
     * A down-to-up gap of 300 ms or less counts as a tap; the event still goes to super, so
     * LinkMovementMethod can fire the span.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mTouchTime = System.currentTimeMillis();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (System.currentTimeMillis() - mTouchTime <= 300) {
                handleClick(event);
            }
        }

        return super.onTouchEvent(event);
    }

    /**
     * Maps the tap to a character offset and reports a text click only when no clickable span is
     * there; a tap on the span is left to its onClick. With no layout yet, any tap counts as a
     * text click.
     */
    private void handleClick(MotionEvent event) {
        Layout layout = getLayout();
        if (layout == null || event == null) {
            if (expandListener != null) {
                expandListener.onTextClick(this);
            }
            return;
        }

        // Converts view coordinates into layout coordinates by removing padding and adding scroll.
        int x = (int) (event.getX() - getTotalPaddingLeft() + getScrollX());
        int y = (int) (event.getY() - getTotalPaddingTop() + getScrollY());

        int line = layout.getLineForVertical(y);
        line = Math.max(0, Math.min(line, layout.getLineCount() - 1));
        int offset = layout.getOffsetForHorizontal(line, x);
        // Clamping maps a tap past the text onto its last character.
        offset = Math.max(0, Math.min(offset, getText().length() - 1));


        CharSequence text = getText();
        boolean hasClickableSpan = false;
        if (text instanceof Spannable) {
            ClickableSpan[] spans = ((Spannable) text).getSpans(offset, offset, ClickableSpan.class);
            hasClickableSpan = spans.length > 0;
        }

        if (!hasClickableSpan) {
            if (expandListener != null) {
                expandListener.onTextClick(this);
            }
            return;
        }
    }

    /**
     * Takes effect at the next setContent; it must be at least 1, because the last visible line is
     * read at index maxCollapsedLines - 1.
     */
    public void setMaxCollapsedLines(int maxLines) {
        maxCollapsedLines = maxLines;
    }

    public void setOnExpandListener(OnExpandListener onExpandListener) {
        expandListener = onExpandListener;
    }

    private OnExpandListener expandListener;

    /**
     * onTextClick is for taps outside the toggle span; onExpand receives the state after a toggle.
     */
    public interface OnExpandListener {

        void onTextClick(TextView textView);
        void onExpand(TextView textView, boolean expanded);
    }

}
