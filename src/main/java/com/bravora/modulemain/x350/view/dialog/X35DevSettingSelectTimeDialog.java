/*
 * Shows a bottom sheet that can't be swiped away, with four wheel pickers for a time range: start
 * hour, start minute, end hour and end minute. createDialogView inflates the layout and keeps
 * every view in a field. It gives each wheel a two-digit adapter and scrolls it to the current
 * clock time. Callers reach the wheels and buttons only through the getters, to attach listeners
 * and read the chosen indices. setHourMinuteMode and setItemsVisibleCount both need
 * createDialogView to have filled those fields first.
 */
package com.bravora.modulemain.x350.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.bravora.commonutils.dialog.X35BottomSheetDialog;
import com.bravora.modulemain.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * @Description 设置定时通用弹框
 */
public class X35DevSettingSelectTimeDialog extends X35BottomSheetDialog {

    /**
     * Hour wheels hold 24 items and minute wheels 60, and in each the item at index i shows the
     * number i, so a wheel's selected index is itself the hour or minute value.
     */
    private WheelView mEndWheel;
    private WheelView mEndMinuteWheel;
    private WheelView mStartWheel;
    private WheelView mStartMinuteWheel;

    private TextView titleView;
    private TextView allDayView;
    private TextView cancelView;
    private TextView confirmView;
    private TextView textToView;
    private TextView endMinutesView;
    private TextView startMinutesView;

    public X35DevSettingSelectTimeDialog(@NonNull Context context) {
        super(context, null);
    }

    @Override
    public void onStart() {
        super.onStart();
        BottomSheetBehavior behavior = this.getBehavior();
        behavior.setHideable(false);
    }

