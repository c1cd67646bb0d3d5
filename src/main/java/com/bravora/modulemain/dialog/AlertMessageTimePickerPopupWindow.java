/*
 * An hour picker that builds 24 "HH:00" labels, shows them on a cyclic wheel, and drops down
 * beneath an anchor view. It does not handle its own buttons. Callers get the title, cancel,
 * confirm and all-day views and the wheel through getters and attach their own listeners. They
 * read the chosen hour by using the wheel's current index into getHourArray. Taps on the empty
 * view or outside the window dismiss it.
 */
package com.bravora.modulemain.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;
import com.nordatra.base.utils.view.DisplayUtil;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.MainPopupAlertMessageTimePickerBinding;
import com.bravora.modulesrc.SrcStringManager;

import java.util.Locale;

public class AlertMessageTimePickerPopupWindow {

    private String[] hourArray;
    private PopupWindow mWindow;
    private TextView tvTitle;
    private TextView btnCancel;
    private TextView btnConfirm;
    private WheelView wheelView;
    private Context mContext;
    private TextView allDayView;
    private MainPopupAlertMessageTimePickerBinding mBinding;


    public AlertMessageTimePickerPopupWindow(Context context) {
        hourArray = new String[24];
        for (int i = 0; i < 24; i++) {
            // A fixed locale keeps the digits ASCII whatever the device locale is, so i = 7 gives
            // "07:00".
            hourArray[i] = String.format(Locale.CHINA, "%02d", i) + ":00";
        }
        mContext = context;
        mBinding = MainPopupAlertMessageTimePickerBinding.inflate(LayoutInflater.from(mContext));
        initWindow(mBinding.getRoot());
        initView();
    }

    private void initWindow(View contentView) {
        // Full width with wrap-content height, so the picker spans the screen beneath the anchor.
        mWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The background drawable lets outside touches dismiss the window. Making it focusable
        // lets it take key events such as back.
        mWindow.setBackgroundDrawable(new BitmapDrawable());
        mWindow.setTouchable(true);
        mWindow.setOutsideTouchable(true);
        mWindow.setFocusable(true);
        mBinding.emptyView.setOnClickListener(v -> mWindow.dismiss());
    }

    private void initView() {
        tvTitle = mBinding.tvDialogTitle;
        btnCancel = mBinding.btnCancel;
        btnConfirm = mBinding.btnConfirm;
        wheelView = mBinding.wheelView;
        allDayView = mBinding.tvAllDay;

        // The wheel is cyclic, so scrolling past 23:00 wraps to 00:00. Five rows are visible, with
        // the selected hour in the centre.
        wheelView.setCyclic(true);
        wheelView.setAdapter(new MyArrayWheelAdapter(hourArray));
        wheelView.setItemsVisibleCount(5);
        wheelView.setLineSpacingMultiplier(1.5f);
        wheelView.setDividerColor(Color.TRANSPARENT);
        wheelView.setTextSize(30);
        wheelView.setTextColorCenter(mContext.getResources().getColor(R.color.src_c1));
        wheelView.setTextColorOut(0xffdddddd);

        btnCancel.setText(SrcStringManager.SRC_cancel);
        btnConfirm.setText(SrcStringManager.SRC_confirm);

        // Right-to-left layout: swap button backgrounds and add start margin to confirm
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL) {
            Drawable bg = btnCancel.getBackground();
            btnCancel.setBackground(btnConfirm.getBackground());
            btnConfirm.setBackground(bg);
            // The cast assumes the button sits in a layout that gives margin params. The check
            // only guards against null.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) btnConfirm.getLayoutParams();
            if (null != params) {
                params.setMarginStart((int) DisplayUtil.dp2px(mContext, 10));
                btnConfirm.setLayoutParams(params);
            }
        }

    }

    /**
     * Anchors at the parent's bottom-left corner with no offset.
     */
    public void show(View parent) {
        mWindow.showAsDropDown(parent, 0, 0);
    }

    public void dismiss() {
        mWindow.dismiss();
    }

    public TextView getAllDayView() {
        return allDayView;
    }

    public TextView getBtnCancel() {
        return btnCancel;
    }

    public TextView getBtnConfirm() {
        return btnConfirm;
    }

    /**
     * Index i of this array matches wheel index i, which is how callers map the selection to an
     * hour.
     */
    public String[] getHourArray() {
        return hourArray;
    }

    public WheelView getStartWheel() {
        return wheelView;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    /**
     * Serves the hour labels to the wheel. A null array gives a count of 0, null items and an
     * index of -1.
     */
    static class MyArrayWheelAdapter implements WheelAdapter<String> {
        String[] data;

        public MyArrayWheelAdapter(String[] items) {
            this.data = items;
        }

        @Override
        public int getItemsCount() {
            return data != null ? data.length : 0;
        }

        @Override
        public String getItem(int index) {
            if (data != null) {
                // An index outside 0 to 23 throws here, because there is no range check.
                return data[index];
            }
            return null;
        }

        @Override
        public int indexOf(String o) {
            if (data == null) {
                return -1;
            }
            for (int i = 0; i < data.length; i++) {
                // TextUtils.equals treats two nulls as equal and compares by content otherwise.
                // The first match wins.
                if (TextUtils.equals(data[i], o)) {
                    return i;
                }
            }
            return -1;
        }
    }
}
