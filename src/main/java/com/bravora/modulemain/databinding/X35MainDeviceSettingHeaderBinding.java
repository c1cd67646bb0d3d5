/*
 * Holds typed references to the views of the x35_main_device_setting_header layout and one
 * bindable X35DevSettingHeaderInfo value, so callers reach views through fields instead of id
 * lookups. The three inflate overloads all end in the four-argument one, which calls
 * ViewDataBinding.inflateInternal with this layout id. Both bind overloads end in the two-argument
 * one, which wraps a view that already exists. A concrete subclass passes the views to the
 * constructor and implements setData, while getData reads back the shared mData field.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravora.modulemain.R;
import com.bravora.modulemain.x350.bean.X35DevSettingHeaderInfo;

/**
 * Abstract, so a subclass must supply the views and a setData body; this class keeps the public
 * view fields, the data field and the factory methods.
 */
public abstract class X35MainDeviceSettingHeaderBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor from the argument of the same
   * name. The NonNull annotations declare that every one of these views is present, so callers use
   * them without null checks.
   */
  @NonNull
  public final com.bravora.commonutils.weight.SwitchButton cbHeaderDev;

  @NonNull
  public final android.widget.LinearLayout headerFwLayout;

  @NonNull
  public final android.widget.LinearLayout headerIdLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout headerInfoLayout;

  @NonNull
  public final android.widget.RelativeLayout headerNameLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView headerSignalWeakIv;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout headerSignalWeakTipsLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView headerSignalWeakTv;

  @NonNull
  public final android.widget.ImageView ivCameraAvatar;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivDevBatteryLoading;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivDevFirmwareVersionCopy;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivDevIdCopy;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivDevSignalLoading;

  @NonNull
  public final android.widget.LinearLayout llDeviceOffline;

  @NonNull
  public final android.widget.LinearLayout llNetworkType;

  @NonNull
  public final android.widget.RadioButton rbNetwork4g;

  @NonNull
  public final android.widget.RadioButton rbNetworkAuto;

  @NonNull
  public final android.widget.RadioButton rbNetworkWifi;

  @NonNull
  public final android.widget.RadioGroup rgNetworkType;

  @NonNull
  public final android.widget.TextView tvDevConnectStatus;

  @NonNull
  public final android.widget.TextView tvDevFirmwareVersion;

  @NonNull
  public final android.widget.TextView tvDevId;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvDevInfoAccent;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvDevInfoCapacity;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvDevInfoSignal;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvDevModel;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvDevName;

  @NonNull
  public final android.widget.TextView tvDevType;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvNetworkRemind;

  /**
   * After the binding component, the root view and the count of observed local fields, the views
   * come in alphabetical field order. A caller must keep exactly this order, because many
   * arguments share a type, such as the AppCompatTextView ones, and swapping two of them would
   * compile without error.
   */
  protected X35MainDeviceSettingHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, com.bravora.commonutils.weight.SwitchButton cbHeaderDev, android.widget.LinearLayout headerFwLayout, android.widget.LinearLayout headerIdLayout, androidx.constraintlayout.widget.ConstraintLayout headerInfoLayout, android.widget.RelativeLayout headerNameLayout, androidx.appcompat.widget.AppCompatImageView headerSignalWeakIv, androidx.constraintlayout.widget.ConstraintLayout headerSignalWeakTipsLayout, androidx.appcompat.widget.AppCompatTextView headerSignalWeakTv, android.widget.ImageView ivCameraAvatar, androidx.appcompat.widget.AppCompatImageView ivDevBatteryLoading, androidx.appcompat.widget.AppCompatImageView ivDevFirmwareVersionCopy, androidx.appcompat.widget.AppCompatImageView ivDevIdCopy, androidx.appcompat.widget.AppCompatImageView ivDevSignalLoading, android.widget.LinearLayout llDeviceOffline, android.widget.LinearLayout llNetworkType, android.widget.RadioButton rbNetwork4g, android.widget.RadioButton rbNetworkAuto, android.widget.RadioButton rbNetworkWifi, android.widget.RadioGroup rgNetworkType, android.widget.TextView tvDevConnectStatus, android.widget.TextView tvDevFirmwareVersion, android.widget.TextView tvDevId, androidx.appcompat.widget.AppCompatTextView tvDevInfoAccent, androidx.appcompat.widget.AppCompatTextView tvDevInfoCapacity, androidx.appcompat.widget.AppCompatTextView tvDevInfoSignal, androidx.appcompat.widget.AppCompatTextView tvDevModel, androidx.appcompat.widget.AppCompatTextView tvDevName, android.widget.TextView tvDevType, androidx.appcompat.widget.AppCompatTextView tvNetworkRemind) {
    // Has to run before the field assignments, because ViewDataBinding keeps the component and the
    // root here and sizes its field-listener storage from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbHeaderDev = cbHeaderDev;
    this.headerFwLayout = headerFwLayout;
    this.headerIdLayout = headerIdLayout;
    this.headerInfoLayout = headerInfoLayout;
    this.headerNameLayout = headerNameLayout;
    this.headerSignalWeakIv = headerSignalWeakIv;
    this.headerSignalWeakTipsLayout = headerSignalWeakTipsLayout;
    this.headerSignalWeakTv = headerSignalWeakTv;
    this.ivCameraAvatar = ivCameraAvatar;
    this.ivDevBatteryLoading = ivDevBatteryLoading;
    this.ivDevFirmwareVersionCopy = ivDevFirmwareVersionCopy;
    this.ivDevIdCopy = ivDevIdCopy;
    this.ivDevSignalLoading = ivDevSignalLoading;
    this.llDeviceOffline = llDeviceOffline;
    this.llNetworkType = llNetworkType;
    this.rbNetwork4g = rbNetwork4g;
    this.rbNetworkAuto = rbNetworkAuto;
    this.rbNetworkWifi = rbNetworkWifi;
    this.rgNetworkType = rgNetworkType;
    this.tvDevConnectStatus = tvDevConnectStatus;
    this.tvDevFirmwareVersion = tvDevFirmwareVersion;
    this.tvDevId = tvDevId;
    this.tvDevInfoAccent = tvDevInfoAccent;
    this.tvDevInfoCapacity = tvDevInfoCapacity;
    this.tvDevInfoSignal = tvDevInfoSignal;
    this.tvDevModel = tvDevModel;
    this.tvDevName = tvDevName;
    this.tvDevType = tvDevType;
    this.tvNetworkRemind = tvNetworkRemind;
  }

  /**
   * Bindable gives this property an id that change notifications can name. It holds null until
   * something assigns it, and getData hands back whatever is stored, including null.
   */
  @Bindable
  protected X35DevSettingHeaderInfo mData;

  /**
   * Abstract: the concrete subclass decides how a value, which may be null, reaches mData and the
   * views.
   */
  public abstract void setData(@Nullable X35DevSettingHeaderInfo data);

  /**
   * Returns the stored reference itself, so a null result means nothing was assigned or null was
   * set.
   */
  @Nullable
  public X35DevSettingHeaderInfo getData() {
    return mData;
  }

  @NonNull
  public static X35MainDeviceSettingHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, which is null when none has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static X35MainDeviceSettingHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.x35_main_device_setting_header under root. When attachToRoot is true the
    // new views are added to root, and the binding still refers to the inflated layout's own
    // views.
    return ViewDataBinding.<X35MainDeviceSettingHeaderBinding>inflateInternal(inflater, R.layout.x35_main_device_setting_header, root, attachToRoot, component);
  }

  @NonNull
  public static X35MainDeviceSettingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the view detached, so LayoutInflater applies no parent layout
    // parameters until the caller adds the view somewhere.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static X35MainDeviceSettingHeaderBinding bind(@NonNull View view) {
    // Applies the same default-component fallback as inflate, but to a view that already exists.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static X35MainDeviceSettingHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding that ViewDataBinding.bind finds for this layout id being of
    // this type.
    return (X35MainDeviceSettingHeaderBinding) bind(component, view, R.layout.x35_main_device_setting_header);
  }
}
