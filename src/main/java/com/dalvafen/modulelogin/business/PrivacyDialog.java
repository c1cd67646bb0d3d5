/*
 * Shows a privacy prompt with two choices and reports the user's pick to the listener given at
 * construction. onCreate sets the layout, binds the views with ButterKnife and fills every text
 * from SrcStringManager, then hooks up the reject and agree buttons. Each button marks itself
 * selected, dismisses the dialog, and then calls the listener with BUTTON_NEGATIVE or
 * BUTTON_POSITIVE.
 */
package com.dalvafen.modulelogin.business;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvafen.modulelogin.R;
import com.dalvafen.modulelogin.business.protocol.ProtocolUtil;
import com.bravora.modulesrc.SrcStringManager;

public class PrivacyDialog extends AlertDialog {
    @BindView(5108)
    TextView title;
    @BindView(4306)
    TextView content;
    @BindView(5412)
    TextView tvFirst;
    @BindView(5415)
    TextView tvSecond;
    @BindView(5414)
    TextView tvLast;
    @BindView(4936)
    TextView reject;
    @BindView(3901)
    TextView agree;
    private final DialogInterface.OnClickListener mOnClickListener;

    public PrivacyDialog(Context context, DialogInterface.OnClickListener onClickListener) {
        super(context);
        this.mOnClickListener = onClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_private_dialog);
        // Must follow setContentView and precede initView, because the annotated fields stay null
        // until the layout exists and is bound.
        ButterKnife.bind(this);
        // Back presses and outside taps do not close the dialog; only the buttons below dismiss it
        // here.
        setCancelable(false);
        initView();
        getWindow().setBackgroundDrawableResource(R.drawable.shape_private);
        initClickListener();
    }

    private void initClickListener() {
        reject.setOnClickListener(view -> {
            reject.setSelected(true);
            agree.setSelected(false);
            dismiss();
            // Dismiss runs before the callback, so the listener always sees a closed dialog.
            mOnClickListener.onClick(PrivacyDialog.this, DialogInterface.BUTTON_NEGATIVE);
        });
        agree.setOnClickListener(view -> {
            reject.setSelected(false);
            agree.setSelected(true);
            dismiss();
            mOnClickListener.onClick(PrivacyDialog.this, DialogInterface.BUTTON_POSITIVE);
        });
    }

    private void initView() {
        title.setText(SrcStringManager.SRC_cloud_tips_cozy);
        setPrivateContent(content);
        tvFirst.setText(SrcStringManager.SRC_login_explain_1);
        tvSecond.setText(SrcStringManager.SRC_login_explain_2);
        tvLast.setText(SrcStringManager.SRC_login_explain_agree);
        reject.setText(SrcStringManager.SRC_login_explain_refuse);
        agree.setText(SrcStringManager.SRC_register_useApplyAgree);
        // Agree starts as the selected button.
        reject.setSelected(false);
        agree.setSelected(true);
    }

    private void setPrivateContent(TextView textView) {
        String clause = getContext().getString(SrcStringManager.SRC_login_Eseecloud_Privacy_Policy);
        textView.setText(ProtocolUtil.getProtocolSpanText(getContext(), clause));
        // LinkMovementMethod is what makes the clickable spans in the text respond to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
