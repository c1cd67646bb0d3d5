/*
 * Implements the seek-bar binding. Each setter stores a variable, marks a bit in mDirtyFlags and
 * requests a rebind; executeBindings later copies only the dirtied values into the views. Bits
 * 0x1, 0x2 and 0x4 mark the item and the two listeners, and 0x8, 0x10 and 0x20 mark the item's
 * clickable, title and titleColor properties, which are reported through onFieldChange. Seek-bar
 * events enter through the two _internalCallback methods, which read the current listener fields.
 */
package com.bravora.modulemain.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravora.modulemain.BR;

public class X35MainItemDevSettingSeekBarBindingImpl extends X35MainItemDevSettingSeekBarBinding implements com.bravora.modulemain.generated.callback.OnStopTrackingTouch.Listener, com.bravora.modulemain.generated.callback.OnProgressChanged.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * Fixed adapters created once in the constructor; each calls back into this binding with its own
   * source id, 2 or 1, which the handler methods don't read.
   */
  @Nullable
  private final androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch mCallback43;
  @Nullable
  private final androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged mCallback42;
  // bit 0x40 forces a full rebind
  private long mDirtyFlags = 0xffffffffffffffffL;

  public X35MainItemDevSettingSeekBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects the four bound views into an array at indexes 0 to 3, which the private
    // constructor below unpacks.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private X35MainItemDevSettingSeekBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
      , (androidx.appcompat.widget.AppCompatSeekBar) bindings[3]
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[2]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.seekBar.setTag(null);
    this.tvTitle.setTag(null);
    this.valueTv.setTag(null);
    setRootTag(root);
    // listeners
    mCallback43 = new com.bravora.modulemain.generated.callback.OnStopTrackingTouch(this, 2);
    mCallback42 = new com.bravora.modulemain.generated.callback.OnProgressChanged(this, 1);
    // Marks a full rebind, so the first executeBindings sets every view and attaches the seek-bar
    // listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any bit counts, including 0x2 and 0x4, even though those bits alone change no view.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Routes a variable id to its typed setter. An object of the wrong type fails the cast, and an
    // unknown id returns false so the caller knows this layout lacks that variable.
    if (BR.item == variableId) {
      setItem((com.bravora.modulemain.pojo.X35SettingItem) variable);
    }
    else if (BR.onProgressChanged == variableId) {
      setOnProgressChanged((androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged) variable);
    }
    else if (BR.onStopTrackingTouch == variableId) {
      setOnStopTrackingTouch((androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable com.bravora.modulemain.pojo.X35SettingItem Item) {
    // Registers the item in observer slot 0, replacing any earlier one, so its property
    // notifications arrive in onFieldChange with localFieldId 0.
    updateRegistration(0, Item);
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }
  public void setOnProgressChanged(@Nullable androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged OnProgressChanged) {
    // The value is only stored and flagged: executeBindings has no branch for 0x2, because the
    // installed callback reads this field at each event.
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

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeItem((com.bravora.modulemain.pojo.X35SettingItem) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItem(com.bravora.modulemain.pojo.X35SettingItem Item, int fieldId) {
    // BR._all flags the whole item as 0x1. seekBarProgress has no bit of its own, so progress and
    // its text are reread only on 0x1 or 0x40; any other property id returns false and schedules
    // nothing.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.clickable) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == BR.title) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == BR.titleColor) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and cleared under the lock, so a setter called during the view updates
    // below sets fresh bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.bravora.modulemain.pojo.X35SettingItem item = mItem;
    int itemSeekBarProgress = 0;
    java.lang.String itemSeekBarProgressStr = null;
    androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged onProgressChanged = mOnProgressChanged;
    androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch onStopTrackingTouch = mOnStopTrackingTouch;
    boolean itemClickable = false;
    android.content.res.ColorStateList tvTitleandroidTextColorAsColorStateListItemTitleColor = null;
    java.lang.CharSequence itemTitle = null;
    int itemTitleColor = 0;

    // 0x79 covers the item, its three property bits and a full rebind; 0x2 and 0x4 are left out
    // because no view reads the listeners.
    if ((dirtyFlags & 0x79L) != 0) {

        // Example: after item.notifyPropertyChanged(BR.title) only 0x10 is set. That matches 0x79
        // and 0x51 but not 0x41, 0x49 or 0x61, so only tvTitle's text is rewritten and the seek
        // bar keeps its progress.
        if ((dirtyFlags & 0x41L) != 0) {
                if (item != null) {
                    // read item.seekBarProgress
                    itemSeekBarProgress = item.getSeekBarProgress();
                    // read item.seekBarProgressStr
                    itemSeekBarProgressStr = item.getSeekBarProgressStr();
                }
        }
        if ((dirtyFlags & 0x49L) != 0) {
                if (item != null) {
                    // read item.clickable
                    itemClickable = item.isClickable();
                }
        }
        if ((dirtyFlags & 0x61L) != 0) {
                if (item != null) {
                    // read item.titleColor
                    itemTitleColor = item.getTitleColor();
                }
        }
        if ((dirtyFlags & 0x51L) != 0) {
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                }
        }

        // Built from itemTitleColor, which stays 0 with a null item, so a null item yields a list
        // holding the single colour int 0.
        if ((dirtyFlags & 0x61L) != 0) {

                    // read android.content.res.ColorStateList.valueOf(item.titleColor)
                    tvTitleandroidTextColorAsColorStateListItemTitleColor = android.content.res.ColorStateList.valueOf(itemTitleColor);
        }
    }
    if ((dirtyFlags & 0x49L) != 0) {

        this.mboundView0.setClickable(itemClickable);
    }
    if ((dirtyFlags & 0x41L) != 0) {

        androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekBar, itemSeekBarProgress);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueTv, itemSeekBarProgressStr);
    }
    if ((dirtyFlags & 0x40L) != 0) {

        // Runs only on a full rebind: the start-tracking and inverse listeners are null, and the
        // fixed callbacks stay attached for the binding's life.
        androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekBar, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)null, mCallback43, mCallback42, (androidx.databinding.InverseBindingListener)null);
    }
    if ((dirtyFlags & 0x51L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
    }
    if ((dirtyFlags & 0x61L) != 0) {

        this.tvTitle.setTextColor(tvTitleandroidTextColorAsColorStateListItemTitleColor);
    }
  }
  public final void _internalCallbackOnStopTrackingTouch(int sourceId , android.widget.SeekBar callbackArg_0) {
    boolean onStopTrackingTouchJavaLangObjectNull = false;
    androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch onStopTrackingTouch = mOnStopTrackingTouch;

    // The field is read once into a local, so the null check and the call use the same listener
    // even if the field changes between them.
    onStopTrackingTouchJavaLangObjectNull = (onStopTrackingTouch) != (null);
    if (onStopTrackingTouchJavaLangObjectNull) {

      onStopTrackingTouch.onStopTrackingTouch(callbackArg_0);
    }
  }
  public final void _internalCallbackOnProgressChanged(int sourceId , android.widget.SeekBar callbackArg_0, int callbackArg_1, boolean callbackArg_2) {
    boolean onProgressChangedJavaLangObjectNull = false;
    androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged onProgressChanged = mOnProgressChanged;

    onProgressChangedJavaLangObjectNull = (onProgressChanged) != (null);
    if (onProgressChangedJavaLangObjectNull) {

      onProgressChanged.onProgressChanged(callbackArg_0, callbackArg_1, callbackArg_2);
    }
  }
}
