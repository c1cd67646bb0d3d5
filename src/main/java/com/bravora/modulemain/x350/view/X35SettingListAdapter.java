/*
 * Shows a device's setting sub-page as one list of section titles, switch rows and plain rows,
 * rebuilding a row whenever its item reports a property change. setItems copies the items and
 * attaches one change callback to each. onCreateViewHolder picks a layout from the view type, and
 * onBindViewHolder finds the row's binding again from its root view to fill it. Plain-row taps and
 * switch toggles go to the two listeners given at construction.
 */
package com.bravora.modulemain.x350.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravora.modulemain.databinding.X35MainDeviceSettingSectionBinding;
import com.bravora.modulemain.databinding.X35MainItemDeviceSettingBinding;
import com.bravora.modulemain.databinding.X35MainItemDeviceSettingCheckboxBinding;
import com.bravora.modulemain.pojo.X35SettingItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置子页的列表: 分组标题, 开关项与普通项
 */
public class X35SettingListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Fired only by plain rows, with the item that row was last bound to.
     */
    public interface OnItemClick {
        void onItemClick(X35SettingItem item);
    }

    /**
     * Fired by switch rows with the row's adapter position at the moment of the toggle, not the
     * position it was bound at.
     */
    public interface OnItemCheck {
        void onItemCheck(int position, boolean checked);
    }

    private final OnItemClick mOnItemClick;
    private final OnItemCheck mOnItemCheck;

    public X35SettingListAdapter(OnItemClick onItemClick, OnItemCheck onItemCheck) {
        mOnItemClick = onItemClick;
        mOnItemCheck = onItemCheck;
    }

    /**
     * The adapter's own list of the caller's items; every item in it carries mItemChanged until
     * the next setItems.
     */
    private final List<X35SettingItem> mItems = new ArrayList<>();

    /**
     * 列表中的项有改动时重绘其所在行
     */
    private final Observable.OnPropertyChangedCallback mItemChanged = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // indexOf relies on equals, and gives -1 for an item that setItems has already
            // dropped, so a late change from an old item redraws nothing.
            int position = mItems.indexOf(sender);
            if (position >= 0) notifyItemChanged(position);
        }
    };

    public void setItems(List<X35SettingItem> items) {
        // Callbacks come off the old items before the list is cleared, so items that are no longer
        // shown stop triggering redraws.
        for (X35SettingItem item : mItems) item.removeOnPropertyChangedCallback(mItemChanged);
        mItems.clear();
        mItems.addAll(items);
        for (X35SettingItem item : mItems) item.addOnPropertyChangedCallback(mItemChanged);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        int type = mItems.get(position).getItemType();
        // A title with divider uses the same view type, and so the same section layout, as a plain
        // title.
        return type == X35SettingItem.TYPE_SECTION_TITLE_WITH_DIVIDER ? X35SettingItem.TYPE_SECTION_TITLE : type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewDataBinding b;
        // Every type other than section title and checkbox falls through to the plain row layout.
        if (viewType == X35SettingItem.TYPE_SECTION_TITLE) {
            b = X35MainDeviceSettingSectionBinding.inflate(inflater, parent, false);
        } else if (viewType == X35SettingItem.TYPE_CHECKBOX) {
            b = X35MainItemDeviceSettingCheckboxBinding.inflate(inflater, parent, false);
        } else {
            b = X35MainItemDeviceSettingBinding.inflate(inflater, parent, false);
        }
        // An empty anonymous holder is enough, because onBindViewHolder reads the binding back
        // from the item view rather than from the holder.
        return new RecyclerView.ViewHolder(b.getRoot()) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewDataBinding b = androidx.databinding.DataBindingUtil.getBinding(holder.itemView);
        X35SettingItem item = mItems.get(position);
        if (b instanceof X35MainDeviceSettingSectionBinding) {
            ((X35MainDeviceSettingSectionBinding) b).tvSectionTitle.setText(item.getTitle());
        } else if (b instanceof X35MainItemDeviceSettingCheckboxBinding) {
            X35MainItemDeviceSettingCheckboxBinding cb = (X35MainItemDeviceSettingCheckboxBinding) b;
            cb.tvTitle.setText(item.getTitle());
            cb.tvSubtitle.setText(item.getSubTitle());
            cb.tvSubtitle.setVisibility(isEmpty(item.getSubTitle()) ? View.GONE : View.VISIBLE);
            // The old listener is removed before setChecked, so restoring the state of a recycled
            // row does not report a toggle the user never made.
            cb.cbSetting.setOnCheckedChangeListener(null);
            cb.cbSetting.setChecked(item.isChecked());
            cb.cbSetting.setOnCheckedChangeListener((buttonView, isChecked) ->
                    mOnItemCheck.onItemCheck(holder.getBindingAdapterPosition(), isChecked));
        } else if (b instanceof X35MainItemDeviceSettingBinding) {
            X35MainItemDeviceSettingBinding cb = (X35MainItemDeviceSettingBinding) b;
            cb.tvTitle.setText(item.getTitle());
            cb.tvSubtitle.setText(item.getSubTitle());
            cb.tvSubtitle.setVisibility(isEmpty(item.getSubTitle()) ? View.GONE : View.VISIBLE);
            cb.tvRightText.setText(item.getRightText());
            cb.ivNext.setVisibility(item.isShowNext() ? View.VISIBLE : View.GONE);
            // The lambda keeps the item bound here, so a tap reports that item even after a later
            // setItems until the row is bound again.
            b.getRoot().setOnClickListener(v -> mOnItemClick.onItemClick(item));
        }
        // Runs after whichever branch matched, so the item's visibility applies to every row type.
        holder.itemView.setVisibility(item.getVisibility());
    }

    /**
     * A subtitle that is null or has zero length counts as empty and its view is hidden.
     */
    private boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
