/*
 * Shows one X35BottomCheckDialogModel.Item in the video-record-mode row. setItem, called directly
 * or through setVariable with BR.item, stores the item, sets dirty bit 0x1 and requests a rebind.
 * executeBindings then registers the item's five observable fields under ids 0 to 4 and copies
 * title, colour, subtitle and check state into the views. A later change to any of those fields
 * returns through onFieldChange, which sets the same bit, so the whole row is refreshed.
 */
package com.bravora.modulemain.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravora.modulemain.BR;
import com.bravora.modulemain.R;


public class X35MainItemDevSettingVideoRecordModeBindingImpl extends X35MainItemDevSettingVideoRecordModeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only ll_time is looked up by id. It goes into slot 1, which becomes llTime; slots 2 to 4
        // hold the views the bindings write to.
        sViewsWithIds.put(R.id.ll_time, 1);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;

    public X35MainItemDevSettingVideoRecordModeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private X35MainItemDevSettingVideoRecordModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 tracked observable fields, matching registration ids 0 to 4 in executeBindings.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (BR.item == variableId) {
            // Because of the cast, a non-Item value throws ClassCastException instead of returning
            // false.
            setItem((com.bravora.modulemain.x350.model.X35BottomCheckDialogModel.Item) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable com.bravora.modulemain.x350.model.X35BottomCheckDialogModel.Item Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // A change on any of the five fields sets the single dirty bit, and returning true makes
        // the base class schedule a rebind.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the item is read, so a change that arrives during the update marks
            // the binding dirty again.
            mDirtyFlags = 0;
        }
        com.bravora.modulemain.x350.model.X35BottomCheckDialogModel.Item item = mItem;
        // With a null item nothing below runs: the views keep what they last showed, and earlier
        // registrations stay in place.
        if (item != null) {
            updateRegistration(0, item.titleName);
            updateRegistration(1, item.titleColor);
            updateRegistration(2, item.subtitleText);
            updateRegistration(3, item.isChecked);
            updateRegistration(4, item.checkboxShow);
            this.mboundView2.setText(item.titleName.get());
            this.mboundView2.setTextColor(item.titleColor.get());
            this.mboundView3.setText(item.subtitleText.get());
            // Example: a subtitle of null or "" gives GONE, while "abc" gives VISIBLE.
            this.mboundView3.setVisibility(item.subtitleText.get() == null || item.subtitleText.get().isEmpty() ? View.GONE : View.VISIBLE);
            // Needs both flags: isChecked true with checkboxShow false still hides the image.
            this.mboundView4.setVisibility(item.isChecked.get() && item.checkboxShow.get() ? View.VISIBLE : View.GONE);
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
