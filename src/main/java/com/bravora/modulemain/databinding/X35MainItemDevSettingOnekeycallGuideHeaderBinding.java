/*
 * Holds the views of one layout resource (two text views, an image view and a constraint layout)
 * as final public fields, together with one bindable CharSequence. An instance comes from inflate,
 * which builds the view tree from the layout, or from bind, which wraps a view already inflated
 * from it. Both routes hand over to the ViewDataBinding base, which supplies the views to the
 * protected constructor. The description value reaches the views only through setDescription1,
 * which a concrete subclass implements.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravora.modulemain.R;

public abstract class X35MainItemDevSettingOnekeycallGuideHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView oneKeyCallDescription1Tv;

  @NonNull
  public final AppCompatTextView oneKeyCallDescription2Tv;

  @NonNull
  public final AppCompatImageView oneKeyCallOperation1Iv;

  @NonNull
  public final ConstraintLayout oneKeyCallOperationLayout;

  /**
   * Value returned by getDescription1; it stays null until a subclass assigns it, so callers must
   * allow for null.
   */
  @Bindable
  protected CharSequence mDescription1;

  protected X35MainItemDevSettingOnekeycallGuideHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView oneKeyCallDescription1Tv,
      AppCompatTextView oneKeyCallDescription2Tv, AppCompatImageView oneKeyCallOperation1Iv,
      ConstraintLayout oneKeyCallOperationLayout) {
    // The base constructor runs first and the views are then kept in final fields, so each
    // instance points at the same views for its whole life.
    super(_bindingComponent, _root, _localFieldCount);
    this.oneKeyCallDescription1Tv = oneKeyCallDescription1Tv;
    this.oneKeyCallDescription2Tv = oneKeyCallDescription2Tv;
    this.oneKeyCallOperation1Iv = oneKeyCallOperation1Iv;
    this.oneKeyCallOperationLayout = oneKeyCallOperationLayout;
  }

  public abstract void setDescription1(@Nullable CharSequence description1);

  @Nullable
  public CharSequence getDescription1() {
    return mDescription1;
  }

  @NonNull
  public static X35MainItemDevSettingOnekeycallGuideHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil; the inflated tree joins root
    // only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static X35MainItemDevSettingOnekeycallGuideHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<X35MainItemDevSettingOnekeycallGuideHeaderBinding>inflateInternal(inflater, R.layout.x35_main_item_dev_setting_onekeycall_guide_header, root, attachToRoot, component);
  }

  @NonNull
  public static X35MainItemDevSettingOnekeycallGuideHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static X35MainItemDevSettingOnekeycallGuideHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach, so the root view gets no layout params until the
    // caller adds it to a container.
    return ViewDataBinding.<X35MainItemDevSettingOnekeycallGuideHeaderBinding>inflateInternal(inflater, R.layout.x35_main_item_dev_setting_onekeycall_guide_header, null, false, component);
  }

  public static X35MainItemDevSettingOnekeycallGuideHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static X35MainItemDevSettingOnekeycallGuideHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (X35MainItemDevSettingOnekeycallGuideHeaderBinding)bind(component, view, R.layout.x35_main_item_dev_setting_onekeycall_guide_header);
  }
}
