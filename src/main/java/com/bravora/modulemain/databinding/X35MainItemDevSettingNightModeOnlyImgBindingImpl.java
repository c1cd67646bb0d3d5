/*
 * Holds the bindings for a layout whose root LinearLayout contains nine child views with ids, and
 * tracks two variables, afterV2Tips and imgId, in a bit mask of pending changes. The constructor
 * maps the views, records this binding on the root view and calls invalidateAll. Each setter
 * stores its value, sets its own bit, notifies property listeners and requests a rebind.
 * executeBindings then resets the mask to zero and writes nothing to any view, so
 * hasPendingBindings only reports whether a set or an invalidate has happened since the last
 * rebind.
 */
package com.bravora.modulemain.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravora.modulemain.BR;
import com.bravora.modulemain.R;


public class X35MainItemDevSettingNightModeOnlyImgBindingImpl extends X35MainItemDevSettingNightModeOnlyImgBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each child view id to its slot in the bindings array. Slot 0 belongs to the root,
        // so the indices start at 1 and mapBindings is asked for 10 slots: the root plus nine
        // children.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_only_img_tv, 1);
        sViewsWithIds.put(R.id.iv_img, 2);
        sViewsWithIds.put(R.id.tip_center1, 3);
        sViewsWithIds.put(R.id.tip_end1, 4);
        sViewsWithIds.put(R.id.tip_end2, 5);
        sViewsWithIds.put(R.id.tip_start1, 6);
        sViewsWithIds.put(R.id.tip_start2, 7);
        sViewsWithIds.put(R.id.tip_type1, 8);
        sViewsWithIds.put(R.id.tip_type2, 9);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public X35MainItemDevSettingNightModeOnlyImgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private X35MainItemDevSettingNightModeOnlyImgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the count of observed local fields, which matches onFieldChange never
        // reporting a change. Each cast must match the view type in the layout, or construction
        // fails with ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer of mDirtyFlags, so a new instance starts with mask 0x4
        // instead of all ones.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 sits just above the two variable bits: 0x1 for afterV2Tips and 0x2 for
                // imgId. Calling setImgId on a new instance leaves the mask at 0x4 | 0x2 = 0x6.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Returns true only for the two known ids. For imgId, a null value throws
        // NullPointerException when it is unboxed, and a value of the wrong type throws
        // ClassCastException.
        if (BR.afterV2Tips == variableId) {
            setAfterV2Tips((String) variable);
        }
        else if (BR.imgId == variableId) {
            setImgId((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAfterV2Tips(@Nullable String afterV2Tips) {
        this.mAfterV2Tips = afterV2Tips;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.afterV2Tips);
        super.requestRebind();
    }

    public void setImgId(@Nullable int imgId) {
        this.mImgId = imgId;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.imgId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Every other read and write of this mask happens inside synchronized(this), so setters on
     * other threads and the rebind see one consistent value.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
