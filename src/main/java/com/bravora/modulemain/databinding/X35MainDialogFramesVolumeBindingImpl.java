/*
 * Applies the volume dialog's three bindable values to its views, using one dirty bit per value
 * plus a full-refresh bit. Setters store the value, set their bit under the lock, notify observers
 * and request a rebind. executeBindings consumes the bits and updates only the seek-bar progress,
 * the listener or the value text as needed. One callback object forwards seek-bar progress events
 * to whichever OnProgressChanged is current when the event arrives.
 */
package com.bravora.modulemain.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravora.modulemain.BR;
import com.bravora.modulemain.R;

public class X35MainDialogFramesVolumeBindingImpl extends X35MainDialogFramesVolumeBinding implements com.bravora.modulemain.generated.callback.OnProgressChanged.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 5 hold views without expressions; slots 0 to 2 are the root, seek bar and
        // value text cast in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_tv, 3);
        sViewsWithIds.put(R.id.tv_cancel, 4);
        sViewsWithIds.put(R.id.tv_confirm, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged mCallback48;

    public X35MainDialogFramesVolumeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 6 slots, one per indexed view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private X35MainDialogFramesVolumeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.seekBar.setTag(null);
        this.valueTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback48 = new com.bravora.modulemain.generated.callback.OnProgressChanged(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit and is part of all three masks in executeBindings,
                // so the first pass sets progress, installs the listener and writes the text.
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
        // The bit layout differs from the brightness binding: here progressStr is 0x1 and progress
        // is 0x2, so the two classes' masks are not interchangeable.
        if (BR.progressStr == variableId) {
            setProgressStr((java.lang.String) variable);
        }
        else if (BR.progress == variableId) {
            // Unboxing throws if a null value arrives for progress.
            setProgress((int) variable);
        }
        else if (BR.onProgressChanged == variableId) {
            setOnProgressChanged((androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged) variable);
        }
        else {
            // Unknown ids leave all state and flags untouched.
            variableSet = false;
        }
            return variableSet;
    }

    public void setProgressStr(@Nullable String ProgressStr) {
        this.mProgressStr = ProgressStr;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.progressStr);
        super.requestRebind();
    }
    public void setProgress(int Progress) {
        this.mProgress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.progress);
        super.requestRebind();
    }
    public void setOnProgressChanged(@Nullable androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged OnProgressChanged) {
        this.mOnProgressChanged = OnProgressChanged;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onProgressChanged);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits together means a setter that runs during the pass schedules
        // another pass instead of being missed.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String progressStr = mProgressStr;
        int progress = mProgress;
        androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged onProgressChanged = mOnProgressChanged;

        // 0xa is 0x2 (progress) plus 0x8 (full refresh). For example, setProgress(30) alone sets
        // 0x2, so this branch runs and the text branch (0x9) is skipped.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekBar, progress);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Installed only on full refresh, with only the progress-changed handler; start and
            // stop tracking have no handler here.
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekBar, null, null, mCallback48, null);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // progressStr goes to the label unchanged, including null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueTv, progressStr);
        }
    }
    public final void _internalCallbackOnProgressChanged(int sourceId , android.widget.SeekBar callbackArg_0, int callbackArg_1, boolean callbackArg_2) {
        // localize variables for thread safety
        androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged onProgressChanged = mOnProgressChanged;


        // onProgressChanged != null
        boolean onProgressChangedJavaLangObjectNull = false;



        onProgressChangedJavaLangObjectNull = (onProgressChanged) != (null);
        // With no listener set, the event is dropped.
        if (onProgressChangedJavaLangObjectNull) {




            onProgressChanged.onProgressChanged(callbackArg_0, callbackArg_1, callbackArg_2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progressStr
        flag 1 (0x2L): progress
        flag 2 (0x4L): onProgressChanged
        flag 3 (0x8L): null
    flag mapping end*/
}
