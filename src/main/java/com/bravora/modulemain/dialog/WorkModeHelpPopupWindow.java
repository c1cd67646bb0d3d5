/*
 * Builds a full-screen popup that explains device power working modes, filling every title and
 * description from string resources once, in the constructor. The caller shows it against an
 * anchor view. It can also hide the plug-in description and the adaptive-mode block with
 * setTransformNormalMode, and replace the adaptive-mode text. The help button closes the popup,
 * and touches outside it dismiss it too. show and dismiss check the current showing state, so
 * repeated calls do nothing extra.
 */
package com.bravora.modulemain.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bravora.modulemain.R;
import com.bravora.modulesrc.SrcStringManager;

public class WorkModeHelpPopupWindow implements View.OnClickListener {
    private Context context;
    private PopupWindow pop;
    private View view;
    private Button mHelpBtn;

    private TextView wkTitleTv;

    private TextView wkNomalTitleTv;

    private TextView wkNomalContentTv;

    private TextView wkTitle2Tv;

    private TextView wkTitle2ContentTv;

    private TextView wkTitle3Tv;

    private TextView wkTitle3ContentTv;

    /**
     * Container for the wkTitle6 heading and content; hiding it removes the whole adaptive-mode
     * block at once.
     */
    private LinearLayout wkTitle6Ll;
    private TextView wkTitle6Tv;

    private TextView wkTitle6ContentTv;

    private TextView wkTitle4Tv;

    private TextView wkTitle4Content1Tv;

    private TextView wkTitle4Content2Tv;

    private TextView wkTitle5Tv;

    private TextView wkTitle5Content1Tv;

    private TextView wkTitle5Content2Tv;

    private TextView wkTitle5Content3Tv;

    private boolean mIsTransformNormalMode = false;

    public WorkModeHelpPopupWindow(Context context) {
        this.context = context;
        init();
    }

    public void init(){
        // Inflated with a null parent, so the root's own layout params are dropped and the
        // MATCH_PARENT size given to the PopupWindow decides its size.
        view = LayoutInflater.from(context).inflate(R.layout.workmode_help_select_pop, null);

        pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // PopupWindow needs a background drawable before outside touches can dismiss it on older
        // Android releases. An empty ColorDrawable supplies one with a transparent color.
        pop.setBackgroundDrawable(new ColorDrawable());
        pop.setOutsideTouchable(true);// 设置外部点击关闭PopupWindow

        wkTitleTv = view.findViewById(R.id.title);

        wkNomalTitleTv = view.findViewById(R.id.wk_title1);

        wkNomalContentTv = view.findViewById(R.id.wk_title1_content);

        wkTitle2Tv = view.findViewById(R.id.wk_title2);

        wkTitle2ContentTv = view.findViewById(R.id.wk_title2_content);

        wkTitle3Tv = view.findViewById(R.id.wk_title3);

        wkTitle3ContentTv = view.findViewById(R.id.wk_title3_content);

        wkTitle6Ll = view.findViewById(R.id.wk_title_ll_6);
        wkTitle6Tv = view.findViewById(R.id.wk_title6);

        wkTitle6ContentTv = view.findViewById(R.id.wk_title6_content);

        wkTitle4Tv = view.findViewById(R.id.wk_title4);

        wkTitle4Content1Tv = view.findViewById(R.id.wk_title4_content1);

        wkTitle4Content2Tv = view.findViewById(R.id.wk_title4_content2);

        wkTitle5Tv = view.findViewById(R.id.wk_title5);

        wkTitle5Content1Tv = view.findViewById(R.id.wk_title5_content1);

        wkTitle5Content2Tv = view.findViewById(R.id.wk_title5_content2);

        wkTitle5Content3Tv = view.findViewById(R.id.wk_title5_content3);


        mHelpBtn = (Button) view.findViewById(R.id.play_back_help_btn);

        // These setText calls take string resource ids, which the TextView resolves against its
        // context.
        wkTitleTv.setText(SrcStringManager.SRC_devicesetting_About_power_management);

        wkNomalTitleTv.setText(SrcStringManager.SRC_devicesetting_Longest_battery_life);

        wkNomalContentTv.setText(SrcStringManager.SRC_devicesetting_working_mode_Description_3);

        wkTitle2Tv.setText(SrcStringManager.SRC_devicesetting_Best_video);

        wkTitle2ContentTv.setText(SrcStringManager.SRC_devicesetting_working_mode_Description_2);

        // Default adaptive-mode text; setAdaptive2NormalModeDescription can overwrite it later.
        wkTitle6Tv.setText(SrcStringManager.SRC_devicesetting_Adaptive_mode);

        wkTitle6ContentTv.setText(SrcStringManager.SRC_devicesetting_Adaptive_mode_description);

        wkTitle3Tv.setText(SrcStringManager.SRC_devicesetting_Plug_in);

        wkTitle3ContentTv.setText(SrcStringManager.SRC_devicesetting_working_mode_Description_1);


        wkTitle4Tv.setText(SrcStringManager.SRC_devicesetting_Effective_trigger_condition);

        wkTitle4Content1Tv.setText(SrcStringManager.SRC_devicesetting_working_mode_Description_4);
        wkTitle4Content2Tv.setText(SrcStringManager.SRC_devicesetting_working_mode_Description_5);

        wkTitle5Tv.setText(SrcStringManager.SRC_devicesetting_working_mode_Description_6);

        wkTitle5Content1Tv.setText(SrcStringManager.SRC_devicesetting_Longest_battery_life_Description_);

        wkTitle5Content2Tv.setText(SrcStringManager.SRC_devicesetting_Best_recording_Description);

        wkTitle5Content3Tv.setText(SrcStringManager.SRC_devicesetting_Plug_in_no_effect);

        // The help button is the only view wired to onClick, so every click onClick receives just
        // dismisses.
        mHelpBtn.setOnClickListener(this);
    }

    public WorkModeHelpPopupWindow show(View rlMain) {

        // Skips when the popup is already showing. Gravity.BOTTOM with zero offsets places it at
        // the bottom of the window that holds rlMain, and returning this allows new
        // WorkModeHelpPopupWindow(ctx).show(root).
        if (this.pop != null && !this.pop.isShowing()){
            this.pop.showAtLocation(rlMain, Gravity.BOTTOM, 0, 0);
        }

        return this;
    }

    public void dismiss() {
        if (this.pop != null && this.pop.isShowing()){
            this.pop.dismiss();
        }
    }

    public boolean isShowing(){
        return this.pop != null && this.pop.isShowing();
    }

    @Override
    public void onClick(View v) {
            dismiss();
    }

    /**
     * Only hides views: passing false later does not bring back the plug-in description or the
     * adaptive-mode block. It works after construction because init has already filled and shown
     * them.
     */
    public void setTransformNormalMode(boolean isTransformNormalMode){
        this.mIsTransformNormalMode = isTransformNormalMode;
        if (this.mIsTransformNormalMode){
            this.wkTitle3ContentTv.setVisibility(View.GONE);
            this.wkTitle6Ll.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the text inside the adaptive-mode block, which stays hidden if
     * setTransformNormalMode(true) was called.
     */
    public void setAdaptive2NormalModeDescription(CharSequence cs){
        this.wkTitle6ContentTv.setText(cs);
    }

    /**
     * Returns the inflated root, letting callers reach views this class does not expose.
     */
    public View getView(){
        return this.view;
    }
}
