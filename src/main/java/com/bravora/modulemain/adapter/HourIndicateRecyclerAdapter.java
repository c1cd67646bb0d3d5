/*
 * Shows the 24 hours of a day as a grid of toggleable cells and converts their checked state to
 * and from an int bit mask, where bit i stands for hour i. setData fills the checked and disabled
 * lists from masks and redraws them. A tap asks the listener before flipping a cell, and
 * toIntegerValue packs the checked list back into a mask. isAllChecked reads a flag that only
 * toIntegerValue updates.
 */
package com.bravora.modulemain.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.MainItemSettingPirScheduleHourLayoutBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Each position is one hour, so getItemCount is always 24.
 */
public class HourIndicateRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Item width is the parent width divided by this count. For example, a 1080 px parent gives
     * 180 px cells.
     */
    public static final int COLUMN_COUNT = 6;

    private Context mContext;
    private List<Boolean> mData;
    /**
     * Disabled flags only change the text colour of unchecked hours. Taps on disabled hours are
     * still passed to the listener.
     */
    private List<Boolean> mDisableData;
    /**
     * Cached result of the last toIntegerValue call. It is false until that method has run.
     */
    private boolean mIsAllChecked;

    private int mParentWidth;

    private OnHourItemChangeListener mOnHourItemChangeListener;

    /**
     * Holds the binding inflated most recently. The HourHolder constructor reads it, so each
     * holder must be built right after its own inflate in onCreateViewHolder.
     */
    private MainItemSettingPirScheduleHourLayoutBinding mBinding;

    public HourIndicateRecyclerAdapter(Context context) {
        mContext = context;

        mData = new ArrayList<>();
        mDisableData = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            mData.add(false);
            mDisableData.add(false);
        }
    }

    @NonNull
    @Override
    public HourHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The binding must be stored before the holder is constructed, because HourHolder takes
        // its views from this field.
        mBinding = MainItemSettingPirScheduleHourLayoutBinding.inflate(LayoutInflater.from(mContext), parent, false);
        View itemView = mBinding.getRoot();
        // 如果设置了parent的宽，则需要为 itemView 设置相应的宽
        if (mParentWidth > 0) {
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            params.width = mParentWidth / COLUMN_COUNT;
            itemView.setLayoutParams(params);
        }
        return new HourHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HourHolder hourHolder = (HourHolder) holder;
        hourHolder.hourTv.setText(position + "h");
        // Checked hours show the indicator in white. Unchecked hours use the disabled colour or
        // the normal colour, depending on their disabled flag.
        if (mData.get(position)) {
            hourHolder.hourIv.setVisibility(View.VISIBLE);
            hourHolder.hourTv.setTextColor(mContext.getResources().getColor(R.color.common_utils_white));
        } else {
            hourHolder.hourIv.setVisibility(View.GONE);
            if(mDisableData.get(position)){
                hourHolder.hourTv.setTextColor(mContext.getResources().getColor(R.color.src_line_c9));
            }else {
                hourHolder.hourTv.setTextColor(mContext.getResources().getColor(R.color.src_text_c2));
            }
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * 设置父容器显示view的宽度
     */
    public void setParentWidth(int parentWidth) {
        // The width only applies inside onCreateViewHolder, so holders created before this call
        // keep their old width.
        this.mParentWidth = parentWidth;

        notifyDataSetChanged();
    }

    /**
     * 根据数据设置显示
     *
     * @param value 各位的1表示选中，0表示取消选中
     */
    public void setData(int value) {
        setData(value, 0);
    }

    /**
     * The lowest bit maps to hour 0. For example, value 5 (binary 101) checks hours 0 and 2, and
     * bits above 23 are ignored.
     */
    public void setData(int value, int disableValue) {
        for (int i = 0; i < 24; i++) {
            if ((value & 1) > 0) {
                mData.set(i, Boolean.TRUE);
            } else {
                mData.set(i, Boolean.FALSE);
            }
            // 向右移1位即为需要的值
            value = value >> 1;
        }

        for (int i = 0; i < 24; i++) {
            if ((disableValue & 1) > 0) {
                mDisableData.set(i, Boolean.TRUE);
            } else {
                mDisableData.set(i, Boolean.FALSE);
            }
            // 向右移1位即为需要的值
            disableValue = disableValue >> 1;
        }

        notifyDataSetChanged();
    }

    /**
     * A null entry counts as unchecked.
     */
    public boolean getItemVal(int position) {
        Boolean data = mData.get(position);
        return (null == data) ? false : data;
    }

    /**
     * Positions out of range are ignored. No redraw is requested, so the caller must notify the
     * adapter.
     */
    public void changeItemTo(int position, boolean val) {
        if (position >= 0 && position < mData.size()) {
            mData.set(position, val);
        }
    }

    /**
     * 将各项的选择状态转为int（类似于二进制，按位记录）
     */
    public int toIntegerValue() {
        int result = 0;
        mIsAllChecked = true;
        // Walks from hour 23 down to 0, shifting after every hour except the last, so hour i ends
        // at bit i. All 24 checked gives 0xFFFFFF.
        for (int i = mData.size() - 1; i >= 0; i--) {
            if (mData.get(i)) {
                result += 0x01;
            } else {
                mIsAllChecked = false;
            }

            if (i != 0) {
                result = result << 1;
            }
        }
        return result;
    }

    /**
     * Returns the live list, so any change made through it skips both the listener and the redraw.
     */
    public List<Boolean> getData() {
        return mData;
    }

    /**
     * 是不是全部是选中的
     */
    public boolean isAllChecked() {
        return mIsAllChecked;
    }

    //-------------------------------数据更改监听-----------------------------

    /**
     * 设置数据更改监听器
     */
    public void setHourItemChangeListener(OnHourItemChangeListener onHourItemChangeListener) {
        this.mOnHourItemChangeListener = onHourItemChangeListener;
    }

    public interface OnHourItemChangeListener {
        /**
         * Returning true lets the tap flip the hour. Returning false, or setting no listener,
         * leaves it unchanged.
         */
        boolean onHourItemChanged(boolean isChecked, int position);
    }

    //-----------------------------------------------------------------------

    public class HourHolder extends RecyclerView.ViewHolder {
        TextView hourTv;
        ImageView hourIv;
        RelativeLayout hourLl;

        public HourHolder(@NonNull View itemView) {
            super(itemView);

            hourTv = mBinding.itemHourTv;
            hourIv = mBinding.itemHourIv;

            mBinding.itemHourRl.setOnClickListener(view -> onItemClicked());
        }

        void onItemClicked() {
            int position = getAdapterPosition();
            if (position >= 0 && position < mData.size()) {
                // The new state is the inverse of the current one, and it is offered to the
                // listener before it is stored.
                boolean isChecked = !mData.get(position);
                // 检查回调是否允许改变状态
                if (null != mOnHourItemChangeListener && mOnHourItemChangeListener.onHourItemChanged(isChecked, position)) {
                    // 允许则更改数据并刷新
                    mData.set(position, isChecked);
                    notifyItemChanged(position);
                } //否则不执行改变
            }
        }
    }
}
