/*
 * Turns a list of local resources into grid rows, adding a day header each time the group key
 * changes. mRows holds headers and items in display order, while mItems holds only the items. The
 * row's class decides the view type, and the span lookup gives headers the full width. The
 * select-mode flag is kept here and copied into every item. A tap either toggles the item's check
 * and reports the new count, or reports the item to the listener.
 */
package com.bradelor.moduleperson.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.databinding.PersonItemLocalResourceBinding;
import com.bradelor.moduleperson.helper.LocalResourceHelper;
import com.bravora.modulemain.pojo.LocalResourceInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of local photos and videos under a header per day. In select mode a tap checks the item
 * instead of opening it.
 */
public class LocalResourceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The activity's GridLayoutManager uses the same value, and cell height is screen width
     * divided by it.
     */
    public static final int SPAN_COUNT = 3;
    private static final int VIEW_TYPE_TITLE = 0;
    private static final int VIEW_TYPE_ITEM = 1;

    private final Context mContext;
    /**
     * Day titles (String) and items (LocalResourceInfo) in display order.
     */
    private final List<Object> mRows = new ArrayList<>();
    /**
     * The same objects as in mRows without the headers, so its indices differ from adapter
     * positions.
     */
    private final List<LocalResourceInfo> mItems = new ArrayList<>();
    private boolean mSelectMode;
    private OnItemClickListener mListener;

    public LocalResourceAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<LocalResourceInfo> list) {
        mItems.clear();
        mRows.clear();
        String group = null;
        for (LocalResourceInfo info : list) {
            // A header is added per run of equal keys, so the input must be ordered by group: keys
            // A, A, B, A give headers A, B, A. getGroupKey must not be null.
            if (!info.getGroupKey().equals(group)) {
                group = info.getGroupKey();
                mRows.add(info.getGroupTitle());
            }
            // New items take the current mode, so a reload during select mode keeps their
            // checkboxes shown.
            info.setSelectMode(mSelectMode);
            mItems.add(info);
            mRows.add(info);
        }
        notifyDataSetChanged();
    }

    public List<LocalResourceInfo> getItems() {
        return mItems;
    }

    public void setSelectMode(boolean selectMode) {
        mSelectMode = selectMode;
        for (LocalResourceInfo info : mItems) {
            info.setSelectMode(selectMode);
            // Checks are cleared only when leaving select mode; entering it keeps existing checks.
            if (!selectMode) {
                info.setChecked(false);
            }
        }
        notifyDataSetChanged();
    }

    public boolean isSelectMode() {
        return mSelectMode;
    }

    /**
     * Builds a new list in display order on each call; the count is recomputed for every check
     * change.
     */
    public List<LocalResourceInfo> getCheckedItems() {
        List<LocalResourceInfo> checked = new ArrayList<>();
        for (LocalResourceInfo info : mItems) {
            if (info.isChecked()) {
                checked.add(info);
            }
        }
        return checked;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public GridLayoutManager.SpanSizeLookup getSpanSizeLookup() {
        return new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Headers span all three columns; items take one each.
                return getItemViewType(position) == VIEW_TYPE_TITLE ? SPAN_COUNT : 1;
            }
        };
    }

    @Override
    public int getItemViewType(int position) {
        // Headers are stored as Strings and items as LocalResourceInfo, so the class alone tells
        // the row type.
        return mRows.get(position) instanceof String ? VIEW_TYPE_TITLE : VIEW_TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (viewType == VIEW_TYPE_TITLE) {
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.person_item_local_resource_title, parent, false)) {
            };
        }
        return new ItemHolder(PersonItemLocalResourceBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object row = mRows.get(position);
        if (row instanceof String) {
            ((TextView) holder.itemView).setText((String) row);
            return;
        }
        LocalResourceInfo info = (LocalResourceInfo) row;
        PersonItemLocalResourceBinding binding = ((ItemHolder) holder).mBinding;
        // Square cells: on a 1080 px wide screen each item is 360 px tall.
        binding.getRoot().getLayoutParams().height = mContext.getResources().getDisplayMetrics().widthPixels / SPAN_COUNT;
        if (info.isImage()) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Decodes at 1/8 width and height (1/64 of the pixels), so a 4000x3000 photo becomes
            // 500x375. Decoding runs on the binding thread.
            options.inSampleSize = 8;
            binding.itemResourceIv.setImageBitmap(BitmapFactory.decodeFile(info.getFilePath(), options));
            binding.itemVideoMsgLl.setVisibility(View.GONE);
        } else {
            binding.itemResourceIv.setImageResource(android.R.drawable.ic_media_play);
            binding.itemVideoMsgLl.setVisibility(View.VISIBLE);
            binding.itemVideoDurationTv.setText(LocalResourceHelper.formatDuration(info.getVideoDuration()));
        }
        // Each item carries its own mode and check state, set by setData and setSelectMode.
        binding.itemEditIv.setVisibility(info.isSelectMode() ? View.VISIBLE : View.GONE);
        binding.itemEditIv.setImageResource(info.isChecked() ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
        binding.itemResourceFl.setOnClickListener(v -> {
            if (mSelectMode) {
                info.setChecked(!info.isChecked());
                // The position is read at click time, since the captured position can be stale
                // after changes.
                notifyItemChanged(holder.getAdapterPosition());
                if (mListener != null) {
                    mListener.onCheckedChanged(getCheckedItems().size());
                }
            } else if (mListener != null) {
                // The index passed is within mItems, which has no headers, not the adapter
                // position.
                mListener.onItemClick(info, mItems.indexOf(info));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mRows.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        final PersonItemLocalResourceBinding mBinding;

        ItemHolder(PersonItemLocalResourceBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(LocalResourceInfo info, int index);

        void onCheckedChanged(int checkedCount);
    }
}
