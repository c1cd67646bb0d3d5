/*
 * Lists rows that each show a title and a text, added with addItem, and reports a tapped row's
 * position to an optional listener. addItem makes no notify call, so rows must be added before the
 * list is shown, or the caller must notify the adapter itself.
 */
package com.bravora.modulemain.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravora.modulemain.databinding.ItemCheckCommonBinding;

import java.util.ArrayList;
import java.util.List;

public class CommonCheckAdapter extends RecyclerView.Adapter {
    private ItemClickListener mListener;
    private List<DataItemInfo> mItemInfoList;
    private Context mContext;

    public CommonCheckAdapter(Context context) {
        mContext = context;
        mItemInfoList = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCheckCommonBinding selectBinding = ItemCheckCommonBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SelectViewHolder(selectBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DataItemInfo dataItemInfo = mItemInfoList.get(position);
        SelectViewHolder selectViewHolder = (SelectViewHolder) holder;
        selectViewHolder.mTitleTv.setText(dataItemInfo.getTitle());
        selectViewHolder.mSelectTextTv.setText(dataItemInfo.getText());

        // The position is captured when the row is bound. Rows are only ever appended, so a bound
        // position keeps pointing at the same row.
        selectViewHolder.itemView.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.handleItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mItemInfoList.size();
    }

    /**
     * Appends one row holding the given title and text. It makes no notify call; see the overview.
     */
    public void addItem(String title, String text){
        DataItemInfo dataItemInfo = new DataItemInfo();
        dataItemInfo.setTitle(title);
        dataItemInfo.setText(text);

        mItemInfoList.add(dataItemInfo);
    }


    class SelectViewHolder extends RecyclerView.ViewHolder {
        TextView mTitleTv, mSelectTextTv;

        public SelectViewHolder(@NonNull ItemCheckCommonBinding selectBinding) {
            super(selectBinding.getRoot());
            mTitleTv = selectBinding.itemTitleTv;
            mSelectTextTv = selectBinding.itemSelectTextTv;
        }
    }

    /**
     * A non-static inner class, so instances belong to an adapter instance; addItem creates them
     * internally.
     */
    public class DataItemInfo{
        private String title, text;

        public String getText() {
            return text;
        }

        public String getTitle() {
            return title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Receives the adapter position of the tapped row.
     */
    public interface ItemClickListener {
        public void handleItemClick(int position);
    }
}
