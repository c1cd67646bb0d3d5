/*
 * Lists the device types on the manual-add page and reports the chosen one. Each row is inflated
 * from one layout and filled from a DevAddWayInfo with its icon, title and subtitle. A tap hands
 * that info to the listener given to the constructor.
 */
package com.dalvafen.device.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvafen.device.R;
import com.dalvafen.device.pojo.DevAddWayInfo;

import java.util.List;

/**
 * 手动添加页的设备类型列表
 */
public class ManualAddTypeRecyclerAdapter extends RecyclerView.Adapter<ManualAddTypeRecyclerAdapter.ItemHolder> {

    public interface OnItemClickListener {
        void onItemClick(DevAddWayInfo info);
    }

    private final Context mContext;
    private final List<DevAddWayInfo> mList;
    private final OnItemClickListener mListener;

    /**
     * Keeps the caller's list rather than a copy, so changes to it appear only after the caller
     * notifies the adapter.
     */
    public ManualAddTypeRecyclerAdapter(Context context, List<DevAddWayInfo> list, OnItemClickListener listener) {
        mContext = context;
        mList = list;
        mListener = listener;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(mContext).inflate(R.layout.device_item_manual_add_type, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        DevAddWayInfo info = mList.get(position);
        holder.iconIv.setImageResource(info.getIconResId());
        holder.titleTv.setText(info.getTitle());
        holder.subTitleTv.setText(info.getSubTitle());
        // An empty subtitle hides its view, so the title is the only text in the row.
        holder.subTitleTv.setVisibility(TextUtils.isEmpty(info.getSubTitle()) ? View.GONE : View.VISIBLE);
        // The listener gets the info captured at bind time; a null listener makes taps do nothing.
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onItemClick(info);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is shown as an empty list.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Looks up the three child views once per inflated row so binds do not search the layout
     * again.
     */
    static class ItemHolder extends RecyclerView.ViewHolder {
        final ImageView iconIv;
        final TextView titleTv;
        final TextView subTitleTv;

        ItemHolder(View itemView) {
            super(itemView);
            iconIv = itemView.findViewById(R.id.add_way_icon_iv);
            titleTv = itemView.findViewById(R.id.add_way_title_tv);
            subTitleTv = itemView.findViewById(R.id.add_way_sub_title_tv);
        }
    }
}
