/*
 * Binds a check image and a title view from R.layout.x35_main_item_dev_setting_night_mode_text and
 * carries two bindable values, a checked flag and a title, with the same members as the text2
 * binding but a different layout. An instance comes from inflate, which builds the layout, or from
 * bind, which wraps an inflated view. The abstract setters leave view updates to a concrete
 * subclass, and the getters return the fields.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravora.modulemain.R;

public abstract class X35MainItemDevSettingNightModeTextBinding extends ViewDataBinding {

  public final AppCompatImageView ivCheck;

  public final TextView tvTitle;

  @Bindable
  protected boolean mChecked;

  /**
   * mTitle is null until it is assigned, so getTitle() can return null and any caller that formats
   * it must handle that case.
   */
  @Bindable
  protected String mTitle;

  protected X35MainItemDevSettingNightModeTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivCheck, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheck = ivCheck;
    this.tvTitle = tvTitle;
  }

  public static X35MainItemDevSettingNightModeTextBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passing root with attachToRoot false lets the inflater build layout params for the root
    // element from root without adding the view, which leaves the adding step to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static X35MainItemDevSettingNightModeTextBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<X35MainItemDevSettingNightModeTextBinding>inflateInternal(inflater, R.layout.x35_main_item_dev_setting_night_mode_text, root, attachToRoot, component);
  }

  public static X35MainItemDevSettingNightModeTextBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static X35MainItemDevSettingNightModeTextBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<X35MainItemDevSettingNightModeTextBinding>inflateInternal(inflater, R.layout.x35_main_item_dev_setting_night_mode_text, null, false, component);
  }

  public static X35MainItemDevSettingNightModeTextBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static X35MainItemDevSettingNightModeTextBinding bind(View view, Object component) {
    return (X35MainItemDevSettingNightModeTextBinding)bind(component, view, R.layout.x35_main_item_dev_setting_night_mode_text);
  }

  public abstract void setChecked(boolean checked);

  public boolean getChecked() {
    return mChecked;
  }

  public abstract void setTitle(String title);

  public String getTitle() {
    return mTitle;
  }
}
