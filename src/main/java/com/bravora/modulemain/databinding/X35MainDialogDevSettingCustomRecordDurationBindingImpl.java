/*
 * Pushes the two variables of the custom record duration dialog into its views. setData and
 * setViewmodel each store a value, set dirty bit 0x1 and request a rebind. executeBindings then
 * clears the flags and re-registers the observable fields it reads, so that later changes in them
 * call onFieldChange. It writes the title, the left button text, the right button visibility, the
 * two duration texts and three click listeners. A null variable skips its whole block, so its
 * views keep what they last showed.
 */
package com.bravora.modulemain.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravora.modulemain.BR;
import com.bravora.modulemain.R;


public class X35MainDialogDevSettingCustomRecordDurationBindingImpl extends X35MainDialogDevSettingCustomRecordDurationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Placement is decided by slot number: the left button goes to slot 1 and the right button
        // to slot 2, matching the casts passed to the superclass. Slot 0 is the root, and slots 3
        // to 6 hold views that have no id.
        sViewsWithIds.put(R.id.tv_btn_left, 1);
        sViewsWithIds.put(R.id.tv_btn_right, 2);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    public X35MainDialogDevSettingCustomRecordDurationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private X35MainDialogDevSettingCustomRecordDurationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 sizes the table of observed fields; executeBindings uses registration ids 0 to 4, all
        // of them below it.
        super(bindingComponent, root, 8
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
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
        if (BR.viewmodel == variableId) {
            setViewmodel((com.bravora.modulemain.x350.model.X35DevSettingRecordDurationVM) variable);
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
    public void setViewmodel(@Nullable com.bravora.modulemain.x350.model.X35DevSettingRecordDurationVM Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Whichever registered field changed, the single dirty bit is set, and returning true
        // makes the base class schedule a rebind.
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
        com.bravora.modulemain.x350.model.X35DevSettingRecordDurationVM viewmodel = mViewmodel;
        // Ids 0 to 2 track titleName, leftBtnName and rightBtnGone. Registering again on every
        // pass moves the listeners over to the new model when data is replaced.
        if (data != null) {
            updateRegistration(0, data.titleName);
            updateRegistration(1, data.leftBtnName);
            updateRegistration(2, data.rightBtnGone);
            this.mboundView3.setText(data.titleName.get());
            // Only a non-null, non-empty name is applied; for example leftBtnName "" keeps
            // whatever text the layout or an earlier pass left.
            if (data.leftBtnName.get() != null && !data.leftBtnName.get().isEmpty()) this.tvBtnLeft.setText(data.leftBtnName.get());
            // rightBtnGone true gives View.GONE, so the button takes no space; false shows it.
            this.tvBtnRight.setVisibility(data.rightBtnGone.get() ? View.GONE : View.VISIBLE);
        }
        if (viewmodel != null) {
            updateRegistration(3, viewmodel.minDurationText);
            updateRegistration(4, viewmodel.maxDurationText);
            this.mboundView4.setText(viewmodel.minDurationText.get());
            this.mboundView5.setText(viewmodel.maxDurationText.get());
            // The listeners are rebuilt on every pass and capture the viewmodel read at its start.
            // A later setViewmodel therefore rewires all three at the next rebind, while a null
            // viewmodel leaves the old listeners in place.
            this.mboundView4.setOnClickListener(v -> viewmodel.onClickMinRecordDuration());
            this.mboundView5.setOnClickListener(v -> viewmodel.onClickMaxRecordDuration());
            this.mboundView6.setOnClickListener(v -> viewmodel.onClickEnergyConsumeTip());
        }
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll sets it to 0x1, and
     * executeBindings zeroes it before reading variables, so a setter called during the pass marks
     * it dirty again.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
