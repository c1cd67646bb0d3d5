/*
 * Shows a Material-style tip dialog whose title, content text, optional custom view and up to two
 * buttons are all described by a Builder. The Builder only collects values; build() hands it to
 * the dialog, which keeps the reference and reads it in three places: onCreate, where initData
 * copies texts, colors and flags onto the inflated views; onStart, where a set alpha dims what is
 * behind the dialog; and onClick, where autoDismiss and the callbacks are looked up at click time.
 * Views exist only after onCreate, which Android runs on the first show, so the view getters
 * return null before that.
 */
package com.bravora.commonutils.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.bravora.commonutils.R;

public class MaterialTipDialog extends CommonDialog implements View.OnClickListener {

    private static final String TAG = "MaterialTipDialog";

    /**
     * Shared configuration. initData reads it once at creation, but onClick and onStart read it
     * again each time they run, so changing the callbacks or autoDismiss on the builder after
     * build still takes effect.
     */
    protected Builder builder;

    protected TextView tvTitleView;
    protected FrameLayout flContentView;
    protected TextView tvContentView;
    protected View vhDividerLine;
    protected View vvDividerLine;
    protected TextView tvNegativeTextView;
    protected TextView tvPositiveTextView;

    protected MaterialTipDialog(@NonNull Builder builder) {
        super(builder.context);
        this.builder = builder;
    }

    protected MaterialTipDialog(@NonNull Builder builder, int style) {
        super(builder.context, style);
        this.builder = builder;
    }

