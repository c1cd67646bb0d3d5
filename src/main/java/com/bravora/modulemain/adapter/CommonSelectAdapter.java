/*
 * Shows a single-choice list in which each row carries a payload of type T, a label and a selected
 * flag. The one selected row is tracked by mCurrentSelectedPos, and its payload by
 * mSelectItemInfo. addItem can seed both, and each tap moves the selection, rebinds the old and
 * new rows, and passes the new payload to the listener. setSimpleCheckStyle only affects view
 * holders created after it is called.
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

import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.ItemSelectCommonBinding;

import java.util.ArrayList;
import java.util.List;

public class CommonSelectAdapter<T> extends RecyclerView.Adapter {
    private ItemClickListener mListener;
    private List<DataItemInfo> mItemInfoList;
    /**
     * Defaults to 0. If no row was added as selected, the first tap unselects row 0 (already
     * unselected) before selecting the tapped row. For example, with rows A, B, C and none
     * selected, tapping C leaves only C selected.
     */
    private int mCurrentSelectedPos;
    /**
     * Stays null until a row is added as selected or tapped; getSelectItemInfo returns it.
     */
    private T mSelectItemInfo;
    private boolean mSimpleCheckStyle;
    private Context mContext;

    public CommonSelectAdapter(Context context) {
        mContext = context;
        mItemInfoList = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemSelectCommonBinding selectBinding = ItemSelectCommonBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SelectViewHolder(selectBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DataItemInfo dataItemInfo = mItemInfoList.get(position);
        SelectViewHolder selectViewHolder = (SelectViewHolder) holder;
        boolean isSelected = dataItemInfo.isSelected();
        // Selected rows show the check icon and the src_c1 text color; other rows hide the icon
        // and use src_text_c1.
        selectViewHolder.mCheckIv.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        selectViewHolder.mTextTv.setText(dataItemInfo.getText());
        selectViewHolder.mTextTv.setTextColor(isSelected ? mContext.getResources().getColor(R.color.src_c1)
                : mContext.getResources().getColor(R.color.src_text_c1));

        // mCurrentSelectedPos is learned when a selected row is added or bound. If several rows
        // were added as selected, the last one added or bound wins.
        if (isSelected) {
            mCurrentSelectedPos = position;
        }

        selectViewHolder.itemView.setOnClickListener(view -> {
            // The previous selection is cleared before the new one is set. Tapping the row that is
            // already selected therefore clears it and sets it again, and the listener still
            // fires.
            mItemInfoList.get(mCurrentSelectedPos).setSelected(false);
            notifyItemChanged(mCurrentSelectedPos);

            mCurrentSelectedPos = position;

            DataItemInfo dataItemInfo1 = mItemInfoList.get(position);
            dataItemInfo1.setSelected(true);
            notifyItemChanged(mCurrentSelectedPos);

            // mSelectItemInfo is set by a tap, or by addItem for a row added as selected.
            mSelectItemInfo = dataItemInfo1.getData();
            if (mListener != null) {
                // The listener field holds the raw ItemClickListener type, so the payload reaches
                // clickedItem unchecked against the listener's own T.
                mListener.clickedItem(mSelectItemInfo);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mItemInfoList.size();
    }

    /**
     * Rows added as selected take the index they are about to occupy, which is the list size
     * before the add. Earlier selected rows are not cleared, and no notify is made.
     */
    public void addItem(T data, String text, boolean isSelected){
        DataItemInfo dataItemInfo = new DataItemInfo();
        dataItemInfo.setData(data);
        dataItemInfo.setText(text);
        dataItemInfo.setSelected(isSelected);
        if (isSelected) {
            mCurrentSelectedPos = mItemInfoList.size();
            mSelectItemInfo = data;
        }

        mItemInfoList.add(dataItemInfo);
    }

    public T getSelectItemInfo() {
        return mSelectItemInfo;
    }

    class SelectViewHolder extends RecyclerView.ViewHolder {
        TextView mTextTv;
        ImageView mCheckIv;

        public SelectViewHolder(@NonNull ItemSelectCommonBinding selectBinding) {
            super(selectBinding.getRoot());
            mTextTv = selectBinding.itemSelectTv1;
            mCheckIv = selectBinding.itemSelectIv;
            // Read in the constructor, so the style must be set before the RecyclerView creates
            // its holders. The padding is 5 raw pixels, not dp.
            if (mSimpleCheckStyle) {
                mCheckIv.setImageResource(R.mipmap.ico_message_selected);
                mCheckIv.setPadding(5, 5, 5, 5);
            }
        }
    }

    class DataItemInfo{
        private T data;
        private String text;
        private boolean isSelected;

        public T getData() {
            return data;
        }

        public String getText() {
            return text;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setData(T data) {
            this.data = data;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.mListener = listener;
    }

    public interface ItemClickListener<T> {
        public void clickedItem(T data);
    }

    /**
     * Has no effect on holders that already exist; see SelectViewHolder.
     */
    public void setSimpleCheckStyle(boolean simpleCheckStyle) {
        mSimpleCheckStyle = simpleCheckStyle;
    }
}
