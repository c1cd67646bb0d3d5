/*
 * Adapter for a popup list that mixes text rows and image rows, taking each row's layout from the
 * item's own type. ItemInfo holds per-row display state (title colour, selected flag, image ids)
 * that the caller or the holders change in place before a full refresh. setData copies the
 * caller's items into the adapter's own list. Clicks go to an OnPopupItemClickListener, and image
 * rows also move the selected flag to the clicked row.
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
import com.bravora.modulemain.databinding.MainItemImgPopupWindowLayoutBinding;
import com.bravora.modulemain.databinding.MainItemPopupWindowLayoutBinding;

import java.util.ArrayList;
import java.util.List;

public class PopupWindowRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_TXT = 0;
    public static final int TYPE_IMG = 1;

    /**
     * Created in the constructor and never reassigned, so it is not null; setData only clears and
     * refills it.
     */
    private List<ItemInfo> mData;

    public Context mContext;

    private OnPopupItemClickListener mListener;



    public PopupWindowRecyclerAdapter(Context context){
        this.mContext = context;
        mData = new ArrayList<>();
    }

    /**
     * Copies the elements, so later changes to the caller's list do not affect the adapter; a null
     * list empties it.
     */
    public void setData(List<ItemInfo> data){
        mData.clear();
        if (data != null){
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Matches on value, not position: every item whose value equals selectType gets color, and all
     * others are reset to the common_utils_white resource. Example: values 1, 2, 3 with selectType
     * 2 colour only the middle row.
     */
    public void setItemTitleColor(int selectType, int color) {
        for (int i=0; i<mData.size(); i++) {
            ItemInfo infoItem = mData.get(i);
            if(infoItem.getValue() == selectType) {
                infoItem.setTitleColor(color);
            } else {
                infoItem.setTitleColor(mContext.getResources().getColor(R.color.common_utils_white));
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Marks exactly the row at position as selected; an out-of-range position clears every flag.
     */
    public void setItemIconChange(int position) {
        for (int i=0; i<mData.size(); i++) {
            ItemInfo itemInfo = mData.get(i);
            if(i == position) {
                itemInfo.setIsSelect(true);
            } else {
                itemInfo.setIsSelect(false);
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 0 inflates the text layout; any other type, not just TYPE_IMG, inflates the image
        // layout.
        if (viewType == TYPE_TXT) {
            return new ItemHolder(MainItemPopupWindowLayoutBinding.inflate(LayoutInflater.from(mContext), parent, false));
        } else  {
            return new ItemIMGHolder(MainItemImgPopupWindowLayoutBinding.inflate(LayoutInflater.from(mContext), parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemInfo info = mData.get(position);
        // The holder's class matches the item's type because getItemViewType returns this same
        // value; types other than 0 and 1 get an image holder that this switch leaves unbound.
        switch (info.getType()) {
            case TYPE_TXT:{
                ItemHolder itemHolder = (ItemHolder) holder;
                itemHolder.itemTitleTv.setText(info.getTitle());
                itemHolder.itemTitleTv.setTextColor(info.getTitleColor());
                break;
            }
            case TYPE_IMG: {
                ItemIMGHolder imgHolder = (ItemIMGHolder) holder;
                // Selected image rows show the thumbPreId resource, and the others show thumbId.
                imgHolder.itemThumbIv.setImageResource(info.isSelect ? info.getThumbPreId() : info.getThumbId());
                break;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        ItemInfo info = mData.get(position);
        return info.getType();
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }


    /**
     * Returns the adapter's own list, not a copy; changes made through it show only after a notify
     * call.
     */
    public List<ItemInfo> getData() {
        return mData;
    }

    /****************内部类定义*****************/



    public static class ItemInfo{
        /**
         * title, titleColor, isSelect and the two image ids are read when binding; value is
         * matched by setItemTitleColor, and key is only carried for the caller.
         */
        private String title;
        private String key;
        private boolean isSelect;
        /**
         * Either TYPE_TXT or TYPE_IMG; it decides both the layout and the bind branch for the row.
         */
        private int type;
        private int value;
        private int thumbId;
        private int thumbPreId;
        private int titleColor;

        public String getKey() {
            return key;
        }

        public int getThumbId() {
            return thumbId;
        }

        public int getThumbPreId() {
            return thumbPreId;
        }

        public String getTitle() {
            return title;
        }

        public int getTitleColor() {
            return titleColor;
        }

        public int getType() {
            return type;
        }

        public int getValue() {
            return value;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setIsSelect(boolean isSelect) {
            this.isSelect = isSelect;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setThumbId(int thumbId) {
            this.thumbId = thumbId;
        }

        public void setThumbPreId(int thumbPreId) {
            this.thumbPreId = thumbPreId;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleColor(int titleColor) {
            this.titleColor = titleColor;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }

    public class ItemHolder extends RecyclerView.ViewHolder{
        TextView itemTitleTv;


        public ItemHolder(MainItemPopupWindowLayoutBinding binding) {
            super(binding.getRoot());
            itemTitleTv = binding.itemTitleTv;
            binding.itemBgLl.setOnClickListener(this::onClickBg);
        }

        /**
         * Passes the clicked item and its adapter position to the listener; text rows keep no
         * selection state, and their colour changes only through setItemTitleColor.
         */
        void onClickBg(View view){
            if (mListener != null){
                mListener.onPopupItemClick(view,mData.get(getAdapterPosition()),getAdapterPosition());
            }
        }
    }

    public class ItemIMGHolder extends RecyclerView.ViewHolder{
        ImageView itemThumbIv;


        public ItemIMGHolder(MainItemImgPopupWindowLayoutBinding binding) {
            super(binding.getRoot());
            itemThumbIv = binding.itemThumbIv;
            binding.itemBgLl.setOnClickListener(this::onClickBg);
        }

        void onClickBg(View view){
            // The listener is called before the selection moves, so during the callback isSelect
            // still marks the previously chosen row. With no listener set, the click changes
            // nothing.
            if (mListener != null && getAdapterPosition() != RecyclerView.NO_POSITION){
                mListener.onPopupItemClick(view,mData.get(getAdapterPosition()),getAdapterPosition());
                // Same effect as setItemIconChange with the clicked position: exactly one row is
                // marked selected, then every row is redrawn.
                for(int i = 0; i < mData.size(); i++) {
                    if(i == getAdapterPosition()) {
                        mData.get(getAdapterPosition()).setIsSelect(true);
                    } else {
                        mData.get(i).setIsSelect(false);
                    }
                }
                notifyDataSetChanged();
            }
        }
    }

    public interface OnPopupItemClickListener{
        void onPopupItemClick(View view, ItemInfo itemInfo,int position);
    }

    /**
     * Replaces any earlier listener; null turns off click handling for both row kinds.
     */
    public void setOnPopupItemClickListener(OnPopupItemClickListener pOnPopupItemClickListener){
        this.mListener = pOnPopupItemClickListener;
    }
}
