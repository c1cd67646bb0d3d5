/*
 * Shows a dialog that asks for a preset entry and passes the typed text, along with the button
 * that was pressed, to a single listener. onCreate sets the layout, binds the views, and then
 * fills in the title, button labels and input hint. The three action buttons share one path that
 * forwards the clicked view and the current contents of the edit text. The cancel area only closes
 * the dialog. Until setDialogItemListener is called, button presses do nothing, and the entry is
 * never parsed or checked here, so the listener gets the raw string, which may be empty.
 */
package com.bravora.modulemain.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravora.commonutils.dialog.CommonDialog;
import com.bravora.modulemain.R;
import com.bravora.modulemain.R2;
import com.bravora.modulesrc.SrcStringManager;

public class PresetPositionDialog extends CommonDialog {

    /**
     * Kept from the constructor so initView can look up strings and colours once the views are
     * bound.
     */
    private Context mContext;
    /**
     * Null until setDialogItemListener is called; each button handler checks it before calling.
     */
    private DialogItemListener mListener;

    @BindView(R2.id.dialog_cancel_fl)
    FrameLayout mCancelFl;
    @BindView(R2.id.dialog_title_tv)
    TextView mTitleTv;
    @BindView(R2.id.dialog_left_btn)
    Button mLeftBtn;
    @BindView(R2.id.dialog_right_btn)
    Button mRightBtn;
    @BindView(R2.id.dialog_middle_btn)
    Button mMiddleBtn;
    @BindView(R2.id.dialog_control_tv)
    TextView mControlTv;
    /**
     * Public, so code that holds the dialog can read or change the entry directly; like the other
     * bound fields it stays null until onCreate has run the binding.
     */
    @BindView(R2.id.dialog_control_edit)
    public EditText mControlEdt;

    public PresetPositionDialog(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The content view must be set before binding, because binding searches this window for
        // the views; initView then relies on the bound fields being non-null.
        setContentView(R.layout.main_dialog_preset_position_layout);

        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        mTitleTv.setText(mContext.getResources().getString(SrcStringManager.SRC_person_setting_preview_Preset_setting));
        mLeftBtn.setText(mContext.getResources().getString(SrcStringManager.SRC_person_setting_preview_Clear));
        mRightBtn.setText(mContext.getResources().getString(SrcStringManager.SRC_person_setting_preview_transfer));
        mMiddleBtn.setText(mContext.getResources().getString(SrcStringManager.SRC_setting));
        mControlTv.setText(mContext.getResources().getString(SrcStringManager.SRC_person_setting_preview_enterpreset));
        mControlEdt.setHintTextColor(mContext.getResources().getColor(R.color.src_text_c4));
        // The range appears only as hint text; the handlers forward whatever was typed.
        mControlEdt.setHint("0 ~ 255");
        // The phone input class brings up a phone-style keypad, which also offers symbols such as
        // + and #, so the text is not limited to digits.
        mControlEdt.setInputType(InputType.TYPE_CLASS_PHONE);
    }

    @OnClick(R2.id.dialog_cancel_fl)
    void onClickCancelFl(View view) {
        // Closes without telling the listener.
        dismiss();
    }

    @OnClick(R2.id.dialog_left_btn)
    void onClickLeftBtn(View view) {
        if (null != mListener) {
            // The listener tells the three buttons apart by the view passed in; the string is the
            // entry exactly as typed, for example "12", or "" if the field was left blank.
            mListener.onClickDialogItem(view, mControlEdt.getText().toString());
        }
    }

    @OnClick(R2.id.dialog_right_btn)
    void onClickRightBtn(View view) {
        if (null != mListener) {
            mListener.onClickDialogItem(view, mControlEdt.getText().toString());
        }
    }

    @OnClick(R2.id.dialog_middle_btn)
    void onClickMiddleBtn(View view) {
        if (null != mListener) {
            mListener.onClickDialogItem(view, mControlEdt.getText().toString());
        }
    }


    /**
     * Replaces any earlier listener; passing null makes the buttons report nothing.
     */
    public void setDialogItemListener(DialogItemListener listener) {
        mListener = listener;
    }
    public interface DialogItemListener {
        /**
         * flag carries the edit text's contents at click time.
         */
        void onClickDialogItem(View view ,String flag);
    }
}
