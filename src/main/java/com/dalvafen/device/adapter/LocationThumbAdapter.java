/*
 * Supplies the pages of a thumbnail gallery that shows one image per page. Each entry is a file
 * path or URL that Glide loads into a full-size ImageView scaled to fit.
 */
package com.dalvafen.device.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 位置缩略图画廊（ViewPager2）的页面，每页一张图片（路径或 URL）
 */
public class LocationThumbAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<String> mData = new ArrayList<>();

    /**
     * Copies the given entries into its own list and redraws every page; null leaves the gallery
     * empty.
     */
    public void updateDate(List<String> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list; changing it does not redraw the pages until
     * notifyDataSetChanged runs.
     */
    public List<String> getCurrentData() {
        return mData;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new RecyclerView.ViewHolder(imageView) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Glide takes the string as is, so a local path and a URL are both accepted.
        Glide.with(holder.itemView).load(mData.get(position)).into((ImageView) holder.itemView);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
