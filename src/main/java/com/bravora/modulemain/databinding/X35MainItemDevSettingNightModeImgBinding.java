/*
 * Holds the views of R.layout.x35_main_item_dev_setting_night_mode_img, which has two images and
 * three text views, and three bindable values: a checked flag, a subtitle and a title. inflate
 * builds the layout, and bind wraps a view already inflated from it. Each overload without a
 * component argument forwards DataBindingUtil.getDefaultComponent() to its deprecated counterpart.
 * The abstract setters leave it to a concrete subclass how the values reach the views.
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

public abstract class X35MainItemDevSettingNightModeImgBinding extends ViewDataBinding {

  public final AppCompatImageView ivCheck;

  public final AppCompatImageView ivImg;

  public final TextView tvRecommend;

  public final TextView tvSubTitle;

  public final TextView tvTitle;

  /**
   * mChecked is a primitive boolean, so getChecked() returns false before any assignment, whereas
   * the boxed fields in the sibling bindings start as null.
   */
  @Bindable
  protected boolean mChecked;

  @Bindable
  protected String mSubTitle;

  @Bindable
  protected String mTitle;

  /**
   * ivCheck and ivImg share one type, as do tvRecommend, tvSubTitle and tvTitle, so these
   * positional arguments must stay in order; a swap compiles but binds the wrong views.
   */
  protected X35MainItemDevSettingNightModeImgBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivCheck, AppCompatImageView ivImg,
      TextView tvRecommend, TextView tvSubTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheck = ivCheck;
    this.ivImg = ivImg;
    this.tvRecommend = tvRecommend;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  public static X35MainItemDevSettingNightModeImgBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static X35MainItemDevSettingNightModeImgBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<X35MainItemDevSettingNightModeImgBinding>inflateInternal(inflater, R.layout.x35_main_item_dev_setting_night_mode_img, root, attachToRoot, component);
  }

  public static X35MainItemDevSettingNightModeImgBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static X35MainItemDevSettingNightModeImgBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<X35MainItemDevSettingNightModeImgBinding>inflateInternal(inflater, R.layout.x35_main_item_dev_setting_night_mode_img, null, false, component);
  }

  public static X35MainItemDevSettingNightModeImgBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static X35MainItemDevSettingNightModeImgBinding bind(View view, Object component) {
    // The layout id passed here selects which binding is built, so the view should be the root of
    // a hierarchy inflated from this layout for the cast to hold.
    return (X35MainItemDevSettingNightModeImgBinding)bind(component, view, R.layout.x35_main_item_dev_setting_night_mode_img);
  }

  public abstract void setChecked(boolean checked);

  public boolean getChecked() {
    return mChecked;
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
