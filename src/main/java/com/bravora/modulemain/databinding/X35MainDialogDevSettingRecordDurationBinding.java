/*
 * Declares the typed API of the record duration dialog: six views found by id (llEnergyAssess,
 * ivEnergyAssess, tvEnergyAssess, rvContent, tvBtnLeft, tvBtnRight) and one bindable
 * X35BottomCheckDialogModel under data. setData is abstract, so a subclass stores the model and
 * pushes it into the views, while getData only returns it. Every inflate and bind overload ends in
 * the form that takes an explicit component, which defaults to
 * DataBindingUtil.getDefaultComponent().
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

public abstract class X35MainDialogDevSettingRecordDurationBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivEnergyAssess;

  @NonNull
  public final android.widget.LinearLayout llEnergyAssess;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvContent;

  @NonNull
  public final android.widget.TextView tvBtnLeft;

  @NonNull
  public final android.widget.TextView tvBtnRight;

  @NonNull
  public final android.widget.TextView tvEnergyAssess;

  /**
   * The six views arrive already looked up by the subclass, in the order of its bindings slots 1
   * to 6, and stay fixed for the binding's lifetime.
   */
  protected X35MainDialogDevSettingRecordDurationBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivEnergyAssess, android.widget.LinearLayout llEnergyAssess, androidx.recyclerview.widget.RecyclerView rvContent, android.widget.TextView tvBtnLeft, android.widget.TextView tvBtnRight, android.widget.TextView tvEnergyAssess) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEnergyAssess = ivEnergyAssess;
    this.llEnergyAssess = llEnergyAssess;
    this.rvContent = rvContent;
    this.tvBtnLeft = tvBtnLeft;
    this.tvBtnRight = tvBtnRight;
    this.tvEnergyAssess = tvEnergyAssess;
  }

  /**
   * Bindable, so notifyPropertyChanged(BR.data) in the setter reaches listeners on this binding;
   * null until setData runs.
   */
  @Bindable
  protected com.bravora.modulemain.x350.model.X35BottomCheckDialogModel mData;

  public abstract void setData(@Nullable com.bravora.modulemain.x350.model.X35BottomCheckDialogModel data);

  @Nullable
  public com.bravora.modulemain.x350.model.X35BottomCheckDialogModel getData() {
    return mData;
  }

  @NonNull
  public static X35MainDialogDevSettingRecordDurationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static X35MainDialogDevSettingRecordDurationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<X35MainDialogDevSettingRecordDurationBinding>inflateInternal(inflater, R.layout.x35_main_dialog_dev_setting_record_duration, root, attachToRoot, component);
  }

  @NonNull
  public static X35MainDialogDevSettingRecordDurationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns a detached root for the caller to place.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static X35MainDialogDevSettingRecordDurationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static X35MainDialogDevSettingRecordDurationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's binding was made from
    // x35_main_dialog_dev_setting_record_duration.
    return (X35MainDialogDevSettingRecordDurationBinding) bind(component, view, R.layout.x35_main_dialog_dev_setting_record_duration);
  }
}
