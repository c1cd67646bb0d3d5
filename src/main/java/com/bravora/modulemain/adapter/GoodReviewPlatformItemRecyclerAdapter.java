/*
 * Lists the platforms of a ListAppActivitiesInfo as one text row each, showing each platform's
 * name. It reports row taps to an OnItemClickListener along with the platform and its position.
 * The list starts as null, which getItemCount treats as empty, until setData stores the caller's
 * list object. notifyItem refreshes the single row that holds a given platform.
 */
package com.bravora.modulemain.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvafen.http.pojo.device.ListAppActivitiesInfo;
import com.bravora.modulemain.databinding.ItemGoodReviewPlatformBinding;

import java.util.List;

public class GoodReviewPlatformItemRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * A public field that holds the same list object given to setData.
     */
    public List<ListAppActivitiesInfo.Platform> mData;

    public GoodReviewPlatformItemRecyclerAdapter(Context context) {
        mContext = context;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent's context; the stored mContext is not used here.
        return new ItemHolder(ItemGoodReviewPlatformBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ListAppActivitiesInfo.Platform info = mData.get(position);
        ItemHolder itemHolder = (ItemHolder) holder;
        itemHolder.platformTv.setText(info.getName());
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public void setData(List<ListAppActivitiesInfo.Platform> data) {
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * 通知指定item改变
     *
     * @param platform 平台
     */
    public void notifyItem(ListAppActivitiesInfo.Platform platform) {
        // indexOf matches using Platform's equals method. It reads mData, so it needs setData to
        // have been called first. A platform that is not in the list gives -1 and is ignored.
        int index = mData.indexOf(platform);
        if (index >= 0) {
            notifyItemChanged(index);
        }
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        TextView platformTv;

        public ItemHolder(ItemGoodReviewPlatformBinding binding) {
            super(binding.getRoot());
            platformTv = binding.platformTv;
            binding.getRoot().setOnClickListener(this::onItemClicked);
        }

        void onItemClicked(View view) {
            // getAdapterPosition returns -1 while the holder is not bound, and taps at that moment
            // are dropped.
            int position = getAdapterPosition();
            if (position < 0) {
                return;
            }
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, mData.get(position), position);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, ListAppActivitiesInfo.Platform platform, int position);

    }
}
