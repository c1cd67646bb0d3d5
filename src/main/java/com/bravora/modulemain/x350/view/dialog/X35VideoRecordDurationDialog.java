/*
 * Shows a bottom-sheet list of duration choices from an X35BottomCheckDialogModel and rates the
 * chosen duration as low, middle or high energy use. setData must run once, before show. It fills
 * the adapter from the model's observable list and keeps the adapter in step with later changes to
 * that list. onItemSelected is called by the owner on taps and by show for the first checked item.
 * It parses the item's key as a number, sets the energy panel's colors, icon and text, and then
 * highlights that row's title.
 */
package com.bravora.modulemain.x350.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bravora.commonutils.adapter.quick.BaseDataBindingHolder;
import com.bravora.commonutils.adapter.quick.BaseQuickAdapter;
import com.bravora.commonutils.dialog.X35BottomSheetDialog;
import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.X35MainDialogDevSettingRecordDurationBinding;
import com.bravora.modulemain.databinding.X35MainItemDevSettingDialogSelectBinding;
import com.bravora.modulemain.x350.model.X35BottomCheckDialogModel;

/**
 * @Description: 视频录制时长选择 - 弹窗
 */
public class X35VideoRecordDurationDialog extends X35BottomSheetDialog {

    /**
     * The binding and the adapter are created in createDialogView, and the other methods use them.
     */
    private X35MainDialogDevSettingRecordDurationBinding mDialogBinding;
    private X35BottomCheckDialogModel mModel;

    private BaseQuickAdapter<X35BottomCheckDialogModel.Item, BaseDataBindingHolder<X35MainItemDevSettingDialogSelectBinding>> mAdapter;

    public X35VideoRecordDurationDialog(@NonNull Context context) {
        super(context);
    }

    public void setData(X35BottomCheckDialogModel model) {
        // One model per dialog: a second call throws instead of registering another list callback.
        if (mModel != null) {
            throw new IllegalArgumentException("请勿重复设置 Data");
        }
        mModel = model;
        mAdapter.setList(mModel.listData);

        mModel.listData.addOnListChangedCallback(new ObservableList.OnListChangedCallback<ObservableArrayList<X35BottomCheckDialogModel.Item>>() {
            @Override
            public void onChanged(ObservableArrayList<X35BottomCheckDialogModel.Item> sender) {
                // When the whole list changes, the adapter's contents are replaced with the
                // current list.
                mAdapter.setList(sender);
            }
            @Override
            public void onItemRangeChanged(ObservableArrayList<X35BottomCheckDialogModel.Item> sender, int positionStart, int itemCount) {
                mAdapter.notifyItemRangeChanged(positionStart, itemCount);
            }
            @Override
            public void onItemRangeInserted(ObservableArrayList<X35BottomCheckDialogModel.Item> sender, int positionStart, int itemCount) {
                // Each inserted element is copied into the adapter's data at the same index and
                // announced one at a time. Inserting 2 items at 3 adds the sender's items 3 and 4
                // at positions 3 and 4.
                for (int i = 0; i < itemCount; i++) {
                    mAdapter.getData().add(positionStart + i, sender.get(positionStart + i));
                    mAdapter.notifyItemInserted(positionStart + i);
                }
            }
            @Override
            public void onItemRangeMoved(ObservableArrayList<X35BottomCheckDialogModel.Item> sender, int fromPosition, int toPosition, int itemCount) {

            }
            @Override
            public void onItemRangeRemoved(ObservableArrayList<X35BottomCheckDialogModel.Item> sender, int positionStart, int itemCount) {
                // Removing at the same index works because each removal shifts the next item down.
                // Removing 2 items at 3 takes out index 3 twice, followed by one range
                // notification.
                for (int i = 0; i < itemCount; i++) {
                    mAdapter.getData().remove(positionStart);
                }
                mAdapter.notifyItemRangeRemoved(positionStart, itemCount);
            }
        });

        mDialogBinding.setData(mModel);
    }

