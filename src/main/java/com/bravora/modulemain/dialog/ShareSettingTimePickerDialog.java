/*
 * Shows a date picker dialog with year, month and day TextPickerView wheels and cancel and confirm
 * buttons. onCreate sets the layout, binds the views with ButterKnife and then fills the fixed
 * month and day ranges and the button labels and colors. The year range comes only from
 * setYearValue. The setters that write to views use fields that stay null until onCreate has run,
 * so calling them before the dialog is shown throws NullPointerException.
 */
package com.bravora.modulemain.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravora.commonutils.dialog.CommonDialog;
import com.bravora.commonutils.weight.TextPickerView;
import com.bravora.modulemain.R;
import com.bravora.modulemain.R2;
import com.bravora.modulesrc.SrcStringManager;

/**
 * 日历Dialog
 **/
public class ShareSettingTimePickerDialog extends CommonDialog {
    @BindView(R2.id.dialog_title_tv)
    TextView mTitleTv;
    @BindView(R2.id.dialog_cancel_btn)
    Button mCancelBtn;
    @BindView(R2.id.dialog_confirm_btn)
    Button mConfirmBtn;
    @BindView(R2.id.year_tpv)
    TextPickerView yearTpv;
    @BindView(R2.id.month_tpv)
    TextPickerView monthTpv;
    @BindView(R2.id.day_tpv)
    TextPickerView dayTpv;

    /**
     * Stays null until setDateSelectListener is called; onClickConfirm tests it against null.
     */
    private OnDateSelectListener mListener;

    public ShareSettingTimePickerDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before ButterKnife.bind, which throws if any bound R2 id is
        // absent from it.
        setContentView(R.layout.main_dialog_time_picker_share_setting);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mCancelBtn.setText(mContext.getResources().getString(SrcStringManager.SRC_cancel));
        mCancelBtn.setTextColor(mContext.getResources().getColor(R.color.common_utils_black_20_transparent));
        mConfirmBtn.setText(mContext.getResources().getString(SrcStringManager.SRC_confirm));
        mConfirmBtn.setTextColor(mContext.getResources().getColor(R.color.src_c1));
        monthTpv.setValueItems(1,12);
        // Days are fixed at 1 to 31 and are not narrowed for the chosen month or year.
        dayTpv.setValueItems(1,31);
    }

    public void setTitleView(String title){
        mTitleTv.setText(title);
    }

    public void setYear(int year) {
        yearTpv.setValue(year);
    }

    public void setMonth(int month) {
        monthTpv.setValue(month);
    }

    public void setDay(int day){
        dayTpv.setValue(day);
    }

    /**
     * initView sets no year range, so the year wheel's items come only from this call.
     */
    public void setYearValue(int start,int end){
        yearTpv.setValueItems(start,end);
    }

    @OnClick(R2.id.dialog_cancel_btn)
    public void onViewClicked() {
        // Closes the dialog without calling the listener.
        dismiss();
    }

    @OnClick(R2.id.dialog_confirm_btn)
    void onClickConfirm(View view) {
        if (null != mListener) {
        }
    }

    public void setDateSelectListener(OnDateSelectListener listener) {
        this.mListener = listener;
    }

    public interface OnDateSelectListener {
        void onDateSelected();
    }
}
