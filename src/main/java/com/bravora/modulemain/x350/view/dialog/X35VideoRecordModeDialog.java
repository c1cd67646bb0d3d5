/*
 * Shows a bottom-sheet list of recording modes bound to an observable model. The list's entry for
 * the best-power mode also shows a row of selectable durations. setData hands the model's
 * observable list to the adapter and keeps the adapter in sync through a change callback. setData
 * uses the binding and adapter that createDialogView builds, so it has to run after that method.
 * ModeAdapter binds each item. For the best-power item, it builds duration buttons from the item's
 * duration list and writes clicks back into the item's current duration. It also shows that row
 * only while the item is checked.
 */
package com.bravora.modulemain.x350.view.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.nordatra.base.utils.view.DisplayUtil;
import com.bravora.commonutils.adapter.quick.BaseDataBindingHolder;
import com.bravora.commonutils.adapter.quick.BaseQuickAdapter;
import com.bravora.commonutils.dialog.X35BottomSheetDialog;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.X35MainDialogDevSettingListBinding;
import com.bravora.modulemain.databinding.X35MainItemDevSettingVideoRecordModeBinding;
import com.bravora.modulemain.pojo.WorkMode;
import com.bravora.modulemain.x350.bean.X35VideoRecordModeItem;
import com.bravora.modulemain.x350.model.X35BottomCheckDialogModel;

import java.util.List;
import java.util.Locale;

public class X35VideoRecordModeDialog extends X35BottomSheetDialog {
    /**
     * Created in createDialogView; null before that.
     */
    protected BaseQuickAdapter<X35BottomCheckDialogModel.Item, BaseDataBindingHolder<X35MainItemDevSettingVideoRecordModeBinding>> mAdapter;
    protected X35MainDialogDevSettingListBinding mDialogBinding;
    /**
     * Set once by setData. A non-null value is how a second call is detected.
     */
    protected X35BottomCheckDialogModel mModel;

    public X35VideoRecordModeDialog(Context context) {
        super(context);
    }

    /**
     * 设置 Data，通过 adapter 显示 item
     * 初始化不可重复调用，如果需要直接调用 list 的修改方法
     * DataBinding 同理
     */
    public void setData(X35BottomCheckDialogModel model) {
        if (mModel != null) throw new IllegalArgumentException("请勿重复设置 Data");
        mModel = model;

        // 设置到 Adapter，通过列表设置到 Item 上
        mAdapter.setList(model.listData);

        // 添加已有列表数据变化监听
        mModel.listData.addOnListChangedCallback(new ObservableList.OnListChangedCallback<ObservableArrayList<X35BottomCheckDialogModel.Item>>() {
            @Override
            public void onChanged(ObservableArrayList<X35BottomCheckDialogModel.Item> sender) {
                mAdapter.setList(sender);
            }

            @Override
            public void onItemRangeChanged(ObservableArrayList<X35BottomCheckDialogModel.Item> sender, int positionStart, int itemCount) {
                mAdapter.notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeInserted(ObservableArrayList<X35BottomCheckDialogModel.Item> sender, int positionStart, int itemCount) {
                // Inserted items are copied from the sender's sublist at the same position,
                // keeping adapter order aligned with the model.
                mAdapter.addData(positionStart, sender.subList(positionStart, positionStart + itemCount));
            }

            @Override
            public void onItemRangeMoved(ObservableArrayList<X35BottomCheckDialogModel.Item> sender, int fromPosition, int toPosition, int itemCount) {}

            @Override
            public void onItemRangeRemoved(ObservableArrayList<X35BottomCheckDialogModel.Item> sender, int positionStart, int itemCount) {
                // Removing at positionStart itemCount times drops a contiguous range, because each
                // removal shifts the rest left. Example: start 2, count 3 removes the old indices
                // 2, 3 and 4.
                for (int i = 0; i < itemCount; i++) {
                    mAdapter.getData().remove(positionStart);
                }
                mAdapter.notifyItemRangeRemoved(positionStart, itemCount);
            }
        });
        mDialogBinding.setData(mModel);
    }

    public void setOnLeftButtonOnClickListener(View.OnClickListener listener){
        mDialogBinding.tvBtnLeft.setOnClickListener(listener);
    }

    public void setOnRightButtonClickListener(View.OnClickListener listener){
        mDialogBinding.tvBtnRight.setOnClickListener(listener);
    }

    @Override
    protected View createDialogView(Context context) {
        // inflate databinding layout
        mDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.x35_main_dialog_dev_setting_list, null, false);
        mAdapter = new ModeAdapter();
        mDialogBinding.rvContent.setLayoutManager(new LinearLayoutManager(context));
        mDialogBinding.rvContent.setAdapter(mAdapter);

        //返回根布局
        return mDialogBinding.getRoot();
    }

    public BaseQuickAdapter<X35BottomCheckDialogModel.Item, BaseDataBindingHolder<X35MainItemDevSettingVideoRecordModeBinding>> getAdapter() {
        return mAdapter;
    }

    private static class ModeAdapter extends BaseQuickAdapter<X35BottomCheckDialogModel.Item, BaseDataBindingHolder<X35MainItemDevSettingVideoRecordModeBinding>> {
        public ModeAdapter() {
            super(R.layout.x35_main_item_dev_setting_video_record_mode);
        }

