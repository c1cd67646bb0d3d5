/*
 * Bottom-sheet dialog that reports an add-device error with a title, a message and up to two
 * buttons, set up through the nested fluent Builder. The Builder collects texts, content gravity,
 * flags and click listeners. build or show hands the whole Builder to the dialog, which keeps a
 * reference to it and applies its texts and listeners in onCreate, once createDialogView has
 * inflated the binding. Each button dismisses the dialog before running its optional listener, and
 * a button whose text is empty is hidden.
 */
package com.dalvafen.device.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.dalvafen.device.databinding.DeviceDialogAddDeviceErrorBinding;
import com.bravora.commonutils.dialog.X35BottomSheetDialog;

public class AddDeviceErrorDialog extends X35BottomSheetDialog {

    //region Builder

    public static class Builder {
        /**
         * Resolves string resources for the int overloads and becomes the dialog's context, so it
         * must be non-null.
         */
        protected Context context;
        protected CharSequence title;
        protected CharSequence content;
        /**
         * Defaults to centred text. It is applied to the message view in initView.
         */
        protected int contentGravity = Gravity.CENTER;
        protected CharSequence positiveText;
        protected CharSequence negativeText;
        protected boolean cancelable = true;
        protected boolean canceledOnTouchOutside = true;
        protected View.OnClickListener positiveListener;
        protected View.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Resolves the resource when called, then stores the result through the CharSequence
         * overload. The same pattern is used by content, positiveText and negativeText.
         */
        public Builder title(int resId) {
            return title(context.getString(resId));
        }

        public Builder title(CharSequence text) {
            this.title = text;
            return this;
        }

        public Builder content(int resId) {
            return content(context.getString(resId));
        }

        public Builder content(CharSequence text) {
            this.content = text;
            return this;
        }

        public Builder contentGravity(int gravity) {
            this.contentGravity = gravity;
            return this;
        }

        public Builder positiveText(int resId) {
            return positiveText(context.getString(resId));
        }

        public Builder positiveText(CharSequence text) {
            this.positiveText = text;
            return this;
        }

        public Builder negativeText(int resId) {
            return negativeText(context.getString(resId));
        }

        public Builder negativeText(CharSequence text) {
            this.negativeText = text;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder canceledOnTouchOutside(boolean cancelable) {
            this.canceledOnTouchOutside = cancelable;
            return this;
        }

        public Builder onPositive(final View.OnClickListener listener) {
            this.positiveListener = listener;
            return this;
        }

        public Builder onNegative(final View.OnClickListener listener) {
            this.negativeListener = listener;
            return this;
        }

        /**
         * The dialog keeps this Builder itself and reads it only in onCreate. Builder changes made
         * before the dialog is first shown therefore still take effect.
         */
        public AddDeviceErrorDialog build() {
            return new AddDeviceErrorDialog(this);
        }

        /**
         * Builds and shows in one call, returning the dialog so the caller can dismiss it or reach
         * its message view.
         */
        public AddDeviceErrorDialog show() {
            AddDeviceErrorDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }

    //endregion

    private DeviceDialogAddDeviceErrorBinding mBinding;

    /**
     * Shared with the Builder that created this dialog; initView reads every text and listener
     * from it.
     */
    protected Builder builder;

    public AddDeviceErrorDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
    }

    /**
     * Inflates the binding that initView and getContentTextView read. mBinding stays null until
     * this runs.
     */
    @Override
    protected View createDialogView(Context context) {
        mBinding = DeviceDialogAddDeviceErrorBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView dereferences mBinding, so it relies on the view having been created by the time
        // super.onCreate returns.
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // 标题
        mBinding.tvTitle.setText(builder.title);
        mBinding.tvContent.setText(builder.content);
        mBinding.tvContent.setGravity(builder.contentGravity);
        // 取消按钮
        if (TextUtils.isEmpty(builder.negativeText)) {
            // A null or empty negative text hides the button. Its text and listener are still set
            // below.
            mBinding.negativeTv.setVisibility(View.GONE);
        }
        mBinding.negativeTv.setText(builder.negativeText);
        // Dismisses first and then calls the optional listener, so the listener runs against an
        // already dismissed dialog.
        mBinding.negativeTv.setOnClickListener(view -> {
            dismiss();
            if (builder.negativeListener != null) {
                builder.negativeListener.onClick(view);
            }
        });
        // 确定按钮
        if (TextUtils.isEmpty(builder.positiveText)) {
            // The positive button follows the same rule: empty text hides it, and a tap dismisses
            // before the listener runs.
            mBinding.positiveTv.setVisibility(View.GONE);
        }
        mBinding.positiveTv.setText(builder.positiveText);
        mBinding.positiveTv.setOnClickListener(view -> {
            dismiss();
            if (builder.positiveListener != null) {
                builder.positiveListener.onClick(view);
            }
        });


    }

    /**
     * Exposes the message view for further changes. It throws if called before createDialogView
     * has set mBinding.
     */
    public TextView getContentTextView() {
        return mBinding.tvContent;
    }

}
