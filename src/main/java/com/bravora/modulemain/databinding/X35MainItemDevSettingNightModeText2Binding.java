/*
 * Holds the check image and the title view of R.layout.x35_main_item_dev_setting_night_mode_text2,
 * plus two bindable values: a checked flag and a title. inflate builds the layout, and bind wraps
 * a view already inflated from it. Overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to the deprecated ones. The setters are abstract, so a
 * concrete subclass decides how the values reach ivCheck and tvTitle.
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

public abstract class X35MainItemDevSettingNightModeText2Binding extends ViewDataBinding {

  public final AppCompatImageView ivCheck;

  public final TextView tvTitle;

  /**
   * As a primitive boolean, mChecked reads false until it is assigned, so getChecked() reports an
   * item with no set call as unchecked.
   */
  @Bindable
  protected boolean mChecked;

  @Bindable
  protected String mTitle;

  protected X35MainItemDevSettingNightModeText2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivCheck, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheck = ivCheck;
    this.tvTitle = tvTitle;
  }

  public static X35MainItemDevSettingNightModeText2Binding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static X35MainItemDevSettingNightModeText2Binding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<X35MainItemDevSettingNightModeText2Binding>inflateInternal(inflater, R.layout.x35_main_item_dev_setting_night_mode_text2, root, attachToRoot, component);
  }

  public static X35MainItemDevSettingNightModeText2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static X35MainItemDevSettingNightModeText2Binding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<X35MainItemDevSettingNightModeText2Binding>inflateInternal(inflater, R.layout.x35_main_item_dev_setting_night_mode_text2, null, false, component);
  }

  public static X35MainItemDevSettingNightModeText2Binding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static X35MainItemDevSettingNightModeText2Binding bind(View view, Object component) {
    // The layout id passed here selects which binding is created, so the given view should be the
    // root of a hierarchy inflated from this layout for the cast to hold.
    return (X35MainItemDevSettingNightModeText2Binding)bind(component, view, R.layout.x35_main_item_dev_setting_night_mode_text2);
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