        @Override
        protected void convert(BaseDataBindingHolder<X35MainItemDevSettingVideoRecordModeBinding> holder, X35BottomCheckDialogModel.Item item) {
            holder.dataBinding.setItem(item);

            // 获取 DataBinding
            X35MainItemDevSettingVideoRecordModeBinding binding = holder.dataBinding;

            // Only the item whose key equals the best-power option name gets the duration row.
            // That item must be an X35VideoRecordModeItem, or the cast fails.
            if (TextUtils.equals(item.key.get(), WorkMode.BEST_POWER.getOptionName())) {
                binding.llTime.setVisibility(View.VISIBLE);
                addTimeItems((X35VideoRecordModeItem) item, binding.llTime);
            } else {
                binding.llTime.setVisibility(View.GONE);
            }

            binding.executePendingBindings();
        }

        private void addTimeItems(X35VideoRecordModeItem item, LinearLayout layout) {

            // 先清空 item
            layout.removeAllViews();
            setTimeList(item, layout, item.recordDuration);

            // 防止重复添加
            if (layout.getTag() == null) {


                ObservableList.OnListChangedCallback listener = new ObservableList.OnListChangedCallback<ObservableArrayList<Integer>>() {
                                    @Override
                                    public void onChanged(ObservableArrayList<Integer> sender) {
                                        setTimeList(item, layout, sender);
                                    }

                                    @Override
                                    public void onItemRangeChanged(ObservableArrayList<Integer> sender, int positionStart, int itemCount) {}

                                    @Override
                                    public void onItemRangeInserted(ObservableArrayList<Integer> sender, int positionStart, int itemCount) {}

                                    @Override
                                    public void onItemRangeMoved(ObservableArrayList<Integer> sender, int fromPosition, int toPosition, int itemCount) {}

                                    @Override
                                    public void onItemRangeRemoved(ObservableArrayList<Integer> sender, int positionStart, int itemCount) {}
                                };
                item.recordDuration.addOnListChangedCallback(listener);

                // Initial visibility comes from the checked state. The property callback below
                // keeps it in step afterwards.
                if (item.isChecked.get()) {
                    layout.setVisibility(View.VISIBLE);
                } else {
                    layout.setVisibility(View.GONE);
                }

                item.isChecked.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(Observable sender, int propertyId) {
                        if (((ObservableBoolean) sender).get()){
                            layout.setVisibility(View.VISIBLE);
                        } else {
                            layout.setVisibility(View.GONE);
                        }
                    }
                });
                // Storing the callback doubles as the registered marker checked above.
                layout.setTag(listener);
            }
        }

        //添加时间列表
        private void setTimeList(X35VideoRecordModeItem item, LinearLayout layout, List<Integer> data) {
            for (int i = 0; i < data.size(); i++) {
                int position = i;
                int duration = data.get(i);
                // A button starts selected when its duration equals the item's current duration.
                TextView timeItem = createTimeItem(layout.getContext(), duration, item.currentDuration.get() == duration);
                layout.addView(timeItem);
                // A click stores the duration in the model, then restyles every child so that only
                // the clicked index is selected. For durations [10, 20, 30], tapping the second
                // button sets 20 and highlights child 1.
                timeItem.setOnClickListener(v -> {
                    item.currentDuration.set(duration);
                    for (int j = 0; j < layout.getChildCount(); j++) {
                        setTimeItemSelectState((TextView) layout.getChildAt(j), position == j);
                    }
                });
            }
        }

        private TextView createTimeItem(Context context, int duration, boolean isSelected) {
            TextView tv = new TextView(context);
            // The suffix is the Chinese word for seconds when the default language matches
            // Locale.CHINA's, otherwise "s". For example, 20 becomes "20s".
            tv.setText(duration + (Locale.CHINA.getLanguage().equals(Locale.getDefault().getLanguage()) ? "秒" : "s"));
            tv.setTextSize(13.5f);
            tv.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            setTimeItemSelectState(tv, isSelected);
            // A zero width with weight 1 splits the row equally among the buttons. The height is
            // 33dp, with 13dp margins on each side.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, (int) DisplayUtil.dp2px(context, 33));
            params.weight = 1;
            int margin = (int) DisplayUtil.dp2px(context, 13);
            params.setMargins(margin, margin, margin, margin);
            tv.setLayoutParams(params);
            return tv;
        }

        /**
         * Selected buttons get white text on a tinted filled circle. The others get dark text
         * inside a tinted 1dp ring.
         */
        private void setTimeItemSelectState(TextView textView, boolean selected) {
            if (selected) {
                textView.setTextColor(Color.WHITE);
                textView.setBackgroundResource(R.drawable.bg_tint_circle);
                textView.setBackgroundTintList(ColorStateList.valueOf(0xFF4D94FF));
            } else {
                textView.setTextColor(0xFF2A363E);
                textView.setBackgroundResource(R.drawable.shape_tint_ring_stroke_1dp);
                textView.setBackgroundTintList(ColorStateList.valueOf(0xFFD6D6DF));
            }
        }
    }
}
