/*
 * Shows a text with cancel and confirm buttons in the shared CommonDialog window. onCreate
 * inflates common_dialog_alert, stores the views in public fields and makes the dialog itself the
 * click handler of both buttons. onClick closes the dialog and then hands the pressed view to the
 * listener, which tells the buttons apart by comparing it with cancelBtn or confirmBtn.
 */
package com.bravora.commonutils.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bravora.commonutils.R;

/**
 * Alert with a text and cancel / confirm buttons; either button closes it and is reported to the
 * listener. The views exist once show() has run onCreate.
 */
public class AlertDialog extends CommonDialog implements View.OnClickListener {

    public View alertRootLayout;
    public TextView contentTv;
    public TextView cancelBtn;
    public TextView confirmBtn;
    public View line;
    public View dividerLine;

    private OnAlertDialogClickListener mListener;

    public AlertDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog_alert);
        alertRootLayout = findViewById(R.id.dialog_alert_root_layout);
        contentTv = findViewById(R.id.dialog_content_tv);
        cancelBtn = findViewById(R.id.dialog_cancel_btn);
        confirmBtn = findViewById(R.id.dialog_confirm_btn);
        line = findViewById(R.id.dialog_line);
        dividerLine = findViewById(R.id.dialog_divider_line);
        cancelBtn.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
    }

    /**
     * May be set before or after show(); with a null listener a click only closes the dialog.
     */
    public void setOnAlertDialogClickListener(OnAlertDialogClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Dismissing comes first, so whichever button was pressed, the dialog is already closed
        // when the listener runs.
        dismiss();
        if (mListener != null) {
            mListener.onAlertDialogClick(v);
        }
    }

    public interface OnAlertDialogClickListener {
        void onAlertDialogClick(View view);
    }
}
