/*
 * Binds the x35_main_device_setting_section layout and exposes its title TextView as a field;
 * callers set the title directly because the layout declares no variables. Each inflate overload
 * ends in inflateInternal with this layout id. Each bind overload casts the binding found for an
 * existing view, using DataBindingUtil's default component when none is given.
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

public abstract class X35MainDeviceSettingSectionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvSectionTitle;

  /**
   * tvSectionTitle comes from the subclass, which finds it at a fixed index of its view array, and
   * it stays the same for the binding's lifetime.
   */
  protected X35MainDeviceSettingSectionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvSectionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSectionTitle = tvSectionTitle;
  }

  @NonNull
  public static X35MainDeviceSettingSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static X35MainDeviceSettingSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id here must match the one in bind, or a view inflated here would not resolve to
    // this type when it is bound.
    return ViewDataBinding.<X35MainDeviceSettingSectionBinding>inflateInternal(inflater, R.layout.x35_main_device_setting_section, root, attachToRoot, component);
  }

  @NonNull
  public static X35MainDeviceSettingSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static X35MainDeviceSettingSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static X35MainDeviceSettingSectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (X35MainDeviceSettingSectionBinding) bind(component, view, R.layout.x35_main_device_setting_section);
  }
}
