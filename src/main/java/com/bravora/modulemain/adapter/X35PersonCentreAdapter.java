/*
 * Shows the personal-centre entries in a RecyclerView, using each item's key as its view type. The
 * ad key gets an inflated ad holder that binds itself through PersonalAdViewHolder; every other
 * key gets a plain one-line text row. Taps on text rows report that item's key to the listener.
 * The item list is held by reference, so the owner must notify the adapter after changing it.
 */
package com.bravora.modulemain.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravora.modulemain.databinding.MainItemX35PersonAdBinding;
import com.bravora.modulemain.mvpdisplay.contact.X35PersonalCentreContact;
import com.bravora.modulemain.mvpdisplay.fragment.X35PersonalCentreFragment;
import com.bravora.modulemain.mvpdisplay.vh.PersonalAdViewHolder;

import java.util.List;

/**
 * Func : 个人中心列表: 常用入口与广告行
 */
public class X35PersonCentreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final X35PersonalCentreFragment mFragment;
    private final List<PersonItem> mItems;
    private OnItemClickListener mListener;

    public X35PersonCentreAdapter(X35PersonalCentreFragment fragment, List<PersonItem> items) {
        mFragment = fragment;
        mItems = items;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Because the key doubles as the view type, only KEY_AD maps to the ad layout and each
        // other key gets its own pool of text holders.
        return mItems.get(position).getKey();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == X35PersonalCentreContact.KEY_AD) {
            return new PersonalAdViewHolder(MainItemX35PersonAdBinding.inflate(inflater, parent, false), mFragment);
        }
        // Every non-ad key uses the platform one-line layout, whose root is the TextView that
        // onBindViewHolder casts to.
        View view = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Ad holders do their own binding, so text and click handling are set only for text rows.
        PersonItem item = mItems.get(position);
        if (holder instanceof PersonalAdViewHolder) {
            ((PersonalAdViewHolder) holder).handleItemBind(item);
            return;
        }
        ((TextView) holder.itemView).setText(item.mTitleRes);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time; when it is NO_POSITION the holder has been
            // removed and the click is dropped.
            int pos = holder.getBindingAdapterPosition();
            if (mListener != null && pos != RecyclerView.NO_POSITION) {
                mListener.onItemClick(mItems.get(pos).getKey());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int key);
    }

    public static class PersonItem {
        private final int mKey;
        /**
         * String resource id shown as the row text.
         */
        private final int mTitleRes;
        /** 分组背景: 0 组顶, 1 组中, 2 组底, 3 单行 */
        private final int mItemType;

        public PersonItem(int key, int titleRes, int itemType) {
            mKey = key;
            mTitleRes = titleRes;
            mItemType = itemType;
        }

        public int getKey() {
            return mKey;
        }

        public int getItemType() {
            return mItemType;
        }
    }
}