    @Override
    protected View createDialogView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.x35_main_dialog_dev_setting_picktime_01, null);
        mStartWheel = view.findViewById(R.id.wheel_hour_start);
        mEndWheel = view.findViewById(R.id.wheel_hour_end);
        mStartMinuteWheel = view.findViewById(R.id.wheel_minute_start);
        mEndMinuteWheel = view.findViewById(R.id.wheel_minute_end);

        titleView = view.findViewById(R.id.tv_title);
        allDayView = view.findViewById(R.id.tv_all_day);
        cancelView = view.findViewById(R.id.tv_cancel);
        confirmView = view.findViewById(R.id.tv_confirm);
        textToView = view.findViewById(R.id.tv_to);
        endMinutesView = view.findViewById(R.id.tv_end_minute);
        startMinutesView = view.findViewById(R.id.tv_start_minute);

        // Both hour wheels start on the current hour. At 14:37 the hour wheels sit on index 14,
        // which shows "14", and the minute wheels below sit on index 37, which shows "37".
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        mStartWheel.setAdapter(new MyWheelAdapter(false));
        // Cyclic wheels wrap around, so the item after "23" is "00" again.
        mStartWheel.setCyclic(true);
        mStartWheel.setItemsVisibleCount(3);
        mStartWheel.setLineSpacingMultiplier(1.5f);
        mStartWheel.setDividerColor(Color.TRANSPARENT);
        mStartWheel.setTextSize(30);
        // The centered row uses src_c1 and the rows around it use src_text_c4, while the divider
        // is transparent, so only color marks the selection.
        mStartWheel.setTextColorCenter(getContext().getResources().getColor(R.color.src_c1));
        mStartWheel.setTextColorOut(getContext().getResources().getColor(R.color.src_text_c4));
        mStartWheel.setCurrentItem(hour);

        mEndWheel.setAdapter(new MyWheelAdapter(false));
        mEndWheel.setCyclic(true);
        mEndWheel.setItemsVisibleCount(3);
        mEndWheel.setLineSpacingMultiplier(1.5f);
        mEndWheel.setDividerColor(Color.TRANSPARENT);
        mEndWheel.setTextSize(30);
        mEndWheel.setTextColorCenter(getContext().getResources().getColor(R.color.src_c1));
        mEndWheel.setTextColorOut(getContext().getResources().getColor(R.color.src_text_c4));
        mEndWheel.setCurrentItem(hour);



        // The minute wheels use the 60-item adapter and repeat the hour wheels' styling so that
        // all four wheels look alike.
        int minute = Calendar.getInstance().get(Calendar.MINUTE);
        mStartMinuteWheel.setAdapter(new MyWheelAdapter(true));
        mStartMinuteWheel.setCyclic(true);
        mStartMinuteWheel.setItemsVisibleCount(3);
        mStartMinuteWheel.setLineSpacingMultiplier(1.5f);
        mStartMinuteWheel.setDividerColor(Color.TRANSPARENT);
        mStartMinuteWheel.setTextSize(30);
        mStartMinuteWheel.setTextColorCenter(getContext().getResources().getColor(R.color.src_c1));
        mStartMinuteWheel.setTextColorOut(getContext().getResources().getColor(R.color.src_text_c4));
        mStartMinuteWheel.setCurrentItem(minute);

        mEndMinuteWheel.setAdapter(new MyWheelAdapter(true));
        mEndMinuteWheel.setCyclic(true);
        mEndMinuteWheel.setItemsVisibleCount(3);
        mEndMinuteWheel.setLineSpacingMultiplier(1.5f);
        mEndMinuteWheel.setDividerColor(Color.TRANSPARENT);
        mEndMinuteWheel.setTextSize(30);
        mEndMinuteWheel.setTextColorCenter(getContext().getResources().getColor(R.color.src_c1));
        mEndMinuteWheel.setTextColorOut(getContext().getResources().getColor(R.color.src_text_c4));
        mEndMinuteWheel.setCurrentItem(minute);

        return view;
    }

    /**
     * Switches the dialog to pick minutes too: it hides the minute text views and shows the minute
     * wheels. It must run after createDialogView because it uses the fields set there, and no
     * method here undoes the change.
     */
    public void setHourMinuteMode() {
        endMinutesView.setVisibility(View.GONE);
        startMinutesView.setVisibility(View.GONE);

        mStartMinuteWheel.setVisibility(View.VISIBLE);
        mEndMinuteWheel.setVisibility(View.VISIBLE);
    }

    /**
     * Applies one visible-row count to all four wheels so their rows stay aligned. It replaces the
     * default of 3 set in createDialogView.
     */
    public void setItemsVisibleCount(int itemsVisibleCount) {
        mStartWheel.setItemsVisibleCount(itemsVisibleCount);
        mStartMinuteWheel.setItemsVisibleCount(itemsVisibleCount);
        mEndWheel.setItemsVisibleCount(itemsVisibleCount);
        mEndMinuteWheel.setItemsVisibleCount(itemsVisibleCount);
    }

    public TextView getAllDayView() {
        return allDayView;
    }

    public TextView getCancelView() {
        return cancelView;
    }

    public TextView getConfirmView() {
        return confirmView;
    }

    public WheelView getEndMinuteWheel() {
        return mEndMinuteWheel;
    }

    public TextView getEndMinutesView() {
        return endMinutesView;
    }

    public WheelView getEndWheel() {
        return mEndWheel;
    }

    public WheelView getStartMinuteWheel() {
        return mStartMinuteWheel;
    }

    public TextView getStartMinutesView() {
        return startMinutesView;
    }

    public WheelView getStartWheel() {
        return mStartWheel;
    }

    public TextView getTextToView() {
        return textToView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    /**
     * Serves "00" to "23", or "00" to "59" when haveSixty is true. The list is filled once in the
     * constructor and never changed afterwards.
     */
    private static class MyWheelAdapter implements WheelAdapter<String> {
        private List<String> data = new ArrayList<>();
        public MyWheelAdapter(boolean haveSixty) {
            for (int i=0;i<24;i++) {
                // %02d pads single digits, so 7 becomes "07".
                data.add(String.format("%02d", i));
            }
            if (haveSixty) {
                for (int i=24;i<60;i++) {
                    data.add(String.format("%02d", i));
                }
            }
        }

        @Override
        public int getItemsCount() {
            return data.size();
        }

        @Override
        public String getItem(int index) {
            return data.get(index);
        }

        @Override
        public int indexOf(String o) {
            return data.indexOf(o);
        }
    }
}
