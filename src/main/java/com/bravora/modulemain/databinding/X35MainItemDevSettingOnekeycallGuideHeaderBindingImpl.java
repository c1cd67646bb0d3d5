/*
 * Holds the bindings for a layout with a root LinearLayout, two description text views, an
 * operation image view and a ConstraintLayout, and takes one variable, description_1, as a
 * CharSequence. setDescription1 stores the value, sets bit 0x1 and requests a rebind.
 * invalidateAll sets bit 0x2. executeBindings only zeroes the mask, so the stored text is kept on
 * the binding and is not written to the description views here.
 */
package com.bravora.modulemain.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravora.modulemain.BR;
import com.bravora.modulemain.R;


public class X35MainItemDevSettingOnekeycallGuideHeaderBindingImpl extends X35MainItemDevSettingOnekeycallGuideHeaderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.one_key_call_description1_tv, 1);
        sViewsWithIds.put(R.id.one_key_call_description2_tv, 2);
        sViewsWithIds.put(R.id.one_key_call_operation1_iv, 3);
        sViewsWithIds.put(R.id.one_key_call_operation_layout, 4);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public X35MainItemDevSettingOnekeycallGuideHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for five slots: the root at index 0, then the four ids above at 1 to 4, in the
        // order the constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private X35MainItemDevSettingOnekeycallGuideHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 sits just above the single variable bit. A call to setDescription1 before
                // the first rebind makes the mask 0x3.
                mDirtyFlags = 0x2L;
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
        // The variable id is BR.description_1, while the setter is named setDescription1. A value
        // that is not a CharSequence throws ClassCastException, and null is accepted and stored.
        if (BR.description_1 == variableId) {
            setDescription1((CharSequence) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDescription1(@Nullable CharSequence description1) {
        this.mDescription1 = description1;
        // No notifyPropertyChanged follows in this setter. Only the mask bit and the rebind
        // request record the change.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
