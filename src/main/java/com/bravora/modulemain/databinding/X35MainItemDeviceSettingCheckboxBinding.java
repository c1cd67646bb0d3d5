/*
 * Typed access to the x35_main_item_device_setting_checkbox layout, exposing one CheckBox,
 * cbSetting, and two TextViews, tvSubtitle and tvTitle. There are no variables, so callers set
 * text and check state through the fields. The constructor stores the views after the base class
 * is built. The static inflate and bind factories pass this layout's id to ViewDataBinding to
 * obtain the concrete binding.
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

public abstract class X35MainItemDeviceSettingCheckboxBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox cbSetting;

  @NonNull
  public final android.widget.TextView tvSubtitle;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Views arrive in the order cbSetting, tvSubtitle, tvTitle. A subclass must pass them in that
   * order for each field to get its own view.
   */
  protected X35MainItemDeviceSettingCheckboxBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.CheckBox cbSetting, android.widget.TextView tvSubtitle, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSetting = cbSetting;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static X35MainItemDeviceSettingCheckboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static X35MainItemDeviceSettingCheckboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<X35MainItemDeviceSettingCheckboxBinding>inflateInternal(inflater, R.layout.x35_main_item_device_setting_checkbox, root, attachToRoot, component);
  }

  @NonNull
  public static X35MainItemDeviceSettingCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller adds the returned root to a container.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static X35MainItemDeviceSettingCheckboxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static X35MainItemDeviceSettingCheckboxBinding bind(@NonNull View view, @Nullable Object component) {
    return (X35MainItemDeviceSettingCheckboxBinding) bind(component, view, R.layout.x35_main_item_device_setting_checkbox);
  }
}
