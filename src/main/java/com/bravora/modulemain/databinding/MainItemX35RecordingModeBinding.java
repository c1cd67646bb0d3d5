/*
 * Declares the data-binding type for main_item_x35_recording_mode, with static factories that
 * route through ViewDataBinding. The inflate overloads use the default binding component when none
 * is given and end in inflateInternal with this layout id. The bind overloads end in
 * ViewDataBinding.bind for a view that is already inflated. MainItemX35RecordingModeBindingImpl
 * extends this class.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravora.modulemain.R;

public abstract class MainItemX35RecordingModeBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * MainItemX35RecordingModeBindingImpl passes 0.
   */
  protected MainItemX35RecordingModeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MainItemX35RecordingModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainItemX35RecordingModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainItemX35RecordingModeBinding>inflateInternal(inflater, R.layout.main_item_x35_recording_mode, root, attachToRoot, component);
  }

  @NonNull
  public static MainItemX35RecordingModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static MainItemX35RecordingModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainItemX35RecordingModeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data binding library which binding class to build for view; the
    // result is then cast to this type.
    return (MainItemX35RecordingModeBinding) bind(component, view, R.layout.main_item_x35_recording_mode);
  }
}
