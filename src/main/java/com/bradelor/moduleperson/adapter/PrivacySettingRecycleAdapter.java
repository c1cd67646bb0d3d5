/*
 * Shows privacy settings as rows of icon, title, on/off status and value text, and reports each
 * row tap with the tapped item. Rows are added with addClickableItem and looked up by title.
 * refreshClickableItem sends a payload so that only the status text and colour are redrawn. The
 * layout direction is read once from the default locale in the constructor and used to mirror each
 * row's arrow for right-to-left languages.
 */
package com.bradelor.moduleperson.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.text.TextUtilsCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.moduleperson.R;
import com.bradelor.moduleperson.databinding.PersonItemPricacySettingBinding;
import com.bravora.modulesrc.SrcStringManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PrivacySettingRecycleAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<PrivacySettingItemInfo> mItemInfoList;

    private onItemClickListener mOnItemClickListener;

    /**
     * Fixed at construction, so this adapter does not pick up a later locale change.
     */
    private final int mDirection;

    private boolean mODMStyle = false;

    public PrivacySettingRecycleAdapter(Context context) {
        this.context = context;
        this.mItemInfoList = new ArrayList<>();

        mDirection = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SettingClickableHolder(PersonItemPricacySettingBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PrivacySettingItemInfo item = mItemInfoList.get(position);
        SettingClickableHolder settingClickableHolder = (SettingClickableHolder) holder;
        settingClickableHolder.mBinding.privacySettingItemTitleTv.setText(item.getTitle());
        // A checked item shows the "open" string in one colour, and an unchecked one shows the
        // "close" string in another.
        settingClickableHolder.mBinding.privacySettingItemStatusTv.setText(context.getResources().getString((item.isCheck() ? SrcStringManager.SRC_play_open : SrcStringManager.SRC_play_close)));
        settingClickableHolder.mBinding.privacySettingItemStatusTv.setTextColor(context.getResources().getColor((item.isCheck() ? R.color.src_text_c2 : R.color.src_text_c18)));
        settingClickableHolder.mBinding.privacySettingItemValueTv.setText(item.getValue());
        settingClickableHolder.mBinding.itemIconIv.setImageResource(item.getIconId());

        // The last row hides its divider with INVISIBLE, which keeps its space in the layout.
        // Other rows are reset to VISIBLE because holders are recycled.
        if(position == mItemInfoList.size() - 1) {
            settingClickableHolder.mBinding.divderLine.setVisibility(View.INVISIBLE);
        } else {
            settingClickableHolder.mBinding.divderLine.setVisibility(View.VISIBLE);
        }

        // In this style the padding on all four sides is set to the row's start padding, and the
        // value text is removed.
        if (mODMStyle) {
            int h = settingClickableHolder.mBinding.privacySettingItemLl.getPaddingStart();
            settingClickableHolder.mBinding.privacySettingItemLl.setPaddingRelative(h, h, h, h);
            settingClickableHolder.mBinding.privacySettingItemValueTv.setVisibility(View.GONE);
        }
    }

    /**
     * With no payload this does a full bind. With any payload, such as the true sent by
     * refreshClickableItem, only the status text and colour are updated, leaving title, value,
     * icon and divider untouched.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            SettingClickableHolder settingHolder = (SettingClickableHolder) holder;
            PrivacySettingItemInfo info = mItemInfoList.get(position);
            settingHolder.mBinding.privacySettingItemStatusTv.setText(context.getResources().getString((info.isCheck() ? SrcStringManager.SRC_play_open : SrcStringManager.SRC_play_close)));
            settingHolder.mBinding.privacySettingItemStatusTv.setTextColor(context.getResources().getColor((info.isCheck() ? R.color.src_text_c2 : R.color.src_text_c18)));
        }
    }

    @Override
    public int getItemCount() {
        return mItemInfoList.size();
    }

    /**
     * Appends without notifying, so rows added after the list is shown need a notify call before
     * they appear.
     */
    public void addClickableItem(String title, String value, int iconId, boolean check) {
        PrivacySettingItemInfo info = new PrivacySettingItemInfo();
        info.setIconId(iconId);
        info.setTitle(title);
        info.setValue(value);
        info.setCheck(check);

        mItemInfoList.add(info);
    }

    /**
     * Linear search by exact title. The first match wins when titles repeat, and null is returned
     * when none matches.
     */
    public PrivacySettingItemInfo getItemByTitle(String title) {
        for (int i = 0; i < mItemInfoList.size(); i++) {
            if (mItemInfoList.get(i).getTitle().equals(title)) {
                return mItemInfoList.get(i);
            }
        }
        return null;
    }

    /**
     * Only the first row with the given title is refreshed. After changing an item's check state
     * through getItemByTitle, call this to redraw its status.
     */
    public void refreshClickableItem(String title) {
        for (int i = 0; i < mItemInfoList.size(); i++) {
            if (mItemInfoList.get(i).getTitle().equals(title)) {
                notifyItemChanged(i, true);
                break;
            }
        }
    }

    public class SettingClickableHolder extends RecyclerView.ViewHolder {
        private PersonItemPricacySettingBinding mBinding;

        public SettingClickableHolder(PersonItemPricacySettingBinding binding) {
            super(binding.getRoot());
            mBinding = binding;

            // Rotating the arrow by 180 degrees makes it point the other way under right-to-left
            // layout.
            if (mDirection == View.LAYOUT_DIRECTION_RTL) {
                mBinding.getRoot().findViewById(R.id.setting_item_arrow_iv).setRotation(180f);
            }
            mBinding.privacySettingItemLl.setOnClickListener(this::onClickItem);
        }

        void onClickItem(View view){
            // The position is checked against the list because it can be NO_POSITION, or stale
            // while the list is changing.
            int pos = getAdapterPosition();
            if(pos >= 0 && pos < mItemInfoList.size()){
                if(mOnItemClickListener != null){
                    mOnItemClickListener.onItemClick(view, mItemInfoList.get(pos));
                }
            }

        }
    }

    public void setOnItemClickListener(onItemClickListener listener){
        mOnItemClickListener = listener;
    }

    public interface onItemClickListener {
        void onItemClick(View view, PrivacySettingItemInfo item);
    }


    /**
     * Mutable model for one row. The adapter reads isCheck on every bind, so changing it and then
     * calling refreshClickableItem updates the row.
     */
    public static class PrivacySettingItemInfo {
        private String text; // Title
        private String value;
        private int iconId;
        private boolean isCheck;

        public int getIconId() {
            return iconId;
        }

        public String getTitle() {
            return text;
        }

        public String getValue() { return value; }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public void setIconId(int iconId) {
            this.iconId = iconId;
        }

        public void setTitle(String text) {
            this.text = text;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
