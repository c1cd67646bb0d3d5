/*
 * Gives typed access to the four id-bearing views of the x35_main_dialog_dev_setting_set_dev_name
 * layout, and offers static factories that either inflate that layout or wrap a copy already in
 * the view tree. Each overload ends in one of two ViewDataBinding calls and uses DataBindingUtil's
 * default component when the caller passes none. The concrete subclass created there fills the
 * view fields through the protected constructor.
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

public abstract class X35MainDialogDevSettingSetDevNameBinding extends ViewDataBinding {
  /**
   * Set once by the subclass from mapped view slot 1; being final, it keeps pointing at the same
   * EditText for the life of the binding.
   */
  @NonNull
  public final android.widget.EditText etDevName;

  @NonNull
  public final android.widget.TextView tvCancel;

  @NonNull
  public final android.widget.TextView tvConfirm;

  @NonNull
  public final android.widget.TextView tvDialogTitle;

  /**
   * Takes views already looked up in the inflated tree. The three TextView arguments share a type,
   * so passing them out of order would still compile but would swap the fields.
   */
  protected X35MainDialogDevSettingSetDevNameBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText etDevName, android.widget.TextView tvCancel, android.widget.TextView tvConfirm, android.widget.TextView tvDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etDevName = etDevName;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvDialogTitle = tvDialogTitle;
  }

  @NonNull
  public static X35MainDialogDevSettingSetDevNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static X35MainDialogDevSettingSetDevNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<X35MainDialogDevSettingSetDevNameBinding>inflateInternal(inflater, R.layout.x35_main_dialog_dev_setting_set_dev_name, root, attachToRoot, component);
  }

  @NonNull
  public static X35MainDialogDevSettingSetDevNameBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the returned root is not attached anywhere, and
    // LayoutInflater ignores the layout params declared on its root element.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static X35MainDialogDevSettingSetDevNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static X35MainDialogDevSettingSetDevNameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of this same layout.
    return (X35MainDialogDevSettingSetDevNameBinding) bind(component, view, R.layout.x35_main_dialog_dev_setting_set_dev_name);
  }
}
