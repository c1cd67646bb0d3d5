/*
 * Bottom sheet that asks the user to accept the user agreement and privacy policy before
 * continuing. createDialogView inflates the layout and caches its views, and onCreate, which uses
 * those views, wires both buttons, fills in the app name and makes the two policy titles
 * clickable. Either button dismisses the sheet, but only the agree button is forwarded to the
 * listener passed in by the caller.
 */
package com.dalvafen.modulelogin.business.protocol;

import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dalvafen.modulelogin.R;
import com.dalvafen.modulelogin.view.SpanText;
import com.bravora.commonutils.dialog.X35BottomSheetDialog;

public class ProtocolTipDialog extends X35BottomSheetDialog implements View.OnClickListener {
    private final View.OnClickListener mOnClickListener;
    private TextView mProtocolTv;
    private TextView mContentTv;
    private TextView mCancelTv;
    private TextView mAgreeTv;

    /**
     * onClickListener is called only for the agree button, after the sheet has been dismissed.
     */
    public ProtocolTipDialog(Context context, String operator, View.OnClickListener onClickListener) {
        super(context);
        mOnClickListener = onClickListener;
    }

    @Override
    protected View createDialogView(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_protocol_tip, null, false);
        mProtocolTv = root.findViewById(R.id.agree_content_protocol_tv);
        mContentTv = root.findViewById(R.id.agree_content_tv);
        mCancelTv = root.findViewById(R.id.cancel_action_tv);
        mAgreeTv = root.findViewById(R.id.agree_action_tv);
        return root;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCancelTv.setOnClickListener(this);
        mAgreeTv.setOnClickListener(this);
        String name = getContext().getResources().getString(R.string.app_name);
        mContentTv.setText(getContext().getResources().getString(R.string.login_read_and_agree, name));

        initProtocol();
    }

    private void initProtocol() {
        // The shown text is the two bracketed titles joined, so each one matches a clickable span
        // that ProtocolUtil attaches.
        SpanText spanText = ProtocolUtil.getProtocolSpanText(getContext(), ProtocolUtil.getUserPolicy(getContext()) + ProtocolUtil.getPrivacyPolicy(getContext()));
        mProtocolTv.setText(spanText);
        // LinkMovementMethod is what lets the clickable spans receive taps; the highlight color is
        // set to the src_trans resource.
        mProtocolTv.setHighlightColor(getContext().getResources().getColor(R.color.src_trans));
        mProtocolTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onClick(View v) {
        // The sheet is dismissed for either button before the agree click is passed on.
        dismiss();
        if (v.getId() == R.id.agree_action_tv) {
            mOnClickListener.onClick(v);
        }
    }
}
