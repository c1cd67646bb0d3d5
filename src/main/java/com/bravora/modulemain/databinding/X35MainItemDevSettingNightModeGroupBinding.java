/*
 * Wraps the layout R.layout.x35_main_item_dev_setting_night_mode_group, which holds one TextView,
 * and carries one bindable title. An instance comes from inflate, which builds the layout, or from
 * bind, which wraps a view already inflated from it. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. setTitle is abstract, so a
 * concrete subclass decides how the title reaches tvTitle, while getTitle reads mTitle directly.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravora.modulemain.R;

public abstract class X35MainItemDevSettingNightModeGroupBinding extends ViewDataBinding {

  public final TextView tvTitle;

  /**
   * mTitle starts as null, so getTitle() returns null until a value has been assigned to the
   * field.
   */
  @Bindable
  protected String mTitle;

  protected X35MainItemDevSettingNightModeGroupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  public static X35MainItemDevSettingNightModeGroupBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static X35MainItemDevSettingNightModeGroupBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is true, the inflated view is added to root; when it is false, root only
    // supplies layout params for the layout's root element.
    return ViewDataBinding.<X35MainItemDevSettingNightModeGroupBinding>inflateInternal(inflater, R.layout.x35_main_item_dev_setting_night_mode_group, root, attachToRoot, component);
  }

  public static X35MainItemDevSettingNightModeGroupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static X35MainItemDevSettingNightModeGroupBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<X35MainItemDevSettingNightModeGroupBinding>inflateInternal(inflater, R.layout.x35_main_item_dev_setting_night_mode_group, null, false, component);
  }

  public static X35MainItemDevSettingNightModeGroupBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static X35MainItemDevSettingNightModeGroupBinding bind(View view, Object component) {
    return (X35MainItemDevSettingNightModeGroupBinding)bind(component, view, R.layout.x35_main_item_dev_setting_night_mode_group);
  }

  public abstract void setTitle(String title);

  public String getTitle() {
    return mTitle;
  }
}
