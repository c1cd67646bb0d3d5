/*
 * A dialog with three number pickers walks the user through four steps: start date, start time,
 * end date, end time. updateStatus sets the title and confirm-button text and, when asked, refills
 * the pickers with ranges and current values through setYear or setDay. A confirm tap runs
 * handleNext, which reports the current step to the listener, advances one step, then reports the
 * new step. Because onClickConfirm fires before the pickers are refilled, getValue still returns
 * that step's picks during it. In date steps the shared picker listener recomputes the day range
 * whenever year or month changes.
 */
package com.bravora.moduilebackup.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravora.commonutils.dialog.CommonDialog;
import com.bravora.commonutils.weight.TextPickerView;
import com.bravora.moduilebackup.weight.SampleTextPickerView;
import com.bravora.modulebackup.R;
import com.bravora.modulebackup.R2;
import com.bravora.modulesrc.SrcStringManager;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class SelectTimeDialog extends CommonDialog{

    /**
     * Position constants choose which picker getValue reads: 1 is the first picker, 2 the second,
     * 3 the third.
     */
    public static final int FIRST_POSITION = 1;
    public static final int SECOND_POSITION = 2;
    public static final int THREE_POSITION = 3;
    /**
     * Step constants in handleNext order: START_YEAR, then START_DAY, then END_YEAR, then END_DAY,
     * which is the last step and does not advance.
     */
    public static final int STATUS_START_YEAR = 10;
    public static final int STATUS_START_DAY= 11;
    public static final int STATUS_END_YEAR= 12;
    public static final int STATUS_END_DAY= 13;

    @BindView(R2.id.title_tv)
    TextView titleTv;
    @BindView(R2.id.timer_first_stpv)
    SampleTextPickerView timerFirstStpv;
    @BindView(R2.id.timer_second_stpv)
    SampleTextPickerView timerSecondStpv;
    @BindView(R2.id.timer_three_stpv)
    SampleTextPickerView timerThreeStpv;
    @BindView(R2.id.cancel_tv)
    TextView cancelTv;
    @BindView(R2.id.next_tv)
    TextView nextTv;

    private OnClickListener mListener;
    /**
     * Stays STATUS_END_YEAR until updateStatus runs; setYear, setDay and the picker listener all
     * branch on it.
     */
    private int mCurrentStatus = STATUS_END_YEAR;

    private long mTimeOffset = 0;


    public SelectTimeDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_backup_dialog_select_time_layout);
        // Binding must come before the listener wiring below, since the picker fields are null
        // until then.
        ButterKnife.bind(this);
        // Only the year and month pickers get the listener, because the day range depends on those
        // two alone.
        timerFirstStpv.setOnPickerChangedListener(mPickerChangedListener);
        timerSecondStpv.setOnPickerChangedListener(mPickerChangedListener);

        cancelTv.setText(getContext().getResources().getString(SrcStringManager.SRC_cancel));
    }

    /**
     * The width is applied here, once the window exists. The cast needs mContext to be an
     * Activity, or it throws ClassCastException.
     */
    @Override
    protected void onStart() {
        super.onStart();

        //调整大小
        Display d = ((Activity) mContext).getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        android.view.WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.95); // 宽度设置为屏幕的0.95
        getWindow().setAttributes(p); //设置生效
    }

    public void setTimeOffset(long timeOffset){
        this.mTimeOffset = timeOffset;
    }

    /**
     * mCurrentStatus is set first because setYear and setDay do nothing unless it matches their
     * step. With isInitPicker false only the labels change and the pickers keep their selections.
     * Only END_DAY shows the search text on the button; an unknown status just stores the value.
     */
    public void updateStatus(int status, boolean isInitPicker){
        mCurrentStatus = status;
        switch (status){
            case STATUS_START_YEAR:
                titleTv.setText(getContext().getResources().getString(SrcStringManager.SRC_deviceSetting_Videobackup_Set_starttime));
                nextTv.setText(SrcStringManager.SRC_next);

                if (isInitPicker) {
                    setYear();
                }
                break;
            case STATUS_START_DAY:
                titleTv.setText(getContext().getResources().getString(SrcStringManager.SRC_deviceSetting_Videobackup_Set_starttime));
                nextTv.setText(SrcStringManager.SRC_next);

                if (isInitPicker) {
                    setDay();
                }
                break;
            case STATUS_END_YEAR:
                titleTv.setText(getContext().getResources().getString(SrcStringManager.SRC_deviceSetting_Videobackup_Set_endtime));
                nextTv.setText(SrcStringManager.SRC_next);

                if (isInitPicker) {
                    setYear();
                }
                break;
            case STATUS_END_DAY:
                titleTv.setText(getContext().getResources().getString(SrcStringManager.SRC_deviceSetting_Videobackup_Set_endtime));
                nextTv.setText(getContext().getResources().getString(SrcStringManager.SRC_search));

                if (isInitPicker) {
                    setDay();
                }
                break;
        }
    }

    /**
     * Values mean year, month, day or hour, minute, second depending on the current step. The null
     * checks allow a call before onCreate has bound the views.
     */
    public void updateSelected(int year, int month, int day) {
        if (timerFirstStpv != null) timerFirstStpv.setValue(year);
        if (timerSecondStpv != null) timerSecondStpv.setValue(month);
        if (timerThreeStpv != null) timerThreeStpv.setValue(day);
    }

    /**
     * At END_DAY no case matches, so both callbacks receive END_DAY. This method never dismisses
     * the dialog.
     */
    private void handleNext(){
        if (mListener != null) mListener.onClickConfirm(mCurrentStatus);

        switch (mCurrentStatus){
            case STATUS_START_YEAR:
                updateStatus(STATUS_START_DAY, true);
                break;
            case STATUS_START_DAY:
                updateStatus(STATUS_END_YEAR, true);
                break;
            case STATUS_END_YEAR:
                updateStatus(STATUS_END_DAY, true);
                break;
        }

        if (mListener != null) mListener.onHandleNextDone(mCurrentStatus);
    }

    /**
     * The year runs 1900 to 2100 and the month 1 to 12, with +1 because Calendar.MONTH is
     * zero-based. The day range is set before the day value so today's day fits, e.g. February
     * 2024 gives 1 to 29.
     */
    private void setYear() {
        if (mCurrentStatus == STATUS_START_YEAR || mCurrentStatus == STATUS_END_YEAR) {
            Calendar calendar = Calendar.getInstance();
            timerFirstStpv.setValueItems(1900, 2100);
            timerFirstStpv.setValue(calendar.get(Calendar.YEAR));
            timerSecondStpv.setValueItems(1, 12);
            timerSecondStpv.setValue(calendar.get(Calendar.MONTH) + 1);
            timerThreeStpv.setValueItems(1, updateDay(calendar.get(Calendar.YEAR) + "", (calendar.get(Calendar.MONTH) + 1) + ""));
            timerThreeStpv.setValue(calendar.get(Calendar.DAY_OF_MONTH));

            timerFirstStpv.setDescription(getContext().getResources().getString(SrcStringManager.SRC_deviceSetting_videoBackup_startTimeYY));
            timerSecondStpv.setDescription(getContext().getResources().getString(SrcStringManager.SRC_deviceSetting_videoBackup_startTimeMM));
            timerThreeStpv.setDescription(getContext().getResources().getString(SrcStringManager.SRC_deviceSetting_videoBackup_startTimeDD));
        }
    }

    /**
     * Hours range 0 to 23 and minutes and seconds 0 to 59, each prefilled with the current time of
     * day.
     */
    private void setDay() {
        if (mCurrentStatus == STATUS_START_DAY || mCurrentStatus == STATUS_END_DAY) {
            Calendar calendar = Calendar.getInstance();
            timerFirstStpv.setValueItems(0, 23);
            timerFirstStpv.setValue(calendar.get(Calendar.HOUR_OF_DAY));
            timerSecondStpv.setValueItems(0, 59);
            timerSecondStpv.setValue(calendar.get(Calendar.MINUTE));
            timerThreeStpv.setValueItems(0, 59);
            timerThreeStpv.setValue(calendar.get(Calendar.SECOND));

            timerFirstStpv.setDescription(getContext().getResources().getString(SrcStringManager.SRC_deviceSetting_videoBackup_startTimeHH));
            timerSecondStpv.setDescription(getContext().getResources().getString(SrcStringManager.SRC_deviceSetting_videoBackup_startTimemm));
            timerThreeStpv.setDescription(getContext().getResources().getString(SrcStringManager.SRC_deviceSetting_videoBackup_startTimeSS));
        }
    }

    /**
     * Parses the selected text of the chosen picker. The result is 0 for an unknown position or
     * when the text is not an integer.
     */
    public int getValue(int position){
        int index = 0;
        try {
            switch (position) {
                case FIRST_POSITION:
                    index = Integer.parseInt(timerFirstStpv.getSelectText());
                    break;
                case SECOND_POSITION:
                    index = Integer.parseInt(timerSecondStpv.getSelectText());
                    break;
                case THREE_POSITION:
                    index = Integer.parseInt(timerThreeStpv.getSelectText());
                    break;
            }

        }catch (Exception e){
            e.printStackTrace();
        }
        return index;
    }

    public void setListener(OnClickListener listener){
        this.mListener = listener;
    }

    @OnClick(R2.id.cancel_tv)
    public void onCancel(View view){
        dismiss();
    }

    @OnClick(R2.id.next_tv)
    public void onViewClicked(View view) {
        handleNext();
    }

    public interface OnClickListener{
        void onClickConfirm(int status);

        void onHandleNextDone(int status);
    }

    /**
     * Returns the number of days in the given month, e.g. "2023" and "2" give February 1 2023 and
     * so 28. Any failure returns 30, including a parse error or the null date from getPickerDate,
     * which makes setTime throw.
     */
    private int updateDay(String year, String month){
        try{
            Integer year_i = Integer.parseInt(year);
            Integer month_i = Integer.parseInt(month);

            Date date = getPickerDate(year_i, month_i);

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        }catch (Exception e){
            e.printStackTrace();
        }
        return 30;
    }


    /**
     * 获取所选年月第一天的日期
     * */
    private Date getPickerDate(int year, int month){
        // The month is zero-padded so the string has a fixed width, e.g. year 2024 and month 3
        // give "20240301". A ParseException leaves the result null.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        DecimalFormat df = new DecimalFormat("00");
        String monthFormat = df.format(month);
        String day = year + monthFormat + "01";

        Date date = null;
        try {
            date = sdf.parse(day);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }



    /**
     * In date steps a year or month change resets the day picker's upper bound, e.g. moving to
     * February 2023 limits days to 1 to 28. In time steps nothing happens.
     */
    final TextPickerView.OnPickerChangedListener mPickerChangedListener = new TextPickerView.OnPickerChangedListener(){

        @Override
        public void OnPickerChanged(View view, String value) {
            switch (mCurrentStatus) {
                case STATUS_START_YEAR:
                case STATUS_END_YEAR:
                    int year = getValue(FIRST_POSITION);
                    int month = getValue(SECOND_POSITION);
                    timerThreeStpv.setValueItems(1, updateDay(year + "", month + ""));
                    break;
                case STATUS_START_DAY:
                case STATUS_END_DAY:
                    break;
            }
        }
    };
}
