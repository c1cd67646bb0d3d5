/*
 * Wraps the layout R.layout.x35_main_item_dev_setting_night_mode_check in typed view fields and
 * four bindable values: a key, a right-to-left flag, a subtitle and a title. An instance comes
 * from inflate, which builds the layout, or from bind, which wraps a view already inflated from
 * it. Each overload without a component argument passes DataBindingUtil.getDefaultComponent() to
 * its deprecated counterpart. The setters are abstract, so a concrete subclass decides how values
 * reach the views, while the getters read the protected fields directly.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravora.modulemain.R;

public abstract class X35MainItemDevSettingNightModeCheckBinding extends ViewDataBinding {

  public final View dividerHead;

  public final LinearLayout itemRootLl;

  public final AppCompatImageView ivNextArrow;

  public final TextView tvSubTitle;

  public final TextView tvTitle;

  @Bindable
  protected String mKey;

  /**
   * mRtlDirection is a boxed Boolean, so it starts as null, and unboxing getRtlDirection() into a
   * boolean before a value is assigned throws a NullPointerException.
   */
  @Bindable
  protected Boolean mRtlDirection;

  @Bindable
  protected String mSubTitle;

  @Bindable
  protected String mTitle;

  /**
   * The view arguments are matched by position, and tvSubTitle and tvTitle share the type
   * TextView, so swapping them in a call compiles but wires each field to the other view.
   */
  protected X35MainItemDevSettingNightModeCheckBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dividerHead, LinearLayout itemRootLl, AppCompatImageView ivNextArrow,
      TextView tvSubTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerHead = dividerHead;
    this.itemRootLl = itemRootLl;
    this.ivNextArrow = ivNextArrow;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  public static X35MainItemDevSettingNightModeCheckBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static X35MainItemDevSettingNightModeCheckBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<X35MainItemDevSettingNightModeCheckBinding>inflateInternal(inflater, R.layout.x35_main_item_dev_setting_night_mode_check, root, attachToRoot, component);
  }

  public static X35MainItemDevSettingNightModeCheckBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static X35MainItemDevSettingNightModeCheckBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null root and attachToRoot false, the inflated view has no parent, so layout_
    // attributes on the layout's root element are ignored until the view is added to a container.
    return ViewDataBinding.<X35MainItemDevSettingNightModeCheckBinding>inflateInternal(inflater, R.layout.x35_main_item_dev_setting_night_mode_check, null, false, component);
  }

  public static X35MainItemDevSettingNightModeCheckBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static X35MainItemDevSettingNightModeCheckBinding bind(View view, Object component) {
    return (X35MainItemDevSettingNightModeCheckBinding)bind(component, view, R.layout.x35_main_item_dev_setting_night_mode_check);
  }

  public abstract void setKey(String key);

  public String getKey() {
    return mKey;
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
