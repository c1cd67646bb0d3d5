/*
 * Binds a night-mode image option row: a check icon, an image, a recommend label, a subtitle and a
 * title, each found by id under the root LinearLayout. The inputs checked, subTitle and title are
 * stored by their setters, each with its own dirty bit, then a property notification and a rebind
 * request follow. setVariable sends BR ids to those setters, and executeBindings resets the dirty
 * mask without writing to any view.
 */
package com.bravora.modulemain.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravora.modulemain.BR;
import com.bravora.modulemain.R;


public class X35MainItemDevSettingNightModeImgBindingImpl extends X35MainItemDevSettingNightModeImgBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids take slots 1 to 5 in this order, the same order passed to the superclass
        // constructor.
        sViewsWithIds.put(R.id.iv_check, 1);
        sViewsWithIds.put(R.id.iv_img, 2);
        sViewsWithIds.put(R.id.tv_recommend, 3);
        sViewsWithIds.put(R.id.tv_sub_title, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public X35MainItemDevSettingNightModeImgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus five children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private X35MainItemDevSettingNightModeImgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 follows the input bits: checked 0x1, subTitle 0x2, title 0x4.
                mDirtyFlags = 0x8L;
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
        if (BR.checked == variableId) {
            // The cast unboxes through Boolean, so a null variable throws NullPointerException and
            // a variable that is not a Boolean throws ClassCastException.
            setChecked((boolean) variable);
        }
        else if (BR.subTitle == variableId) {
            setSubTitle((String) variable);
        }
        else if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The parameter is a primitive, so it is never null; every call sets bit 0x1, even when the
     * value is unchanged.
     */
    public void setChecked(@Nullable boolean checked) {
        this.mChecked = checked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.checked);
        // Calls made before the scheduled pass runs accumulate bits in the mask, and that one pass
        // clears them all.
        super.requestRebind();
    }

    public void setSubTitle(@Nullable String subTitle) {
        this.mSubTitle = subTitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.subTitle);
        super.requestRebind();
    }

    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change is handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Holds all ones from construction until invalidateAll sets it to 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
