/*
 * Creates the concrete binding for x35_main_activity_dev_setting_ble_guide, filling the three
 * TextView fields from a slot array built by mapBindings. There are no variables, so the binding
 * cycle reduces to one dirty bit: invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings reads it.
 */
package com.bravora.modulemain.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravora.modulemain.BR;
import com.bravora.modulemain.R;


public class X35MainActivityDevSettingBleGuideBindingImpl extends X35MainActivityDevSettingBleGuideBinding {

    /**
     * Null because the layout has no included layouts to bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // title_tv goes to slot 3, content_tv to 1 and retry_tv to 2. The order of the put calls
        // does not matter, since the slot is the stored value. Slot 0 is the root, hence the size
        // 4 given to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_tv, 3);
        sViewsWithIds.put(R.id.content_tv, 1);
        sViewsWithIds.put(R.id.retry_tv, 2);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public X35MainActivityDevSettingBleGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private X35MainActivityDevSettingBleGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first pass; until it runs, hasPendingBindings returns true.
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
        // The flag is set and then cleared unconditionally, so every variableId, known or not,
        // returns false.
        boolean variableSet = true;
        {
            variableSet = false;
        }
            return variableSet;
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
