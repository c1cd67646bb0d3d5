/*
 * Exposes the five id-carrying views of x35_main_activity_dev_setting_4g_ble_discover, four
 * TextViews and one ImageView, as final fields, together with static factories that inflate or
 * bind that layout. The inflate overloads without a component supply DataBindingUtil's default one
 * and delegate to the deprecated four-argument form, the only one that calls
 * ViewDataBinding.inflateInternal. bind follows the same pattern through ViewDataBinding's bind.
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

public abstract class X35MainActivityDevSetting4gBleDiscoverBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView cancelTv;

  @NonNull
  public final android.widget.TextView notDiscoverTv;

  @NonNull
  public final android.widget.TextView notNearbyDevTv;

  @NonNull
  public final android.widget.ImageView scanBleIv;

  @NonNull
  public final android.widget.TextView titleTv;

  /**
   * The fields are set once, from views the subclass has already located; the parameter order is
   * the order in which X35MainActivityDevSetting4gBleDiscoverBindingImpl casts its slots 1 to 5.
   */
  protected X35MainActivityDevSetting4gBleDiscoverBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView cancelTv, android.widget.TextView notDiscoverTv, android.widget.TextView notNearbyDevTv, android.widget.ImageView scanBleIv, android.widget.TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelTv = cancelTv;
    this.notDiscoverTv = notDiscoverTv;
    this.notNearbyDevTv = notNearbyDevTv;
    this.scanBleIv = scanBleIv;
    this.titleTv = titleTv;
  }

  @NonNull
  public static X35MainActivityDevSetting4gBleDiscoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static X35MainActivityDevSetting4gBleDiscoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated tree is added to root; the binding
    // is returned either way.
    return ViewDataBinding.<X35MainActivityDevSetting4gBleDiscoverBinding>inflateInternal(inflater, R.layout.x35_main_activity_dev_setting_4g_ble_discover, root, attachToRoot, component);
  }

  @NonNull
  public static X35MainActivityDevSetting4gBleDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the tree comes back detached.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static X35MainActivityDevSetting4gBleDiscoverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static X35MainActivityDevSetting4gBleDiscoverBinding bind(@NonNull View view, @Nullable Object component) {
    return (X35MainActivityDevSetting4gBleDiscoverBinding) bind(component, view, R.layout.x35_main_activity_dev_setting_4g_ble_discover);
  }
}
