package com.bravora.modulemain.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.CalendarView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravora.commonutils.dialog.CommonDialog;
import com.bravora.modulesrc.SrcStringManager;
import com.dalvafen.bussiness.device.event.EventProperty;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeSet;

/**
 * 回放日历: 选择日期(GMT 表示的设备本地时间), 列出有录像的日期
 */
public class X35CalendarDialog extends CommonDialog {
    private static final long DAY_IN_MILLIS = 24 * 60 * 60 * 1000L;

    private CalendarView mCalendarView;
    private TextView mScheduleTv;
    private long mSelectedTime;
    private final Set<String> mRecordDays = new TreeSet<>();
    private OnCalendarTimeSelectListener mListener;

    public interface OnCalendarTimeSelectListener {
        /**
         * @param sure       true 确认, false 取消
         * @param selectTime 选中日期 0 点(毫秒)
         */
        void onTimeSelect(boolean sure, long selectTime);
    }

    public X35CalendarDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        mCalendarView = new CalendarView(getContext());
        mCalendarView.setMaxDate(System.currentTimeMillis() + DAY_IN_MILLIS);
        mCalendarView.setOnDateChangeListener((view, year, month, day) -> {
            java.util.Calendar calendar = java.util.Calendar.getInstance(TimeZone.getTimeZone("GMT"));
            calendar.clear();
            calendar.set(year, month, day);
            mSelectedTime = calendar.getTimeInMillis();
        });
        root.addView(mCalendarView);
        mScheduleTv = new TextView(getContext());
        root.addView(mScheduleTv);
        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setGravity(Gravity.END);
        buttons.addView(button(SrcStringManager.SRC_cancel, false));
        buttons.addView(button(SrcStringManager.SRC_confirm, true));
        root.addView(buttons);
        setContentView(root);
        updateViews();
    }

    private TextView button(int text, boolean sure) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setPadding(40, 30, 40, 30);
        tv.setOnClickListener(v -> {
            dismiss();
            if (mListener != null) {
                mListener.onTimeSelect(sure, mSelectedTime);
            }
        });
        return tv;
    }

    private void updateViews() {
        if (mCalendarView == null) {
            return;
        }
        // CalendarView 以本地时区显示, 选中时间按 GMT 的日期换算
        mCalendarView.setDate(mSelectedTime - TimeZone.getDefault().getOffset(mSelectedTime), false, true);
        mScheduleTv.setText(String.join(" ", mRecordDays));
    }

    public void enableLandMode(boolean isLand) {
        setWidthScale(isLand ? 0.5f : 0.9f);
    }

    public void setOnCalendarTimeSelectListener(OnCalendarTimeSelectListener listener) {
        mListener = listener;
    }

    /**
     * @param timeInSecond 当前播放时间(秒), 选中其所在日期
     */
    public void setSelectedTime(long timeInSecond) {
        mSelectedTime = timeInSecond * 1000 / DAY_IN_MILLIS * DAY_IN_MILLIS;
        updateViews();
    }

    /**
     * 有录像的日期, null 清空
     */
    public void loadRecordSchedule(List<EventProperty> schedule) {
        mRecordDays.clear();
        if (schedule != null) {
            SimpleDateFormat format = new SimpleDateFormat("MM-dd", Locale.ENGLISH);
            format.setTimeZone(TimeZone.getTimeZone("GMT"));
            for (EventProperty event : schedule) {
                mRecordDays.add(format.format(event.getStartTime() * 1000L));
            }
        }
        updateViews();
    }

    public Set<String> getRecordDays() {
        return mRecordDays;
    }
}
