/*
 * Keeps the brightness dialog's views in step with four bindable values by recording each change
 * as a bit in mDirtyFlags and updating only the affected views in executeBindings. Each setter
 * stores its value, sets its bit under the object lock, notifies observers and requests a rebind.
 * executeBindings takes and clears the bits in one step, sets the seek-bar progress, installs the
 * seek-bar listener on a full refresh and writes the progress text with a percent sign. The two
 * callback objects made in the constructor route seek-bar events into the _internalCallback
 * methods, which read the current listener fields at event time.
 */
package com.bravora.modulemain.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravora.modulemain.BR;
import com.bravora.modulemain.R;

public class X35MainDialogFramesBrightnessBindingImpl extends X35MainDialogFramesBrightnessBinding implements com.bravora.modulemain.generated.callback.OnStopTrackingTouch.Listener, com.bravora.modulemain.generated.callback.OnProgressChanged.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the three views without expressions fixed slots 3 to 5 in the bindings array;
        // slots 0 to 2 hold the root, seek bar and value text, matching the casts in the private
        // constructor.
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
    private final androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch mCallback47;
    @Nullable
    private final androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged mCallback46;

    public X35MainDialogFramesBrightnessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into an array of 6 slots, one per indexed view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private X35MainDialogFramesBrightnessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags on the bound views are cleared once mapping has found them.
        this.mboundView0.setTag(null);
        this.seekBar.setTag(null);
        this.valueTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback47 = new com.bravora.modulemain.generated.callback.OnStopTrackingTouch(this, 2);
        mCallback46 = new com.bravora.modulemain.generated.callback.OnProgressChanged(this, 1);
        // Sets only the full-refresh bit, so the first pass runs every branch even before any
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment instead of OR: bit 0x10 is part of every mask in
                // executeBindings (0x18, 0x11, 0x10), so it forces all three view updates at once.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a setter or invalidateAll has run since executeBindings last
            // cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps a generic variable id to its typed setter and returns false for ids this layout
        // does not declare. For progress, the value must be a non-null Integer, or unboxing
        // throws.
        boolean variableSet = true;
        if (BR.progress == variableId) {
            setProgress((int) variable);
        }
        else if (BR.onProgressChanged == variableId) {
            setOnProgressChanged((androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged) variable);
        }
        else if (BR.onStopTrackingTouch == variableId) {
            setOnStopTrackingTouch((androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch) variable);
        }
        else if (BR.progressStr == variableId) {
            setProgressStr((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProgress(int Progress) {
        // Only the dirty bit is written under the lock; the field itself is read again in
        // executeBindings after the bits are taken.
        this.mProgress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.progress);
        // requestRebind schedules executeBindings rather than running it here, so several setters
        // called in a row share one pass.
        super.requestRebind();
    }
    public void setOnProgressChanged(@Nullable androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged OnProgressChanged) {
        this.mOnProgressChanged = OnProgressChanged;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onProgressChanged);
        super.requestRebind();
    }
    public void setOnStopTrackingTouch(@Nullable androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch OnStopTrackingTouch) {
        this.mOnStopTrackingTouch = OnStopTrackingTouch;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onStopTrackingTouch);
        super.requestRebind();
    }
    public void setProgressStr(@Nullable String ProgressStr) {
        this.mProgressStr = ProgressStr;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.progressStr);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen in one locked step, so a setter that runs during the pass sets
        // a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int progress = mProgress;
        androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged onProgressChanged = mOnProgressChanged;
        androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch onStopTrackingTouch = mOnStopTrackingTouch;
        java.lang.String progressStr = mProgressStr;
        java.lang.String progressStrJavaLangObjectNull = null;

        // Mask 0x18 covers progressStr and full refresh. For example, progressStr "40" becomes
        // "40%", while an unset or null progressStr becomes the text null% through string
        // concatenation.
        if ((dirtyFlags & 0x18L) != 0) {
            // read (progressStr + "%")
            progressStrJavaLangObjectNull = (progressStr + "%");
        }
        // Mask 0x11 covers the progress bit and full refresh; setProgress(70) alone sets 0x1, so
        // only this branch runs.
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekBar, progress);
        }
        // The listener is installed only on full refresh. Later listener setters need no reinstall
        // because mCallback47 and mCallback46 read the fields when an event arrives. The
        // start-tracking handler and the last argument are left null.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekBar, null, mCallback47, mCallback46, null);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueTv, progressStrJavaLangObjectNull);
        }
    }
    public final void _internalCallbackOnStopTrackingTouch(int sourceId , android.widget.SeekBar callbackArg_0) {
        // localize variables for thread safety
        androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch onStopTrackingTouch = mOnStopTrackingTouch;


        // onStopTrackingTouch != null
        boolean onStopTrackingTouchJavaLangObjectNull = false;



        onStopTrackingTouchJavaLangObjectNull = (onStopTrackingTouch) != (null);
        // With no listener set, the stop-tracking event is dropped without any other effect.
        if (onStopTrackingTouchJavaLangObjectNull) {


            onStopTrackingTouch.onStopTrackingTouch(callbackArg_0);
        }
    }
    /**
     * Entered through mCallback46 for each progress change reported by the seek bar; the three
     * arguments are passed through as received.
     */
    public final void _internalCallbackOnProgressChanged(int sourceId , android.widget.SeekBar callbackArg_0, int callbackArg_1, boolean callbackArg_2) {
        // localize variables for thread safety
        androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged onProgressChanged = mOnProgressChanged;


        // onProgressChanged != null
        boolean onProgressChangedJavaLangObjectNull = false;



        onProgressChangedJavaLangObjectNull = (onProgressChanged) != (null);
        // With no listener set, the progress event is dropped, but the seek bar still shows its
        // new position.
        if (onProgressChangedJavaLangObjectNull) {




            onProgressChanged.onProgressChanged(callbackArg_0, callbackArg_1, callbackArg_2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progress
        flag 1 (0x2L): onProgressChanged
        flag 2 (0x4L): onStopTrackingTouch
        flag 3 (0x8L): progressStr
        flag 4 (0x10L): null
    flag mapping end*/
}
