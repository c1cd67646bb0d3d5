/*
 * Data-binding implementation for the AI search root layout: it maps 21 views with ids, plus the
 * root, into one array and casts them into the base binding's fields. Dirty flags record a pending
 * rebind: bit 0x1 is set by setViewModel and bit 0x2 by invalidateAll. executeBindings only clears
 * them and copies nothing into views.
 */
package com.bravora.modulemain.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravora.modulemain.BR;
import com.bravora.modulemain.R;
import com.bravora.modulemain.alertmessage.AISearchViewModel;


public class ActivityAiSearchRootBindingImpl extends ActivityAiSearchRootBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its index in the bindings array; index 0 is the root, which has no
        // entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back_iv, 1);
        sViewsWithIds.put(R.id.calendar_iv, 2);
        sViewsWithIds.put(R.id.clear_iv, 3);
        sViewsWithIds.put(R.id.content_edt, 4);
        sViewsWithIds.put(R.id.edit_history_ll, 5);
        sViewsWithIds.put(R.id.edit_iv, 6);
        sViewsWithIds.put(R.id.error_layout, 7);
        sViewsWithIds.put(R.id.header_ll, 8);
        sViewsWithIds.put(R.id.history_container, 9);
        sViewsWithIds.put(R.id.history_root_cl, 10);
        sViewsWithIds.put(R.id.history_rv, 11);
        sViewsWithIds.put(R.id.history_title_ll, 12);
        sViewsWithIds.put(R.id.list_holder_layout, 13);
        sViewsWithIds.put(R.id.message_btn, 14);
        sViewsWithIds.put(R.id.message_list_rv, 15);
        sViewsWithIds.put(R.id.message_tv, 16);
        sViewsWithIds.put(R.id.no_history_tv, 17);
        sViewsWithIds.put(R.id.pic_iv, 18);
        sViewsWithIds.put(R.id.search_result_container, 19);
        sViewsWithIds.put(R.id.tv_delete_all, 20);
        sViewsWithIds.put(R.id.tv_done, 21);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAiSearchRootBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots: the root plus the 21 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private ActivityAiSearchRootBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the base constructor, and each cast must match the layout's
        // view type; index 13 is wrapped as a MainMessageListHolderAisearchLayoutBinding.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.bravora.commonutils.weight.JARecyclerView) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , MainMessageListHolderAisearchLayoutBinding.bind((View) bindings[13])
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (com.bravora.commonutils.weight.JARecyclerView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared after mapping, setRootTag then attaches this binding to the
        // root, and invalidateAll schedules the first bind.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with just the invalidate bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is set, that is, until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted; any other id returns false and changes nothing.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((AISearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable AISearchViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Example: after invalidateAll (0x2), a setViewModel call makes the flags 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole bind; nothing is copied to views.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
