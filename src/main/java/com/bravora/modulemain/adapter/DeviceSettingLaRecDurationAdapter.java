/*
 * A RecyclerView adapter that lists duration choices, one row per ItemInfo, each showing a
 * formatted duration and a check mark on the selected row. addItem replaces the rows and records
 * which one is selected in mCurrentSelectedPos, and binding keeps that position current. A click
 * on a different row clears the old row's flag, sets the new one, refreshes both rows and passes
 * the new duration and position to the registered listener.
 */
package com.bravora.modulemain.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravora.modulemain.databinding.MainItemSettingLaRecDurationBinding;
import com.bravora.modulesrc.SrcStringManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 单设备告警录像时长选择适配器
 */


public class DeviceSettingLaRecDurationAdapter extends RecyclerView.Adapter{


    private List<ItemInfo> mItemInfoList;
    private Context mContext;
    private OnDurationSecItemClickListener mOnDurationSecItemClickListener;

    /**
     * Position of the selected row, found when the list is set and kept up to date on bind and click.
     * It stays 0 when no row is selected.
     */
    private int mCurrentSelectedPos;

    /**
     * The list starts empty, so getItemCount returns 0 until addItem fills it.
     */
    public DeviceSettingLaRecDurationAdapter(Context context) {
        mContext = context;
        if (mItemInfoList == null) {
            mItemInfoList = new ArrayList<>();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DurationSecSelectItemHolder(MainItemSettingLaRecDurationBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // A null entry is skipped, so its holder keeps the views and click listener from whatever
        // it showed last.
        final ItemInfo info = mItemInfoList.get(position);
        if (info != null) {
            final DurationSecSelectItemHolder recItemHolder = (DurationSecSelectItemHolder) holder;
            final boolean isSelected = info.isSelected();
            recItemHolder.mCheckIv.setVisibility(isSelected ? View.VISIBLE : View.GONE);
            // The int duration is put into the format string from SrcStringManager.SRC_plural with
            // String.format.
            String durationStrFormat = String.format(mContext.getResources().getString(SrcStringManager.SRC_plural), info.getDuration());
            recItemHolder.mDurationSecondTv.setText(durationStrFormat);

            // Selection is also tracked at bind time, in case it changed after the list was set.
            if (isSelected) {
                mCurrentSelectedPos = position;
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicking the row that is already selected does nothing, and the listener is
                    // not called.
                    if (mCurrentSelectedPos == position) {
                        return;
                    }

                    // The old row is cleared and refreshed before the new one is set, so both rows
                    // rebind. For example, with row 0 selected and row 2 clicked: row 0 becomes
                    // unselected, mCurrentSelectedPos becomes 2, row 2 becomes selected, and the
                    // listener gets row 2's duration and 2.
                    ItemInfo info = mItemInfoList.get(mCurrentSelectedPos);
                    info.setSelected(false);
                    notifyItemChanged(mCurrentSelectedPos);

                    mCurrentSelectedPos = position;
                    info = mItemInfoList.get(mCurrentSelectedPos);
                    info.setSelected(true);
                    notifyItemChanged(mCurrentSelectedPos);

                    if (mOnDurationSecItemClickListener != null) {
                        // position is the value captured when this row was bound.
                        mOnDurationSecItemClickListener.onDurationSecItemClick(info.getDuration(), position);
                    }

                };
            });
        }

    }

    @Override
    public int getItemCount() {
        return mItemInfoList.size();
    }


    public interface OnDurationSecItemClickListener {
        void onDurationSecItemClick(int durationSec, int itemPos);
    }

    static class DurationSecSelectItemHolder extends RecyclerView.ViewHolder{
        TextView mDurationSecondTv;
        ImageView mCheckIv;
        DurationSecSelectItemHolder(MainItemSettingLaRecDurationBinding binding) {
            super(binding.getRoot());
            mDurationSecondTv = binding.laRecDurationSecondTv;
            mCheckIv = binding.laRecDurationCheckIv;
        }
    }

    /**
     * Null or empty input is ignored and the current rows stay. Otherwise the elements are copied
     * into this adapter's own list. It makes no notify call itself.
     */
    public void addItem(List<ItemInfo> itemInfoList) {
        if (itemInfoList == null || itemInfoList.isEmpty()) {
            return;
        }

        if (mItemInfoList == null) {
            mItemInfoList = new ArrayList<>();
        } else {
            mItemInfoList.clear();
        }

        mItemInfoList.addAll(itemInfoList);

        mCurrentSelectedPos = 0;
        // The first selected entry wins. With rows 1 and 3 both flagged, the position becomes 1.
        // With none flagged, it stays 0.
        for (int i = 0; i < mItemInfoList.size(); i++) {
            ItemInfo item = mItemInfoList.get(i);
            if (item != null && item.isSelected()) {
                mCurrentSelectedPos = i;
                break;
            }
        }
    }

    /**
     * Row data: the duration passed to the listener, and the flag drawn as the check mark.
     */
    public static class ItemInfo {
        private int mDuration;
        private boolean mSelected;

        public int getDuration() {
            return mDuration;
        }

        public boolean isSelected() {
            return mSelected;
        }

        public void setDuration(int duration) {
            mDuration = duration;
        }

        public void setSelected(boolean selected) {
            mSelected = selected;
        }
    }

    public void setOnItemClickListener(OnDurationSecItemClickListener mOnItemClickListener) {
        this.mOnDurationSecItemClickListener = mOnItemClickListener;
    }

}
