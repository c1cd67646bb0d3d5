/*
 * Binds the main_item_x35_device_name layout, whose root is its only view: a checkbox. bind casts
 * the given view and returns a binding whose selectCb and getRoot() are that same checkbox.
 */
package com.bravora.modulemain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.bravora.modulemain.R;

public final class MainItemX35DeviceNameBinding implements ViewBinding {
  @NonNull
  private final AppCompatCheckBox rootView;

  @NonNull
  public final AppCompatCheckBox selectCb;

  private MainItemX35DeviceNameBinding(@NonNull AppCompatCheckBox rootView,
      @NonNull AppCompatCheckBox selectCb) {
    this.rootView = rootView;
    this.selectCb = selectCb;
  }

  @Override
  @NonNull
  public AppCompatCheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemX35DeviceNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemX35DeviceNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; with attachToParent true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.main_item_x35_device_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemX35DeviceNameBinding bind(@NonNull View rootView) {
    // No child lookups happen here, so a null root is caught directly, with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not an AppCompatCheckBox; no id is checked.
    AppCompatCheckBox selectCb = (AppCompatCheckBox) rootView;

    return new MainItemX35DeviceNameBinding((AppCompatCheckBox) rootView, selectCb);
  }
}
