/*
 * Shows a list of channel names and puts a check icon on the row whose position equals
 * mSelectIndex. Each row's holder wires its own click handler, which reports the tapped row's name
 * to the registered listener. setData replaces the whole list and redraws it.
 */
package com.dalvafen.device.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvafen.device.R;
import com.dalvafen.device.databinding.DeviceItemIpChannelBinding;

import java.util.ArrayList;
import java.util.List;

public class DeviceChannelRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context mContext;
    protected DeviceItemIpChannelBinding mBinding;
    protected List<String> mData;
    private OnChannelItemClickListener mOnChannelItemClickListener;
    /**
     * Starts at 0, so the first row carries the check mark until setSelectIndex is called. An
     * index outside 0..size-1 marks no row.
     */
    protected int mSelectIndex;

    public DeviceChannelRecyclerAdapter(Context context) {
        mContext = context;
        mData = new ArrayList<>();
    }

    @NonNull
    @Override
    public ChannelItemHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        // Each call inflates a new binding and overwrites mBinding, so the field refers only to
        // the most recently created row.
        mBinding = DeviceItemIpChannelBinding.inflate(LayoutInflater.from(mContext));
        return new ChannelItemHolder(mBinding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        ChannelItemHolder holder = (ChannelItemHolder) viewHolder;
        String channelName = mData.get(position);
        holder.contentTv.setText(channelName);
        // The explicit clear in the else branch keeps a recycled row from showing the check mark
        // of the row it last displayed.
        if (position == mSelectIndex) {
            holder.imgIv.setImageResource(R.mipmap.icon_setting_right_black);
        } else {
            holder.imgIv.setImageBitmap(null);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * A null list leaves the data untouched and returns false. An empty list clears every row and
     * returns true.
     */
    public boolean setData(List<String> list) {
        if (list != null) {
            mData.clear();
            mData.addAll(list);
            notifyDataSetChanged();
            return true;
        } else {
            return false;
        }
    }

    public int getSelectIndex() {
        return mSelectIndex;
    }

    public void setOnChannelItemClickListener(OnChannelItemClickListener listener) {
        mOnChannelItemClickListener = listener;
    }

    /**
     * Only stores the index; rows show the new mark when they are next bound.
     */
    public void setSelectIndex(int index) {
        mSelectIndex = index;
    }

    public interface OnChannelItemClickListener {
        void onChannelItemClicked(String channelName);
    }

    public class ChannelItemHolder extends RecyclerView.ViewHolder {
        TextView contentTv;
        ImageView imgIv;

        public ChannelItemHolder(View v) {
            super(v);
            contentTv = v.findViewById(R.id.content_tv);
            imgIv = v.findViewById(R.id.img_iv);
            v.setOnClickListener(this::onItemClicked);
        }

        public void onItemClicked(View view) {
            // getAdapterPosition can return -1 while a layout update is pending, and the range
            // check skips such taps as well as stale positions.
            int index = getAdapterPosition();
            if (index >= 0 && index < mData.size()) {
                if (mOnChannelItemClickListener != null) {
                    mOnChannelItemClickListener.onChannelItemClicked(mData.get(index));
                }
            }
        }
    }
}
