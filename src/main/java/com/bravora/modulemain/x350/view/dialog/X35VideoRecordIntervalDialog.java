/*
 * Shows a bottom-anchored wheel picker for a recording interval and, as the wheel moves, updates a
 * high, middle or low energy hint below it. Wheel positions map onto RECORD_INTERVAL_LIST, and the
 * zero entry is hidden unless zero support is on. onCreate builds the labels from the flag value
 * at that moment. setZeroSupport later inserts or removes the head label to match. Every
 * position-to-interval conversion adds one when zero is unsupported, so mSupportZero must always
 * agree with the adapter's current contents.
 */
package com.bravora.modulemain.x350.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.contrarywind.adapter.WheelAdapter;
import com.bravora.commonutils.dialog.CommonDialog;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.X35MainDialogDevSettingRecordIntervalBinding;
import com.bravora.modulemain.x350.model.X35BottomCheckDialogModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class X35VideoRecordIntervalDialog extends CommonDialog {

    /**
     * Null until onCreate runs, so setData, the button setters and the selection methods need the
     * dialog to have been created first.
     */
    private X35MainDialogDevSettingRecordIntervalBinding mDialogBinding;

    /**
     * Candidate intervals in ascending order. The selection search in setSelectInterval depends on
     * this order, and the zero-entry checks depend on 0 being first.
     */
    private static final int[] RECORD_INTERVAL_LIST = new int[]{0, 1, 2, 3, 5, 10, 15, 20, 30};

    private ArrayWheelAdapter mAdapter;

    // 是否支持选择 0 秒
    private boolean mSupportZero;

    public X35VideoRecordIntervalDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.x35_main_dialog_dev_setting_record_interval, null, false);
        setContentView(mDialogBinding.getRoot());

        mDialogBinding.wheelView.setTextColorCenter(getContext().getResources().getColor(R.color.src_c1));
        mDialogBinding.wheelView.setTextColorOut(getContext().getResources().getColor(R.color.src_c138));
        mDialogBinding.wheelView.setTextSize(16);
        mDialogBinding.wheelView.setItemsVisibleCount(5);
        mDialogBinding.wheelView.setLineSpacingMultiplier(2.0f);
        mDialogBinding.wheelView.setDividerColor(Color.TRANSPARENT);
        mDialogBinding.wheelView.setCyclic(false);

        // One formatted label is made per interval. With zero unsupported the wheel holds 8
        // labels, for 1 to 30, instead of 9.
        String formatString = mContext.getString(R.string.devicesetting_aov_record_frame_rate_select);
        List<String> list = new ArrayList<>();
        for (int index : RECORD_INTERVAL_LIST) {
            if (index != 0 || mSupportZero) {
                list.add(String.format(Locale.getDefault(), formatString, index));
            }
        }
        mAdapter = new ArrayWheelAdapter(list);

        mDialogBinding.wheelView.setAdapter(mAdapter);

        // Each wheel scroll goes through onItemSelected, which refreshes the energy hint for the
        // new position.
        mDialogBinding.wheelView.setOnItemSelectedListener(this::onItemSelected);
    }

    @Override
    public void onStart() {
        super.onStart();

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Gravity, full width and a transparent background together make the dialog sit as a
        // full-width bottom panel.
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    public void setData(X35BottomCheckDialogModel model){
        if (model == null){
            return;
        }

        mDialogBinding.setData(model);
    }

    /**
     * Before onCreate this only stores the flag, which the list building then honours. After
     * onCreate it edits the shared label list in place.
     */
    public void setZeroSupport(boolean supportZero){
        mSupportZero = supportZero;

        if (mAdapter == null || mDialogBinding == null){
            return;
        }

        if (supportZero){
            // Comparing the size with the table length makes repeated calls idempotent: 8 labels
            // means zero is absent. Setting the adapter again makes the wheel redraw the changed
            // list.
            if (mAdapter.getItemsCount() == RECORD_INTERVAL_LIST.length - 1){
                String formatString = mContext.getString(R.string.devicesetting_aov_record_frame_rate_select);
                mAdapter.data.add(0, String.format(Locale.getDefault(), formatString, RECORD_INTERVAL_LIST[0]));
                mDialogBinding.wheelView.setAdapter(mAdapter);
            }
        }else {
            if (mAdapter.getItemsCount() == RECORD_INTERVAL_LIST.length){
                mAdapter.data.remove(0);
                mDialogBinding.wheelView.setAdapter(mAdapter);
            }
        }
    }

    /**
     * Picks the largest table value not above the given interval. For 7, the search stops at value
     * 5, index 4. Anything below 0 falls back to index 0.
     */
    public void setSelectInterval(int interval){
        int index = RECORD_INTERVAL_LIST.length - 1;

        for (;index >= 0; index--){
            if (RECORD_INTERVAL_LIST[index] <= interval){
                break;
            }
        }

        if (index < 0){
            index = 0;
        }

        // 不支持 0 时列表中没有 0，所以减一
        if (!mSupportZero){
            // Without zero, table index 4 (value 5) is wheel position 3. A request for 0 clamps to
            // position 0, which shows 1.
            index = Math.max(index - 1, 0);
        }

        onItemSelected(index);
    }

    /**
     * Takes a wheel position, turns it into a table index to pick the hint tier, and then moves
     * the wheel there. Moving the wheel is what makes setSelectInterval visible.
     */
    private void onItemSelected(int position){
        int boxIndex = position;
        // 面板适配器中如果没有 0 需要做修正
        if (!mSupportZero){
            boxIndex += 1;
        }

        int currentInterval = RECORD_INTERVAL_LIST[boxIndex];

        // 根据拍照间隔显示不同的提示
        if (currentInterval <= 3) {
            mDialogBinding.llEnergyAssess.setBackgroundColor(Color.parseColor("#33E64F4F"));
            mDialogBinding.ivEnergyAssess.setImageResource(R.mipmap.settings_video_icon_assess_high);
            mDialogBinding.tvEnergyAssess.setTextColor(Color.parseColor("#E64F4F"));
            mDialogBinding.tvEnergyAssess.setText(R.string.high);
        } else if (currentInterval <= 10) {
            mDialogBinding.llEnergyAssess.setBackgroundColor(Color.parseColor("#33EEBA3F"));
            mDialogBinding.ivEnergyAssess.setImageResource(R.mipmap.settings_video_icon_assess_middle);
            mDialogBinding.tvEnergyAssess.setTextColor(Color.parseColor("#EEBA3F"));
            mDialogBinding.tvEnergyAssess.setText(R.string.centre);
        } else {
            mDialogBinding.llEnergyAssess.setBackgroundColor(Color.parseColor("#3331B885"));
            mDialogBinding.ivEnergyAssess.setImageResource(R.mipmap.settings_video_icon_assess_low);
            mDialogBinding.tvEnergyAssess.setTextColor(Color.parseColor("#31B885"));
            mDialogBinding.tvEnergyAssess.setText(R.string.low);
        }

        mDialogBinding.wheelView.setCurrentItem(position);
    }

    public void setOnLeftButtonOnClickListener(View.OnClickListener listener){
        mDialogBinding.tvBtnLeft.setOnClickListener(listener);
    }

    public void setOnRightButtonClickListener(View.OnClickListener listener){
        mDialogBinding.tvBtnRight.setOnClickListener(listener);
    }

    public int getSelectedPosition(){
        return mDialogBinding.wheelView.getCurrentItem();
    }

    /**
     * 获取所选中的间隔
     * @return 间隔，0、1、2等
     */
    public int getSelectedInterval(){
        // Same shift as in onItemSelected. Without zero, position 0 maps to table index 1, which
        // is 1.
        int index = getSelectedPosition();
        // 面板适配器中如果没有 0 需要做修正
        if (!mSupportZero){
            index += 1;
        }
        return RECORD_INTERVAL_LIST[index];
    }

    /**
     * Holds the label list by reference, so setZeroSupport can edit data directly.
     */
    static class ArrayWheelAdapter implements WheelAdapter<String> {
        List<String> data;

        public ArrayWheelAdapter(List<String> data) {
            this.data = data;
        }

        @Override
        public int getItemsCount() {
            return data != null ? data.size() : 0;
        }

        @Override
        public String getItem(int index) {
            return data != null ? data.get(index) : null;
        }

        @Override
        public int indexOf(String o) {
            // Comparison uses TextUtils.equals, so a null label or query matches only null. -1
            // means no match.
            if (data == null) return -1;

            for (int i = 0; i < data.size(); i++){
                if (TextUtils.equals(data.get(i), o)){
                    return i;
                }
            }

            return -1;
        }
    }
}
