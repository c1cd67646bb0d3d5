/*
 * Shows a dialog with an optional content line, an optional tips line and up to two action
 * buttons, each set up through the chainable setters before the dialog is shown. The setters only
 * store values in fields. onCreate inflates the view binding, and initView then copies those
 * fields onto the views once, so setter calls made after the dialog is first created do not change
 * what is on screen. Button clicks go to an IClickListener and never dismiss the dialog, so
 * closing it is left to the caller.
 */
package com.bravora.modulemain.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.bravora.commonutils.dialog.CommonDialog;
import com.bravora.modulemain.databinding.DialogDevSettingTfCardFormatBinding;

public class TFCardFormatDialog extends CommonDialog {

    /**
     * Every show flag defaults to false, so any section whose setter was never called stays GONE.
     */
    private boolean actionButtonShow;

    private String actionButtonText;

    private int actionButtonTextColor;

    private boolean contentShow;

    private String contentText;

    /**
     * Read when a button is clicked rather than in initView, so it may be set before or after the
     * dialog is shown.
     */
    private IClickListener iClickListener;

    private boolean leftActionButtonShow;

    private String leftActionButtonText;

    private int leftActionButtonTextColor;

    private DialogDevSettingTfCardFormatBinding mBinding;

    private boolean tipsShow;

    private String tipsText;

    public interface IClickListener {
        void onLeftActionClick();

        void onRightActionClick();
    }

    public TFCardFormatDialog(Context context) {
        super(context);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mBinding = DialogDevSettingTfCardFormatBinding.inflate(getLayoutInflater());
        setContentView(this.mBinding.getRoot());
        initView();
    }

    public void initView() {
        setWidthScale(0.7f);
        // Listeners are attached even to buttons that end up GONE. A null listener makes the click
        // a no-op, and the dialog stays open either way.
        this.mBinding.actionLeftTv.setOnClickListener(v -> {
            if (iClickListener != null) {
                iClickListener.onLeftActionClick();
            }
        });
        this.mBinding.actionRightTv.setOnClickListener(v -> {
            if (iClickListener != null) {
                iClickListener.onRightActionClick();
            }
        });
        if (contentShow) {
            this.mBinding.desc1Tv.setVisibility(View.VISIBLE);
            this.mBinding.desc1Tv.setText(this.contentText);
        } else {
            this.mBinding.desc1Tv.setVisibility(View.GONE);
        }
        if (tipsShow) {
            this.mBinding.desc2Tv.setVisibility(View.VISIBLE);
            this.mBinding.desc2Tv.setText(this.tipsText);
        } else {
            this.mBinding.desc2Tv.setVisibility(View.GONE);
        }
        if (actionButtonShow) {
            this.mBinding.actionRightTv.setText(this.actionButtonText);
            // The color argument is a color resource id passed to getColor, not an ARGB value.
            // Leaving it at 0 while the button is shown makes the lookup fail with
            // Resources.NotFoundException.
            this.mBinding.actionRightTv.setTextColor(getContext().getResources().getColor(this.actionButtonTextColor));
            this.mBinding.actionRightTv.setVisibility(View.VISIBLE);
            // The vDiv divider is shown and hidden together with the right button only; the left
            // button's visibility never touches it.
            this.mBinding.vDiv.setVisibility(View.VISIBLE);
        } else {
            this.mBinding.actionRightTv.setVisibility(View.GONE);
            this.mBinding.vDiv.setVisibility(View.GONE);
        }
        if (leftActionButtonShow) {
            this.mBinding.actionLeftTv.setText(this.leftActionButtonText);
            // Same resource-id rule as the right button: a 0 color id with leftActionButtonShow
            // true fails in getColor.
            this.mBinding.actionLeftTv.setTextColor(getContext().getResources().getColor(leftActionButtonTextColor));
            this.mBinding.actionLeftTv.setVisibility(View.VISIBLE);
        } else {
            this.mBinding.actionLeftTv.setVisibility(View.GONE);
        }
    }

    /**
     * Returns this so setup can be chained, e.g. new TFCardFormatDialog(ctx).setContent(true,
     * msg).setTips(false, null). The text is ignored when show is false.
     */
    public TFCardFormatDialog setContent(boolean show, String text) {
        this.contentShow = show;
        this.contentText = text;
        return this;
    }

    public TFCardFormatDialog setLeftActionButton(boolean show, String actionButtonText, int actionButtonTextColor) {
        this.leftActionButtonShow = show;
        this.leftActionButtonText = actionButtonText;
        this.leftActionButtonTextColor = actionButtonTextColor;
        return this;
    }

    /**
     * Returns void, unlike the other setters, so it has to be a separate statement after any
     * chain.
     */
    public void setListener(IClickListener listener) {
        this.iClickListener = listener;
    }

    public TFCardFormatDialog setRightActionButton(boolean show, String actionButtonText, int actionButtonTextColor) {
        this.actionButtonShow = show;
        this.actionButtonText = actionButtonText;
        this.actionButtonTextColor = actionButtonTextColor;
        return this;
    }

    public TFCardFormatDialog setTips(boolean show, String tipsText) {
        this.tipsShow = show;
        this.tipsText = tipsText;
        return this;
    }
}
