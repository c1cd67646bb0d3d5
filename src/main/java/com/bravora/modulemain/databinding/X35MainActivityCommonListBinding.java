/*
 * Declares typed references to four views of the x35_main_activity_common_list layout, a back
 * ImageView, a RecyclerView, a RelativeLayout title bar and a title TextView, plus static entry
 * points that return a binding for it. Each inflate overload ends in the four-argument one, which
 * hands the layout id to ViewDataBinding.inflateInternal. Each bind overload ends in
 * ViewDataBinding's bind with the same id. X35MainActivityCommonListBindingImpl fills these fields
 * through the protected constructor.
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

public abstract class X35MainActivityCommonListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvSetting;

  @NonNull
  public final android.widget.RelativeLayout titleBarLayout;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * _localFieldCount is how many observable fields the binding watches;
   * X35MainActivityCommonListBindingImpl passes 0.
   */
  protected X35MainActivityCommonListBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivBack, androidx.recyclerview.widget.RecyclerView rvSetting, android.widget.RelativeLayout titleBarLayout, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rvSetting = rvSetting;
    this.titleBarLayout = titleBarLayout;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static X35MainActivityCommonListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component registered with DataBindingUtil, which is null when none
    // has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static X35MainActivityCommonListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<X35MainActivityCommonListBinding>inflateInternal(inflater, R.layout.x35_main_activity_common_list, root, attachToRoot, component);
  }

  @NonNull
  public static X35MainActivityCommonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static X35MainActivityCommonListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static X35MainActivityCommonListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding is built, so view must be the root of an
    // x35_main_activity_common_list inflation for this cast to hold.
    return (X35MainActivityCommonListBinding) bind(component, view, R.layout.x35_main_activity_common_list);
  }
}
