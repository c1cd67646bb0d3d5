/*
 * Shows a bottom-sheet help dialog with two explanatory texts and closes it when the confirm
 * button is tapped. In each text, the label up to the first colon is drawn in a theme color.
 * createDialogView inflates the layout and binds the fields, and init then fills them, so binding
 * must be done before init runs.
 */
package com.bravora.modulemain.dialog;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravora.commonutils.dialog.X35BottomSheetDialog;
import com.bravora.modulemain.R;
import com.bravora.modulesrc.SrcStringManager;

public class X35PresetHelpDialog extends X35BottomSheetDialog {

    @BindView(R.id.preset_text_tv1)
    TextView presetTextTv1;
    @BindView(R.id.preset_text_tv2)
    TextView presetTextTv2;

    /**
     * Used by init to read strings and colors. It is assigned only after the superclass
     * constructor returns, so createDialogView uses its own parameter instead.
     */
    private Context context;

    public X35PresetHelpDialog(Context context) {
        super(context);
        this.context = context;
        init();
    }

    @Override
    protected View createDialogView(Context context) {
        mRootView = LayoutInflater.from(context).inflate(R.layout.preview_preset_help_pop,null);
        ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    public void init(){
        setCanceledOnTouchOutside(false);
        // A dim amount of zero leaves the screen behind the sheet undimmed. The line above keeps
        // taps outside from closing it.
        getWindow().setDimAmount(0);
        /*文本内容处理*/
        String text1 = context.getString(SrcStringManager.SRC_preview_Preset_position_describe);
        String text2 = context.getString(SrcStringManager.SRC_preview_Guard_position_describe);
        SpannableString spannableString1 = new SpannableString(text1);
        SpannableString spannableString2 = new SpannableString(text2);
        ForegroundColorSpan span = new ForegroundColorSpan(context.getResources().getColor(R.color.src_c1));
        // An ASCII colon is looked for first, then the full-width one. For a text "Preset: moves"
        // the index is 6, and the span covers characters 0 to 6, which are the label and its
        // colon. If neither colon is present, the text stays uncolored.
        int index = text1.indexOf(":");
        if(index == -1){
            index = text1.indexOf("：");
        }
        if(index != -1){
            spannableString1.setSpan(span, 0, index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        index = text2.indexOf(":");
        if(index == -1){
            index = text2.indexOf("：");
        }
        if(index != -1){
            spannableString2.setSpan(span, 0, index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        presetTextTv1.setText(spannableString1);
        presetTextTv2.setText(spannableString2);

    }

    /**
     * Closing the dialog is this button's only action. It is reached through the binding's
     * debouncing listener.
     */
    @OnClick(R.id.confirm_btn)
    public final void onConfirmClicked() {
        dismiss();
    }

}
