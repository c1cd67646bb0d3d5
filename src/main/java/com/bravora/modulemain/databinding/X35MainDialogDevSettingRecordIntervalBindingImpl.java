/*
 * Binds the data variable of the record interval dialog to its two buttons using two dirty bits:
 * 0x1 from setData and 0x2 from invalidateAll. executeBindings snapshots and clears the flags,
 * then writes the left button text and the right button visibility when either bit is set and data
 * is non-null. No observable field is registered, so later changes inside the model reach the
 * views only through setData or invalidateAll.
 */
package com.bravora.modulemain.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravora.modulemain.BR;
import com.bravora.modulemain.R;


public class X35MainDialogDevSettingRecordIntervalBindingImpl extends X35MainDialogDevSettingRecordIntervalBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.wheel_view, 6);
        sViewsWithIds.put(R.id.ll_energy_assess, 2);
        sViewsWithIds.put(R.id.iv_energy_assess, 1);
        sViewsWithIds.put(R.id.tv_energy_assess, 5);
        sViewsWithIds.put(R.id.tv_btn_left, 3);
        sViewsWithIds.put(R.id.tv_btn_right, 4);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public X35MainDialogDevSettingRecordIntervalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: root 0 and the six views with ids in slots 1 to 6, with the WheelView last.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private X35MainDialogDevSettingRecordIntervalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed-field slots, matching the absence of updateRegistration calls below.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.contrarywind.view.WheelView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh, distinct from setData's 0x1; both fall inside the
                // 0x3 mask checked in executeBindings.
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
        if (BR.data == variableId) {
            setData((com.bravora.modulemain.x350.model.X35BottomCheckDialogModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no field change reaches here, and false requests no rebind.
        return false;
    }

    @Override
    public void setData(@Nullable com.bravora.modulemain.x350.model.X35BottomCheckDialogModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setData that lands during the
            // pass sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bravora.modulemain.x350.model.X35BottomCheckDialogModel data = mData;
        // data.leftBtnName is the left button's text; data.rightBtnGone hides the right one
        if ((dirtyFlags & 0x3L) != 0 && data != null) {
            this.tvBtnLeft.setText(data.leftBtnName.get());
            this.tvBtnRight.setVisibility(data.rightBtnGone.get() ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * All bits are set at first; the constructor's invalidateAll replaces this with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
