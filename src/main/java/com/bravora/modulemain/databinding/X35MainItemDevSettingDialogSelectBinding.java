/*
 * Declares the binding for a selectable row in a bottom check dialog. It holds one bindable Item,
 * which callers read through getItem and write through setItem, an abstract method that the
 * implementation overrides to schedule a rebind. The static inflate and bind overloads create the
 * binding for the dialog-select layout or attach it to an existing view, using the default
 * DataBindingUtil component unless one is passed.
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

public abstract class X35MainItemDevSettingDialogSelectBinding extends ViewDataBinding {
  protected X35MainItemDevSettingDialogSelectBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Bindable
  protected com.bravora.modulemain.x350.model.X35BottomCheckDialogModel.Item mItem;

  /**
   * Implementations store item in mItem and request a rebind; a null item is accepted and leaves
   * the row views unchanged at the next pass.
   */
  public abstract void setItem(@Nullable com.bravora.modulemain.x350.model.X35BottomCheckDialogModel.Item item);

  @Nullable
  public com.bravora.modulemain.x350.model.X35BottomCheckDialogModel.Item getItem() {
    return mItem;
  }

  @NonNull
  public static X35MainItemDevSettingDialogSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static X35MainItemDevSettingDialogSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<X35MainItemDevSettingDialogSelectBinding>inflateInternal(inflater, R.layout.x35_main_item_dev_setting_dialog_select, root, attachToRoot, component);
  }

  @NonNull
  public static X35MainItemDevSettingDialogSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the row detached: the parent is null and attachToRoot is false.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static X35MainItemDevSettingDialogSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static X35MainItemDevSettingDialogSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of the dialog-select layout.
    return (X35MainItemDevSettingDialogSelectBinding) bind(component, view, R.layout.x35_main_item_dev_setting_dialog_select);
  }
}
