/*
 * Adapter for a single-choice list in which every row uses one of five layouts, fixed for the
 * whole adapter by setViewType before the rows are created. The caller supplies the list with
 * setData, may set colours, text size, bold text, underline and a click listener, and the
 * RecyclerView then creates holders and binds rows. Selection is one index, mSelectIndex, shared
 * by the adapter and its inner holders: a click writes it, and onBindViewHolder reads it to pick
 * selected or unselected colours and images. The colour and style setters do not refresh the list,
 * so they take effect on the next bind.
 */
package com.bravora.modulemain.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.MainItemImgPopupWindowLayoutBinding;
import com.bravora.modulemain.databinding.MainItemSelectChannelLayoutBinding;
import com.bravora.modulemain.databinding.MainItemTextWrapLayoutBinding;
import com.bravora.modulemain.databinding.MainItemTxtAndImgPopupWindowLayoutBinding;
import com.bravora.modulemain.databinding.MainItemTxtAndImgRightPopupWindowLayoutBinding;
import com.bravora.modulemain.listenner.OnMultiItemClickListener;
import com.bravora.modulemain.pojo.MultiItemData;

import java.util.List;

/**
 * 多类型item适配器。
 */
public class MultiItemRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = MultiItemRecyclerAdapter.class.getCanonicalName();

    /**
     * Values accepted by setViewType; onCreateViewHolder maps each to a binding, and any value
     * other than 0, 2, 3 or 4 falls through to the image layout.
     */
    public static final int TYPE_TXT = 0;
    public static final int TYPE_IMG = 1;
    public static final int TYPE_TXT_WRAP = 2;
    public static final int TYPE_TXT_AND_IMAGE = 3;
    public static final int TYPE_TXT_AND_IMAGE_RIGHT = 4;

    /**
     * Layout for every row, read only by onCreateViewHolder; defaults to TYPE_TXT.
     */
    private int mViewType = 0;

    private Context mContext;
    private List<MultiItemData> mData;
    private int mSelectedBackgroundColor;
    /**
     * Position of the selected row in mData, or -1 when nothing is selected. setData does not
     * reset it, so an old index can exceed a new list's size; getSelectedData guards against that.
     */
    private int mSelectIndex = -1;
    private int mSelectedTextColor;
    private int mUnselectedTextColor;
    private int mUnselectedBackgroundColor;
    private OnMultiItemClickListener mOnMultiItemClickListener;
    /**
     * Text size in pixels; null means keep the size from the layout.
     */
    private Float mTextSize;
    private boolean mBoldStyle;
    private boolean mShowSelectedLine;

    /**
     * Default colours are read from module resources here; the colour setters below overwrite them
     * and should be called before rows are bound.
     */
    public MultiItemRecyclerAdapter(Context context) {
        this.mContext = context;
        mSelectedTextColor = mContext.getResources().getColor(R.color.src_c1);
        mSelectedBackgroundColor =  mContext.getResources().getColor(R.color.src_c5);
        mUnselectedTextColor = mContext.getResources().getColor(R.color.src_text_c1);
        mUnselectedBackgroundColor = mContext.getResources().getColor(R.color.src_trans);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout is chosen from mViewType, not from the viewType argument. getItemViewType is
        // not overridden here, so all holders of one adapter share the layout set by setViewType,
        // and changing mViewType later affects only holders created afterwards.
        if (mViewType == TYPE_TXT) {
            return new TextItemHolder(MainItemSelectChannelLayoutBinding.inflate(LayoutInflater.from(mContext),parent,false));
        }else if (mViewType == TYPE_TXT_WRAP) {
            return new TextItemHolder(MainItemTextWrapLayoutBinding.inflate(LayoutInflater.from(mContext),parent,false));
        }else if (mViewType == TYPE_TXT_AND_IMAGE) {
            return new TextAndImgItemHolder(MainItemTxtAndImgPopupWindowLayoutBinding.inflate(LayoutInflater.from(mContext),parent,false));
        }else if (mViewType == TYPE_TXT_AND_IMAGE_RIGHT) {
            return new TextAndImgRightItemHolder(MainItemTxtAndImgRightPopupWindowLayoutBinding.inflate(LayoutInflater.from(mContext),parent,false));
        }else {
            return new ImageItemHolder(MainItemImgPopupWindowLayoutBinding.inflate(LayoutInflater.from(mContext),parent,false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Requires setData to have been called with a list at least position+1 long; getItemCount
        // reports 0 for a null list, so no bind happens then.
        MultiItemData data = mData.get(position);

        if (holder instanceof TextItemHolder) {
            TextItemHolder textHolder = (TextItemHolder) holder;
            textHolder.itemTitleTv.setText(data.getTitle());
            // Both branches set text colour and background because holders are recycled: a row
            // once bound as selected must be reset when it is reused at another position.
            if (mSelectIndex == position) {
                textHolder.itemTitleTv.setTextColor(mSelectedTextColor);
                textHolder.itemBgLl.setBackgroundColor(mSelectedBackgroundColor);
                if (mShowSelectedLine) {
                    // setFlags replaces all paint flags, so the selected branch sets underline
                    // plus anti-alias and the unselected branch sets anti-alias alone, which
                    // clears an underline left from recycling. With mShowSelectedLine off, neither
                    // branch touches the flags.
                    textHolder.itemTitleTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                }
            } else {
                textHolder.itemTitleTv.setTextColor(mUnselectedTextColor);
                textHolder.itemBgLl.setBackgroundColor(mUnselectedBackgroundColor);
                if (mShowSelectedLine) {
                    textHolder.itemTitleTv.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                }
            }

            // Text size and bold are applied only to text-only rows; the two text-and-image
            // holders keep the layout's size and typeface.
            if (null != mTextSize) {
                textHolder.itemTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
            }

            if (mBoldStyle) {
                textHolder.itemTitleTv.setTypeface(Typeface.DEFAULT_BOLD);
            }
        } else if (holder instanceof ImageItemHolder) {
            ImageItemHolder imgHolder = (ImageItemHolder) holder;
            // Image-only rows show selection purely through the choice of resource id, with no
            // text or background change.
            imgHolder.itemThumbIv.setImageResource(mSelectIndex == position ? data.getSelectedImgResId() : data.getUnselectedImgResId());
        } else if (holder instanceof TextAndImgItemHolder) {
            TextAndImgItemHolder textHolder = (TextAndImgItemHolder) holder;
            textHolder.itemTitleTv.setText(data.getTitle());
            textHolder.itemThumbIv.setImageResource(mSelectIndex == position ? data.getSelectedImgResId() : data.getUnselectedImgResId());
            if (mSelectIndex == position) {
                textHolder.itemTitleTv.setTextColor(mSelectedTextColor);
                textHolder.itemBgLl.setBackgroundColor(mSelectedBackgroundColor);
                if (mShowSelectedLine) {
                    textHolder.itemTitleTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                }
            } else {
                textHolder.itemTitleTv.setTextColor(mUnselectedTextColor);
                textHolder.itemBgLl.setBackgroundColor(mUnselectedBackgroundColor);
                if (mShowSelectedLine) {
                    textHolder.itemTitleTv.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                }
            }
        } else if (holder instanceof TextAndImgRightItemHolder) {
            TextAndImgRightItemHolder textHolder = (TextAndImgRightItemHolder) holder;
            textHolder.itemTitleTv.setText(data.getTitle());
            textHolder.itemThumbIv.setImageResource(mSelectIndex == position ? data.getSelectedImgResId() : data.getUnselectedImgResId());
            // The thumbnail is hidden whenever the item's selected image id is 0, whatever the
            // selection state, so entries without images can share this layout.
            textHolder.itemThumbIv.setVisibility(data.getSelectedImgResId() == 0 ? View.GONE : View.VISIBLE);
            if (mSelectIndex == position) {
                textHolder.itemTitleTv.setTextColor(mSelectedTextColor);
                textHolder.itemBgCl.setBackgroundColor(mSelectedBackgroundColor);
                if (mShowSelectedLine) {
                    textHolder.itemTitleTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                }
            } else {
                textHolder.itemTitleTv.setTextColor(mUnselectedTextColor);
                textHolder.itemBgCl.setBackgroundColor(mUnselectedBackgroundColor);
                if (mShowSelectedLine) {
                    textHolder.itemTitleTv.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Scans the whole list for items whose value equals selectValue. With duplicate values the
     * last match wins and the list is refreshed once per match; with no match the previous
     * selection is kept and nothing is refreshed. Needs setData first, as mData is read without a
     * null check.
     */
    public void setSelectIndexViaValue(int selectValue) {
        for (int i = 0; i < mData.size(); i++) {
            MultiItemData multiItemData = mData.get(i);
            if (multiItemData.getValue() == selectValue) {
                mSelectIndex = i;
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Stores the index without a range check and redraws every row; -1 clears the selection.
     */
    public void setSelectIndex(int selectIndex) {
        mSelectIndex = selectIndex;
        notifyDataSetChanged();
    }

    /**
     * Example: with three items, mSelectIndex -1 or 3 returns null, and 2 returns the last item.
     */
    public MultiItemData getSelectedData() {
        if (mSelectIndex < 0 || mSelectIndex >= mData.size()) {
            return null;
        }
        return mData.get(mSelectIndex);
    }

    /**
     * 设置文字大小（像素），仅作用于只含文本的条目。
     *
     * @param textSize 文字大小，单位px
     */
    public void setTextSize(float textSize) {
        // Only stored; rows already on screen keep their size until they are bound again.
        this.mTextSize = textSize;
    }

    public int getSelectIndex() {
        return mSelectIndex;
    }

    /**
     * 设置数据。
     */
    public void setData(List<MultiItemData> data) {
        // Keeps a reference to the caller's list rather than a copy and does not refresh; the
        // caller must notify the adapter after setting or changing it.
        this.mData = data;
    }

    /**
     * 设置item的onclick事件。
     */
    public void setOnMultiItemClickListener(OnMultiItemClickListener onMultiItemClickListener) {
        this.mOnMultiItemClickListener = onMultiItemClickListener;
    }

    /**
     * 设置选中条目的背景色。
     */
    public void setSelectedBackgroundColor(int selectedBackgroundColor) {
        this.mSelectedBackgroundColor = selectedBackgroundColor;
    }

    /**
     * 设置选中条目的文字颜色。
     */
    public void setSelectedTextColor(int selectedTextColor) {
        this.mSelectedTextColor = selectedTextColor;
    }

    /**
     * 设置文字样式为加粗。
     */
    public void setTextBoldStyle() {
        // Nothing here sets the flag back, so bold stays on for the adapter's lifetime.
        mBoldStyle = true;
    }

    /**
     * 设置未选中条目的背景色。
     */
    public void setUnselectedBackgroundColor(int unselectedBackgroundColor) {
        this.mUnselectedBackgroundColor = unselectedBackgroundColor;
    }

    /**
     * 设置未选中条目的文字颜色。
     */
    public void setUnselectedTextColor(int unselectedTextColor) {
        this.mUnselectedTextColor = unselectedTextColor;
    }

    /**
     * 设置适配器的itemViewType，可选类型有TYPE_TXT、TYPE_TXT_WRAP、TYPE_TXT_AND_IMAGE、TYPE_TXT_AND_IMAGE_RIGHT、TYPE_IMG。
     */
    public void setViewType(int type) {
        // Must be called before the RecyclerView creates holders, since onCreateViewHolder reads
        // the type only at creation.
        this.mViewType = type;
    }

    /**
     * 显示选中的条目下划线。
     *
     * @param show 是否显示底部横线
     */
    public void showSelectLine(boolean show) {
        // Controls the underline on the selected row for every layout that has a title; applied on
        // the next bind.
        this.mShowSelectedLine = show;
    }

    /*****************内部类区域******************/

    /**
     * 只含文本的ItemHolder。
     */
    public class TextItemHolder extends RecyclerView.ViewHolder {
        LinearLayout itemBgLl;
        TextView itemTitleTv;
        View itemLine;

        /**
         * Two constructors let this holder serve both TYPE_TXT and TYPE_TXT_WRAP, because both
         * bindings expose the same three views; the click is attached to the background row.
         */
        public TextItemHolder(MainItemSelectChannelLayoutBinding binding) {
            super(binding.getRoot());
            itemBgLl = binding.itemBgLl;
            itemTitleTv = binding.itemTitleTv;
            itemLine = binding.itemLine;
            itemBgLl.setOnClickListener(this::onItemClicked);
        }

        public TextItemHolder(MainItemTextWrapLayoutBinding binding) {
            super(binding.getRoot());
            itemBgLl = binding.itemBgLl;
            itemTitleTv = binding.itemTitleTv;
            itemLine = binding.itemLine;
            itemBgLl.setOnClickListener(this::onItemClicked);
        }

        void onItemClicked(View view) {
            // getAdapterPosition returns -1 while a row is being removed or before layout, and the
            // size check covers a list replaced since binding; in both cases the click is ignored.
            int index = getAdapterPosition();
            if (index < 0 || index >= mData.size()) {
                return;
            }
            // The index is stored before the listener runs, so the listener can read the new
            // selection through getSelectIndex or getSelectedData.
            mSelectIndex = index;

            if (mOnMultiItemClickListener != null)  // 使用自定义监听器
            {
                MultiItemData data = mData.get(index);

                // The listener's return value decides the redraw: true refreshes, false leaves the
                // old highlight on screen even though mSelectIndex has already changed. Without a
                // listener the list is refreshed.
                if (mOnMultiItemClickListener.onMultiItemClicked(MultiItemRecyclerAdapter.TYPE_TXT, data, index))
                {
                    // 刷新数据
                    notifyDataSetChanged();
                }
            } else {
                // 刷新数据
                notifyDataSetChanged();
            }
        }
    }

    /**
     * 只含图片的ItemHolder。
     */
    public class ImageItemHolder extends RecyclerView.ViewHolder {
        ImageView itemThumbIv;

        public ImageItemHolder(MainItemImgPopupWindowLayoutBinding binding) {
            super(binding.getRoot());
            itemThumbIv = binding.itemThumbIv;
            binding.itemBgLl.setOnClickListener(this::onItemClicked);
        }

        void onItemClicked(View view) {
            int index = getAdapterPosition();
            if (index < 0 || index >= mData.size()) {
                return;
            }

            // Unlike the text holders, a click on the image that is already selected returns here
            // and does not reach the listener.
            if (mSelectIndex == index)
            {
                return;
            }

            mSelectIndex = index;

            if (mOnMultiItemClickListener != null)
            {
                MultiItemData data = mData.get(index);

                // Passes 0 as the type, the same value as TYPE_TXT that the other holders report.
                if (mOnMultiItemClickListener.onMultiItemClicked(0, data, index))
                {
                    // 刷新数据
                    notifyDataSetChanged();
                }
            } else {
                // 刷新数据
                notifyDataSetChanged();
            }
        }
    }

    /**
     * 既含文本又含图片的ItemHolder。
     */
    public class TextAndImgItemHolder extends RecyclerView.ViewHolder {
        LinearLayout itemBgLl;
        TextView itemTitleTv;
        ImageView itemThumbIv;

        /**
         * Bound for TYPE_TXT_AND_IMAGE; click handling matches the text-only holder, including
         * reporting TYPE_TXT to the listener.
         */
        public TextAndImgItemHolder(MainItemTxtAndImgPopupWindowLayoutBinding binding) {
            super(binding.getRoot());
            itemBgLl = binding.itemBgLl;
            itemTitleTv = binding.itemTitleTv;
            itemThumbIv = binding.itemThumbIv;
            itemBgLl.setOnClickListener(this::onItemClicked);
        }

        void onItemClicked(View view) {
            int index = getAdapterPosition();
            if (index < 0 || index >= mData.size()) {
                return;
            }
            mSelectIndex = index;

            if (mOnMultiItemClickListener != null)  // 使用自定义监听器
            {
                MultiItemData data = mData.get(index);

                if (mOnMultiItemClickListener.onMultiItemClicked(MultiItemRecyclerAdapter.TYPE_TXT, data, index))
                {
                    // 刷新数据
                    notifyDataSetChanged();
                }
            } else {
                // 刷新数据
                notifyDataSetChanged();
            }
        }
    }

    /**
     * 既含文本又含图片的ItemHolder。
     */
    public class TextAndImgRightItemHolder extends RecyclerView.ViewHolder {
        ConstraintLayout itemBgCl;
        TextView itemTitleTv;
        ImageView itemThumbIv;

        /**
         * Bound for TYPE_TXT_AND_IMAGE_RIGHT; its background is a ConstraintLayout, so
         * onBindViewHolder colours itemBgCl instead of itemBgLl.
         */
        public TextAndImgRightItemHolder(MainItemTxtAndImgRightPopupWindowLayoutBinding binding) {
            super(binding.getRoot());
            itemBgCl = binding.itemBgCl;
            itemTitleTv = binding.itemTitleTv;
            itemThumbIv = binding.itemThumbIv;
            itemBgCl.setOnClickListener(this::onItemClicked);
        }

        void onItemClicked(View view) {
            int index = getAdapterPosition();
            if (index < 0 || index >= mData.size()) {
                return;
            }
            mSelectIndex = index;

            if (mOnMultiItemClickListener != null)  // 使用自定义监听器
            {
                MultiItemData data = mData.get(index);

                if (mOnMultiItemClickListener.onMultiItemClicked(MultiItemRecyclerAdapter.TYPE_TXT, data, index))
                {
                    // 刷新数据
                    notifyDataSetChanged();
                }
            } else {
                // 刷新数据
                notifyDataSetChanged();
            }
        }
    }
}
