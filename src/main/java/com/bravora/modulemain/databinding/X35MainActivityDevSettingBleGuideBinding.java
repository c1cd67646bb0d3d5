/*
 * Holds typed references to the title, content and retry TextViews of
 * x35_main_activity_dev_setting_ble_guide and offers static inflate and bind entry points for that
 * layout. The short overloads only add DataBindingUtil's default component before delegating to
 * the deprecated overloads, which pass the layout id to ViewDataBinding.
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

public abstract class X35MainActivityDevSettingBleGuideBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView contentTv;

  @NonNull
  public final android.widget.TextView retryTv;

  @NonNull
  public final android.widget.TextView titleTv;

  /**
   * Called by X35MainActivityDevSettingBleGuideBindingImpl with the views already cast; the fields
   * are final and stay fixed for the life of the binding.
   */
  protected X35MainActivityDevSettingBleGuideBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView contentTv, android.widget.TextView retryTv, android.widget.TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTv = contentTv;
    this.retryTv = retryTv;
    this.titleTv = titleTv;
  }

  @NonNull
  public static X35MainActivityDevSettingBleGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static X35MainActivityDevSettingBleGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params for the inflated tree.
    return ViewDataBinding.<X35MainActivityDevSettingBleGuideBinding>inflateInternal(inflater, R.layout.x35_main_activity_dev_setting_ble_guide, root, attachToRoot, component);
  }

  @NonNull
  public static X35MainActivityDevSettingBleGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static X35MainActivityDevSettingBleGuideBinding bind(@NonNull View view) {
    // Uses the default component, which DataBindingUtil returns as null if none was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static X35MainActivityDevSettingBleGuideBinding bind(@NonNull View view, @Nullable Object component) {
    return (X35MainActivityDevSettingBleGuideBinding) bind(component, view, R.layout.x35_main_activity_dev_setting_ble_guide);
  }
}
