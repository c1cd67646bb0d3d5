/*
 * Declares the typed API of the custom record duration dialog: two button TextViews and two
 * bindable variables, a X35BottomCheckDialogModel under data and a X35DevSettingRecordDurationVM
 * under viewmodel. The setters are abstract, so a subclass stores each value and schedules the
 * rebind that pushes it into the views, while the getters only return the stored field. All
 * inflate and bind overloads end in the forms that take an explicit component, and the others fill
 * in DataBindingUtil.getDefaultComponent().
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

public abstract class X35MainDialogDevSettingCustomRecordDurationBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvBtnLeft;

  @NonNull
  public final android.widget.TextView tvBtnRight;

  /**
   * Both TextViews arrive from the subclass already found in the inflated layout and stay fixed
   * for the binding's lifetime.
   */
  protected X35MainDialogDevSettingCustomRecordDurationBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvBtnLeft, android.widget.TextView tvBtnRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBtnLeft = tvBtnLeft;
    this.tvBtnRight = tvBtnRight;
  }

  /**
   * Bindable, so the setter's notifyPropertyChanged(BR.data) reaches property listeners on this
   * binding.
   */
  @Bindable
  protected com.bravora.modulemain.x350.model.X35BottomCheckDialogModel mData;

  public abstract void setData(@Nullable com.bravora.modulemain.x350.model.X35BottomCheckDialogModel data);

  @Nullable
  public com.bravora.modulemain.x350.model.X35BottomCheckDialogModel getData() {
    // Returns whatever setData last stored, or null before any call.
    return mData;
  }

  @Bindable
  protected com.bravora.modulemain.x350.model.X35DevSettingRecordDurationVM mViewmodel;

  public abstract void setViewmodel(@Nullable com.bravora.modulemain.x350.model.X35DevSettingRecordDurationVM viewmodel);

  @Nullable
  public com.bravora.modulemain.x350.model.X35DevSettingRecordDurationVM getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static X35MainDialogDevSettingCustomRecordDurationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static X35MainDialogDevSettingCustomRecordDurationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<X35MainDialogDevSettingCustomRecordDurationBinding>inflateInternal(inflater, R.layout.x35_main_dialog_dev_setting_custom_record_duration, root, attachToRoot, component);
  }

  @NonNull
  public static X35MainDialogDevSettingCustomRecordDurationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the root detached for the caller to place.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static X35MainDialogDevSettingCustomRecordDurationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static X35MainDialogDevSettingCustomRecordDurationBinding bind(@NonNull View view, @Nullable Object component) {
    return (X35MainDialogDevSettingCustomRecordDurationBinding) bind(component, view, R.layout.x35_main_dialog_dev_setting_custom_record_duration);
  }
}
