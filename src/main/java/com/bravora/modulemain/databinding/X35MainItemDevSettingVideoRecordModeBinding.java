/*
 * Typed entry point for the x35_main_item_dev_setting_video_record_mode layout. It holds the
 * llTime container and the bound X35BottomCheckDialogModel.Item, whose observable fields the
 * concrete subclass turns into text, colour and visibility. Callers inflate or bind through the
 * static factories, then pass an item to setItem. getItem returns whatever was last set, null
 * included.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravora.modulemain.R;

public abstract class X35MainItemDevSettingVideoRecordModeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llTime;

  protected X35MainItemDevSettingVideoRecordModeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout llTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTime = llTime;
  }

  @Bindable
  protected com.bravora.modulemain.x350.model.X35BottomCheckDialogModel.Item mItem;

  /**
   * The concrete class stores the item, marks the binding dirty and schedules a rebind.
   */
  public abstract void setItem(@Nullable com.bravora.modulemain.x350.model.X35BottomCheckDialogModel.Item item);

  @Nullable
  public com.bravora.modulemain.x350.model.X35BottomCheckDialogModel.Item getItem() {
    return mItem;
  }

  @NonNull
  public static X35MainItemDevSettingVideoRecordModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static X35MainItemDevSettingVideoRecordModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<X35MainItemDevSettingVideoRecordModeBinding>inflateInternal(inflater, R.layout.x35_main_item_dev_setting_video_record_mode, root, attachToRoot, component);
  }

  @NonNull
  public static X35MainItemDevSettingVideoRecordModeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller adds the returned root to its container.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static X35MainItemDevSettingVideoRecordModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static X35MainItemDevSettingVideoRecordModeBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets ViewDataBinding pick the matching binding class for a view
    // inflated from this layout.
    return (X35MainItemDevSettingVideoRecordModeBinding) bind(component, view, R.layout.x35_main_item_dev_setting_video_record_mode);
  }
}
