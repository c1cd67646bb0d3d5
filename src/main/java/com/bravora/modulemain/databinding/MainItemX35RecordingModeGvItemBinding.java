/*
 * Declares the data-binding type for main_item_x35_recording_mode_gv_item and its static
 * factories. inflate without a component uses DataBindingUtil.getDefaultComponent, and every
 * inflate path reaches ViewDataBinding.inflateInternal with this layout id. bind does the same for
 * an existing view through ViewDataBinding.bind, then casts the result.
 * MainItemX35RecordingModeGvItemBindingImpl extends this class.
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

public abstract class MainItemX35RecordingModeGvItemBinding extends ViewDataBinding {
  /**
   * _localFieldCount sets how many observable fields are tracked;
   * MainItemX35RecordingModeGvItemBindingImpl passes 0.
   */
  protected MainItemX35RecordingModeGvItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MainItemX35RecordingModeGvItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainItemX35RecordingModeGvItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through unchanged, so with true the data binding library attaches the
    // view to root instead of leaving that to the caller.
    return ViewDataBinding.<MainItemX35RecordingModeGvItemBinding>inflateInternal(inflater, R.layout.main_item_x35_recording_mode_gv_item, root, attachToRoot, component);
  }

  @NonNull
  public static MainItemX35RecordingModeGvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static MainItemX35RecordingModeGvItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainItemX35RecordingModeGvItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainItemX35RecordingModeGvItemBinding) bind(component, view, R.layout.main_item_x35_recording_mode_gv_item);
  }
}
