/*
 * Shows a list of ItemInfo entries, each as a thumbnail image that is tinted when the entry has a
 * non-zero background color. Callers pass the list to setData and register an
 * OnInfoItemClickListener. Each view holder reports taps on its background layout as
 * onInfoItemClick. It also calls onInfoItemInit each time that layout is laid out again, passing
 * the item and its position. Taps on entries marked unCheck are dropped. setData stores the
 * caller's list object as it is, and getData returns that same object, so the caller and the
 * adapter share one list.
 */
package com.bravora.modulemain.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravora.modulemain.databinding.MainItemBaseDisplayInfoLayoutBinding;

import java.util.ArrayList;
import java.util.List;

public class DisplayInfoRecyclerView extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<ItemInfo> mData;

    public DisplayInfoRecyclerView(Context context) {
        mContext = context;
        mData = new ArrayList<>();
    }

    /**
     * The list must not be null, because getItemCount and onBindViewHolder read it directly. The
     * full refresh rebinds every visible row, which also fires the init callbacks again when those
     * rows are laid out.
     */
    public void setData(List<ItemInfo> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to itself; the parent is
        // passed only so the layout params are resolved.
        return new ItemViewHolder(MainItemBaseDisplayInfoLayoutBinding.inflate(LayoutInflater.from(mContext),parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemInfo itemInfo = mData.get(position);
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        // An entry whose thumbID was never set passes 0 here.
        itemViewHolder.itemThumbIv.setImageResource(itemInfo.getThumbID());

        // A color of 0 means no tint, so the filter is cleared. Clearing is needed because
        // recycled holders keep the filter of the entry they showed before. For example, a holder
        // that showed a tinted entry and is rebound to one with color 0 would otherwise stay
        // tinted.
        if (itemInfo.getBackgroundColor() != 0) {
            itemViewHolder.itemThumbIv.setColorFilter(itemInfo.getBackgroundColor());
        } else {
            itemViewHolder.itemThumbIv.clearColorFilter();
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * This is the same list object the adapter binds from, not a copy.
     */
    public List<ItemInfo> getData() {
        return mData;
    }

    /**
     * The field may stay null; every callback site checks it before calling.
     */
    public OnInfoItemClickListener mOnInfoItemClickListener;

    public void setOnInfoItemClickListener(OnInfoItemClickListener listener) {
        mOnInfoItemClickListener = listener;
    }

    /**
     * The adapter never reads an entry's key itself; it only carries the key into the listener
     * callbacks through ItemInfo.
     */
    public enum ItemKey {
        Channel,
        Calendar,
        FullScreen,
        Sound,
        Definition,
        Cruise,
        WallMode,
        Capture,
        Record,
        RealTime,
        DisplayMode,
        Light,
        Talking,
        PresetPosition,
        PTZSpeed,
        DisplayAspect
    }

    public static class ItemInfo {
        private int thumbID;

        private ItemKey key;
        /**
         * When true, onClickBg ignores taps on this entry; onInfoItemInit is still delivered for
         * it.
         */
        private boolean unCheck;
        /**
         *  背景颜色，默认是透明色
         */
        private int backgroundColor;

        public int getBackgroundColor() {
            return backgroundColor;
        }

        public ItemKey getKey() {
            return key;
        }

        public int getThumbID() {
            return thumbID;
        }

        public boolean isUnCheck() {
            return unCheck;
        }

        @Override
        public String toString() {
            return "ItemInfo{" +
                    "thumbID=" + thumbID +
                    ", key=" + key +
                    ", unCheck=" + unCheck +
                    ", backgroundColor=" + backgroundColor +
                    '}';
        }

        public void setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
        }

        public void setKey(ItemKey key) {
            this.key = key;
        }

        public void setThumbID(int thumbID) {
            this.thumbID = thumbID;
        }

        public void setUnCheck(boolean unCheck) {
            this.unCheck = unCheck;
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        ImageView itemThumbIv;
        LinearLayout itemBgLl;

        public ItemViewHolder(MainItemBaseDisplayInfoLayoutBinding binding) {
            super(binding.getRoot());
            itemBgLl = binding.itemBgLl;
            itemThumbIv = binding.itemThumbIv;
            itemBgLl.setOnClickListener(this::onClickBg);

            // A layout change listener runs on every layout pass of the background, not only once.
            // So onInfoItemInit can fire many times for the same holder and position.
            itemBgLl.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    int position = getAdapterPosition();
                    // The bounds check covers a holder that is no longer bound (position -1) and a
                    // list that setData has replaced with a shorter one.
                    if (position >= 0 && position < mData.size() && mOnInfoItemClickListener != null) {
                        mOnInfoItemClickListener.onInfoItemInit(itemBgLl, mData.get(position), position);
                    }
                }
            });
        }

        /**
         * 点击背景布局，响应事件
         *
         * @param view 背景布局View
         */
        void onClickBg(View view) {
            // getAdapterPosition returns -1 while the holder is not bound to a position, for
            // example during a pending data change.
            int position = getAdapterPosition();
            if (position < 0) {
                return;
            }
            if (mData.get(position).isUnCheck()) {
                return;
            }
            if (mOnInfoItemClickListener != null) {
                mOnInfoItemClickListener.onInfoItemClick(view, mData.get(position), position);
            }
        }
    }

    public interface OnInfoItemClickListener {
        void onInfoItemClick(View view, ItemInfo itemInfo, int position);

        void onInfoItemInit(View view, ItemInfo itemInfo, int position);
    }
}