    public void onItemSelected(int position) {
        X35BottomCheckDialogModel.Item item = mModel.listData.get(position);

        // Returns early when the item is null, or when its key is null or contains anything but
        // digits. In those cases the panel and the title colors stay unchanged.
        if (item == null) {
            return;
        }

        String itemValue = item.key.get();

        if (itemValue == null) {
            return;
        }
        if (!TextUtils.isDigitsOnly(itemValue)) {
            return;
        }
        int duration = Integer.parseInt(itemValue);
        // The bands are inclusive: "5" rates low, "10" and "20" rate middle, and "21" or more
        // rates high. Each background is that band's text color with a 0x33 alpha prefix, which
        // gives a translucent tint of it.
        if (duration <= 5) {
            mDialogBinding.llEnergyAssess.setBackgroundColor(Color.parseColor("#3331B885"));
            mDialogBinding.ivEnergyAssess.setImageResource(R.mipmap.settings_video_icon_assess_low);
            mDialogBinding.tvEnergyAssess.setTextColor(Color.parseColor("#31B885"));
            mDialogBinding.tvEnergyAssess.setText(R.string.low);
        } else if (duration <= 20) {
            mDialogBinding.llEnergyAssess.setBackgroundColor(Color.parseColor("#33EEBA3F"));
            mDialogBinding.ivEnergyAssess.setImageResource(R.mipmap.settings_video_icon_assess_middle);
            mDialogBinding.tvEnergyAssess.setTextColor(Color.parseColor("#EEBA3F"));
            mDialogBinding.tvEnergyAssess.setText(R.string.centre);
        } else {
            mDialogBinding.llEnergyAssess.setBackgroundColor(Color.parseColor("#33E64F4F"));
            mDialogBinding.ivEnergyAssess.setImageResource(R.mipmap.settings_video_icon_assess_high);
            mDialogBinding.tvEnergyAssess.setTextColor(Color.parseColor("#E64F4F"));
            mDialogBinding.tvEnergyAssess.setText(R.string.high);
        }

        // Highlighting happens only after the key has passed the checks above.
        changeTitleColor(position);
    }

    /**
     * Only toggles the panel's visibility; the colors set by onItemSelected stay in place.
     */
    public void showEnergyAssess(boolean bool) {
        mDialogBinding.llEnergyAssess.setVisibility(bool ? View.VISIBLE : View.GONE);
    }

    public void setOnLeftButtonOnClickListener(View.OnClickListener l) {
        mDialogBinding.tvBtnLeft.setOnClickListener(l);
    }

    public void setOnRightButtonClickListener(View.OnClickListener l) {
        mDialogBinding.tvBtnRight.setOnClickListener(l);
    }

    @Override
    protected View createDialogView(Context context) {
        mDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.x35_main_dialog_dev_setting_record_duration, null, false);

        mAdapter = new BaseQuickAdapter<X35BottomCheckDialogModel.Item, BaseDataBindingHolder<X35MainItemDevSettingDialogSelectBinding>>(R.layout.x35_main_item_dev_setting_dialog_select) {
            @Override
            protected void convert(BaseDataBindingHolder<X35MainItemDevSettingDialogSelectBinding> holder, X35BottomCheckDialogModel.Item item) {
                // executePendingBindings makes a recycled row show its new item at once, not on a
                // later frame.
                holder.dataBinding.setItem(item);
                holder.dataBinding.executePendingBindings();
            }
        };
        mDialogBinding.rvContent.setLayoutManager(new LinearLayoutManager(context));
        mDialogBinding.rvContent.setAdapter(mAdapter);

        return mDialogBinding.getRoot();
    }

    @Override
    public void show() {
        // Opens the sheet first, then applies the first checked item so the panel and the
        // highlight match the model's selection. If no item is checked, both stay as they were.
        // setData must have run before this, because show reads mModel.
        super.show();

        for (int i = 0; i < mModel.listData.size(); i++) {
            if (mModel.listData.get(i).isChecked.get()) {
                onItemSelected(i);
                break;
            }
        }
    }

    /**
     * Sets every item's titleColor: src_c1 for selectIndex and src_text_c40 for all the others.
     */
    private void changeTitleColor(int selectIndex) {
        for (int i = 0; i < mModel.listData.size(); i++) {
            mModel.listData.get(i).titleColor.set(getContext().getResources().getColor(i == selectIndex ? R.color.src_c1 : R.color.src_text_c40));
        }
    }

    /**
     * Owners attach the item click listener through this adapter, because the dialog sets none
     * itself.
     */
    public BaseQuickAdapter<X35BottomCheckDialogModel.Item, BaseDataBindingHolder<X35MainItemDevSettingDialogSelectBinding>> getAdapter() {
        return mAdapter;
    }
}
