/*
 * Multi-select list adapter. It holds DataItemInfo entries (data, label, selected flag) added
 * through addItem, shows each with a check mark and a highlight color when selected, and returns
 * the selected data from getSelectItemInfoList. A tap goes first to the optional listener, which
 * may handle it itself; otherwise the adapter flips the item and rebinds it with the "Select"
 * payload, which redraws only the mark and color. checkAll and unCheckAll set every item and use
 * the same payload.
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

/**
 * 多选列表：每项可勾选，支持全选/全不选
 */
public class CommonSelectCheckAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    /**
     * addItem appends here without notifying, so items added after the list is shown appear only
     * after the caller notifies.
     */
    private final List<DataItemInfo<T>> mItemInfoList = new ArrayList<>();
    private ItemClickListener<DataItemInfo> mListener;

    public CommonSelectCheckAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CheckViewHolder(ItemSelectCommonBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DataItemInfo<T> info = mItemInfoList.get(position);
        CheckViewHolder checkHolder = (CheckViewHolder) holder;
        checkHolder.mTextTv.setText(info.getText());
        bindSelected(checkHolder, info);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time because the item may have moved since binding; a
            // negative value means the holder no longer has an adapter position.
            int pos = holder.getBindingAdapterPosition();
            if (pos < 0) {
                return;
            }
            DataItemInfo<T> clicked = mItemInfoList.get(pos);
            // 监听返回 true 表示已自行处理选中状态
            if (mListener == null || !mListener.onItemClick(pos, clicked)) {
                clicked.setSelected(!clicked.isSelected());
                notifyItemChanged(pos, "Select");
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // A "Select" payload redraws only the mark and color; any other update falls back to the
        // full bind, which also sets the text and click listener again.
        if (payloads.contains("Select")) {
            bindSelected((CheckViewHolder) holder, mItemInfoList.get(position));
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    private void bindSelected(CheckViewHolder holder, DataItemInfo<T> info) {
        // INVISIBLE rather than GONE keeps the mark's space, so the text does not shift when it is
        // toggled.
        holder.mCheckIv.setVisibility(info.isSelected() ? View.VISIBLE : View.INVISIBLE);
        holder.mTextTv.setTextColor(mContext.getResources().getColor(info.isSelected() ? R.color.src_c1 : R.color.src_text_c1));
    }

    @Override
    public int getItemCount() {
        return mItemInfoList.size();
    }

    public void addItem(T data, String text, boolean isSelected) {
        DataItemInfo<T> info = new DataItemInfo<>();
        info.setData(data);
        info.setText(text);
        info.setSelected(isSelected);
        mItemInfoList.add(info);
    }

    /**
     * Returns the live list, not a copy; changes made through it trigger no notification.
     */
    public List<DataItemInfo<T>> getItemList() {
        return mItemInfoList;
    }

    /**
     * 已选中项的数据
     */
    public List<T> getSelectItemInfoList() {
        List<T> list = new ArrayList<>();
        for (DataItemInfo<T> info : mItemInfoList) {
            if (info.isSelected()) {
                list.add(info.getData());
            }
        }
        return list;
    }

    public void checkAll() {
        setAllSelected(true);
    }

    public void unCheckAll() {
        setAllSelected(false);
    }

    private void setAllSelected(boolean selected) {
        for (DataItemInfo<T> info : mItemInfoList) {
            info.setSelected(selected);
        }
        // A single range notification with the payload redraws the rows without rebinding their
        // text or listeners.
        notifyItemRangeChanged(0, mItemInfoList.size(), "Select");
    }

    public void setItemClickListener(ItemClickListener<DataItemInfo> listener) {
        mListener = listener;
    }

    static class CheckViewHolder extends RecyclerView.ViewHolder {
        final TextView mTextTv;
        final ImageView mCheckIv;

        CheckViewHolder(ItemSelectCommonBinding binding) {
            super(binding.getRoot());
            mTextTv = binding.itemSelectTv1;
            mCheckIv = binding.itemSelectIv;
            // The icon is set once per holder; bindSelected then only toggles its visibility.
            mCheckIv.setImageResource(R.mipmap.ico_message_selected);
        }
    }

    public static class DataItemInfo<T> {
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

    public interface ItemClickListener<D extends DataItemInfo> {
        /**
         * @return true 已处理选中状态，false 由列表切换该项
         */
        boolean onItemClick(int position, D dataItemInfo);
    }
}
