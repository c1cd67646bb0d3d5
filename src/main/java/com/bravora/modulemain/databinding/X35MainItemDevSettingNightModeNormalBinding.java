/*
 * Exposes the arrow image and the two text views of
 * R.layout.x35_main_item_dev_setting_night_mode_normal, plus three bindable values: a
 * right-to-left flag, a subtitle and a title. inflate builds the layout, with or without a parent,
 * and bind wraps a view already inflated from it. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to their deprecated counterparts. The setters are
 * abstract, and the getters return the protected fields as stored.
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

public abstract class X35MainItemDevSettingNightModeNormalBinding extends ViewDataBinding {

  public final AppCompatImageView ivNextArrow;

  public final TextView tvSubTitle;

  public final TextView tvTitle;

  /**
   * As a boxed Boolean, mRtlDirection is null before any assignment, and unboxing
   * getRtlDirection() at that point throws a NullPointerException, so a caller must test for null
   * before using it as a boolean.
   */
  @Bindable
  protected Boolean mRtlDirection;

  @Bindable
  protected String mSubTitle;

  @Bindable
  protected String mTitle;

  /**
   * tvSubTitle and tvTitle are both TextView and are matched by position, so reordering them
   * compiles but swaps which view each field names.
   */
  protected X35MainItemDevSettingNightModeNormalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivNextArrow, TextView tvSubTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNextArrow = ivNextArrow;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  public static X35MainItemDevSettingNightModeNormalBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static X35MainItemDevSettingNightModeNormalBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<X35MainItemDevSettingNightModeNormalBinding>inflateInternal(inflater, R.layout.x35_main_item_dev_setting_night_mode_normal, root, attachToRoot, component);
  }

  public static X35MainItemDevSettingNightModeNormalBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static X35MainItemDevSettingNightModeNormalBinding inflate(LayoutInflater inflater,
      Object component) {
    // Because root is null here, layout_ attributes on the layout's root element are dropped, and
    // attachToRoot is fixed to false because there is no parent to attach to.
    return ViewDataBinding.<X35MainItemDevSettingNightModeNormalBinding>inflateInternal(inflater, R.layout.x35_main_item_dev_setting_night_mode_normal, null, false, component);
  }

  public static X35MainItemDevSettingNightModeNormalBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static X35MainItemDevSettingNightModeNormalBinding bind(View view, Object component) {
    return (X35MainItemDevSettingNightModeNormalBinding)bind(component, view, R.layout.x35_main_item_dev_setting_night_mode_normal);
  }

  public abstract void setRtlDirection(Boolean rtlDirection);

  public Boolean getRtlDirection() {
    return mRtlDirection;
  }

  public abstract void setSubTitle(String subTitle);

  public String getSubTitle() {
    return mSubTitle;
  }

  public abstract void setTitle(String title);

  public String getTitle() {
    return mTitle;
  }
}
