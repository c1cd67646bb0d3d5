/*
 * Bottom-sheet dialog that explains zoom and focus control. It inflates its layout, binds the text
 * view and the confirm button, shows a fixed help string and dismisses on confirm.
 */
package com.bravora.modulemain.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravora.commonutils.dialog.X35BottomSheetDialog;
import com.bravora.modulemain.R;
import com.bravora.modulesrc.SrcStringManager;

public class X35PtzProHelpDialog extends X35BottomSheetDialog {

    @BindView(R.id.ptz_pro_help_dec)
    TextView infoTv;

    public X35PtzProHelpDialog(Context context) {
        super(context);
        init();
    }

    @Override
    protected View createDialogView(Context context) {
        mRootView = LayoutInflater.from(context).inflate(R.layout.ptz_pro_help_pop, null);
        ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    private void init(){
        // The null check skips the text if binding has not filled infoTv yet. setText here takes a
        // string resource id.
        if(null != infoTv){
            infoTv.setText(SrcStringManager.SRC_deviceSetting_Zoom_and_focus_illustrate);
        }
    }

    @OnClick(R.id.ptz_pro_help_confirm)
    public final void onConfirmClicked(){
        dismiss();
    }

}
