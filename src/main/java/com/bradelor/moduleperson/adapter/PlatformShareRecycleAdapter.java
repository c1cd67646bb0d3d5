/*
 * Shows share platforms as rows of icon plus name and reports a tap on a row with that row's
 * adapter position. setData replaces the whole list and triggers a full rebind. getData hands back
 * the adapter's own list, so the caller can map a tapped position to its SharePlatformInfo.
 */
package com.bradelor.moduleperson.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.moduleperson.databinding.PersonItemShareBinding;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 分享平台 RecycleView Adapter
 */
public class PlatformShareRecycleAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Created once in the constructor and reused; setData clears and refills it rather than
     * replacing it.
     */
    private List<SharePlatformInfo> mList;
    private OnClickPlatformListener mOnClickPlatformListener;

    public PlatformShareRecycleAdapter(Context context) {
        this.context = context;
        mList = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PlatformHolder(PersonItemShareBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PlatformHolder platformHolder = (PlatformHolder) holder;

        SharePlatformInfo item = mList.get(position);
        platformHolder.mBinding.itemPlatformIv.setImageResource(item.getPlatformIvId());
        platformHolder.mBinding.itemPlatformTv.setText(item.getPlatformName());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setData(List<SharePlatformInfo> list){
        mList.clear();
        // A null or empty list leaves the adapter empty.
        if(list != null && list.size() > 0){
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live internal list, not a copy, so changes made through it are not followed by
     * any notify call.
     */
    public List<SharePlatformInfo> getData(){
        return mList;
    }

    public class PlatformHolder extends RecyclerView.ViewHolder{
        private PersonItemShareBinding mBinding;

        public PlatformHolder(PersonItemShareBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
            mBinding.itemPlatformLl.setOnClickListener(this::onClickSharePlatform);
        }

        /**
         * The position is read at click time, so it follows inserts and removals. When the holder
         * is no longer bound it is RecyclerView.NO_POSITION and is passed on as it is, so
         * listeners should check it before indexing getData().
         */
        void onClickSharePlatform(View view){
            if(mOnClickPlatformListener != null){
                mOnClickPlatformListener.onClickPlatform(view, getAdapterPosition());
            }
        }

    }

    public void setOnClickPlatformListener(OnClickPlatformListener listener){
        mOnClickPlatformListener = listener;
    }

    public interface OnClickPlatformListener{
        void onClickPlatform(View view, int pos);
    }


    /**
     * Plain data for one row: an image resource id, a display name and a type, which this adapter
     * does not read.
     */
    public static class SharePlatformInfo{
        private int platformIvId;
        private String platformName;
        private int type;

        public int getPlatformIvId() {
            return platformIvId;
        }

        public String getPlatformName() {
            return platformName;
        }

        public int getType() {
            return type;
        }

        public void setPlatformIvId(int platformIvId) {
            this.platformIvId = platformIvId;
        }

        public void setPlatformName(String platformName) {
            this.platformName = platformName;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
