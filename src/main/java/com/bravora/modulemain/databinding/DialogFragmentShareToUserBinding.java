/*
 * Abstract data-binding type for dialog_fragment_share_to_user; its static inflate and bind
 * methods get the concrete binding from ViewDataBinding. The overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated versions
 * that take one, and those pass the layout id to the library.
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

public abstract class DialogFragmentShareToUserBinding extends ViewDataBinding {
  protected DialogFragmentShareToUserBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogFragmentShareToUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentShareToUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its id and returns the binding built for it,
    // attaching to root only when attachToRoot is true.
    return ViewDataBinding.<DialogFragmentShareToUserBinding>inflateInternal(inflater, R.layout.dialog_fragment_share_to_user, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentShareToUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogFragmentShareToUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentShareToUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The library call looks up a ViewDataBinding for this layout id and returns the general type,
    // so the result is cast back to this class.
    return (DialogFragmentShareToUserBinding) bind(component, view, R.layout.dialog_fragment_share_to_user);
  }
}
