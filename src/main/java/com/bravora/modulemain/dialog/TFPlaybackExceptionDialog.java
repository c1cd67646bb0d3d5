/*
 * Presents a bottom sheet for a playback card error, with a configurable action button, an
 * optional tips line, a close button and a help sentence ending in a tappable link. Callers set
 * the button and tips through the chainable setters before showing. createDialogView supplies the
 * bound layout, and onCreate then runs initView, which copies those fields to the views once, and
 * afterwards locks dragging. The action button notifies IActionListener and dismisses the sheet,
 * while the link only notifies.
 */
package com.bravora.modulemain.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.bravora.commonutils.dialog.X35BottomSheetDialog;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.DialogTfPlaybackExceptionBinding;
import com.bravora.modulesrc.SrcStringManager;

public class TFPlaybackExceptionDialog extends X35BottomSheetDialog {

    private int actionButtonBackground;

    private String actionButtonText;

    private int actionButtonTextColor;

    private DialogTfPlaybackExceptionBinding mBinding;

    /**
     * May be null; every click checks it first, so with no listener the clicks only close the
     * sheet or do nothing.
     */
    private IActionListener mListener;

    private boolean tipsShow;

    private String tipsText;

    public interface IActionListener {
        void onActionClick();

        void onFixActionClick();
    }

    public TFPlaybackExceptionDialog(Context context) {
        super(context, true);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initView();
        // Dragging is turned off after the views are set up, so the sheet cannot be swiped away;
        // the close and action buttons are the exits this class adds.
        getBehavior().setDraggable(false);
    }

    @Override
    protected View createDialogView(Context context) {
        // initView reads mBinding, so this inflation must have run before onCreate reaches
        // initView.
        this.mBinding = DialogTfPlaybackExceptionBinding.inflate(getLayoutInflater());
        return this.mBinding.getRoot();
    }

    private void initView() {
        this.mBinding.dialogPlaybackActionTv.setText(this.actionButtonText);
        // Both color and background are resource ids, so setActionButton must be called before
        // showing; a 0 color id fails in getColor.
        this.mBinding.dialogPlaybackActionTv.setTextColor(getContext().getResources().getColor(this.actionButtonTextColor));
        this.mBinding.dialogPlaybackActionTv.setBackgroundResource(this.actionButtonBackground);
        this.mBinding.dialogPlaybackTipsTv.setText(this.tipsText);
        this.mBinding.dialogPlaybackTipsTv.setVisibility(this.tipsShow ? View.VISIBLE : View.GONE);
        this.mBinding.closeBtn.setOnClickListener(v -> dismiss());
        this.mBinding.dialogPlaybackActionTv.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onActionClick();
            }
            // Dismisses after notifying even when no listener is set, so the action button always
            // closes the sheet.
            dismiss();
        });
        String fixActionStr = getContext().getString(SrcStringManager.SRC_playback_card_abnormal_help_1_go);
        String desc5Str = getContext().getString(SrcStringManager.SRC_playback_card_abnormal_help_1) + fixActionStr;
        // lastIndexOf picks the appended copy of the link text even if the help text also contains
        // it. For example, help "Card error, Go" plus link "Go" gives length 16 and startIndex 14,
        // so the spans cover 14..16.
        int startIndex = desc5Str.lastIndexOf(fixActionStr);
        SpannableString ssText = new SpannableString(desc5Str);
        ssText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Unlike the action button, tapping the link leaves the sheet open.
                if (mListener != null) {
                    mListener.onFixActionClick();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);// 去掉下划线
            }
        }, startIndex, desc5Str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ssText.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.src_c1)), startIndex, desc5Str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The ClickableSpan only receives taps because LinkMovementMethod is installed on this
        // TextView just below.
        mBinding.dialogPlaybackDesc5Tv.setText(ssText);
        mBinding.dialogPlaybackDesc5Tv.setHighlightColor(getContext().getResources().getColor(R.color.src_trans));//设置点击后文字背景颜色
        mBinding.dialogPlaybackDesc5Tv.setMovementMethod(LinkMovementMethod.getInstance());//启动超链接
    }

    public TFPlaybackExceptionDialog setActionButton(String actionButtonText, int actionButtonTextColor, int actionButtonBackground) {
        this.actionButtonText = actionButtonText;
        this.actionButtonTextColor = actionButtonTextColor;
        this.actionButtonBackground = actionButtonBackground;
        return this;
    }

    public void setListener(IActionListener listener) {
        this.mListener = listener;
    }

    public TFPlaybackExceptionDialog setTips(boolean show, String tipsText) {
        this.tipsShow = show;
        this.tipsText = tipsText;
        return this;
    }
}
