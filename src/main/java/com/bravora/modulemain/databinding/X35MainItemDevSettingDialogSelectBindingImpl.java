/*
 * Binds one X35BottomCheckDialogModel.Item to a row that holds a text view and an image view.
 * setItem stores the item and requests a rebind. executeBindings then registers listeners on four
 * of the item's observable fields in slots 0 to 3 and writes the title text, the title colour and
 * the visibility of the check icon. A later change to any of those fields reaches onFieldChange,
 * which marks the binding dirty so the row is bound again. All changes share the single dirty bit
 * 0x1.
 */
package com.bravora.modulemain.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravora.modulemain.BR;
import com.bravora.modulemain.R;


public class X35MainItemDevSettingDialogSelectBindingImpl extends X35MainItemDevSettingDialogSelectBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public X35MainItemDevSettingDialogSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root LinearLayout at 0, the TextView at 1 and the ImageView at 2, found
        // by tag because no ids are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private X35MainItemDevSettingDialogSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves four observable-field slots, which match the updateRegistration indices 0 to 3
        // in executeBindings.
        super(bindingComponent, root, 4
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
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
        // Any other id returns false, telling the caller the variable does not belong to this
        // layout; a value of the wrong type makes the cast throw ClassCastException.
        if (BR.item == variableId) {
            setItem((com.bravora.modulemain.x350.model.X35BottomCheckDialogModel.Item) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable com.bravora.modulemain.x350.model.X35BottomCheckDialogModel.Item Item) {
        this.mItem = Item;
        synchronized(this) {
            // Every input shares bit 0x1, so any change rebinds all three view properties
            // together.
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
        // Returning true for every slot makes the base class schedule a rebind, whichever of the
        // four fields changed.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The item is copied to a local, so the null check and the reads below all see the same
        // instance.
        com.bravora.modulemain.x350.model.X35BottomCheckDialogModel.Item item = mItem;
        // When the item is null, nothing is registered or written, so the views keep what the
        // previous pass set.
        if (item != null) {
            // updateRegistration moves the listener in slot 0 onto this item's field, so after a
            // swap, changes to the old item's field are no longer observed.
            updateRegistration(0, item.titleName);
            updateRegistration(1, item.titleColor);
            updateRegistration(2, item.isChecked);
            updateRegistration(3, item.checkboxShow);
            this.mboundView1.setText(item.titleName.get());
            this.mboundView1.setTextColor(item.titleColor.get());
            // The icon shows only when both flags are true; for example, isChecked true with
            // checkboxShow false gives View.GONE, which also removes the icon's space from the
            // layout.
            this.mboundView2.setVisibility(item.isChecked.get() && item.checkboxShow.get() ? View.VISIBLE : View.GONE);
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
