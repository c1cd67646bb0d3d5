/*
 * Gives callers a typed way to inflate the x35_main_dev_setting_detect_area_pir layout, or to bind
 * a view already inflated from it, and casts the resulting ViewDataBinding to this type. Every
 * public overload fills in DataBindingUtil's default component. Every overload then ends in the
 * four-argument inflate or the two-argument bind.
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

public abstract class X35MainDevSettingDetectAreaPirBinding extends ViewDataBinding {
  protected X35MainDevSettingDetectAreaPirBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static X35MainDevSettingDetectAreaPirBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload is marked deprecated, yet all inflate overloads delegate here. inflateInternal
   * always uses this layout resource.
   */
  @NonNull
  @Deprecated
  public static X35MainDevSettingDetectAreaPirBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<X35MainDevSettingDetectAreaPirBinding>inflateInternal(inflater, R.layout.x35_main_dev_setting_detect_area_pir, root, attachToRoot, component);
  }

  /**
   * With no parent and attachToRoot false, the root is returned outside any container for the
   * caller to add.
   */
  @NonNull
  public static X35MainDevSettingDetectAreaPirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static X35MainDevSettingDetectAreaPirBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The base bind checks the view against this layout id, and the result is then cast to this
   * type.
   */
  @Deprecated
  public static X35MainDevSettingDetectAreaPirBinding bind(@NonNull View view, @Nullable Object component) {
    return (X35MainDevSettingDetectAreaPirBinding) bind(component, view, R.layout.x35_main_dev_setting_detect_area_pir);
  }
}
