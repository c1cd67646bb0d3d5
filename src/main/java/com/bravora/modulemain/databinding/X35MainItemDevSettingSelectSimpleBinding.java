/*
 * Holds the views of a layout with a check box and a title text view, plus three bindable values:
 * checked, clickable and title. Instances come from inflate or bind through the ViewDataBinding
 * base. The abstract setters are left to a concrete subclass that applies the values to the views.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravora.modulemain.R;

public abstract class X35MainItemDevSettingSelectSimpleBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox itemCheckbox;

  @NonNull
  public final TextView tvTitle;

  /**
   * The two booleans start false and the title starts null; each getter returns its field as it
   * stands.
   */
  @Bindable
  protected boolean mChecked;

  @Bindable
  protected boolean mClickable;

  @Bindable
  protected String mTitle;

  protected X35MainItemDevSettingSelectSimpleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatCheckBox itemCheckbox, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemCheckbox = itemCheckbox;
    this.tvTitle = tvTitle;
  }

  /**
   * The setters are abstract, so a subclass decides how each value is stored and shown; the
   * getters here only read the protected fields.
   */
  public abstract void setChecked(boolean checked);

  public boolean getChecked() {
    return mChecked;
  }

  public abstract void setClickable(boolean clickable);

  public boolean getClickable() {
    return mClickable;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static X35MainItemDevSettingSelectSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil; the tree is added to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static X35MainItemDevSettingSelectSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<X35MainItemDevSettingSelectSimpleBinding>inflateInternal(inflater, R.layout.x35_main_item_dev_setting_select_simple, root, attachToRoot, component);
  }

  @NonNull
  public static X35MainItemDevSettingSelectSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static X35MainItemDevSettingSelectSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view has no parent layout params until it is added
    // somewhere.
    return ViewDataBinding.<X35MainItemDevSettingSelectSimpleBinding>inflateInternal(inflater, R.layout.x35_main_item_dev_setting_select_simple, null, false, component);
  }

  public static X35MainItemDevSettingSelectSimpleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static X35MainItemDevSettingSelectSimpleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of the select-simple layout resource used here.
    return (X35MainItemDevSettingSelectSimpleBinding)bind(component, view, R.layout.x35_main_item_dev_setting_select_simple);
  }
}