    /**
     * Layout inflated in onCreate. A subclass returning another layout must still provide every id
     * that initView looks up, with the same view types, or the casts and the later calls on those
     * fields fail.
     */
    protected int getLayoutId() {
        return R.layout.material_tip_dialog_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // initView must run before initListener and initData, since both use the fields it fills.
        initView();
        initListener();
        initData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // -1 marks alpha as unset and leaves the window's themed dim untouched. Any other value
        // becomes dimAmount, the window dim level where 0 is no dimming and 1 is fully opaque, and
        // the dim flag is added so the value takes effect. This runs on every start, so it is
        // reapplied each time the dialog is shown.
        if (builder.alpha != -1) {
            Window window = getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.dimAmount = builder.alpha;
                params.flags = params.flags | WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                window.setAttributes(params);
            }
        }
    }

    private void initView() {
        tvTitleView = (TextView) findViewById(R.id.tv_title);
        flContentView = ((FrameLayout) findViewById(R.id.fl_content));
        tvContentView = (TextView) findViewById(R.id.tv_content);
        vhDividerLine = findViewById(R.id.v_h_divider_line);
        vvDividerLine = findViewById(R.id.v_v_divider_line);
        tvNegativeTextView = (TextView) findViewById(R.id.tv_negative);
        tvPositiveTextView = (TextView) findViewById(R.id.tv_positive);
    }

    private void initListener() {
        tvNegativeTextView.setOnClickListener(this);
        tvPositiveTextView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_negative) {
            // The dialog is dismissed before the callbacks run. With autoDismiss false it stays
            // open and the caller must dismiss it. When both a single callback and a
            // ButtonCallback are set, both fire, the single one first.
            if (builder.autoDismiss) {
                dismiss();
            }
            if (builder.mNegativeCallback != null) {
                builder.mNegativeCallback.onClick(v);
            }

            if (builder.buttonCallback != null) {
                builder.buttonCallback.onNegative(v);
            }
        } else if (v.getId() == R.id.tv_positive) {
            if (builder.autoDismiss) {
                dismiss();
            }
            if (builder.mPositiveCallback != null) {
                builder.mPositiveCallback.onClick(v);
            }

            if (builder.buttonCallback != null) {
                builder.buttonCallback.onPositive(v);
            }
        }
    }

    private void initData() {

        // An empty or null title hides the title row entirely rather than leaving a blank line.
        if (!isTextEmpty(builder.title)) {
            tvTitleView.setVisibility(View.VISIBLE);
            tvTitleView.setText(builder.title);
        } else {
            tvTitleView.setVisibility(View.GONE);
        }
        // -1 is the unset marker for every color field; it keeps the color from the layout.
        if (builder.titleColor != -1) {
            tvTitleView.setTextColor(builder.titleColor);
        }

        // The content frame is hidden only when there is neither text nor a custom view. With a
        // custom view and no text, the frame stays visible while the text view inside it is hidden
        // below.
        if (isTextEmpty(builder.content) && builder.customView == null) {
            flContentView.setVisibility(View.GONE);
        } else {
            flContentView.setVisibility(View.VISIBLE);
        }

        if (!isTextEmpty(builder.content)) {
            tvContentView.setVisibility(View.VISIBLE);
            tvContentView.setText(builder.content);
        } else {
            tvContentView.setVisibility(View.GONE);
        }
        if (builder.contentColor != -1) {
            tvContentView.setTextColor(builder.contentColor);
        }
        // Centered is the default and keeps the layout's gravity; only false changes it, to start
        // alignment.
        if (!builder.contentCentered) {
            tvContentView.setGravity(Gravity.START);
        }
        if (builder.customView != null) {
            // Removing first keeps addView from failing if the view is already a child of this
            // frame. A view still attached to some other parent would still make addView throw.
            flContentView.removeView(builder.customView);
            flContentView.addView(builder.customView);
        }

        if (!isTextEmpty(builder.negativeText)) {
            tvNegativeTextView.setVisibility(View.VISIBLE);
            tvNegativeTextView.setText(builder.negativeText);
        } else {
            tvNegativeTextView.setVisibility(View.GONE);
        }
        if (builder.negativeTextColor != -1) {
            tvNegativeTextView.setTextColor(builder.negativeTextColor);
        }

        if (!isTextEmpty(builder.positiveText)) {
            tvPositiveTextView.setVisibility(View.VISIBLE);
            tvPositiveTextView.setText(builder.positiveText);
        } else {
            tvPositiveTextView.setVisibility(View.GONE);
        }
        if (builder.positiveTextColor != -1) {
            tvPositiveTextView.setTextColor(builder.positiveTextColor);
        }

        // Divider and background choice, for example: with both texts set, both dividers show and
        // the buttons get left- and right-rounded backgrounds. With only positiveText set, the
        // horizontal divider shows, the vertical one is hidden and the positive button gets the
        // single rounded background. With neither set, both dividers are hidden.
        if (!isTextEmpty(builder.negativeText) && !isTextEmpty(builder.positiveText)) {
            vhDividerLine.setVisibility(View.VISIBLE);
            vvDividerLine.setVisibility(View.VISIBLE);
            tvNegativeTextView.setBackgroundResource(R.drawable.common_selector_corner_15_left);
            tvPositiveTextView.setBackgroundResource(R.drawable.common_selector_corner_15_right);
        } else {
            if (isTextEmpty(builder.negativeText) && isTextEmpty(builder.positiveText)) {
                vhDividerLine.setVisibility(View.GONE);
                vvDividerLine.setVisibility(View.GONE);
            } else {
                vhDividerLine.setVisibility(View.VISIBLE);
                vvDividerLine.setVisibility(View.GONE);
                if (!isTextEmpty(builder.negativeText)) {
                    tvNegativeTextView.setBackgroundResource(R.drawable.common_selector_corner_15);
                } else {
                    tvPositiveTextView.setBackgroundResource(R.drawable.common_selector_corner_15);
                }
            }
        }

        // Applied during onCreate, so these builder values replace any setCancelable,
        // setCanceledOnTouchOutside or dismiss listener set directly on the dialog before its
        // first show.
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        setOnDismissListener(builder.onDismissListener);
    }

    /**
     * True for null as well as for zero-length text.
     */
    private boolean isTextEmpty(CharSequence charSequence) {
        return TextUtils.isEmpty(charSequence);
    }

    /**
     * Returns the builder's view, which may be null. The view getters below return null until
     * onCreate has run.
     */
    public View getCustomView() {
        return builder.customView;
    }

    public TextView getContentTextView() {
        return tvContentView;
    }

    public FrameLayout getFlContentView() {
        return flContentView;
    }

    public TextView getNegativeTextView() {
        return tvNegativeTextView;
    }

    public TextView getPositiveTextView() {
        return tvPositiveTextView;
    }

    public TextView getTitleView() {
        return tvTitleView;
    }

    /**
     * Fluent setter chain: each setter returns this and only stores a value, so nothing touches
     * the views until the dialog is created.
     */
    public static class Builder {

        protected final Context context;

        protected CharSequence title;
        protected int titleColor = -1;
        protected CharSequence content;
        protected int contentColor = -1;
        protected View customView;
        protected CharSequence negativeText;
        protected int negativeTextColor = -1;
        protected CharSequence positiveText;
        protected int positiveTextColor = -1;
        protected SingleButtonCallback mNegativeCallback;
        protected SingleButtonCallback mPositiveCallback;
        protected ButtonCallback buttonCallback;
        protected boolean cancelable = true;
        protected boolean canceledOnTouchOutside = true;
        protected DialogInterface.OnDismissListener onDismissListener;
        protected boolean autoDismiss = true;
        /**
         * Stays -1 unless setAlpha is called, and onStart treats -1 as unset.
         */
        protected float alpha = -1;
        protected boolean contentCentered = true;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        /**
         * Resource overloads resolve their value at call time through the builder's context;
         * getText keeps any styling in the string resource.
         */
        public Builder title(@StringRes int titleRes) {
            title(context.getText(titleRes));
            return this;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder titleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        /**
         * Converts a color resource into a color int immediately. The plain titleColor overload
         * expects an already resolved color int, not a resource id; the other ...ColorRes setters
         * follow the same split.
         */
        public Builder titleColorRes(@ColorRes int titleColorRes) {
            titleColor(ContextCompat.getColor(context, titleColorRes));
            return this;
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder content(@StringRes int contentRes) {
            content(context.getText(contentRes));
            return this;
        }

        public Builder contentColor(int contentColor) {
            this.contentColor = contentColor;
            return this;
        }

        public Builder contentColorRes(@ColorRes int contentColorRes) {
            contentColor(ContextCompat.getColor(context, contentColorRes));
            return this;
        }

        public Builder customView(View customView) {
            this.customView = customView;
            return this;
        }

        public Builder customView(@LayoutRes int customViewRes) {
            // Inflated without a parent, so the root's layout_ attributes from the XML are not
            // applied when the view is later added to the content frame.
            customView(LayoutInflater.from(context).inflate(customViewRes, null));
            return this;
        }

        public Builder negativeText(CharSequence negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder negativeText(@StringRes int negativeTextRes) {
            negativeText(context.getText(negativeTextRes));
            return this;
        }

        public Builder negativeTextColor(int negativeTextColor) {
            this.negativeTextColor = negativeTextColor;
            return this;
        }

        public Builder negativeTextColorRes(@ColorRes int negativeTextColorRes) {
            negativeTextColor(ContextCompat.getColor(context, negativeTextColorRes));
            return this;
        }

        public Builder positiveText(CharSequence positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder positiveText(@StringRes int positiveTextRes) {
            positiveText(context.getText(positiveTextRes));
            return this;
        }

        public Builder positiveTextColor(int positiveTextColor) {
            this.positiveTextColor = positiveTextColor;
            return this;
        }

        public Builder positiveTextColorRes(@ColorRes int positiveTextColorRes) {
            positiveTextColor(ContextCompat.getColor(context, positiveTextColorRes));
            return this;
        }

        public Builder onNegative(SingleButtonCallback mNegativeCallback) {
            this.mNegativeCallback = mNegativeCallback;
            return this;
        }

        public Builder onPositive(SingleButtonCallback mPositiveCallback) {
            this.mPositiveCallback = mPositiveCallback;
            return this;
        }

        public Builder buttonCallback(ButtonCallback buttonCallback) {
            this.buttonCallback = buttonCallback;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder canceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder dismissListener(DialogInterface.OnDismissListener onDismissListener) {
            this.onDismissListener = onDismissListener;
            return this;
        }

        /**
         * When false, button clicks only run the callbacks and the dialog stays open.
         */
        public Builder autoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        public Builder setAlpha(float alpha) {
            this.alpha = alpha;
            return this;
        }

        /**
         * 布局内容是否居中显示
         * @param contentCentered true则居中显示，false则居左显示
         */
        public Builder contentCentered(boolean contentCentered){
            this.contentCentered = contentCentered;
            return this;
        }

        /**
         * Each call creates a new dialog that shares this builder, so dialogs built from one
         * builder all see later changes to its callbacks.
         */
        public MaterialTipDialog build() {
            return new MaterialTipDialog(this);
        }

        /**
         * Builds a fresh dialog and shows it at once, which runs onCreate and fills the views, so
         * the returned dialog's getters work right away.
         */
        public MaterialTipDialog show() {
            MaterialTipDialog materialTipDialog = build();
            materialTipDialog.show();
            return materialTipDialog;
        }
    }

    /**
     * Both methods do nothing by default, so a caller overrides only the button it cares about.
     */
    public static abstract class ButtonCallback {

        public void onPositive(View v) {

        }

        public void onNegative(View v) {

        }
    }

    public interface SingleButtonCallback {

        void onClick(View v);
    }
}
