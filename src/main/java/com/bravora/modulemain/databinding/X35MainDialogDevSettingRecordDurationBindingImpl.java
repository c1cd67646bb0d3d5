/*
 * Binds the data variable of the record duration dialog to its title and button views. setData
 * stores the model, sets dirty bit 0x1 and requests a rebind. executeBindings clears the flags and
 * re-registers titleName, leftBtnName and rightBtnGone, so that their changes reach onFieldChange.
 * It then writes the title TextView, which has no id, the left button text and the right button
 * visibility. The energy row and the RecyclerView are only exposed to callers.
 */
package com.bravora.modulemain.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravora.modulemain.BR;
import com.bravora.modulemain.R;


public class X35MainDialogDevSettingRecordDurationBindingImpl extends X35MainDialogDevSettingRecordDurationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_energy_assess, 2);
        sViewsWithIds.put(R.id.iv_energy_assess, 1);
        sViewsWithIds.put(R.id.tv_energy_assess, 6);
        sViewsWithIds.put(R.id.tv_btn_left, 4);
        sViewsWithIds.put(R.id.tv_btn_right, 5);
        // Slot numbers, not put order, decide placement: root 0, ivEnergyAssess 1, llEnergyAssess
        // 2, rvContent 3, buttons 4 and 5, tvEnergyAssess 6. Slot 7 is the title TextView, which
        // has no id.
        sViewsWithIds.put(R.id.rv_content, 3);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView7;

    public X35MainDialogDevSettingRecordDurationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private X35MainDialogDevSettingRecordDurationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed-field slots cover registration ids 0 to 2.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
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
        if (BR.data == variableId) {
            setData((com.bravora.modulemain.x350.model.X35BottomCheckDialogModel) variable);
            return true;
        }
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Whichever registered field changed, the one dirty bit is set, and returning true asks
        // the base class for a rebind.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        com.bravora.modulemain.x350.model.X35BottomCheckDialogModel data = mData;
        // A null data skips both registration and writes, so the earlier values stay on screen.
        if (data != null) {
            updateRegistration(0, data.titleName);
            updateRegistration(1, data.leftBtnName);
            updateRegistration(2, data.rightBtnGone);
            this.mboundView7.setText(data.titleName.get());
            // The left button text is replaced only by a non-empty name; an empty string keeps the
            // current text.
            if (data.leftBtnName.get() != null && !data.leftBtnName.get().isEmpty()) this.tvBtnLeft.setText(data.leftBtnName.get());
            this.tvBtnRight.setVisibility(data.rightBtnGone.get() ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * All bits are set at first, so a binding is pending from construction; invalidateAll then
     * uses 0x1, and executeBindings zeroes it before reading data.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
