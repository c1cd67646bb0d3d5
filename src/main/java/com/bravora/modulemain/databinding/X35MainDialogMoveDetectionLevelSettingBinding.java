/*
 * Static entry points for the x35_main_dialog_move_detection_level_setting layout, which exposes
 * no fields for views or variables. Each inflate overload ends in ViewDataBinding.inflateInternal
 * and each bind overload in the protected bind. Overloads without a component use
 * DataBindingUtil's default. The subclass only forwards its arguments through the constructor.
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

public abstract class X35MainDialogMoveDetectionLevelSettingBinding extends ViewDataBinding {
  /**
   * Reached only through the subclass, which passes 0 because this layout observes no fields.
   */
  protected X35MainDialogMoveDetectionLevelSettingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static X35MainDialogMoveDetectionLevelSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true the root is added to the given parent. Either way a non-null parent
    // provides the root's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static X35MainDialogMoveDetectionLevelSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<X35MainDialogMoveDetectionLevelSettingBinding>inflateInternal(inflater, R.layout.x35_main_dialog_move_detection_level_setting, root, attachToRoot, component);
  }

  @NonNull
  public static X35MainDialogMoveDetectionLevelSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left detached and the layout params of its root element are
    // not applied.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static X35MainDialogMoveDetectionLevelSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static X35MainDialogMoveDetectionLevelSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Holds only for a view that is the root of this same layout.
    return (X35MainDialogMoveDetectionLevelSettingBinding) bind(component, view, R.layout.x35_main_dialog_move_detection_level_setting);
  }
}
