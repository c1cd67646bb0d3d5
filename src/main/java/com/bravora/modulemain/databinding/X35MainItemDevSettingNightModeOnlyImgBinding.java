/*
 * Binds R.layout.x35_main_item_dev_setting_night_mode_only_img, which holds a ShapeableImageView,
 * a text view, two ConstraintLayout groups and five tip text views. It exposes two bindable
 * values: a tips string and an image id. inflate builds the layout, and bind wraps a view already
 * inflated from it; overloads without a component forward DataBindingUtil.getDefaultComponent() to
 * the deprecated ones. setAfterV2Tips and setImgId are abstract, so a concrete subclass decides
 * how each value is applied, and the getters return the stored fields.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.bravora.modulemain.R;

public abstract class X35MainItemDevSettingNightModeOnlyImgBinding extends ViewDataBinding {

  public final AppCompatTextView itemOnlyImgTv;

  public final ShapeableImageView ivImg;

  public final AppCompatTextView tipCenter1;

  public final AppCompatTextView tipEnd1;

  public final AppCompatTextView tipEnd2;

  public final AppCompatTextView tipStart1;

  public final AppCompatTextView tipStart2;

  public final ConstraintLayout tipType1;

  public final ConstraintLayout tipType2;

  /**
   * mAfterV2Tips starts as null, and getAfterV2Tips() returns it with no fallback to an empty
   * string.
   */
  @Bindable
  protected String mAfterV2Tips;

  /**
   * mImgId is a primitive int and starts at 0, which is not a valid Android resource id, so
   * getImgId() returns 0 until an id has been assigned.
   */
  @Bindable
  protected int mImgId;

  /**
   * Six of the view arguments are AppCompatTextView and two are ConstraintLayout, all matched by
   * position, so any reordering among them compiles yet wires fields to the wrong views.
   */
  protected X35MainItemDevSettingNightModeOnlyImgBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView itemOnlyImgTv, ShapeableImageView ivImg,
      AppCompatTextView tipCenter1, AppCompatTextView tipEnd1, AppCompatTextView tipEnd2,
      AppCompatTextView tipStart1, AppCompatTextView tipStart2, ConstraintLayout tipType1,
      ConstraintLayout tipType2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemOnlyImgTv = itemOnlyImgTv;
    this.ivImg = ivImg;
    this.tipCenter1 = tipCenter1;
    this.tipEnd1 = tipEnd1;
    this.tipEnd2 = tipEnd2;
    this.tipStart1 = tipStart1;
    this.tipStart2 = tipStart2;
    this.tipType1 = tipType1;
    this.tipType2 = tipType2;
  }

  public static X35MainItemDevSettingNightModeOnlyImgBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static X35MainItemDevSettingNightModeOnlyImgBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<X35MainItemDevSettingNightModeOnlyImgBinding>inflateInternal(inflater, R.layout.x35_main_item_dev_setting_night_mode_only_img, root, attachToRoot, component);
  }

  public static X35MainItemDevSettingNightModeOnlyImgBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static X35MainItemDevSettingNightModeOnlyImgBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<X35MainItemDevSettingNightModeOnlyImgBinding>inflateInternal(inflater, R.layout.x35_main_item_dev_setting_night_mode_only_img, null, false, component);
  }

  public static X35MainItemDevSettingNightModeOnlyImgBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static X35MainItemDevSettingNightModeOnlyImgBinding bind(View view, Object component) {
    return (X35MainItemDevSettingNightModeOnlyImgBinding)bind(component, view, R.layout.x35_main_item_dev_setting_night_mode_only_img);
  }

  public abstract void setAfterV2Tips(String afterV2Tips);

  public String getAfterV2Tips() {
    return mAfterV2Tips;
  }

  public abstract void setImgId(int imgId);

  public int getImgId() {
    return mImgId;
  }
}
