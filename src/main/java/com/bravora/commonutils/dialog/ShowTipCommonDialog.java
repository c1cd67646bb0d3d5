/*
 * Shows a two-button settings tip dialog, usually through getShowTipCommonDialog, which keeps one
 * static shared instance, shows it and returns it. The caller's chained setters then fill in the
 * title, content and button texts. The setters work only after onCreate has found the views, which
 * the show inside getShowTipCommonDialog guarantees; on a dialog that was never shown they change
 * nothing. Button clicks are forwarded to the listener without closing the dialog, and dismiss
 * clears the shared instance so the next request builds a new one.
 */
package com.bravora.commonutils.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bravora.commonutils.R;

/**
 * 展示操作提示的设置弹窗
 */
public class ShowTipCommonDialog extends CommonDialog implements View.OnClickListener{
    /** 弹窗显示标题 */
    TextView mTitle;
    /** 弹窗内容 */
    TextView mContent;
    /** 弹窗左侧按钮（一般为取消） */
    TextView cancel_btn;
    /** 弹窗右侧按钮（一般为确认） */
    TextView conmit_btn;
    /** 左右按钮之间的竖线 */
    TextView line;

    /** 弹窗点击事件 */
    private OnShowTipCommonDialogClickListener listener;
    /** 核心设置弹窗 */
    private static ShowTipCommonDialog tipDialog;
    /** 创建该弹窗实例时传入的上下文 */
    private Context ownerContext;

    /***
     * 获取展示操作提示的设置弹窗实例对象
     * @param context Activity 或 fragment 的上下文引用
     * @return ShowTipCommonDialog  实例对象
     **/
    public static ShowTipCommonDialog getShowTipCommonDialog(Context context){
        // One shared instance per context: calls with the same context reuse the instance and show
        // it again; a different context gets a fresh instance built on that context.
        if (tipDialog == null || tipDialog.ownerContext != context){
            tipDialog = new ShowTipCommonDialog(context);
            tipDialog.ownerContext = context;
        }
        // The first show runs onCreate, so the views exist before the caller's chained setters
        // run.
        tipDialog.show();
        return tipDialog;
    }


    public ShowTipCommonDialog(@NonNull Context context) {
        super(context);
    }

    public ShowTipCommonDialog(@NonNull Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_tip_common_dialog);
        mTitle = findViewById(R.id.title);
        mContent = findViewById(R.id.content);
        cancel_btn = findViewById(R.id.cancel_btn);
        conmit_btn = findViewById(R.id.conmit_btn);
        line = findViewById(R.id.line);
        cancel_btn.setOnClickListener(this);
        conmit_btn.setOnClickListener(this);
    }


    /***
     * 设置弹窗标题颜色
     * @param color
     * @return ShowTipCommonDialog
     ***/
    public ShowTipCommonDialog setTitleColor(int color){
        // mTitle is null only before onCreate. The setters below use the same kind of guard and
        // return this for chaining.
        if (mTitle != null){
            mTitle.setTextColor(color);
        }
        return this;
    }
    /***
     * 设置弹窗标题内容
     * @param resId
     * @return ShowTipCommonDialog
     ***/
    public ShowTipCommonDialog setTitleText(int resId){
        if (mTitle != null){
            mTitle.setText(resId);
        }
        return this;
    }


    /**
     * Unlike the setters, this has no null check, so calling it before onCreate throws a
     * NullPointerException.
     */
    public String getConmitText(){
        return conmit_btn.getText().toString();
    }
    /***
     * 设置弹窗内容
     * @param resId
     * @return ShowTipCommonDialog
     ***/
    public ShowTipCommonDialog setContent(int resId){
        if (mContent != null){
            mContent.setText(resId);
        }
        return this;
    }


    /***
     * 设置弹窗内容（多用于支持String 动态显示数据，传如拼接好的String）
     * @param resId
     * @return ShowTipCommonDialog
     ***/
    public ShowTipCommonDialog setContent(String resId){
        if (mContent != null){
            mContent.setText(resId);
        }
        return this;
    }
    /***
     * 设置弹窗左侧按钮显示的文本
     * @param resId
     * @return ShowTipCommonDialog
     ***/
    public ShowTipCommonDialog setCancel_btn(int resId){
        if (conmit_btn != null){
            cancel_btn.setText(resId);
        }
        return this;
    }
    /***
     * 设置弹窗右侧按钮显示的文本
     * @param resId
     * @return ShowTipCommonDialog
     ***/
    public ShowTipCommonDialog setConmit_btn(int resId){
        if (conmit_btn != null){
            conmit_btn.setText(resId);
        }
        return this;
    }

    /***
     * 设置弹窗右侧按钮显示的文本(多用于动态拼接数据文本，传如拼接好的String)
     * @param resId
     * @return ShowTipCommonDialog
     ***/
    public ShowTipCommonDialog setConmit_btn(String resId){
        if (conmit_btn != null){
            conmit_btn.setText(resId);
        }
        return this;
    }
    /***
     * 设置弹窗左侧按钮不可见
     * @return ShowTipCommonDialog
     ***/
    public ShowTipCommonDialog setCancelVisibility(){
        // Hides the left button and the divider line and leaves the right button alone. Nothing in
        // this class makes them visible again, so a reused shared instance keeps them hidden.
        if (cancel_btn != null){
            cancel_btn.setVisibility(View.GONE);
        }
        if (line != null){
            line.setVisibility(View.GONE);
        }
        return this;
    }

    /***
     * 设置弹窗右侧按钮不可见
     * @return ShowTipCommonDialog
     ***/
    public ShowTipCommonDialog setConmitVisibility(){
        if (conmit_btn != null){
            conmit_btn.setVisibility(View.GONE);
        }
        if (line != null){
            line.setVisibility(View.GONE);
        }
        return this;
    }

    @Override
    public void onClick(View view) {
        // Clicks do not dismiss the dialog; the listener must do that. Only the two buttons are
        // wired to this method, so anything other than the cancel button is the confirm button and
        // goes to onSetting.
        if (listener == null){
            return;
        }
        if (view.getId() == R.id.cancel_btn){
          listener.onCancle(view);
        }else{
          listener.onSetting(view);
        }
    }

    /***
     * 弹窗关闭
     ***/
    @Override
    public void dismiss() {
        super.dismiss();
        // Only the shared instance clears the static reference, so dismissing a separately
        // constructed dialog leaves the shared one in place.
        if (tipDialog == this){
            tipDialog = null;
        }
    }

    /***
     * 设置点击事件
     ***/
    public ShowTipCommonDialog setOnShowTipCommonDialogClickListener(OnShowTipCommonDialogClickListener listener){
            this.listener = listener;
        return this;
    }


    /**
     * 弹窗核心接口回调
     */
    public interface OnShowTipCommonDialogClickListener{
        void onCancle(View view);
        void onSetting(View view);

    }
}
